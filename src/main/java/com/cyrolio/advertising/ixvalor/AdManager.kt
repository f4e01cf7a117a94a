package com.cyrolio.advertising.ixvalor

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.cyrolio.utils.Option
import com.google.common.collect.ImmutableList
import io.ixvalor.androidads.AdaAds
import io.ixvalor.androidads.adslots.AdSlotConfig
import io.ixvalor.androidads.adslots.AdSlotListener
import io.ixvalor.androidads.adslots.banner.BannerAdSlot
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * A manager class that can be used to asynchronously
 * load (ixvalor) ads, and returns ad banners when they are loaded.
 */

class AdManager(val activity : Activity, private val deviceClass : AdDeviceClass, private val isDebug : Boolean = false) {
	private fun logDebug(text : String) {
		if (isDebug) {
			Log.d("adman", text)
		}
	}

	/**
	 * The message is built only when debugging, so costly strings are skipped otherwise.
	 */
	private fun logDebug(thunk : () -> String) {
		if (isDebug) {
			Log.d("adman", thunk())
		}
	}

	/**
	 * A banner. This wraps an ad slot and exposes actions that can be performed
	 * on an ad slot, such as 'release'. Upon release, the ad slot is removed from
	 * its parent view and handed back to its screen, which may cache it for reuse.
	 */
	interface Banner {
		val view: View
		fun release() : Unit
	}

