/*
 * Login-screen presenter that sends invite-code, password-login, WeChat-login and SMS-code
 * requests through DataManager and passes each parsed bean to the matching view method. Unlike the
 * home presenter, its methods take no activity argument and pass the inherited mBaseActivity
 * instead, so DataManager receives whatever that field holds at call time. Each callback is an
 * anonymous BaseCallback subclass whose type argument selects the bean the JSON is parsed into.
 */
package com.easy.clean.presenter;

import android.content.Context;

import com.easy.clean.bean.LoginBean;
import com.easy.clean.bean.SendcodeBean;
import com.easy.clean.bean.inviteCode;
import com.easy.clean.contract.LoginContract;
import com.easy.clean.model.DataManager;
import com.easy.clean.model.net.BaseCallback;
import com.easy.clean.presenter.base.BasePresenter;
import com.lzy.okgo.model.Response;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private DataManager mDataManager;
    private Context context;

    public LoginPresenter() {
        mDataManager = new DataManager();
    }

    /**
     * 输入邀请码
     *
     * @param invite_code
     * @param user_token
     */
    @Override
    public void getInviteCode(String invite_code, String user_token) {
        // invite_code and user_token go to getCheckinvitecode in that order.
        mDataManager.getCheckinvitecode(invite_code, user_token, mBaseActivity, new BaseCallback<inviteCode>(mView) {
            @Override
            public void onSuccess(Response<inviteCode> response) {
                mView.showInviteCode(response.body());
            }
        });
    }

    /**
     * 密码登录
     *
     * @param mobile
     * @param code
     */
    @Override
    public void getLogin(String mobile, String code) {
        // Password login and WeChat login both parse into LoginBean but report through separate
        // view methods, so the view can tell which path succeeded.
        mDataManager.getLogin(mobile, code, mBaseActivity, new BaseCallback<LoginBean>(mView) {
            @Override
            public void onSuccess(Response<LoginBean> response) {
                mView.showLogin(response.body());
            }
        });
    }

    /**
     * 微信登录
     *
     * @param code
     */
    @Override
    public void getWechatLogin(String code) {
        mDataManager.getWechatLogin(code, mBaseActivity, new BaseCallback<LoginBean>(mView) {
            @Override
            public void onSuccess(Response<LoginBean> response) {
                mView.showWechatLogin(response.body());
            }
        });
    }

    /**
     * 获取短信验证码
     *
     * @param mobile
     * @param types
     */
    @Override
    public void getSendcode(String mobile, int types) {
        // types is forwarded unchanged together with the mobile number.
        mDataManager.getSendcode(mobile, types, mBaseActivity, new BaseCallback<SendcodeBean>(mView) {
            @Override
            public void onSuccess(Response<SendcodeBean> response) {
                mView.showSendcode(response.body());
            }
        });
    }
}
