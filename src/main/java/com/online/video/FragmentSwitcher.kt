/*
 * Switches one container between fragments registered by integer id, hiding the others rather than
 * replacing them so each added fragment stays attached. show finds a fragment by its id as a tag,
 * adds it on first use or shows it again, and hides every other registered tab in the same
 * transaction.
 */
package com.online.video

import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.util.SparseArray

/**
 * fragment切换库
 */
class FragmentSwitcher(private val containerId: Int, private val fragmentManager: FragmentManager) {

    protected val tabs = SparseArray<Class<out Fragment>>()

    /**
     * -1000 means nothing shown yet, so the first show takes the transaction path unless it is
     * called with -1000.
     */
    var currentFragmentId = -1000
        private set
    var currentFragment: Fragment? = null
        private set

    fun addTab(id: Int, frgmentClaz: Class<out Fragment>): FragmentSwitcher {
        tabs.put(id, frgmentClaz)
        return this
    }

    fun show(id: Int, vararg param: Pair<String, Any>) {
        val oldFragment = currentFragmentId
        currentFragmentId = id
        // Showing the same id again only replaces its arguments, and an empty param keeps the old
        // ones.
        if (currentFragmentId == oldFragment) {
            setArguments(param)
            return
        }
        val fragmentTransaction = fragmentManager.beginTransaction()
        showFragment(id, fragmentManager, fragmentTransaction, param)
        hideExceptSelf(id, fragmentManager, fragmentTransaction)
        // Commits even after the host saved its state; such a switch can be lost if the activity
        // is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun hideExceptSelf(id: Int, fragmentManager: FragmentManager, fragmentTransaction: FragmentTransaction) {
        for (i in 0 until tabs.size()) {
            val key = tabs.keyAt(i)
            if (key == id) continue
            hide(key, fragmentManager, fragmentTransaction)
        }
    }

    private fun hide(id: Int, fragmentManager: FragmentManager, fragmentTransaction: FragmentTransaction) {
        val fragment = fragmentManager.findFragmentByTag(id.toString())
        if (fragment != null) {
            fragmentTransaction.hide(fragment)
        }
    }

    private fun showFragment(id: Int, fragmentManager: FragmentManager, fragmentTransaction: FragmentTransaction, param: Array<out Pair<String, Any>>) {
        // Looking up by the id's string tag finds fragments the FragmentManager restored, so they
        // are shown rather than added twice.
        currentFragment = fragmentManager.findFragmentByTag(id.toString())
        if (currentFragment == null) {
            // An id that was never passed to addTab yields null here, and the !! throws.
            val fragment = newFragmentById(id)!!
            currentFragment = fragment
            setArguments(param)
            fragmentTransaction.add(containerId, fragment, id.toString())
        } else {
            setArguments(param)
            fragmentTransaction.show(currentFragment!!)
        }
    }

    /**
     * Only String, Int and Parcelable values are kept and others are skipped, e.g. ("title" to
     * "a", "n" to 3) gives a Bundle with one string and one int.
     */
    private fun setArguments(param: Array<out Pair<String, Any>>) {
        if (param.isNotEmpty()) {
            val args = Bundle()
            param.forEach {
                val value = it.second
                if (value is String) {
                    args.putString(it.first, value)
                } else if (value is Int) {
                    args.putInt(it.first, value)
                } else if (value is Parcelable) {
                    args.putParcelable(it.first, value)
                }
            }
            currentFragment?.arguments = args
        }
    }

    private fun newFragmentById(id: Int): Fragment? {
        val clazz = tabs.get(id)
        if (clazz != null) {
            try {
                val f = clazz.newInstance()
                f.arguments = Bundle()
                return f
            } catch (e: Exception) {
                throw RuntimeException("class can not be found")
            }
        }
        return null
    }
}
