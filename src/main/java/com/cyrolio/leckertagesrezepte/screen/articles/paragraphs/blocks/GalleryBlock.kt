/*
 * Turns a slider paragraph into a paged gallery block whose visible page the user can step
 * through. At construction, parsePages turns each gallery item into a Page. A page holds a head
 * chosen from the item's image, teaser, video or embed paragraphs, an optional prefix, and a tail
 * made from its non-empty text paragraphs; items that yield no head are dropped. The current page
 * index lives in a State taken from the environment cache, keyed by the root id, and moveLeft and
 * moveRight rewrite it with wrap-around before asking the environment to redraw. presentations()
 * emits the gallery for that index, then the page's prefix, then its tail.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.advertising.pur.EmbedPermissions
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.EmbedPlaceholder
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Gallery
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.HtmlBox
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Image
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.DisableEmbedPlaceholderPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.GalleryPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.TextPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.slider.EmbedPlaceholderGalleryPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.slider.GalleryPresentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.slider.HtmlBoxGalleryPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.slider.ImageGalleryPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.slider.TeaserGalleryPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.slider.VideoGalleryPresenter
import com.cyrolio.leckertagesrezepte.util.Text
import com.cyrolio.next.client.EmbedParagraph
import com.cyrolio.next.client.GalleryItem
import com.cyrolio.next.client.ImageParagraph
import com.cyrolio.next.client.SliderParagraph
import com.cyrolio.next.client.Teaser
import com.cyrolio.next.client.VideoParagraph
import com.google.common.collect.ImmutableList
import java.util.function.Function

/**
 * mRootId both prefixes every presentation id this block builds and keys this gallery's entry in
 * the shared State positions map.
 */
