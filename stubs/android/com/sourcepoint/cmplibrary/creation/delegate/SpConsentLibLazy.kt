/*
 * Stand-in for com.sourcepoint.cmplibrary.creation.delegate.spConsentLibLazy { } (Sourcepoint CMP
 * library v6): builds the stand-in consent library on first use.
 */
package com.sourcepoint.cmplibrary.creation.delegate

import android.app.Activity
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.StandInConsentLib
import com.sourcepoint.cmplibrary.model.exposed.SpConfig

class SpCmpBuilder {
    lateinit var activity: Activity
    lateinit var spClient: SpClient
    lateinit var spConfig: SpConfig

    fun build(): SpConsentLib = StandInConsentLib(activity, spClient, spConfig)
}

fun spConsentLibLazy(dsl: SpCmpBuilder.() -> Unit): Lazy<SpConsentLib> = lazy { SpCmpBuilder().apply(dsl).build() }
