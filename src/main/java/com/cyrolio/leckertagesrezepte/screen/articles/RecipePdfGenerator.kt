package com.cyrolio.leckertagesrezepte.screen.articles

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.domain.Ingredient
import com.cyrolio.leckertagesrezepte.domain.Instruction
import com.cyrolio.leckertagesrezepte.domain.Nutrition
import com.cyrolio.leckertagesrezepte.domain.Serving
import com.cyrolio.leckertagesrezepte.util.StringUtils
import com.cyrolio.utils.Chain
import com.cyrolio.utils.Option
import com.cyrolio.utils.getOrDefault
import com.cyrolio.utils.toChain
import com.google.common.collect.ImmutableList
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDate
import kotlin.math.roundToInt

/**
 * Holds one PdfDocument and the page currently being drawn; instances are only created inside
 * withGenerator, which also writes the result.
 */
class RecipePdfGenerator
private constructor(
    private val mContext: Context,
    private val mDocument: PdfDocument,
) {
    // Input for render; every field defaults to empty. An empty title, image or nutrition, or a
    // cooking time of zero or less, makes the matching section be skipped, and the second part of
    // image is the photo credit that render prints last.
    data class Recipe(
        val title: String = "",
        val teaser: String = "",
        val image: Option<Pair<Bitmap, String>> = Option.empty,
        val credit: String = "",
        val ingredients: List<Ingredient> = ImmutableList.of(),
        val instructions: List<Instruction> = ImmutableList.of(),
        val nutrition: Option<Nutrition> = Option.empty,
        val cookingTime: Int = 0,
        val serving: Serving = Serving.empty,
    )

    // Length in millimetres held as a Float without boxing; the point conversions multiply by
    // PTS_PER_MM, so mm(20f) is about 56.69 pt and toIntPt rounds that to 57.
    @JvmInline
    private value class mm(val value: Float) : Comparable<mm> {
        operator fun times(n: Float): mm = mm(value * n)
        operator fun div(n: Float): mm = mm(value / n)
        operator fun plus(n: mm): mm = mm(value + n.value)
        operator fun minus(n: mm): mm = mm(value - n.value)
        override fun compareTo(other: mm): Int = value.compareTo(other.value)
        fun toFloatPt(): Float = value * PTS_PER_MM
        fun toIntPt(): Int = (value * PTS_PER_MM).roundToInt()
    }

    // One wrapped line and its width as measured with the paint used to wrap it; paintIngredient
    // uses the width to right-align quantities.
    private data class Run(
        val text: String,
        val width: Float,
    )

    // Tells later sections where to continue next to the header image: left is the x to draw at,
    // top the current y, and limit the y from which the full width is free. continueAt builds the
    // layout for a new y, so the split form can turn into the full-width form once text passes the
    // image.
    private sealed class AfterHeaderLayout {
        fun moveBy(dy: Float): AfterHeaderLayout = continueAt(top + dy)
        abstract val left: Float
        abstract val top: Float
        abstract val limit: Float
        abstract fun continueAt(y: Float): AfterHeaderLayout
    }

    // Null between endPage and the next startPage; the canvas getter throws while it is null.
    private var mCanvas: Canvas? = null
    private var mPage: PdfDocument.Page? = null
    // Number handed to PdfDocument for the next page; startPage reads it and then increments it,
    // so the first page is 1.
    private var mPageNumber: Int = 1

    // Paints are created on first use; text sizes are in canvas units, which on these pages are
    // points.
    private val titlePaint: Paint by lazy {
        Paint().apply {
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            textSize = 16f
            color = Color.BLACK
        }
    }
    private val textPaint: Paint by lazy {
        Paint().apply {
            typeface = Typeface.SERIF
            textSize = 12f
            color = Color.BLACK
        }
    }
    private val boldTextPaint: Paint by lazy {
        Paint().apply {
            typeface = Typeface.create(Typeface.SERIF, Typeface.BOLD)
            textSize = 12f
            color = Color.BLACK
        }
    }
    private val copyrightPaint: Paint by lazy {
        Paint().apply {
            typeface = Typeface.SANS_SERIF
            textSize = 10f
            color = Color.BLACK
        }
    }

    // Checks whether a line whose top is at y fits. Ascent is negative, so y - ascent + descent is
    // the bottom of its descenders.
    private fun isLineOnPage(
        y: Float,
        paint: Paint,
    ): Boolean =
        with(paint.fontMetrics) {
            isOnPage(y - ascent + descent)
        }

    private fun isOnPage(y: Float) = mRegion.top <= y && y < mRegion.bottom

    // Paints one recipe across as many pages as it needs and closes the last page itself, so
    // finish in withGenerator only acts if the block leaves a page open.
    fun render(recipe: Recipe) {
        startPage(true)
        paintHeader(recipe.title, recipe.image.map { it.first }).let {
            // Inside also, it is the layout after the cooking time. Nutrition continues beside the
            // image from there, and its limit is the larger of the image bottom and the text
            // bottom, so the ingredients always start below both. For example, an image ending at
            // 250 and nutrition ending at 210 give a limit of 250.
            paintCookingTime(recipe.cookingTime, it).also {
                paintImageCredit(
                    paintInstructions(
                        paintIngredients(
                            paintNutrition(recipe.nutrition, it).limit,
                            recipe.serving,
                            recipe.ingredients,
                        ),
                        recipe.instructions,
                    ),
                    recipe.image.map { it.second }.getOrDefault(""),
                )
            }
        }
        // Closes the last page and draws its footer.
        endPage()
    }

    // Prints "Foto: " plus the credit 4 mm below y and checks each line for room on the page; an
    // empty credit draws nothing and returns y unchanged.
    private fun paintImageCredit(
        y: Float,
        text: String,
    ): Float {
        if (text.isEmpty()) return y
        val p = textPaint
        val fm = p.fontMetrics
        val ascent = -fm.ascent
        val descent = fm.descent
        val leading = fm.leading
        val lines = "Foto: $text".splitLines(p, mRegion.width())
        var newY = y + mm(4f).toFloatPt()
        lines.forEachIndexed { index, (s) ->
            val baseline = freshPageIfNotEnoughRoomForOneNewLine(newY, p) + ascent + if (index > 0) leading else 0f
            // Leading is added only between lines, never above the first one.
            canvas.drawText(s, mRegion.left, baseline, p)
            newY = baseline + descent
        }
        return newY
    }

    // Draws the logo centred at the very top of the canvas and returns its height in points, which
    // paintHeader uses as the start of the header.
    private fun paintLogo(): Float {
        // The !! makes a missing drawable throw instead of leaving a gap.
        val logoDrawable = mContext.getDrawable(R.drawable.lecker_logo_2022)!!
        val logoImageHeight = logoDrawable.intrinsicHeight
        val logoImageWidth = logoDrawable.intrinsicWidth

        // make logo 20 mm height
        val desiredHeight = mm(20f).toFloatPt()
        // Keeps the aspect ratio; for example, a 400 x 200 drawable becomes about 113.4 x 56.7 pt.
        val desiredWidth = logoImageWidth * desiredHeight / logoImageHeight
        val logoBitmap = logoDrawable.toBitmap(desiredWidth.roundToInt(), desiredHeight.roundToInt())
        val dx = canvas.width / 2f - desiredWidth / 2f
        canvas.drawBitmap(logoBitmap, dx, 0f, null)
        // The bitmap is only needed for this one draw call, so its pixel memory is freed right
        // away.
        logoBitmap.recycle()
        return desiredHeight
    }

    // Writes the cooking time one MARGIN below the layout's top at its left edge and wraps it to
    // the width to the right of x. A time of zero or less draws nothing and returns the layout
    // unchanged.
    private fun paintCookingTime(
        cookingTime: Int,
        l: AfterHeaderLayout,
    ): AfterHeaderLayout {
        if (cookingTime <= 0) return l
        val width = mRegion.width()
        val text = "Zubereitungszeit $cookingTime Min."
        val p = textPaint
        val fm = p.fontMetrics
        val ascent = -fm.ascent
        var y = MARGIN.toFloatPt() + l.top
        var newY: Float
        val x = l.left
        text
            .splitLines(p, width - x)
            .forEach { (s) ->
                newY = y + ascent
                canvas.drawText(s, x, newY, p)
                // Adding ascent, descent and leading for each line leaves y at the top of the next
                // line.
                y += ascent + fm.descent + fm.leading
            }
        // continueAt switches to the full-width layout once y has reached the bottom of the image.
        return l.continueAt(y)
    }

    // Prints the "Zutaten" headline, with the serving text appended, one MARGIN below y, then each
    // ingredient row. The headline moves to a new page if a title line no longer fits.
    private fun paintIngredients(
        y: Float,
        serving: Serving,
        ingredients: List<Ingredient>,
    ): Float {
        var newY = freshPageIfNotEnoughRoomForOneNewLine(y + MARGIN.toFloatPt(), titlePaint)
        // paintHeadline returns the bottom of the headline; 4 mm more separate it from the first
        // row.
        newY = paintHeadline("Zutaten${serving.formatServing()}", mRegion.left, newY) + mm(4f).toFloatPt()
        ingredients.forEach {
            newY = paintIngredient(newY, it)
        }
        return newY
    }

    // Works like paintIngredients and numbers the steps from 1.
    private fun paintInstructions(
        y: Float,
        instructions: List<Instruction>,
    ): Float {
        var newY = freshPageIfNotEnoughRoomForOneNewLine(y + MARGIN.toFloatPt(), titlePaint)
        newY = paintHeadline("Anleitung", mRegion.left, newY) + mm(4f).toFloatPt()
        instructions.forEachIndexed { index, instruction ->
            newY = paintInstruction(newY, index + 1, instruction)
        }
        return newY
    }

    // Returns y when a line in this paint fits from there. Otherwise it closes the page with its
    // footer, opens a new one and returns the top of the new region.
    private fun freshPageIfNotEnoughRoomForOneNewLine(
        y: Float,
        paint: Paint,
    ): Float =
        if (isLineOnPage(y, paint)) {
            y
        } else {
            endPage()
            startPage()
            mRegion.top
        }

    // Builds the suffix after "Zutaten". A count above 1 uses the plural, exactly 1 the singular,
    // and a count of zero or less, or an empty text, gives nothing; for example, Person with count
    // 4 gives " für 4 Personen".
    private fun Serving.formatServing(): String =
        when (this) {
            is Serving.Person -> if (count > 0) (if (count > 1) " für $count Personen" else " für eine Person") else ""
            is Serving.Portion -> if (count > 0) (if (count > 1) " für $count Portionen" else " für eine Portion") else ""
            is Serving.Piece -> if (count > 0) (if (count > 1) " für $count Stücke" else " für ein Stück") else ""
            is Serving.Other -> if (text.isNotEmpty()) " für $text" else ""
        }

    // Draws "Schritt n. " in bold one fifth of the region width in from the left. The instruction
    // text follows the prefix on the first line and starts at textLeft on later lines. Each later
    // line gets its own page check, and the return value is the last descent plus MARGIN.
    private fun paintInstruction(
        y: Float,
        number: Int,
        instruction: Instruction,
    ): Float {
        val offset = mRegion.width() / 5
        val textLeft = mRegion.left + offset
        val textRight = mRegion.right - textLeft
        val prefix = "Schritt $number. "
        val prefixWidth = boldTextPaint.measureText(prefix)
        // The first line only has the room left after the bold prefix.
        val availableWidth = textRight - prefixWidth
        val instructionWords = instruction.instruction.words()
        val (firstRun, rest) = instructionWords.collectLine(textPaint, availableWidth)
        val afp = textPaint.fontMetrics
        val firstLineY = freshPageIfNotEnoughRoomForOneNewLine(y, boldTextPaint)
        // Both fonts share one baseline, so the taller of the two ascents sets it.
        val baseline = maxOf(firstLineY - boldTextPaint.fontMetrics.ascent, firstLineY - afp.ascent)
        canvas.drawText(prefix, textLeft, baseline, boldTextPaint)
        var newY = baseline + maxOf(afp.descent, boldTextPaint.fontMetrics.descent)
        canvas.drawText(firstRun.text, textLeft + prefixWidth, baseline, textPaint)
        var remainingWords = rest
        while (remainingWords.isNotEmpty()) {
            // The next baseline is the previous descent plus leading and ascent.
            var ny = newY + (afp.leading + -afp.ascent)
            if (!isOnPage(ny + afp.descent)) {
                endPage()
                startPage()
                // After a page break the baseline is just the ascent, because mRegion.top is 0 on
                // the new page.
                ny = -afp.ascent
            }
            // Later lines are wrapped to textRight without subtracting the prefix width.
            val (line, rw) = remainingWords.collectLine(textPaint, textRight)
            remainingWords = rw
            canvas.drawText(line.text, textLeft, ny, textPaint)
            newY = ny + afp.descent
        }
        return newY + MARGIN.toFloatPt()
    }

    private fun paintIngredient(
        y: Float,
        ingredient: Ingredient,
    ): Float {
        val offset = mRegion.width() / 5
        val textLeft = mRegion.left + offset
        val textRight = mRegion.right - textLeft

        // quantities are right aligned in front of the ingredient text
        val valueRight = textLeft - (MARGIN / 2f).toFloatPt()
        // The quantity column runs from the region's left edge to valueRight.
        val valueWidth = valueRight - mRegion.left
        val valueFm = boldTextPaint.fontMetrics
        val textFontColor = textPaint.fontMetrics
        // Row metrics use the larger value of the two fonts so that both columns line up.
        val firstLineBaseline = maxOf(-valueFm.ascent, -textFontColor.ascent)
        val secondLineLeading = maxOf(valueFm.leading, textFontColor.leading)
        val afterAllLineDescent = maxOf(valueFm.descent, textFontColor.descent)
        val ingredientQuantity =
            StringUtils.concatenate(
                ingredient.quantityPrefix,
                ingredient.quantity.text,
                ingredient.unit,
                ingredient.unitSuffix,
            )
        val ingredientText =
            StringUtils.concatenate(
                ingredient.ingredientPrefix,
                ingredient.ingredient,
                ingredient.ingredientSuffix,
            )
        var yOffset = y
        // toChain turns the wrapped lines into a chain so rows can be taken off with head and
        // tail.
        var ingredientValueRemaining = ingredientQuantity.words().collectLines(boldTextPaint, valueWidth).toChain()
        var ingredientRemaining = ingredientText.words().collectLines(textPaint, textRight).toChain()
        // Zero for the first row so it starts right at y; later rows add secondLineLeading.
        var lineLeading = 0f
        // The do-while draws at least one row, even when quantity and name are both empty.
        do {
            var baseline = yOffset + (lineLeading + firstLineBaseline)
            // A row that would pass the region bottom moves to a new page whose top is 0, so its
            // baseline becomes just firstLineBaseline.
            if (!isOnPage(baseline + afterAllLineDescent)) {
                endPage()
                startPage()
                baseline = firstLineBaseline
            }
            if (!ingredientValueRemaining.isEmpty()) {
                val line = ingredientValueRemaining.head
                ingredientValueRemaining = ingredientValueRemaining.tail
                // Subtracting the measured width right-aligns the quantity at valueRight.
                canvas.drawText(line.text, valueRight - line.width, baseline, boldTextPaint)
            }
            if (!ingredientRemaining.isEmpty()) {
                val line = ingredientRemaining.head
                ingredientRemaining = ingredientRemaining.tail
                canvas.drawText(line.text, textLeft, baseline, textPaint)
            }
            yOffset = baseline + afterAllLineDescent
            lineLeading = secondLineLeading
        } while (ingredientRemaining.isNotEmpty() || ingredientValueRemaining.isNotEmpty())
        return yOffset + MARGIN.toFloatPt()
    }

    private fun paintCopyright() {
        val copyright = "Copyright © ${LocalDate.now().year} recipes.example"
        val fm = copyrightPaint.fontMetrics
        val ascent = -fm.ascent
        val descent = fm.descent
        val leading = fm.leading
        val copyrightWidth = copyrightPaint.measureText(copyright)
        val rightsWidth = copyrightPaint.measureText("All rights reserved")
        val width = canvas.width.toFloat()
        val y = canvas.height - descent
        val center = width / 2f
        canvas.drawText("All rights reserved", center - rightsWidth / 2f, y, copyrightPaint)
        canvas.drawText(copyright, center - copyrightWidth / 2f, y - (ascent + descent + leading), copyrightPaint)
    }

    /**
     * Paints the logo, the optional image and the headline beside the image and returns the
     * layout for the content below.
     */
    private fun paintHeader(
        headline: String,
        image: Option<Bitmap>,
    ): AfterHeaderLayout =
        paintLogo().let { logoBottomY ->
            val startOfRegion = logoBottomY + (2f * MARGIN).toFloatPt()
            // Without an image this stays at the start of the region, so the headline alone
            // decides the layout.
            var afterHeader = startOfRegion
            // Stays 0 without an image, so the headline then starts at the left edge.
            var textLeft = 0f
            val totalWidth = canvas.width.toFloat()
            image.forEach { bitmap ->
                val imageSize = totalWidth / 4f
                // The image gets a square a quarter of the canvas width wide, placed at the
                // region's left.
                val imageRegion =
                    RectF(
                        mRegion.left,
                        startOfRegion,
                        mRegion.left + imageSize,
                        startOfRegion + imageSize,
                    )
                // paintBitmap may return a rectangle smaller than the square, and both the text
                // start and the split line follow what was actually drawn.
                paintBitmap(imageRegion, bitmap).also { region ->
                    textLeft = region.right + mm(4f).toFloatPt()
                    afterHeader = region.bottom + MARGIN.toFloatPt()
                }
            }
            var headlineBaseline = startOfRegion
            if (headline.isNotEmpty()) {
                // paintHeadline returns the bottom of its last line; adding MARGIN gives where the
                // next content may start.
                headlineBaseline = paintHeadline(headline, textLeft, startOfRegion) + MARGIN.toFloatPt()
            }
            // If the headline reaches below the image bottom plus MARGIN, content can use the full
            // width; otherwise it continues beside the image until afterHeader. For example, a
            // headline ending at 180 beside an image ending at 250 gives a split layout with top
            // 180 and limit 250.
            if (headlineBaseline > afterHeader) {
                FullWidthAfterHeader(headlineBaseline)
            } else {
                SplitWidthAfterHeader(textLeft, headlineBaseline, afterHeader)
            }
        }

    // Builds a chain of words from fat, protein, carbohydrates and calories, skipping values of
    // zero or less, adds the "Nährwerte" label with the optional base and wraps it all beside the
    // header image. With no nutrition, or with every value zero or less, the layout is returned
    // unchanged.
    private fun paintNutrition(
        nutrition: Option<Nutrition>,
        l: AfterHeaderLayout,
    ): AfterHeaderLayout {
        fun format(
            text: String,
            value: Int,
            unit: String,
            n: Chain<String>,
        ): Chain<String> =
            if (value > 0) {
                // Each entry goes in as two words, the value with its unit and then the name. The
                // comma is added only when the chain already held entries, so the first entry
                // pushed gets none.
                Chain.push(Chain.push(n, "$value $unit${if (n.isNotEmpty()) "," else ""}"), text)
            } else {
                n
            }
        return nutrition.fold({ l }) {
            var n = format("Fett", it.fat, "g", Chain.empty)
            n = format("Protein", it.protein, "g", n)
            n = format("Kohlenhydrate", it.carbohydrates, "g", n)
            n = format("Kalorien", it.calories, "kcal", n)
            if (n.isEmpty()) l else {
                val p = textPaint
                val fm = p.fontMetrics
                val ascent = -fm.ascent
                val afterLeading = fm.leading
                var y = MARGIN.toFloatPt() + l.top
                var newY: Float
                val x = l.left
                // The label is pushed last; with a base, "Nährwerte" and "(base):" become separate
                // words.
                n =
                    if (it.base.isEmpty()) Chain.push(n, "Nährwerte:")
                    else Chain.push(Chain.push(n, "(${it.base}):"), "Nährwerte")
                n
                    .collectLines(p, canvas.width - x)
                    .forEach { (s) ->
                        newY = y + ascent
                        canvas.drawText(s, x, newY, p)
                        y = newY + fm.descent + afterLeading
                    }
                // continueAt makes the layout full width if the text ran past the bottom of the
                // image.
                l.continueAt(y)
            }
        }
    }

    // Draws text in titlePaint at x, starting from y as the top, wraps it to the space between x
    // and the right of the canvas and returns the bottom of the last line's descent. Leading is
    // added only between lines.
    private fun paintHeadline(
        text: String,
        x: Float,
        y: Float,
    ): Float {
        val p = titlePaint
        val fm = p.fontMetrics
        val ascent = -fm.ascent
        val leading = fm.leading
        val afterLeading = fm.descent
        var lineY = y
        var newY: Float
        text
            .splitLines(p, canvas.width - x)
            .forEachIndexed { index, (s, _) ->
                newY = lineY + ascent + if (index > 0) leading else 0f
                canvas.drawText(s, x, newY, p)
                lineY = newY + afterLeading
            }
        return lineY
    }

    // Fits a bitmap into targetRegion and returns the rectangle it actually drew into. If the
    // bitmap is no larger than the target in at least one direction, the whole image is scaled by
    // the larger ratio and anchored at the top left. For example, 100 x 200 into 150 x 150 gives
    // ratios 0.67 and 1.33 and a 75 x 150 target; an image smaller in both directions is enlarged
    // the same way.
    private fun paintBitmap(
        targetRegion: RectF,
        bitmap: Bitmap,
    ): RectF {
        val origWidth = bitmap.width.toFloat()
        val origHeight = bitmap.height.toFloat()
        val targetWidth = targetRegion.width()
        val targetHeight = targetRegion.height()
        val barModifierX = origWidth / targetWidth
        val barModifierY = origHeight / targetHeight
        val source = Rect()
        val target = RectF()
        if (barModifierX <= 1f || barModifierY <= 1f) {
            val scaler = maxOf(barModifierX, barModifierY)
            source.left = 0
            source.top = 0
            source.right = bitmap.width
            source.bottom = bitmap.height
            target.left = targetRegion.left
            target.top = targetRegion.top
            target.right = targetRegion.left + origWidth / scaler
            target.bottom = targetRegion.top + origHeight / scaler
        } else {
            // Otherwise the bitmap is centre-cropped to the target's aspect ratio and fills it.
            // For example, 600 x 300 into 150 x 150 uses ratio 2, so the source is x 150 to 450
            // and y 0 to 300.
            val scaler = minOf(barModifierX, barModifierY)
            // Clamping keeps the source inside the bitmap when rounding overshoots.
            source.top = maxOf(0, (origHeight / 2f - targetHeight * scaler / 2f).roundToInt())
            source.bottom = minOf(bitmap.height, (origHeight / 2f + targetHeight * scaler / 2f).roundToInt())
            source.left = maxOf(0, (origWidth / 2f - targetWidth * scaler / 2f).roundToInt())
            source.right = minOf(bitmap.width, (origWidth / 2f + targetWidth * scaler / 2f).roundToInt())
            target.left = targetRegion.left
            target.top = targetRegion.top
            target.right = targetRegion.right
            target.bottom = targetRegion.bottom
        }
        canvas.drawBitmap(bitmap, source, target, null)
        return target
    }

    // Drawing area of the current page in canvas coordinates, rebuilt by startPage; every check
    // for room on the page compares against it.
    private val mRegion = RectF()

    // Opens the next A4 page (595 x 842 pt after rounding) with a content rectangle set from the
    // page margins. The first page uses a 5 mm top margin instead of 15 mm. mRegion is then reset
    // to the whole canvas minus 20 mm at the bottom.
    private fun startPage(isFirstPage: Boolean = false) {
        // Post-increment, so this page gets the current number.
        val pageNumber = mPageNumber++
        val pageWidth = DIN_A4_WIDTH.toIntPt()
        val pageHeight = DIN_A4_HEIGHT.toIntPt()
        val pageLeft = LEFT_PAGE_MARGIN.toIntPt()
        val pageTop = (if (isFirstPage) TOP_START_PAGE_MARGIN else TOP_PAGE_MARGIN).toIntPt()
        val pageRight = pageWidth - RIGHT_PAGE_MARGIN.toIntPt()
        val pageBottom = pageHeight - BOTTOM_PAGE_MARGIN.toIntPt()
        val contentRect = Rect(pageLeft, pageTop, pageRight, pageBottom)
        Log.d(
            "pdf",
            "Configuring page $pageWidth x $pageHeight points with content rectangle $pageLeft/$pageTop - $pageRight/$pageBottom (size ${pageRight - pageLeft} x ${pageBottom - pageTop})",
        )
        val pageInfo =
            PdfDocument.PageInfo
                .Builder(pageWidth, pageHeight, pageNumber)
                .setContentRect(contentRect)
                .create()
        mPage =
            mDocument.startPage(pageInfo).apply {
                mCanvas = canvas
            }
        mRegion.left = 0f
        mRegion.top = 0f
        mRegion.right = mCanvas!!.width.toFloat()
        // The 20 mm strip below mRegion is where paintCopyright draws.
        mRegion.bottom = mCanvas!!.height.toFloat().let { h -> h - mm(20f).toFloatPt() }
    }

    // Throws if no page is open.
    private val canvas: Canvas
        get() = mCanvas!!

    // Every page gets its footer here before it goes back to the document; clearing mCanvas and
    // mPage marks that no page is open.
    private fun endPage() {
        paintCopyright()
        mDocument.finishPage(mPage)
        mCanvas = null
        mPage = null
    }

    // Closes a page that was left open, so the document has no unfinished page when it is written.
    private fun finish() {
        if (mPage != null) {
            endPage()
        }
    }

    // Layout once content is below the header image: drawing starts at x 0, and top and limit are
    // both y.
    private data class FullWidthAfterHeader(
        val y: Float,
    ) : AfterHeaderLayout() {
        override val left: Float
            get() = 0f
        override val top: Float
            get() = y
        override val limit: Float
            get() = y

        override fun continueAt(y: Float): AfterHeaderLayout = FullWidthAfterHeader(y)
    }

    // Layout beside the image: x is where text starts, y is the current position and split is the
    // y where the image area ends.
    private data class SplitWidthAfterHeader(
        val x: Float,
        val y: Float,
        val split: Float,
    ) : AfterHeaderLayout() {
        override val left: Float
            get() = x
        override val top: Float
            get() = y
        override val limit: Float
            get() = split

        /**
         * Reaching or passing split switches to the full-width layout, so content never goes back
         * beside the image.
         */
        override fun continueAt(y: Float): AfterHeaderLayout =
            if (y >= split) FullWidthAfterHeader(y) else SplitWidthAfterHeader(x, y, split)
    }

    companion object {
        // Constant for converting millimeters to points (1 pt = 1/72 inch = 1/72 * 25.4 mm)
        private const val PTS_PER_MM = 72f / 25.4f

        /**
         * A4 in millimetres; startPage converts them to points.
         */
        private val DIN_A4_WIDTH = mm(210f)
        private val DIN_A4_HEIGHT = mm(297f)
        /**
         * cm(1.5f) is 15 mm, about 42.5 pt, which toIntPt rounds to 43.
         */
        private val LEFT_PAGE_MARGIN = cm(1.5f)
        private val RIGHT_PAGE_MARGIN = LEFT_PAGE_MARGIN
        private val TOP_START_PAGE_MARGIN = cm(0.5f)
        private val TOP_PAGE_MARGIN = cm(1.5f)
        private val BOTTOM_PAGE_MARGIN = cm(0.5f)

        /**
         * General spacing between blocks: 4 mm, or about 11.34 pt.
         */
        private val MARGIN: mm = mm(4f)

        /**
         * Lets a plain factor multiply an mm, as in 2f * MARGIN in paintHeader.
         */
        private operator fun Float.times(other: mm): mm = mm(this * other.value)

        private fun cm(value: Float): mm = mm(value * 10f)

        /**
         * Creates "<filename>.pdf" in the app's external files directory, runs action on a new
         * generator, closes any page it left open and writes the document. The file is only
         * written after action and finish complete, the document is closed even if drawing or
         * writing throws, and the File is returned.
         */
        fun withGenerator(
            context: Context,
            filename: String,
            action: RecipePdfGenerator.() -> Unit,
        ) = File(context.getExternalFilesDir(null)?.absolutePath, "$filename.pdf").also { file ->
            PdfDocument().also { document ->
                try {
                    RecipePdfGenerator(context, document).let {
                        it.action()
                        it.finish()
                    }
                    // use closes the stream after writeTo, also when writing fails.
                    FileOutputStream(file).use {
                        document.writeTo(it)
                    }
                } finally {
                    document.close()
                }
            }
        }
    }

    // Text that fits as a whole stays a single Run with its spacing as given; only longer text is
    // split into words and wrapped.
    private fun String.splitLines(
        paint: Paint,
        maxWidth: Float,
    ): List<Run> =
        paint.measureText(this).let { width ->
            if (width <= maxWidth) {
                ImmutableList.of(Run(this, width))
            } else {
                words().collectLines(paint, maxWidth)
            }
        }

    // Takes words from the chain until the next one would exceed maxWidth and returns that line
    // together with the words left over. The first word is always taken, so a word wider than
    // maxWidth gets a line of its own and each call makes progress; an empty chain gives an empty
    // Run.
    private fun Chain<String>.collectLine(
        paint: Paint,
        maxWidth: Float,
    ): Pair<Run, Chain<String>> {
        var remaining = this
        val wordSpacing = paint.measureText(" ")
        var lineWidth = 0f
        val line = StringBuilder()
        while (remaining.isNotEmpty()) {
            val word = remaining.head
            val wordWidth = paint.measureText(word)
            if (line.isEmpty()) {
                // first word always fits
                line.append(word)
                lineWidth += wordWidth
                remaining = remaining.tail
                continue
            }
            // otherwise the word has to fit and another space
            if (lineWidth + wordSpacing + wordWidth > maxWidth) {
                // does not fit, break
                return Run(line.toString(), lineWidth) to remaining
            }
            // fits, so append
            line.append(' ')
            line.append(word)
            // lineWidth counts one space for each joined word, matching the text that is built.
            lineWidth += wordWidth + wordSpacing
            remaining = remaining.tail
        }
        return Run(line.toString(), lineWidth) to remaining
    }

    /**
     * Splits the text on the words in paragraph and returns the lines that (probably) fit into
     * text width. The words are drawn with the provided paint.
     *
     * Note sometimes text measure and draw disagree and a word actually might not fit,
     * but that most likely does not matter.
     *
     * @param maxWidth The maximum line width.
     *
     * @return A list of text (lines) and their measured width, may be empty
     */
    private fun Chain<String>.collectLines(
        paint: Paint,
        maxWidth: Float,
    ): List<Run> {
        var remaining = this
        val wordSpacing = paint.measureText(" ")
        val result = ImmutableList.builder<Run>()
        val line = StringBuilder()
        var lineWidth = 0f
        while (remaining.isNotEmpty()) {
            val word = remaining.head
            val wordWidth = paint.measureText(word)
            if (line.isEmpty()) {
                // first word always fits
                line.append(word)
                remaining = remaining.tail
                lineWidth += wordWidth
                continue
            }
            // otherwise the word has to fit and another space
            if (lineWidth + wordSpacing + wordWidth > maxWidth) {
                // does not fit, start a new line with this word
                result.add(Run(line.toString(), lineWidth))
                // The word that did not fit is not consumed, so the next pass puts it first on the
                // new line. Words that fit as "a bb" but not as "a bb ccc" give the lines "a bb"
                // and "ccc".
                line.setLength(0)
                lineWidth = 0f
                continue
            }
            // fits, so append
            line.append(' ')
            line.append(word)
            lineWidth += wordWidth + wordSpacing
            remaining = remaining.tail
        }
        // Adds the last line here; an empty chain gives an empty list.
        if (line.isNotEmpty()) {
            result.add(Run(line.toString(), lineWidth))
        }
        return result.build()
    }

    /**
     * Separates the words in a text by whitespace and returns it as a list, discarding spaces and
     * empty results.
     */
    private fun String.words(): Chain<String> {
        val result = Chain.Builder<String>()
        val charCount = length
        var i = 0
        var wordStart = 0
        // Each whitespace character ends a word; runs of whitespace add no empty words because
        // wordStart < i then fails, so "a  b" gives "a" and "b".
        while (i < charCount) {
            if (!this[i].isWhitespace()) {
                i++
                continue
            }
            if (wordStart < i) {
                result.add(substring(wordStart, i))
            }
            wordStart = i + 1
            i = wordStart
        }
        // Adds the final word when the text does not end in whitespace.
        if (wordStart < charCount) {
            result.add(substring(wordStart, charCount))
        }
        return result.build()
    }
}
