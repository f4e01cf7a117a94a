/*
 * Swaps the presenter's content for the URL of the chosen page: page 1 or lower loads the bare
 * URL, while page 3 loads "url?page=3".
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

internal class PageOnClickHandler(
    private val url: String
) : (Int, Presenter.RunTimeEnvironment) -> Unit {
    override fun invoke(page: Int, environment: Presenter.RunTimeEnvironment) {
        environment.replaceContent(
            if (page > 1) {
                "$url?page=$page"
            } else {
                url
            }
        )
    }
}
