/*
 * Launch screen that routes on the stored user id. An empty value, which is also the default when
 * none is saved, calls BLoginActivity.getInstance; any other value opens HomeActivity. finish then
 * closes the splash.
 */
package com.easy.clean.activity;

import com.easy.clean.R;
import com.easy.clean.utils.SpUtils;
import com.easy.clean.view.activitybase.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void obtainData() {
        Object userId = SpUtils.get(this, "app_user_id", "");
        if (userId.equals("")){
            //表示并没有登陆
            BLoginActivity.getInstance(this);
        }else{
            HomeActivity.getInstance(this);
        }
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {

    }
    @Override
    public void useTypeMode(String string) {

    }
}
