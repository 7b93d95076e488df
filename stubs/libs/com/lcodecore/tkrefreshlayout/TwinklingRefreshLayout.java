// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout); the library is not served here.
// A plain FrameLayout around its content; no over-scroll, refresh or load-more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private boolean pureScrollMode;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Only kept: this stand-in has no refresh or load-more to turn off. */
    public void setPureScrollModeOn() {
        pureScrollMode = true;
    }
}
