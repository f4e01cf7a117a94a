/*
 * Posts a vote for a poll and returns the server's reply, a list of numbers, as an RxJava Single.
 * One Retrofit client is built per instance and reused by every vote call.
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
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

class PollService(baseUrl: String, private val mVersionTrace: String?) {
    /**
     * Retrofit requires baseUrl to end in a slash, and requests subscribe on the io scheduler.
     */
    private val mService: Interface = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(Interface::class.java)

    /**
     * The id becomes the path under baseUrl, a null mVersionTrace leaves the header out, and past
     * the timeout the Single fails with an error.
     */
    fun vote(id: String, vote: Int, timeout: Duration = DEFAULT_TIMEOUT): Single<List<Long>> = mService
            .vote(id, Vote(vote), mVersionTrace)
            .timeout(timeout.toMillis(), TimeUnit.MILLISECONDS)

    private interface Interface {
        @POST("{id}")
        fun vote(@Path("id") id: String, @Body vote: Vote, @Header("X-Cyrolio-Origin") versionTrace: String? = null): Single<List<Long>>
    }

    private data class Vote(val vote: Int)

    companion object {
        val DEFAULT_TIMEOUT = Duration.ofSeconds(10)
    }
}
