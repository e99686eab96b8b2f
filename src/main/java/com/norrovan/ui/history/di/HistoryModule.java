/*
 * Dagger module that includes AppModule and provides one HistoryModel per singleton component,
 * wrapping the injected HistoryStore in HistoryModelImpl.
 */
package com.norrovan.ui.history.di;

import com.norrovan.ui.base.di.module.AppModule;
import com.norrovan.ui.history.HistoryModel;
import com.norrovan.ui.history.HistoryModelImpl;
import com.norrovan.ui.history.HistoryStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {AppModule.class})
public class HistoryModule {

    @Provides
    @Singleton
    HistoryModel provideHistoryModel(HistoryStore historyStore) {
        return new HistoryModelImpl(historyStore);
    }
}
