/*
 * Sets up the settings screen. It schedules CacheSizeTimerTask on a Timer, styles the title bar,
 * and wires the login-edit and clear-cache buttons. It also attaches listeners to two switch
 * groups and restores their kept choices from SpUtils. onDestroy cancels the Timer.
 */
package com.online.video.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.online.video.BaseActivity
import com.online.video.R
import com.online.video.utils.SpUtils
import kotlinx.android.synthetic.main.activity_wo_setting.*
import kotlinx.android.synthetic.main.view_title_bar.view.*
import java.util.Timer

class WoSettingActivity : BaseActivity() {

    /**
     * Owned by this activity; cancelling it in onDestroy drops any task that has not run yet.
     */
    val timer = Timer()

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, WoSettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wo_setting)
        try {
            // A delay of 0 runs the task at once on the Timer's own thread, not on the main
            // thread.
            timer.schedule(CacheSizeTimerTask(this), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        editLogin.setOnClickListener(EditLoginClickListener(this))
        mTitleBar.apply {
            mTitleBar.mTitleTv.text = "设置"
            mTitleBar.mTitleTv.setTextColor(context.resources.getColor(R.color.black))
            setBackgroundResource(R.color.white)
            fitsSystemWindow()
        }

        msgSwitch.setOnCheckedChangeListener(MsgSwitchCheckedListener(this))

        // The listener is attached before this call, so it also fires for the initial selection.
        // Opens at the kept choice (the listeners save its place), 开 when none is kept yet.
        msgSwitch.check(msgSwitch.getChildAt(SpUtils.get(this, "msg_switch", "0").toInt()).id)

        netSwitch.setOnCheckedChangeListener(NetSwitchCheckedListener(this))
        // Unlike msgSwitch, nothing is checked when no net choice is kept: an empty or non-numeric
        // value gives null, so let is skipped. A stored "1" checks the second child.
        SpUtils.get(this, "net_switch", "").toIntOrNull()?.let { netSwitch.check(netSwitch.getChildAt(it).id) }

        version.setText("1.0")

        clearCache.setOnClickListener(ClearCacheClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

}
