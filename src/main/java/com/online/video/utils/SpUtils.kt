/*
 * Stores strings in the private "video_app" preferences file. put writes with apply, so it returns
 * before the disk write finishes, and get falls back to def when nothing is stored.
 */
package com.online.video.utils

import android.content.Context

/**
 * SharedPreferences 存取
 */
object SpUtils {

    private const val NAME = "video_app"

    fun put(context: Context, key: String, value: String) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun get(context: Context, key: String, def: String): String {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, def) ?: def
    }
}
