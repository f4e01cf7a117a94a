/*
 * Function object that returns the usage wrapped in an envelope, which may be null.
 */
package com.cyrolio.leckertagesrezepte.network.composer

import com.cyrolio.next.client.Usage

internal object EnvelopeUsage : (Usage.Envelope) -> Usage? {

    override fun invoke(envelope: Usage.Envelope) = envelope.usage

}
