package com.cyrolio.leckertagesrezepte.util

/**
 * A Filter configures which search results will be displayed on the Search-Screen.
 */
data class Filter(
    val selectedSort: Int = 0, //adjust this if you change the default
    val isVegan: Boolean = false,
    val isVegetarian: Boolean = false,
) {
    /**
     * Computed once at construction, so it must agree with the parameter defaults above.
     */
    val isDefault: Boolean = selectedSort == 0 &&
                !isVegan &&
                !isVegetarian
}