internal class GalleryBlock(
        private val mEnvironment: Block.Environment,
        private val mRootId: String,
        private val mParagraph: SliderParagraph) : Block {
    /**
     * Both parts are lambdas, so an embed head can decide what to show each time the page is
     * presented rather than once at parse time.
     */
    private data class HeadAndPrefix(
            val head: () -> GalleryPresentation<*>?,
            val prefix: () -> Sequence<Presentation<*>>
    ) {
        /**
         * These overloads let a single eager head, a lazy head, or a head with a fixed prefix list
         * be written as HeadAndPrefix(...) without spelling out both lambdas.
         */
        companion object {
            operator fun invoke(head: () -> GalleryPresentation<*>?) = HeadAndPrefix(
                    head = head, prefix = noPrefix
            )

            operator fun invoke(head: GalleryPresentation<*>) = HeadAndPrefix(
                    head = constantly(head), prefix = noPrefix
            )

            operator fun invoke(head: GalleryPresentation<*>, prefix: ImmutableList<Presentation<*>>) = HeadAndPrefix(
                    head = constantly(head), prefix = constantly(prefix.asSequence())
            )
        }
    }

    /**
     * Page keeps head and prefix as the lambdas from HeadAndPrefix; they are invoked again on
     * every presentations() call, while tail is built once.
     */
    data class Page(
            val head: () -> GalleryPresentation<*>?,
            val prefix: () -> Sequence<Presentation<*>>,
            val tail: ImmutableList<Presentation<*>>
    )

    /**
     * One State comes from mEnvironment.cache(State::class), so galleries sharing an environment
     * share it and are kept apart only by their root id in positions.
     */
    class State {
        val positions: MutableMap<String, Int> = mutableMapOf()
    }

    private val parseHead = object : GalleryItem.Fold<HeadAndPrefix?> {
        private val imgInfo = Image.ButtonOverlay("Zum Rezept")

        private fun augmentImage(image: Image): Image = image.copy(informationOverlay = imgInfo)

        // Folds the gallery item's paragraphs into the head of its page, starting from no head.
        operator fun invoke(item: GalleryItem): HeadAndPrefix? = item.fold(null, this)

        // Each handler returns a new head when its paragraph parses and otherwise passes the
        // incoming state through, so a later usable paragraph replaces an earlier head and an
        // unusable one changes nothing.
        override fun onImage(state: HeadAndPrefix?, para: ImageParagraph): HeadAndPrefix? =
                DefaultBlockParser.parseImage(para)?.let { ImageGalleryPresenter.present(it) }?.let { HeadAndPrefix(it) }
                        ?: state

        override fun onTeaser(state: HeadAndPrefix?, para: Teaser): HeadAndPrefix? =
                DefaultBlockParser.parseTeaser(para)?.let { TeaserGalleryPresenter.present(it) }?.let { HeadAndPrefix(it) }
                        ?: state

        // Unlike the image and teaser parsers, video parsing also receives the environment.
        override fun onVideo(state: HeadAndPrefix?, para: VideoParagraph): HeadAndPrefix? =
                DefaultBlockParser
                        .parseVideo(para, mEnvironment)
                        ?.let { VideoGalleryPresenter.present(it) }?.let { HeadAndPrefix(it) }
                        ?: state

        override fun onEmbed(state: HeadAndPrefix?, para: EmbedParagraph): HeadAndPrefix? {
            // Three cases: an embed type with a registered placeholder config is deferred to
            // deferEmbedBlock, a youtube type is shown from its src URL, and any other type is
            // shown as raw HTML. A null embedType or raw body is replaced by an empty string
            // before use.
            return DefaultBlockParser.embedPlaceholders[para.embedType ?: ""]?.let {
                deferEmbedBlock(it, para.raw ?: "")
            } ?: run {
                // YouTube embeds are shown from the src URL of the embedded markup.
                if (para.embedType == "youtube") {
                    // Takes the text between the first src=" and the next quote. For example,
                    // src="abc" width gives abc. Without src=" the item keeps the previous state.
                    val youtubeUrl = para.raw
                            ?.split("src=\"")?.getOrNull(1)
                            ?.split("\"")?.get(0) ?: return state

                    // A named single head argument resolves to the companion invoke that wraps an
                    // eager head with no prefix.
                    HeadAndPrefix(
                            head = HtmlBoxGalleryPresenter.present(
                                    HtmlBox(
                                            source = HtmlBox.Url(youtubeUrl),
                                            height = HtmlBox.Height.SIXTEEN_BY_NINE)
                            )
                    )
                } else HeadAndPrefix(
                        head = HtmlBoxGalleryPresenter.present(
                                HtmlBox(source = HtmlBox.Html(
                                        para.raw ?: "",
                                        "www.recipes.example")
                                )
                        )
                )
            }
        }
    }

    /**
     * computeIfAbsent stores 0 for a root id seen for the first time, so even a read leaves an
     * entry in positions.
     */
    private val State.position: Int get() = positions.computeIfAbsent(mRootId, alwaysZero)

    /**
     * The write must come before updateDisplay so the redraw reads the new index.
     */
    private fun setPosition(value: Int) {
        mEnvironment.cache(State::class) { State() }.positions[mRootId] = value
        mEnvironment.updateDisplay()
    }

    /**
     * Declared after parseHead because property initializers run in order and parsePages calls
     * parseHead.
     */
    private val mPages: ImmutableList<Page> = parsePages()

    /**
     * Bound once, so every Gallery built by presentations() receives these same function objects
     * rather than new references on each call.
     */
    private val mMoveLeft: () -> Unit = this::moveLeft
    private val mMoveRight: () -> Unit = this::moveRight

    /**
     * Adding size - 1 instead of subtracting 1 keeps the value non-negative: with 3 pages,
     * position 0 becomes (0 + 2) % 3 = 2, the last page.
     */
    internal fun moveLeft() {
        setPosition((mEnvironment.cache(State::class) { State() }.position + mPages.size - 1) % mPages.size)
    }

    /**
     * Wraps forward: with 3 pages, position 2 becomes 3 % 3 = 0.
     */
    internal fun moveRight() {
        setPosition((mEnvironment.cache(State::class) { State() }.position + 1) % mPages.size)
    }

    /**
     * Ids include the current position, so each page's head gets its own id. A gallery without
     * pages shows nothing.
     */
    override fun presentations(): Sequence<Presentation<*>> = if (mPages.isEmpty()) emptySequence() else sequenceOf(
                GalleryPresenter.present(
                        Gallery(
                                presentation = mPages[mEnvironment.cache(State::class) { State() }.position].head()!!,
                                moveLeft = mMoveLeft,
                                moveRight = mMoveRight
                        ),
                        "$mRootId.${mEnvironment.cache(State::class) { State() }.position}.head"
                )
        ) + mPages[mEnvironment.cache(State::class) { State() }.position].prefix() +
                mPages[mEnvironment.cache(State::class) { State() }.position].tail.asSequence()

    /**
     * position is the item's index before items without a head are filtered out, so tail ids
     * follow the original item order. For example, item 2 with text paragraphs "  " and "Hi"
     * yields one tail presentation with id root.2.tail.0, because index counts only the texts kept
     * after trimming.
     */
    private fun parsePages(): ImmutableList<Page> = mParagraph
            .galleryItems
            ?.asSequence()
            ?.mapIndexed { position, item ->
                parseHead(item)?.let { head ->
                    Page(head = head.head,
                            prefix = head.prefix,
                            tail = ImmutableList.copyOf(item.paragraphs?.asSequence()
                                    ?.filter { para -> para.paragraphType == "text" }
                                    ?.map { para -> para.text?.trim() }
                                    ?.filter { text -> text != null && text.isNotEmpty() }
                                    ?.map { text -> Text.Html(text!!) }
                                    ?.mapIndexed { index, text ->
                                        TextPresenter.present(text, "$mRootId.$position.tail.$index")
                                    }
                                    ?.asIterable()
                                    ?: emptyList())
                    )
                }
            }
            ?.filterNotNull()
            ?.asIterable()
            ?.let { ImmutableList.copyOf(it) }
            ?: ImmutableList.of()

    /**
     * Permission is checked inside both lambdas rather than here, so granting or revoking a vendor
     * takes effect at the next presentation without re-parsing.
     */
    private fun deferEmbedBlock(
            config: EmbedPlaceholder,
            rawBody: String
    ) : HeadAndPrefix {
        // Without permission, the head is the vendor's placeholder; with permission, it is the
        // embed rendered as HTML.
        val head = {
            if (!mEnvironment.contentPermissions.embedPermissions.allows(config.vendor)) {
                val presentation = EmbedPlaceholderGalleryPresenter.present(config)
                presentation
            } else {
                // Pinterest and Facebook bodies are passed through EmbedBlock's vendor snippet
                // under the key raw; any other vendor's body is used as given.
                val rewrittenBody = when (config.vendor) {
                    EmbedPermissions.Vendor.PINTEREST -> EmbedBlock.htmlSnippetPinterest.apply("raw", rawBody)
                    EmbedPermissions.Vendor.FACEBOOK -> EmbedBlock.htmlSnippetFacebook.apply("raw", rawBody)
                    else -> rawBody
                }

                HtmlBoxGalleryPresenter.present(
                        HtmlBox(source = HtmlBox.Html(
                                rewrittenBody,
                                "http://www.recipes.example"
                        ))
                )
            }
        }
        // The prefix mirrors the head: nothing while the vendor is blocked, and once allowed, one
        // presentation built from the same config under the id root.disable-vendor.
        val prefix = {
            if (!mEnvironment.contentPermissions.embedPermissions.allows(config.vendor)) {
                sequenceOf<Presentation<*>>()
            } else {
                sequenceOf(DisableEmbedPlaceholderPresenter.present(
                        config,
                        "$mRootId.disable-vendor"
                ))
            }
        }
        return HeadAndPrefix(head, prefix)
    }

    companion object {
        /**
         * Shared by every HeadAndPrefix built without a prefix; it yields a fresh empty sequence
         * on each call.
         */
        private val noPrefix = { sequenceOf<Presentation<*>>() }
        /**
         * Typed as a java.util.function.Function so it can be passed straight to
         * MutableMap.computeIfAbsent.
         */
        private val alwaysZero = Function<String, Int> { 0 }
        /**
         * Wraps an already computed value as a lambda so eager heads and prefixes fit the
         * lambda-typed fields.
         */
        private fun <T> constantly(value: T): () -> T = { value }
    }
}
