/*
 * Opens each page reachable from the settings tab of MainActivity and checks its content or the
 * intent it starts. openFromSettings launches the settings tab, clicks one button, and returns the
 * activity with the fragment that then fills the main frame layout; textAt scrolls a list and
 * reads one text from one row. The FAQ test must set up the image library's provider before
 * launch. The contact test checks a refused and an accepted send against the server's message log.
 * The rating and share checks read the intents recorded by Robolectric's activity shadow.
 */
package com.cyrolio.leckertagesrezepte.screen.settings

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.AppTestSupport
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.settings.packages.PackageContentFragment
import com.cyrolio.leckertagesrezepte.screen.settings.packages.PackageListFragment
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Each settings button opens its page from the app's start; the pages reach the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {

    /**
     * Each call launches a new activity; the !! fails the test if the click left the frame layout
     * empty.
     */
    private fun openFromSettings(button: Int): Pair<MainActivity, Fragment> {
        val activity = AppTestSupport.launch(MainActivity.Tab.SETTINGS).get()
        activity.findViewById<View>(button).performClick()
        AppTestSupport.idle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout)!!
    }

    /**
     * Scrolls first because RecyclerView only binds rows near the visible area; the !! fails the
     * test if the row still has no view holder.
     */
    private fun RecyclerView.textAt(position: Int, id: Int): String {
        scrollToPosition(position)
        AppTestSupport.idle()
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun recipePackagesListTheAssetsPackagesAndAPackageItsRecipesFromTheServer() {
        val (activity, page) = openFromSettings(R.id.btn_recipe_packages)
        assertTrue(page is PackageListFragment)
        val packages = page.requireView().findViewById<RecyclerView>(R.id.recipe_package_recipes_list)
        // Waits for four items; the item at position 1 is the package that is then opened.
        AppTestSupport.idle { packages.adapter?.itemCount == 4 }
        assertEquals(4, packages.adapter!!.itemCount)
        assertEquals("Vegan genießen", packages.textAt(1, R.id.feed_recipe_package_recipe_title))
        assertEquals("5 Rezepte", packages.textAt(1, R.id.feed_recipe_package_number_of_recipes))

        // Clicking the row replaces the list with PackageContentFragment for that package.
        packages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppTestSupport.idle()
        val content = activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout)
        assertTrue(content is PackageContentFragment)
        val recipes = content!!.requireView().findViewById<RecyclerView>(R.id.recipe_package_recipes_list)
        // A larger limit than elsewhere is given for loading the package's recipes; the count must
        // match the five that the row announced.
        AppTestSupport.idle(20_000) { recipes.adapter?.itemCount == 5 }
        assertEquals(5, recipes.adapter!!.itemCount)
        // Sorted by title.
        assertEquals("Bunter Linsensalat", recipes.textAt(0, R.id.recipe_title))
        // Position 4 is the last of five, so the two titles pin both ends of the title order.
        assertEquals("Linsen-Bolognese", recipes.textAt(4, R.id.recipe_title))
    }

    @Test
    fun faqShowsItsQuestionsAndItsButtonOpensTheWebsite() {
        // Android creates the Picasso library's provider at start (Picasso.get() needs it); Robolectric
        // creates a manifest's providers only when asked.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val (activity, page) = openFromSettings(R.id.btn_faq)
        assertTrue(page is FaqFragment)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recipe_package_recipes_list)
        // No wait is needed: all twelve FAQ entries are present as soon as the page opens.
        assertEquals(12, list.adapter!!.itemCount)
        assertEquals("Wie speichere ich ein Rezept?", list.textAt(0, R.id.faq_question_text))
        assertEquals("Was sind Rezeptpakete?", list.textAt(2, R.id.faq_question_text))

        // Position 11 is the last of the twelve entries, the one with the website button.
        list.scrollToPosition(11)
        AppTestSupport.idle()
        list.findViewHolderForAdapterPosition(11)!!.itemView.findViewById<View>(R.id.faq_button).performClick()
        // The button starts an ACTION_VIEW intent, which the shadow records as the next started
        // activity.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.getbring.com", intent.dataString)
    }

    @Test
    fun contactFormRefusesABadEmailAndSendsAValidMessageToTheServer() {
        val server = AppTestSupport.server()
        // Counting messages before the form opens lets the test detect new ones regardless of
        // earlier sends to the same server.
        val before = server.contactMessages().size
        val (activity, page) = openFromSettings(R.id.btn_contact)
        assertTrue(page is FormularFragment)
        val view = page.requireView()
        val email = view.findViewById<EditText>(R.id.formular_email)
        // This address has no @ and is expected to be refused.
        email.setText("anna.example.org")
        view.findViewById<EditText>(R.id.formular_name).setText("Anna Beispiel")
        // Selection 1 is the second subject entry; its text is what the server later receives as
        // the subject.
        view.findViewById<Spinner>(R.id.formular_subject).setSelection(1)
        view.findViewById<EditText>(R.id.formular_message).setText("Die App gefällt mir.")
        view.findViewById<CheckBox>(R.id.formular_privacy).isChecked = true

        view.findViewById<View>(R.id.formular_send).performClick()
        // A condition that never holds makes this wait run its full limit, giving any wrongly sent
        // message time to arrive before the count is checked.
        AppTestSupport.idle(1_000) { false }
        assertEquals(before, server.contactMessages().size)
        // A refused address leaves an error on the email field instead of sending.
        assertNotNull(email.error)

        email.setText("anna@example.org")
        view.findViewById<View>(R.id.formular_send).performClick()
        // Only the email changed; the other fields keep their earlier values and are sent with it.
        AppTestSupport.idle(15_000) { server.contactMessages().size > before }
        val message = server.contactMessages().last()
        assertEquals("anna@example.org", message["actualEmail"].asString)
        assertEquals("Anna Beispiel", message["name"].asString)
        assertEquals("Frage zu einem Rezept", message["subject"].asString)
        assertEquals("Die App gefällt mir.", message["message"].asString)
        // Sending with the corrected address clears the earlier error.
        assertNull(email.error)
        // The confirmation toast is awaited separately, since it can appear after the server
        // stored the message.
        AppTestSupport.idle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.formular_sent) }
        assertEquals(activity.getString(R.string.formular_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ratingYesOpensTheStoreNoTheContactFormAndShareSendsTheStoreLink() {
        val (activity, _) = openFromSettings(R.id.btn_rating)
        // The rating button opens a dialog; its positive button starts a market URI built from
        // this app's package name.
        AppTestSupport.latestAppDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)

        // The rating button is clicked again to get a dialog for the negative choice, which shows
        // the contact form in the frame layout.
        activity.findViewById<View>(R.id.btn_rating).performClick()
        AppTestSupport.idle()
        AppTestSupport.latestAppDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppTestSupport.idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout) is FormularFragment)

        @Suppress("DEPRECATION")
        activity.onBackPressed()
        // Going back returns to the settings page, so its share button can be found in the
        // activity.
        AppTestSupport.idle()
        activity.findViewById<View>(R.id.btn_share).performClick()
        // Share wraps the send intent in a chooser; the inner intent is read from EXTRA_INTENT and
        // carries the store link as text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("http://play.google.com/store/apps/details?id=${activity.packageName}", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun imprintLoadsItsPage() {
        val (_, page) = openFromSettings(R.id.btn_imprint)
        assertTrue(page is InformationPageFragment)
        val web = page.requireView().findViewById<WebView>(R.id.imprint_webview)
        // The WebView's shadow records the last URL passed for loading, so the page never has to
        // load.
        assertEquals("https://www.recipe-site.example/impressum", shadowOf(web).lastLoadedUrl)
    }
}
