/*
 * ComposerService is a brand-scoped HTTP client that searches teasers and loads articles through a
 * Retrofit interface, sending the API key and version-trace headers with each request it makes.
 * Search responses become a ResultSet, with an empty list and a total of 0 standing in for missing
 * fields. get and page both return Maybe<Article>, where a 404 completes empty instead of failing.
 * page also follows redirect targets carried in the JSON error body of a 400 response, parsed into
 * ErrorInfo with Gson, for a bounded number of hops. Each public call takes its own timeout,
 * defaulting to ten seconds.
 */
package com.cyrolio.next.client

import com.cyrolio.utils.Option
import com.cyrolio.utils.Try
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("ComplexInterface")
class ComposerService(baseUrl: String, private val mBrand: String, private val mApiKey: String?, private val mVersionTrace: String?) {
    /**
     * total is copied from the response's total field, or 0 when that field is absent, so it is
     * not derived from the size of data.
     */
    data class ResultSet(val data: ImmutableList<Teaser>, val total: Long) {
        fun toObservable(): Observable<Teaser> = Observable.fromIterable(data)
    }

    /**
     * segment is the exact text placed in the {pageType} slot of the
     * page/{brand}/{pageType}/{assetId} path.
     */
    enum class PageType(val segment: String) {
        ARTICLE("Article"),
        STRUCTURETERM("StructureTerm")
    }

    /**
     * Used by get so that an HTTP 404 completes the Maybe empty; any other HTTP status, and any
     * non-HTTP failure such as a timeout or I/O error, stays an error.
     */
    private val maybeFourOhFourMapper =
            io.reactivex.functions.Function<Throwable, Maybe<Article>> {
                when (it) {
                    is HttpException -> {
                        if (it.code() == 404) {
                            Maybe.empty()
                        } else {
                            Maybe.error(it)
                        }
                    }
                    else -> Maybe.error(it)
                }
            }

    /**
     * page returns the raw Response so that page0 can branch on the status code and read the error
     * body itself, while search and get let the Rx adapter raise HttpException for non-2xx
     * replies.
     */
    private interface Interface {

        @GET(value = "search")
        fun search(
                @Header(value = "x-api-key") apiKey: String?,
                @Query(value = "brand") brand: String?,
                @Query(value = "type") kind: String,
                @Query(value = "q") query: String? = null,
                @Query(value = "nestedPath") nestedPath: String? = null,
                @Query(value = "nestedQuery") nestedQuery: String? = null,
                @Query(value = "aggs") aggregations: List<String>? = null,
                @Query(value = "sort") order: String? = null,
                @Query(value = "offset") offset: Int? = null,
                @Query(value = "limit") limit: Int? = null,
                @Header(value = "X-Cyrolio-Origin") versionTrace: String? = null): Single<SearchResult>

        @GET(value = "page/{brand}")
        fun page(
                @Header(value = "x-api-key") apiKey: String?,
                @Path("brand") brand: String,
                @Query("url") url: String,
                @Query(value = "fields") fields: List<String>? = null,
                @Header(value = "X-Cyrolio-Origin") versionTrace: String? = null): Single<Response<Article>>

        @GET(value = "page/{brand}/{pageType}/{assetId}")
        fun get(
                @Header(value = "x-api-key") apiKey: String?,
                @Path("pageType") type: String,
                @Path("assetId") assetId: String,
                @Path("brand") brand: String,
                @Query(value = "fields") fields: List<String>? = null,
                @Header(value = "X-Cyrolio-Origin") versionTrace: String? = null): Maybe<Article>
    }

    companion object {
        val DEFAULT_TIMEOUT: Duration = Duration.ofSeconds(10)
        val TIMEZONE: ZoneId = ZoneId.of("Europe/Berlin")
        val TIMESTAMP_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")
    }

    /**
     * Building the adapter with Schedulers.io() makes each call subscribe on the IO scheduler, so
     * callers need no subscribeOn of their own.
     */
    private val mService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(Interface::class.java)

