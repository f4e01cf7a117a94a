/*
 * Gives AdArea a factory that builds new wrap-content FrameLayout params, centred in the
 * container, on each call, for use as its layoutParams.
 */
@file:JvmName("AdAreaKt")

package com.cyrolio.advertising.ixvalor

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

fun AdArea.Companion.standardFrameLayoutParams(): () -> ViewGroup.LayoutParams {
	return { FrameLayout.LayoutParams(
		FrameLayout.LayoutParams.WRAP_CONTENT,
		FrameLayout.LayoutParams.WRAP_CONTENT,
		Gravity.CENTER
	) }
}
