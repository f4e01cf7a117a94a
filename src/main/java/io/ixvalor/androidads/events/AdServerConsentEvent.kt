package io.ixvalor.androidads.events

/**
 * Event to indicate when the ad server should be called.
 *
 * @property consentGiven Indicates whether consent has been given to call the ad server.
 */
data class AdServerConsentEvent(val consentGiven: Boolean)
