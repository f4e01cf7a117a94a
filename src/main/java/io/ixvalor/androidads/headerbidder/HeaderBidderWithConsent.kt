/*
 * Adds a consent gate to header bidders, so a request starts only after a purpose listener reports
 * permission, and the arrival of that permission itself triggers an evaluation.
 */
package io.ixvalor.androidads.headerbidder

import io.ixvalor.androidads.consent.PurposeListener
import timber.log.Timber

abstract class HeaderBidderWithConsent : HeaderBidder(), PurposeListener {
    var consentGiven: Boolean = false
        private set

    override fun onPurposeReceived(allowed: Boolean) {
        Timber.i("onPurposeReceived - headerbidder: %s - allowed: %s", getNameOfHeaderBidder(), allowed)
        // Consent only moves from false to true; a later false, or a repeated true, changes
        // nothing and starts no request.
        if (!consentGiven && allowed) {
            consentGiven = allowed
            evaluateRequest()
        }
    }

    override fun evaluateRequest() {
        Timber.i("runRequest called on %s. Running: %s. Consent: %s. Active: %s", getNameOfHeaderBidder(), running, consentGiven, active)
        if (!running && consentGiven && active) {
            running = true
            request()
        }
    }
}
