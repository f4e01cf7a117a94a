/*
 * Converts a stream of article paragraphs from the content client into display blocks. Each
 * paragraph is visited once through its fold, which dispatches to the matching on… callback. Each
 * callback trims and checks its paragraph's fields, adds nothing when a required field is missing,
 * and otherwise makes one or more add calls, either as model and presenter pairs or as standalone
 * Block objects. Many of these are framed by horizontal lines or headed by an interline.
 * TeaserMode switches how single teasers and teaser groups are laid out. Product paragraphs pass
 * through foldProductList, which builds a reversed Chain of ProductItem that callers reverse
 * before use, and the companion's teaser, image, video and referrer parsers are also reachable
 * from outside the class.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.advertising.pur.EmbedPermissions
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.domain.ContentId
import com.cyrolio.leckertagesrezepte.domain.RecipeDesignator
import com.cyrolio.leckertagesrezepte.network.composer.extractAssetId
import com.cyrolio.leckertagesrezepte.network.composer.toRecipeSummaryOrNull
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.AffiliateLink
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.ContentBox
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.DealGroup
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.EmbedPlaceholder
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.EnumerationItem
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.FileDownload
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.GeneralPoll
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.HorizontalLine
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.HotOrNotPoll
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.HtmlBox
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Image
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Interline
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.InternalLink
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Letter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.LexiconStrip
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.OtherPartner
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.ProductComparison
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.ProductGroup
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Quote
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Table
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.TagCloud
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.TeaserGroup
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Video
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product as ParagraphProduct
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.AdditionalLinkPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.AffiliateLinkPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.AffiliateMarkerPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.BigTeaserPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.ChildTagsPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.ContentBoxPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.CreditLinePresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.EnumerationItemPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.FileDownloadPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.HorizontalLinePresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.HtmlBoxPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.ImagePresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.InterlinePresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.LexiconStripPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.NewsletterTeaserPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.OtherPartnerPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.ProductComparisonPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.ProductGroupPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.QuotePresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.SingleProductPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.StandAloneCompactTeaserPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.TablePresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.TagCloudPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.TeaserGroupPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.TeaserPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.TextPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.TextSnippetPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.VideoPresenter
import com.cyrolio.leckertagesrezepte.util.CoCoLinksRewriter
import com.cyrolio.leckertagesrezepte.util.FileSize
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.Money
import com.cyrolio.leckertagesrezepte.util.Text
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
import com.cyrolio.next.client.Product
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
import com.cyrolio.utils.Chain
import com.cyrolio.utils.Try
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import java.net.URI
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Every callback gets Unit as its fold state, and its only effect is the sequence of add and
 * interline calls it makes.
 */
