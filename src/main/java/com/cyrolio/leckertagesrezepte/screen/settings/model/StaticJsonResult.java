/*
 * Wraps the JSON key IAP as a list of IAP entries, which stays null if the key is missing.
 */
package com.cyrolio.leckertagesrezepte.screen.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaticJsonResult {

    @SerializedName("IAP")
    @Expose
    public List<IAP> iAP = null;
}
