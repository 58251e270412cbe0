// Stands in for the accessors that the Kotlin Android Extensions plugin generated for layout activity_edit_userinfo.
package kotlinx.android.synthetic.main.activity_edit_userinfo

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.online.video.R
import com.online.video.view.TitleBarView

/**
 * These extensions work on every Activity and run findViewById again on each read. They find these
 * views only after setContentView with this layout, and a missing id throws instead of giving
 * null.
 */
val Activity.birthday: TextView get() = findViewById(R.id.birthday)
val Activity.gender: TextView get() = findViewById(R.id.gender)
val Activity.header: ImageView get() = findViewById(R.id.header)
val Activity.introduction: EditText get() = findViewById(R.id.introduction)
val Activity.mTitleBar: TitleBarView get() = findViewById(R.id.mTitleBar)
val Activity.nick_name: EditText get() = findViewById(R.id.nick_name)
/**
 * Typed only as View, so only the base View API is reachable without a cast.
 */
val Activity.ok: View get() = findViewById(R.id.ok)
