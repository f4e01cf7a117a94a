/*
 * Bundles an embed's vendor, its company name and a drawable resource id for its placeholder.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import androidx.annotation.DrawableRes
import com.cyrolio.advertising.pur.EmbedPermissions

data class EmbedPlaceholder(
    val vendor: EmbedPermissions.Vendor,
    val companyName: String,
    @DrawableRes val imageResource: Int
)
