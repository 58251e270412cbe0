// Stands in for the accessors that the Kotlin Android Extensions plugin generated for layout view_title_bar (View receivers).
package kotlinx.android.synthetic.main.view_title_bar.view

import android.view.View
import android.widget.TextView
import com.online.video.R
import com.online.video.view.TitleBarView

/**
 * With a View receiver the search covers this view's own subtree, and it also matches the view
 * itself when that view's id is mTitleBar.
 */
val View.mTitleBar: TitleBarView get() = findViewById(R.id.mTitleBar)
val View.mTitleTv: TextView get() = findViewById(R.id.mTitleTv)
