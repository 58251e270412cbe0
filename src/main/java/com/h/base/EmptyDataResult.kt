/*
 * The private constructor makes EMPTY the only instance, and @JvmField exposes it to Java as a
 * static field.
 */
package com.h.base

/**
 * Success that carries no data.
 */
class EmptyDataResult private constructor() : SdkResult {
    companion object {
        @JvmField
        val EMPTY = EmptyDataResult()
    }
}
