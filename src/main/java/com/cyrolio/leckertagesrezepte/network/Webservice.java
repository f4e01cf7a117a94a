/*
 * Retrofit interface for the recipes endpoint. Each method builds a GET request relative to the
 * base URL and sends the key in the x-api-key header. It returns a Call that the caller must
 * execute or enqueue. The search methods return a paged ResultContents, and the id lookup returns
 * one Result.
 */
package com.cyrolio.leckertagesrezepte.network;

import com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Result;
import com.cyrolio.leckertagesrezepte.model.result.ResultContents;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Webservice {

    String ENDPOINT_CONTENT = "recipes";

    /**
     * Retrofit leaves out a query parameter whose value is null, so unused sort or nested filters
     * can be passed as null. Offset is sent as text, while limit is an int.
     */
    @GET(ENDPOINT_CONTENT)
    Call<ResultContents> getResults(
            @Header("x-api-key") String token,
            @Query("limit") int limit,
            @Query("offset") String offset,
            @Query("q") String queryString,
            @Query("sort") String sortString,
            @Query("nestedQuery") String nestedQueryString,
            @Query("nestedPath") String nestedPathString);

    @GET(ENDPOINT_CONTENT)
    Call<ResultContents> getResults(
            @Header("x-api-key") String token,
            @Query("limit") int limit,
            @Query("offset") String offset,
            @Query("q") String queryString);

    /**
     * Sends only the q parameter, with no paging, sort or nested filters.
     */
    @GET(ENDPOINT_CONTENT)
    Call<ResultContents> getMigrationResult(
            @Header("x-api-key") String token,
            @Query("q") String queryString);

    /**
     * The id replaces {id} in the path, so a value of 42 requests recipes/42; Retrofit URL-encodes
     * it by default.
     */
    @GET(ENDPOINT_CONTENT + "/{id}")
    Call<Result> getResult(
            @Header("x-api-key") String token,
            @Path("id") String id);
}
