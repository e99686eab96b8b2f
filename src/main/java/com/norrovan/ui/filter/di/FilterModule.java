/*
 * Dagger module binding the filter presenter contract to a new FilterPresenterImpl.
 */
package com.norrovan.ui.filter.di;

import com.norrovan.ui.filter.FilterContract;
import com.norrovan.ui.filter.FilterPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class FilterModule {
    /**
     * FilterScope makes each FilterComponent reuse one presenter instance.
     */
    @FilterScope
    @Provides
    FilterContract.Presenter providePresenter(){
        return new FilterPresenterImpl();
    }
}
