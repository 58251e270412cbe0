package com.online.video.baseview

/**
 * Checks a mainland mobile number: 11 digits starting with 1.
 */
object PhoneUtils {

    private val PHONE = Regex("^1\\d{10}$")

    @JvmStatic
    fun isPhoneNumber(s: String?): Boolean = s != null && PHONE.matches(s)
}
