/*
 * Shows the signed-in user's profile page (phone number, avatar and coupon count) and routes taps
 * to web pages or a contact dialog. On every resume the presenter is asked for the user, using the
 * token stored under app_user_utoken via SpUtils. The presenter answers through showInfoDatas,
 * which either fills the views or opens the login screen. Views are bound in onCreateView and
 * released in onDestroyView, so the view fields are usable only between those two calls.
 */
package com.easy.clean.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.easy.clean.R;
import com.easy.clean.activity.BLoginActivity;
import com.easy.clean.activity.WebViewActivity;
import com.easy.clean.bean.MineBean;
import com.easy.clean.contract.MineContract;
import com.easy.clean.presenter.MinePresenter;
import com.easy.clean.utils.CommonUtil;
import com.easy.clean.utils.RoundImageView;
import com.easy.clean.utils.SpUtils;
import com.easy.clean.utils.ToastUtil;
import com.easy.clean.utils.glide.GlideCacheUtil;
import com.easy.clean.view.dialog.ContactDialog;
import com.easy.clean.view.fragmentbase.BasePFragment;

public class MineFragment extends BasePFragment<MinePresenter> implements MineContract.View {
    /**
     * Holds the binding made in onCreateView. onDestroyView unbinds it, so onCreateView must have
     * run before the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_Head)
    RoundImageView ivHead;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userCoupon)
    TextView tvUserCoupon;
    @BindView(R.id.iv_userYaoqing)
    LinearLayout ivUserYaoqing;
    @BindView(R.id.iv_userCoupon)
    LinearLayout ivUserCoupon;
    @BindView(R.id.iv_userAddress)
    LinearLayout ivUserAddress;
    @BindView(R.id.lay_userPayment)
    LinearLayout layUserPayment;
    @BindView(R.id.lay_userService)
    LinearLayout layUserService;
    @BindView(R.id.lay_userEvaluate)
    LinearLayout layUserEvaluate;
    @BindView(R.id.iv_userSeting)
    ImageView ivUserSeting;
    @BindView(R.id.fl_home)
    RelativeLayout flHome;
    @BindView(R.id.fragment_mine)
    LinearLayout fragmentMine;
    @BindView(R.id.iv_userFeekbakc)
    LinearLayout ivUserFeekbakc;
    @BindView(R.id.iv_userCustomer)
    LinearLayout ivUserCustomer;
    /**
     * Created in initView and null until then, which onViewClicked checks before showing it.
     */
    private ContactDialog contactDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void initInject() {
        // The presenter is built directly here. onResume calls mPresenter, so this must have run
        // before the first resume.
        mPresenter = new MinePresenter();
    }

    @Override
    protected void initView() {
        setTaskbar_bai();
        initViewDialog();
    }

    private void initViewDialog() {
        contactDialog = new ContactDialog(getActivity());
        // Confirming in the dialog dials the fixed number through CommonUtil.call, using the
        // fragment's activity.
        contactDialog.setOnClick(new ContactDialog.onClick() {
            @Override
            public void onClickOK() {
                CommonUtil.call(_mActivity, "400-000-0000");
            }
        });
    }

    @Override
    protected void obtainData() {
    }

    @Override
    public void useTypeMode(String f) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login or from a web page refreshes the
        // profile. The token falls back to an empty string when none is saved.
        mPresenter.getUser((String) SpUtils.get(getActivity(), "app_user_utoken", ""), getActivity());
    }

    public static MineFragment newInstance(String param1, String param2) {
        return new MineFragment();
    }

    /**
     * Status 1 fills the views. Statuses 0 and -1 both open the login screen and show the server
     * message, and any other status only shows the message. Example: a reply with status -1 starts
     * BLoginActivity and toasts its message, leaving the previous name and avatar in place.
     */
    @Override
    public void showInfoDatas(MineBean datas) {
        if (datas.getStatus() == 0) {
            BLoginActivity.getInstance(getActivity());
            ToastUtil.show(datas.getMessage());
        } else if (datas.getStatus() == 1) {

            tvUserName.setText(datas.getData().getMobile());
            GlideCacheUtil.getInstance().loadYuanJiaoImage(0, datas.getData().getHead_img(), ivHead);
            // The label wraps the count, so a coupon count of 3 gives 优惠券3张.
            tvUserCoupon.setText("优惠券" + datas.getData().getCoupon_count() + "张");
        } else if (datas.getStatus() == -1) {
            BLoginActivity.getInstance(getActivity());
            ToastUtil.show(datas.getMessage());
        } else {
            ToastUtil.show(datas.getMessage());
        }
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class has produced the view lets the @BindView fields and the
        // @OnClick handler attach to it.
        unbinder = ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. unbinder is non-null here only if onCreateView ran.
        unbinder.unbind();
    }

    /**
     * One handler serves all ten clickable ids. Nine of them open WebViewActivity with a page code
     * string and an empty second argument. The tenth shows the contact dialog.
     */
    @OnClick({R.id.iv_Head, R.id.iv_userYaoqing, R.id.iv_userCoupon, R.id.iv_userAddress, R.id.lay_userPayment, R.id.lay_userService, R.id.lay_userEvaluate, R.id.iv_userSeting, R.id.iv_userFeekbakc, R.id.iv_userCustomer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Head:
                WebViewActivity.getInstance(getContext(), "13", "");
                break;
            case R.id.iv_userYaoqing:
                WebViewActivity.getInstance(getContext(), "19", "");
                break;
            case R.id.iv_userCoupon:
                WebViewActivity.getInstance(getContext(), "10", "");
                break;
            case R.id.iv_userAddress:
                WebViewActivity.getInstance(getContext(), "9", "");
                break;
            case R.id.lay_userPayment:
                WebViewActivity.getInstance(getContext(), "6", "");
                break;
            case R.id.lay_userService:
                WebViewActivity.getInstance(getContext(), "7", "");
                break;
            case R.id.lay_userEvaluate:
                WebViewActivity.getInstance(getContext(), "8", "");
                break;
            case R.id.iv_userSeting:
                WebViewActivity.getInstance(getContext(), "5", "");
                break;
            case R.id.iv_userFeekbakc:
                WebViewActivity.getInstance(getContext(), "11", "");
                break;
            // Shows the dialog only if initView has already created it. Execution then continues
            // into default, which just breaks.
            case R.id.iv_userCustomer: {
                if (null != contactDialog) {
                    contactDialog.show();
                }
            }
            default:
                break;

        }
    }
}
