/*
 * Models a content box with appearance, title, content text and an optional nested image.
 */
package com.cyrolio.next.client

import com.google.gson.annotations.SerializedName

data class ContentBoxParagraph(
    val appearance: String?,
    val title: String?,
    val content: String?,
    val image: Image?
) {

    /**
     * Gson reads the JSON keys imageId, imageCredit and imageCaption into id, credit and title.
     */
    data class Image(
        @SerializedName("imageId")
        val id: String?,
        @SerializedName("imageCredit")
        val credit: String?,
        @SerializedName("imageCaption")
        val title: String?
    )
}
