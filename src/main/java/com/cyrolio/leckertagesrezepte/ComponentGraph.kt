package com.cyrolio.leckertagesrezepte

import android.content.Context
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object ComponentGraph {
    /**
     * The lock guards the check and the assignment together, so concurrent first calls build only
     * one component.
     */
    private val lock: Lock = ReentrantLock()
    private var component: AppComponent? = null

    // Builds the app component on first use and returns the same instance afterwards
    @JvmStatic
    operator fun invoke(context: Context): AppComponent = lock.withLock {
        // Only the application context is handed to the module.
        component
            ?: DaggerAppComponent.builder()
                .appModule(AppModule(context.applicationContext as LeckerApplication))
                .build()
                .also { component = it }
    }
}
