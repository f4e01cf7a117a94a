/*
 * Shows shopping-list ingredients in a RecyclerView. setData copies the records into the adapter's
 * own list. onBindViewHolder fills one row per record with a quantity text and a name text, and
 * styles the row as crossed out or not. Tapping a row does not change the record. Instead, it
 * reports the requested new state and the row position to the listener, which must pass updated
 * records back through setData before the row changes.
 */
package com.cyrolio.leckertagesrezepte.screen.shopping

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.database.IngredientRecordShopping
import com.cyrolio.leckertagesrezepte.util.StringUtils

class ShoppingListIngredientsAdapter(
    private val mContext: Context,
    private val mShoppingListIngredientsListener: ShoppingListIngredientsListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The adapter owns this copy of the records, and only setData replaces its contents, so
     * callers can go on changing their own list without affecting the rows shown.
     */
    private val mIngredientRecords: MutableList<IngredientRecordShopping> = ArrayList()

    /**
     * The owner of the list implements this. It receives the state the row should switch to, which
     * is the inverse of the row's current isCrossedOut, together with the row's adapter position.
     */
    interface ShoppingListIngredientsListener {
        fun onIngredientTouched(isCrossedOut: Boolean, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_shopping_list_ingredient, parent, false)
        return ViewHolderIngredient(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderIngredient,
        // whatever the view type.
        val viewHolderIngredient = holder as ViewHolderIngredient
        val ingredientRecordShopping = mIngredientRecords[position]

        // A quantity of exactly "0" is passed as an empty string, so a record with quantity "0"
        // and unit "Prise" shows only its prefix and unit parts, never a bare zero.
        viewHolderIngredient.mIngredientQuantity.text = StringUtils.formatText(listOf(
            ingredientRecordShopping.quantityPrefix,
            if (ingredientRecordShopping.quantity == "0") "" else ingredientRecordShopping.quantity,
            ingredientRecordShopping.unit
        ))

        viewHolderIngredient.mIngredientName.text = StringUtils.formatText(listOf(
            ingredientRecordShopping.unitPostfix,
            ingredientRecordShopping.ingredientPrefix,
            ingredientRecordShopping.ingredientName,
            ingredientRecordShopping.ingredientPostfix
        ))

        // Both branches set the strike-through, colour and icon explicitly because holders are
        // recycled; a row reused from a crossed-out item would otherwise keep its strike-through.
        if (ingredientRecordShopping.isCrossedOut) {
            viewIngredientChecked(viewHolderIngredient)
        } else {
            viewIngredientNotChecked(viewHolderIngredient)
        }

        // The click listener is reassigned on every bind. It uses the isCrossedOut value of the
        // record captured in this bind, and reads the holder's adapterPosition only at tap time,
        // which is NO_POSITION if the row is being removed.
        viewHolderIngredient.mIngredientLayout.setOnClickListener {
            if (ingredientRecordShopping.isCrossedOut) {
                mShoppingListIngredientsListener.onIngredientTouched(false, viewHolderIngredient.adapterPosition)
            } else {
                mShoppingListIngredientsListener.onIngredientTouched(true, viewHolderIngredient.adapterPosition)
            }
        }
    }

    private fun viewIngredientNotChecked(viewHolderIngredient: ViewHolderIngredient) {
        val color: Int = ContextCompat.getColor(mContext, R.color.shopping_list_text_default)
        // ANDing with the inverted strike-through bit clears only that bit and keeps the
        // TextView's other paint flags.
        viewHolderIngredient.mIngredientName.paintFlags = viewHolderIngredient.mIngredientName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        viewHolderIngredient.mIngredientName.setTextColor(color)
        viewHolderIngredient.mIngredientQuantity.paintFlags = viewHolderIngredient.mIngredientQuantity.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        viewHolderIngredient.mIngredientQuantity.setTextColor(color)
        viewHolderIngredient.mImage.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.checkbox, mContext.theme))
    }

    private fun viewIngredientChecked(viewHolderIngredient: ViewHolderIngredient) {
        val color: Int = ContextCompat.getColor(mContext, R.color.shopping_list_ingredient_crossed)
        // ORing sets only the strike-through bit; the crossed-out colour and the grey checked icon
        // mark the same state.
        viewHolderIngredient.mIngredientName.paintFlags = viewHolderIngredient.mIngredientName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        viewHolderIngredient.mIngredientName.setTextColor(color)
        viewHolderIngredient.mIngredientQuantity.paintFlags = viewHolderIngredient.mIngredientQuantity.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        viewHolderIngredient.mIngredientQuantity.setTextColor(color)
        viewHolderIngredient.mImage.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.checkbox_checke_grey, mContext.theme))
    }

    /**
     * A null list leaves the adapter empty. Every row is rebound afterwards, because no
     * finer-grained change notification is sent.
     */
    fun setData(ingredientRecords: List<IngredientRecordShopping>?) {
        mIngredientRecords.clear()
        if (ingredientRecords != null) {
            mIngredientRecords.addAll(ingredientRecords)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mIngredientRecords.size
    }

    /**
     * As an inner class, each holder keeps a reference to the adapter. Its four views are looked
     * up once when the holder is created and reused on every bind.
     */
    inner class ViewHolderIngredient(view: View) : RecyclerView.ViewHolder(view) {
        var mIngredientLayout: ConstraintLayout = view.findViewById(R.id.shopping_list_ingredient_layout)
        var mIngredientName: TextView = view.findViewById(R.id.shopping_list_ingredient_name)
        var mIngredientQuantity: TextView = view.findViewById(R.id.shopping_list_ingredient_quantity)
        var mImage: ImageView = view.findViewById(R.id.shopping_list_ingredient_checkbox)
    }
}
