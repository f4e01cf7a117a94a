/*
 * Stand-in for io.ixvalor.androidads.util.ContentUrlReceiver (bundled ixvalor ad SDK, missing from
 * its partial sources).
 */
package io.ixvalor.androidads.util

interface ContentUrlReceiver {
    fun setContentUrl(url: String)
}
