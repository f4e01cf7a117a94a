/*
 * Holds one teaser image's ratio label, URL and compressed URL, read-only outside.
 */
package io.ixvalor.androidads.adslots.autonative

class AutoNativeImage {
    var ratio: String? = null
        private set
    var url: String? = null
        private set
    var compressedUrl: String? = null
        private set
}
