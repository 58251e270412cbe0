/*
 * Builds the Retrofit converter that maps bodies to and from JSON through a default Gson.
 */
package com.framework.converter

import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

object ConverterFactories {
    fun create(): Converter.Factory = GsonConverterFactory.create(Gson())
}
