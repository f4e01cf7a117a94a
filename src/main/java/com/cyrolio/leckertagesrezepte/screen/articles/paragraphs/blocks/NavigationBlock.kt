/*
 * Builds a page's navigation presentations: a tab strip with a home tab followed by every
 * top-level menu entry, plus a tag-cloud submenu when the current URL's entry has children. The
 * selected tab comes from the entry's topmost ancestor. Each tab callback replaces the content
 * with its URL. An empty top-level menu produces no presentations at all.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.TabStrip
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.TagCloud
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.NavigationMenuPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.TabStripPresenter
import com.google.common.collect.ImmutableList

class NavigationBlock(
    private val mRootId : String,
    private val mMenu: NavigationMenu,
    private val mUrl: String) : Block {

  override fun presentations(): Sequence<Presentation<*>> {
    return if (mMenu.topLevel.isEmpty()) {
      sequenceOf()
    } else {
      mMenu[mUrl]
          .let { entry ->
            val index = entry?.root?.index?.inc() ?: 0
            val tabs = TabStrip(ImmutableList.builder<TabStrip.Element>()
                .add(TabStrip.HomeElement(makeCallback("/")))
                .addAll(mMenu.topLevel.asSequence()
                    .map { TabStrip.SimpleElement(it.text, makeCallback(it.url)) }
                    .toList())
                .build(),
                index)
            sequenceOf(TabStripPresenter.present(tabs, "$mRootId.tab-strip"))
                .plus(entry?.children?.let { children ->
                  if (children.isEmpty()) {
                    sequenceOf()
                  } else {
                    val menu = ImmutableList.copyOf(children.asSequence()
                        .map { TagCloud.Item(it.text, it.url) }
                        .toList())
                    sequenceOf(NavigationMenuPresenter.present(TagCloud(menu), "$mRootId.submenu"))
                  }
                } ?: sequenceOf())
          }
    }
  }

  /**
   * Navigation is deferred until the returned lambda runs with a runtime environment.
   */
  private fun makeCallback(url: String): (Presenter.RunTimeEnvironment) -> Unit {
    return { env ->
      env.replaceContent(url)
    }
  }
}

/**
 * Follows parent links up to the topmost ancestor; an entry with no parent is its own root.
 */
private val NavigationMenu.Entry.root: NavigationMenu.Entry
  get() {
    var e = this
    while (null != e.parent) {
      e = e.parent!!
    }
    return e
  }
