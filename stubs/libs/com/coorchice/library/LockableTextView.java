// Stand-in for the lockable SuperTextView that the app uses as its submit and "get code" buttons
// (com.coorchice.library, not served here; a() locks and b() unlocks, under their called names).
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;

public class LockableTextView extends SuperTextView {

    public LockableTextView(Context context) {
        super(context);
    }

    public LockableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Locks the view: it takes no clicks and is shown dimmed. */
    public void a() {
        setEnabled(false);
        setAlpha(0.5f);
    }

    /** Unlocks the view. */
    public void b() {
        setEnabled(true);
        setAlpha(1f);
    }

    /** A locked view takes no clicks, from touch or from code. */
    @Override
    public boolean performClick() {
        return isEnabled() && super.performClick();
    }
}
