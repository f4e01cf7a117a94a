package com.cyrolio.leckertagesrezepte

import android.app.Application
import android.content.Context

/**
 * The application. Its component is the one ComponentGraph builds, so the androidx.startup
 * initializer and every caller of [component] share one graph.
 */
class LeckerApplication : Application() {
    val component: AppComponent
        get() = ComponentGraph(this)

    companion object {
        @JvmStatic
        operator fun get(context: Context): LeckerApplication =
            context.applicationContext as LeckerApplication
    }
}
