/*
 * Teaser data; the nullable onClick callback takes Presenter's runtime environment.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

data class Teaser(
    val roofline: String,
    val title: String,
    val imageId: String,
    val onClick: ((Presenter.RunTimeEnvironment) -> Unit)?
)
