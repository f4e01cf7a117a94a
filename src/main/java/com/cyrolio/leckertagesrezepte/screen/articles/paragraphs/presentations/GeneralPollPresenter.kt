/*
 * Renders a poll paragraph in one of three states: while a vote is in progress (Voting) it shows
 * only a progress indicator; while Open it builds one radio row per choice and forwards taps to
 * the state's select; once Closed it builds one result row per choice with count, rounded
 * percentage and bar. Choice rows are rebuilt from scratch on every bind and cleared on unbind, so
 * no row view or its listeners carry over between bindings. The companion inflates the layout and
 * wraps it in a holder, since the constructor is private.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationGeneralpollBinding
import com.cyrolio.leckertagesrezepte.databinding.PresentationGeneralpollResultBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.GeneralPoll
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import kotlin.math.roundToInt

class GeneralPollPresenter private constructor(
    private val binding: PresentationGeneralpollBinding,
): Presenter.ViewHolder<GeneralPoll.State>(binding.root) {

    override fun onUnbind(environment: Presenter.RunTimeEnvironment) {

        // Drops the rows of the last binding so a recycled holder keeps no rows whose listeners
        // call into an old state.
        binding.choices.removeAllViews()

        super.onUnbind(environment)
    }

    override fun onBind(datum: GeneralPoll.State, environment: Presenter.RunTimeEnvironment) {

        binding.text.text = datum.question

        // Clearing is needed because rows are appended below; rebinding without it would show a
        // second set of rows.
        binding.choices.removeAllViews()

        if (datum is GeneralPoll.Voting) {

            // While voting, choices and the vote button are hidden and only progress is shown.
            binding.choices.visibility = GONE
            binding.progress.visibility = VISIBLE
            binding.voteNow.visibility = GONE
        }
        else {

            binding.choices.visibility = VISIBLE
            binding.progress.visibility = GONE

            // Any state that is neither Voting nor Open goes to the result branch and is cast to
            // Closed there; another subtype would make that cast throw.
            if (datum is GeneralPoll.Open) {

                // show radio choices
                val inflater = LayoutInflater.from(itemView.context)

                datum.choices.forEachIndexed { index, choice ->

                    val sub = PresentationGeneralpollResultBinding.inflate(inflater, binding.choices, false)
                    sub.selected.visibility = VISIBLE
                    sub.choice.text = choice
                    sub.count.visibility = INVISIBLE
                    sub.percentage.text = ""
                    // The bar marks the selection: full (100) on the row whose index equals
                    // datum.choice and empty on all others.
                    sub.bar1.value = if (index == datum.choice) 100f else 0f
                    sub.selected.visibility = VISIBLE
                    sub.selected.setImageResource(if (index == datum.choice) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked)
                    // Icon and row both pass the row index to select; what happens next is up to
                    // the state's select.
                    sub.selected.setOnClickListener {

                        datum.select(index)
                    }
                    sub.root.setOnClickListener {

                        datum.select(index)
                    }
                    binding.choices.addView(sub.root)
                }

                // With vote null the button turns INVISIBLE, still taking its space, and loses its
                // listener so a reused button cannot call an earlier state's vote.
                if (datum.vote != null) {

                    binding.voteNow.visibility = VISIBLE
                    binding.voteNow.setOnClickListener {

                        datum.vote.invoke()
                    }
                }
                else {

                    binding.voteNow.visibility = INVISIBLE
                    binding.voteNow.setOnClickListener(null)
                }
            }
            else {

                // show result
                datum as GeneralPoll.Closed
                val inflater = LayoutInflater.from(itemView.context)

                // The sum is raised to at least 1 so the division below never divides by zero;
                // all-zero results give 0 % in every row.
                val total = datum.results.sum().coerceAtLeast(1L).toDouble()

                // zip stops at the shorter list, so a choice without a result, or a result without
                // a choice, is not shown.
                datum.choices.asSequence().zip(datum.results.asSequence()).forEach { (choice: String, count: Long) ->

                    val count = count.coerceAtLeast(0L)

                    // Negative counts are shown as 0; with results 3 and 1, total is 4.0, giving
                    // 75 and 25, and 1 of 3 gives 33, so rounded values need not add up to 100.
                    val percentage = (100.0 * count.toDouble() / total).roundToInt()

                    val sub = PresentationGeneralpollResultBinding.inflate(inflater, binding.choices, false)

                    sub.choice.text = choice
                    sub.count.text = "$count"
                    sub.percentage.text = "$percentage %"
                    // Unlike the Open branch, the bar here gets a fraction, e.g. 0.75 for 3 of 4.
                    sub.bar1.value = (count.toDouble() / total).toFloat()
                    sub.selected.visibility = GONE
                    sub.root.setOnClickListener(null)
                    binding.choices.addView(sub.root)
                }

                // Voting has ended, so the button is removed from the layout.
                binding.voteNow.visibility = GONE
            }
        }
    }

    companion object: Presenter<GeneralPoll.State>() {

        override fun newViewHolder(container: ViewGroup): ViewHolderBase {

            // Inflated without attaching; the caller adds the returned holder's view.
            val binding = PresentationGeneralpollBinding.inflate(LayoutInflater.from(container.context), container, false)

            return GeneralPollPresenter(binding)
        }
    }
}
