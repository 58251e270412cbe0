// Stands in for the accessors that the Kotlin Android Extensions plugin generated for layout activity_register.
package kotlinx.android.synthetic.main.activity_register

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.coorchice.library.LockableTextView
import com.online.video.R
import com.online.video.view.GetCodeView
import com.online.video.view.TitleBarView

/**
 * Typed as the app's GetCodeView, the type that GetCodeClickListener and GetCodeCountDownTimer act
 * on.
 */
val Activity.mGetCode: GetCodeView get() = findViewById(R.id.mGetCode)
val Activity.mLogin: LockableTextView get() = findViewById(R.id.mLogin)
val Activity.mOkPwdEt: EditText get() = findViewById(R.id.mOkPwdEt)
/**
 * mPhoneCodeEt, mPwdEt and mOkPwdEt are EditTexts, so their text comes back as an Editable that
 * needs toString.
 */
val Activity.mPhoneCodeEt: EditText get() = findViewById(R.id.mPhoneCodeEt)
val Activity.mPwdEt: EditText get() = findViewById(R.id.mPwdEt)
val Activity.mPwdTip: TextView get() = findViewById(R.id.mPwdTip)
val Activity.mTitleBar: TitleBarView get() = findViewById(R.id.mTitleBar)
