/*
 * Converts objects to and from JSON through one Gson instance, built once with default settings.
 */
package com.melsavio.common.utils.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Json转换类
 */
object JsonUtils {

    private val gson = createGson()

    @JvmStatic
    fun toJson(source: Any): String {
        return gson.toJson(source)
    }

    /**
     * Delegates to parseJson, so any parse error from Gson reaches the caller.
     */
    fun <T> fromJson(text: String, clazz: Class<T>): T {
        return parseJson(text, clazz)
    }

    private fun createGson(): Gson {
        return GsonBuilder().create()
    }

    private fun <T> parseJson(json: String, cls: Class<T>): T {
        return gson.fromJson(json, cls)
    }
}
