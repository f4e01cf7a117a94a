/*
 * Renders a Table paragraph as an Android TableLayout, building one TableRow per data row and one
 * TextView per cell on every bind. The companion Presenter inflates the layout and creates
 * holders. onBind clears the table before filling it, so a rebind never stacks rows from an
 * earlier datum, and onUnbind empties it again. Cells get an end margin and rows get a bottom
 * margin from two dimension resources, except the last cell of each row and the last row.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationTableBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter.RunTimeEnvironment
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Table
import kotlin.math.roundToInt

class TablePresenter private constructor(private val binding: PresentationTableBinding)
    : Presenter.ViewHolder<Table>(binding.root) {

    override fun onUnbind(environment: RunTimeEnvironment) {
        binding.table.removeAllViews()
        super.onUnbind(environment)
    }

    override fun onBind(datum: Table, environment: RunTimeEnvironment) {
        val context = itemView.context
        // getDimension yields a float in pixels; rounding gives the integer margins that the
        // layout params need.
        val cellsBetween = context.resources.getDimension(R.dimen.Nxt_Article_Paragraph_Margin_Start).roundToInt()
        val rowsBetween  = context.resources.getDimension(R.dimen.Nxt_Article_Paragraph_VerticalLineGap).roundToInt()
        val rowc = datum.rows.size
        binding.table.removeAllViews()
        datum.rows.forEachIndexed { i, row ->
            val tr = TableRow(context)
            val cellc = row.cells.size
            // Only row 0 gets the header text appearance, and only when the table declares
            // headers; every other row uses the body appearance.
            val appearance =
                if((i == 0) && datum.hasHeaders) R.style.Nxt_Article_TextAppearance_Table_Header
                else                             R.style.Nxt_Article_TextAppearance_Table_Body
            row.cells.forEachIndexed { j, col ->
                tr.addView(
                    TextView(context).apply {
                        val lp = TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT,
                        )
                        // There is no end margin after the last cell: with three cells cellc is 3,
                        // so j 0 and 1 get cellsBetween and j 2 gets none.
                        if(j < (cellc - 1))
                            lp.marginEnd = cellsBetween
                        // The cell HTML goes through three HtmlUtil steps in this order, and link
                        // handling is handed environment.showReferent.
                        text = col.toHtml(context)
                                .let { HtmlUtil.armLinks(it, environment::showReferent) }
                                .let { HtmlUtil.restyleBullets(it, binding.root.context) }
                                .let { HtmlUtil.trimCarefully(it) }
                        setTextAppearance(appearance)
                        layoutParams = lp
                    }
                )
            }
            // Only rows before the last get explicit params carrying the bottom margin; the last
            // row keeps whatever params the TableLayout assigns when it is added.
            if(i < (rowc - 1)) {
                tr.layoutParams = TableLayout.LayoutParams().apply {
                    bottomMargin = rowsBetween
                }
            }
            binding.table.addView(tr)
        }
    }

    companion object: Presenter<Table>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase {
            val binding =
                PresentationTableBinding.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false
                )
            return TablePresenter(binding)
        }
    }
}
