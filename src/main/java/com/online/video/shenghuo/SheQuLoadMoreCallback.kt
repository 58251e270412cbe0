/*
 * Receives a loaded next page and passes it to both the adapter and the paging callback, always
 * advancing the page key by one.
 */
package com.online.video.shenghuo

import android.arch.paging.PageKeyedDataSource
import com.online.video.bean.Placeholder

class SheQuLoadMoreCallback(
    private val loader: SheQuFragment.SheQuLoader,
    private val callback: PageKeyedDataSource.LoadCallback<Int, Any>,
    private val params: PageKeyedDataSource.LoadParams<Int>
) : (List<Any>, Boolean) -> Unit {

    override fun invoke(data: List<Any>, error: Boolean) {
        handleResult(data, error)
    }

    private fun handleResult(data: List<Any>, error: Boolean) {
        // The loader's page count grows only for a successful page with items. An empty or failed
        // page still advances the key, so key 2 gives next key 3.
        if (!error && !data.isEmpty()) loader.pages++
        if (error) {
            // On failure a single placeholder item is shown instead of the page
            val loadMoreError = listOf(Placeholder())
            loader.fragment.adapter.loadMore(loadMoreError)
            callback.onResult(loadMoreError, params.key + 1)
        } else {
            loader.fragment.adapter.loadMore(data)
            callback.onResult(data, params.key + 1)
        }
    }
}
