/*
 * Adds two empty suggestion tables, one mapping a name to text for ingredient names and one
 * mapping a name to a scale, each keyed by name so a name can occur at most once.
 */
package com.cyrolio.leckertagesrezepte.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object From16To17 : Migration(16, 17) {

    override fun migrate(db: SupportSQLiteDatabase) {
        arrayOf(
            """
           CREATE TABLE v1_ingredient_name_suggestion (
               name TEXT NOT NULL, 
               text TEXT NOT NULL,
               PRIMARY KEY (name)
           ) 
        """,
            """
           CREATE TABLE v1_measure_scale_suggestion (
               name TEXT NOT NULL, 
               scale TEXT NOT NULL, 
               PRIMARY KEY (name)
           ) 
        """,
        ).forEach { sql -> db.execSQL(sql) }
    }
}
