/*
 * Hands out ad slot keys, one per call; may return null.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.advertising.ixvalor.AdSlotKey

interface AdSlotProvider {

    fun next(): AdSlotKey?
}
