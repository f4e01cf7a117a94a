/*
 * The private constructor plus invoke make NewsletterTeaserParagraph() return the same single
 * instance each time.
 */
package com.cyrolio.next.client

class NewsletterTeaserParagraph private constructor() {

    companion object {
        operator fun invoke(): NewsletterTeaserParagraph {
            return instance
        }

        private val instance = NewsletterTeaserParagraph()
    }
}
