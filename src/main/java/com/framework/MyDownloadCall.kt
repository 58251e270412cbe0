/*
 * A lifecycle-bound call whose result is the raw OkHttp response body.
 */
package com.framework

import okhttp3.ResponseBody

interface MyDownloadCall : MyLifecycleCall<ResponseBody>
