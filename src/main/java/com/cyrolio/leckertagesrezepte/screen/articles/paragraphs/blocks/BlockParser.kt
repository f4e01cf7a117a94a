/*
 * Turns article paragraphs into display blocks by acting as a fold over Paragraph with Unit state:
 * the fold calls one handler per paragraph kind, and every handler here only forwards a fixed tag
 * name to addUnknown, which does nothing. Subclasses override the handlers for the kinds they
 * support and use the protected helpers, all of which forward to the BlockCollector given at
 * construction, to append blocks or presentations and to draw fresh ids.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.next.client.AdditionalLink
import com.cyrolio.next.client.AffiliateLinkParagraph
import com.cyrolio.next.client.AuthorBoxParagraph
import com.cyrolio.next.client.ChildTagsTeaserGroupParagraph
import com.cyrolio.next.client.ContentBoxParagraph
import com.cyrolio.next.client.EmbedParagraph
import com.cyrolio.next.client.FaqParagraph
import com.cyrolio.next.client.FileDownloadParagraph
import com.cyrolio.next.client.HorizontalLineParagraph
import com.cyrolio.next.client.HotOrNotParagraph
import com.cyrolio.next.client.IframeParagraph
import com.cyrolio.next.client.ImageParagraph
import com.cyrolio.next.client.InterlineParagraph
import com.cyrolio.next.client.LexiconParagraph
import com.cyrolio.next.client.ListOfSourcesParagraph
import com.cyrolio.next.client.NewsletterTeaserParagraph
import com.cyrolio.next.client.PageableTeaserGroupParagraph
import com.cyrolio.next.client.Paragraph
import com.cyrolio.next.client.PollParagraph
import com.cyrolio.next.client.ProductAutoComparisonParagraph
import com.cyrolio.next.client.ProductGroupParagraph
import com.cyrolio.next.client.QuizParagraph
import com.cyrolio.next.client.QuoteParagraph
import com.cyrolio.next.client.RecipeParagraph
import com.cyrolio.next.client.RelatedTagsParagraph
import com.cyrolio.next.client.SliderParagraph
import com.cyrolio.next.client.TableOfContentsParagraph
import com.cyrolio.next.client.TableParagraph
import com.cyrolio.next.client.Teaser
import com.cyrolio.next.client.TeaserGroupParagraph
import com.cyrolio.next.client.VideoParagraph
import com.cyrolio.next.client.WebFormParagraph

/**
 * Open so subclasses can replace individual handlers; any handler left alone keeps the no-op
 * fallback, so an unsupported paragraph kind produces no output rather than an error.
 */
open class BlockParser(private val mCollector: BlockCollector) : Paragraph.Fold<Unit> {

    /**
     * Read through from the collector on each access instead of being copied into this parser.
     */
    protected val environment : Block.Environment
        get() = mCollector.environment

    /**
     * Delegates to the collector; use it for the ids passed to the id-taking add overload.
     */
    protected fun newId() = mCollector.newId()

    protected fun add(block: Block) { mCollector.add(block) }

    protected fun add(presentation: Presentation<*>) { mCollector.add(presentation) }

    /**
     * Runs the presenter here under a caller-chosen id and hands only the finished Presentation to
     * the collector.
     */
    protected fun <T> add(id: String, target: T, presenter: Presenter<T>) {
        mCollector.add(presenter.present(target, id))
    }

    /**
     * Leaves both the id and the call to present to the collector.
     */
    protected fun <T> add(target: T, presenter: Presenter<T>) {
        mCollector.add(target, presenter)
    }

    /**
     * Each handler from here on ignores its paragraph and reports only a fixed tag; the fold
     * expects a Unit result, which addUnknown returns.
     */
    override fun onImage(state: Unit, para: ImageParagraph) = addUnknown("Image")

    override fun onRecipe(state: Unit, para: RecipeParagraph) = addUnknown("Recipe")

