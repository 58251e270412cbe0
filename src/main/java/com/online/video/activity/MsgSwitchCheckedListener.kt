/*
 * findViewById(checkedId) finds the checked button, and its index is stored as a string; for
 * example, checking the second button stores "1". When the check is cleared, checkedId is -1, no
 * view is found, and "-1" is stored.
 */
package com.online.video.activity

import android.widget.RadioGroup
import com.online.video.utils.SpUtils

/**
 * Keeps the message switch's choice: the place of the checked button in the group ("0" is 开).
 */
class MsgSwitchCheckedListener(private val activity: WoSettingActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        SpUtils.put(activity, "msg_switch", group.indexOfChild(group.findViewById(checkedId)).toString())
    }
}
