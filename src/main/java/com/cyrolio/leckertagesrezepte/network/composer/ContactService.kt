/*
 * Posts contact-form messages as JSON and reports the result as an RxJava Completable. The
 * singleton builds its Retrofit interface once at construction. Callers get a Message from
 * newMessage, fill it through chained setters, then call send. An interceptor makes any status
 * other than 200, 201 or 204 fail as an IOException.
 */
package com.cyrolio.leckertagesrezepte.network.composer

import com.cyrolio.leckertagesrezepte.network.NetworkModule
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

@Singleton
class ContactService
@Inject
constructor() {

    private val mService: Interface

    init {
        val interceptor = Interceptor { chain ->
            val response = chain.proceed(chain.request())
            val code = response.code

            // Only these three codes pass; a 202 or 404, for example, becomes an error on the
            // Completable.
            if ((code == 200 || code == 201 || code == 204)) response
            else {
                // The response is closed before throwing because it is never returned, which
                // releases its connection.
                response.close()
                throw IOException("unexpected server response: ${response.code}")
            }
        }

        mService = Retrofit.Builder()
            .baseUrl(NetworkModule.contactUrl())
            .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(Interface::class.java)
    }

    // Every message carries the default brand and userAgent values, since send never sets them.
    @Suppress("unused")
    private data class MessageDto(
        val actualEmail: String,
        val name: String,
        val subject: String,
        val message: String,
        val brand: String = "lecker",
        val userAgent: String = "Android"
    )

    fun newMessage() = Message()

    inner class Message {
        /**
         * Fields that are never set are sent as empty strings.
         */
        private var mEmail = ""
        private var mName = ""
        private var mSubject = ""
        private var mText = ""

        fun send(): Completable {
            // The Completable is cold, so the request fires only on subscription.
            val observable = mService.send(MessageDto(mEmail, mName, mSubject, mText), LoggingSupport.VALUE)

            // Fails if the request does not complete within 10 seconds.
            return observable.timeout(10, TimeUnit.SECONDS)
        }

        /**
         * Each setter returns the same Message, which allows chaining.
         */
        fun setEmail(value: String) = apply { mEmail = value }

        fun setName(value: String) = apply { mName = value }

        fun setSubject(value: String) = apply { mSubject = value }

        fun setText(value: String) = apply { mText = value }
    }

    private interface Interface {
        @POST("support/email")
        fun send(
            @Body message: MessageDto,
            @Header("X-Cyrolio-Origin") versionTrace: String? = null
        ): Completable
    }
}
