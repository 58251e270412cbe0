/*
 * Receives either the decoded body, or an error code with a message.
 */
package com.framework

interface MySimpleCallback<in T> {
    fun success(response: T)

    fun error(errorCode: Int, errorInfo: String)
}
