/*
 * Stand-in for de.daltalix.lib.iomb.measurements.Measurement (daltalix IOMB measurement SDK, not
 * served here): a measurement session and its setup.
 */
package de.daltalix.lib.iomb.measurements

import de.daltalix.lib.iomb.IOLViewEvent

interface Measurement {
    val setup: Setup

    fun logEvent(event: IOLViewEvent)

    enum class Type(val defaultIdentifier: String) { IOMB("iomb"), IOMB_AT("iombat") }

    interface Setup {
        val offerIdentifier: String
        val hybridIdentifier: String?
        val customerData: String?
        val eventServerUrl: String
        val configServerUrl: String
        var identifier: String
        var type: Type
    }
}
