/*
 * Models the paid status as three cases: UNKNOWN is not ready and allows nothing, PAID is ready
 * but allows neither tracking nor advertisements, and Unpaid is ready, allows both and carries a
 * string. ContentPermissions reads these three flags.
 */
package com.cyrolio.advertising.pur

sealed class PurStatus {
    abstract val ready: Boolean
    abstract val allowTracking: Boolean
    abstract val showAdvertisements: Boolean

    object UNKNOWN : PurStatus() {
        override val ready: Boolean get() = false
        override val allowTracking: Boolean get() = false
        override val showAdvertisements: Boolean get() = false

        override fun toString(): String {
            return "UNKNOWN"
        }
    }

    object PAID : PurStatus() {
        override val ready: Boolean get() = true
        override val allowTracking: Boolean get() = false
        override val showAdvertisements: Boolean get() = false

        override fun toString(): String {
            return "PAID"
        }
    }

    data class Unpaid(val string: String) : PurStatus() {
        override val ready: Boolean get() = true
        override val allowTracking: Boolean get() = true
        override val showAdvertisements: Boolean get() = true
        override fun toString(): String {
            // Strings under 10 characters are shown whole, while a string of exactly 10 characters
            // or more shows its first 10 characters plus "...".
            return "Unpaid(${if (string.length < 10) string else string.substring(0, 10) + "..."})"
        }
    }

    companion object {
        val empty: PurStatus = UNKNOWN
        val UNPAID: Unpaid = Unpaid("")
    }
}
