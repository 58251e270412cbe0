/*
 * Converts a feed page response into the item list handed to the paging callback, mixing moments
 * with at most one Recommend card. A nonzero code or a failed call shows the message as a toast
 * and reports an empty list flagged as an error. Either way, the pull-to-refresh spinner is
 * stopped.
 */
package com.online.video.shenghuo

import com.framework.MySimpleCallback
import com.h.extension.optString
import com.h.extension.showToast
import com.online.video.bean.Recommend
import com.online.video.bean.SheQu

class SheQuLoadDataCallback(
    private val fragment: SheQuFragment,
    private val callback: (List<Any>, Boolean) -> Unit
) : MySimpleCallback<SheQu> {
    override fun success(response: SheQu) {
        // Nonzero codes go through error, which stops the spinner and invokes the callback itself,
        // so the callback runs once per response.
        if (response.code != 0) {
            error(response.code, response.msg)
        } else {
            val result = mutableListOf<Any>()
            if (response.moments.isEmpty()) {
                // With no moments, the list holds only the Recommend card. It is empty when there
                // are no recommended users or optString("type", "1") is not "1".
                if (response.recommendUsers.isNotEmpty() && fragment.arguments.optString(
                        "type",
                        "1"
                    ) == "1"
                ) {
                    result.add(
                        Recommend().apply {
                            this.recommendUsers = response.recommendUsers
                        }
                    )
                }
            } else if (response.moments.size == 1) {
                // With one moment, the card comes right after it.
                result.add(response.moments[0])
                if (response.recommendUsers.isNotEmpty() && fragment.arguments.optString(
                        "type",
                        "1"
                    ) == "1"
                ) {
                    result.add(
                        Recommend().apply {
                            this.recommendUsers = response.recommendUsers
                        }
                    )
                }
            } else {
                response.moments.let {
                    // For example, three moments give [m0, m1, Recommend, m2]; the index check
                    // inserts the card only once.
                    for ((index, item) in it.withIndex()) {
                        result.add(item)
                        // Recommended users are inserted after the second moment
                        if (response.recommendUsers.isNotEmpty() && fragment.arguments.optString(
                                "type",
                                "1"
                            ) == "1" && index == 1
                        ) {
                            result.add(
                                Recommend().apply {
                                    this.recommendUsers = response.recommendUsers
                                }
                            )
                        }
                    }
                }
            }
            callback.invoke(result, false)
        }
        fragment.swipeRefresh.isRefreshing = false
    }

    override fun error(errorCode: Int, errorInfo: String) {
        fragment.context!!.showToast(errorInfo)
        fragment.swipeRefresh.isRefreshing = false
        callback.invoke(emptyList(), true)
    }
}
