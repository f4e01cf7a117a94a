/*
 * Declares a content block that yields a sequence of presentations, and the environment blocks
 * read from: the article, content permissions, an advertising id, service lookup, a cache keyed by
 * class, and a display refresh.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.next.client.Article
import kotlin.reflect.KClass

interface Block {

    fun presentations(): Sequence<Presentation<*>>

    interface Environment {

        fun updateDisplay()

        fun <T : Any> service(key: KClass<T>): T?

        fun <T : Any> cache(key: KClass<T>, factory: () -> T): T

        fun <T : Any> cached(key: KClass<T>): T?

        val article: Article

        val contentPermissions: ContentPermissions

        val advertisingId: String
    }
}
