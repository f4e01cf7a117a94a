/*
 * Stand-in for com.melsalix.adIntegration.MelsalixAdView (Melsalix ad SDK, not served here): the
 * FrameLayout cell the app puts banner views into; inflatable from XML.
 */
package com.melsalix.adIntegration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MelsalixAdView extends FrameLayout {
    public MelsalixAdView(Context context) {
        super(context);
    }

    public MelsalixAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MelsalixAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
