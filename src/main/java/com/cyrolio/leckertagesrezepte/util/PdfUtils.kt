/*
 * Renders a recipe detail screen into a one-page PDF by capturing on-screen views as bitmaps,
 * scaling each to half the page width and stacking them in a left and a right column, then saves
 * the file in the app's external files directory and asks another app to show it. createPdf drives
 * the layout, with getBitmap capturing each view and resize scaling it, and it hides interactive
 * controls and recolors the title only for the moment of capture before restoring them.
 * writeAndOpenFile has to run after finishPage and before close, because the document is written
 * out from its finished page.
 */
package com.cyrolio.leckertagesrezepte.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.R
import java.io.File
import java.io.FileOutputStream

class PdfUtils constructor(public val context: Context) {
    /**
     * Every passed view must already be laid out, since getBitmap sizes its bitmap from view.width
     * and view.height and Bitmap.createBitmap throws when either is zero.
     */
    fun createPdf(
        titleView: TextView,
        teaserView: TextView,
        bitmap: Bitmap?,
        personView: View,
        preparationView: TextView,
        difficultyView: View,
        ingredientView: RecyclerView,
        instructionView: RecyclerView,
        nutritionHeader: View,
        nutritionPerson: View,
        nutritionInfo: View,
    ) {
        // There is only one page, so anything drawn below a height of 2800 is cut off.
        val PAGE_WIDTH = 1400
        val PAGE_HEIGHT = 2800

        val pdfDocument = PdfDocument()
        val paint = Paint()

        val myPageInfo = PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, 1).create()

        // start a page
        val page = pdfDocument.startPage(myPageInfo)
        // Half the page width (700) is also the x position of the right column.
        val leftMargin = PAGE_WIDTH / 2
        val borderOffset = 10f
        val currentXOffset = leftMargin.toFloat()
        var currentYOffset = 25f

        // Every captured bitmap is scaled to 690 wide, so the left column spans 10 to 700 and the
        // right column spans 700 to 1390.
        val headerColumnWidth: Float = (leftMargin).toFloat() - borderOffset

        // The optional recipe image sits at the top of the right column, and its height later
        // pushes both columns below it.
        val scaledImage = bitmap?.let { resize(it, headerColumnWidth) }
        scaledImage?.let { page.canvas.drawBitmap(it, currentXOffset, currentYOffset, paint) }

        val logo = BitmapFactory.decodeResource(context.resources, R.drawable.le_logo)
        // The aspect ratio uses integer division: a 1000x400 logo gives 2, so it is scaled to
        // 350x175.
        val scaledLogo = logo.width.div(logo.height).let {
            Bitmap.createScaledBitmap(logo,
                350,
                350.div(it),
                true)
        }

        page.canvas.drawBitmap(scaledLogo, borderOffset, currentYOffset, paint)

        currentYOffset += scaledLogo.height + borderOffset

        val defaultColor = titleView.currentTextColor
        // The title is captured in black, and its own color is restored right afterwards so the
        // screen keeps its look.
        titleView.setTextColor(Color.BLACK)
        val titleBitmap = resize(getBitmap(titleView), headerColumnWidth)
        titleView.setTextColor(defaultColor)
        page.canvas.drawBitmap(titleBitmap, borderOffset, currentYOffset, paint)
        currentYOffset += titleBitmap.height + borderOffset

        val teaserBitmap = resize(getBitmap(teaserView), headerColumnWidth)
        page.canvas.drawBitmap(teaserBitmap, borderOffset, currentYOffset, paint)
        // The columns start below whichever is lower, the left header or the image: a header
        // bottom of 600 and an image 800 high give 800.
        currentYOffset = getYOffset((currentYOffset + teaserBitmap.height).toInt(),
            scaledImage?.height ?: 0).toFloat()
        currentYOffset += borderOffset

        currentYOffset += 25

        // both columns below the header start at the same height
        val columnTopOffset = currentYOffset

        // The person-count controls are hidden only while the bitmap is taken.
        changePersonVisibility(personView, View.GONE)
        val personResizedView = resize(getBitmap(personView), headerColumnWidth)
        changePersonVisibility(personView, View.VISIBLE)
        page.canvas.drawBitmap(personResizedView, borderOffset, currentYOffset, paint)
        currentYOffset += personResizedView.height

        // Only the rows currently attached as RecyclerView children lose their checkboxes, and
        // only those rows appear in the capture.
        changeIngredientVisibility(ingredientView, View.GONE)
        val ingredientsBitmap = resize(getBitmap(ingredientView), headerColumnWidth)
        page.canvas.drawBitmap(ingredientsBitmap, borderOffset, currentYOffset, paint)
        changeIngredientVisibility(ingredientView, View.VISIBLE)
        currentYOffset += ingredientsBitmap.height + borderOffset

