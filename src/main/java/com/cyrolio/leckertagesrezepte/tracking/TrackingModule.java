package com.cyrolio.leckertagesrezepte.tracking;

import android.content.Context;

import com.cyrolio.leckertagesrezepte.settings.Settings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class TrackingModule {
    /**
     * Singleton scope means every injection gets this same LeckerTracker and its single analytics
     * tracker.
     */
    @Provides
    @Singleton
    public LeckerTracker provideLeckerTracker(Context context, Settings settings) {
        return new LeckerTracker(context, settings);
    }

    @Provides
    @Singleton
    public IOLTracker provideIOLTracker(Settings settings) {
        return new IOLTracker();
    }

}
