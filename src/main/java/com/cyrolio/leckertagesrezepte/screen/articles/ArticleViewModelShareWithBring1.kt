/*
 * Wraps the share URL extracted from an article in an Option, so later steps receive it as an
 * optional value.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.network.composer.extractShareUrl
import com.cyrolio.next.client.Article
import com.cyrolio.utils.Option

internal object ArticleViewModelShareWithBring1 : (Article) -> Option<String> {
    override fun invoke(it: Article): Option<String> = Option(it.extractShareUrl())
}
