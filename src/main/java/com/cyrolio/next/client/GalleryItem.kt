/*
 * Holds one gallery entry whose paragraphType string picks which nullable payload counts; fold
 * hands that payload to the matching Fold callback, threading an accumulator through it.
 */
package com.cyrolio.next.client

data class GalleryItem(
        val paragraphType: String?,
        val image: ImageParagraph?,
        val embed: EmbedParagraph?,
        val video: VideoParagraph?,
        val teaser: Teaser?,
        val paragraphs: List<Paragraph>?) {

    /**
     * An unknown or null type, or a matching type with a null payload, returns state unchanged;
     * paragraphs is not read.
     */
    fun <S> fold(state: S, fold: GalleryItem.Fold<S>): S {
        return when (paragraphType) {
            "image" -> if (image != null) fold.onImage(state, image) else state
            "video" -> if (video != null) fold.onVideo(state, video) else state
            "embed" -> if (embed != null) fold.onEmbed(state, embed) else state
            "teaser" -> if (teaser != null) fold.onTeaser(state, teaser) else state
            else -> state
        }
    }

    interface Fold<T> {
        fun onImage(state: T, para: ImageParagraph): T
        fun onVideo(state: T, para: VideoParagraph): T
        fun onEmbed(state: T, para: EmbedParagraph): T
        fun onTeaser(state: T, para: Teaser): T
    }
}
