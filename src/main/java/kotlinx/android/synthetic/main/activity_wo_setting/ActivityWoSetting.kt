// Stands in for the accessors that the Kotlin Android Extensions plugin generated for layout activity_wo_setting.
package kotlinx.android.synthetic.main.activity_wo_setting

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.online.video.R
import com.online.video.view.TitleBarView

/**
 * clearCache and editLogin are plain Views, found again on each read of this Activity's tree.
 */
val Activity.clearCache: View get() = findViewById(R.id.clearCache)
val Activity.editLogin: View get() = findViewById(R.id.editLogin)
val Activity.mTitleBar: TitleBarView get() = findViewById(R.id.mTitleBar)
/**
 * msgSwitch and netSwitch are RadioGroups, and getCheckedRadioButtonId returns -1 while neither
 * option is checked.
 */
val Activity.msgSwitch: RadioGroup get() = findViewById(R.id.msgSwitch)
val Activity.netSwitch: RadioGroup get() = findViewById(R.id.netSwitch)
val Activity.version: TextView get() = findViewById(R.id.version)
