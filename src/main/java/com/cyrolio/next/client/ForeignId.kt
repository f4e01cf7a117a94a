/*
 * Pairs a kind with a value, which Gson reads from and writes to the JSON keys fName and fId.
 */
package com.cyrolio.next.client

import com.google.gson.annotations.SerializedName

data class ForeignId(
    @SerializedName("fName")
    val kind: String,

    @SerializedName("fId")
    val value: String
)