class DefaultBlockParser(
    collector: BlockCollector,
    private val teaserMode: TeaserMode
): BlockParser(collector) {

    /**
     * Consumes the sequence once, visiting paragraphs in order so that their blocks are added in
     * article order.
     */
    operator fun invoke(para: Sequence<Paragraph>) {
        for (paragraph in para) {
            paragraph.fold(Unit, this)
        }
    }

    /**
     * Visits a single paragraph; fold picks the on… override that matches the paragraph's concrete
     * type.
     */
    operator fun invoke(para: Paragraph) {
        para.fold(Unit, this)
    }

    /**
     * parseImage yields null when the paragraph has no id, and then nothing is added.
     */
    override fun onImage(state: Unit, para: ImageParagraph) {
        parseImage(para)?.let { add(it, ImagePresenter) }
    }

    /**
     * Keeps only teasers that convert to recipe summaries and have both a non-empty title and
     * image id; the null-safe any check also covers a missing teasers list.
     */
    override fun onChildTagsTeaserGroup(state: Unit, para: ChildTagsTeaserGroupParagraph) {
        val items = para.teasers
            ?.mapNotNull(Companion::parseTeaser)
            ?.filter { it.title.isNotEmpty() && it.imageId.isNotEmpty() }

        if(items?.any() == true)
            add(items, ChildTagsPresenter)
    }

    /**
     * The raw paragraph goes to RecipeBlock unchecked, so all validation for recipes happens
     * there.
     */
    override fun onRecipe(state: Unit, para: RecipeParagraph) =
        add(RecipeBlock(environment, newId(), para))

    override fun onText(state: Unit, para: String) {
        // Links in the HTML are passed through CoCoLinksRewriter before the text is wrapped as
        // HTML.
        val transformed = CoCoLinksRewriter.rewrite(para)
        add(Text.html(transformed), TextPresenter)
    }

    override fun onQuote(state: Unit, para: QuoteParagraph) {
        // A missing or blank quote text drops the paragraph, while a missing author becomes an
        // empty string.
        val quoteText = para.text?.trimToNullIfEmpty() ?: return

        val author = para.author?.trim().orEmpty()
        add(Quote(quoteText, author), QuotePresenter)
    }

    override fun onContentBox(state: Unit, para: ContentBoxParagraph) {
        // The content is the only required field: blank content drops the whole box, even when it
        // has a title or image.
        val text = para.content?.trimToNullIfEmpty()?.let(Text::Html) ?: return
        val title = para.title?.trim().orEmpty()
        // The image is kept only with a non-blank id; its title and credit default to empty, and
        // the null last argument means it has no affiliate link.
        val image = para.image
            ?.let { it.id.trimToNullIfEmpty()?.let { id -> Image(
                id,
                it.title?.trim().orEmpty(),
                it.credit?.trim().orEmpty(),
                null
            ) } }
        // Only the exact value "inYourFace" gives NOISY; null or any other appearance gives
        // DISCRETE.
        val style = when(para.appearance) {
            "inYourFace" -> ContentBox.Style.NOISY
            else -> ContentBox.Style.DISCRETE
        }

        // The null last argument is the asset id, which only author boxes fill in.
        add(ContentBox(title, text, image, style, null), ContentBoxPresenter)
    }

    /**
     * A teaser that does not convert to a recipe summary adds nothing.
     */
    override fun onTeaser(state: Unit, para: Teaser) {
        parseTeaser(para)?.let {
            // In big mode the teaser is a single block; otherwise it is framed by a horizontal
            // line above and below, giving three blocks.
            if (teaserMode.useBigSoloTeasers)
                add(it, BigTeaserPresenter)
            else {
                add(HorizontalLine.default, HorizontalLinePresenter)
                add(it, TeaserPresenter)
                add(HorizontalLine.default, HorizontalLinePresenter)
            }
        }
    }

    /**
     * Teasers that do not convert are dropped one by one, and the group is skipped if none remain.
     */
    override fun onTeaserGroup(state: Unit, para: TeaserGroupParagraph) {
        val items = para.teasers
            ?.mapNotNull(Companion::parseTeaser)

        if(items.isNullOrEmpty())
            return

        val header = para.headline.orEmpty().trim()
        // Collapsing needs more than three teasers and the mode flag, so four teasers with the
        // flag on collapse, while three never do.
        val collapsed = items.size > 3 && teaserMode.collapseLongTeaserGroups

        if (!collapsed) {
            // Elvis binds tighter than &&, so a null group type counts as not half-width, and
            // LARGE needs both the flag and a type ending in "one-half-width".
            val big = teaserMode.allowBigGroupTeasers &&
                    para.teaserGroupType?.endsWith("one-half-width") ?: false

            add(TeaserGroup(
                ImmutableList.copyOf(items),
                header,
                if (big) TeaserGroup.Size.LARGE else TeaserGroup.Size.COMPACT,
                if (para.highlighted == true) TeaserGroup.Style.FILLED else TeaserGroup.Style.BORDERED
            ), TeaserGroupPresenter)
        } else {
            // The collapsed form is a list under an optional level-6 heading; unlike child-tag
            // groups, it does not filter out teasers lacking a title or image.
            if (header.isNotEmpty())
                interline(header)

            add(items, ChildTagsPresenter)
        }
    }

    /**
     * Each teaser becomes its own compact block, with no group header or frame.
     */
    override fun onPageableTeaserGroup(state: Unit, para: PageableTeaserGroupParagraph) {
        para.teasers
            ?.mapNotNull(Companion::parseTeaser)
            ?.forEach { add(it, StandAloneCompactTeaserPresenter) }
    }

    /**
     * A missing line title becomes empty.
     */
    override fun onHorizontalLine(state: Unit, para: HorizontalLineParagraph) =
        add(HorizontalLine(title = para.lineTitle.orEmpty()), HorizontalLinePresenter)

    /**
     * parseVideo yields null without a capiId, and then neither the video nor a credit is added.
     */
    override fun onVideo(state: Unit, para: VideoParagraph) {
        parseVideo(para, environment)?.let {
            add(it, VideoPresenter)
            // The credit line is added only for a non-empty credit and is prefixed with "Video: ".
            if (0 < it.credit.length) {
                add(Text.Plain("Video: " + it.credit), CreditLinePresenter)
            }
        }
    }

    /**
     * Blank text is skipped. The heading is looked up in headingLevels, for example "h2" or "H2"
     * gives level 2, and a missing or unknown heading falls back to HEADLINE.
     */
    override fun onInterline(state: Unit, para: InterlineParagraph) {
        para.text?.trim()?.let {
            if (it.isNotEmpty()) interline(
                it,
                headingLevels[para.heading ?: ""] ?: Interline.HEADLINE,
                para.anchor ?: ""
            )
        }
    }

    /**
     * A tag needs both a non-blank name and a non-blank url. If none remain, nullIfEmpty ends the
     * chain, so neither the title nor the cloud is added, and the !! calls only see values the
     * filter kept.
     */
    override fun onRelatedTags(state: Unit, para: RelatedTagsParagraph) {
        para.tags
            ?.filter { !it.name.isNullOrBlank() && !it.url.isNullOrBlank() }
            ?.nullIfEmpty()
            ?.map { TagCloud.Item(it.name!!, it.url!!) }
            ?.let { ImmutableList.copyOf(it) }
            ?.let {
                // The title heading comes before the cloud and only when it is non-empty.
                val title = para.title.orEmpty()

                if (title.isNotEmpty())
                    interline(title)

                add(TagCloud(it), TagCloudPresenter)
            }
    }

    override fun onIframe(state: Unit, para: IframeParagraph) {
        // Every iframe paragraph becomes an unknown block with this message, and its content is
        // ignored.
        addUnknown("Iframe currently disabled")
    }

    /**
     * A blank form id adds nothing; otherwise the trimmed id goes into the form URL path and the
     * box has a fixed height of 640 dp.
     */
    override fun onWebForm(state: Unit, para: WebFormParagraph) {
        para.jotFormId
            ?.trimToNullIfEmpty()
            ?.let {
                add(
                    HtmlBox(
                        HtmlBox.Url("https://webforms.example/$it"),
                        HtmlBox.Height.FixedDp(640),
                    ),
                    HtmlBoxPresenter
                )
            }
    }

    override fun onQuiz(state: Unit, para: QuizParagraph) {
        para.quizId
            ?.trimToNullIfEmpty()
            ?.let {
                // The trimmed quiz id is passed to the bundled quiz.html asset as the quizId
                // parameter, together with a base URL.
                add(
                    HtmlBox(HtmlBox.Asset(
                        "quiz.html",
                        "https://www.kitchen.example/",
                        ImmutableMap.of("quizId", it)
                    )), HtmlBoxPresenter
                )
            }
    }

    /**
     * take(1) means only the first author is ever considered, and any further authors are ignored.
     */
    override fun onAuthorBox(state: Unit, para: AuthorBoxParagraph) {
        para.authors.orEmpty().asSequence()
            .take(1)
            .mapNotNull { author ->
                val title = ((author.titleLong ?: author.titleShort) ?: "").trim()
                // The long text is used as HTML, the short text as plain text only when there is
                // no long text, and the result is empty when neither exists.
                val body: Text = author.textLong?.let { Text.html(it) }
                    ?: author.textShort?.let { Text.plain(it) }
                    ?: Text.empty

                // An author with an empty body adds nothing, even if it has a title or image.
                when {
                    body.isEmpty -> null

                    else -> ContentBox(
                        title,
                        body,
                        author.imageId?.let {
                            // The author image has an empty caption and the credit defaults to
                            // empty; there is no image when imageId is null.
                            Image(
                                it,
                                "",
                                author.imageCredit ?: "",
                                null
                            )
                        },
                        ContentBox.Style.DISCRETE,
                        author.extractAssetId()
                    )
                }
            }
            .forEach { add(it, ContentBoxPresenter) }
    }

    /**
     * An entry needs non-blank text and an href starting with "#". The "#" is stripped, so
     * "#zutaten" becomes the anchor "zutaten", and a bare "#" leaves an empty anchor that is
     * dropped.
     */
    override fun onTableOfContents(state: Unit, para: TableOfContentsParagraph) {
        val items = para.items
            .orEmpty().asSequence()
            .filter { !it.text.isNullOrBlank() }
            .filter { it.href.orEmpty().startsWith("#") }
            .map { it.text!! to it.href!!.substring(1) }
            .filter { it.second.isNotEmpty() }
            .map { InternalLink(it.first, it.second) }
            .toList()

        // The list is added only with at least one valid entry, and a blank title falls back to
        // "Inhalt".
        if (items.any()) {
            add(TableOfContentBlock(
                environment,
                newId(),
                para.title?.trimToNullIfEmpty() ?: "Inhalt",
                ImmutableList.copyOf(items)
            ))
        }
    }

    override fun onAdditionalLinks(state: Unit, para: List<AdditionalLink>) {
        // The fully qualified name separates the screen model from the imported client
        // AdditionalLink; links need both non-blank text and url.
        val links = para.asSequence()
            .filter { !it.text.isNullOrBlank() }
            .filter { !it.url.isNullOrBlank() }
            .map { com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.AdditionalLink(it.text!!, it.url!!) }
            .toList()

        // The "Mehr zum Thema:" heading appears only when at least one link survived the filters.
        if (links.any()) {
            interline("Mehr zum Thema:")
            links.forEach { add(it, AdditionalLinkPresenter) }
        }
    }

    override fun onListOfSources(state: Unit, para: ListOfSourcesParagraph) {
        // Sources are shown as plain lines under their optional title; blank items are dropped,
        // and a list without items adds nothing.
        val items = para.items.orEmpty().map { it.trim() }.filter { it.isNotEmpty() }
        if (items.isEmpty()) return

        // The title heading is emitted only after the emptiness check, so a titled list with no
        // items leaves no orphan heading.
        para.title?.trimToNullIfEmpty()?.let { interline(it) }
        add(ImmutableList.copyOf(items), TextSnippetPresenter)
    }

    override fun onAffiliateLink(state: Unit, para: AffiliateLinkParagraph) {
        // A null button falls back to "Jetzt shoppen", but an explicitly blank button still drops
        // the link after trimming.
        val label = (para.button ?: "Jetzt shoppen").trim()
        val url = (para.url ?: "").trim()

        // Both the button label and the URL are required; the title may be empty, and a null badge
        // flag counts as false.
        if(label.isEmpty() || url.isEmpty()) return

        val title = (para.title ?: "").trim()

        add(AffiliateLink(title, label, url, para.showAffiliateBadge ?: false), AffiliateLinkPresenter)
    }

    /**
     * Known embed types (exactly "facebook", "instagram", "pinterest" or "twitter") become an
     * EmbedBlock carrying the raw markup and that vendor's placeholder; other types go to the run
     * block.
     */
    override fun onEmbed(state: Unit, para: EmbedParagraph) =
        embedPlaceholders[para.embedType ?: ""]
            ?.let { add(EmbedBlock(environment, newId(), para.raw.orEmpty(), it)) }
            ?: run {
                //This is a fallback
                if (para.embedType == "youtube") {
                    // Takes the text between the first `src="` and the next double quote. For
                    // `<iframe src="X" ...>` this gives X. Without `src="` nothing is added.
                    val extracted = para.raw?.split("src=\"")?.getOrNull(1)?.split("\"")?.get(0) ?: return@run
                    // The extracted address is loaded directly in a box with a 16:9 height.
                    add(
                        HtmlBox(
                            HtmlBox.Url(extracted),
                            HtmlBox.Height.SIXTEEN_BY_NINE
                        ), HtmlBoxPresenter
                    )
                } else {
                    // Any other type, including a null embedType, renders the raw markup as HTML
                    // under the fixed host, and a null raw becomes an empty string.
                    add(
                        HtmlBox(
                            HtmlBox.Html(para.raw ?: "", "www.kitchen.example")
                        ), HtmlBoxPresenter
                    )
                }
            }

    override fun onTable(state: Unit, para: TableParagraph) {
        // It is assigned inside the apply block, which Kotlin allows because apply runs its lambda
        // exactly once.
        val hasHead: Boolean
        val rows = ImmutableList.builder<Table.Row>().apply {
            // Header cells are trimmed, and blank ones become Text.empty rather than being
            // removed, so column positions are kept.
            val head = para.head
                .orEmpty().asSequence()
                .map { it.trim() }
                .map { if (it.isEmpty()) Text.empty else Text.Html(it) }
                .toList().let { ImmutableList.copyOf(it) }
            hasHead = head.any()

            // The header row is the first row, and only when the head has at least one cell.
            if (hasHead) add(Table.Row(head))

            // Body cells are not trimmed; only completely empty content becomes Text.empty, and
            // each inner list becomes one row.
            para.body.orEmpty().asSequence()
                .map { cells ->
                    cells.asSequence()
                        .map { it.content.orEmpty() }
                        .map {
                            if (it.isEmpty()) Text.empty
                            else Text.Html(it)
                        }
                        .toList().let { ImmutableList.copyOf(it) }
                        .let(Table::Row)
                }
                .forEach { add(it) }
        }

        // A table with neither a head nor body rows adds nothing, not even its title.
        rows.build().let { rows ->
            if (rows.any()) {
                para.title.orEmpty().trim().let {
                    // The title is a level-6 heading placed above the table, and hasHead tells the
                    // table that its first row is the header.
                    if (it.isNotEmpty()) interline(it, Interline.Level(6))
                }

                add(Table(rows, hasHead), TablePresenter)
            }
        }
    }

    override fun onHotOrNot(state: Unit, para: HotOrNotParagraph) {
        // Both the referenced asset id and the question are required after trimming.
        val id = para.reference?.assetId.orEmpty().trim()
        val question = para.question.orEmpty().trim()

        if (id.isNotEmpty() && question.isNotEmpty())
            add(HotOrNotBlock(
                environment,
                newId(),
                HotOrNotPoll(id, question)
            ))
    }

    override fun onPoll(state: Unit, para: PollParagraph) {
        // The id is not trimmed and may be empty, and the question may be empty.
        val id = para.reference?.assetId.orEmpty()
        val question = para.question.orEmpty().trim()
        // Answers are trimmed and blank ones removed, so the count below can reveal a dropped
        // answer.
        val answers = para.answers.orEmpty().asSequence()
            .map { it.answer.orEmpty().trim() }
            .filter { it.isNotEmpty() }
            .toList()
            .let { ImmutableList.copyOf(it) }

        // Elvis binds tighter than ==, so the poll is added only when no answer was blank. With
        // three answers and one blank, 2 is not equal to 3 and nothing is added; with a null
        // answers list, 0 equals 0 and a poll with no answers is added.
        if (answers.size == para.answers?.size ?: 0)
            add(GeneralPollBlock(
                environment,
                newId(),
                GeneralPoll(id, question, answers)
            ))
    }

    /**
     * The raw slider paragraph goes to GalleryBlock unchecked.
     */
    override fun onSlider(state: Unit, para: SliderParagraph) =
        add(GalleryBlock(environment, newId(), para))

    override fun onProductAutoComparison(state: Unit, para: ProductAutoComparisonParagraph) {
        // foldProductList pushes items onto a chain, so reverse returns them to the paragraph's
        // order.
        val parsed = foldProductList(para.products.orEmpty()).reverse()
        if(parsed.isNotEmpty()) {

            val comparison = ImmutableList.builder<ProductComparison.Item>().apply {
                // The builder is threaded through the fold as its accumulator, and each step
                // returns the same builder.
                parsed.fold(this) { self, item ->
                    self.add(ProductComparison.Item(
                        item.product,
                        ImmutableList.builder<EnumerationItem>().apply {
                            // Pros come first with the pro icon, then cons with the con icon;
                            // normalize has already removed blank entries and empty lists.
                            item.trailer
                                ?.pros
                                ?.map { pro -> EnumerationItem(
                                    Text.html(pro),
                                    EnumerationItem.Bullet.Resource(R.drawable.ic_procon_pro)
                                ) }
                                ?.let { addAll(it) }

                            item.trailer
                                ?.cons
                                ?.map { con -> EnumerationItem(
                                    Text.html(con),
                                    EnumerationItem.Bullet.Resource(R.drawable.ic_procon_con)
                                ) }
                                ?.let { addAll(it) }

                        }.build(),
                        ImmutableList.copyOf(
                            item.otherPartners?.let { cleanUpOtherPartners(it) }?.map {
                                // Other partners are cleaned first, so entries lacking a name or
                                // url are dropped, and a missing list becomes empty.
                                ProductComparison.OtherPartner(
                                    name = it.text,
                                    url = it.url
                                )
                            } ?: ImmutableList.of()
                        ),
                        item.editorialRating
                    ))

                    self
                }
            }.build()

            // The comparison is framed by horizontal lines, with the affiliate marker placed
            // directly above it; a null showRanking counts as false.
            add(HorizontalLine.default, HorizontalLinePresenter)
            add(Unit, AffiliateMarkerPresenter)
            add(ProductComparison(comparison, para.showRanking == true), ProductComparisonPresenter)
            add(HorizontalLine.default, HorizontalLinePresenter)
        }
    }

    override fun onProductGroup(state: Unit, para: ProductGroupParagraph) {
        // Any type other than "single" or "double", including null and "deals", maps to SLIDER.
        val layout = when (para.productGroupType) {
            "single" -> ProductGroup.Layout.SINGLE
            "double" -> ProductGroup.Layout.DOUBLE
            else -> ProductGroup.Layout.SLIDER
        }

        // The deals type skips foldProductList and its rules. ProductItemsFold keeps only Amazon
        // products with an affiliate URL, an image and a deal end time; layout is not used.
        if (para.productGroupType == "deals") {
            // The paragraph's own fold feeds an ImmutableList builder through ProductItemsFold.
            val items = para.foldProducts(ImmutableList.builder(), ProductItemsFold()).build()

            // An empty deal list adds nothing; the label is trimmed and may be empty.
            if (items.any()) {
                add(
                    DealGroupBlock(
                        newId(),
                        DealGroup(para.label.orEmpty().trim(), items)
                    )
                )
            }
        } else {
            // Amazon and manual products that lack a url or image are dropped here, and unknown
            // product kinds are skipped.
            val parsed = foldProductList(para.products.orEmpty()).reverse()

            if(parsed.isNotEmpty()) {
                // Only the product itself goes into the group; pros, cons, partners and ratings
                // are used only by the single layout below.
                val products = parsed.fold(ImmutableList.builder<ParagraphProduct>()) { self, item ->
                    self.add(item.product)
                }.build()

                // The affiliate marker and the opening line come before either layout, and a
                // closing line comes after both.
                add(HorizontalLine.default, HorizontalLinePresenter)
                add(Unit, AffiliateMarkerPresenter)

                // Because parsed is not empty, size at most 1 means exactly one product, so
                // products[0] exists. A "single" group with two or more products falls through to
                // a ProductGroup with SINGLE layout.
                if (layout == ProductGroup.Layout.SINGLE && products.size <= 1) {
                    add(products[0], SingleProductPresenter)

                    // parsed.head is the first product in paragraph order after the reverse, and
                    // its cleaned partners go under "Weitere Anbieter" only when at least one is
                    // left.
                    parsed.head.otherPartners?.let { partners ->
                        val cleaned = cleanUpOtherPartners(partners)

                        if(cleaned.isNotEmpty()) {
                            interline("Weitere Anbieter")

                            cleaned.forEach { add(it, OtherPartnerPresenter) }
                        }
                    }

                    // normalize turns an empty pros or cons list into null, so the "Vorteile" and
                    // "Nachteile" headings never sit over an empty list.
                    parsed.head.trailer?.let { extra ->
                        if(extra.pros != null) {
                            interline("Vorteile")

                            extra.pros?.forEach {
                                add(
                                    EnumerationItem(
                                        Text.html(it),
                                        EnumerationItem.Bullet.Resource(R.drawable.ic_procon_pro)
                                    ),
                                    EnumerationItemPresenter
                                )
                            }
                        }

                        if(extra.cons != null) {
                            interline("Nachteile")

                            extra.cons?.forEach {
                                add(
                                    EnumerationItem(
                                        Text.html(it),
                                        EnumerationItem.Bullet.Resource(R.drawable.ic_procon_con)
                                    ),
                                    EnumerationItemPresenter
                                )
                            }
                        }
                    }
                } else add(ProductGroup(layout, products), ProductGroupPresenter)

                add(HorizontalLine.default, HorizontalLinePresenter)
            }
        }
    }

    override fun onFileDownload(state: Unit, para: FileDownloadParagraph) {
        // The description, button label, id and original name are all required; a missing one
        // drops the download.
        val description = para.description?.trimToNullIfEmpty()
        val downloadButtonLabel = para.downloadButtonLabel?.trimToNullIfEmpty()
        val id = para.id?.trimToNullIfEmpty()
        val originalName = para.originalName?.trimToNullIfEmpty()
        // The preview image is optional, and a missing one becomes an empty reference.
        val imageReference = para.previewImage?.imageId?.trimToNullIfEmpty().orEmpty()

        // A null or negative file size is clamped to 0, so -5 becomes 0.
        if (null != description &&
            null != downloadButtonLabel &&
            null != id &&
            null != originalName) add(
            FileDownload(
                id,
                originalName,
                Text.html(description),
                downloadButtonLabel,
                FileSize(maxOf(0L, para.fileSize ?: 0L)),
                imageReference
            ),
            FileDownloadPresenter
        )
    }

    override fun onLexicon(state: Unit, para: LexiconParagraph) {
        val url = para.lexiconUrl?.trimToNullIfEmpty()
        // A null or unparseable active character leaves current null, which suppresses the strip.
        val current = para.activeChar?.let { Letter.parse(it) }

        // Only alphabet entries whose value is true count as available, and keys that Letter
        // cannot parse are dropped.
        val available =
            para.alphabet
                ?.asSequence()
                ?.filter { it.value }
                ?.map { it.key }
                ?.mapNotNull(Letter.Companion::parse)
                ?.fold(Letter.Set.empty) { set, e -> set + e }
            ?: Letter.Set.empty

        // A blank headline is skipped; otherwise the headline comes before the strip and the
        // teasers.
        para.headline?.let {
            it.trimToNullIfEmpty()?.let { headline ->
                interline(headline)
            }
        }

        // The strip needs a url, a current letter, a non-empty set and the current letter in that
        // set; without them the headline and teasers are still added.
        if (null != url && null != current && available.isNotEmpty && current in available) {
            add(LexiconStrip(
                available,
                current,
                onClick = LexiconLetterAction(url)
            ), LexiconStripPresenter)
        }

        // Each teaser is added on its own, whether or not the strip was shown.
        para.teasers
            ?.asSequence()?.mapNotNull(Companion::parseTeaser)
            ?.forEach { add(it, TeaserPresenter) }
    }

    override fun onFaq(state: Unit, para: FaqParagraph) {
        // A question is required. The answer prefers non-blank HTML and falls back to non-blank
        // plain text, and an item with neither is dropped.
        val items = para.items.orEmpty()
            .mapNotNull { item ->
                item.question?.trimToNullIfEmpty()?.let { question ->
                    (item.answer?.let {
                        it.html?.trimToNullIfEmpty()?.let(Text::html)
                            ?: it.plain?.trimToNullIfEmpty()?.let(Text::plain)
                    })?.let { answer ->
                        question to answer
                    }
                }
            }

        if (items.any()) {
            // One id is shared by the whole FAQ, and each item's id adds its index, so an id of 7
            // gives "7.0", "7.1" and so on.
            val id = newId()
            // The FAQ title uses the HEADLINE level, not the level-6 default that interline
            // otherwise applies.
            para.title?.trimToNullIfEmpty()?.let { title ->
                interline(title, Interline.HEADLINE)
            }
            items.forEachIndexed { index, (question, answer) ->
                add(
                    CollapsibleParagraphBlock(
                        environment,
                        "$id.$index",
                        question, answer
                    )
                )
            }
        }
    }

    /**
     * The paragraph's content is ignored; only the presence of a newsletter teaser is passed on.
     */
    override fun onNewsletterTeaser(state: Unit, para: NewsletterTeaserParagraph) =
        add(Unit, NewsletterTeaserPresenter)

    /**
     * Headings default to level 6 with no anchor.
     */
    private fun interline(text: String, style: Interline.Style = Interline.Level(6), anchor: String = "") =
        add(Interline(style, text, anchor), InterlinePresenter)

    // Products are pushed onto the chain, so the result is in reverse order.
    private fun foldProductList(products: Iterable<Product>): Chain<ProductItem> {
        // Each handler returns the chain with the product pushed, or the chain unchanged when the
        // product is rejected.
        val fold = object : Product.Fold<Chain<ProductItem>> {
            // Unknown product kinds are skipped.
            override fun onUnknown(state: Chain<ProductItem>, tag: String) = state

            override fun onAmazon(
                state: Chain<ProductItem>,
                product: Product.AmazonProduct
            ) : Chain<ProductItem> {
                // An Amazon product needs a non-blank affiliate url and image url; the title and
                // label default to empty.
                val url = product.affiliateUrl?.trimToNullIfEmpty()
                val title = product.title?.trimToNullIfEmpty().orEmpty()
                val label = product.label?.trimToNullIfEmpty()
                // A missing prime flag is false, and missing price, list price and saving become
                // zero cents.
                val isPrime = product.isEligibleForPrime ?: false
                val price = Money.ofCents(product.lowestNewPrice ?: 0L)
                val listPrice = Money.ofCents(product.listPrice ?: 0L)
                val saving = Money.ofCents(product.saving ?: 0L)
                val image =
                    product.image?.url?.trimToNullIfEmpty()
                        ?.let(ParagraphProduct.Image::Url)

                return if (null != url && null != image) {
                    Chain.push(
                        state,
                        ProductItem(
                            ParagraphProduct(
                                "Amazon",
                                title,
                                image,
                                price, listPrice, saving,
                                isPrime,
                                url,
                                label.orEmpty()
                            ),
                            normalize(product.prosAndCons),
                            product.otherPartners,
                            product.editorialStarRating
                        )
                    )
                } else state
            }

            override fun onManual(state: Chain<ProductItem>, product: Product.ManualProduct) : Chain<ProductItem> {
                // A manual product needs a non-blank url and image id; its strike price becomes
                // the list price.
                val url = product.url?.trimToNullIfEmpty()
                val title = product.title?.trimToNullIfEmpty().orEmpty()
                val roofLine = product.roofLine?.trim().orEmpty()
                val price = Money.ofCents(product.price ?: 0L)
                val listPrice = Money.ofCents(product.strikePrice ?: 0L)
                val image =
                    (product.image?.id?.trimToNullIfEmpty())
                        ?.let {
                            // A sized URL is built only when both dimensions are positive. For
                            // example, 800 by 600 gives a Url, while a missing or zero width keeps
                            // the plain Id.
                            val w = product.image?.width ?: -1
                            val h = product.image?.height ?: -1

                            if (0 < w && 0 < h) {
                                ImageReference(it).width(w).height(h).url().let(ParagraphProduct.Image::Url)
                            } else ParagraphProduct.Image.Id(it)
                        }
                val label = product.label?.trimToNullIfEmpty()

                return if (null != url && null != image) {
                    Chain.push(state,
                        ProductItem(
                            ParagraphProduct(
                                roofLine,
                                title,
                                image,
                                price, listPrice, Money.zero,
                                false,
                                url,
                                label.orEmpty()
                            ),
                            normalize(product.prosAndCons),
                            product.otherPartners,
                            product.editorialStarRating
                        )
                    )
                } else state
            }
        }

        // Chain.empty carries no element type, so it is cast to give the fold its accumulator
        // type.
        @Suppress("UNCHECKED_CAST")
        return products.fold(Chain.empty as Chain<ProductItem>) { chain, product -> product.fold(chain, fold) }
    }

    /**
     * Entries are trimmed and blank ones dropped, and an empty side becomes null. For example,
     * pros [" a ", ""] with cons [] give pros ["a"] and cons null, and both sides empty give null.
     */
    private fun normalize(pc: Product.ProsAndCons?) = when {
        null != pc -> {
            val p = pc.pros?.map { it.trim() }?.filter { it.isNotEmpty() }?.takeIf { it.any() }
            val c = pc.cons?.map { it.trim() }?.filter { it.isNotEmpty() }?.takeIf { it.any() }

            if (null != p || null != c)
                Product.ProsAndCons(pros = p, cons = c)
            else null
        }

        else -> null
    }

    /**
     * A partner is kept only when both its trimmed name and url are non-blank, and the order of
     * the remaining partners is kept.
     */
    private fun cleanUpOtherPartners(otherPartners: List<Product.OtherPartner>) =
        otherPartners.map { partner ->
            partner.partner?.trim()?.takeIf { it.isNotEmpty() }?.let { text ->
                partner.url?.trim()?.takeIf { it.isNotEmpty() }?.let { url ->
                    OtherPartner(text, url)
                }
            }
        }.filterNotNull()

    companion object {
        // The pattern expects seconds with three fractional digits followed by a zone offset,
        // where X also accepts Z.
        internal val dealEndDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")

        // Keys must match embedType exactly, so a capitalised type misses this map and takes the
        // fallback in onEmbed.
        val embedPlaceholders: Map<String, EmbedPlaceholder> = ImmutableMap.of(
            "facebook", EmbedPlaceholder(EmbedPermissions.Vendor.FACEBOOK, "Facebook", R.drawable.embed_facebook),
            "instagram", EmbedPlaceholder(EmbedPermissions.Vendor.INSTAGRAM, "Instagram", R.drawable.embed_instagram),
            "pinterest", EmbedPlaceholder(EmbedPermissions.Vendor.PINTEREST, "Pinterest", R.drawable.embed_pinterest),
            "twitter", EmbedPlaceholder(EmbedPermissions.Vendor.TWITTER, "Twitter", R.drawable.embed_twitter)
        )

        // Builds 12 entries, h1 to h6 and H1 to H6, each mapped to the level with the same number.
        private val headingLevels: Map<String, Interline.Level> =
            (1 .. 6).fold(ImmutableMap.builder<String, Interline.Level>()) { self, e ->
                val level = Interline.Level(e)
                self.put("h$e", level)
                self.put("H$e", level)
                self
            }
                .build()

        // Returns null for an empty collection so that a ?. chain stops there.
        private fun <C : Collection<T>, T> C.nullIfEmpty(): C? =
            if(isEmpty()) null else this

        // Null, empty and whitespace-only strings all become null; anything else is returned
        // trimmed.
        internal fun String?.trimToNullIfEmpty(): String? = this?.trim()?.let {
            if(it.isEmpty()) null else it
        }

        // Only teasers that convert to a recipe summary produce a teaser; a missing image id
        // becomes empty, and a click opens the referenced article.
        fun parseTeaser(dto: Teaser) = dto.toRecipeSummaryOrNull()?.let {
            com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Teaser(
                roofline = it.roofline,
                title = it.title,
                imageId = it.imageId ?: "",
                onClick = showArticleWhenClicked(it as RecipeDesignator)
            )
        }

        // A missing id yields null. The description is trimmed but the credit is not, and the
        // affiliate link is kept only with non-empty button text and url, while its title may be
        // empty.
        fun parseImage(para: ImageParagraph) = para.id?.let { id ->
            Image(
                id,
                (para.description?.plain.orEmpty()).trim(),
                (para.credit.orEmpty()),
                para.affiliateLink?.let { affiliateLink ->
                    val buttonText = affiliateLink.buttonText.orEmpty().trim()
                    val title = affiliateLink.title.orEmpty().trim()
                    val url = affiliateLink.url.orEmpty().trim()

                    if (buttonText.isNotEmpty() && url.isNotEmpty())
                        AffiliateLink(
                            title,
                            buttonText,
                            url,
                            para.affiliateLink?.showAffiliateBadge ?: false
                        )
                    else null
                },
            )
        }

        // A missing capiId yields null; otherwise the video carries the environment's ad
        // permission, consent string, advertising id and computed referrer.
        fun parseVideo(para: VideoParagraph, environment: Block.Environment) =
            para.capiId?.let {
                Video(
                    it,
                    para.videoProvider.orEmpty().trim(),
                    environment.contentPermissions.showAdvertisements,
                    environment.contentPermissions.consentString,
                    environment.advertisingId,
                    referrer(environment)
                )
            }

        // The summary's external id is cast to ContentId before the click handler is built.
        private fun showArticleWhenClicked(datum: RecipeDesignator): (Presenter.RunTimeEnvironment) -> Unit =
            showArticleWhenClicked(datum.externalId as ContentId)

        // The returned lambda captures only the id and opens the article when the presenter runs
        // it.
        private fun showArticleWhenClicked(datum: ContentId): (Presenter.RunTimeEnvironment) -> Unit =
            { env: Presenter.RunTimeEnvironment ->
                env.showArticle(datum)
            }

        // Missing or unparseable base URL gives the default site. A missing page URL gives the
        // base URL, and any exception in the combining step also gives the default.
        fun referrer(environment: Block.Environment): String {
            val baseUrl = url(environment.article.pageMeta?.baseUrl)
            val pageUrl = url(environment.article.pageMeta?.url)

            return when {
                null == baseUrl -> "https://www.kitchen.example"
                null == pageUrl -> baseUrl.toASCIIString()
                // Resolves the path of the page against the base URL.
                else -> Try.getOrDefault(
                    Try { URI("https://" + pageUrl.host).relativize(pageUrl).let { baseUrl.resolve(it) } }
                        .map(URI::toASCIIString),
                    "https://www.kitchen.example"
                )
            }
        }

        // A null or unparseable string gives null rather than throwing.
        private fun url(info: String?) = info?.let { Try { URI(it) }.getOrNull() }
    }

    /**
     * @param useBigSoloTeasers
     * If enabled, single top-level teasers are shown with the big teaser presentation.
     * @param allowBigGroupTeasers
     * If enabled, half-width teaser groups become large `TeaserGroup`s.
     * @param collapseLongTeaserGroups
     * If enabled, teaser groups with more than 3 entries are shown as a plain list below their
     * headline instead of a `TeaserGroup`.
     */
    data class TeaserMode(
        val useBigSoloTeasers: Boolean,
        val allowBigGroupTeasers: Boolean,
        val collapseLongTeaserGroups: Boolean,
    )

    /**
     * The trailer is already normalized and may be null, while otherPartners is still the raw
     * list, so callers clean it before use.
     */
    internal data class ProductItem(
        val product: ParagraphProduct,
        val trailer: Product.ProsAndCons?,
        val otherPartners: List<Product.OtherPartner>?,
        val editorialRating: Float?
    )
}
