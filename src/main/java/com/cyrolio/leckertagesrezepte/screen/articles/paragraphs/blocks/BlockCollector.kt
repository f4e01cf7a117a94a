package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.google.common.collect.ImmutableList

class BlockCollector(
    val environment: Block.Environment,
    private val mRootId: String
) {

    private var mCounter = 0
    private val mGarnish = mutableListOf<Presentation<*>>()
    private val mBuffer = mutableListOf<Block>()

    /**
     * Ids are unique within one collector: root "a" gives "a.1", "a.2", and so on.
     */
    fun newId(): String {
        mCounter += 1
        return "$mRootId.$mCounter"
    }

    /**
     * Merges consecutive loose presentations into one GarnishBlock; does nothing when none are
     * pending.
     */
    private fun finishGarnish() {
        if (mGarnish.isNotEmpty()) {
            val generated = GarnishBlock(ImmutableList.copyOf(mGarnish))

            mBuffer.add(generated)
            mGarnish.clear()
        }
    }

    fun add(block: Block): BlockCollector {
        // Flush pending garnish first, or it would be placed after this block.
        finishGarnish()
        mBuffer.add(block)
        return this
    }

    /**
     * Usually use [BlockCollector::add] generic with a [Presenter].
     * Only for Presentations without a presenter.
     */
    fun add(presentation: Presentation<*>): BlockCollector {
        mGarnish.add(presentation)
        return this
    }

    /**
     * Usually use [BlockCollector::add] with a [Presenter].
     * If you draw your own presentation use the overload with the already
     * existing Presentation.
     */
    fun <T> add(target: T, presenter: Presenter<T>): BlockCollector {
        mGarnish.add(presenter.present(target, newId()))
        return this
    }

    /**
     * Returns a snapshot; later adds keep appending to the same buffer.
     */
    fun build(): List<Block> {
        // Finish final garnish
        finishGarnish()

        // Create a copy
        return ImmutableList.copyOf(mBuffer)
    }
}
