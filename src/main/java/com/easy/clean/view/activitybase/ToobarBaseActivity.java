/*
 * Extends the BaseActivity pattern with a toolbar header and a presenter. init finds the toolbar
 * views, wires the back area to finish, inflates getLayout() into a LoadLayout and creates a
 * LoadingDialog. It then binds ButterKnife and lets onViewCreated call initInject and attach
 * mPresenter before initView, obtainData and initEvent run. Every startActivity call passes
 * through isDoubleClick with no opt-out. onDestroy detaches the presenter, unregisters the
 * activity, unbinds it, and closes the dialog if it is showing.
 */
package com.easy.clean.view.activitybase;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.easy.clean.R;
import com.easy.clean.app.MyApplication;
import com.easy.clean.bar.BarHide;
import com.easy.clean.bar.ImmersionBar;
import com.easy.clean.presenter.base.BasePresenter;
import com.easy.clean.view.dialog.LoadingDialog;
import com.easy.clean.widget.loadlayout.LoadLayout;
import com.easy.clean.widget.loadlayout.OnLoadListener;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * mPresenter is read right after initInject in onViewCreated, so a subclass that uses a presenter
 * has to assign it in initInject.
 */
public abstract class ToobarBaseActivity<T extends BasePresenter> extends SwipeBackActivity implements BaseView, OnLoadListener {

    protected ImmersionBar mImmersionBar;
    protected Toolbar mToolBar;
    private Unbinder mUnBinder;//注解

    private View mView;// 存放Activity布局

    private LoadLayout mLoadLayout;

    private long mLasttime = 0;

    private LinearLayout llBaseTitke;

    private ImageView img_share;

    private TextView tvBaseTitle, tvBackTitle, tvBaseRighttitle;


    /**
     * Created in init before any hook runs, so subclasses can show it from initView or obtainData.
     */
    public LoadingDialog mLoadingDialog;

    private RelativeLayout ivFanhui;

