/*
 * Profile screen for the user named in the user_id extra. onCreate places the collapsing bar under
 * a translucent status bar, registers the moments binder and starts a load with the spinner
 * showing. Pull-to-refresh and refresh both end in callInnerRefresh. It asks the home service for
 * the target user's moments as the signed-in user, with the activity lifecycle passed along, and
 * PersonRefreshCallback receives the reply.
 */
package com.online.video.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.online.video.BaseActivity
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.adapter.SheQuContentViewBinder
import com.online.video.api.Services
import com.online.video.baseview.ImmersiveUtil
import com.online.video.baseview.StatusBarUtil
import com.online.video.bean.SheQuContent
import kotlinx.android.synthetic.main.activity_person.*
import me.drakeet.multitype.MultiTypeAdapter
import kotlin.math.abs

/**
 * A user's profile: name, counts, introduction and avatar in the collapsing bar, then the user's
 * moments.
 */
class PersonActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built in onCreate before it is given to the list.
     */
    lateinit var adapter: MultiTypeAdapter

    companion object {
        /**
         * The target user id travels as the user_id extra, which callInnerRefresh reads.
         */
        fun launch(context: Context, userId: String) {
            context.startActivity(Intent(context, PersonActivity::class.java).also {
                it.putExtra("user_id", userId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person)
        StatusBarUtil.setStatusBarTranslucent(this)
        ImmersiveUtil.setImmersive(this)
        // The bar is drawn under the status bar, so the back button is moved below it.
        back.post(PersonBackMarginRunnable(this, StatusBarUtil.getStatusBarHeight(this)))
        back.setOnClickListener { finish() }
        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(PersonAppBarListener(this))

        adapter = MultiTypeAdapter()
        // The binder receives the activity lifecycle, and dataChanged gives it a way to call back
        // into this activity.
        adapter.register(SheQuContent::class.java, SheQuContentViewBinder(lifecycle).also {
            it.dataChanged = PersonNotifyListener(this)
        })
        findViewById<RecyclerView>(R.id.mlist).apply {
            layoutManager = LinearLayoutManager(this@PersonActivity)
            adapter = this@PersonActivity.adapter
        }

        swipe_refresh_widget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4)
        swipe_refresh_widget.setOnRefreshListener(this)
        // Setting isRefreshing from code does not fire onRefresh, so refresh starts the load
        // itself, after the listener is in place.
        refresh()
    }

    /**
     * Called by the swipe gesture, which has already shown the spinner, so only the load is
     * started here.
     */
    override fun onRefresh() {
        callInnerRefresh()
    }

    /**
     * Shows the spinner and reloads, even when a load is already showing it (the follow button
     * turns it on before its request).
     */
    fun refresh() {
        swipe_refresh_widget.isRefreshing = true
        callInnerRefresh()
    }

    fun callInnerRefresh() {
        // The first id is the signed-in user's and the second is the profile's; getStringExtra
        // gives null when the extra is missing.
        Services.homeService.getPersonMoments(VideoApp.instance.userInfo.data.userId, intent.getStringExtra("user_id"))
                .enqueueUntilDestroy(lifecycle)
                .enqueue(PersonRefreshCallback(this))
    }

    /**
     * Reports the app bar's state only when it changes: EXPANDED at offset 0, COLLAPSED once the
     * whole scroll range is used, IDLE in between.
     */
    abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
        enum class State { EXPANDED, COLLAPSED, IDLE }

        /**
         * Starts as IDLE, so a first offset of 0 reports EXPANDED at once, while a first offset in
         * the middle reports nothing.
         */
        private var currentState = State.IDLE

        abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)

        /**
         * Offsets are 0 or negative as the bar collapses. For example, with totalScrollRange 300:
         * 0 gives EXPANDED, -120 gives IDLE, and -300 gives COLLAPSED.
         */
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            val state = when {
                verticalOffset == 0 -> State.EXPANDED
                // >= rather than == also counts an offset past the range as collapsed.
                abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
                else -> State.IDLE
            }
            // Repeated offsets in the same band, as during a drag, report nothing.
            if (state != currentState) {
                currentState = state
                onStateChanged(appBarLayout, state)
            }
        }
    }
}
