/*
 * Refers to a quiz by its nullable id.
 */
package com.cyrolio.next.client

data class QuizParagraph(
        val quizId: String?
)
