/*
 * Stand-in for io.ixvalor.androidads.exceptions.NotInitialisedException (bundled ixvalor ad SDK,
 * missing from its partial sources).
 */
package io.ixvalor.androidads.exceptions

class NotInitialisedException : Exception("AdaAds is not set up yet")
