/*
 * Category-screen presenter. getCategory loads the category list and getServicegoods loads the
 * service goods of one category. BaseCallback parses each reply into the bean named in the
 * anonymous subclass and passes it to that method's own view method.
 */
package com.easy.clean.presenter;

import android.support.v4.app.FragmentActivity;

import com.easy.clean.bean.SecondBean;
import com.easy.clean.bean.SecondItemBean;
import com.easy.clean.contract.SecondContract;
import com.easy.clean.model.DataManager;
import com.easy.clean.model.net.BaseCallback;
import com.easy.clean.presenter.base.BasePresenter;
import com.lzy.okgo.model.Response;

public class SecondPresenter extends BasePresenter<SecondContract.View> implements SecondContract.Presenter {

    private DataManager mDataManager;

    public SecondPresenter() {
        mDataManager = new DataManager();
    }

    @Override
    public void getCategory(FragmentActivity baseActivity) {
        mDataManager.getCategory(baseActivity, new BaseCallback<SecondBean>(mView) {
            @Override
            public void onSuccess(Response<SecondBean> response) {
                mView.showSuccess(response.body());
            }
        });
    }

    @Override
    public void getServicegoods(int category_id, FragmentActivity baseActivity) {
        // category_id is forwarded unchanged. Results arrive through showItemSuccess, separate
        // from the list's showSuccess, so the two can load independently.
        mDataManager.getServicegoods(category_id, baseActivity, new BaseCallback<SecondItemBean>(mView) {
            @Override
            public void onSuccess(Response<SecondItemBean> response) {
                mView.showItemSuccess(response.body());
            }
        });
    }
}
