/*
 * Hosts the bottom-bar navigation: four RadioGroup buttons map to fragments through
 * FragmentSwitcher, while the ar button launches ArActivity instead of a tab. Other screens open
 * it through the companion helpers, and a "wode" or "faxian" extra on a new intent selects that
 * tab. It also owns a reusable not-logged-in dialog and replaces back navigation with an exit
 * confirmation.
 */
package com.online.video.main

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.util.Log
import android.widget.RadioGroup
import cn.easyar.Engine
import com.online.video.BaseActivity
import com.online.video.FragmentSwitcher
import com.online.video.R
import com.online.video.baseview.ImmersiveUtil
import com.online.video.baseview.StatusBarUtil
import com.online.video.shenghuo.SheQuFragment
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity(),RadioGroup.OnCheckedChangeListener {

    companion object {
        /**
         * Sets the "wode" extra, which only onNewIntent reads, so the Wode tab is selected when
         * this intent reaches an already running MainActivity; onCreate ignores it.
         */
        fun navigateToWode(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("wode",true)
            context.startActivity(intent)
        }

        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    // Null until the first showLoginDialog call, after which the same dialog instance is reused.
    var loginDialog: AlertDialog? = null
    private lateinit var fragmentSwitcher: FragmentSwitcher

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // ar is not registered with fragmentSwitcher; it opens a separate activity, and
        // overridePendingTransition(0,0) suppresses the transition animation.
        if (checkedId == R.id.ar){
            startActivity(Intent(this, ArActivity::class.java))
            overridePendingTransition(0,0);
        }else{
            fragmentSwitcher.show(checkedId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // A failed EasyAR initialization is only logged, and the activity continues setting up.
        if(!Engine.initialize(this, "YOUR_EASYAR_LICENSE_KEY")) {
            Log.e("HelloAR", "Initialization Failed.")
        }

        StatusBarUtil.setStatusBarTranslucent(this)
        ImmersiveUtil.setImmersive(this)

        // fragmentSwitcher must be built before the bar listener is attached below, because
        // onCheckedChanged uses this lateinit property.
        fragmentSwitcher  = FragmentSwitcher(R.id.content,this.supportFragmentManager)
                .addTab(R.id.faxian, FaxianFragment::class.java)
                .addTab(R.id.biji, SheQuFragment::class.java)
                .addTab(R.id.xuexi, CourseFragment::class.java)
                .addTab(R.id.wode, WodeFragment::class.java)

        bottom_bar.setOnCheckedChangeListener(this)

        // Because the listener is already attached, checking ar here goes through onCheckedChanged
        // and starts ArActivity as the screen opens, provided ar was not already the checked
        // button.
        bottom_bar.check(R.id.ar)
    }

    override fun onBackPressed() {
        // Back presses never reach the default handler; each one opens the confirmation dialog
        // instead.
        confirmExit()
    }

    override fun onResume() {
        super.onResume()
    }

    fun showLoginDialog(){
        if (loginDialog == null){
            val builder : AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle(resources.getString(R.string.app_name))
            builder.setPositiveButton("确定",LoginDialogClickListener(this))
            builder.setNegativeButton("取消",null)
            builder.setMessage("还未登录, 请先登录!")
            builder.setOnDismissListener(LoginDialogDismissListener(this))
            loginDialog = builder.create()
        }

        if (!loginDialog!!.isShowing){
            loginDialog!!.show()
        }
    }

    fun dismissLoginDialog(){
        if (loginDialog != null && loginDialog!!.isShowing){
            loginDialog!!.dismiss()
        }
    }

    private fun confirmExit() {
        val builder : AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setPositiveButton("确定",ExitClickListener(this))
        builder.setNegativeButton("取消",null)
        builder.setMessage("确认退出吗?")
        builder.create().show()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // When both extras are true, wode takes precedence; each extra is removed from the intent
        // once handled.
        if (intent?.getBooleanExtra("wode",false) == true){
            intent?.removeExtra("wode")
            bottom_bar.check(R.id.wode)
        }else if (intent?.getBooleanExtra("faxian",false) == true){
            intent?.removeExtra("faxian")
            bottom_bar.check(R.id.faxian)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Exceptions from the superclass call are caught and printed rather than propagated.
        try{
            super.onConfigurationChanged(newConfig)
            val orientation = resources.configuration.orientation //获取屏幕方向
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
            } else {//竖屏
            }
        }catch (e : Exception){
            e.printStackTrace()
        }

    }
}
