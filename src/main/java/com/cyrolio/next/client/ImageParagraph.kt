/*
 * Models an image paragraph deserialized with Gson, where SerializedName maps JSON keys such as
 * imageId and overlay onto differently named properties.
 */
package com.cyrolio.next.client

import com.google.gson.annotations.SerializedName

data class ImageParagraph (
  @SerializedName("imageId")
  val id: String?,
  @SerializedName("imageCredit")
  val credit: String?,
  @SerializedName("imageDescription")
  val description: Description?,
  @SerializedName("overlay")
  val affiliateLink: AffiliateLinkOverlay?
) {
  /**
   * Class that represents an affiliate link.
   */
  data class AffiliateLinkOverlay (
      val buttonText: String?,
      val rel: String?,
      val title: String?,
      val showAffiliateBadge: Boolean?,
      val url: String?
  )
  
  /**
   * Holds the image description both as plain text and as HTML, and either may be null.
   */
  data class Description (
    val plain: String?,
    val html: String?
  )
}
