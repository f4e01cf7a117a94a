package com.cyrolio.leckertagesrezepte.domain

/**
 * Identifiers for content items and collections.
 *
 * @see [AssetId], [CapiId], [ContentUrl]
 */
sealed interface ContentId: ContentMoniker {

    companion object {
        /**
         * Accepts an optional namespace prefix and a simple unique identifier string.
         */
        fun parse(value: String?): ContentId? {
            // Namespaces match case-insensitively. Unlike AssetId.parse, this also accepts "url"
            // and capi, and an unknown namespace gives null.
            return parseFullyPrefixedIdentifier(value) { ns, v ->
                when (ns.lowercase()) {
                    ArticleId.PREFIX -> ArticleId.fromValue(v)
                    "structureterm" -> StructureTermId.fromValue(v)
                    "url" -> ContentUrl.fromValue(v)
                    CapiId.PREFIX -> CapiId.fromValue(v)
                    else -> null
                }
            }
        }
    }
}
