package com.cyrolio.leckertagesrezepte.domain

/**
 * Identifiers for content items, collections, or topics.
 *
 * @see [ContentId], [StructureTermId]
 *
 * Implementations: [ArticleId], [CapiId], [ContentUrl], [StructureTermId]
 */

sealed interface ContentMoniker
