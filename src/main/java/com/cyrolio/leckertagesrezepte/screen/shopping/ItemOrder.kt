/*
 * Sort direction with two values: ascending or descending.
 */
package com.cyrolio.leckertagesrezepte.screen.shopping

enum class ItemOrder {
    ASCENDING,
    DESCENDING
}
