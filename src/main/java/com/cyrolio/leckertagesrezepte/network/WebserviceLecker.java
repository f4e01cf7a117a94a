/*
 * Retrofit interface with one GET whose path embeds the recipe id and a fields=url selection. The
 * token goes in a proxyToken header, and the reply is parsed into UrlJsonResult.
 */
package com.cyrolio.leckertagesrezepte.network;

import com.cyrolio.leckertagesrezepte.screen.detailscreen.model.UrlJsonResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface WebserviceLecker {

    @GET("recipe/query/_id:{id}&fields=url")
    Call<UrlJsonResult> getResult(
            @Header("proxyToken") String token,
            @Path("id") String id);
}
