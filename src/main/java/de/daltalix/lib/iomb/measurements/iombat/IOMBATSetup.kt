/*
 * Describes an IOMB_AT measurement setup as a Moshi-serialisable Measurement.Setup, rejecting
 * identifiers over 255 characters and deriving the event server URL from baseUrl, while identifier
 * and type stay fixed.
 */
package de.daltalix.lib.iomb.measurements.iombat

import android.content.Context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import de.daltalix.lib.iomb.SettingGuard
import de.daltalix.lib.iomb.measurements.Measurement

import java.io.File

@JsonClass(generateAdapter = true)
data class IOMBATSetup @JvmOverloads constructor(
    val baseUrl: String,
    @Json(name = "offerIdentifier")
    override val offerIdentifier: String,
    @Json(name = "hybridIdentifier")
    override val hybridIdentifier: String? = null,
    @Json(name = "customerData")
    override val customerData: String? = null,
) : Measurement.Setup {

    /**
     * A null optional identifier counts as length 0. Any violation throws IllegalArgumentException
     * at construction, so the Moshi-generated adapter fails on such JSON too.
     */
    init {
        require(offerIdentifier.length <= 255)
        require(hybridIdentifier?.length ?: 0 <= 255)
        require(customerData?.length ?: 0 <= 255)
    }

    @Json(name = "eventServerUrl")
    override val eventServerUrl: String
        get() = baseUrl + "/base.io"

    @Json(name = "configServerUrl")
    override val configServerUrl: String
        get() = ""

    // Fixed value; assignments are only passed to the guard together with the current value
    override var identifier: String
        get() = Measurement.Type.IOMB_AT.defaultIdentifier
        set(value) {
            SettingGuard.check(value, identifier)
        }

    /**
     * The getter ignores assigned values, as with identifier.
     */
    override var type: Measurement.Type
        get() = Measurement.Type.IOMB_AT
        set(value) {
            SettingGuard.check(value, type)
        }
}
