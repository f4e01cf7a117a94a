/*
 * Dagger module that supplies one LeckerTracker and one IOLTracker per component, since both are
 * marked @Singleton; each gets the graph's ContentPermissions.Provider, and LeckerTracker also
 * gets the Context.
 */
package com.cyrolio.leckertagesrezepte.tracking;

import android.content.Context;

import com.cyrolio.advertising.pur.ContentPermissions;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class TrackingModule {
    @Provides
    @Singleton
    public LeckerTracker provideLeckerTracker(Context context, ContentPermissions.Provider cpp) {
        return new LeckerTracker(context, cpp);
    }

    @Provides
    @Singleton
    public IOLTracker provideIOLTracker(ContentPermissions.Provider cpp) {
        return new IOLTracker(cpp);
    }

}
