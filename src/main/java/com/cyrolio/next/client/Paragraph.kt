/*
 * Models one content paragraph whose kind is named by a type string and which has one optional
 * payload field per kind, so callers can process it by kind without casting. A caller supplies a
 * Fold implementation and a starting state, and fold picks the single callback matching
 * paragraphType, passes it that kind's payload and returns the resulting state. A null payload
 * leaves the state untouched, and an unrecognised type string goes to onUnknown, so every call
 * returns a state value.
 */
package com.cyrolio.next.client

/**
 * Only the field named by paragraphType is read by fold, and the others are ignored even when set.
 * A paragraph typed "text" with a non-null image reaches onText alone, or no callback at all if
 * text is null.
 */
data class Paragraph(
    val paragraphType: String,
    val image: ImageParagraph?,
    val recipe: RecipeParagraph?,
    val text: String?,
    val teaser: Teaser?,
    val teaserGroup: TeaserGroupParagraph?,
    val childTagsTeaserGroup: ChildTagsTeaserGroupParagraph?,
    val quote: QuoteParagraph?,
    val pageableTeaserGroup: PageableTeaserGroupParagraph?,
    val contentBox: ContentBoxParagraph?,
    val horizontalLine: HorizontalLineParagraph?,
    val video: VideoParagraph?,
    val interline: InterlineParagraph?,
    val authorBox: AuthorBoxParagraph?,
    val relatedTags: RelatedTagsParagraph,
    val embed: EmbedParagraph?,
    val iframe: IframeParagraph?,
    val webForm: WebFormParagraph?,
    val quiz: QuizParagraph?,
    val slider: SliderParagraph?,
    val tableOfContents: TableOfContentsParagraph?,
    val affiliateLink: AffiliateLinkParagraph?,
    val hotOrNot: HotOrNotParagraph?,
    val productGroup: ProductGroupParagraph?,
    val additionalLinks: List<AdditionalLink>?,
    val table: TableParagraph?,
    val listOfSources: ListOfSourcesParagraph?,
    val poll: PollParagraph?,
    val fileDownload: FileDownloadParagraph?,
    val lexicon: LexiconParagraph?,
    val faq: FaqParagraph?,
    val productAutoComparison: ProductAutoComparisonParagraph?
) {
    // Leaves the state unchanged when the paragraph has no content for its type.
    private fun <S, T> foldCall(state: S, elem: T?, f: (S, T) -> S): S =
            if (elem == null) state else f(state, elem)

    /**
     * Matches paragraphType exactly and case-sensitively, so "Text" falls through to onUnknown.
     * For example, type "image" with image set returns fold.onImage(state, image), while with
     * image null it returns the input state as is and runs no callback. "newsletterTeaser" has no
     * backing field, so it always calls onNewsletterTeaser with a newly constructed
     * NewsletterTeaserParagraph.
     */
    fun <S> fold(state: S, fold: Fold<S>): S =
            when(paragraphType) {
                "text" -> foldCall(state, text, fold::onText)
                "table" -> foldCall(state, table, fold::onTable)
                "slider" -> foldCall(state, slider, fold::onSlider)
                "interline" -> foldCall(state, interline, fold::onInterline)
                "authorBox" -> foldCall(state, authorBox, fold::onAuthorBox)
                "listOfSources" -> foldCall(state, listOfSources, fold::onListOfSources)
                "image" -> foldCall(state, image, fold::onImage)
                "teaser" -> foldCall(state, teaser, fold::onTeaser)
                "recipe" -> foldCall(state, recipe, fold::onRecipe)
                "teaserGroup" -> foldCall(state, teaserGroup, fold::onTeaserGroup)
                "productGroup" -> foldCall(state, productGroup, fold::onProductGroup)
                "productAutoComparison" -> foldCall(state, productAutoComparison, fold::onProductAutoComparison)
                "childTagsTeaserGroup" -> foldCall(state, childTagsTeaserGroup, fold::onChildTagsTeaserGroup)
                "pageableTeaserGroup" -> foldCall(state, pageableTeaserGroup, fold::onPageableTeaserGroup)
                "contentBox" -> foldCall(state, contentBox, fold::onContentBox)
                "video" -> foldCall(state, video, fold::onVideo)
                "quote" -> foldCall(state, quote, fold::onQuote)
                "horizontalLine" -> foldCall(state, horizontalLine, fold::onHorizontalLine)
                "embed" -> foldCall(state, embed, fold::onEmbed)
                "iframe" -> foldCall(state, iframe, fold::onIframe)
                "relatedTags" -> foldCall(state, relatedTags, fold::onRelatedTags)
                "quiz" -> foldCall(state, quiz, fold::onQuiz)
                "hotOrNot" -> foldCall(state, hotOrNot, fold::onHotOrNot)
                "newsletterTeaser" -> foldCall(state, NewsletterTeaserParagraph(), fold::onNewsletterTeaser)
                "webForm" -> foldCall(state, webForm, fold::onWebForm)
                "tableOfContents" -> foldCall(state, tableOfContents, fold::onTableOfContents)
                "affiliateLink" -> foldCall(state, affiliateLink, fold::onAffiliateLink)
                "additionalLinks" -> foldCall(state, additionalLinks, fold::onAdditionalLinks)
                "fileDownload" -> foldCall(state, fileDownload, fold::onFileDownload)
                "poll" -> foldCall(state, poll, fold::onPoll)
                "faq" -> foldCall(state, faq, fold::onFaq)
                "lexicon" -> foldCall(state, lexicon, fold::onLexicon)
                else -> fold.onUnknown(state, paragraphType)
            }

    /**
     * Each callback takes the current state and returns the next one, and an implementation may
     * transform it or pass it through unchanged. A single fold call invokes at most one callback,
     * and every callback except onUnknown receives only a non-null payload.
     */
    interface Fold<S> {
        /**
         * Receives the text field itself as a plain string rather than a wrapper type.
         */
        fun onText(state: S, para: String): S
        fun onSlider(state: S, para: SliderParagraph): S
        fun onListOfSources(state: S, para: ListOfSourcesParagraph): S
        fun onImage(state: S, para: ImageParagraph): S
        fun onTable(state: S, para: TableParagraph): S
        fun onTeaser(state: S, para: Teaser): S
        fun onHotOrNot(state: S, para: HotOrNotParagraph): S
        fun onRecipe(state: S, para: RecipeParagraph): S
        fun onContentBox(state: S, para: ContentBoxParagraph): S
        fun onRelatedTags(state: S, para: RelatedTagsParagraph): S
        fun onTeaserGroup(state: S, para: TeaserGroupParagraph): S
        fun onChildTagsTeaserGroup(state: S, para: ChildTagsTeaserGroupParagraph): S
        fun onPageableTeaserGroup(state: S, para: PageableTeaserGroupParagraph): S
        fun onProductGroup(state: S, para: ProductGroupParagraph): S
        fun onQuote(state: S, para: QuoteParagraph): S
        fun onVideo(state: S, para: VideoParagraph): S
        fun onProductAutoComparison(state: S, para: ProductAutoComparisonParagraph): S
        fun onHorizontalLine(state: S, para: HorizontalLineParagraph): S
        fun onInterline(state: S, para: InterlineParagraph): S
        fun onAuthorBox(state: S, para: AuthorBoxParagraph): S
        fun onEmbed(state: S, para: EmbedParagraph): S
        fun onIframe(state: S, para: IframeParagraph): S
        fun onWebForm(state: S, para: WebFormParagraph): S
        fun onQuiz(state: S, para: QuizParagraph): S
        fun onTableOfContents(state: S, para: TableOfContentsParagraph): S
        fun onAffiliateLink(state: S, para: AffiliateLinkParagraph): S
        /**
         * Called whenever the list is non-null, including when it is empty.
         */
        fun onAdditionalLinks(state: S, para: List<AdditionalLink>): S
        /**
         * Runs for every "newsletterTeaser" paragraph, because fold builds this payload itself
         * instead of reading a field.
         */
        fun onNewsletterTeaser(state: S, para: NewsletterTeaserParagraph): S
        fun onFileDownload(state: S, para: FileDownloadParagraph): S
        fun onPoll(state: S, para: PollParagraph): S
        fun onFaq(state: S, para: FaqParagraph): S
        fun onLexicon(state: S, para: LexiconParagraph): S
        /**
         * tag is the unmatched paragraphType string, and unlike the other callbacks this one runs
         * whatever payload fields are set.
         */
        fun onUnknown(state: S, tag: String): S
    }
}
