/*
 * Maps a JSON "results" array to a list of Result objects.
 */
package com.cyrolio.leckertagesrezepte.screen.detailscreen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UrlJsonResult {

    @SerializedName("results")
    @Expose
    public List<Result> results;
}
