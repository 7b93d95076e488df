/*
 * Declares the login screen's presenter and view: requests for a code sent to a phone, a
 * code-based login, an invite-code submission and a WeChat login, each with a display method of
 * matching name.
 */
package com.easy.clean.contract;

import com.easy.clean.bean.LoginBean;
import com.easy.clean.bean.SendcodeBean;
import com.easy.clean.bean.inviteCode;
import com.easy.clean.presenter.base.AbsPresneter;
import com.easy.clean.view.activitybase.BaseView;

public interface LoginContract {

    interface View extends BaseView {
        void showSendcode(SendcodeBean sendcodeBean);

        void showLogin(LoginBean loginBean);

        void showInviteCode(inviteCode inviteCode);

        /**
         * Takes the same LoginBean as showLogin, but WeChat results arrive through this separate
         * callback.
         */
        void showWechatLogin(LoginBean loginBean);
    }

    interface Presenter extends AbsPresneter<View> {
        void getSendcode(String phone,int type);

        void getLogin(String mobile, String code);

        void getInviteCode(String invite_code, String user_token);

        void getWechatLogin(String code);
    }
}
