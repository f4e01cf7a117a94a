/*
 * Plain value pairing a name with a Measure.Scale; no behaviour.
 */
package com.cyrolio.leckertagesrezepte.domain

data class MeasureScaleSuggestion(
    val name: String,
    val scale: Measure.Scale,
)
