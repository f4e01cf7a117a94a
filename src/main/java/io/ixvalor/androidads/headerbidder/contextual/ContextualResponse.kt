/*
 * Top-level shape of the contextual JSON, holding its list of categories.
 */
package io.ixvalor.androidads.headerbidder.contextual

data class ContextualResponse(
    val categories: List<Category> = listOf()
)
