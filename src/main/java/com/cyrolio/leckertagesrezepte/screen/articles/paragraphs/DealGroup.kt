/*
 * Groups an immutable list of products under one label.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.google.common.collect.ImmutableList

data class DealGroup(
    val label: String,
    val products: ImmutableList<Product>
)
