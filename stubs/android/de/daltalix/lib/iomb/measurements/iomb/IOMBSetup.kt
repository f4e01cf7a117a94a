/*
 * Stand-in for de.daltalix.lib.iomb.measurements.iomb.IOMBSetup (daltalix IOMB measurement SDK,
 * not served here).
 */
package de.daltalix.lib.iomb.measurements.iomb

import de.daltalix.lib.iomb.measurements.Measurement

class IOMBSetup @JvmOverloads constructor(
    val baseUrl: String,
    override val offerIdentifier: String,
    override val hybridIdentifier: String? = null,
    override val customerData: String? = null
) : Measurement.Setup {
    override val eventServerUrl: String get() = "$baseUrl/base.io"
    override val configServerUrl: String get() = ""
    override var identifier: String = Measurement.Type.IOMB.defaultIdentifier
    override var type: Measurement.Type = Measurement.Type.IOMB
}
