/*
 * Describes one display element read from JSON: a type string plus optional styling such as font,
 * colors, alignment, margins, padding, size, an image, text and a nested Action. Every field is a
 * boxed type or a String, so any key missing from the JSON stays null and callers must check
 * before unboxing.
 */
package com.cyrolio.leckertagesrezepte.screen.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("font-size")
    @Expose
    public Integer fontSize;
    @SerializedName("text-color")
    @Expose
    public String textColor;
    @SerializedName("background-color")
    @Expose
    public String backgroundColor;
    @SerializedName("button-background-color")
    @Expose
    public String buttonBackgroundColor;
    @SerializedName("font-face")
    @Expose
    public String fontFace;
    @SerializedName("text-alignment")
    @Expose
    public String textAlignment;
    @SerializedName("text")
    @Expose
    public String text;
    @SerializedName("button-alignment")
    @Expose
    public String buttonAlignment;
    @SerializedName("button-cornerradius")
    @Expose
    public Integer buttonCornerradius;
    @SerializedName("margin")
    @Expose
    public Integer margin;
    @SerializedName("margin-top")
    @Expose
    public Integer marginTop;
    @SerializedName("margin-right")
    @Expose
    public Integer marginRight;
    @SerializedName("margin-bottom")
    @Expose
    public Integer marginBottom;
    @SerializedName("margin-left")
    @Expose
    public Integer marginLeft;
    @SerializedName("padding")
    @Expose
    public Integer padding;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("width")
    @Expose
    public Integer width;
    @SerializedName("height")
    @Expose
    public Integer height;
    /**
     * top-margin and right-margin are separate keys from margin-top and margin-right, so each pair
     * fills different fields.
     */
    @SerializedName("top-margin")
    @Expose
    public Integer topMargin;
    @SerializedName("right-margin")
    @Expose
    public Integer rightMargin;
    @SerializedName("action")
    @Expose
    public Action action;

}
