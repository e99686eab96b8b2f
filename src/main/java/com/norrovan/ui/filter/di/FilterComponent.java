/*
 * Dagger subcomponent injecting FilterModule bindings into a FilterFragment under FilterScope.
 */
package com.norrovan.ui.filter.di;

import com.norrovan.ui.filter.FilterFragment;

import dagger.Subcomponent;

@FilterScope
@Subcomponent(modules = { FilterModule.class})
public interface FilterComponent {
    void inject(FilterFragment fragment);
}
