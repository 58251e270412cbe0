/*
 * Relays configuration changes to a BaseActivity: when a new configuration carries a positive font
 * scale, the owner gets the application's current scaled density.
 */
package com.online.video

import android.content.ComponentCallbacks
import android.content.res.Configuration

class FontScaleCallback internal constructor(private val owner: BaseActivity) : ComponentCallbacks {

    override fun onLowMemory() {
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        if (configuration != null && configuration.fontScale > 0) {
            owner.setFontScale(owner.application.resources.displayMetrics.scaledDensity)
        }
    }
}
