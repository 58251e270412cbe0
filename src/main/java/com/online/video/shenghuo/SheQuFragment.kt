/*
 * Community feed loaded in pages by key. onVisible starts onRefresh while the list is empty.
 * onRefresh makes a new SheQuLoader, loads the first page, and SheQuInitialKeyCallback stores
 * nextKey. SheQuScrollListener calls loadMore at the end of the list, which takes nextKey and asks
 * the same loader for that page. SheQuNextKeyCallback then stores the following key, so nextKey is
 * the gate between scroll events and requests.
 */
package com.online.video.shenghuo

import android.arch.paging.PageKeyedDataSource
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.h.extension.optString
import com.online.video.OnKeyDownFragment
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.adapter.PlaceholderBinder
import com.online.video.adapter.RecomeendViewBinder
import com.online.video.adapter.SheQuContentViewBinder
import com.online.video.api.Services
import com.online.video.bean.Placeholder
import com.online.video.bean.Recommend
import com.online.video.bean.SheQuContent
import com.online.video.view.TitleBarView

/**
 * 生活: the community feed, paged by SheQuLoader. The first page loads when the tab is first shown
 * and on pull-to-refresh; reaching the end of the list loads the next page.
 */
class SheQuFragment : OnKeyDownFragment(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var adapter: SheQuAdapter
    /**
     * Also tells onVisible whether a load is already running.
     */
    lateinit var swipeRefresh: SwipeRefreshLayout

    /** Replaced on every refresh, as a paged list replaces its data source. */
    private var loader = SheQuLoader(this)

    /** Key of the next page; null while a page loads and after the last one. */
    var nextKey: Int? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_shequ, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = SheQuAdapter()
        val contentBinder = SheQuContentViewBinder(lifecycle)
        contentBinder.dataChanged = SheQuItemChangeListener(this)
        adapter.register(SheQuContent::class.java, contentBinder)
        adapter.register(Recommend::class.java, RecomeendViewBinder())
        adapter.register(Placeholder::class.java, PlaceholderBinder())
        val list = requireView().findViewById<RecyclerView>(R.id.mlist)
        list.adapter = adapter
        list.addOnScrollListener(SheQuScrollListener(this))
        swipeRefresh = requireView().findViewById(R.id.swipe_refresh_widget)
        swipeRefresh.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4)
        swipeRefresh.setOnRefreshListener(this)
        val titleBar = requireView().findViewById<TitleBarView>(R.id.mTitleBar)
        titleBar.setTitle("生活")
        titleBar.findViewById<View>(R.id.back).visibility = View.INVISIBLE
        titleBar.fitsSystemWindow()
        requireView().findViewById<View>(R.id.floatingAction).setOnClickListener(WriteTopicClickListener(this))
    }

    override fun onVisible(isOnResume: Boolean) {
        super.onVisible(isOnResume)
        // Only an empty list triggers this, so returning to a filled tab keeps its rows. The
        // spinner check stops a second first-page request while one is pending.
        if (adapter.items.isEmpty() && !swipeRefresh.isRefreshing) {
            swipeRefresh.isRefreshing = true
            onRefresh()
        }
    }

    override fun onRefresh() {
        // Cleared first, so a scroll during the refresh finds no key and loadMore requests
        // nothing.
        nextKey = null
        loader = SheQuLoader(this)
        // PAGE_SIZE only fills the params, and request sends no size, so the server decides how
        // many rows a page holds.
        loader.loadInitial(PageKeyedDataSource.LoadInitialParams(PAGE_SIZE, false), SheQuInitialKeyCallback(this))
    }

    fun loadMore() {
        // Clearing the key before the request makes further scroll events during it return here at
        // once, until a callback stores the next key.
        val key = nextKey ?: return
        nextKey = null
        loader.loadAfter(PageKeyedDataSource.LoadParams(key, PAGE_SIZE), SheQuNextKeyCallback(this))
    }

    /**
     * Pages of moments for the "type" argument ("1" when absent). Keys count pages from 0, and the
     * server counts them from 1.
     */
    class SheQuLoader(val fragment: SheQuFragment) : PageKeyedDataSource<Int, Any>() {
        /**
         * Key of the first page, passed by loadInitial to request; 0 becomes server page "1".
         */
        var pages = 0

        /**
         * params is not read; the key comes from pages.
         */
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {
            request(pages, SheQuLoadDataCallback(fragment, SheQuRefreshCallback(this, callback)))
        }

        /** The feed only grows at its end, so there is never a page before the first. */
        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
            callback.onResult(emptyList(), null)
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
            // Example: key 2 is sent as server page "3".
            request(params.key, SheQuLoadDataCallback(fragment, SheQuLoadMoreCallback(this, callback, params)))
        }

        private fun request(key: Int, callback: SheQuLoadDataCallback) {
            // Each page request sends the current user's id from VideoApp.
            Services.homeService.getMoments(
                VideoApp.instance.userInfo.data.userId,
                fragment.arguments.optString("type", "1"),
                (key + 1).toString()
            ).enqueueUntilDestroy(fragment.lifecycle).enqueue(callback)
        }
    }

    companion object {
        /**
         * Used only in the params built by onRefresh and loadMore.
         */
        const val PAGE_SIZE = 10
    }
}
