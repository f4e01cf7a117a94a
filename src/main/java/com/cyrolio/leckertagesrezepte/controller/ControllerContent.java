package com.cyrolio.leckertagesrezepte.controller;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Result;
import com.cyrolio.leckertagesrezepte.model.result.ResultContents;
import com.cyrolio.leckertagesrezepte.network.NetworkModule;
import com.cyrolio.leckertagesrezepte.network.Webservice;
import com.cyrolio.leckertagesrezepte.util.TimeUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches recipes from the content API and stores them through the DatabaseHelper; screens see
 * them through the helper's LiveData. A failed fetch is announced with the broadcast
 * {@link #BROADCAST_ACTION}.
 */
@Singleton
public class ControllerContent {
    public static final String BROADCAST_ACTION = "com.cyrolio.leckertagesrezepte.common.CONTROLLER_CONTENT.BROADCAST";

    private static final String LOG_TAG = "ControllerContent";

    /**
     * Recipes per request. The search screen pages on in steps of this size.
     */
    private static final int LIMIT = 20;

    private final Webservice mWebservice;
    private final DatabaseHelper mDatabaseHelper;
    private final Context mContext;

    @Inject
    public ControllerContent(Webservice webservice, DatabaseHelper databaseHelper, Context context) {
        mWebservice = webservice;
        mDatabaseHelper = databaseHelper;
        mContext = context;
    }

    /**
     * Recipes of the day of the last 1000 days up to today, newest first. They are stored as not
     * searched, which puts them into the helper's recipes-of-the-day list.
     */
    public void fetchRecipesOfTheDay(int offset) {
        String nestedQuery = "publicationMeta.usages.usage.publicationDate:["
                + TimeUtils.getlocalDateMinus1000() + " TO " + TimeUtils.getlocalDate() + "]"
                + " AND publicationMeta.usages.usage.publicationTags:recipeoftheday";

        mWebservice.getResults(NetworkModule.apiKey(), LIMIT, Integer.toString(offset), null,
                "publicationMeta.usages.usage.publicationDate:desc", nestedQuery, "publicationMeta.usages")
                .enqueue(new Callback<ResultContents>() {
                    @Override
                    public void onResponse(Call<ResultContents> call, Response<ResultContents> response) {
                        ResultContents contents = response.body();
                        if (!response.isSuccessful() || contents == null) {
                            onFailure(call, new IllegalStateException("HTTP " + response.code()));
                            return;
                        }
                        mDatabaseHelper.addRecipesInBackgroundThread(contents.results, false, false, false);
                    }

                    @Override
                    public void onFailure(Call<ResultContents> call, Throwable t) {
                        sendFailure(t);
                    }
                });
    }

    /**
     * Searches the recipes for the text. The first page (offset 0) replaces the results of the
     * previous search. The callback may be null for the later pages.
     */
    public void fetchSearchResults(String searchedText, int offset, @Nullable APICallback callback) {
        mWebservice.getResults(NetworkModule.apiKey(), LIMIT, Integer.toString(offset), searchedText)
                .enqueue(new Callback<ResultContents>() {
                    @Override
                    public void onResponse(Call<ResultContents> call, Response<ResultContents> response) {
                        ResultContents contents = response.body();
                        if (!response.isSuccessful() || contents == null) {
                            onFailure(call, new IllegalStateException("HTTP " + response.code()));
                            return;
                        }
                        List<Result> results = contents.results;
                        // One thread for both steps, so the old results are cleared before the
                        // new ones are stored.
                        new Thread(() -> {
                            if (offset == 0) {
                                mDatabaseHelper.updateRecipesNotToBeInNextSearchResult();
                            }
                            mDatabaseHelper.addRecipes(results, true, true, false);
                        }).start();

                        if (callback != null) {
                            if (results.isEmpty()) {
                                callback.onResultEmpty();
                            } else {
                                callback.onResult();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultContents> call, Throwable t) {
                        sendFailure(t);
                    }
                });
    }

    private void sendFailure(Throwable t) {
        Log.d(LOG_TAG, "fetch failed", t);
        mContext.sendBroadcast(new Intent(BROADCAST_ACTION));
    }
}
