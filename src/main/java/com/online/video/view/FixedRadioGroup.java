/*
 * Wraps any listener given to setOnCheckedChangeListener in a CheckedChangeListenerWrapper that
 * holds this group, so RadioGroup itself only ever calls the wrapper.
 */
package com.online.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * RadioGroup whose listener hears a check only when the checked id really changes.
 */
public class FixedRadioGroup extends RadioGroup {

    /**
     * The id last passed on to the listener; no id yet, so the first check is delivered.
     */
    int lastCheckedId = View.NO_ID;

    public FixedRadioGroup(Context context) {
        super(context);
    }

    public FixedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Null stays null, so passing null removes the listener instead of wrapping it.
        super.setOnCheckedChangeListener(listener == null ? null : new CheckedChangeListenerWrapper(this, listener));
    }
}
