/*
 * Exposes one AppExecutors instance, created once, for callers to share.
 */
package com.framework

val defaultAppExecutors = AppExecutors()
