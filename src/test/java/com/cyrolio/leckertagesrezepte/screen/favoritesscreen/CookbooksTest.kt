package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyrolio.leckertagesrezepte.AppTestSupport
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.database.migrations.From03To04
import com.cyrolio.leckertagesrezepte.database.migrations.From04To05
import com.cyrolio.leckertagesrezepte.database.migrations.From05To06
import com.cyrolio.leckertagesrezepte.database.migrations.From06To07
import com.cyrolio.leckertagesrezepte.database.migrations.From07To08
import com.cyrolio.leckertagesrezepte.database.migrations.From08To09
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookActivity
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookAddNewActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Favourites and cookbooks (issue 10): a recipe of the content stand-in is put into a new
 * cookbook from the cookbook picker, then shows in the favourites tab; the cookbook is renamed
 * and deleted from the cookbook grid.
 */
@RunWith(RobolectricTestRunner::class)
class CookbooksTest {

    private val recipeId = "article:a100110"
    private val recipeTitle = "Käsespätzle mit Röstzwiebeln"

    @Test
    fun recipeInNewCookbookShowsInFavoritesAndTheCookbookCanBeRenamedAndDeleted() {
        val main = AppTestSupport.launch(MainActivity.Tab.FAVORITE).get()

        // The picker opens on the new-cookbook form, as no cookbook exists yet.
        val picker = openPicker(main, recipeId)
        val title = picker.findViewById<EditText>(R.id.cookbook_title)
        val done = picker.findViewById<Button>(R.id.cookbook_done)
        AppTestSupport.idle { title.visibility == View.VISIBLE }

        // An empty name cannot be submitted.
        title.setText("")
        assertEquals(View.GONE, done.visibility)

        // Done does nothing until the recipe has loaded, so it is pressed until the cookbook is there.
        val list = picker.findViewById<RecyclerView>(R.id.cookbook_list_recycler)
        repeat(20) {
            if (cookbookNames(list).isEmpty()) {
                title.setText("Sonntag")
                done.performClick()
                AppTestSupport.idle(1500) { cookbookNames(list).isNotEmpty() }
            }
        }
        assertEquals(listOf("Sonntag"), cookbookNames(list))

        // A second cookbook with the same name is refused.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cookbook_new).performClick()
        AppTestSupport.idle()
        title.setText("Sonntag")
        val toasts = ShadowToast.shownToastCount()
        done.performClick()
        AppTestSupport.idle(3000) { ShadowToast.shownToastCount() > toasts }
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString()
        assertTrue(toast, toast.contains("Sonntag") && toast.contains("gibt es schon"))
        AppTestSupport.idle(500)
        assertEquals(listOf("Sonntag"), cookbookNames(list))

        // The recipe is listed on the favourites page ...
        AppTestSupport.idle { AppTestSupport.visibleTexts(main.window.decorView).contains(recipeTitle) }
        assertTrue(AppTestSupport.visibleTexts(main.window.decorView).contains(recipeTitle))

        // ... and the cookbook on the cookbooks page.
        main.findViewById<ViewPager2>(R.id.favorites_pager).currentItem = 1
        val grid = { main.findViewById<RecyclerView>(R.id.rv_favorites_cookbooks) }
        AppTestSupport.idle { grid() != null && tileNames(grid()).contains("Sonntag") }
        assertTrue(tileNames(grid()).contains("Sonntag"))

        // The cookbook opens with the recipe in it.
        assertEquals(listOf(recipeTitle), openCookbook(main, "Sonntag", 1))
        // A left swipe takes it out again.
        val recipes = top(main)!!.requireView().findViewById<RecyclerView>(R.id.cookbook_list_show_recipes_recycler)
        swipeLeft(recipes, recipes.getChildAt(0))
        AppTestSupport.idle { !AppTestSupport.visibleTexts(recipes).contains(recipeTitle) }
        assertFalse(AppTestSupport.visibleTexts(recipes).contains(recipeTitle))
        @Suppress("DEPRECATION") main.onBackPressed()
        AppTestSupport.idle()
        main.findViewById<ViewPager2>(R.id.favorites_pager).currentItem = 1
        AppTestSupport.idle { grid() != null && tileNames(grid()).contains("Sonntag") }

        // Long press, rename: an empty name is refused, a new one taken.
        longPress(grid(), "Sonntag")
        chooseItem(0)
        val rename = AppTestSupport.latestAppDialog()
        val field = rename.findViewById<EditText>(R.id.et_new_cookbook_name)!!
        field.setText("")
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle(500)
        assertTrue(rename.findViewById<TextInputLayout>(R.id.til_et_new_cookbook_name)!!.isErrorEnabled)
        assertTrue(rename.isShowing)
        field.setText("Festtag")
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle { tileNames(grid()).contains("Festtag") }
        assertEquals(listOf("Festtag"), tileNames(grid()))
        assertFalse(rename.isShowing)

        // Long press, delete, confirm.
        longPress(grid(), "Festtag")
        chooseItem(1)
        AppTestSupport.latestAppDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle { tileNames(grid()).isEmpty() }
        assertEquals(emptyList<String>(), tileNames(grid()))

        // The "new" tile opens the add form; its cookbook shows in the grid.
        (0 until grid().childCount).map { grid().getChildAt(it) }
            .firstNotNullOf { it.findViewById<View>(R.id.cookbook_new) }.performClick()
        val form = Robolectric.buildActivity(CookBookAddNewActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.cookbook_title).setText("Vorrat")
        form.findViewById<Button>(R.id.cookbook_done).performClick()
        AppTestSupport.idle { tileNames(grid()).contains("Vorrat") }
        assertEquals(listOf("Vorrat"), tileNames(grid()))
    }

