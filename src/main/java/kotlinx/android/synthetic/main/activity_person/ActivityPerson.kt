// Stands in for the accessors that the Kotlin Android Extensions plugin generated for layout activity_person.
package kotlinx.android.synthetic.main.activity_person

import android.app.Activity
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.ImageView
import com.online.video.R

val Activity.back: View get() = findViewById(R.id.back)
/**
 * backImg is typed ImageView while back is a plain View, and both are looked up on every read.
 */
val Activity.backImg: ImageView get() = findViewById(R.id.backImg)
val Activity.swipe_refresh_widget: SwipeRefreshLayout get() = findViewById(R.id.swipe_refresh_widget)
