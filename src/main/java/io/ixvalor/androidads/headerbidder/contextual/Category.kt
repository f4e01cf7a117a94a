/*
 * Holds one category entry parsed by Gson from the contextual JSON.
 */
package io.ixvalor.androidads.headerbidder.contextual

import com.google.gson.annotations.SerializedName

class Category {
    @SerializedName("v2-parent")
    val v2Parent: Double = 0.0

    @SerializedName("category")
    val name: String = ""
    val v1: String = ""
    val v2: Double = 0.0
    val code: String = ""
}
