/*
 * Turns a fully prefixed identifier string into one of four identifier kinds, chosen by the
 * prefix.
 */
package com.cyrolio.leckertagesrezepte.domain

import java.util.Locale

sealed interface Identifier : ContentMoniker {
    companion object {
        /**
         * An unknown prefix gives null. For "record", a payload that is not numeric reaches
         * RecordId.fromValue as null.
         */
        fun parse(value: String?): Identifier? =
            parseFullyPrefixedIdentifier(value) { prefix, payload ->
                when (prefix.lowercase(Locale.ROOT)) {
                    "record" ->
                        RecordId.fromValue(payload.toLongOrNull())
                    "article" ->
                        ArticleId.fromValue(payload)
                    "structureterm" ->
                        StructureTermId.fromValue(payload)
                    "capi" ->
                        CapiId.fromValue(payload)
                    else -> null
                }
            }
    }
}
