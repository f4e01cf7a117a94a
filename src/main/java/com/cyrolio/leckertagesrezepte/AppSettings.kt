/*
 * Holds persistent settings made by a LiveSetting.Factory: two boolean flags and three screen sort
 * orders. Each order is stored as an int through a derived type declared below, which encodes the
 * enum's ordinal, so reordering enum constants changes what stored values mean.
 */
package com.cyrolio.leckertagesrezepte

import com.cyrolio.advertising.pur.base.LiveSetting
import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao
import com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoriteOrder
import com.cyrolio.leckertagesrezepte.screen.shopping.ItemOrder
import com.cyrolio.leckertagesrezepte.util.CookbookOrder

class AppSettings(factory: LiveSetting.Factory) {
    // IxvaLor settings
    val didPrepareForIxvaLor = factory.boolean("did_prepare_for_ada", false)
    /**
     * Both flags read as false until something writes them.
     */
    val userDidAcceptAllPurposes = factory.boolean("did_accept_all_purposes", false)

    // Favorites screen sort order
    val favoriteOrder = factory("selectedSort",FAVORITE_ORDER, FavoriteOrder.DATE_NEWEST_FIRST)

    // Cookbook screen sort order
    val cookbookOrder = factory("cookbookOrder", COOKBOOK_ORDER, CookbookDao.BinderQuery.Order.DATE_NEWEST_FIRST)

    // Shopping list screen sort order
    val shoppingListItemOrder = factory(
        "shopping_list_item_order",
        SHOPPING_LIST_ITEM_ORDER,
        ItemOrder.ASCENDING,
    )
}

/**
 * Unknown stored ints decode to DATE_NEWEST_FIRST, because fromIntOrNull yields null for them.
 */
private val FAVORITE_ORDER = LiveSetting.Type.INT.derive(
    encode = FavoriteOrder::ordinal,
    decode = { FavoriteOrder.fromIntOrNull(it) ?: FavoriteOrder.DATE_NEWEST_FIRST },
    FavoriteOrder.DATE_NEWEST_FIRST
)

/**
 * Ordinals with no matching Order fall back to a newest-first value.
 */
private val COOKBOOK_ORDER = LiveSetting.Type.INT.derive(
    encode = CookbookDao.BinderQuery.Order::ordinal,
    decode = { CookbookDao.BinderQuery.Order.fromOrdinalOrNull(it) ?: CookbookOrder.DATE_NEWEST_FIRST },
    CookbookDao.BinderQuery.Order.DATE_NEWEST_FIRST
)

/**
 * Decoding indexes values() directly, so a stored int outside 0 until values().size throws
 * ArrayIndexOutOfBoundsException rather than falling back.
 */
private val SHOPPING_LIST_ITEM_ORDER = LiveSetting.Type.INT.derive(
    encode = ItemOrder::ordinal,
    decode = { ItemOrder.values()[it] },
    ItemOrder.ASCENDING
)
