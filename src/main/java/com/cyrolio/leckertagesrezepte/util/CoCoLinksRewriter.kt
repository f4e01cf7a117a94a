/*
 * Rewrites an HTML fragment so that each sponsored link opening in a new window gets a
 * "coco-shopping-bag" element as its first child. It returns the body's HTML, or the input
 * unchanged if parsing or rewriting throws.
 */
package com.cyrolio.leckertagesrezepte.util

import com.cyrolio.leckertagesrezepte.R

import org.jsoup.Jsoup

object CoCoLinksRewriter {

    private val shoppingBagUrl by lazy {
        "cyrolio.resource:${R.drawable.shopping_bag_icon}"
    }

    fun rewrite(html : String) : String {
        try {
            val body = Jsoup.parseBodyFragment(html).body()

            val links = body.getElementsByTag("a")
            for (link in links.iterator()) {
                val href = link.attribute("href")?.value?.trim() ?: ""
                val target = link.attribute("target")?.value ?: "_self"
                val rel = link.attribute("rel")?.value ?: ""

                // Matching is exact: an empty href, a missing target (taken as "_self"), or a rel
                // with extra tokens such as "sponsored nofollow" leaves the link untouched.
                if (href.isNotEmpty() && target == "_blank" && rel == "sponsored") {
                    link.prependElement("coco-shopping-bag")
                }
            }

            return body.html()
        } catch (e : Exception) {
            // markup that cannot be rewritten is returned unchanged
        }

        return html
    }

}
