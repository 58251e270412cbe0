/*
 * Adds helpers on a Gson JsonObject that read a member as a string, either strictly or with a
 * default.
 */
package com.melsavio.common.utils.json

import com.google.gson.JsonObject

/**
 *  获取JsonObject的String属性
 *
 */
fun JsonObject.getString(key: String): String = get(key).asString

/**
 *  获取JsonObject的String属性
 *
 *  @param defValue 默认值
 */
fun JsonObject.optString(key: String, defValue: String = ""): String {
    // Only an absent key falls back to defValue; a key that is present always goes through
    // asString.
    val element = get(key) ?: return defValue
    return element.asString
}
