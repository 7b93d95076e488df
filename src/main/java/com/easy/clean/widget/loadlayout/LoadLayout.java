/*
 * A FrameLayout that switches between a content view and a full-size text view, created on first
 * use, for the loading, error, empty and other states. addSuccessView places the content at the
 * bottom of the stack. setLayoutState hides one of the two views and sets the text. A tap on the
 * text is passed to the hosting context when that context implements OnLoadListener.
 */
package com.easy.clean.widget.loadlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 多状态布局: 1 加载中, 2 内容, 3 错误, 4 空, 5 其他
 * 内容view一直在布局里(非2时只是隐藏), 所以绑定的view一直有效.
 */
public class LoadLayout extends FrameLayout {

    public static final int STATE_LOADING = 1;
    public static final int STATE_MAIN = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_EMPTY = 4;
    public static final int STATE_OTHER = 5;

    private View mSuccessView;
    private TextView mStateView;
    /**
     * Starts as STATE_MAIN, so taps on the state view do nothing until another state is set.
     */
    private int mState = STATE_MAIN;

    public LoadLayout(Context context) {
        super(context);
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 添加内容view, 并显示内容
     */
    public void addSuccessView(View view) {
        if (mSuccessView != null && mSuccessView.getParent() == this) {
            // A previous content view is removed only if this layout still holds it; one already
            // moved elsewhere is left alone.
            removeView(mSuccessView);
        }
        mSuccessView = view;
        if (view != null) {
            // addView throws IllegalStateException for a child that still has a parent, so the
            // view is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Index 0 puts the content under the state view, which FrameLayout draws later and
            // therefore on top.
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setLayoutState(STATE_MAIN);
    }

    /**
     * 切换状态, 见类注释里的状态值; 未知的值按内容处理
     */
    public void setLayoutState(int state) {
        if (state < STATE_LOADING || state > STATE_OTHER) {
            // For example, 0 or 6 falls back to 2 and shows the content.
            state = STATE_MAIN;
        }
        mState = state;
        if (state == STATE_MAIN) {
            if (mSuccessView != null) {
                mSuccessView.setVisibility(VISIBLE);
            }
            if (mStateView != null) {
                mStateView.setVisibility(GONE);
            }
            return;
        }
        if (mSuccessView != null) {
            mSuccessView.setVisibility(GONE);
        }
        // Fetched only for non-content states, so the text view is created the first time one of
        // them is shown.
        TextView stateView = getStateView();
        switch (state) {
            case STATE_LOADING:
                stateView.setText("加载中…");
                break;
            case STATE_ERROR:
                stateView.setText("加载失败，点击重试");
                break;
            case STATE_EMPTY:
                stateView.setText("暂无数据");
                break;
            default:
                // STATE_OTHER lands here, since out-of-range values were already mapped to
                // STATE_MAIN.
                stateView.setText("暂无内容");
                break;
        }
        stateView.setVisibility(VISIBLE);
    }

    private TextView getStateView() {
        if (mStateView == null) {
            mStateView = new TextView(getContext());
            mStateView.setGravity(Gravity.CENTER);
            mStateView.setTextColor(Color.parseColor("#999999"));
            mStateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mStateView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mState is read when the tap happens, so the callback matches the state being
                    // shown.
                    onStateClick();
                }
            });
        }
        // removeAllViews() 之后重新加回来
        if (mStateView.getParent() != this) {
            if (mStateView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mStateView.getParent()).removeView(mStateView);
            }
            addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return mStateView;
    }

    /**
     * 页面(Activity)实现了OnLoadListener时: 错误/空页面点击回调onLoad, 其他页面回调onOther
     */
    private void onStateClick() {
        // The context itself must be the listener: with a wrapped context or an Activity that is
        // not a listener, taps do nothing, and in STATE_LOADING a tap is ignored too.
        if (!(getContext() instanceof OnLoadListener)) {
            return;
        }
        OnLoadListener listener = (OnLoadListener) getContext();
        if (mState == STATE_ERROR || mState == STATE_EMPTY) {
            listener.onLoad();
        } else if (mState == STATE_OTHER) {
            listener.onOther();
        }
    }
}
