/*
 * Toggles the tapped price item and clears all others. It then records the selected item on the
 * activity and calls b() on the ok view only when an item ends up selected.
 */
package com.online.video.activity

import android.view.View
import com.coorchice.library.LockableTextView
import com.online.video.R

class PiceItemClickListener(val owner: MyPiceActivity.PiceAdapter,val position:Int): View.OnClickListener {

    override fun onClick(v: View?) {
        // Selection and the ok view are reset first, so a tap that deselects the current item
        // leaves nothing selected.
        owner.activity.select(null)
        owner.activity.findViewById<LockableTextView>(R.id.ok).a()
        var index = 0
        owner.items.forEach {
            var item = it
            // Example: with position 2, the third item flips its flag and every other item is set
            // to false; index is post-incremented, so it counts 0, 1, 2.
            if (index ++==position) item.selected=!item.selected
            else item.selected=false
            if(item.selected) owner.activity.select(item)
        }
        owner.activity.selectedItem?.let {
            if(it.selected) owner.activity.findViewById<LockableTextView>(R.id.ok).b()
        }
        owner.notifyDataSetChanged()
    }
}
