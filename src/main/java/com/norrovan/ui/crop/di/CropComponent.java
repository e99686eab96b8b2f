/*
 * Dagger subcomponent that injects a CropFragment using CropModule's crop-scoped bindings.
 */
package com.norrovan.ui.crop.di;

import com.norrovan.ui.crop.CropFragment;

import dagger.Subcomponent;

@CropScope
@Subcomponent(modules = CropModule.class)
public interface CropComponent {

    void inject(CropFragment cropFragment);

}
