/*
 * Collects a phone number, checks it locally, and asks the presenter to verify an invite code
 * using the token handed in by the launcher. A reply with status 1 saves the token and user id to
 * preferences and opens the home screen. getInstance packs both ids into the intent and initView
 * reads them back. ButterKnife wiring routes taps on close, tips_text and the login button into
 * onViewClicked. A custom delete-key handler trims the input by hand, and a static ten-second gate
 * throttles requests to the server.
 */
package com.easy.clean.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easy.clean.R;
import com.easy.clean.app.MyApplication;
import com.easy.clean.bean.LoginBean;
import com.easy.clean.bean.SendcodeBean;
import com.easy.clean.bean.inviteCode;
import com.easy.clean.contract.LoginContract;
import com.easy.clean.presenter.LoginPresenter;
import com.easy.clean.utils.CommonUtil;
import com.easy.clean.utils.PhoneInfo;
import com.easy.clean.utils.ToastUtil;
import com.easy.clean.view.activitybase.BasePActivity;
import com.easy.clean.widget.loadlayout.OnLoadListener;

/**
 * Phone-entry screen. userId and tokenid come from the launching intent and are saved to
 * preferences only when the server accepts the number or the user taps tips_text.
 */
public class BLogin_NextActivity extends BasePActivity<LoginPresenter> implements LoginContract.View, OnLoadListener {

    @BindView(R.id.tv_statusBarView)
    TextView tvStatusBarView;
    @BindView(R.id.iv_login_close)
    LinearLayout ivLoginClose;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.model)
    EditText model;
    @BindView(R.id.phone_liear)
    LinearLayout phoneLiear;
    @BindView(R.id.tv_denglu)
    TextView tvDenglu;
    @BindView(R.id.tips_text)
    TextView tipsText;
    String userId, tokenid;
    String codenum = "";
    /**
     * Counts delete-key events across listener calls; it is a one-element array so the anonymous
     * key listener can update it.
     */
    final int[] num = {0};
    /**
     * Static, so every instance of this screen shares the throttle and it survives closing and
     * reopening the screen. It starts at 0, so the first click ever made is never treated as fast.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 10000;  // 两次点击间隔不能少于10秒

    /**
     * 是否快速点击
     *
     * @return
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) < MIN_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        // The timestamp is updated even when a click is rejected, so steady tapping keeps the gate
        // closed. Taps at 0, 5000 and 10000 ms after the first give false, true, true, because
        // each gap is only 5000 ms.
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * 登录/注册，填写手机号页面
     *
     * @param context
     * @param userId
     * @param tokenid
     */
    public static void getInstance(Context context, String userId, String tokenid) {
        Bundle bundle = new Bundle();
        // The user id travels under the key "orderid"; initView reads that same key, so the two
        // must change together.
        bundle.putString("orderid", userId);
        bundle.putString("tokenid", tokenid);
        Intent intent = new Intent(context, BLogin_NextActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_blogin__next;
    }

    @Override
    protected void initInject() {
        mPresenter = new LoginPresenter();
    }

    @Override
    protected void initView() {
        // Without extras, both userId and tokenid stay null, and those nulls are what a later save
        // would store.
        if (getIntent().getExtras() != null) {
            userId = getIntent().getExtras().getString("orderid");
            tokenid = getIntent().getExtras().getString("tokenid");
        }
    }

    @Override
    protected void obtainData() {
        CommonUtil.getStatusBarView(tvStatusBarView, CommonUtil.getStatusBarHeight(this));
        setTaskbar_hei();
    }


    @OnClick({R.id.iv_login_close, R.id.tips_text, R.id.tv_denglu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_close:
                finish();
                break;
            case R.id.tips_text:
                // Saves the ids and opens the home screen without checking the number or
                // contacting the server.
                MyApplication.getInstance().spUtils.put(this, "app_user_utoken", tokenid);//用户token
                MyApplication.getInstance().spUtils.put(this, "app_user_id", userId);//用户id
                HomeActivity.getInstance(this);
                break;
            case R.id.tv_denglu:
                codenum = model.getText().toString();
                boolean matc = PhoneInfo.isMobileNO(codenum);
                // Any number that PhoneInfo.isMobileNO rejects, or an empty field, only shows a
                // toast and sends nothing.
                if (matc == false || codenum.equals("")) {
                    ToastUtil.showLong("请输入正确的手机号");
                } else {
                    // A valid number reaches the presenter only if at least 10 seconds have passed
                    // since the previous login tap, accepted or not. A throttled tap is dropped
                    // silently.
                    if (!isFastClick()) {
                        mPresenter.getInviteCode(codenum, tokenid);
                    }
                }
                break;
        }
    }

    @Override
    protected void initEvent() {
        model.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // A key press normally arrives as a down event and then an up event. The counter
                // is odd on the down and even on the up, and only odd counts delete, so one press
                // removes one character.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    num[0] = num[0] + 1;
                    if (num[0] % 2 != 0) {
                        String value = model.getText().toString();
                        if (!TextUtils.isEmpty(value)) {
                            // Drops the last character and moves the cursor to the end, wherever
                            // the user had placed it.
                            model.setText(value.substring(0, value.length() - 1) + "");
                            model.setSelection(model.getText().length());
                        }
                    }
                    // Returning true consumes the delete key, so the field's own deletion does not
                    // run and only this code changes the text.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void showErrorMsg(String toString) {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onOther() {

    }

    @Override
    public void useTypeMode(String mode) {

    }

    @Override
    public void showInviteCode(inviteCode inviteCode) {
        stateMain();
        // Status 0 and any status other than 1 both just toast the server's message; only status 1
        // saves the ids and navigates.
        if (inviteCode.getStatus() == 0) {
            ToastUtil.show(inviteCode.getMessage());
        } else if (inviteCode.getStatus() == 1) {
            MyApplication.getInstance().spUtils.put(this, "app_user_utoken", tokenid);//用户token
            MyApplication.getInstance().spUtils.put(this, "app_user_id", userId);//用户id
            HomeActivity.getInstance(this);
        } else {
            ToastUtil.show(inviteCode.getMessage());
        }
    }

    @Override
    public void showSendcode(SendcodeBean sendcodeBean) {
    }

    @Override
    public void showLogin(LoginBean loginBean) {

    }

    @Override
    public void showWechatLogin(LoginBean loginBean) {

    }
}
