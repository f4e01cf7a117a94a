/*
 * Builds and opens the version-17 SQLite file for AppDatabase through Room and hands out its
 * data-access objects. createOpenHelper connects a RoomOpenHelper delegate to the file. That
 * delegate's createAllTables runs for a new file, and its onOpen switches on foreign keys and
 * prepares the invalidation tracker before any registered callback sees the connection.
 * createInvalidationTracker names the seven tables whose changes reach observers, and
 * clearAllTables empties those same seven tables in one transaction. Each DAO accessor creates its
 * implementation on first use, passing this database, and returns that same instance afterwards.
 */
package com.cyrolio.leckertagesrezepte.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao;
import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao_Impl;
import com.cyrolio.leckertagesrezepte.database.dao.Favorites;
import com.cyrolio.leckertagesrezepte.database.dao.Favorites_Impl;
import com.cyrolio.leckertagesrezepte.database.dao.RecipeUpdater;
import com.cyrolio.leckertagesrezepte.database.dao.RecipeUpdater_Impl;
import com.cyrolio.leckertagesrezepte.database.dao.SearchTermDao;
import com.cyrolio.leckertagesrezepte.database.dao.SearchTermDao_Impl;
import com.cyrolio.leckertagesrezepte.database.dao.ShoppingItemDao;
import com.cyrolio.leckertagesrezepte.database.dao.ShoppingItemDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database at version 17. createAllTables builds the same tables and indexes that the
 * migrations From03To04 to From16To17 leave behind, so a fresh file and an upgraded one match.
 * Room finds this class by name ("AppDatabase" + "_Impl") when the database is built.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled once by its accessor. volatile lets the accessor's
  // unlocked first check see an instance that another thread has fully published.
  private volatile Favorites _favorites;

  private volatile CookbookDao _cookbookDao;

  // This field is fully qualified because the simple name RecipeDao in this package resolves to
  // the database-package interface held in _recipeDao. The two are separate types with separate
  // instances.
  private volatile com.cyrolio.leckertagesrezepte.database.dao.RecipeDao _recipeDao_1;

  private volatile RecipeUpdater _recipeUpdater;

  private volatile SearchTermDao _searchTermDao;

  private volatile ShoppingItemDao _shoppingItemDao;

  private volatile FavoriteRecipeDao _favoriteRecipeDao;

  private volatile RecipeDao _recipeDao;

  private volatile IngredientRecordDao _ingredientRecordDao;

  private volatile IngredientRecordShoppingDao _ingredientRecordShoppingDao;

  private volatile InstructionRecordDao _instructionRecordDao;

  private volatile SearchTextDao _searchTextDao;

  private volatile CookBookDao _cookBookDao;

  private volatile CookBookNameDao _cookBookNameDao;

  private volatile FavoritesMigrationDao _favoritesMigrationDao;

  // Room calls this once while building the database. The returned helper opens the file on first
  // use, and the delegate below decides whether to create, migrate or just open it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // A file at an older version is brought up through the migrations registered in
    // DatabaseModule. createAllTables runs only for a new file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      // Runs inside the creation transaction for a file that has no version yet. IF NOT EXISTS
      // turns each statement into a no-op when the table or index is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `v2_recipe` (`number` INTEGER NOT NULL, `capi_id` TEXT DEFAULT NULL, `asset_id` TEXT DEFAULT NULL, `publication_time` INTEGER NOT NULL, `load_time` INTEGER NOT NULL, `title` TEXT NOT NULL, `image_id` TEXT, `video_id` TEXT, `dish_type` TEXT NOT NULL, `cooking_time` INTEGER NOT NULL, `dietary_hints` INTEGER NOT NULL, `fields` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`number`))");
        // capi_id and asset_id may be NULL, and SQLite lets a unique index hold any number of
        // NULLs. Only two recipes with the same non-null id collide here.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `v2_recipe_by_capid_id_idx` ON `v2_recipe` (`capi_id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `v2_recipe_by_asset_id_idx` ON `v2_recipe` (`asset_id`)");
        // modified_at has DEFAULT 0, so a binder inserted without that column reads back 0 instead
        // of failing NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `v2_cookbook_binder` (`number` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_id` TEXT, `added_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`number`))");
        // The composite key lets a recipe sit in a given binder at most once. Deleting a binder
        // cascades to its entries. Deleting a recipe that still has entries is refused under NO
        // ACTION while foreign keys are on, so its entries must go first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `v2_cookbook_entry` (`binder_number` INTEGER NOT NULL, `recipe_number` INTEGER NOT NULL, `added_at` INTEGER NOT NULL, PRIMARY KEY(`binder_number`, `recipe_number`), FOREIGN KEY(`binder_number`) REFERENCES `v2_cookbook_binder`(`number`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`recipe_number`) REFERENCES `v2_recipe`(`number`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The primary key index starts with binder_number. Lookups of entries by recipe, including
        // the foreign-key check when a recipe row is deleted, therefore need this separate index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `v2_cookbook_entry_by_recipe_idx` ON `v2_cookbook_entry` (`recipe_number`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `v2_search_term` (`number` INTEGER NOT NULL, `term` TEXT NOT NULL, `clean` TEXT NOT NULL, `last_used` INTEGER NOT NULL, PRIMARY KEY(`number`))");
        // The index is not unique, so several stored terms may share one clean value.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `v2_search_term_by_clean_idx` ON `v2_search_term` (`clean`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `v4_shopping_item` (`number` INTEGER NOT NULL, `quantity_value` INTEGER NOT NULL, `quantity_dimension` TEXT NOT NULL, `display_quantity` TEXT DEFAULT NULL, `display_scale` TEXT DEFAULT NULL, `item_name` TEXT NOT NULL, `crossed_out` INTEGER NOT NULL, PRIMARY KEY(`number`))");
        // Both suggestion tables keep at most one row per name, which is their primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `v1_ingredient_name_suggestion` (`name` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `v1_measure_scale_suggestion` (`name` TEXT NOT NULL, `scale` TEXT NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed as identity hash to RoomOpenHelper. Room
        // compares the stored value with it on open and refuses a mismatch, so both must change
        // together. INSERT OR REPLACE with a fixed id keeps the table at a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd855f9041d828811d38fe42ecb101bf1')");
      }

      // Room runs this for a destructive migration. It drops the same seven tables that
      // createAllTables makes, then lets every registered callback react before the tables are
      // created again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `v2_recipe`");
        _db.execSQL("DROP TABLE IF EXISTS `v2_cookbook_binder`");
        _db.execSQL("DROP TABLE IF EXISTS `v2_cookbook_entry`");
        _db.execSQL("DROP TABLE IF EXISTS `v2_search_term`");
        _db.execSQL("DROP TABLE IF EXISTS `v4_shopping_item`");
        _db.execSQL("DROP TABLE IF EXISTS `v1_ingredient_name_suggestion`");
        _db.execSQL("DROP TABLE IF EXISTS `v1_measure_scale_suggestion`");
        // mCallbacks is null when the builder registered no callbacks, which is why each loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called only after createAllTables on a new file. It forwards the event to the registered
      // callbacks in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker and callbacks run, so that they work against this connection;
        // this runs on every open, after creation or migration.
        mDatabase = _db;
        // Deleting a binder removes its entries through the ON DELETE CASCADE of
        // v2_cookbook_entry, which SQLite applies only with foreign keys switched on.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection before the callbacks below run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // This is Room's standard step before migrations. It removes Room's FTS content-sync
      // triggers so the migration SQL runs without them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // createAllTables declares no FTS tables, so nothing needs restoring after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // The tables come from hand-written SQL on both paths, so no entity metadata is compared
      // here.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d855f9041d828811d38fe42ecb101bf1", "d855f9041d828811d38fe42ecb101bf1");
    // The file name comes from the builder configuration. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the helper, which Room then drives through
    // _openCallback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Only the version-17 tables are tracked. The older DAOs' LiveData would name tables that no
  // longer exist.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and each listed table
    // is tracked under its own name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "v2_recipe","v2_cookbook_binder","v2_cookbook_entry","v2_search_term","v4_shopping_item","v1_ingredient_name_suggestion","v1_measure_scale_suggestion");
  }

  // Must run off the main thread. It empties every tracked table but keeps the schema and the
  // room_master_table row.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Entries reference binders and recipes, so the check is deferred to the commit.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Entries go first. Even with the deferred check, every entry must be gone by commit, or the
      // NO ACTION key to v2_recipe fails the transaction.
      _db.execSQL("DELETE FROM `v2_cookbook_entry`");
      _db.execSQL("DELETE FROM `v2_recipe`");
      _db.execSQL("DELETE FROM `v2_cookbook_binder`");
      _db.execSQL("DELETE FROM `v2_search_term`");
      _db.execSQL("DELETE FROM `v4_shopping_item`");
      _db.execSQL("DELETE FROM `v1_ingredient_name_suggestion`");
      _db.execSQL("DELETE FROM `v1_measure_scale_suggestion`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether it committed or not. The query is issued only for
      // its side effect of copying the write-ahead log into the main file, so its cursor is closed
      // at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When a caller wrapped this method in an outer
      // transaction, the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No DAO here declares type converters that Room must supply, so the map stays empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    return _typeConvertersMap;
  }

  // Double-checked locking. The unlocked read returns an existing instance without contention, and
  // the second check under the lock stops two threads from each building one. Every accessor below
  // repeats this pattern with its own field.
  @Override
  public Favorites favorites() {
    if (_favorites != null) {
      return _favorites;
    } else {
      synchronized(this) {
        if(_favorites == null) {
          _favorites = new Favorites_Impl(this);
        }
        return _favorites;
      }
    }
  }

  @Override
  public CookbookDao cookbooks() {
    if (_cookbookDao != null) {
      return _cookbookDao;
    } else {
      synchronized(this) {
        if(_cookbookDao == null) {
          _cookbookDao = new CookbookDao_Impl(this);
        }
        return _cookbookDao;
      }
    }
  }

  // Returns the dao-package RecipeDao, an object separate from the one recipeDao() returns.
  @Override
  public com.cyrolio.leckertagesrezepte.database.dao.RecipeDao recipes() {
    if (_recipeDao_1 != null) {
      return _recipeDao_1;
    } else {
      synchronized(this) {
        if(_recipeDao_1 == null) {
          _recipeDao_1 = new com.cyrolio.leckertagesrezepte.database.dao.RecipeDao_Impl(this);
        }
        return _recipeDao_1;
      }
    }
  }

  @Override
  public RecipeUpdater recipeUpdater() {
    if (_recipeUpdater != null) {
      return _recipeUpdater;
    } else {
      synchronized(this) {
        if(_recipeUpdater == null) {
          _recipeUpdater = new RecipeUpdater_Impl(this);
        }
        return _recipeUpdater;
      }
    }
  }

  @Override
  public SearchTermDao searchTerms() {
    if (_searchTermDao != null) {
      return _searchTermDao;
    } else {
      synchronized(this) {
        if(_searchTermDao == null) {
          _searchTermDao = new SearchTermDao_Impl(this);
        }
        return _searchTermDao;
      }
    }
  }

  @Override
  public ShoppingItemDao shoppingItems() {
    if (_shoppingItemDao != null) {
      return _shoppingItemDao;
    } else {
      synchronized(this) {
        if(_shoppingItemDao == null) {
          _shoppingItemDao = new ShoppingItemDao_Impl(this);
        }
        return _shoppingItemDao;
      }
    }
  }

  @Override
  public FavoriteRecipeDao favoriteRecipeDao() {
    if (_favoriteRecipeDao != null) {
      return _favoriteRecipeDao;
    } else {
      synchronized(this) {
        if(_favoriteRecipeDao == null) {
          _favoriteRecipeDao = new FavoriteRecipeDao_Impl(this);
        }
        return _favoriteRecipeDao;
      }
    }
  }

  // Returns the database-package RecipeDao_Impl, whose statements name the recipe table and none
  // of the seven tables created above.
  @Override
  public RecipeDao recipeDao() {
    if (_recipeDao != null) {
      return _recipeDao;
    } else {
      synchronized(this) {
        if(_recipeDao == null) {
          _recipeDao = new RecipeDao_Impl(this);
        }
        return _recipeDao;
      }
    }
  }

  @Override
  public IngredientRecordDao ingredientRecordDao() {
    if (_ingredientRecordDao != null) {
      return _ingredientRecordDao;
    } else {
      synchronized(this) {
        if(_ingredientRecordDao == null) {
          _ingredientRecordDao = new IngredientRecordDao_Impl(this);
        }
        return _ingredientRecordDao;
      }
    }
  }

  @Override
  public IngredientRecordShoppingDao ingredientRecordShoppingDao() {
    if (_ingredientRecordShoppingDao != null) {
      return _ingredientRecordShoppingDao;
    } else {
      synchronized(this) {
        if(_ingredientRecordShoppingDao == null) {
          _ingredientRecordShoppingDao = new IngredientRecordShoppingDao_Impl(this);
        }
        return _ingredientRecordShoppingDao;
      }
    }
  }

  @Override
  public InstructionRecordDao instructionRecordDao() {
    if (_instructionRecordDao != null) {
      return _instructionRecordDao;
    } else {
      synchronized(this) {
        if(_instructionRecordDao == null) {
          _instructionRecordDao = new InstructionRecordDao_Impl(this);
        }
        return _instructionRecordDao;
      }
    }
  }

  @Override
  public SearchTextDao searchTextDao() {
    if (_searchTextDao != null) {
      return _searchTextDao;
    } else {
      synchronized(this) {
        if(_searchTextDao == null) {
          _searchTextDao = new SearchTextDao_Impl(this);
        }
        return _searchTextDao;
      }
    }
  }

  @Override
  public CookBookDao cookBookDao() {
    if (_cookBookDao != null) {
      return _cookBookDao;
    } else {
      synchronized(this) {
        if(_cookBookDao == null) {
          _cookBookDao = new CookBookDao_Impl(this);
        }
        return _cookBookDao;
      }
    }
  }

  @Override
  public CookBookNameDao cookBookNameDao() {
    if (_cookBookNameDao != null) {
      return _cookBookNameDao;
    } else {
      synchronized(this) {
        if(_cookBookNameDao == null) {
          _cookBookNameDao = new CookBookNameDao_Impl(this);
        }
        return _cookBookNameDao;
      }
    }
  }

  // All accessors lock on this database object. The first creation of one DAO therefore briefly
  // blocks the first creation of any other.
  @Override
  public FavoritesMigrationDao favoritesMigrationDao() {
    if (_favoritesMigrationDao != null) {
      return _favoritesMigrationDao;
    } else {
      synchronized(this) {
        if(_favoritesMigrationDao == null) {
          _favoritesMigrationDao = new FavoritesMigrationDao_Impl(this);
        }
        return _favoritesMigrationDao;
      }
    }
  }
}
