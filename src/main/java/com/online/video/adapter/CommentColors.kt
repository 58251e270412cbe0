package com.online.video.adapter

import android.graphics.Color

/**
 * color1 is used for user names, color2 for separators and content.
 */
val color1 = Color.parseColor("#969696")
val color2 = Color.parseColor("#646464")