        val nutritionBitmap = resize(getBitmap(nutritionHeader), headerColumnWidth)
        page.canvas.drawBitmap(nutritionBitmap, borderOffset, currentYOffset, paint)
        currentYOffset += nutritionBitmap.height + borderOffset

        val nutritionPerPersonBitmap = resize(getBitmap(nutritionPerson), headerColumnWidth)
        page.canvas.drawBitmap(nutritionPerPersonBitmap, borderOffset, currentYOffset, paint)
        currentYOffset += nutritionPerPersonBitmap.height + borderOffset

        val nutritionDisclaimerBitmap = resize(getBitmap(nutritionInfo), headerColumnWidth)
        page.canvas.drawBitmap(nutritionDisclaimerBitmap, borderOffset, currentYOffset, paint)



        // The right column restarts at the same height as the left one.
        currentYOffset = columnTopOffset

        val instructionsTextViewBitmap =
            resize(getBitmap(preparationView), headerColumnWidth)
        page.canvas.drawBitmap(instructionsTextViewBitmap, currentXOffset, currentYOffset, paint)
        currentYOffset += instructionsTextViewBitmap.height + borderOffset

        val difficultyViewBitmap = resize(getBitmap(difficultyView), headerColumnWidth)
        page.canvas.drawBitmap(difficultyViewBitmap, currentXOffset, currentYOffset, paint)
        // No gap is added here, so the steps follow the difficulty view directly.
        currentYOffset += difficultyViewBitmap.height

        val recipeStepBitmap = resize(getBitmap(instructionView), headerColumnWidth)
        page.canvas.drawBitmap(recipeStepBitmap, currentXOffset, currentYOffset, paint)

        pdfDocument.finishPage(page)
        writeAndOpenFile(titleView.text as String, pdfDocument)
        pdfDocument.close()
    }

    /**
     * The lookups are null-safe, so a view that lacks any of these ids is simply skipped for that
     * id.
     */
    private fun changePersonVisibility(view: View, visibility: Int) {
        view.findViewById<ImageView>(R.id.detail_border)?.visibility = visibility
        view.findViewById<ImageView>(R.id.detail_minus)?.visibility = visibility
        view.findViewById<ImageView>(R.id.detail_plus)?.visibility = visibility
    }

    private fun changeIngredientVisibility(view: RecyclerView, visibility: Int) {
        for (item in view.children) {
            // Every attached row must contain the checkbox, or the !! throws a
            // NullPointerException.
            item.findViewById<ImageView>(R.id.recipe_ingredient_checkbox)!!.visibility = visibility
        }
    }


    private fun writeAndOpenFile(headline: String, pdfDocument: PdfDocument) {
        // Only spaces are replaced: "Pasta mit Pesto" becomes "Pasta-mit-Pesto.pdf", and a second
        // export of the same title overwrites the first file.
        val fileName = headline.replace(" ", "-")

        //target location
        val file = File("${context.getExternalFilesDir(null)?.absolutePath}/$fileName.pdf")
        //write the doc
        try {
            FileOutputStream(file).use { outputStream -> pdfDocument.writeTo(outputStream) }
            //try to open the created file
            val target = Intent(Intent.ACTION_VIEW)
            // getUriForFile throws if no FileProvider with this authority covers the directory,
            // and the outer catch then only logs the error.
            target.setDataAndType(FileProvider.getUriForFile(context,
                context.applicationContext.packageName + ".provider",
                file), "application/pdf")
            // NO_HISTORY keeps the viewer out of the back stack, and GRANT_READ_URI_PERMISSION
            // lets it read the content URI.
            target.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION

            try {
                // When no app can show PDFs, the error is only logged and the written file stays
                // in place.
                ContextCompat.startActivity(context, target, null)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            //if there was an error creating the file
            e.printStackTrace()
        }
    }

    /**
     * The capture uses the view's current laid-out size in ARGB_8888, with the background drawn
     * first.
     */
    private fun getBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.background?.draw(canvas)
        view.draw(canvas)
        return bitmap
    }

    /**
     * The bitmap is scaled to the target width while keeping its aspect ratio: 1080x300 to 690
     * gives a ratio of about 0.639 and a height of about 192.
     */
    private fun resize(sourceBitmap: Bitmap, width: Float): Bitmap {
        val ratio = width / sourceBitmap.width.toFloat()
        val height = sourceBitmap.height.toFloat() * ratio

        val scaleWidth = width / sourceBitmap.width
        val scaleHeight = height / sourceBitmap.height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(sourceBitmap,
            0,
            0,
            sourceBitmap.width,
            sourceBitmap.height,
            matrix,
            true)
    }

    /**
     * Returns the larger of the two values.
     */
    private fun getYOffset(currentYOffset: Int, defaultHeight: Int): Int {
        return if (currentYOffset <= defaultHeight) {
            defaultHeight
        } else {
            currentYOffset
        }
    }

}
