/*
 * Logs each Matisse checked-state change under tag isChecked; the private constructor leaves
 * instance as the only object.
 */
package com.online.video.activity

import android.util.Log
import com.zhihu.matisse.listener.OnCheckedListener

class CheckedLogListener private constructor() : OnCheckedListener {

    override fun onCheck(isChecked: Boolean) {
        Log.e("isChecked", "onCheck: isChecked=$isChecked")
    }

    companion object {
        val instance = CheckedLogListener()
    }
}
