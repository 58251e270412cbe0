package com.h.base

/**
 * What a [SdkStrategy] hands back on success.
 */
interface SdkResult
