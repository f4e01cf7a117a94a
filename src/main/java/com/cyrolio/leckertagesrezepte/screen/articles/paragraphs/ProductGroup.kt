package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.google.common.collect.ImmutableList

/**
 * A list of ordered products. The layout of the list is determined by [layout]
 *
 * * [Layout.SINGLE]: Only one product is rendered full width: [products] must contain 1 element
 * * [Layout.DOUBLE]: Two products are rendered beside each other: [products] must contain 2 elements
 * * [Layout.SLIDER]: Any number of products is rendered inside a horizontal slider.
 */
data class ProductGroup(
    val layout: Layout,
    val products: ImmutableList<Product>,
) {
    /**
     * The constructor does not enforce the product counts for SINGLE and DOUBLE. Callers must
     * supply them.
     */
    enum class Layout {SINGLE, DOUBLE, SLIDER}
}
