/*
 * Top level of a JSON document: one shared Style and a list of Item elements, which stays null
 * when absent.
 */
package com.cyrolio.leckertagesrezepte.screen.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaticJsonFAQ {

    @SerializedName("style")
    @Expose
    public Style style;

    @SerializedName("items")
    @Expose
    public List<Item> items = null;
}
