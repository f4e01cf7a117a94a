/*
 * Immutable data classes model an article as four optional sections, with nested classes for the
 * body, metadata, page metadata, shared headlines, print usage and rating; because they are data
 * classes, equality and copy go by constructor values.
 */
package com.cyrolio.next.client

data class Article (
        val header: Header?,
        val body: Body?,
        val metaData: MetaData?,
        val pageMeta: PageMeta?) {
    /**
     * Every field may be null except series, which must be a non-null list, though it may be
     * empty.
     */
    data class Body (
            val headline: String?,
            val croppings: Croppings?,
            val paragraphs: List<Paragraph>?,
            val introductionText: String?,
            val author: Teaser?,
            val series: List<Teaser>)

    data class MetaData (
            val hasVideo: Boolean?,
            val canonical: String?,
            val showAffiliateDisclaimer: Boolean?,
            val teaser: Teaser?,
            val printUsage: PrintUsage?,
            val cocoContent: Boolean?,
            val nativeCrossbarTop: List<NativeCrossbarItem>?,
            val nativeCrossbarBottom: List<NativeCrossbarItem>?)

    /**
     * Page and numPages are plain nullable Ints with no check here, so page is not kept within
     * numPages.
     */
    data class PageMeta (
            val pageType: String?,
            val articleType: String?,
            val id: String?,
            val foreignIds: List<ForeignId>?,
            val rating: Rating?,
            val url: String?,
            val baseUrl: String?,
            val vgWortTrackingId: String?,
            val page: Int?,
            val numPages: Int?,
            val isSeriesMaster: Boolean?,
            val isSeriesMember: Boolean?,
            val seriesIndex: Int?,
            val seriesType: String?,
            val sharedHeadlines: SharedHeadlines?
    )

    data class SharedHeadlines (
            val facebook: Headline?)

    data class Headline (
            val link: String?)

    data class PrintUsage (
            val brand: String?,
            val issue: String?,
            val year: Int?)

    /**
     * Value and count are independent and nullable, so a value may appear with a zero or null
     * count.
     */
    data class Rating (
            val value: Float?,
            val count: Int?)
}
