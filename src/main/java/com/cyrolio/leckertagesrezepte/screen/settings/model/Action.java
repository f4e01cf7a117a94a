/*
 * Carries one JSON-mapped value, the open_website string, for an item's action.
 */
package com.cyrolio.leckertagesrezepte.screen.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Action {

    @SerializedName("open_website")
    @Expose
    public String openWebsite;

}
