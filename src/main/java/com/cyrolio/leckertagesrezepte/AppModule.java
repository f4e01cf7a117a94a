/*
 * Dagger module that supplies the single application it was constructed with, both as
 * LeckerApplication and as a plain Context.
 */
package com.cyrolio.leckertagesrezepte;

import android.content.Context;

import dagger.Provides;

@dagger.Module
public class AppModule {
    private final LeckerApplication mApplication;

    public AppModule(LeckerApplication application) {
        this.mApplication = application;
    }

    @Provides
    public LeckerApplication provideApplication() {
        return this.mApplication;
    }

    @Provides
    Context provideApplicationContext() {
        return this.mApplication;
    }
}
