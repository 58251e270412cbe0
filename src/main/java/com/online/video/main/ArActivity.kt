/*
 * AR screen that never returns through the normal back stack. Both the system back and the title
 * bar's back view start MainActivity with "faxian" set, then finish this screen.
 */
package com.online.video.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.online.video.BaseActivity
import com.online.video.R
import com.online.video.view.TitleBarView

/**
 * AR screen. The engine licence is refused (see MainActivity), so the screen shows without it.
 * Back returns to the tabs on 发现, through MainActivity's "faxian" extra.
 */
class ArActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ar)
        val titleBar = findViewById<TitleBarView>(R.id.mTitleBar)
        titleBar.setTitle("AR")
        titleBar.fitsSystemWindow()
        // The title bar's back goes back to the tabs too.
        findViewById<View>(R.id.back).setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("faxian", true)
        startActivity(intent)
        finish()
        // Zero animations for both the entering and the leaving screen, so the switch back to the
        // tabs shows no transition.
        overridePendingTransition(0, 0)
    }
}
