package com.online.video.adapter

import android.graphics.Color

/**
 * nameColor is used for user names, textColor for separators and content.
 */
val nameColor = Color.parseColor("#969696")
val textColor = Color.parseColor("#646464")
