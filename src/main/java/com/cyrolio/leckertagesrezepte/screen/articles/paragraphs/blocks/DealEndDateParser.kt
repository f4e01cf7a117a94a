/*
 * Parses the deal end time with DefaultBlockParser.dealEndDateFormat into an Instant when invoked.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import java.time.Instant

internal class DealEndDateParser(private val dealEndTime : String) : () -> Instant {

    override fun invoke() = DefaultBlockParser.dealEndDateFormat.parse(dealEndTime, { Instant.from(it) })
}