	/**
	 * A screen. Typically, this should correspond one-to-one with a screen (e.g., a
	 * `Fragment`) that must display ads. Ads are bound to a screen, and can only
	 * possibly be displayed on the screen that requested it.
	 *
	 * A screen acts as a manager for the ads displayed on it.
	 */
	inner class Screen (val name : String) : Disposable {
		/**
		 * The concrete implementation of the banner interface.
		 *
		 * Especially because `release()` may be called from any context, the methods
		 * in this class are thread-safe.
		 */
		inner class BannerImpl(val key: AdSlotKey, val generation: Long, banner : BannerAdSlot) : AtomicReference<BannerAdSlot>(banner), Banner {
			/**
			 * Read this only before release(), which clears the reference this getter casts.
			 */
			override val view : View
				get() = get() as View

			/**
			 * Clearing the reference first makes release idempotent: only the first call detaches
			 * the slot and hands it back, and later calls do nothing.
			 */
			override fun release() {
				getAndSet(null)?.let { adSlot ->
					(adSlot.parent as ViewGroup?)?.removeView(adSlot)
					returnBanner(key, generation, adSlot)
				}
			}
		}

		private var mDisposed : Boolean = false
		private var mGeneration : Long = 0
		private val mLock : Lock = ReentrantLock()
		private val mCache : MutableMap<AdSlotKey, BannerAdSlot> = HashMap()
		private val mShown : MutableSet<AdSlotKey> = HashSet()


		override fun isDisposed(): Boolean {
			return use(mLock) { mDisposed }
		}

		/**
		 * Dispose the screen, preventing any new ads from being fetched, and
		 * causing released ads to be discarded.
		 */
		override fun dispose() : Unit {
			use(mLock) {
				mDisposed = true
				mCache.clear()
				mShown.clear()
			}
			logDebug("did dispose screen '" + name + "'")
		}

		fun invalidate() {
			use(mLock) {
				if (!mDisposed) {
					// Bumping the generation makes banners handed out earlier get dropped when
					// released, instead of re-entering the fresh cache.
					mGeneration++
					mCache.clear()
					mShown.clear()
				}
			}
			logDebug("did invalidate screen '" + name + "'")
		}

		/**
		 * A banner is cached only if the screen is live, it was handed out in the current
		 * generation and its key was still marked as shown. putIfAbsent keeps any banner already
		 * cached for the key.
		 */
		internal fun returnBanner(key: AdSlotKey, generation: Long, banner: BannerAdSlot) {
			val success = use(mLock) {
				if ((!mDisposed) && mGeneration == generation && mShown.remove(key)) {
					mCache.putIfAbsent(key, banner)
					true
				} else {
					false
				}
			}
			logDebug("banner for slot " + key + " came back to '" + name + "' and was " + (if (success) { "encached" } else { "dropped" }))
		}

		/**
		 * Get one of the banners from the given ad slots, if they are cached.
		 *
		 * This does not wait until a slot can be locked, and does not start to
		 * asynchronously load any slots.
		 *
		 * For each slot, at most one banner object will be instantiated.
		 *
		 * @return Some banner if one was available in the cache, None otherwise.
		 */
		fun getFirst(keys : Iterable<AdSlotKey>) : Option<Banner> {
			// The keys are copied once, so a lazy or changing iterable is read a single time and
			// the same list is used for lookup and logging.
			val constKeys = ImmutableList.copyOf(keys)
			val result = use(mLock) {
				if (mDisposed) {
					Option.empty
				} else {
					// find the first key that is not in use and is cached
					constKeys.asSequence()
						.filter { key -> !mShown.contains(key) }
						.map { key -> mCache.remove(key)?.let { Pair(key, it) } }
						.filterNotNull()
						.firstOrNull()
						?.let { (key, adSlot) ->
							mShown.add(key)
							Option.invoke(BannerImpl(key, mGeneration, adSlot) )
						}
						?: Option.empty
				}
			}
			logDebug {
				result.fold({
					"request for any of " + constKeys + " from '" + name + "' could not be satisfied from cache"
				}, { banner ->
					"found cached banner for " + banner.key + " in cache of '" + name + "'"
				})
			}
			return result
		}

		/**
		 * Given a list of slot keys to request, find the first one from this list
		 * that is not currently in use.
		 *
		 * If such a slot is found, return a banner for it, either from the cache or
		 * once it has been fetched. When it has been fetched, the display must be
		 * handled by the user.
		 *
		 * If no slot is found, complete without a banner; if the screen has been
		 * disposed, return an error.
		 */
		fun requestFirst(keys : Iterable<AdSlotKey>) : Maybe<Banner> {
			val constKeys = ImmutableList.copyOf(keys)
			return Maybe.create<Banner> { emitter ->
				logDebug("got request for an ad in " + constKeys + " in '" + name + "'")
				// The lock only decides what to do. The chosen action runs via post() after the
				// lock is released, so subscriber callbacks never run while holding mLock.
				val post = use(mLock) {
					// The generation is captured under the lock, so a banner loaded after an
					// invalidate carries the old value and is dropped on release.
					val generation = mGeneration
					when {
						mDisposed -> afterwards {
							emitter.onError(IllegalStateException("the screen has been disposed"))
						}
						else -> {
							// find the first key that is not currently being displayed
							val key = constKeys.find { key -> !mShown.contains(key) }
							when (key) {
								null -> afterwards {
									emitter.onComplete()
									logDebug("all requested keys " + constKeys + " are currently in use in '" + name + "'")
								}
								else -> {
									// check whether the cache can furnish us with a banner right
									// after all
									val adSlot = mCache.remove(key)
									when (adSlot) {
										null -> {
											// we have to retrieve a new ad via the network
											// lock the slot
											mShown.add(key)
											// and return a task that does the actual loading
											afterwards {
												// Listener callbacks may fire more than once; taking
												// the emitter out ensures it is notified at most
												// once.
												val notifiedEmitter = AtomicReference(emitter)

												// we need to load it on the main thread
												mHandler.post {
													logDebug("preparing to load banner " + key)
													val cfg = AdSlotConfig(key.position, key.isIndex)
													cfg.adUnit = key.unit.value
													// Loading is started explicitly below, after the
													// listener is attached.
													cfg.load = false
													cfg.excludeAdSizes(*(key.placement.excludedSizeGroups(deviceClass).toTypedArray()))
													val banner = AdaAds.getAdsInterface()
														.createBannerAdSlot(activity, cfg)
													banner.addListener(object : AdSlotListener {
														override fun onAdLoaded() {
															// If the subscriber is gone, the loaded banner goes
															// back to the screen, which frees the key and may
															// cache it.
															notifiedEmitter.getAndSet(null)?.apply {
																if (!isDisposed) {
																	onSuccess(BannerImpl(key, generation, banner))
																} else {
																	returnBanner(key, generation, banner)
																}
															}
														}

														override fun onAdEmpty() {
															// The key stays in mShown, so later requests skip it
															// until the screen is invalidated or disposed.
															Log.i("adman", "got an empty ad for " + key + " in '" + name + "'; the ad slot will remain locked")
															// fail quietly
															notifiedEmitter.getAndSet(null)?.onComplete()
														}

														override fun onAdFailedToLoad(error : String) {
															Log.e("adman", "could not get ad for " + key + " in '" + name + "'; the ad slot will remain locked" + ": " + error)
															// fail quietly
															notifiedEmitter.getAndSet(null)?.onComplete()
														}

														override fun onAdClosed() {
														}

														override fun onAdClicked() {
														}

														override fun onAdOpened() {
														}
													})
													// trigger loading
													AdaAds.getAdsInterface().loadAdSlot(banner)
													logDebug("triggered loading of banner " + key + " in '" + name + "'")
												}
											}
										}
										else -> {
											// lock the slot
											mShown.add(key)
											// and return a task that hands out the cached banner
											afterwards {
												emitter.onSuccess(BannerImpl(key, generation, adSlot))
												logDebug("request for " + key + " in '" + name + "' fulfilled from cache")
											}
										}
									}
								}
							}
						}
					}
				}
				post()
			}
		}

		fun request(key : AdSlotKey) : Maybe<Banner> {
			return requestFirst(ImmutableList.of(key))
		}

		fun get(key : AdSlotKey) : Option<Banner> {
			return getFirst(ImmutableList.of(key))
		}
	}

	private val mHandler = Handler(Looper.getMainLooper())

	fun newScreen(name : String = "") = Screen(name)
}
