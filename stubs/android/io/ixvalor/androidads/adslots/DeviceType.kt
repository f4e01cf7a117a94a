/*
 * Stand-in for io.ixvalor.androidads.adslots.DeviceType (bundled ixvalor ad SDK, missing from its
 * partial sources).
 */
package io.ixvalor.androidads.adslots

enum class DeviceType { PHONE, TABLET }
