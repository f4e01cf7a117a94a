/*
 * Builds the print file once the optional image is known. It hands
 * RecipePdfGenerator.withGenerator the context, the article's derived print file name and a
 * PrintVersionRenderer made from the stored recipes, title and image, then returns the File that
 * withGenerator produces.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import android.content.Context
import android.graphics.Bitmap
import com.cyrolio.leckertagesrezepte.screen.articles.RecipePdfGenerator.Recipe
import com.cyrolio.next.client.Article
import com.cyrolio.utils.Option
import java.io.File

internal class PrintVersionWriter(
    private val article: Article,
    private val context: Context,
    private val first: Recipe,
    private val title: String,
    private val rest: List<Recipe>
) : (Option<Pair<Bitmap, String>>) -> File {
    override fun invoke(maybeImage: Option<Pair<Bitmap, String>>): File {
        return RecipePdfGenerator.withGenerator(
            context,
            article.derivePrintFileName(),
            PrintVersionRenderer(first, title, maybeImage, rest)
        )
    }
}
