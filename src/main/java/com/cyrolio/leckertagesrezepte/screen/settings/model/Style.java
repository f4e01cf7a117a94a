/*
 * Holds default styling for a JSON document: font size and face, text and background colors, text
 * alignment, per-side margins, padding and an alpha value. Each field is mapped from a plain or
 * hyphenated JSON key by @SerializedName. All fields are boxed numbers or Strings with no initial
 * value, so any key the JSON leaves out stays null.
 */
package com.cyrolio.leckertagesrezepte.screen.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Style {

    @SerializedName("font-size")
    @Expose
    public Integer fontSize;
    @SerializedName("text-color")
    @Expose
    public String textColor;
    @SerializedName("background-color")
    @Expose
    public String backgroundColor;
    @SerializedName("font-face")
    @Expose
    public String fontFace;
    @SerializedName("text-alignment")
    @Expose
    public String textAlignment;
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
    @SerializedName("alpha")
    @Expose
    public Integer alpha;
}
