package io.ixvalor.androidads.events

import io.ixvalor.androidads.consent.Purpose

/**
 * Event containing the purpose map for user consent.
 * 
 * @property purposeMap Map of purposes to consent status.
 */
data class PurposeMapEvent (val purposeMap: Map<Purpose, Boolean>)
