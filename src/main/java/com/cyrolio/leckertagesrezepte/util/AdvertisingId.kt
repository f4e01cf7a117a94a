/*
 * Exposes the device advertising ID as LiveData that starts as "" and is filled in by refresh.
 * refresh runs the lookup on an I/O thread and delivers the result on the main thread, and both
 * failures and missing IDs publish "".
 */
package com.cyrolio.leckertagesrezepte.util

import android.content.Context

import androidx.lifecycle.LiveData

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdvertisingId @Inject constructor(context : Context) : LiveData<String>("") {

    private val mContext : Context = context.applicationContext
    /**
     * Non-null while a lookup is running; refresh ignores any call made in that window.
     */
    private var mTask : Disposable? = null

    private fun update(id : String) {
        mTask = null
        // An equal value is skipped so observers are not notified again.
        if (value != id) {
            value = id
        }
    }

    fun refresh() {
        if (null == mTask) {
            mTask = Single.fromCallable {
                AdvertisingIdClient.getAdvertisingIdInfo(mContext).id ?: ""
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                update(it)
            }, {
                update("")
            })
        }
    }
}