    /**
     * Text arrives as a plain String rather than a paragraph object, but falls back the same way.
     */
    override fun onText(state: Unit, para: String) = addUnknown("Text")

    override fun onTeaser(state: Unit, para: Teaser) = addUnknown("Teaser")

    override fun onTeaserGroup(state: Unit, para: TeaserGroupParagraph) = addUnknown("TeaserGroup")

    override fun onChildTagsTeaserGroup(state: Unit, para: ChildTagsTeaserGroupParagraph) =
        addUnknown("ChildTagsTeaserGroup")

    override fun onQuote(state: Unit, para: QuoteParagraph) = addUnknown("Quote")

    override fun onPageableTeaserGroup(state: Unit, para: PageableTeaserGroupParagraph) =
        addUnknown("PageableTeaserGroup")

    override fun onContentBox(state: Unit, para: ContentBoxParagraph) = addUnknown("ContentBox")

    override fun onHorizontalLine(state: Unit, para: HorizontalLineParagraph) =
        addUnknown("HorizontalLine")

    override fun onVideo(state: Unit, para: VideoParagraph) = addUnknown("Video")

    override fun onInterline(state: Unit, para: InterlineParagraph) = addUnknown("Interline")

    override fun onAuthorBox(state: Unit, para: AuthorBoxParagraph) = addUnknown("AuthorBox")

    override fun onRelatedTags(state: Unit, para: RelatedTagsParagraph) =
        addUnknown("RelatedTags")

    override fun onEmbed(state: Unit, para: EmbedParagraph) = addUnknown("Embed")

    override fun onIframe(state: Unit, para: IframeParagraph) = addUnknown("Iframe")

    override fun onWebForm(state: Unit, para: WebFormParagraph) = addUnknown("WebForm")

    override fun onQuiz(state: Unit, para: QuizParagraph) = addUnknown("Quiz")

    override fun onSlider(state: Unit, para: SliderParagraph) = addUnknown("Slider")

    /**
     * Unlike the other handlers, the tag here is the one supplied by the fold, passed on
     * unchanged.
     */
    override fun onUnknown(state: Unit, tag: String) = addUnknown(tag)

    override fun onTableOfContents(state: Unit, para: TableOfContentsParagraph) =
        addUnknown("TableOfContents")

    override fun onAffiliateLink(state: Unit, para: AffiliateLinkParagraph) =
        addUnknown("AffiliateLink")

    override fun onHotOrNot(state: Unit, para: HotOrNotParagraph) = addUnknown("HotOrNot")

    override fun onProductGroup(state: Unit, para: ProductGroupParagraph) =
        addUnknown("ProductGroup")

    /**
     * This tag and the newsletter teaser tag start with a lower-case letter, unlike the rest, so
     * an addUnknown override that matches on tag strings must use them exactly as written.
     */
    override fun onProductAutoComparison(state: Unit, para: ProductAutoComparisonParagraph) =
        addUnknown("productAutoComparison")

    override fun onAdditionalLinks(state: Unit, para: List<AdditionalLink>) =
        addUnknown("AdditionalLinks")

    override fun onListOfSources(state: Unit, para: ListOfSourcesParagraph) =
        addUnknown("ListOfSources")

    override fun onTable(state: Unit, para: TableParagraph) = addUnknown("Table")

    override fun onPoll(state: Unit, para: PollParagraph) = addUnknown("Poll")

    override fun onFileDownload(state: Unit, para: FileDownloadParagraph) =
        addUnknown("FileDownload")

    override fun onLexicon(state: Unit, para: LexiconParagraph) = addUnknown("Lexicon")

    override fun onFaq(state: Unit, para: FaqParagraph) = addUnknown("Faq")

    override fun onNewsletterTeaser(state: Unit, para: NewsletterTeaserParagraph) = addUnknown("newsletterTeaser")

    // Paragraph types not handled by a subclass end up here; ignored by default.
    protected open fun addUnknown(tag: String) {}

}
