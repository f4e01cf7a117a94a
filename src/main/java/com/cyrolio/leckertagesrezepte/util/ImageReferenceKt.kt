@file:JvmName("ImageReferenceKt")

package com.cyrolio.leckertagesrezepte.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.cyrolio.leckertagesrezepte.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Helper extension to set loaded image on an [ImageView] instance or set it to default if this [ImageReference]
 * is not available.
 */
fun ImageReference?.showIn(view: ImageView?) {
    if(view != null) {
        // The placeholder is set first, so a reused view never keeps a previous image while
        // loading or when this reference is null.
        view.setImageResource(R.drawable.ic_placeholder)
        this?.let { ref ->
            ref.loadVia(view)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .dontAnimate()
                .into(view)
        }
    }
}

/**
 * Helper entry-point to invoke image download from an [ImageView].
 * @param view The view to load and receive the content.
 */
fun ImageReference.loadVia(view: ImageView): RequestBuilder<Drawable> =
    Glide.with(view).load(url())

/**
 * Download the bitmap related to the [ImageReference] provided. The image should match
 * the given brand, sizing etc. that were configured via [ImageReference] as well.
 * @param context context required for glide internals.
 */
fun ImageReference.fetchBitmap(context: Context): Single<Bitmap> =
    Single.fromCallable {
        // submit().get() blocks until the bitmap is ready. fromCallable defers the call until
        // subscription, and subscribeOn runs it on the io scheduler. Load failures arrive as
        // errors of the Single.
        Glide.with(context)
            .asBitmap()
            .load(url())
            .submit()
            .get()
    }.subscribeOn(Schedulers.io())
