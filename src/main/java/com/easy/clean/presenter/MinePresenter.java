/*
 * Profile presenter. getUser sends the token through DataManager and hands the reply, once parsed
 * into a MineBean, to the view's showInfoDatas. The view is also given to BaseCallback for its
 * error path.
 */
package com.easy.clean.presenter;

import android.support.v4.app.FragmentActivity;

import com.easy.clean.bean.MineBean;
import com.easy.clean.contract.MineContract;
import com.easy.clean.model.DataManager;
import com.easy.clean.model.net.BaseCallback;
import com.easy.clean.presenter.base.BasePresenter;
import com.lzy.okgo.model.Response;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    private DataManager mDataManager;

    public MinePresenter() {
        mDataManager = new DataManager();
    }

    /**
     * 获取个人信息
     *
     * @param token
     * @param baseActivity
     */
    @Override
    public void getUser(String token, FragmentActivity baseActivity) {
        // mView is read when the response arrives, so the result goes to whichever view is
        // attached then.
        mDataManager.getUser(token, baseActivity, new BaseCallback<MineBean>(mView) {
            @Override
            public void onSuccess(Response<MineBean> response) {
                mView.showInfoDatas(response.body());
            }
        });
    }
}
