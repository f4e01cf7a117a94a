/*
 * Builds an immutable tree of Entry nodes from a list of Header.MenuItem records, plus a lookup
 * from URL to entry. parse creates the tree top-down through constructor callbacks: each Entry
 * builds its own children once its depth and path are set. It then walks every top-level subtree
 * in post-order to fill the URL map. Null or empty input returns one shared empty menu.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.next.client.Header
import com.cyrolio.utils.Chain
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap

class NavigationMenu private constructor(
        val topLevel:ImmutableList<Entry>,
        private val mUrlIndex:ImmutableMap<String,Entry>
) {


    class Entry(
            val parent: Entry?,
            val text:String,
            val url: String,
            val index:Int,
            childrenCtor:(Entry?)->ImmutableList<Entry>
    ) {

        /**
         * Fields initialize in declaration order, so depth and path must stay above children.
         * Child constructors run inside childrenCtor(this) and read parent.depth and parent.path,
         * which would still be 0 and null if these were moved below.
         */
        val depth: Int = if (null == parent) 0 else parent.depth + 1

        val path: Chain<Entry> = if (null == parent) Chain(this) else Chain.push(parent.path, this)

        val children:ImmutableList<Entry> = childrenCtor(this)

        /**
         * Folds over the children first, left to right, then this node: for A with children B and
         * C the calls are fn(B), fn(C), fn(A), each getting the previous result.
         */
        internal fun <S> postOrder(state:S, fn:(S, Entry)->S):S {
            val w = children.asSequence().fold(state) { s, c -> c.postOrder(s, fn) }
            return fn(w, this)
        }
    }


    operator fun get(url:String):Entry? {  return mUrlIndex[url] }


    companion object {

        private val sEmpty by lazy { NavigationMenu(ImmutableList.of(), ImmutableMap.of() ) }

        val empty: NavigationMenu
        get() = sEmpty


        /**
         * putIfAbsent keeps the first entry visited for a URL, and entries with an empty URL are
         * never indexed.
         */
        private fun harvestUrls(mm:MutableMap<String,Entry>, p:Entry):MutableMap<String,Entry> {
            if (p.url.isNotEmpty()) mm.putIfAbsent(p.url, p)
            return mm
        }


        private val noChildren: (Entry?)->ImmutableList<Entry> = { _ -> ImmutableList.of<Entry>() }

        /**
         * Returns a deferred builder so children can be created with a parent still under
         * construction. index counts only the items kept after blank names, and APPS at top level,
         * are dropped, so skipped items leave no gaps.
         */
        private fun makeChildren(list: List<Header.MenuItem>?, topLevel:Boolean): (Entry?) -> ImmutableList<Entry> {
            if (list.isNullOrEmpty()) return noChildren
            return { p ->
                ImmutableList.copyOf(
                        list.asSequence()
                                .filterNot { it.name.isNullOrBlank() }
                                .filterNot { topLevel && "APPS".equals(it.name, ignoreCase = true) }
                                .mapIndexed { branchIndex, item ->
                                    val childCtor = if (null != item.children) makeChildren(item.children, false) else noChildren
                                    // A missing URL becomes an empty string, which keeps the entry
                                    // out of the URL index.
                                    Entry(p, item.name!!, item.url ?: "", branchIndex, childCtor)
                                }
                                .toList())
            }
        }


        fun parse(menu:List<Header.MenuItem>?):NavigationMenu {
            menu ?: return sEmpty
            if (menu.isEmpty()) return sEmpty
            val top = ImmutableList.copyOf(makeChildren(menu, true)(null))
            // Post-order means a descendant sharing its ancestor's URL wins: with A at /a holding
            // child B at /a, B is stored first and A is skipped. Between separate top-level
            // entries, the earlier one wins.
            val urlMap = top.asSequence()
                    .filter { e -> e.postOrder(false) { s, x -> s || x.url.isNotEmpty() } }
                    .fold(mutableMapOf<String,Entry>()) {mm, c -> c.postOrder(mm, Companion::harvestUrls) }
                    .let { ImmutableMap.copyOf(it) }

            return NavigationMenu(top, urlMap)
        }
    }
}