    /**
     * May stay null; both attach and detach check for that.
     */
    protected T mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle arg0) {
        super.onCreate(arg0);
        // This layout must hold the ids that init looks up, such as mToolBar,
        // frame_layout_toobarbase and iv_fanhui.
        setContentView(R.layout.activity_toobarbaselayout);


        init();

        if (isImmersionBarEnabled())
            initImmersionBar();

    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        //设置显示状态栏
        mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR).init();
        //设置状态栏的文字和图标颜色，黑色
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mImmersionBar.navigationBarColor(R.color.c_D7D7D7).init();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching first stops the presenter from working with this view once the activity is
        // destroyed.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        MyApplication.getInstance().removeActivity(this);
        mUnBinder.unbind();
        // Closes a dialog that is still open so it does not outlive the activity's window.
        if (mLoadingDialog.isShow()) {
            mLoadingDialog.close();
        }
        imm = null;
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }


    /**
     * Without an isFang switch, each single-argument launch within 700 ms of the last accepted one
     * is dropped silently, with no log.
     */
    @Override
    public void startActivity(Intent intent) {
        if (isDoubleClick()) {
            super.startActivity(intent);
        }

    }


    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void obtainData();

    /**
     * Called from onViewCreated, before the presenter null check.
     */
    protected abstract void initInject();

    protected abstract int getLayout();


    /**
     * 初始化相关配置
     */
    private void init() {
        MyApplication.getInstance().addActivity(this);


        mToolBar = findViewById(R.id.mToolBar);
        mLoadLayout = findViewById(R.id.frame_layout_toobarbase);
        img_share = findViewById(R.id.img_share);
        llBaseTitke = findViewById(R.id.ll_base_titke);
        tvBaseTitle = findViewById(R.id.tv_base_title);
        tvBackTitle = findViewById(R.id.tv_back_title);
        tvBaseRighttitle = findViewById(R.id.tv_base_righttitle);
        ivFanhui = findViewById(R.id.iv_fanhui);
        // Back works even if initTitle is never called; initTitle installs an equivalent listener
        // again.
        ivFanhui.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mView = getLayoutInflater().inflate(getLayout(), null);
        mLoadLayout.removeAllViews();
        mLoadLayout.addSuccessView(mView);

        mLoadingDialog = new LoadingDialog(this);
        mUnBinder = ButterKnife.bind(this);
        // Runs after binding, so the presenter attaches to a bound view, and before obtainData, so
        // data loading can use the presenter.
        onViewCreated();
        setSwipeBackEnable(false);
        initView();
        obtainData();
        // After initEvent, ImmersionBar.setTitleBar adjusts mToolBar for the immersive status bar,
        // before onCreate calls initImmersionBar.
        initEvent();
        // 沉浸式状态栏下适配标题栏
        ImmersionBar.setTitleBar(this, mToolBar);
    }

    /**
     * 设置返回按钮和toobar的标题
     */
    public void initTitle(String title) {
        // Shows the title container, sets the text, makes the back area visible and replaces its
        // click listener with one that also calls finish.
        getLlBaseTitke().setVisibility(View.VISIBLE);
        tvBaseTitle.setText(title);
        ivFanhui.setVisibility(View.VISIBLE);
        ivFanhui.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 隐藏标题文字
     */
    public void hideTitle() {
        // INVISIBLE keeps the title's space in the toolbar, unlike GONE.
        tvBaseTitle.setVisibility(View.INVISIBLE);
    }


    public Toolbar getmToolBar() {
        return mToolBar;
    }

    /**
     * Only replaces the field; the toolbar already adjusted by setTitleBar in init stays in the
     * layout.
     */
    public void setmToolBar(Toolbar mToolBar) {
        this.mToolBar = mToolBar;
    }


    public String getValueString(@StringRes int string) {

        // getString throws Resources.NotFoundException for an id that does not exist.
        return getResources().getString(string);
    }

    public RelativeLayout getIvFanhui() {
        return ivFanhui;
    }

    public TextView getTvBackTitle() {
        return tvBackTitle;
    }

    public void setTvBackTitle(TextView tvBackTitle) {
        this.tvBackTitle = tvBackTitle;
    }

    public TextView getTvBaseRighttitle() {
        return tvBaseRighttitle;
    }

    public ImageView getImg_share() {
        return img_share;
    }

    public TextView getTvBaseTitle() {
        return tvBaseTitle;
    }

    @Override
    public void stateError() {
        getLoadLayout().setLayoutState(LoadLayout.STATE_ERROR);
    }

    @Override
    public void stateEmpty() {
        getLoadLayout().setLayoutState(LoadLayout.STATE_EMPTY);
    }


    @Override
    public void stateLoading() {
        getLoadLayout().setLayoutState(LoadLayout.STATE_LOADING);
    }

    @Override
    public void stateMain() {
        getLoadLayout().setLayoutState(LoadLayout.STATE_MAIN);
    }

    @Override
    public void stateOther() {
        getLoadLayout().setLayoutState(LoadLayout.STATE_OTHER);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragments started from this activity use horizontal slide transitions.
        return new DefaultHorizontalAnimator();
    }

    public LinearLayout getLlBaseTitke() {
        return llBaseTitke;
    }

    /**
     * Accepts and records the call only when more than 700 ms have passed since mLasttime.
     * Example: last accepted at 2000, a call at 2700 returns false and a call at 2701 returns
     * true.
     */
    public boolean isDoubleClick() {
        if (System.currentTimeMillis() - mLasttime <= 700) {
            return false;
        } else {
            mLasttime = System.currentTimeMillis();
            return true;
        }
    }

    /**
     * Strict comparison with a caller-chosen window, so a gap equal to mTime passes; shares
     * mLasttime with startActivity.
     */
    public boolean isDoubleClick(long mTime) {
        if (System.currentTimeMillis() - mLasttime < mTime) {
            return false;
        } else {
            mLasttime = System.currentTimeMillis();
            return true;
        }
    }

    public LoadLayout getLoadLayout() {
        return mLoadLayout;
    }

    /**
     * A subclass that overrides this must call super, or initInject and the presenter attach are
     * skipped; attachView receives this activity for both arguments.
     */
    protected void onViewCreated() {
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this, this);

        }
    }

    /**
     * Cached on first use by hideSoftKeyBoard and cleared in onDestroy.
     */
    private InputMethodManager imm;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), while the focused view can still be found.
        hideSoftKeyBoard();
    }

    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (imm == null) {
            imm = ((InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE));
        }
        // No effect when nothing has focus; HIDE_NOT_ALWAYS keeps a keyboard that was shown with
        // SHOW_FORCED.
        if (localView != null && imm != null)
            imm.hideSoftInputFromWindow(localView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 设置状态栏字体为白色
     */
    public void setTaskbar_bai() {
        // Switches the status bar to light text through a fresh ImmersionBar.with(this) call
        // rather than mImmersionBar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * 设置状态栏字体为黑色
     */
    public void setTaskbar_hei() {
        // Uses the same dark-font settings as initImmersionBar, so it restores that look after
        // setTaskbar_bai.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    public interface OnKeyClickListener {

        public void clickBack();
    }


}
