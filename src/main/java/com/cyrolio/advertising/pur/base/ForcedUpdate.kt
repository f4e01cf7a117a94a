/*
 * Holds a process-wide update deadline and a clock that ticks while observed, and exposes as live
 * data whether the current time has reached the deadline. The deadline starts at Instant.MAX, so
 * nothing is required until setDeadline is called. defaultIfUpdateRequired swaps any live value
 * for a fallback once that flag turns true.
 */
package com.cyrolio.advertising.pur.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyrolio.utils.livedata.combine
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit

object ForcedUpdate {

    /**
     * Local date-times passed to toObsolescenceDeadline are read in this zone.
     */
    private val mZone = ZoneId.of("Europe/Berlin")
    private val mDeadline = MutableLiveData(Instant.MAX)
    private val mNow: LiveData<Instant> = Now()

    /**
     * True once now equals or passes the deadline; with a 12:00 deadline, a 12:00 tick already
     * yields true.
     */
    val required = mDeadline.combine<Instant, Instant, Boolean>(mNow) { effectiveDate, now ->
        now >= effectiveDate
    }

    fun getDeadline(): Instant {
        // Starts as Instant.MAX and setDeadline takes only non-null values.
        return mDeadline.value!!
    }

    /**
     * Compares against the given instant instead of the clock, so it needs no observer.
     */
    fun isRequiredAt(instant: Instant): Boolean {
        return getDeadline().compareTo(instant) <= 0
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    fun setDeadline(value: Instant) {
        mDeadline.value = value
    }

    fun LocalDateTime.toObsolescenceDeadline(): Instant {
        return atZone(mZone).toInstant()
    }

    fun <T : Any> LiveData<T>.defaultIfUpdateRequired(default: T) =
            required.combine(this) { update, value -> if (update) default else value }

    // Emits the current time once a minute while observed.
    private class Now : LiveData<Instant>() {

        /**
         * Ticks first after one minute on a computation thread, hence postValue.
         */
        private val mTicker: Observable<Instant> = Observable
                .interval(1, 1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.computation())
                .map { Instant.now() }
                .doOnNext { postValue(it) }

        private var mSubscription: Disposable? = null

        override fun onActive() {
            super.onActive()
            // Guards against a second subscription; setting the value here gives observers a time
            // immediately rather than after the first tick.
            if (mSubscription == null) {
                mSubscription = mTicker.subscribe()
                value = Instant.now()
            }
        }

        override fun onInactive() {
            // Clears the field before disposing so the next onActive subscribes again.
            mSubscription?.let {
                mSubscription = null
                it.dispose()
            }
            super.onInactive()
        }
    }
}
