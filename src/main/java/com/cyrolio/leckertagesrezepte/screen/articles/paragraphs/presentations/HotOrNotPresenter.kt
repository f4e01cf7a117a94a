/*
 * Renders a yes/no poll paragraph in three states: a progress indicator while Voting, two vote
 * buttons while Open, and two result texts with percentage and count once Closed. For Closed it
 * corrects each backend count with the user's own vote via tally, then derives percentages from
 * the corrected counts and clamps them to 0..100. The companion inflates the layout and builds the
 * holder through the private constructor.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationHotornotBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.HotOrNotPoll
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import kotlin.math.roundToInt

class HotOrNotPresenter private constructor(
    private val binding: PresentationHotornotBinding,
): Presenter.ViewHolder<HotOrNotPoll.State>(binding.root) {

    override fun onBind(datum: HotOrNotPoll.State, environment: Presenter.RunTimeEnvironment) {

        binding.text.text = datum.poll.text

        if (datum is HotOrNotPoll.Voting) {

            // While a vote is being sent, the whole answer area is replaced by progress.
            binding.container.visibility = GONE
            binding.progress.visibility = VISIBLE
        }
        else {

            binding.container.visibility = VISIBLE
            binding.progress.visibility = GONE

            if (datum is HotOrNotPoll.Open) {

                // can vote
                binding.didVoteYes.visibility = GONE
                binding.didVoteNo.visibility = GONE

                binding.doVoteYes.visibility = VISIBLE
                binding.doVoteNo.visibility = VISIBLE

                // Listeners are set only here; in the Closed branch the buttons are just hidden,
                // not cleared.
                binding.doVoteYes.setOnClickListener {

                    datum.voteYes.invoke()
                }

                binding.doVoteNo.setOnClickListener {

                    datum.voteNo.invoke()
                }
            }
            else {

                // show result
                datum as HotOrNotPoll.Closed

                // If the backend yes count is 0 and the own vote was yes, 1 is shown; e.g.
                // yesCount 0, noCount 4, vote true gives yes 1 and no 4.
                val yes = tally(datum.yesCount, datum.vote)
                val no = tally(datum.noCount, !datum.vote)

                // Since the own vote lifts one side to at least 1, yes+no is never 0; with 1 and 4
                // this gives 20 and 80, with 1 and 2 it gives 33 and 67.
                val yesf = (100f * yes.toFloat() / (yes.toFloat()+no.toFloat())).roundToInt().clamp(0, 100)
                val nof = (100f * no.toFloat() / (yes.toFloat()+no.toFloat())).roundToInt().clamp(0, 100)

                val yesText = "Ja: $yesf% ($yes)"
                val noText = "Nein: $nof% ($no)"

                binding.didVoteYes.visibility = VISIBLE
                binding.didVoteNo.visibility = VISIBLE

                binding.doVoteYes.visibility = GONE
                binding.doVoteNo.visibility = GONE

                binding.didVoteYes.text = yesText
                binding.didVoteNo.text = noText

            }
        }
    }

    // counts the own vote when the backend count does not include it yet
    private fun tally(backend: Int, own: Boolean): Int = if (backend > 0) backend else if (own) 1 else 0

    /**
     * Returns the value when inside min..max, otherwise the bound it passed.
     */
    private fun Int.clamp(min: Int, max: Int): Int = if (min <= this && this <= max) this else if (max < this) max else min

    companion object: Presenter<HotOrNotPoll.State>() {

        override fun newViewHolder(container: ViewGroup): ViewHolderBase {

            val binding = PresentationHotornotBinding.inflate(LayoutInflater.from(container.context), container, false)

            return HotOrNotPresenter(binding)
        }
    }
}
