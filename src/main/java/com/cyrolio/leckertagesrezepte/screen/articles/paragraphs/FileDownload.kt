/*
 * Immutable value describing one downloadable file paragraph, identified by an asset id and shown
 * with an image.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.cyrolio.leckertagesrezepte.util.FileSize
import com.cyrolio.leckertagesrezepte.util.Text

data class FileDownload(
    val assetId: String,
    val fileName: String,
    val description: Text,
    val buttonCaption: String,
    val fileSize: FileSize,
    val imageId: String
)
