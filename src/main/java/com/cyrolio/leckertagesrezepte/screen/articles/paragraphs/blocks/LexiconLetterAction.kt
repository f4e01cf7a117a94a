/*
 * Handles a tap on a letter by replacing the current content with the base URL plus a letter query
 * parameter.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Letter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

/**
 * User clicked on letter.
 */
internal class LexiconLetterAction(private val baseUrl : String) : (Letter, Presenter.RunTimeEnvironment) -> Unit {

    override operator fun invoke(letter: Letter, env: Presenter.RunTimeEnvironment) {

        // For example, base "/lexicon" with letter A gives "/lexicon?letter=A".
        env.replaceContent(baseUrl + "?letter=" + letter.character)
    }
}
