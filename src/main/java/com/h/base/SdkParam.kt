package com.h.base

/**
 * What a [SdkStrategy] is started with.
 */
interface SdkParam
