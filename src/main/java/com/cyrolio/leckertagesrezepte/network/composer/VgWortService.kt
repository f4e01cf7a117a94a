/*
 * Fires tracking requests: track sends a GET to the base URL plus the given code, runs it on the
 * IO scheduler and discards the response. The converter factory is what makes Single<Unit> a valid
 * Retrofit return type here.
 */
package com.cyrolio.leckertagesrezepte.network.composer

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Path

class VgWortService(baseUrl: String) {

    private val mContact = Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(UnitConverterFactory)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build().create(Contact::class.java)

    /**
     * After 15 seconds the Completable fails with a TimeoutException; ignoreElement drops the Unit
     * so callers only see completion or error.
     */
    fun track(code: String): Completable = mContact.track(code).timeout(15, TimeUnit.SECONDS, Schedulers.io()).ignoreElement()

    private interface Contact {
        @GET("{trackingCode}")
        fun track(@Path(value = "trackingCode") code: String): Single<Unit>
    }

    private object UnitConverterFactory : Converter.Factory() {
        /**
         * Returning null for any other type lets Retrofit try its remaining converter factories.
         */
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? = when (type) {
            Unit::class.java -> UnitConverter
            else -> null
        }

        private object UnitConverter : Converter<ResponseBody, Unit> {
            override fun convert(value: ResponseBody) {
                // Closing the unread body releases the underlying connection.
                value.close()
            }
        }
    }
}
