/*
 * Models a consent decision as UNKNOWN, REJECTED or Accepted, where only Accepted keeps a
 * caller-supplied consent string; the companion's empty value is UNKNOWN.
 */
package com.cyrolio.advertising.pur

sealed class Consent {
    abstract val string: String

    object UNKNOWN : Consent() {
        override val string: String get() = ""

        override fun toString(): String {
            return "UNKNOWN"
        }
    }

    object REJECTED : Consent() {
        override val string: String get() = ""

        override fun toString(): String {
            return "REJECTED"
        }
    }

    data class Accepted(override val string: String) : Consent() {
        override fun toString(): String {
            // Strings up to 12 characters are shown whole, so a 20-character string shows its
            // first 9 characters followed by "...".
            return "Accepted(${ if (string.length <= 12) string else string.substring(0, 9) + "..." })"
        }
    }

    companion object {
        val empty: Consent get() = UNKNOWN
    }
}
