/*
 * An action bound to one content id; when run, it asks the runtime environment to show that
 * article.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.domain.ContentId
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

internal class ShowArticleAction(private val datum: ContentId) : (Presenter.RunTimeEnvironment) -> Unit {

    override operator fun invoke(env: Presenter.RunTimeEnvironment) = env.showArticle(datum)
}
