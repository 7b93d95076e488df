/*
 * Runs the login screen, where the user logs in with a phone number plus verification code, or
 * through WeChat authorization. onCreate binds the views, registers for EventBus and configures
 * the Umeng share SDK, and onDestroy unregisters and stops the countdown. Clicks reach
 * onViewClicked, which validates the phone number and calls the LoginPresenter; its answers come
 * back through showSendcode, showLogin and showWechatLogin. The WeChat button sends a SendAuth
 * request. A later MsgEvent tagged "weixin_shouquan" hands its msg2 to getWechatLogin. A
 * successful login stores the token and user id and opens HomeActivity, except that a phone login
 * whose invite_id is 0 goes to the invite-code screen instead.
 */
package com.easy.clean.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easy.clean.R;
import com.easy.clean.app.MyApplication;
import com.easy.clean.bean.LoginBean;
import com.easy.clean.bean.MsgBean;
import com.easy.clean.bean.SendcodeBean;
import com.easy.clean.bean.inviteCode;
import com.easy.clean.contract.LoginContract;
import com.easy.clean.model.entity.eventbus.MsgEvent;
import com.easy.clean.presenter.LoginPresenter;
import com.easy.clean.utils.CommonUtil;
import com.easy.clean.utils.PhoneInfo;
import com.easy.clean.utils.ToastUtil;
import com.easy.clean.view.activitybase.BasePActivity;
import com.easy.clean.widget.loadlayout.OnLoadListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BLoginActivity extends BasePActivity<LoginPresenter> implements LoginContract.View, OnLoadListener {
    @BindView(R.id.tv_statusBarView)
    TextView tvStatusBarView;
    @BindView(R.id.iv_login_close)
    LinearLayout ivLoginClose;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.phone_img)
    ImageView phoneImg;
    @BindView(R.id.phone_liear)
    LinearLayout phoneLiear;
    @BindView(R.id.mi_img)
    ImageView miImg;
    @BindView(R.id.mi_liear)
    LinearLayout miLiear;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.yanz_liear)
    RelativeLayout yanzLiear;
    @BindView(R.id.tv_denglu)
    TextView tvDenglu;
    @BindView(R.id.tips_text)
    TextView tipsText;
    @BindView(R.id.textthre)
    TextView textthre;
    @BindView(R.id.textthrie)
    RelativeLayout textthrie;
    @BindView(R.id.login_weixin)
    ImageView loginWeixin;
    @BindView(R.id.login_thri)
    LinearLayout loginThri;
    /**
     * Countdown for the send-code button; a new one starts on each valid request, and onDestroy
     * cancels the last one.
     */
    private TimeCount time;
    private IWXAPI api;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    @BindView(R.id.model)
    EditText model;
    @BindView(R.id.mi_login)
    EditText miLogin;
    /**
     * Static, so the timestamp is shared by all instances and survives the activity.
     */
    private static long lastClickTime;
    /**
     * 10 000 ms, that is 10 seconds.
     */
    private static final int MIN_DELAY_TIME = 1000 * 10;  // 间隔时间(*ms)

    /**
     * Returns true when less than 10 s has passed since the previous call. The timestamp updates
     * on every call, even when true is returned, so steady quick calls keep returning true.
     * Example: calls at t=5 000 and t=16 000 give a gap of 11 000, so the second returns false.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }


    /**
     * Starts the screen with an empty Bundle and no intent flags, so the caller's Context must be
     * able to start activities directly.
     */
    public static void getInstance(Context mContext) {
        Bundle b = new Bundle(); //新建bundle 存储数据并传递
        Intent i = new Intent(mContext, BLoginActivity.class);
        i.putExtras(b);
        mContext.startActivity(i);
    }


    @Override
    protected void initInject() {
        mPresenter = new LoginPresenter();
    }

    @Override
    protected void obtainData() {
        //设置沉浸式标题
        CommonUtil.getStatusBarView(tvStatusBarView, CommonUtil.getStatusBarHeight(this));
        setTaskbar_hei();

    }

    @Override
    protected void initEvent() {
        // One-element array so the anonymous listener can change the counter.
        final int[] num = {0};
        model.setOnKeyListener(new View.OnKeyListener() {  //edittext  setonkey事件监·听
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {  //回调方法方法 点击键盘不同的key值得到不同的事件
                switch (keyCode) {
                    // 删除键按下和抬起各触发一次，只在奇数次时删除一个字符
                    case KeyEvent.KEYCODE_DEL://删除键
                        num[0]++;
                        // The parity check lets only one of the two events per key press delete a
                        // character.
                        if (num[0]%2!=0) {
                            String modellogin = model.getText().toString();
                            // An empty field is skipped, which avoids substring(0, -1) throwing.
                            if (TextUtils.isEmpty(modellogin)) { //判断是否未空
                            } else {
                                // Always removes the last character, whatever the cursor position,
                                // then puts the cursor at the end; for example, "138" becomes
                                // "13".
                                model.setText("" + modellogin.substring(0, modellogin.length() - 1));
                                model.setSelection(model.getText().length());
                            }
                        }
                        // Every DEL event is consumed, the even ones included, so the EditText's
                        // own deletion never runs and only this code deletes.
                        return true;
                    default:
                        // Other keys go on to normal handling, so typing still works.
                        return false;
                }
            }
        });
        // A separate counter, so presses in one field do not shift the parity of the other.
        final int[] num1 = {0};
        miLogin.setOnKeyListener(new View.OnKeyListener() {  //edittext  setonkey事件监·听
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {  //回调方法方法 点击键盘不同的key值得到不同的事件
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL://删除键
                        num1[0]++;
                        if (num1[0]%2!=0) {
                            String miloginnnn = miLogin.getText().toString();
                            if (TextUtils.isEmpty(miloginnnn)) { //判断是否未空
                            } else {
                                miLogin.setText("" + miloginnnn.substring(0, miloginnnn.length() - 1));
                                miLogin.setSelection(miLogin.getText().length());
                            }
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

    }

    @Override
    protected void initView() {

    }


    @OnClick({R.id.iv_login_close, R.id.tv_denglu, R.id.get_code, R.id.login_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_close:
                finish();
                break;
            case R.id.get_code://发送验证码
                // The number is checked before the countdown and the request start; an invalid
                // number only shows a toast.
                if (PhoneInfo.isMobileNO(model.getText().toString())) {
                    // 60 s total with 1 s ticks; onTick disables the button while the countdown
                    // runs.
                    time = new TimeCount(1000 * 60, 1000);//    1000*60-表示倒计时的时长     1000-表示间隔 一秒
                    time.start();
                    // The result arrives in showSendcode.
                    mPresenter.getSendcode(model.getText().toString(), 0);
                } else {
                    ToastUtil.showLong("请输入正确的手机号");
                }
                break;
            case R.id.tv_denglu://登录
                if (PhoneInfo.isMobileNO(model.getText().toString())) {
                    // Only the phone number is checked locally; the code goes to the presenter as
                    // typed, and the result arrives in showLogin.
                    mPresenter.getLogin(model.getText().toString(), miLogin.getText().toString());
                } else {
                    ToastUtil.showLong("请输入正确的手机号");
                }
                break;

                case R.id.login_weixin://微信登录

                // Builds the same authorization request as AndroidtoJs.bindWX; the reply is
                // expected through onMessageGet.
                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                api.registerApp("YOUR_WECHAT_APP_ID");
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the press-again-to-exit check in onBackPressedSupport; other keys pass on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns true so the default back handling, which would finish the activity, does not
            // run; the double-press check decides instead.
            onBackPressedSupport();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLogin(LoginBean bean) {//登录
        stateMain();
        // Status 1 is success; 0 and any other value only show the server message.
        switch (bean.getStatus()) {
            case 0:
                ToastUtil.show(bean.getMessage());
                break;
            case 1:

                // A success with null data does nothing: no toast and no navigation.
                if (bean.getData() != null && !bean.getData().equals("")) {
                    // With invite_id 0, the id and token go to the invite-code screen without
                    // being saved; otherwise they are stored first and then HomeActivity opens.
                    if (bean.getData().getInvite_id()==0){
                        BLogin_NextActivity.getInstance(BLoginActivity.this,bean.getData().getId(),bean.getData().getToken());//跳转到邀请码界面
                    }else {
                        MyApplication.getInstance().spUtils.put(BLoginActivity.this, "app_user_utoken", bean.getData().getToken());
                        MyApplication.getInstance().spUtils.put(BLoginActivity.this, "app_user_id", bean.getData().getId());
                        HomeActivity.getInstance(BLoginActivity.this);
                        ToastUtil.show(bean.getMessage());
                    }

                }
                break;
            default:
                ToastUtil.show(bean.getMessage());
                break;
        }

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onOther() {

    }

    @Override
    public void showWechatLogin(LoginBean bean) {//微信登录
        stateMain();

        switch (bean.getStatus()) {
            case 0:
                ToastUtil.show(bean.getMessage());
                break;
            case 1://首页
                // Unlike showLogin, a WeChat login skips the invite_id check and always stores the
                // token and id and opens HomeActivity.
                if (bean.getData() != null && !bean.getData().equals("")) {
                    MyApplication.getInstance().spUtils.put(this, "app_user_utoken", bean.getData().getToken());
                    MyApplication.getInstance().spUtils.put(this, "app_user_id", bean.getData().getId());
                    HomeActivity.getInstance(BLoginActivity.this);
                }
                break;
            default:
                ToastUtil.show(bean.getMessage());
                break;
        }
    }

    @Override
    public void showInviteCode(inviteCode bean) {
    }

    @Override
    public void useTypeMode(String bean) {

    }

    @Override
    public void showSendcode(SendcodeBean bean) {//获取验证码
        stateMain();
        // Success is silent, because the countdown started when the button was pressed.
        if (bean.getStatus() == 1) {
        } else {
            ToastUtil.show(bean.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate. The timer is cancelled so that onTick does not write
        // to views after destroy.
        EventBus.getDefault().unregister(this);//解除注册
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering here lets onMessageGet receive the WeChat authorization event for as long as
        // the activity exists.
        EventBus.getDefault().register(this);
        // Applies this share configuration to the UMShareAPI instance for this activity before any
        // login action.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
    }
    /**
     * MAIN mode delivers on the UI thread, so the presenter call and the view updates run there
     * even when the event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageGet(MsgEvent event) {
        MsgBean msgBean = event.getMsgBean();
        // Events with other tags are ignored; msg2 goes to the presenter unchanged.
        if ("weixin_shouquan".equals(msgBean.getMsg1())) {
            String json = msgBean.getMsg2();
            mPresenter.getWechatLogin(json);

        }

    }
    /**
     * An inner, non-static class, so the ticks can update getCode directly.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 总共多长时间     每隔多少毫秒执行一次onTick
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables the button and relabels it; the color set by onTick stays.
            getCode.setText("重新获取");
            getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//每隔多少毫秒执行一次
            // Each tick shows the whole seconds left by integer division; for example, 59 500 ms
            // shows "59s 后重试".
            getCode.setTextColor(ContextCompat.getColor(BLoginActivity.this, R.color.c_F6635B));
            getCode.setClickable(false);
            getCode.setText(millisUntilFinished / 1000 + "s 后重试");
        }
    }

    @Override
    public void onBackPressedSupport() {
        /**
         * 判断完成这次两次点击时间小于多少毫秒  如果没有点击时间大于两秒钟那么就重新赋值
         * 如果第二次点击时间少于两秒则退出
         */

        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            // Example: a press at time t shows this toast; a second press at t+1 500 exits the
            // app, while one at t+2 500 shows the toast again and restarts the window.
            ToastUtil.show("再按一次，退出" + getResources().getString(R.string.app_name));
            mExitTime = System.currentTimeMillis();
        } else {
            MyApplication.getInstance().exitApp();
        }
    }
}
