package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.advertising.ixvalor.AdArea
import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.advertising.pur.EmbedPermissions
import com.cyrolio.leckertagesrezepte.domain.ContentId
import com.cyrolio.leckertagesrezepte.domain.SearchRequest
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker
import com.google.common.collect.ImmutableList
import java.util.concurrent.atomic.AtomicReference

/**
 * A [Presenter] object can provide views to show a particular datum.
 *
 * @param Datum The type of datum to be presented.
 */
abstract class Presenter<Datum> {
    /* The view type is assigned on first use by registering this presenter in the global registry. */
    val viewType by lazy { register(this) }

    /**
     * Creates a new view holder for this datum.
     */
    abstract fun newViewHolder(container: ViewGroup): ViewHolderBase

    /**
     * Binds a view holder of this type to data.
     */
    sealed class ViewHolderBase(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Binds this view holder to the given presentation.
         */
        abstract fun onBindInternal(presentation: Presentation<*>, environment: RunTimeEnvironment)

        /**
         * Called when the view holder is unbound.
         */
        open fun onUnbind(environment: RunTimeEnvironment) {
        }

        /**
         * Called when the view becomes visible in the window.
         */
        open fun onViewAttachedToWindow() {
        }

        /**
         * Called when the view is detached from the window.
         */
        open fun onViewDetachedFromWindow() {
        }
    }

    /**
     * A view holder that binds the datum of a presentation.
     *
     * @param Datum The type of datum that this view holder presents.
     */
    abstract class ViewHolder<in Datum : Any>(view: View) : ViewHolderBase(view) {
        /**
         * Binds the view to the given datum.
         */
        final override fun onBindInternal(presentation: Presentation<*>, environment: RunTimeEnvironment) {
            // Datum is erased, so this cast checks nothing; a datum of the wrong type only fails
            // later, with a ClassCastException once the subclass's onBind receives it.
            @Suppress("UNCHECKED_CAST")
            onBind(presentation.datum as Datum, environment)
        }

        /**
         * Binds this view holder to the given datum.
         */
        abstract fun onBind(datum: Datum, environment: RunTimeEnvironment)
    }

    /**
     * Present the given piece of data.
     */
    fun present(datum: Datum, identifier: Any): Presentation<Datum> {
        // The presentation keeps this presenter, so its view type can be found from the
        // presentation alone.
        return Presentation(identifier, datum, this)
    }

    /**
     * The run-time environment for this article.
     */
    interface RunTimeEnvironment {
        /**
         * Gets the main activity, for more advanced use cases.
         */
        val activity: MainActivity

        /**
         * Gets the tracker object.
         */
        val tracker: LeckerTracker

        val screenWidth: Int

        /**
         * Disables embeds for the given vendor.
         */
        fun disableEmbeds(vendor: EmbedPermissions.Vendor)

        /**
         * Submits a search request.
         */
        fun submitSearch(request: SearchRequest)

        /**
         * Enables embeds for the given vendor.
         */
        fun enableEmbeds(vendor: EmbedPermissions.Vendor)

        /**
         * Downloads an asset.
         *
         * @param id Asset ID.
         * @param filename Suggested filename.
         */
        fun downloadAsset(id: String, filename: String)

        /**
         * Sets content.
         */
        fun replaceContent(cid: ContentId)

        /**
         * Fills an ad area.
         */
        fun fillAdArea(area: AdArea, slot: Iterable<AdSlotKey>)

        /**
         * Updates the presentations displayed by the adapter.
         */
        fun updateDisplay()

        /**
         * Jumps to a named section of the article.
         */
        fun jumpTo(anchor: String)

        /**
         * Shows a referenced article.
         */
        fun showArticle(reference: ContentId)

        /**
         * Jumps to the N'th match.
         */
        fun jumpToNthMatch(n: Int, test: (Presentation<*>) -> Boolean)

        /**
         * Replaces content by URL.
         */
        fun replaceContent(url: String)

        /**
         * Shows a referent.
         */
        fun showReferent(url: String)

        /**
         * Shows the search box.
         */
        fun showSearch()

        /**
         * Opens the person count dialog.
         */
        fun showPersonCountDialog(
            currentValue: Int,
            unit: String,
            onSubmit: (value: Int) -> Unit,
        )
    }

    /**
     * View types are handed out in registration order starting at 0 and are never removed, so they
     * hold only for the life of this process.
     */
    companion object {
        /**
         * A list of presenters indexed by view type.
         */
        private val registry = AtomicReference<List<Presenter<*>>>(ImmutableList.of())

        /**
         * Gets a [Presenter] that creates a particular view type.
         */
        fun forViewType(vt: Int): Presenter<*> {
            // Throws IndexOutOfBoundsException for a view type no presenter has registered yet.
            return registry.get()[vt]
        }

        /**
         * Register a presenter for a particular view type.
         */
        private fun register(p: Presenter<*>): Int {
            var result: ImmutableList<Presenter<*>>
            // Copy-on-write with compare-and-set: if another thread registers in between, the swap
            // fails and the copy is rebuilt from the newer list, so no registration is lost and no
            // two presenters share an index.
            do {
                val old = registry.get()
                // Each attempt copies the whole list, but this runs once per presenter because
                // viewType is lazy.
                result = ImmutableList.builder<Presenter<*>>().addAll(old).add(p).build()
            } while (!registry.compareAndSet(old, result))
            // The index comes from the list that won the swap, e.g. the third presenter registered
            // gets 3 - 1 = 2, matching forViewType(2).
            return result.size - 1
        }
    }
}
