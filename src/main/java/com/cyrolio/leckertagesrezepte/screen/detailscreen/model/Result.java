/*
 * Holds one url string, which Gson reads from a JSON "url" key.
 */
package com.cyrolio.leckertagesrezepte.screen.detailscreen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("url")
    @Expose
    public String url;
}
