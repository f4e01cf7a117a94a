/*
 * Builds the shared app component through ComponentGraph and sets up the ad SDK with the root ad
 * unit before returning the component as this Startup initializer's result.
 */
package com.cyrolio.leckertagesrezepte

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import io.ixvalor.androidads.AdaAds
import io.ixvalor.androidads.adslots.AdSlotManagerConfig

class AppInitializer: Initializer<AppComponent> {
    override fun create(context: Context): AppComponent {
        val component = ComponentGraph(context)
        // The application context is passed so the ad config is not tied to the caller's context.
        val config = AdSlotManagerConfig(context.applicationContext, AdUnits.ROOT_AD_UNIT.value)
        AdaAds.getAdsInterface().setup(config)
        Log.i("appinit", "component graph initialized")
        return component
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