    fun search(
            query: String? = null,
            sort: String? = null,
            offset: Int = 0,
            limit: Int = 250,
            nestedPath: String? = null,
            nestedQuery: String? = null,
            kind: String = "article",
            timeout: Duration = DEFAULT_TIMEOUT): Single<ResultSet> {

        // Retrofit leaves null query values out of the URL, so unset filters are simply not sent.
        // The timeout spans the whole request.
        return mService.search(
                apiKey = mApiKey,
                brand = mBrand,
                kind = kind,
                query = query,
                nestedPath = nestedPath,
                nestedQuery = nestedQuery,
                order = sort,
                offset = offset,
                limit = limit,
                versionTrace = mVersionTrace)
                .timeout(timeout.toMillis(), TimeUnit.MILLISECONDS)
                .map { ResultSet(ImmutableList.copyOf(it.results.orEmpty()), it.total ?: 0) }
    }

    /**
     * The timeout is placed before the 404 mapper, so a TimeoutException is not a 404 and still
     * reaches the subscriber as an error.
     */
    fun get(assetId: String, pageType: PageType, timeout: Duration = DEFAULT_TIMEOUT): Maybe<Article> =
            mService.get(
                apiKey = mApiKey,
                type = pageType.segment,
                assetId = assetId,
                brand = mBrand,
                versionTrace = mVersionTrace)
                    .timeout(timeout.toMillis(), TimeUnit.MILLISECONDS)
                    .onErrorResumeNext(maybeFourOhFourMapper)

    /**
     * Starting with 3 hops allows the first request plus two redirects: url, then p1 (2 left),
     * then p2 (1 left). A third redirect calls page0 with 0 hops left and errors. The timeout
     * spans the whole chain.
     */
    fun page(url: String, timeout: Duration = DEFAULT_TIMEOUT): Maybe<Article> =
            page0(url, 3)
                    .timeout(timeout.toMillis(), TimeUnit.MILLISECONDS)


    @Suppress("MagicNumber")
    internal fun page0(url: String, hopsLeft: Int): Maybe<Article> {
        // The guard runs before any request is made, so the over-limit call does no network work.
        if (hopsLeft <= 0) return Maybe.error(IllegalStateException("too many redirects"))

        return mService.page(
                apiKey = mApiKey,
                brand = mBrand,
                url = url,
                versionTrace = mVersionTrace
        ).flatMapMaybe {
            // A 400 without a usable redirect completes empty, the same as a 404. Every other
            // status except 200 becomes an HttpException.
            when (it.code()) {
                200 -> Maybe.just(it.body())
                404 -> Maybe.empty()
                // a 400 response may carry a redirect target in its error body
                400 -> parseSneakyRedirect(it).fold({ Maybe.empty() }, { p -> page0(p, hopsLeft - 1) })
                else -> Maybe.error(HttpException(it))
            }
        }
    }

    /**
     * Only 400 responses are considered. The error body is read as a string, with a missing body
     * treated as "", and parsing goes through Try so that malformed JSON does not throw here.
     */
    private fun parseSneakyRedirect(response: Response<*>): Option<String> {
        return Option(response)
                .filter { it.code() == 400 }
                .map { it.errorBody()?.string().orEmpty() }
                .flatMap { ErrorInfo.fromJson(it).toOption() }
                .flatMap { parseSneakyRedirect(it) }
    }

    /**
     * A redirect exists only when customInfo.redirectUrl is present and not blank once trimmed: "
     * /a/b " yields "/a/b", while "   " yields nothing.
     */
    private fun parseSneakyRedirect(info: ErrorInfo): Option<String> {
        return Option(info)
                .filter { it.customInfo != null }
                .map { it.customInfo!! }
                .filter { it.redirectUrl != null }
                .map { it.redirectUrl!! }
                .map { it.trim() }
                .filter { it.isNotEmpty() }
    }

    /**
     * Every field is nullable because Gson leaves any key missing from the error body as null.
     */
    internal data class ErrorInfo(
        val status: Int?,
        val message: String?,
        val code: String?,
        val customInfo: CustomInfo?
    ) {
        data class CustomInfo(
            val redirectUrl: String?,
            val redirectCode: Int?
        )

        companion object {
            /**
             * The TypeToken type and the Gson instance are built once and shared by all fromJson
             * calls.
             */
            private val self = object: TypeToken<ErrorInfo>() {}.type
            private val gson = Gson()

            fun fromJson(data: String): Try<ErrorInfo> = Try.invoke {
                gson.fromJson<ErrorInfo>(data, self)
            }
        }
    }
}
