/*
 * Turns a composer timestamp string into the calendar date it falls on in the composer service's
 * time zone. The result is a sequence holding either no date or exactly one.
 */
package com.cyrolio.leckertagesrezepte.network.composer

import com.cyrolio.next.client.ComposerService
import com.cyrolio.utils.Try
import java.time.Instant
import java.time.LocalDate

internal object PromotionDates : (String) -> Sequence<LocalDate> {

    override fun invoke(timestamp: String): Sequence<LocalDate> =
        Try {
            // Instant::from needs the parsed text to resolve to a full instant, so a timestamp
            // without offset information fails here.
            ComposerService.TIMESTAMP_FORMAT.parse(timestamp, Instant::from)
        }
            .map { it.atZone(ComposerService.TIMEZONE) }
            .map { it.toLocalDate() }
            .fold(
                { e ->
                    sequenceOf()
                },
                { date ->
                    sequenceOf(date)
                }
            )

}
