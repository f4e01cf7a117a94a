/*
 * Stand-in for io.ixvalor.androidads.AdaAdsListener (bundled ixvalor ad SDK, missing from its
 * partial sources).
 */
package io.ixvalor.androidads

import io.ixvalor.androidads.consent.Purpose

interface AdaAdsListener {
    fun onInitialised()
    fun onConsentReceived(purposeMap: Map<Purpose, Boolean>)
}
