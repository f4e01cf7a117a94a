/*
 * Exposes the cookbook sort order as one read-write property backed by the app settings, so each
 * read and write goes straight through to settings.cookbookOrder with nothing cached in between;
 * the companion constants only alias the DAO order values.
 */
package com.cyrolio.leckertagesrezepte.util

import com.cyrolio.leckertagesrezepte.AppSettings
import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao

class CookbookOrder(private val settings: AppSettings) {

    companion object {
        val DATE_NEWEST_FIRST: CookbookDao.BinderQuery.Order = CookbookDao.BinderQuery.Order.DATE_NEWEST_FIRST
        val DATE_OLDEST_FIRST: CookbookDao.BinderQuery.Order = CookbookDao.BinderQuery.Order.DATE_OLDEST_FIRST
        val TITLE_ASCENDING: CookbookDao.BinderQuery.Order = CookbookDao.BinderQuery.Order.TITLE_ASCENDING
        val TITLE_DESCENDING: CookbookDao.BinderQuery.Order = CookbookDao.BinderQuery.Order.TITLE_DESCENDING
    }

    /**
     * Each get is a synchronous settings read and each set a synchronous write, both on the
     * calling thread.
     */
    var value: CookbookDao.BinderQuery.Order
        get() {
            return loadSetting()
        }
        set(value) {
            saveSetting(value)
        }

    private fun loadSetting(): CookbookDao.BinderQuery.Order {
        return settings.cookbookOrder.readSynchronously()
    }

    private fun saveSetting(value: CookbookDao.BinderQuery.Order) {
        settings.cookbookOrder.writeSynchronously(value)
    }

}
