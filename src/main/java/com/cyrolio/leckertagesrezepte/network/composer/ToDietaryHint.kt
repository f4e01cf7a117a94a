/*
 * Wraps the toDietaryHintOrNull extension as a function object from a string to an optional
 * DietaryHint.
 */
package com.cyrolio.leckertagesrezepte.network.composer

import com.cyrolio.leckertagesrezepte.domain.DietaryHint

private object ToDietaryHint : (String) -> DietaryHint? {

    override fun invoke(str: String): DietaryHint? = str.toDietaryHintOrNull()

}
