/*
 * Supplies an empty, immutable Guava set of external ids for cases that have none.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.domain.ExternalId
import com.google.common.collect.ImmutableSet

internal object EmptyExternalIds : () -> Set<ExternalId> {

    override fun invoke(): Set<ExternalId> {
        return ImmutableSet.of()
    }
}
