package com.cyrolio.leckertagesrezepte.screen.articles

import android.content.Context
import android.graphics.Bitmap
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.fetchBitmap
import com.cyrolio.next.client.Article
import com.cyrolio.utils.Option
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.Random

fun Article.fetchFirstImageAsBitmap(
    context: Context,
    width: Int = 512,
    height: Int = 512,
): Single<Option<Pair<Bitmap,String>>> {
    val potentialImage = this
        // try teaser image first - if an image is found - return
        .metaData?.teaser?.let {
            val image = it.imageId?.trim()
            // A blank teaser id counts as no teaser image and falls through to the body images.
            if (image.isNullOrEmpty()) null
            else image to (it.imageCredit?.trim() ?: "")
        }

        // fallback: try all other images - return first found
        ?: this.body?.paragraphs?.asSequence()
            ?.filter { it.paragraphType == "image" }
            ?.mapNotNull { it.image }
            ?.filter { it.id != null }
            ?.map { (it.id ?: throw NullPointerException()) to (it.credit?.trim() ?: "") }
            ?.firstOrNull()
    if (potentialImage == null)
        return Single.just(Option.empty)

    // Fetch errors become an empty Option, so the Single never fails.
    return fetchBitmap(ImageReference(potentialImage.first).size(width, height), context)
        .map { Option(it).map {bm -> bm to potentialImage.second} }
        .onErrorReturnItem(Option.empty)
}

fun Article.derivePrintFileName(): String {
    val headline = this.body?.headline?.cleanUpForUseInFilename() ?: ""
    val id = this.pageMeta?.id?.cleanUpForUseInFilename() ?: ""
    val provisionalName = "${headline}_$id"

    // Names under 6 characters, such as "_" when headline and id are both empty, get a random int
    // suffix, which may be negative.
    return if (provisionalName.length < 6) {
        "${provisionalName}_${Random().nextInt()}"
    } else provisionalName
}

private fun String.cleanUpForUseInFilename(): String {
    return buildString {
        var separatorNeeded = false
        fun emit(c: Char) {
            // A pending separator is written only before the next kept character and never first,
            // so leading and trailing runs vanish: "  Äpfel & Birnen!" becomes "aepfel_birnen".
            if (separatorNeeded && length > 0) append('_')
            append(c)
            separatorNeeded = false
        }
        fun emit(s: String) {
            if (separatorNeeded && length > 0) append('_')
            append(s)
            separatorNeeded = false
        }

        this@cleanUpForUseInFilename.forEach { char ->
            when (char) {
                in 'a'..'z' -> emit(char)
                in '0'..'9' -> emit(char)
                'ä' -> emit("ae")
                'ö' -> emit("oe")
                'ü' -> emit("ue")
                'ß' -> emit("ss")
                'Ä' -> emit("ae")
                'Ö' -> emit("oe")
                'Ü' -> emit("ue")
                in 'A'..'Z' -> emit(char.lowercase(Locale.GERMANY))
                else -> separatorNeeded = true
            }
        }
    }
}

// Deliberately ignores the disposable.
fun Disposable.fireAndForget() {}
