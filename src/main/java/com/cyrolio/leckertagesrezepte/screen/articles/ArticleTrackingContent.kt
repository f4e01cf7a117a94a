/*
 * Builds the tracking content record for an article from its page metadata, body headline and
 * metadata flags. Every missing value is replaced with an empty string or false, so the record
 * holds no nulls.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.network.composer.extractAssetId
import com.cyrolio.next.client.Article

internal object ArticleTrackingContent: (Article) -> ArticleViewModel.TrackingInfo.Content {

    override fun invoke(article: Article): ArticleViewModel.TrackingInfo.Content {
        val url: String? = article.pageMeta?.url
        val assetId: String = article.extractAssetId()?.value ?: ""
        // The node id is parsed from the URL by ArticleViewModel.extractNodeId; with no URL it is
        // empty.
        val nodeId: String = url?.run(ArticleViewModel.Companion::extractNodeId) ?: ""
        val purr: String = url ?: ""
        val title: String = article.body?.headline ?: ""
        // The match ignores case, so "Article" and "ARTICLE" both count; a null page type becomes
        // "" and gives false.
        val articlePage: Boolean = article.pageMeta?.pageType.orEmpty().equals(
            /* other = */ "article",
            /* ignoreCase = */ true,
        )
        val cocoContent: Boolean = article.metaData?.cocoContent ?: false
        val showAffiliateNotice: Boolean = article.metaData?.showAffiliateDisclaimer ?: false

        return ArticleViewModel.TrackingInfo.Content(
            assetId = assetId,
            nodeId = nodeId,
            pagePath = purr,
            contentTitle = title,
            isArticle = articlePage,
            isCoCoContent = cocoContent,
            hasAffiliateLinks = showAffiliateNotice,
        )
    }
}
