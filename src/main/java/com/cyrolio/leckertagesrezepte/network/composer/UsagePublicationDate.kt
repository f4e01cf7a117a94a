/*
 * Function object that returns a usage's raw publication date string, which may be null.
 */
package com.cyrolio.leckertagesrezepte.network.composer

import com.cyrolio.next.client.Usage

internal object UsagePublicationDate : (Usage) -> String? {

    override fun invoke(usage: Usage) = usage.publicationDate

}
