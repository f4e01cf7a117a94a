/*
 * Tests whether a page type is "structureterm", ignoring case, so "StructureTerm" also matches.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

private object ArticleViewModelGenerateChunksIsStructure2 : (String) -> Boolean {
    override fun invoke(type: String): Boolean = type.equals("structureterm", ignoreCase = true)
}
