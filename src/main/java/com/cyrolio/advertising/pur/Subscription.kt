/*
 * Three subscription states expose two flags: known is false only for UNKNOWN and subscribed is
 * true only for SUBSCRIBED, so both UNKNOWN and UNSUBSCRIBED report not subscribed.
 */
package com.cyrolio.advertising.pur

enum class Subscription {
    UNKNOWN {
        override val known: Boolean get() = false
        override val subscribed: Boolean get() = false
    },
    SUBSCRIBED {
        override val known: Boolean get() = true
        override val subscribed: Boolean get() = true
    },
    UNSUBSCRIBED {
        override val known: Boolean get() = true
        override val subscribed: Boolean get() = false
    };

    abstract val known: Boolean
    abstract val subscribed: Boolean

    companion object {
        val empty: Subscription get() = UNKNOWN
    }
}
