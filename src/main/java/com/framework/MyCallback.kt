/*
 * Receives one of six outcomes: the typed response on success, three HTTP error classes that carry
 * the untyped response, an IOException, or any other throwable.
 */
package com.framework

import java.io.IOException
import retrofit2.Response

/**
 * The outcomes RetrofitCallback sorts a response or failure into.
 */
interface MyCallback<T> {
    fun success(response: Response<T>)

    fun unauthenticated(response: Response<*>)

    fun clientError(response: Response<*>)

    fun serverError(response: Response<*>)

    fun networkError(exception: IOException)

    fun unexpectedError(throwable: Throwable)
}
