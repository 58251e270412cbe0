// Stand-in for material-dialogs 2.x's single-choice list (com.afollestad.materialdialogs.list, not usable with
// the support libraries here): a radio list in the dialog; the choice is reported at once, or when the
// positive button is clicked if waitForPositiveButton.
package com.afollestad.materialdialogs.list

import android.content.DialogInterface
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.listItemsSingleChoice(
    items: List<CharSequence>,
    initialSelection: Int = -1,
    waitForPositiveButton: Boolean = true,
    selection: ((MaterialDialog, Int, CharSequence) -> Unit)? = null
): MaterialDialog {
    val list = ListView(context)
    list.choiceMode = ListView.CHOICE_MODE_SINGLE
    list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, items)
    // An initial selection left unclicked is not reported on the positive button here, where the
    // library reports the checked item.
    if (initialSelection >= 0) list.setItemChecked(initialSelection, true)
    list.setOnItemClickListener { _, _, index, _ ->
        if (waitForPositiveButton) {
            pendingSelection = { selection?.invoke(this, index, items[index]) }
        } else {
            selection?.invoke(this, index, items[index])
            // With no buttons to press, the choice also closes the dialog.
            if (getButton(DialogInterface.BUTTON_POSITIVE)?.visibility != View.VISIBLE) dismiss()
        }
    }
    setView(list)
    return this
}
