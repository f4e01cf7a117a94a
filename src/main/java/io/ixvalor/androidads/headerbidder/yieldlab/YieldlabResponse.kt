/*
 * Holds one Yieldlab bid response parsed by Gson, mapping dotted JSON keys onto short property
 * names, plus mutable fields for local bookkeeping.
 */
package io.ixvalor.androidads.headerbidder.yieldlab

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys stay empty or false.
 */
data class YieldlabResponse(val ylp: String = "",
                            @SerializedName("c.ylid") val ylidc: String = "",
                            @SerializedName("c.partner") val ylpac: String = "",
                            var ylpb: String = "",
                            @SerializedName("c.ad") val yladc: String = "",
                            @SerializedName("adsize") val ylsz: String = "",
                            @SerializedName("id") val ylyp: String = "",
                            var used: Boolean = false,
                            var yieldlabPos: String = "")
