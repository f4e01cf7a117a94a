/*
 * Shows the rename-or-delete choice for one cookbook. Both showDialog overloads funnel into
 * showChoice, each supplying its own rename and delete actions. A rename action gets the new name
 * and a `done` callback: true closes the rename dialog, false keeps it open with the field's error
 * shown. The Cookbook overload takes the answer from cookbook.rename on the main thread. The name
 * overload asks DialogListener.isExisting and renames only when the name is free.
 */
package com.cyrolio.leckertagesrezepte.util

import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentActivity
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.AlertDialogEnterNewCookbookNameBinding
import com.cyrolio.leckertagesrezepte.domain.Cookbook
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The long-press dialog of a cookbook: rename it or delete it. The newer cookbook list passes the
 * [Cookbook] itself; the older one passes its name and answers through a [DialogListener].
 */
class DialogHelper(
    private val activity: FragmentActivity,
    private val listener: DialogListener? = null
) {

    /**
     * Used only by the String overload; without a listener that overload shows nothing.
     */
    interface DialogListener {
        fun onDelete(cookBookName: String)

        /** ifExists receives true when a cookbook of that name is already there. */
        fun isExisting(cookBookName: String, ifExists: (Boolean) -> Unit)

        fun onRename(cookBookNameOriginal: String, cookBookNameNew: String)
    }

    /**
     * An error from rename counts as a refused name, so the dialog stays open with the error
     * shown. The result of delete is not awaited.
     */
    fun showDialog(cookbook: Cookbook) {
        showChoice(
            cookbook.name,
            onRename = { name, done ->
                // rename answers false for a name another cookbook already has.
                cookbook.rename(name)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ done(it) }, { done(false) })
            },
            onDelete = { cookbook.delete().subscribe({}, {}) }
        )
    }

    fun showDialog(cookBookName: String) {
        val listener = listener ?: return
        showChoice(
            cookBookName,
            onRename = { name, done ->
                listener.isExisting(name) { exists ->
                    activity.runOnUiThread {
                        // When the name already exists, onRename is not called and done(false)
                        // keeps the dialog open.
                        if (!exists) listener.onRename(cookBookName, name)
                        done(!exists)
                    }
                }
            },
            onDelete = { listener.onDelete(cookBookName) }
        )
    }

    /**
     * The cookbook's name is the title. Choice 0 opens the rename dialog, and any other index
     * opens the delete confirmation.
     */
    private fun showChoice(
        name: String,
        onRename: (String, (Boolean) -> Unit) -> Unit,
        onDelete: () -> Unit
    ) {
        val choices = arrayOf(
            activity.getString(R.string.cookbook_rename),
            activity.getString(R.string.favorites_edit_delete)
        )
        MaterialAlertDialogBuilder(activity)
            .setTitle(name)
            .setItems(choices) { _, which ->
                when (which) {
                    0 -> showRenameDialog(name, onRename)
                    else -> showDeleteDialog(name, onDelete)
                }
            }
            .setNegativeButton(R.string.favorites_edit_cancel, null)
            .show()
    }

    private fun showRenameDialog(name: String, onRename: (String, (Boolean) -> Unit) -> Unit) {
        val binding = AlertDialogEnterNewCookbookNameBinding.inflate(LayoutInflater.from(activity))
        // The positive button gets a null listener here because its real click handler is set
        // below. getButton only returns it after show(), hence this order.
        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(binding.root)
            .setTitle(R.string.cookbook_rename)
            .setPositiveButton(R.string.add_new_cookbook_ok, null)
            .setNegativeButton(R.string.add_new_cookbook_cancel) { di, _ -> di.cancel() }
            .show()

        // The field starts with the current name and is focused, and the window is asked to keep
        // the keyboard visible.
        binding.etNewCookbookName.setText(name)
        binding.etNewCookbookName.requestFocus()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // Any edit clears the error left by a refused name.
        binding.etNewCookbookName.addTextChangedListener {
            binding.tilEtNewCookbookName.isErrorEnabled = false
        }

        // Wired here so the dialog stays open when the name is refused: an empty name, or one
        // another cookbook already has.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val newName = binding.etNewCookbookName.text.toString()
            // A name of only spaces counts as blank and is refused without calling onRename.
            if (newName.isBlank()) {
                binding.tilEtNewCookbookName.isErrorEnabled = true
            } else {
                // The answer may come later; until done runs, the dialog stays open.
                onRename(newName) { renamed ->
                    if (renamed) {
                        dialog.dismiss()
                    } else {
                        binding.tilEtNewCookbookName.isErrorEnabled = true
                    }
                }
            }
        }
    }

    private fun showDeleteDialog(name: String, onDelete: () -> Unit) {
        // The confirmation is themed through ContextThemeWrapper with myDialog, and the cookbook
        // name is formatted into its message. Only the positive button runs onDelete.
        AlertDialog.Builder(ContextThemeWrapper(activity, R.style.myDialog))
            .setMessage(activity.getString(R.string.favorites_confirmation_dialog_delete_title, name))
            .setPositiveButton(R.string.favorites_edit_delete) { _, _ -> onDelete() }
            .setNegativeButton(R.string.favorites_edit_cancel, null)
            .show()
    }
}
