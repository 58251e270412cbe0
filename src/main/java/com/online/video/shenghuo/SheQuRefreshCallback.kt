/*
 * Delivers the first page to the paging callback at position 0, then replaces the adapter's
 * contents with it.
 */
package com.online.video.shenghuo

import android.arch.paging.PageKeyedDataSource

class SheQuRefreshCallback(
    private val loader: SheQuFragment.SheQuLoader,
    private val callback: PageKeyedDataSource.LoadInitialCallback<Int, Any>
) : (List<Any>, Boolean) -> Unit {
    override fun invoke(data: List<Any>, error: Boolean) {
        handleResult(data, error)
    }

    private fun handleResult(data: List<Any>, error: Boolean) {
        // This is counted even on error. If pages was 0, the next key becomes 1.
        loader.pages++
        callback.onResult(data, 0, loader.pages)
        loader.fragment.adapter.refresh(data)
    }
}
