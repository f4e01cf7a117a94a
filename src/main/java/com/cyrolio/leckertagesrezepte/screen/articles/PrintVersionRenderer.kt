/*
 * Renders a print document of several recipes. The first recipe is copied with the override title
 * and the optional image. The rest follow in list order on the same generator.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import android.graphics.Bitmap
import com.cyrolio.leckertagesrezepte.screen.articles.RecipePdfGenerator.Recipe
import com.cyrolio.utils.Option

internal class PrintVersionRenderer(
    private val first: Recipe,
    private val title: String,
    private val maybeImage: Option<Pair<Bitmap, String>>,
    private val rest: List<Recipe>
) : (RecipePdfGenerator) -> Unit {
    override fun invoke(generator: RecipePdfGenerator) {
        generator.render(
            first.copy(
                title = if (title.isNotEmpty()) {
                    title
                } else {
                    first.title
                },
                image = maybeImage
            )
        )
        for (recipe in rest) {
            generator.render(recipe)
        }
    }
}
