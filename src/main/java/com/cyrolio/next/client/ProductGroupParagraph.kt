/*
 * Groups products under a type and a label.
 */
package com.cyrolio.next.client

data class ProductGroupParagraph(
        val productGroupType: String?,
        val products: List<Product>?,
        val label: String?
) {
    /**
     * Each product folds in turn, starting from state, and null products return state as given.
     */
    fun<State> foldProducts(state: State, fold: Product.Fold<State>) = products
            ?.fold(state) { acc, product -> product.fold(acc, fold) }
            ?: state
}
