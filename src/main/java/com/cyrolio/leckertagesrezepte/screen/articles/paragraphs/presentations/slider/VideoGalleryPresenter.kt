/*
 * Builds a slider item for a video. It inflates the slider video layout, shows or hides a credit
 * line, and hands the video view to EmbedUtils.setBDUPlayer along with the video's id, the screen
 * width and its ad and consent fields.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.slider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.SliderVideoBoxBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Video
import com.cyrolio.leckertagesrezepte.util.EmbedUtils

object VideoGalleryPresenter : GalleryPresenter<Video> {
    override fun makeView(
        datum: Video,
        environment: Presenter.RunTimeEnvironment,
        container: ViewGroup
    ): View {
        return SliderVideoBoxBinding.inflate(
            LayoutInflater.from(container.context), container, false
        ).also {
            // A non-empty credit gets a prefix, so "Studio" becomes "Video: Studio"; an empty
            // credit stays empty and takes the hide branch below.
            val credit = if (datum.credit.isEmpty()) "" else "Video: ${datum.credit}"

            val activity = environment.activity
            val itemWidth = environment.screenWidth


            // Both branches set visibility explicitly, so the result does not depend on the
            // layout's default, and GONE also frees the credit's space.
            if (credit.isEmpty())
                it.credit.visibility = View.GONE
            else {
                it.credit.visibility = View.VISIBLE
                it.credit.text = credit
            }

            EmbedUtils.setBDUPlayer(
                activity,
                it.video,
                datum.id,
                itemWidth,
                datum.showAds,
                datum.consentString,
                datum.advertisingId,
                datum.referrer,
            )

        }.root
    }

}
