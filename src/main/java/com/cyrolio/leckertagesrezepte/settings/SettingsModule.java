/*
 * Supplies preferences to the dependency graph: one SharedPreferences opened in private mode under
 * the file name lecker, and the Settings interface bound to the singleton DefaultSettings
 * instance.
 */
package com.cyrolio.leckertagesrezepte.settings;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SettingsModule {

    public static final String SHARED_PREFERENCES_FILE = "lecker";

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public Settings provideSettings(DefaultSettings settings) {
        return settings;
    }
}
