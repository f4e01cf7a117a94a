/*
 * Shows at most one banner in a container view, taking a ready one from the screen when it has one
 * and otherwise requesting one in the background. Each fill or clear first disposes the pending
 * request and releases the held banner, so a new call always replaces the earlier one. The
 * request's result is handled on the main thread, and a banner that arrives after its request was
 * replaced is released instead of shown.
 */
package com.cyrolio.advertising.ixvalor

import android.view.View
import android.view.ViewGroup
import com.cyrolio.utils.Option
import com.google.common.collect.ImmutableList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AdArea(
	val container: ViewGroup,
	val layoutParams: (() -> ViewGroup.LayoutParams)? = null,
) {
	// The empty body keeps the "private" below from being read as the companion's name.
	companion object {}

	private var mBanner: AdManager.Banner? = null
	private var mRequest: Disposable? = null


	fun clear() {
		mRequest?.let {
			mRequest = null
			it.dispose()
		}
		mBanner?.let {
			mBanner = null
			it.release()
		}

		container.visibility = View.GONE
		container.removeAllViews()
	}

	fun fill(key: AdSlotKey, screen: AdManager.Screen?) {
		fill(ImmutableList.of(key), screen)
	}
	fun fill(keys: Iterable<AdSlotKey>, screen: AdManager.Screen?) {
		val uniqueKeys = ImmutableList.copyOf(keys)

		mRequest?.let {
			mRequest = null
			it.dispose()
		}
		mBanner?.let {
			mBanner = null
			it.release()
		}
		container.removeAllViews()

		if (screen == null || uniqueKeys.isEmpty()) {
			container.visibility = View.GONE
		} else {
			when (val opt = screen.getFirst(uniqueKeys)) {
				is Option.Some -> {
					// The banner is held even when it has no view, so the next fill or clear still
					// releases it.
					mBanner = opt.value

					val view = opt.value?.view
					if (view == null) {
						container.visibility = View.GONE
					} else {
						show(view)
					}
				}
				Option.empty -> {
					container.visibility = View.GONE

					var request: Disposable? = null
					request = screen.requestFirst(uniqueKeys)
						.subscribeOn(Schedulers.io())
						.doOnSuccess { banner ->
							AndroidSchedulers.mainThread().scheduleDirect {
								// An identity mismatch means a later fill or clear replaced this
								// request, so its banner is released rather than shown.
								if (mRequest !== request) {
									banner?.release()
								} else {
									mBanner = banner

									val view = banner?.view
									if (view != null) {
										show(view)
									}
								}
							}
						}
						.ignoreElement()
						.onErrorComplete()
						.subscribe()
					mRequest = request
				}
			}
		}
	}


	private fun show(view: View) {
		if (layoutParams == null) {
			container.addView(view)
			container.visibility = View.VISIBLE
		} else {
			container.addView(view, layoutParams.invoke())
			container.visibility = View.VISIBLE
		}
	}
}
