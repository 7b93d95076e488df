/*
 * Provides a base fragment that wraps every subclass screen in a shared frame: a toolbar with
 * title, back and search controls above a LoadLayout that hosts the subclass layout. onCreateView
 * inflates the frame, inserts the layout from getLayout into the LoadLayout, applies status and
 * navigation bar styling, and wraps the result for swipe-back. Subclass setup waits for
 * onLazyInitView, which runs initView, obtainData and initEvent in that order. Back presses from
 * the hardware key and the toolbar button go to an optional OnKeyClickListener, and ButterKnife
 * bindings made in onViewCreated are released in onDestroyView.
 */
package com.easy.clean.view.fragmentbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.easy.clean.R;
import com.easy.clean.bar.BarHide;
import com.easy.clean.bar.ImmersionBar;
import com.easy.clean.widget.loadlayout.LoadLayout;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * des:Fragment基类
 */

public abstract class BaseFragment extends SwipeBackFragment {
    protected Context mContext;
    protected Activity mActivity;//承载的Activity
    /**
     * Time in milliseconds of the last click accepted by isDoubleClick; it starts at 0, so the
     * first call is accepted.
     */
    private long   mLasttime;
    protected View mView;
    protected android.support.v7.widget.Toolbar mToolBar;
    private   LoadLayout                        llBbase;
    private   TextView                    tvBaseTitle;
    private   TextView                    tvBaseRighttitle;
    private   RelativeLayout                   ivFanhui;
    private   ImageView                   iv_sousuo;
    private   ImageView                   image_fra;
    private   Unbinder                    mUnBinder;
    /**
     * Becomes true once onLazyInitView has started running the subclass setup hooks.
     */
    protected boolean                     isInited = false;
    /**
     * Optional receiver for back requests; when set, it takes over both the system back key and
     * the toolbar back button.
     */
    private   OnKeyClickListener          mOnKeyClickListener;
    protected ImmersionBar                mImmersionBar;
    // 软键盘管理类
    private   InputMethodManager          imm;

    //key点击事件回调给外部
    public interface OnKeyClickListener {
        void clickBack();
    }

    //设置返回监听事件
    public void setOnKeyListener(OnKeyClickListener onKeyListener) {
        this.mOnKeyClickListener = onKeyListener;
    }

    //重写返回
    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back event, so the default fragment pop is skipped whenever
        // a listener is registered.
        if (mOnKeyClickListener != null) {
            mOnKeyClickListener.clickBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the context is not an Activity; init needs
        // mActivity later to fit the toolbar under the status bar.
        this.mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_base, null);
        // init puts the subclass content into the frame before it is wrapped for swipe-back, so
        // the returned view already holds the layout from getLayout.
        init(mView);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        return attachToSwipeBack(mView);
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    private void init(View view) {
        mToolBar = view.findViewById(R.id.mToolBar);
        llBbase = view.findViewById(R.id.ll_base);
        iv_sousuo = view.findViewById(R.id.iv_sousuo);
        image_fra = view.findViewById(R.id.image_fra);
        tvBaseTitle = view.findViewById(R.id.tv_base_title);
        tvBaseRighttitle = view.findViewById(R.id.tv_base_righttitle);
        ivFanhui = view.findViewById(R.id.iv_fanhui);
        // Without a registered listener this button does nothing; initTitle and initNewTitle
        // replace it with a handler that falls back to the activity's back press.
        ivFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnKeyClickListener != null) {
                    mOnKeyClickListener.clickBack();
                }
            }
        });
        // Clears anything the frame layout placed inside the LoadLayout, so the subclass content
        // is the only child and becomes its success view.
        llBbase.removeAllViews();
        //内容页面
        View conView = getLayoutInflater().inflate(getLayout(), null);
        llBbase.addSuccessView(conView);
        //设置沉浸
        ImmersionBar.setTitleBar(mActivity, mToolBar);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here, after onCreateView, lets ButterKnife fields in subclasses find views from
        // the content inflated by init.
        mUnBinder = ButterKnife.bind(this, view);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //滑动返回视差偏移
        setParallaxOffset(0.5f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onViewCreated having set mUnBinder; unbinding releases the view references
        // held by subclass fields.
        mUnBinder.unbind();
        imm = null;
        if (mImmersionBar != null) mImmersionBar.destroy();
    }

    protected abstract void initView();

    protected abstract void obtainData();

    protected abstract void initEvent();

    protected abstract int getLayout();

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        isInited = true;
        //默认滑动返回关闭
        setSwipeBackEnable(false);
        // Subclass views are set up first, then data is requested, then listeners are attached,
        // all on the first lazy init rather than in onCreateView.
        initView();
        obtainData();
        initEvent();
    }

    public String getResourceString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    /**
     * 判断是否双击
     */
    public boolean isDoubleClick() {
        // Returns true and records the time only when more than 700 ms have passed since the last
        // accepted call; for example, after a call accepted at 1000, a call at 1500 returns false
        // and keeps 1000, and a call at 1800 returns true.
        if (System.currentTimeMillis() - mLasttime <= 700) {
            return false;
        }
        mLasttime = System.currentTimeMillis();
        return true;
    }

    public void initTitle(String title) {
        mToolBar.setVisibility(View.VISIBLE);
        tvBaseTitle.setText(title);
        // The back button is hidden while its click handler is still replaced, and the search icon
        // is made visible.
        ivFanhui.setVisibility(View.GONE);
        iv_sousuo.setVisibility(View.VISIBLE);
        ivFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnKeyClickListener != null) {
                    mOnKeyClickListener.clickBack();
                } else {
                    _mActivity.onBackPressed();
                }
            }
        });
    }

    protected void initImmersionBar() {
        // Each init call applies the settings built up so far: bars shown, dark status bar font,
        // then the grey navigation bar color.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        mImmersionBar.navigationBarColor(R.color.c_D7D7D7).init();
    }

    public void initNewTitle(String tvTitle, Boolean isReturn, Boolean isSearch) {
        mToolBar.setVisibility(View.VISIBLE);
        tvBaseTitle.setText(tvTitle);
        // A true isReturn hides the back button and a true isSearch hides the search icon; false
        // shows them.
        if (isReturn) {
            ivFanhui.setVisibility(View.GONE);
        } else {
            ivFanhui.setVisibility(View.VISIBLE);
        }
        if (isSearch) {
            iv_sousuo.setVisibility(View.GONE);
        } else {
            iv_sousuo.setVisibility(View.VISIBLE);
        }
        ivFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnKeyClickListener != null) {
                    mOnKeyClickListener.clickBack();
                } else {
                    _mActivity.onBackPressed();
                }
            }
        });

    }

    /**
     * Switches the status bar to light text; setTaskbar_hei restores the dark text that
     * initImmersionBar sets.
     */
    public void setTaskbar_bai() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }
    public void setTaskbar_hei() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }
    /**
     * Gives access to the LoadLayout holding the subclass content, which BasePFragment uses to
     * switch between loading, empty, error and main states.
     */
    public LoadLayout getLoadLayout() {
        return llBbase;
    }

    public ImageView getIv_sousuo() {
        return iv_sousuo;
    }

    public ImageView getImage_fra() {
        return image_fra;
    }

    public void setImage_fra(ImageView image_fra) {
        this.image_fra = image_fra;
    }

    public TextView getTvBaseTitle() {
        return tvBaseTitle;
    }
    public TextView getTvBaseRighttitle() {
        return tvBaseRighttitle;
    }

    public RelativeLayout getIvFanhui() {
        return ivFanhui;
    }
}
