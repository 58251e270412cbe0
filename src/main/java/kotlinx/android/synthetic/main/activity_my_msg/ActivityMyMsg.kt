// Stands in for the accessors that the Kotlin Android Extensions plugin generated for layout activity_my_msg.
package kotlinx.android.synthetic.main.activity_my_msg

import android.app.Activity
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import com.online.video.R
import com.online.video.view.TitleBarView

/**
 * This name is also declared for other layout packages. The import picks one, and every read
 * searches the tree again.
 */
val Activity.mSwipeRefreshWidget: SwipeRefreshLayout get() = findViewById(R.id.mSwipeRefreshWidget)
val Activity.mTitleBar: TitleBarView get() = findViewById(R.id.mTitleBar)
/**
 * A missing msg_content id throws rather than returning null.
 */
val Activity.msg_content: RecyclerView get() = findViewById(R.id.msg_content)
