package io.ixvalor.androidads.events

/**
 * Event containing the Android ID.
 * 
 * @property androidId The Android ID.
 * @property androidIdHashed Hashed representation of the Android ID.
 */
data class AndroidIdEvent(var androidId: String, var androidIdHashed: String)
