/*
 * Turns one Article into the opening blocks of its screen by adding presentations to the
 * BlockCollector it was built with. A headline and an author line can be added for any article.
 * The page and article types then pick one of two branches that never both run: non-recipe content
 * gets a series control from ArticleViewModel, an introduction and an optional affiliate
 * disclaimer, while recipe articles get only the print issue hint.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.AuthorLine
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Interline
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.BlockCollector
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.AffiliateDisclaimerPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.AuthorLinePresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.InterlinePresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.TextPresenter
import com.cyrolio.leckertagesrezepte.util.Text
import com.cyrolio.next.client.Article
import com.cyrolio.utils.Option
import com.cyrolio.utils.sequence

internal class ArticleContentChunk(
    private val collector: BlockCollector,
    private val model: ArticleViewModel
) : (Article) -> Unit {
    override fun invoke(content: Article) {

        // Null metadata or a null type becomes an empty string, so missing metadata never equals
        // "article" or "recipe" and goes to the non-recipe branch.
        val pageType = content
            .pageMeta?.pageType?.trim().orEmpty()

        val articleType = content
            .pageMeta?.articleType?.trim().orEmpty()

        val headline = content
            .body?.headline?.trim().orEmpty()

        // Taken once per call, so every block from this article shares one prefix, such as
        // "<id>.headline" and "<id>.author-line", and differs only by suffix.
        val blockId = collector.newId()

        if (headline.isNotEmpty()) {
            collector.add(
                presentation = InterlinePresenter.present(
                    Interline(Interline.HEADLINE, headline, ""),
                    "$blockId.headline"
                )
            )
        }

        content
            .body?.author?.let { author ->

                val imageId = author.imageId?.trim().orEmpty()
                val url = author.url?.trim().orEmpty()

                var titleLong = author.titleLong?.trim().orEmpty()
                val jobTitle = author.jobTitle?.trim().orEmpty()

                // Joins the two titles with a comma: "Editor" and "Cook" give "Editor, Cook", an
                // empty title with "Cook" gives "Cook", and two empty values give "", which adds
                // no author line.
                titleLong =
                    when {
                        titleLong.isNotEmpty() && jobTitle.isNotEmpty() -> "$titleLong, $jobTitle"
                        titleLong.isEmpty() -> if (jobTitle.isNotEmpty()) jobTitle else ""
                        else -> titleLong
                    }

                // imageId and url may be empty here; only the combined title decides whether the
                // line is added.
                if (titleLong.isNotEmpty()) {
                    collector.add(
                        presentation = AuthorLinePresenter.present(
                            AuthorLine(titleLong, imageId, url),
                            "$blockId.author-line"
                        )
                    )
                }
            }

        // This is the exact negation of the recipe check below, so exactly one of the two branches
        // runs.
        if (pageType != "article" || articleType != "recipe") {


            val introduction = content
                .body?.introductionText?.trim().orEmpty()

            // A missing metaData or a missing flag counts as false.
            val showAffiliateDisclaimer = content
                .metaData?.showAffiliateDisclaimer ?: false

            // Called for every non-recipe article and before the introduction is added, whether or
            // not there is an introduction.
            model
                .addSeriesControl(content, collector = collector)

            if  (introduction.isNotEmpty()) {
                // The introduction goes into Text.html as it is, with no escaping, unlike brand
                // and issue below.
                collector.add(
                    presentation = TextPresenter.present(
                        Text.html(introduction),
                        "$blockId.introduction"
                    )
                )
            }

            if (showAffiliateDisclaimer) {
                collector.add(
                    presentation = AffiliateDisclaimerPresenter.present(
                        Unit,
                        "$blockId.affiliate-disclaimer"
                    )
                )
            }
        }

        // recipe articles show the print issue they appeared in, but only if brand, issue and year are all present
        if (pageType == "article" && articleType == "recipe") {

            // A missing printUsage adds nothing. Brand and issue are trimmed, dropped when empty,
            // then HTML-escaped, because PrintIssueHint puts them into markup unchanged; the year
            // is passed as given.
            content
                .metaData?.printUsage
                ?.let {
                    Triple(
                        Option(it.brand)
                            .map(BrandTrim)
                            .filter(BrandNotEmpty)
                            .map(BrandEscape),
                        Option(it.issue)
                            .map(IssueTrim)
                            .filter(IssueNotEmpty)
                            .map(IssueEscape),
                        Option(it.year)
                    )
                        .sequence()
                        .forEach(PrintIssueHint(collector, blockId))
                }
        }
    }
}
