/*
 * Opens WebActivity on the url of the FaxianGroupBean at a fixed position in the adapter's groups,
 * read at click time. A null url fails the !! check and throws.
 */
package com.online.video.adapter

import android.view.View
import com.online.video.bean.FaxianGroup
import com.online.video.main.WebActivity

class FaxianGroupClickListener(private val holder: FaxianGroupBinder.ViewHolder, private val adapter: FaxianGroupBinder.TagAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(holder.itemView.context) {
            WebActivity.launchWebActivity(this, (adapter.getGroups()[position] as FaxianGroup.FaxianGroupBean).url!!)
        }
    }
}
