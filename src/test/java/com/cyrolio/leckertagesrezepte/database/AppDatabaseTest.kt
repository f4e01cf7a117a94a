/*
 * Tests the Room database that DatabaseModule provides. It checks that a version-9 file written
 * with the older migrations arrives in the current tables with its data, and that a new file works
 * through the DAOs and repositories. It also checks that a cookbook entry whose capi id and asset
 * id point to two different records can be saved. Blocking DAO calls run on one worker thread,
 * while LiveData queries are read by observing them and idling the main looper.
 */
package com.cyrolio.leckertagesrezepte.database

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.cyrolio.leckertagesrezepte.database.migrations.From03To04
import com.cyrolio.leckertagesrezepte.database.migrations.From04To05
import com.cyrolio.leckertagesrezepte.database.migrations.From05To06
import com.cyrolio.leckertagesrezepte.database.migrations.From06To07
import com.cyrolio.leckertagesrezepte.database.migrations.From07To08
import com.cyrolio.leckertagesrezepte.database.migrations.From08To09
import com.cyrolio.leckertagesrezepte.domain.ArticleId
import com.cyrolio.leckertagesrezepte.domain.CapiId
import com.cyrolio.leckertagesrezepte.domain.DietaryHints
import com.cyrolio.leckertagesrezepte.domain.Measure
import com.cyrolio.leckertagesrezepte.domain.Quantity
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.ShoppingItem
import com.cyrolio.leckertagesrezepte.domain.measureText
import com.cyrolio.leckertagesrezepte.domain.repository.CookbookRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    /**
     * A getter, so each use returns the application that Robolectric set up for the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    // Room refuses queries on the main thread, which is the test thread here.
    private val worker = Executors.newSingleThreadExecutor()
    /**
     * Submits the block to the worker and waits for it. An exception thrown there comes back from
     * get wrapped in an ExecutionException.
     */
    private fun <T> io(block: () -> T): T = worker.submit(Callable { block() }).get()

    /**
     * Observes, then idles the main looper up to 500 times with 10 ms pauses, about five seconds
     * in all. It returns the first non-null value and removes the observer; a LiveData that only
     * ever emits null ends in the AssertionError.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { removeObserver(observer); return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun oldFileArrivesInTheVersion17Tables() {
        // A version-3 file held only favourites. The older migrations bring it to version 9, where
        // the older app stored a favourite recipe, a cookbook, a search text and a shopping item.
        FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name("lecker")
            .callback(object : SupportSQLiteOpenHelper.Callback(9) {
                // onCreate runs because the file is new: it builds the old favourites table,
                // replays the migrations and inserts rows, and the helper then records version 9
                // without Room ever opening the file.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE favorites (content_id TEXT)")
                    db.execSQL("INSERT INTO favorites VALUES ('abc123')")
                    // The tables that the inserts below fill, such as Recipe and CookBook, exist
                    // only after these migrations have run, in this order, on the same connection.
                    listOf(From03To04, From04To05, From05To06, From06To07, From07To08, From08To09).forEach { it.migrate(db) }
                    // def456 is inserted with isFavorite set and is also filed in the Backen
                    // cookbook below; the checks expect it in both Backen and the favourites.
                    db.execSQL("INSERT INTO Recipe (id, title, dishType, cookingTime, imageId, isFavorite, dateAddedToFavorites, servingQuantity, isLastSearch, calories, isStaticJsonRecipe, carbohydrate, difficulty, isSearchedRecipe, protein, fat) " +
                            "VALUES ('def456', 'Apfelkuchen', 'Kuchen', 45, 'img1', 1, 1000, 4, 0, 0, 0, 0, 1, 0, 0, 0)")
                    db.execSQL("INSERT INTO CookBookName (title, imageId, dateAddedToFavorites) VALUES ('Backen', 'img1', 2000)")
                    db.execSQL("INSERT INTO CookBook (cookbook_name, recipeId, imageId) VALUES ('Backen', 'def456', 'img1')")
                    // The stored text has two spaces between the words; the check below expects it
                    // back with one.
                    db.execSQL("INSERT INTO SearchText (searchedText, dateLastDateUsed) VALUES ('Nudel  Auflauf', 3000)")
                    // Quantities are text with a separate unit string here; the checks below show
                    // how each one is converted.
                    db.execSQL("INSERT INTO IngredientRecordShopping (quantity, unit, ingredientName, isCrossedOut) VALUES ('200', 'g', 'Mehl', 0)")
                    db.execSQL("INSERT INTO IngredientRecordShopping (quantity, unit, ingredientName, isCrossedOut) VALUES ('2', 'EL', 'Erdnussbutter', 0)")
                }

                // Left empty because the file is created fresh, so only onCreate runs.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()).apply { writableDatabase; close() }

        // The test expects provideDb to open the file written above, so Room upgrades it from
        // version 9 to the current schema.
        val db = DatabaseModule().provideDb(context)
        val cookbooks = db.cookbooks()
        // single() also fails if the upgrade left two binders named Backen, or none.
        val baking = io { cookbooks.findBinder("Backen").single() }
        assertEquals(listOf("Apfelkuchen"), io { cookbooks.listEntries(baking.binderId!!) }.map { it.title })
        // The old favourites end up in a binder named Favoriten, which holds both the
        // favourites-table entry and the favourite recipe.
        val favorites = io { cookbooks.findBinder("Favoriten").single() }
        assertEquals(setOf(CapiId("abc123"), CapiId("def456")), io { cookbooks.listEntries(favorites.binderId!!) }.map { it.capiId }.toSet())
        // filterIsInstance keeps only the elements of status that are CapiId values, so both ids
        // must come back as such.
        assertEquals(setOf(CapiId("abc123"), CapiId("def456")), io { db.favorites().status(listOf(CapiId("abc123"), CapiId("def456"))) }.filterIsInstance<CapiId>().toSet())
        // The lower-case pattern nudel% must match the stored capitalised term; 50 is the most
        // terms returned.
        assertEquals(listOf("Nudel Auflauf"), db.searchTerms().liveTerms("nudel%", 50).await().map { it.term })
        // Through 15->16, a spoon keeps the unit it was typed with, as an item typed today.
        val (item, spoon) = db.shoppingItems().liveItemList().await().sortedBy { it.itemName }.reversed()
        // The text quantity 200 with unit g arrives as the value 200_000 in Measure.WEIGHT.
        assertEquals(listOf("Mehl", 200_000L, Measure.WEIGHT), listOf(item.itemName, item.quantityValue, item.quantityDimension))
        assertEquals("2 EL", spoon.measureText())

        // The upgraded file has the same tables as a new one.
        val fresh = Room.databaseBuilder(context, AppDatabase::class.java, "fresh").build()
        io {
            listOf("v2_recipe", "v2_cookbook_binder", "v2_cookbook_entry", "v2_search_term", "v4_shopping_item", "v1_ingredient_name_suggestion", "v1_measure_scale_suggestion").forEach {
                assertEquals(TableInfo.read(fresh.openHelper.writableDatabase, it), TableInfo.read(db.openHelper.writableDatabase, it))
            }
        }
        fresh.close()
        db.close()
    }

    @Test
    fun freshFileWorksThroughTheDaos() {
        val db = DatabaseModule().provideDb(context)
        // add gives back the cookbook together with a flag that says whether it was newly created;
        // in a new file it must be.
        val (cookbook, created) = CookbookRepository(db.cookbooks(), db.recipeUpdater()).add("Kuchen").blockingGet()
        assertTrue(created)
        val now = Instant.now()
        cookbook.add(RecipeSummary(0, CapiId("abc123"), null, now, now, "Apfelkuchen", null, null, "Kuchen", 45, DietaryHints.empty, 0)).blockingAwait()
        assertEquals(listOf("Apfelkuchen"), cookbook.entries().blockingGet().map { it.title })
        // Filing the recipe in a cookbook is enough for status to report it; fff999 was never
        // stored, so it gives no CapiId.
        assertEquals(setOf(CapiId("abc123")), io { db.favorites().status(listOf(CapiId("abc123"), CapiId("fff999"))) }.filterIsInstance<CapiId>().toSet())

        io {
            // The 5 ms pauses give each save a later time. The result shows that kuchen replaced
            // Kuchen regardless of case, keeping the latest spelling and placing it first.
            listOf("Kuchen", "Nudeln", "kuchen").forEach { Thread.sleep(5); db.searchTerms().save(it) }
        }
        assertEquals(listOf("kuchen", "Nudeln"), db.searchTerms().liveTerms("%", 50).await().map { it.term })

        io {
            db.shoppingItems().addOrUpdateByName(ShoppingItem(0, 200_000, Measure.WEIGHT, Quantity("200"), Measure.GRAMS, "Mehl", false))
            db.shoppingItems().addOrUpdateByName(ShoppingItem(0, 300_000, Measure.WEIGHT, null, null, "Mehl", false))
        }
        // The second add with the same name adds 300_000 to the first item's 200_000 instead of
        // making a new row, so one item of 500_000 remains.
        assertEquals(listOf(500_000L), db.shoppingItems().liveItemList().await().map { it.quantityValue })
        db.close()
    }

    @Test
    fun aSummaryJoiningARecordByCapiIdAndOneByAssetIdIsSaved() {
        val db = DatabaseModule().provideDb(context)
        val (cookbook, _) = CookbookRepository(db.cookbooks(), db.recipeUpdater()).add("Kuchen").blockingGet()
        val now = Instant.now()
        val assetId = ArticleId.fromValue("4711")
        fun summary(capiId: CapiId?, assetId: ArticleId?) =
            RecipeSummary(0, capiId, assetId, now, now, "Apfelkuchen", null, null, "Kuchen", 45, DietaryHints.empty, 0)
        cookbook.add(summary(CapiId("abc123"), null)).blockingAwait()
        // A second record, known only by the asset id 4711.
        cookbook.add(summary(null, assetId)).blockingAwait()
        // The asset's record takes the capi id too; the capi record must give it up.
        cookbook.add(summary(CapiId("abc123"), assetId)).blockingAwait()
        // blockingAwait rethrows any failure of the third add, so reaching this line means it
        // saved; abc123 must still be reported afterwards.
        assertEquals(setOf(CapiId("abc123")), io { db.favorites().status(listOf(CapiId("abc123"))) }.filterIsInstance<CapiId>().toSet())
        db.close()
    }
}
