/*
 * Dagger module that returns the shared Picasso from Picasso.get() with logging switched on, once
 * per component as @Singleton marks it.
 */
package com.cyrolio.leckertagesrezepte.util;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PicassoModule {

    @Provides
    @Singleton
    public Picasso providePicasso(Context context) {
        Picasso picasso = Picasso.get();
        picasso.setLoggingEnabled(true);

        return picasso;
    }
}
