/*
 * Base of the SDK errors, with an optional message; the WeChat-not-installed error passes none.
 */
package com.h.easysdk.exception

open class SdkException(message: String? = null) : Exception(message)

class WXNotInstalledException : SdkException()
