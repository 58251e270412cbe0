/*
 * Plugs OkHttp into Universal Image Loader. A network URI is fetched with a blocking call on the
 * loader's worker thread, and the body stream is returned wrapped with its length.
 */
package com.image.loader.core.download

import android.content.Context
import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream
import com.nostra13.universalimageloader.core.download.BaseImageDownloader
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.io.InputStream

/**
 * Image downloader that fetches network images through OkHttp.
 */
class OkHttpImageDownLoader(context: Context, private val client: OkHttpClient) : BaseImageDownloader(context) {

    override fun getStreamFromNetwork(imageUri: String, extra: Any?): InputStream {
        // execute blocks until the headers arrive and throws IOException when the connection
        // fails.
        val response = client.newCall(Request.Builder().url(imageUri).build()).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            // On a non-2xx status or a missing body, the response is closed to free its connection
            // before the failure is thrown.
            response.close()
            throw IOException("Image request failed with HTTP " + response.code() + ": " + imageUri)
        }
        // An unknown length comes through as -1. The caller owns the stream, and closing it
        // releases the response.
        return ContentLengthInputStream(body.byteStream(), body.contentLength().toInt())
    }
}
