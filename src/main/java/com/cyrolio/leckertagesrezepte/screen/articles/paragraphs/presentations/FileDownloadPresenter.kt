/*
 * Shows a downloadable file as an optional thumbnail, a rich-text description and a button that
 * starts the download. onBind fills every view from the FileDownload datum and connects the button
 * to environment.downloadAsset. The companion object is the Presenter that inflates the layout.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationFileDownloadBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.FileDownload
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.util.FileSize
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.showIn
import com.google.common.collect.ImmutableList
import java.util.Locale

class FileDownloadPresenter private constructor(private val binding: PresentationFileDownloadBinding) : Presenter.ViewHolder<FileDownload>(binding.root) {
    override fun onBind(datum: FileDownload, environment: Presenter.RunTimeEnvironment) {
        // The description becomes HTML, its links go to environment.showReferent, its bullets are
        // restyled, and then it is trimmed.
        binding.description.text = HtmlUtil.trimCarefully(
                HtmlUtil.restyleBullets(
                        HtmlUtil.armLinks(datum.description.toHtml(binding.description.context), environment::showReferent),
                        binding.root.context
                )
        )
        // A zero size shows the caption alone; otherwise the size, formatted for the default
        // locale, is added in parentheses as "caption (size)".
        binding.button.text = when (datum.fileSize.isZero()) {
            true -> datum.buttonCaption
            false -> "${datum.buttonCaption} (${datum.fileSize.format(Locale.getDefault())})"
        }
        // With no image id the image view is hidden. Otherwise it is shown again, in case a reused
        // holder had hidden it, and loaded as a 100 square.
        when (datum.imageId.isEmpty()) {
            true -> binding.image.visibility = View.GONE
            false -> {
                binding.image.visibility = View.VISIBLE
                ImageReference(datum.imageId)
                        .square(100)
                        .showIn(binding.image)
            }
        }
        binding.button.setOnClickListener {
            environment.downloadAsset(datum.assetId, datum.fileName)
        }
    }

    companion object : Presenter<FileDownload>() {
        private val units = ImmutableList.of("KiB", "MiB", "GiB", "TiB", "PiB", "EiB", "ZiB", "YiB")

        override fun newViewHolder(container: ViewGroup): ViewHolderBase = FileDownloadPresenter(
                PresentationFileDownloadBinding.inflate(LayoutInflater.from(container.context), container, false)
        )
    }
}
