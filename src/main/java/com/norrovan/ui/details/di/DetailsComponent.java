/*
 * Dagger subcomponent, scoped by DetailsScope and built from DetailsModule, that injects
 * WallpaperDetailsFragment.
 */
package com.norrovan.ui.details.di;

import com.norrovan.ui.details.WallpaperDetailsFragment;

import dagger.Subcomponent;

@DetailsScope
@Subcomponent(modules = DetailsModule.class)
public interface DetailsComponent {
  void inject(WallpaperDetailsFragment wallpaperDetailsFragment);
}
