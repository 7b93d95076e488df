/*
 * A horizontal row of round dots that follows a ViewPager. setViewPager hooks a page-change
 * listener and builds one dot per adapter page. Each page selection maps the position to a dot
 * index and moves the highlight from the old dot to the new one.
 */
package com.easy.clean.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * ViewPager的圆点指示器, 每页一个点, 当前页的点高亮
 */
public class ViewPagerIndicator extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFFF6635B;
    private static final int COLOR_NORMAL = 0xFFD7D7D7;
    private static final int DOT_SIZE_DP = 6;
    private static final int DOT_MARGIN_DP = 3;

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private boolean mLoop;
    private int mCount;
    /**
     * -1 means no dot is lit yet, so the first select always paints one.
     */
    private int mSelected = -1;

    /**
     * Kept in a field so the same instance can be removed when another pager is set.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * @param loop 循环轮播: 位置按 position % 点数 计算.
     *             点数总是取 adapter.getCount(): 这里拿不到banner的真实图片数, 所以循环的adapter
     *             应当让 getCount() 返回真实页数 (只在翻页时取模), 否则会按它返回的页数画点.
     */
    public void setViewPager(ViewPager viewPager, boolean loop) {
        if (mViewPager != null) {
            // The old pager is unhooked first, so it no longer moves the dots.
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mLoop = loop;
        if (viewPager == null) {
            setAdapter(null);
            return;
        }
        viewPager.addOnPageChangeListener(mPageListener);
        // The adapter is read only here: set it on the pager before this call, or the row stays
        // empty.
        setAdapter(viewPager.getAdapter());
    }

    private void setAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        buildDots();
    }

    private void buildDots() {
        removeAllViews();
        mSelected = -1;
        mCount = mAdapter != null ? mAdapter.getCount() : 0;
        int size = dp2px(DOT_SIZE_DP);
        // At density 2.0 a dot is 12px wide with 6px on each side, 24px per dot.
        int margin = dp2px(DOT_MARGIN_DP);
        for (int i = 0; i < mCount; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            dot.setLayoutParams(lp);
            dot.setBackground(makeDot(COLOR_NORMAL));
            addView(dot);
        }
        if (mCount > 0) {
            // Lights the dot for the pager's current page.
            select(mViewPager != null ? mViewPager.getCurrentItem() : 0);
        }
    }

    private void select(int position) {
        if (mCount <= 0) {
            return;
        }
        // With 4 dots and looping, position 10 gives 10 % 4 = 2; without looping, position 7 is
        // clamped to 3.
        int index = mLoop ? position % mCount : Math.min(Math.max(position, 0), mCount - 1);
        if (index < 0) {
            // Java's % keeps the sign, so in loop mode -1 % 4 = -1 becomes 3.
            index += mCount;
        }
        // Selecting the same dot again creates no new drawables.
        if (index == mSelected) {
            return;
        }
        if (mSelected >= 0 && mSelected < getChildCount()) {
            getChildAt(mSelected).setBackground(makeDot(COLOR_NORMAL));
        }
        if (index < getChildCount()) {
            getChildAt(index).setBackground(makeDot(COLOR_SELECTED));
            mSelected = index;
        }
    }

    private static GradientDrawable makeDot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
