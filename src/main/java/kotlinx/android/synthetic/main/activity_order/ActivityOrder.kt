// Stands in for the accessors that the Kotlin Android Extensions plugin generated for layout activity_order.
package kotlinx.android.synthetic.main.activity_order

import android.app.Activity
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import com.online.video.R
import com.online.video.view.TitleBarView

/**
 * Found again on each access after setContentView with the order layout. The receiver is any
 * Activity, so calling it from a screen without this id fails.
 */
val Activity.mSwipeRefreshWidget: SwipeRefreshLayout get() = findViewById(R.id.mSwipeRefreshWidget)
val Activity.mTitleBar: TitleBarView get() = findViewById(R.id.mTitleBar)
val Activity.order: RecyclerView get() = findViewById(R.id.order)
