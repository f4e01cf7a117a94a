/*
 * Moves the schema from version 9 to 10 by creating a second set of tables, prefixed v2_, next to
 * the existing ones, without copying any data. Recipes and cookbook binders are keyed by an
 * integer number. Cookbook entries join the two through a composite key, while search terms and
 * shopping items stand alone.
 */
package com.cyrolio.leckertagesrezepte.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object From09To10 : Migration(9, 10) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE v2_recipe (
  number INTEGER NOT NULL,
  capi_id TEXT DEFAULT NULL,
  asset_id TEXT DEFAULT NULL,
  publication_time INTEGER NOT NULL,
  load_time INTEGER NOT NULL,
  title TEXT NOT NULL,
  image_id TEXT,
  video_id TEXT,
  dish_type TEXT NOT NULL,
  cooking_time INTEGER NOT NULL,
  dietary_hints INTEGER NOT NULL,
  PRIMARY KEY (number)
)""")
        // capi_id and asset_id default to NULL, and SQLite unique indexes treat NULLs as distinct,
        // so many recipes may lack either id while two equal non-null values are rejected.
        database.execSQL("CREATE UNIQUE INDEX v2_recipe_by_capid_id_idx ON v2_recipe (capi_id)")
        database.execSQL("CREATE UNIQUE INDEX v2_recipe_by_asset_id_idx ON v2_recipe (asset_id)")

        database.execSQL("""CREATE TABLE v2_cookbook_binder (
  number INTEGER NOT NULL,
  name TEXT NOT NULL,
  image_id TEXT,
  added_at INTEGER NOT NULL,
  PRIMARY KEY (number)
)""")
        // The composite key lets a recipe appear once per binder. Deleting a binder cascades to
        // its entries, but the recipe reference sets no action, so with foreign keys enforced a
        // recipe still in a binder cannot be deleted.
        database.execSQL("""CREATE TABLE v2_cookbook_entry (
  binder_number INTEGER NOT NULL,
  recipe_number INTEGER NOT NULL,
  added_at INTEGER NOT NULL,
  PRIMARY KEY (binder_number, recipe_number),
  FOREIGN KEY (binder_number) REFERENCES v2_cookbook_binder (number) ON DELETE CASCADE,
  FOREIGN KEY (recipe_number) REFERENCES v2_recipe (number)
)""")
        database.execSQL("CREATE INDEX v2_cookbook_entry_by_recipe_idx ON v2_cookbook_entry (recipe_number)")

        database.execSQL("""CREATE TABLE v2_search_term (
  number INTEGER NOT NULL,
  term TEXT NOT NULL,
  clean TEXT NOT NULL,
  last_used INTEGER NOT NULL,
  PRIMARY KEY (number)
)""")
        // Lookups by clean avoid a full scan; unlike the recipe id indexes, this one allows
        // duplicates.
        database.execSQL("CREATE INDEX v2_search_term_by_clean_idx ON v2_search_term (clean)")

        database.execSQL("""CREATE TABLE v2_shopping_item (
  number INTEGER NOT NULL,
  quantity_prefix TEXT NOT NULL,
  quantity TEXT NOT NULL,
  unit TEXT NOT NULL,
  unit_suffix TEXT NOT NULL,
  item_prefix TEXT NOT NULL,
  item_name TEXT NOT NULL,
  item_suffix TEXT NOT NULL,
  crossed_out INTEGER NOT NULL,
  PRIMARY KEY (number)
)""")
    }
}
