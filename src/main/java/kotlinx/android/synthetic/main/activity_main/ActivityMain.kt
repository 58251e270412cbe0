// Stands in for the accessors that the Kotlin Android Extensions plugin generated for layout activity_main.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.RadioGroup
import com.online.video.R

/**
 * Looks up the bottom RadioGroup on each read; getCheckedRadioButtonId gives -1 while nothing is
 * checked.
 */
val Activity.bottom_bar: RadioGroup get() = findViewById(R.id.bottom_bar)
