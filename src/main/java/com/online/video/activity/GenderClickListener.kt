/*
 * Shows a single-choice dialog of the two gender labels and copies the pick into the gender text
 * view, storing the chosen index in that view's tag.
 */
package com.online.video.activity

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.online.video.ResourceIds

class GenderClickListener(val activity: EditUserInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        val items = listOf("女", "男")
        val dialog = MaterialDialog(activity)
        // indexOf gives -1 when the current text matches neither item; because
        // waitForPositiveButton is false, the choice applies as soon as an item is tapped.
        dialog.listItemsSingleChoice(
                items = items,
                initialSelection = items.indexOf(activity.findViewById<TextView>(ResourceIds.Id.gender).text),
                waitForPositiveButton = false,
                selection = { _, index, text ->
                    activity.findViewById<TextView>(ResourceIds.Id.gender).text = text
                    activity.findViewById<TextView>(ResourceIds.Id.gender).tag = index
                        })

        dialog.show()
    }
}
