/*
 * Dagger module that builds one AdUtils per component, as @Singleton marks it, handing it the
 * graph's LeckerApplication.
 */
package com.cyrolio.leckertagesrezepte.util;

import com.cyrolio.leckertagesrezepte.LeckerApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AdUtilsModule {
    @Provides
    @Singleton
    public AdUtils provideAdUtils(LeckerApplication leckerApplication) {
        return new AdUtils(leckerApplication);
    }
}
