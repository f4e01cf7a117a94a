package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

enum class FavoriteOrder {
    /** Newest first */
    DATE_NEWEST_FIRST,

    /** Oldest first */
    DATE_OLDEST_FIRST,

    /** A-Z, A first ,,, Z last */
    TITLE_ACSCENDING,

    /** Z-A, Z first ,,, A last */
    TITLE_DESCENDING,
    ;

    /**
     * The value is the declaration position, so reordering or inserting entries changes what
     * stored values map to.
     */
    fun toInt(): Int {
        return ordinal
    }

    companion object {
        val default = DATE_NEWEST_FIRST

        private val all = values()

        fun fromIntOrNull(value: Int): FavoriteOrder? {
            return when {
                value < 0 -> null
                value >= all.size -> null
                else -> all[value]
            }
        }
    }
}
