/*
 * Carries one link entry: image id, mimetype and croppings, long and short titles, and a url with
 * target and rel, all nullable.
 */
package com.cyrolio.next.client

data class NativeCrossbarItem (

        val imageId: String?,

        val mimetype: String?,

        val seoName: String?,

        val croppings: Croppings?,

        val target: String?,

        val titleLong: String?,

        val titleShort: String?,

        val url: String?,

        val rel: String?
)
