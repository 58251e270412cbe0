/*
 * Drops check events whose id matches the id stored in the FixedRadioGroup's shared lastCheckedId
 * field. That field is written before the wrapped listener runs, so the listener already sees the
 * group updated to the new id.
 */
package com.online.video.view;

import android.widget.RadioGroup;

/**
 * Forwards a checked change only when the checked id actually changes.
 */
class CheckedChangeListenerWrapper implements RadioGroup.OnCheckedChangeListener {

    final FixedRadioGroup fixedGroup;
    final RadioGroup.OnCheckedChangeListener listener;

    CheckedChangeListenerWrapper(FixedRadioGroup group, RadioGroup.OnCheckedChangeListener listener) {
        this.fixedGroup = group;
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId != fixedGroup.lastCheckedId) {
            fixedGroup.lastCheckedId = checkedId;
            listener.onCheckedChanged(group, checkedId);
        }
    }
}
