/*
 * Draws a solid bar filled from the left edge across a fraction of the view's width, given by
 * value in 0..1, in fillColor. Both values first come from XML attributes, and every later change
 * redraws the view.
 */
package com.cyrolio.leckertagesrezepte.screen.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.cyrolio.leckertagesrezepte.R

@Suppress("unused")
class PercentBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val mRect = RectF(0f, 0f, 0f, 0f)
    private val mPaint = Paint().apply { style = Paint.Style.FILL }
    private var mFillColor = 0
    private var mValue = 0f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PercentBar, 0, 0)
        mFillColor = array.getColor(R.styleable.PercentBar_fillColor, 0)
        mValue = array.getFloat(R.styleable.PercentBar_value, 0f)
        // Releases the typed array once both attributes are read.
        array.recycle()
    }

    var fillColor: Int
        get() = mFillColor
        set(value) {
            if (mFillColor != value) {
                mFillColor = value
                invalidate()
            }
        }

    var value: Float
        get() = mValue
        set(value) {
            // Out-of-range input is clamped, so 1.4 becomes 1 and -0.2 becomes 0, and the bar
            // never draws past either edge.
            val actualValue = when {
                value < 0f -> 0f
                value > 1f -> 1f
                else -> value
            }

            if (actualValue != mValue) {
                mValue = actualValue
                invalidate()
            }
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A redraw is needed because the filled width depends on the view's width.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        mRect.apply {
            top = 0f
            left = 0f
            bottom = height.toFloat()
            // The width is scaled by the fraction: a 300 px wide view at value 0.25 fills 75 px.
            right = width * mValue
        }

        mPaint.color = fillColor
        canvas.drawRect(mRect, mPaint)
    }
}
