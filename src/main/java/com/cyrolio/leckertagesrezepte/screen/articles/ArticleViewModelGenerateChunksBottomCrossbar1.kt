/*
 * Reads an article's bottom crossbar items from its metadata, giving null when that metadata is
 * absent.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.next.client.Article
import com.cyrolio.next.client.NativeCrossbarItem

private object ArticleViewModelGenerateChunksBottomCrossbar1 : (Article) -> List<NativeCrossbarItem>? {
    override fun invoke(it: Article): List<NativeCrossbarItem>? = it.metaData?.nativeCrossbarBottom
}
