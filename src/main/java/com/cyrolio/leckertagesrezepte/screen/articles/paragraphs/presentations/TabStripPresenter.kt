/*
 * Binds a tab strip whose root view is a TabLayout. Each bind removes all tabs, adds one tab per
 * element in order, selects the preset index and only then attaches a selection listener. That
 * listener runs the chosen element's click action with the environment. onUnbind removes the same
 * listener and the tabs before calling the base implementation.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationTabStripBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.TabStrip
import com.google.android.material.tabs.TabLayout

class TabStripPresenter private constructor(private val binding: PresentationTabStripBinding) : Presenter.ViewHolder<TabStrip>(binding.root) {
    /**
     * The exact listener instance is kept here so onUnbind can remove it.
     */
    private var mListener: TabLayout.OnTabSelectedListener? = null

    override fun onUnbind(environment: Presenter.RunTimeEnvironment) {
        mListener?.let { binding.root.removeOnTabSelectedListener(it) }
        mListener = null
        binding.root.removeAllTabs()
        super.onUnbind(environment)
    }

    override fun onBind(datum: TabStrip, environment: Presenter.RunTimeEnvironment) {
        // Removing the old tabs first prevents a rebind from appending a second set.
        binding.root.removeAllTabs()

        datum.elements.map {
            binding.root.newTab().apply {
                text = textOf(it)
            }
        }.forEach {
            binding.root.addTab(it)
        }

        // The selection happens before the listener is attached, so the preset tab does not
        // trigger its element's onClick.
        binding.root.selectTab(binding.root.getTabAt(datum.selected))

        mListener = makeOnTabSelectedListener(datum.elements, environment)
        binding.root.addOnTabSelectedListener(mListener!!)
    }

    private fun makeOnTabSelectedListener(choices: List<TabStrip.Element>, environment: Presenter.RunTimeEnvironment) = object : TabLayout.OnTabSelectedListener {
        // Reselecting the current tab or leaving a tab does nothing; only a newly selected tab
        // acts.
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabSelected(tab: TabLayout.Tab) {
            // The tab position indexes choices directly, which works because tabs were added in
            // the same order as the elements.
            choices[tab.position].onClick.invoke(environment)
        }
    }

    /**
     * The home element uses a localized string resource, while simple elements supply their own
     * text.
     */
    private fun textOf(element: TabStrip.Element) = when (element) {
        is TabStrip.HomeElement -> itemView.context.getString(R.string.article_home_tab)
        is TabStrip.SimpleElement -> element.text
    }

    companion object : Presenter<TabStrip>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = TabStripPresenter(PresentationTabStripBinding.inflate(LayoutInflater.from(container.context), container, false))
    }
}