    private fun top(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout)

    /** Opens the cookbook from the favourites grid; the texts of its first [count] recipe rows. */
    private fun openCookbook(main: MainActivity, name: String, count: Int): List<String> {
        main.findViewById<ViewPager2>(R.id.favorites_pager).currentItem = 1
        val grid = { main.findViewById<RecyclerView>(R.id.rv_favorites_cookbooks) }
        AppTestSupport.idle { grid() != null && tileNames(grid()).contains(name) }
        (0 until grid().childCount).map { grid().getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.cookbook_existing_name)?.text?.toString() == name }
            .findViewById<View>(R.id.cookbook_existing).performClick()
        val titles = { (top(main) as? RecipesInCookbookFragment)?.view?.findViewById<RecyclerView>(R.id.cookbook_list_show_recipes_recycler)
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.recipe_favorite_title).text.toString() } } }
        AppTestSupport.idle { titles()?.size == count }
        return titles()!!.sorted()
    }

    @Test
    fun favouritesAreFoundByTextAndSortedAsChosen() {
        val main = AppTestSupport.launch(MainActivity.Tab.FAVORITE).get()
        val otherTitle = "Apfelpfannkuchen mit Zimtzucker"
        putIntoNewCookbook(main, recipeId, "Eins")
        putIntoExistingCookbook(main, "article:a100101", "Eins")
        val list = main.findViewById<RecyclerView>(R.id.favorite_all_list)
        fun titles() = AppTestSupport.visibleTexts(list).filter { it == recipeTitle || it == otherTitle }
        AppTestSupport.idle { titles().size == 2 }
        assertEquals(listOf(otherTitle, recipeTitle), titles())

        main.findViewById<EditText>(R.id.search_text).setText("spätzle")
        AppTestSupport.idle { titles().size == 1 }
        assertEquals(listOf(recipeTitle), titles())
        main.findViewById<EditText>(R.id.search_text).setText("")

        main.findViewById<View>(R.id.search_filter).performClick()
        AppTestSupport.idle()
        val filter = AppTestSupport.latestAppDialog()
        filter.findViewById<View>(R.id.radio_button_old_first)!!.performClick()
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle { titles() == listOf(recipeTitle, otherTitle) }
        assertEquals(listOf(recipeTitle, otherTitle), titles())
        assertEquals(listOf(otherTitle, recipeTitle), openCookbook(main, "Eins", 2))
    }

    @Test
    fun favouriteOfAnOlderVersionGetsItsTitle() {
        // A version-9 file whose favourite has no stored recipe: the upgrade keeps only its id.
        FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name("lecker")
            .callback(object : SupportSQLiteOpenHelper.Callback(9) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE favorites (content_id TEXT)")
                    db.execSQL("INSERT INTO favorites VALUES ('100101')")
                    listOf(From03To04, From04To05, From05To06, From06To07, From07To08, From08To09).forEach { it.migrate(db) }
                }

                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()).apply { writableDatabase; close() }
        val list = AppTestSupport.launch(MainActivity.Tab.FAVORITE).get().findViewById<RecyclerView>(R.id.favorite_all_list)
        val title = "Apfelpfannkuchen mit Zimtzucker"
        AppTestSupport.idle { title in AppTestSupport.visibleTexts(list) }
        assertTrue(title in AppTestSupport.visibleTexts(list))
    }

    /** The cookbook picker for a recipe, started as its bookmark starts it. */
    private fun openPicker(main: MainActivity, recipe: String): CookBookActivity = Robolectric.buildActivity(
        CookBookActivity::class.java,
        Intent(main, CookBookActivity::class.java).putExtra(CookBookActivity.EXTRA_RECIPE_ID, recipe)
    ).setup().get()

    /** Files the recipe into a new cookbook through the cookbook picker, as its bookmark does. */
    private fun putIntoNewCookbook(main: MainActivity, recipe: String, name: String) {
        val picker = openPicker(main, recipe)
        val title = picker.findViewById<EditText>(R.id.cookbook_title)
        val list = picker.findViewById<RecyclerView>(R.id.cookbook_list_recycler)
        AppTestSupport.idle { title.visibility == View.VISIBLE || list.findViewHolderForAdapterPosition(0) != null }
        if (title.visibility != View.VISIBLE) {
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cookbook_new).performClick()
            AppTestSupport.idle()
        }
        // Done does nothing until the recipe has loaded, so it is pressed until the cookbook is there.
        repeat(20) {
            if (!cookbookNames(list).contains(name)) {
                title.setText(name)
                picker.findViewById<Button>(R.id.cookbook_done).performClick()
                AppTestSupport.idle(1500) { cookbookNames(list).contains(name) }
            }
        }
        assertTrue(cookbookNames(list).contains(name))
    }

    /** Ticks an existing cookbook in the picker for a recipe in no cookbook, as its bookmark does. */
    private fun putIntoExistingCookbook(main: MainActivity, recipe: String, name: String) {
        val picker = openPicker(main, recipe)
        val list = picker.findViewById<RecyclerView>(R.id.cookbook_list_recycler)
        val row = { (1 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { it.findViewById<TextView>(R.id.cookbook_existing_name).text.toString() == name } }
        val ticked = { row()?.findViewById<View>(R.id.cookbook_check_icon)?.visibility == View.VISIBLE }
        AppTestSupport.idle { row() != null }
        // A tap does nothing until the recipe has loaded, so it is repeated until the tick shows.
        repeat(20) {
            if (!ticked()) {
                row()!!.findViewById<View>(R.id.cookbook_existing).performClick()
                AppTestSupport.idle(1500) { ticked() }
            }
        }
        assertTrue(ticked())
    }

    /** Names of the cookbooks in the picker (position 0 is the "new" entry). */
    private fun cookbookNames(list: RecyclerView): List<String> =
        (1 until (list.adapter?.itemCount ?: 0)).mapNotNull { position ->
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.findViewById<TextView>(R.id.cookbook_existing_name)?.text?.toString()
        }

    /** Names on the cookbook tiles of the favourites grid, without the "new" tile. */
    private fun tileNames(grid: RecyclerView): List<String> =
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.cookbook_new) == null }
            .mapNotNull { it.findViewById<TextView>(R.id.cookbook_existing_name)?.text?.toString() }

    private fun longPress(grid: RecyclerView, name: String) {
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<View>(R.id.cookbook_new) == null &&
                it.findViewById<TextView>(R.id.cookbook_existing_name)?.text?.toString() == name }
            .performLongClick()
        AppTestSupport.idle()
    }

    private fun swipeLeft(list: RecyclerView, row: View) {
        val down = SystemClock.uptimeMillis()
        val y = row.top + row.height / 2f
        fun send(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(down, down + at, action, x, y, 0).also { list.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, row.right - 10f, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, row.right - 10f - i * row.width / 10f, i * 16L)
        send(MotionEvent.ACTION_UP, row.left + 1f, 176)
        AppTestSupport.idle()
    }

    /** Picks an entry of the rename-or-delete choice that the long press opened. */
    private fun chooseItem(index: Int) {
        val choice = AppTestSupport.latestAppDialog()
        val listView = choice.listView
        listView.performItemClick(listView.adapter.getView(index, null, listView), index, listView.adapter.getItemId(index))
        AppTestSupport.idle()
    }
}
