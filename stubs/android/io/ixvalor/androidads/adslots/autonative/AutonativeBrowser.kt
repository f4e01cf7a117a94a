/*
 * Stand-in for io.ixvalor.androidads.adslots.autonative.AutonativeBrowser (bundled ixvalor ad SDK,
 * missing from its partial sources): an app-supplied handler for teaser clicks.
 */
package io.ixvalor.androidads.adslots.autonative

interface AutonativeBrowser {
    fun clickedOnTeaser(encUrl: String, url: String, specialAdUnit: String?, articleId: String)
}
