/*
 * Base for tab fragments that need a "became visible" hook. View creation delegates to a non-null
 * createView. onResume and onHiddenChanged together fire onVisible each time the fragment becomes
 * visible, whichever of the two causes it.
 */
package com.online.video

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Tab fragment shown and hidden by FragmentSwitcher. onVisible runs on resume while shown (true)
 * and when a resumed fragment is shown again (false), so never before onActivityCreated.
 */
abstract class OnKeyDownFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createView(inflater, container, savedInstanceState)
    }

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onResume() {
        super.onResume()
        // A hidden tab still gets onResume together with its activity, so it is skipped here.
        if (!isHidden) {
            onVisible(true)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment shown before it is resumed is skipped here, because its onResume makes the
        // call, which keeps the callback from firing twice.
        if (!hidden && isResumed) {
            onVisible(false)
        }
    }

    open fun onVisible(isOnResume: Boolean) {
    }

    /**
     * support-fragment 28 has no requireView.
     */
    fun requireView(): View {
        // Throws before onCreateView has returned a view, and after onDestroyView.
        return view ?: throw IllegalStateException("Fragment $this has no view")
    }
}
