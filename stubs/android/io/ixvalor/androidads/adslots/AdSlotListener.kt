/*
 * Stand-in for io.ixvalor.androidads.adslots.AdSlotListener (bundled ixvalor ad SDK, missing from
 * its partial sources).
 */
package io.ixvalor.androidads.adslots

interface AdSlotListener {
    fun onAdLoaded()
    fun onAdEmpty()
    fun onAdFailedToLoad(error: String)
    fun onAdClosed()
    fun onAdClicked()
    fun onAdOpened()
}
