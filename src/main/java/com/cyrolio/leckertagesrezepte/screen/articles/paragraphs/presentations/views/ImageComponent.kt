/*
 * Binds an article image paragraph: it loads the picture into a square view, writes a caption from
 * the title and credit, and shows either an affiliate overlay or an optional info button, never
 * both. Every visibility touched here is set again on each bind, so what is shown follows from the
 * current datum. Clicks on the affiliate overlay or on its button record a tracking event and then
 * open the affiliate url through the runtime environment.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.ComponentImageBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Image
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.UtilSystem
import com.cyrolio.leckertagesrezepte.util.showIn
import kotlin.math.min

class ImageComponent(container: ViewGroup) : Component() {

    private val binding = ComponentImageBinding.inflate(LayoutInflater.from(container.context), container, false)

    override val root: View = binding.root

   fun bind(datum: Image, environment: Presenter.RunTimeEnvironment): ImageComponent {
       // The requested edge is the screen width capped at 1080: a 1440 px wide screen requests
       // 1080, and a 720 px one requests 720.
       ImageReference(datum.id).square(min(UtilSystem.getScreenWidth(binding.image.context), 1080)).showIn(binding.image)

       val context: Context = binding.root.context

       // Caption precedence: when both are present the combined format string is used, a credit
       // alone gets the credit format, and a title alone is shown as is. When neither is present
       // the result is an empty string, which hides the caption view.
       val credit: String = if (datum.credit.isNotEmpty() && datum.title.isNotEmpty()) context.getString(R.string.image_title_credit, datum.title, datum.credit)
       else if (datum.credit.isNotEmpty()) context.getString(R.string.image_credit, datum.credit)
       else if (datum.title.isNotEmpty()) datum.title
       else ""

       if (credit.isEmpty()) binding.credit.visibility = View.GONE
       else {
           binding.credit.visibility = View.VISIBLE
           binding.credit.text = credit
       }

       if (datum.affiliateOverlay == null) {
           binding.affiliateOverlay.visibility = View.GONE
           binding.affiliateBadge.visibility = View.GONE
           binding.affiliateTitle.visibility = View.GONE
           binding.affiliateButton.visibility = View.GONE

           // Without an affiliate overlay, the info button appears only for a ButtonOverlay and
           // shows its caption.
           when (datum.informationOverlay) {
               null -> binding.infoButtonOverlay.visibility = View.GONE
               is Image.ButtonOverlay -> {
                   binding.infoButtonOverlay.visibility = View.VISIBLE
                   binding.infoButtonOverlay.text = datum.informationOverlay.caption
               }
           }
       } else{
           // An affiliate overlay suppresses the info button even when informationOverlay is set.
           binding.infoButtonOverlay.visibility = View.GONE
           binding.affiliateOverlay.visibility = View.VISIBLE
           binding.affiliateButton.visibility = View.VISIBLE
           binding.affiliateBadge.visibility = if(datum.affiliateOverlay.showBadge) View.VISIBLE else View.GONE
           binding.affiliateButton.text = datum.affiliateOverlay.caption
           if(datum.affiliateOverlay.title.isEmpty()) binding.affiliateTitle.visibility = View.GONE
           else {
               binding.affiliateTitle.visibility = View.VISIBLE
               binding.affiliateTitle.text = datum.affiliateOverlay.title
           }

           // The overlay and the button share the same handling: the click is tracked before the
           // referent is shown.
           binding.affiliateOverlay.setOnClickListener {
               environment.tracker.affiliateLinkClick(datum.affiliateOverlay.url).track()
               environment.showReferent(datum.affiliateOverlay.url)
           }

           binding.affiliateButton.setOnClickListener {
               environment.tracker.affiliateLinkClick(datum.affiliateOverlay.url).track()
               environment.showReferent(datum.affiliateOverlay.url)
           }

       }

       return this
   }
}
