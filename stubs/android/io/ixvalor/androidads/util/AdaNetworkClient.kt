/*
 * Stand-in for io.ixvalor.androidads.util.AdaNetworkClient (bundled ixvalor ad SDK, missing from its
 * partial sources): nothing to set up, the stand-in bidders make no requests.
 */
package io.ixvalor.androidads.util

import android.content.Context

object AdaNetworkClient {
    fun setUp(context: Context) {}
}
