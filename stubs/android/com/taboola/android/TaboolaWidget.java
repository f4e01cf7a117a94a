/*
 * Stand-in for com.taboola.android.TaboolaWidget (Taboola Android SDK, not served here): an empty
 * FrameLayout that can be inflated from XML; it fetches and shows nothing.
 */
package com.taboola.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TaboolaWidget extends FrameLayout {
    public TaboolaWidget(Context context) {
        super(context);
    }

    public TaboolaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaboolaWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Would load the recommendations; the stand-in has nothing to load. */
    public void fetchContent() {
    }
}
