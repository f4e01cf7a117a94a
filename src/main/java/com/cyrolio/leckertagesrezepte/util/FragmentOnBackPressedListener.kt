package com.cyrolio.leckertagesrezepte.util

/**
 * Interface implemented by fragments if they can't just pass back up the backpress events.
 */
interface FragmentOnBackPressedListener {
    fun onBackPressed(): Boolean
}
