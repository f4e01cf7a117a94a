/*
 * Embeds a video player for a Video paragraph. The companion object inflates the layout. Each bind
 * hands the activity, the container, the screen width and the video's ad and consent fields to
 * EmbedUtils.setBDUPlayer. Unbind strips the root's child views before the base cleanup runs.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationVideoBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Video
import com.cyrolio.leckertagesrezepte.util.EmbedUtils

class VideoPresenter private constructor(private val binding: PresentationVideoBinding)
    : Presenter.ViewHolder<Video>(binding.root) {

    companion object : Presenter<Video>() {
        override fun newViewHolder(container: ViewGroup): Presenter.ViewHolderBase {
            val binding = PresentationVideoBinding.inflate(LayoutInflater.from(container.context), container, false)
            return VideoPresenter(binding)
        }
    }

    override fun onBind(datum: Video, environment: Presenter.RunTimeEnvironment) {
        // The screen width comes from the environment, while the id and ad fields come straight
        // from the datum.
        EmbedUtils.setBDUPlayer(environment.activity, binding.container, datum.id, environment.screenWidth, datum.showAds, datum.consentString, datum.advertisingId, datum.referrer)
    }

    override fun onUnbind(environment: Presenter.RunTimeEnvironment) {
        // Clears every child of the root view so a reused holder starts empty.
        binding.root.removeAllViews()
        super.onUnbind(environment)
    }
}
