/*
 * Main screen that hosts the app's tab fragments in one container and switches between them from a
 * bottom navigation bar or from EventBus messages. initView sets fragmentManager and adds the home
 * fragment; the other two fragments are created on first selection and then toggled with hide/show
 * instead of being replaced, with currentFragment tracking which one is visible. On first launch,
 * detected through a stored flag, a prompt dialog appears whose cancel button exits the app. On
 * Android N and later, obtainData registers a connectivity receiver and onDestroy unregisters it,
 * and status values arrive through onChangeListener. The activity also publishes itself in static
 * fields that onDestroy clears.
 */
package com.easy.clean.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easy.clean.R;
import com.easy.clean.app.MyApplication;
import com.easy.clean.bean.MineBean;
import com.easy.clean.common.BottomNavigationViewEx;
import com.easy.clean.common.MessageEvent;
import com.easy.clean.common.NetBroadcastReceiver;
import com.easy.clean.contract.MineContract;
import com.easy.clean.fragment.FirstFragment;
import com.easy.clean.fragment.MineFragment;
import com.easy.clean.fragment.SecondFragment;
import com.easy.clean.presenter.MinePresenter;
import com.easy.clean.utils.SpUtils;
import com.easy.clean.utils.ToastUtil;
import com.easy.clean.utils.log.LogUtil;
import com.easy.clean.view.activitybase.BasePActivity;
import com.easy.clean.view.dialog.TiShiDialog2;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BasePActivity<MinePresenter> implements MineContract.View, NetBroadcastReceiver.NetChangeListener {

    @BindView(R.id.container)
    FrameLayout container; //内容布局
    @BindView(R.id.bottom_navigation)
    BottomNavigationViewEx navigation; //底部导航
    /**
     * secondFragment and mineFragment stay null until their tab is first chosen, when
     * changeFragment creates and adds them.
     */
    FirstFragment mainFragment;
    SecondFragment secondFragment;
    MineFragment mineFragment;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    private boolean isFirstOpen = false;
    private TiShiDialog2 tishiDialog;
    View badgeone;
    TextView rednum;
    /**
     * Last status passed to onChangeListener, read by isNetConnect.
     */
    private int netType;

    /**
     * Type of the visible tab; changeFragment hides the fragment of this type before showing the
     * new one, so it must always match what is on screen.
     */
    private FragmentType currentFragment;
    private FragmentManager fragmentManager;

    /**
     * Calls setTaskbar_hei for the home and news items and setTaskbar_bai for the mine item, and
     * switches only when the chosen tab differs from the current one. It returns true so the bar
     * marks the item selected; any other id returns false.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    setTaskbar_hei();
                    if (currentFragment != FragmentType.Main) {
                        changeFragment(currentFragment, FragmentType.Main);
                    }
                    return true;
                case R.id.navigation_mine:
                    setTaskbar_bai();
                    if (currentFragment != FragmentType.Mine) {
                        changeFragment(currentFragment, FragmentType.Mine);
                    }
                    return true;
                case R.id.navigation_news:
                    setTaskbar_hei();
                    if (currentFragment != FragmentType.Second) {
                        changeFragment(currentFragment, FragmentType.Second);
                    }
                    return true;
                default:
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView adds the home tab afresh, so fragments saved with the old instance are not restored
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.enableAnimation(false);
        navigation.enableShiftingMode(false);
        navigation.enableItemShiftingMode(false);
        //底部导航栏字体设置加粗
        navigation.setTypeface(Typeface.DEFAULT_BOLD);
        ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.navigation_menu_item_color);

        navigation.setItemTextColor(csl);
        navigation.setTextSize(10);

        navigation.setItemIconTintList(csl);
        navigation.setTextVisibility(true);
        navigation.setIconSize(25, 25);
        navigation.setItemHeight(BottomNavigationViewEx.dp2px(this, 55));
        // The bar's first child is its menu view; a badge layout is inflated into the item view at
        // index 2 and hidden, and is kept in badgeone and rednum so a count can be shown later.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(2);
        badgeone = LayoutInflater.from(this).inflate(R.layout.menu_badge, menuView, false);
        rednum = badgeone.findViewById(R.id.tv_msg_count);
        rednum.setVisibility(View.GONE);
        itemView.addView(badgeone);
        // The stored flag defaults to false, so on the very first launch it is written as true and
        // the dialog shows; later launches read true and skip it. initViewDialog runs first, so
        // tishiDialog is set when it is checked.
        isFirstOpen = (boolean) SpUtils.get(this, "APP_SHARE_FIRST", false);
        initViewDialog();
        if (!isFirstOpen) {
            //首次打开时显示提示对话框
            MyApplication.getInstance().spUtils.put(this, "APP_SHARE_FIRST", true);
            if (tishiDialog != null) {
                tishiDialog.show();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initInject() {
        // Supplies mPresenter, typed by BasePActivity<MinePresenter>.
        mPresenter = new MinePresenter();
    }


    /**
     * Starts HomeActivity from the given context with an empty extras bundle.
     */
    public static void getInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent in = new Intent(context, HomeActivity.class);
        in.putExtras(bundle);
        context.startActivity(in);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Cancel dismisses the dialog and exits the whole app, and OK only dismisses it. The third
     * callback opens WebViewActivity with "23" and an empty string, leaving the dialog up.
     */
    private void initViewDialog() {
        tishiDialog = new TiShiDialog2(HomeActivity.this);
        tishiDialog.setOnClick(new TiShiDialog2.onClick() {
            @Override
            public void onClicancel() {
                tishiDialog.dismiss();
                MyApplication.getInstance().exitApp();
            }

            @Override
            public void onClickOK() {
                tishiDialog.dismiss();
            }

            @Override
            public void onClicDian() {
                WebViewActivity.getInstance(HomeActivity.this, "23", "");
            }
        });
    }

    @Override
    public void showInfoDatas(MineBean mainInfo) {
        mainInfo.getStatus();
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void useTypeMode(String str) {

    }

    @Override
    protected void initView() {
        // fragmentManager and currentFragment must be set here before any tab switch, because
        // changeFragment and addFragment use them; the home fragment is the only one added up
        // front.
        fragmentManager = getSupportFragmentManager();
        currentFragment = FragmentType.Main;
        mainFragment = FirstFragment.newInstance("", "");
        addFragment(mainFragment, false, R.id.container);
        // Static reference to this activity, cleared in onDestroy.
        homeActivity = this;
    }


    @Override
    protected void obtainData() {
        // Publishes this activity as the static network listener. On Android N and later it
        // registers the receiver for UPDATE at runtime; onDestroy unregisters under the same
        // version check, so registration and unregistration stay paired.
        listener = this;
        //网络变化监听，Android N 及以上需动态注册广播
        mNetBroadcastReceiver = new NetBroadcastReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(UPDATE);
            mNetBroadcastReceiver = new NetBroadcastReceiver();
            registerReceiver(mNetBroadcastReceiver, filter);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Two-press exit: a press more than 2000 ms after the last hint shows the hint and records
        // the time, and a press within 2000 ms exits. For example, presses at t and t+1500 exit,
        // while presses at t and t+2500 show the hint twice.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.show("再按一次，退出" + getResources().getString(R.string.app_name));
            mExitTime = System.currentTimeMillis();
        } else {
            MyApplication.getInstance().exitApp();
        }
    }


    /**
     * Set in initView and obtainData; onDestroy clears them only while they still point at this
     * instance.
     */
    public static HomeActivity homeActivity;
    public static NetBroadcastReceiver.NetChangeListener listener;
    public static final String UPDATE = "android.net.conn.CONNECTIVITY_CHANGE";                                         /*接收广播Action*/
    private NetBroadcastReceiver mNetBroadcastReceiver;


    @Override
    public void onChangeListener(int status) {
        LogUtil.e("检测更新" + status);
        netType = status;
        if (isNetConnect()) {
            LogUtil.e("检测更新");
        }
    }

    /**
     * Statuses 1 and 0 give true, while -1 and any other value give false; for example, after
     * onChangeListener(0) it returns true.
     */
    public boolean isNetConnect() {
        if (netType == 1) {
            return true;
        } else if (netType == 0) {
            return true;
        } else if (netType == -1) {
            return false;
        }
        return false;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * 使用show hide切换
     */
    private void changeFragment(FragmentType oldFragmentType, FragmentType newFragmentType) {
        // One transaction hides the current tab and shows the target, so tabs already visited keep
        // their fragment instances. A target seen for the first time is added by addFragment in
        // its own, separate commit before this one. commitAllowingStateLoss lets the switch go
        // through even after state is saved, and currentFragment is updated only after the commit
        // call.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (oldFragmentType) {
            case Main:
                fragmentTransaction.hide(mainFragment);
                break;
            case Second:
                fragmentTransaction.hide(secondFragment);
                break;

            case Mine:
                fragmentTransaction.hide(mineFragment);
                break;
        }
        switch (newFragmentType) {
            case Main:
                if (mainFragment == null) {
                    mainFragment = FirstFragment.newInstance("", "");
                    addFragment(mainFragment, false, R.id.container);
                }
                fragmentTransaction.show(mainFragment);
                break;
            case Second:
                if (secondFragment == null) {
                    secondFragment = SecondFragment.newInstance("", "");
                    addFragment(secondFragment, false, R.id.container);
                }
                fragmentTransaction.show(secondFragment);
                break;
            case Mine:
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance("", "");
                    addFragment(mineFragment, false, R.id.container);
                }
                fragmentTransaction.show(mineFragment);
                break;
        }

        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = newFragmentType;
    }


    private void addFragment(Fragment fragment, boolean addToBackStack, int container) {
        // Tags the fragment with its class name and tries to pop a back-stack entry of that name
        // first; the add is committed only when nothing was popped. Every call in this class
        // passes addToBackStack as false, so tabs are added without back-stack entries.
        invalidateOptionsMenu();
        String backStackName = fragment.getClass().getName();
        boolean fragmentPopped = fragmentManager.popBackStackImmediate(backStackName, 0);
        if (!fragmentPopped) { //fragment not in back stack, create it.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(container, fragment, backStackName);
            if (addToBackStack) {
                ft.addToBackStack(backStackName);
            }
            ft.commitAllowingStateLoss();
        }

    }

    /**
     * Runs on the main thread. "热门活动" selects the Second tab and menu item 1, "营销中心" selects the
     * Mine tab and item 2, and other messages are ignored. currentFragment is updated before the
     * bar's selection changes, so if that selection reaches the item listener, its equality check
     * prevents a second switch. getMessage must not return null, or equals throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("热门活动")) {
            if (currentFragment != FragmentType.Second) {
                changeFragment(currentFragment, FragmentType.Second);
                navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
            }
        } else if (messageEvent.getMessage().equals("营销中心")) {
            if (currentFragment != FragmentType.Mine) {
                changeFragment(currentFragment, FragmentType.Mine);
                navigation.setSelectedItemId(navigation.getMenu().getItem(2).getItemId());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            unregisterReceiver(mNetBroadcastReceiver);
        }
        // A newer HomeActivity that has already replaced these static references keeps them,
        // because only references equal to this instance are cleared.
        if (homeActivity == this) {
            homeActivity = null;
        }
        if (listener == this) {
            listener = null;
        }
        //注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    enum FragmentType {
        Main,
        Second,
        Third,
        Mine
    }

}
