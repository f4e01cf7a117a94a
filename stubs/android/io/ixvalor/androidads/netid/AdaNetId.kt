/*
 * Stand-in for io.ixvalor.androidads.netid.AdaNetId (bundled ixvalor ad SDK, missing from its
 * partial sources): no netID server, so the request does nothing.
 */
package io.ixvalor.androidads.netid

object AdaNetId {
    fun request(domain: String, interaction: String, appId: String, netId: String, url: String) {}
}
