/*
 * A GridView that measures tall enough to lay out all its rows, so that an enclosing scrolling
 * parent does the scrolling instead.
 */
package com.easy.clean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);


    }
    public MyGridView(Context context) {
        super(context);


    }
    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        // Shifting right by two keeps the size clear of the two mode bits of a MeasureSpec, and
        // AT_MOST lets the grid report its full content height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
