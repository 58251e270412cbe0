// Stands in for the accessors that the Kotlin Android Extensions plugin generated for layout activity_preview_img.
package kotlinx.android.synthetic.main.activity_preview_img

import android.app.Activity
import android.support.v4.view.ViewPager
import com.online.video.R

/**
 * Searches the activity's tree on each read and throws if no view_page is in the current layout.
 */
val Activity.view_page: ViewPager get() = findViewById(R.id.view_page)
