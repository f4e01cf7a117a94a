/*
 * Fragment extensions that reach the hosting MainActivity, either nullably or by requiring it.
 * noteScreenResumed goes through the nullable path, passes the ad unit's value on, and yields Unit
 * when no MainActivity is attached.
 */
package com.cyrolio.leckertagesrezepte.screen

import androidx.fragment.app.Fragment
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.ixvalor.AdUnit

/**
 * Null when the fragment has no activity; a host of another type makes the cast throw.
 */
val Fragment.mainActivity: MainActivity?
    get() = activity as MainActivity?

fun Fragment.requireMainActivity(): MainActivity = requireActivity() as MainActivity

/**
 * Throws unless the fragment is attached to a MainActivity.
 */
val Fragment.adManager: AdManager
    get() = requireMainActivity().adManager

/** Forwards to the hosting MainActivity, if the fragment is attached to one. */
fun Fragment.noteScreenResumed(
    unit: AdUnit,
    url: String? = null,
    isIndex: Boolean = true
) = mainActivity?.noteScreenResumed(unit.value, url, isIndex) ?: Unit
