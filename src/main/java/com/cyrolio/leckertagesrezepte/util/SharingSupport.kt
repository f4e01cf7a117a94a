/*
 * Finds a recipe's web URL and opens the system share chooser with it. resolveWebUrl loads the
 * article, resolving an Identifier through the repository first, and extracts the share URL.
 * shareRecipeUrl passes that URL to shareText, which builds an ACTION_SEND intent.
 */
package com.cyrolio.leckertagesrezepte.util

import android.content.Context
import android.content.Intent

import com.cyrolio.leckertagesrezepte.domain.ContentId
import com.cyrolio.leckertagesrezepte.domain.ContentMoniker
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository
import com.cyrolio.leckertagesrezepte.network.composer.extractShareUrl
import com.cyrolio.utils.Option

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.NoSuchElementException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharingSupport @Inject constructor(
        private val mRepo: RecipeRepository
) {

    fun resolveWebUrl(identifier: ContentMoniker): Single<String> {
        return when (identifier) {
            is ContentId -> mRepo.article(identifier).toSingle()
            is Identifier -> mRepo.resolve(identifier).flatMap {
                mRepo.article(it)
            }.toSingle()
        }.observeOn(Schedulers.computation()).map {
            Option(it.extractShareUrl())
        }.flatMap {
            // An empty Option becomes a NoSuchElementException naming the moniker, instead of a
            // value.
            it.fold({ Single.error<String>(NoSuchElementException("could not obtain URL for content $identifier")) }) { Single.just(it) }
        }
    }

    /**
     * The chooser starts in doOnSuccess, so nothing is shown until the Completable is subscribed.
     */
    fun shareText(text: String, context: Context, contentType: String = "text/plain"): Completable {
        return Single.just(text).map { url ->
            Intent(Intent.ACTION_SEND).apply {
                type = contentType
                putExtra(Intent.EXTRA_TEXT, url)
            }
        }.map {
            Intent.createChooser(it, "Teilen")
        }.doOnSuccess { context.startActivity(it) }
                .ignoreElement()
    }

    fun shareRecipeUrl(recipe: Identifier, context: Context): Completable {
        return resolveWebUrl(recipe)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable {
                    shareText(it, context)
                }

    }
}
