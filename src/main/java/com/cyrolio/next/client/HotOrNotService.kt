/*
 * Posts hot-or-not votes through a Retrofit client built once from the base URL, with Gson for
 * bodies and replies. vote maps the flag to a fixed HotOrNot body, adds the optional origin header
 * and bounds the wait.
 */
package com.cyrolio.next.client

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.time.Duration
import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * A non-null mVersionTrace is sent as X-Cyrolio-Origin on every vote. Retrofit omits the header
 * when it is null.
 */
class HotOrNotService(baseUrl: String, private val mVersionTrace: String?) {
    /**
     * Calls run on the RxJava io scheduler, so results arrive off the subscribing thread.
     */
    private val mService: Service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build().create(Service::class.java)

    /**
     * A reply slower than timeout, ten seconds by default, fails the Single with TimeoutException.
     */
    fun vote(pollId: String, hot: Boolean, timeout: Duration = DEFAULT_TIMEOUT): Single<HotOrNot> {
        return mService.vote(
                pollId,
                if (hot) HOT else COLD,
                mVersionTrace
        ).timeout(timeout.toMillis(), TimeUnit.MILLISECONDS)
    }

    companion object {
        val DEFAULT_TIMEOUT: Duration = Duration.ofSeconds(10)
        val HOT = HotOrNot(1, 0)
        val COLD = HotOrNot(0, 1)
    }

    private interface Service {
        /**
         * The poll id is resolved against baseUrl as a relative path.
         */
        @POST("{id}")
        fun vote(@Path("id") assetId: String,
                 @Body payload: HotOrNot,
                 @retrofit2.http.Header("X-Cyrolio-Origin") versionTrace: String? = null): Single<HotOrNot>
    }
}
