/*
 * Maps one JSON entry of the IAP list to public fields, each bound by @SerializedName to its JSON
 * key.
 */
package com.cyrolio.leckertagesrezepte.screen.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class IAP {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("identifier")
    @Expose
    public String identifier;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("previewImageRecipeId")
    @Expose
    public String previewImageRecipeId;
    /**
     * Starts as an empty list, so a missing recipeCapiIds key leaves a list rather than null.
     */
    @SerializedName("recipeCapiIds")
    @Expose
    public List<String> recipeCapiIds = new ArrayList<>();
}
