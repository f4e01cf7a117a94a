/*
 * Lists the compared products plus an optional ranking flag.
 */
package com.cyrolio.next.client

data class ProductAutoComparisonParagraph(
        val products: List<Product>?,
        val showRanking: Boolean?
) {
    /**
     * Folds the products in list order, and a null list returns state unchanged.
     */
    fun<State> foldProducts(state: State, fold: Product.Fold<State>): State = products
            ?.fold(state) { acc, product -> product.fold(acc, fold) }
            ?: state
}
