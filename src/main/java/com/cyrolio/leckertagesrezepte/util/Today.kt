/*
 * Publishes the current date in the service's time zone as LiveData. When it becomes active, it
 * posts today at once and starts a one-minute main-thread timer. Each tick posts again only if the
 * date has changed. When it becomes inactive, the timer is disposed and the remembered date is
 * reset.
 */
package com.cyrolio.leckertagesrezepte.util

import androidx.lifecycle.LiveData
import com.cyrolio.next.client.ComposerService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Today @Inject constructor() : LiveData<LocalDate>() {
    private var mTask: Disposable? = null
    private val mClock: Observable<*> =
        Observable.interval(1, 1, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
            .doOnNext { tick() }
    private var mLastPosted: LocalDate = LocalDate.MIN

    private fun tick() {
        val tmp = LocalDate.now(ComposerService.TIMEZONE)
        // Comparing with the last posted date keeps observers from getting the same day again
        // every minute.
        if (mLastPosted != tmp) {
            mLastPosted = tmp
            value = tmp
        }
    }

    override fun onActive() {
        super.onActive()
        if (mTask == null) {
            mTask = mClock.subscribe()
            mLastPosted = LocalDate.now(ComposerService.TIMEZONE)
            value = mLastPosted
        }
    }

    override fun onInactive() {
        mTask?.let {
            this.mTask = null
            it.dispose()
        }
        mLastPosted = LocalDate.MIN
        super.onInactive()
    }
}
