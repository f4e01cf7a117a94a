/*
 * A fold step that appends a parsed item's product to a Guava list builder and returns that same
 * builder for the next step.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product
import com.google.common.collect.ImmutableList

internal object ProductListAccumulator : (ImmutableList.Builder<Product>, DefaultBlockParser.ProductItem) -> ImmutableList.Builder<Product> {

    override fun invoke(builder : ImmutableList.Builder<Product>, e : DefaultBlockParser.ProductItem) = builder.add(e.product)
}
