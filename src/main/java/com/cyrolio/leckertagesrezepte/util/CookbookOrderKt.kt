/*
 * Maps each cookbook sort order to an in-memory comparator, built once on first use, so lists of
 * Cookbook objects can be sorted in memory by the same named orders the DAO query uses.
 */
@file:JvmName("CookbookOrderKt")

package com.cyrolio.leckertagesrezepte.util

import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao
import com.cyrolio.leckertagesrezepte.domain.Cookbook
import com.google.common.collect.ImmutableMap

/**
 * Every comparator breaks ties by id, so equal dates or names still sort in a fixed order;
 * reversed() flips the tie-break as well, so DATE_NEWEST_FIRST puts equal dates in descending id
 * order.
 */
private val cookbookComparators: Map<CookbookDao.BinderQuery.Order, Comparator<Cookbook>> by lazy {
    val uuidComparator: Comparator<Cookbook> = Comparator.comparing(Cookbook::id)
    val dateComparator: Comparator<Cookbook> = Comparator.comparing(Cookbook::modified)
    // Names compare case-insensitively, so "apple" and "Apple" tie and the id decides.
    val nameComparator: Comparator<Cookbook> = Comparator.comparing(Cookbook::name, String.CASE_INSENSITIVE_ORDER)

    ImmutableMap.of<CookbookDao.BinderQuery.Order, Comparator<Cookbook>>(
        CookbookDao.BinderQuery.Order.DATE_NEWEST_FIRST, dateComparator.thenComparing(uuidComparator).reversed(),
        CookbookDao.BinderQuery.Order.DATE_OLDEST_FIRST, dateComparator.thenComparing(uuidComparator),
        CookbookDao.BinderQuery.Order.TITLE_ASCENDING, nameComparator.thenComparing(uuidComparator),
        CookbookDao.BinderQuery.Order.TITLE_DESCENDING, nameComparator.thenComparing(uuidComparator).reversed()
    )
}

/**
 * Throws NullPointerException through !! for any order that has no entry in the map.
 */
fun CookbookDao.BinderQuery.Order.cookbookComparator(): Comparator<Cookbook> =
    cookbookComparators[this]!!
