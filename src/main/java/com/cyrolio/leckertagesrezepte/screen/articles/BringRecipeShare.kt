/*
 * Shares one recipe block through the view model's mBringSupport, passing the fixed URL and
 * context with the block's base and scaled counts. The Completable comes straight from share, and
 * nothing here subscribes to it.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import android.content.Context
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.RecipeBlock
import io.reactivex.Completable

internal class BringRecipeShare(
    private val model: ArticleViewModel,
    private val url: String,
    private val context: Context
) : (RecipeBlock) -> Completable {
    override fun invoke(block: RecipeBlock): Completable {
        return model.mBringSupport.share(
            url,
            block.baseCount,
            block.scaledCount,
            context
        )
    }
}
