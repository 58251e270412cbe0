/*
 * Retrofit call-adapter factory that chooses an adapter from the raw return type of a service
 * method. MyDownloadCall gets a ResponseBody adapter that also holds the Retrofit instance.
 * Parameterized MyLifecycleCall and MyCall get adapters whose response type is their first type
 * argument. Each adapter's adapt wraps Retrofit's call in the matching My*CallAdapter, together
 * with Retrofit's callback executor. Other return types yield null, so Retrofit moves on to the
 * next factory.
 */
package com.framework

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ErrorHandlingCallAdapterFactory : CallAdapter.Factory() {

    private open class ErrorHandlingCallAdapter<R>(val responseType: Type,
                                               val callbackExecutor: Executor) : CallAdapter<R, MyCall<R>> {

        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(call: retrofit2.Call<R>): MyCall<R> {
            return MyCallAdapter(call, callbackExecutor)
        }
    }

    private class ErrorHandlingLifecycleCallAdapter<R : Any>(responseType: Type,
                                               callbackExecutor: Executor) : ErrorHandlingCallAdapter<R>(responseType, callbackExecutor) {

        override fun adapt(call: retrofit2.Call<R>): MyCall<R> {
            return MyLifecycleCallAdapter(call, callbackExecutor)
        }
    }

    private class ErrorHandlingDownloadCallAdapter(val retrofit: Retrofit,
                          responseType: Type,
                          callbackExecutor: Executor) : ErrorHandlingCallAdapter<ResponseBody>(responseType, callbackExecutor) {

        override fun adapt(call: retrofit2.Call<ResponseBody>): MyCall<ResponseBody> {
            return MyProgressCallAdapter(retrofit, call, callbackExecutor)
        }
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<Any, MyCall<Any>>? {
        val callbackExecutor = retrofit.callbackExecutor()
        val returnRawType = getRawType(returnType)

        // Checked before the ParameterizedType test, so MyDownloadCall needs no type argument and
        // always reads ResponseBody.
        if (returnRawType === MyDownloadCall::class.java) {
            return ErrorHandlingDownloadCallAdapter(retrofit, ResponseBody::class.java, callbackExecutor!!) as CallAdapter<Any, MyCall<Any>>
        }

        if (returnType !is ParameterizedType) {
            // Only MyCall types need a type argument; any other type is left to the next factory.
            if (!MyCall::class.java.isAssignableFrom(returnRawType)) return null
            throw IllegalStateException("MyCall must have generic type (r.g., MyClall<ResponseBody>")
        }

        // For MyCall<User> this gives User, and a wildcard argument such as out User is reduced to
        // its bound, User.
        val responseType = getParameterUpperBound(0, returnType)

        // Only exact class matches count, so a parameterized subtype of MyCall gets null here and
        // goes to later factories.
        return when (returnRawType) {
            MyLifecycleCall::class.java -> ErrorHandlingLifecycleCallAdapter<Any>(responseType, callbackExecutor!!)
            MyCall::class.java -> ErrorHandlingCallAdapter<Any>(responseType, callbackExecutor!!)
            else -> null
        }
    }
}
