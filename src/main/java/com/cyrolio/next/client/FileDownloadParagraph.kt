/*
 * Describes a downloadable file: its Long size, original name, button label and a preview image
 * referenced only by ID.
 */
package com.cyrolio.next.client

data class FileDownloadParagraph(
    val description: String?,
    val fileSize: Long?,
    val originalName: String?,
    val downloadButtonLabel: String?,
    val id: String?,
    val previewImage: Image?
) {

    data class Image(
        val imageId: String?
    )

}
