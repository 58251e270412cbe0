// Stands in for the accessors that the Kotlin Android Extensions plugin generated for layout activity_login.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.coorchice.library.LockableTextView
import com.online.video.R
import me.xdj.view.SimpleMultiStateView

/**
 * back is also declared for activity_person. The import decides which declaration a file gets,
 * though both look up R.id.back on every read.
 */
val Activity.back: View get() = findViewById(R.id.back)
val Activity.mLogin: LockableTextView get() = findViewById(R.id.mLogin)
val Activity.mLoginCode: View get() = findViewById(R.id.mLoginCode)
/**
 * mLoginCodeIv and mLoginCodeTv are typed for image and text access, while mLoginCode and
 * mLoginCodeTip are plain Views.
 */
val Activity.mLoginCodeIv: ImageView get() = findViewById(R.id.mLoginCodeIv)
val Activity.mLoginCodeTip: View get() = findViewById(R.id.mLoginCodeTip)
val Activity.mLoginCodeTv: TextView get() = findViewById(R.id.mLoginCodeTv)
val Activity.mMultiStateView: SimpleMultiStateView get() = findViewById(R.id.mMultiStateView)
/**
 * EditText getText returns an Editable, so callers need toString to get a plain string.
 */
val Activity.mPhoneEt: EditText get() = findViewById(R.id.mPhoneEt)
val Activity.mPwdEt: EditText get() = findViewById(R.id.mPwdEt)
val Activity.mPwdLl: View get() = findViewById(R.id.mPwdLl)
val Activity.mRegister: TextView get() = findViewById(R.id.mRegister)
val Activity.mResetPwd: TextView get() = findViewById(R.id.mResetPwd)
