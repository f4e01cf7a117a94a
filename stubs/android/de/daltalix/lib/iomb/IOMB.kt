/*
 * Stand-in for de.daltalix.lib.iomb.IOMB, IOLDebug, IOLViewEvent and SettingGuard (daltalix IOMB
 * measurement SDK, not served here). No measurement server: create hands out a session that drops
 * its events, and the guard accepts every setting.
 */
package de.daltalix.lib.iomb

import de.daltalix.lib.iomb.measurements.Measurement
import io.reactivex.Single

object IOMB {
    @JvmStatic
    fun create(setup: Measurement.Setup): Single<Measurement> = Single.just(object : Measurement {
        override val setup: Measurement.Setup = setup
        override fun logEvent(event: IOLViewEvent) {}
    })
}

object IOLDebug {
    @JvmStatic
    fun setDebugMode(debug: Boolean) {}
}

class IOLViewEvent(val type: IOLViewEventType, val category: String, val comment: String? = null) {
    enum class IOLViewEventType { Appeared, Refreshed, Disappeared }
}

object SettingGuard {
    @JvmStatic
    fun <T> check(newValue: T, currentValue: T) {}
}
