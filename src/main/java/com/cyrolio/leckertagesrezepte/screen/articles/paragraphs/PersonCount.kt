/*
 * Holds a count, its unit label and optional callbacks to increment, decrement or set it.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

data class PersonCount(val count: Int, val unit: String, val increment: (() -> Unit)?, val decrement: (() -> Unit)?, val set: ((Int) -> Unit)?)
