/*
 * Home-screen fragment that asks its presenter for a banner, an unread-message count, two lists of
 * service goods, a category-limit grid, a category list and a search result, and shows each reply
 * in the bound views. Every show callback follows the same pattern: status 1 binds the data,
 * status 0 or any other unhandled value shows the server message as a toast. ButterKnife binds the
 * view fields in onCreateView and releases them in onDestroyView, so the callbacks touch views
 * only between those two calls. Taps on tiles, the badge area, the address area and service items
 * all open WebViewActivity with a code string and, for items, an id.
 */
package com.easy.clean.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.easy.clean.R;
import com.easy.clean.model.net.HttpUrlUtil;
import com.easy.clean.activity.BLoginActivity;
import com.easy.clean.activity.WebViewActivity;
import com.easy.clean.adapter.CerAdapter;
import com.easy.clean.adapter.FristAdapter;
import com.easy.clean.adapter.gridTaoboAdapter;
import com.easy.clean.app.MyApplication;
import com.easy.clean.bean.BannerBean;
import com.easy.clean.bean.CategoryBean;
import com.easy.clean.bean.HomeCategorylimitBean;
import com.easy.clean.bean.HomeMessageNum;
import com.easy.clean.bean.ServiceSearchBean;
import com.easy.clean.bean.ServiceTehuiBean;
import com.easy.clean.contract.FirstContract;
import com.easy.clean.presenter.FirstPresnter;
import com.easy.clean.utils.RoundImageView;
import com.easy.clean.utils.ToastUtil;
import com.easy.clean.view.fragmentbase.BasePFragment;
import com.easy.clean.widget.MyGridView;
import com.easy.clean.widget.ViewPagerIndicator;
import com.easy.clean.widget.loadlayout.OnLoadListener;
import com.lwj.widget.bannerview.BannerPictureLoader;
import com.lwj.widget.bannerview.BannerView;
import com.lwj.widget.bannerview.OnBannerPageSelectedListener;
import com.lwj.widget.bannerview.OnBannerPictureClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the FirstContract.View callbacks that receive presenter results, and OnLoadListener,
 * whose two methods do nothing here.
 */
public class FirstFragment extends BasePFragment<FirstPresnter> implements FirstContract.View, OnLoadListener {
    @BindView(R.id.BannerView)
    BannerView mBannerView;

    @BindView(R.id.id_lay_jiazheng)
    LinearLayout idLayJiazheng;
    @BindView(R.id.id_lay_jiadian)
    LinearLayout idLayJiadian;
    @BindView(R.id.id_lay_fangwu)
    LinearLayout idLayFangwu;
    @BindView(R.id.id_lay_shangmen)
    LinearLayout idLayShangmen;
    /**
     * Set in onCreateView and used in onDestroyView to drop the view bindings made by
     * ButterKnife.bind.
     */
    Unbinder unbinder;
    @BindView(R.id.grid_view_car)
    MyGridView gridViewCar;
    private List<View> mViewList = new ArrayList<>();
    @BindView(R.id.indicator_not_anim)
    ViewPagerIndicator mIndicatorNotAnim;
    @BindView(R.id.tv_statusBarView)
    TextView tvStatusBarView;
    @BindView(R.id.grid_view_taobo)
    MyGridView gridViewTaobo;
    @BindView(R.id.id_iv_firstPic)
    ImageView idIvFirstPic;
    @BindView(R.id.tv_biaotihengxian1)
    TextView tvBiaotihengxian;
    @BindView(R.id.id_rlv_first_host)
    MyGridView idRlvFirstHost;
    @BindView(R.id.home_adress)
    RelativeLayout homeAdress;
    @BindView(R.id.home_right)
    RelativeLayout homeRight;
    @BindView(R.id.id_jiaquan)
    TextView idJiaquan;
    @BindView(R.id.id_jiaquanfubiaoti)
    TextView idJiaquanfubiaoti;
    @BindView(R.id.id_lay_new)
    LinearLayout idLayNew;
    @BindView(R.id.id_jiaquan1)
    TextView idJiaquan1;
    @BindView(R.id.id_jiaquanfubiaoti1)
    TextView idJiaquanfubiaoti1;
    @BindView(R.id.id_lay_new1)
    LinearLayout idLayNew1;
    @BindView(R.id.relabannview)
    RelativeLayout relabannview;
    @BindView(R.id.img1_taobo1)
    RoundImageView img1Taobo1;
    @BindView(R.id.img2_taobo1)
    TextView img2Taobo1;
    @BindView(R.id.img3_taobo1)
    TextView img3Taobo1;
    @BindView(R.id.img4_taobo1)
    TextView img4Taobo1;
    @BindView(R.id.img5_taobo1)
    TextView img5Taobo1;
    @BindView(R.id.lay_taobo1)
    GridLayout layTaobo1;
    @BindView(R.id.img1_taobo2)
    RoundImageView img1Taobo2;
    @BindView(R.id.img2_taobo2)
    TextView img2Taobo2;
    @BindView(R.id.img3_taobo2)
    TextView img3Taobo2;
    @BindView(R.id.img4_taobo2)
    TextView img4Taobo2;
    @BindView(R.id.img5_taobo2)
    TextView img5Taobo2;
    @BindView(R.id.lay_taobo2)
    GridLayout layTaobo2;
    @BindView(R.id.img1_taobo3)
    RoundImageView img1Taobo3;
    @BindView(R.id.img2_taobo3)
    TextView img2Taobo3;
    @BindView(R.id.img3_taobo3)
    TextView img3Taobo3;
    @BindView(R.id.img4_taobo3)
    TextView img4Taobo3;
    @BindView(R.id.img5_taobo3)
    TextView img5Taobo3;
    @BindView(R.id.lay_taobo3)
    GridLayout layTaobo3;
    @BindView(R.id.notice_image)
    ImageView noticeImage;
    @BindView(R.id.num_rela)
    RelativeLayout numRela;
    @BindView(R.id.clear_edittext_baikesousuo)
    TextView clearEdittextBaikesousuo;
    @BindView(R.id.tv_baikesousuo_cancel)
    TextView tvBaikesousuoCancel;
    @BindView(R.id.ll_baikesearch_sousuo)
    LinearLayout llBaikesearchSousuo;
    /**
     * The three adapters are replaced with new instances on every successful response, never
     * updated in place.
     */
    private FristAdapter fristAdapter;

    private CerAdapter cerAdapter;
    private gridTaoboAdapter gridtaoboAdapter;


    /**
     * Holds the full banner image URLs for one response. It is final, so the same list is reused:
     * showBanner clears it before refilling, so a repeat response does not stack old URLs on top
     * of new ones.
     */
    final ArrayList<String> mUrlList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.first_fragment;
    }

    @Override
    protected void initEvent() {
        // The stored user token is read from shared preferences, with an empty string when none is
        // saved. Every call here dereferences mPresenter, so initInject must already have run.
        mPresenter.getMessagenum((String) MyApplication.getInstance().spUtils.get(getActivity(), "app_user_utoken", ""), 1, getActivity());
        mPresenter.getBanner(0, getActivity());
        mPresenter.getServiceGoodsByType(2, getActivity());
        mPresenter.getServiceGoodsByTypea(3, getActivity());
        mPresenter.getCategorylimit(getActivity());
        mPresenter.getCategoryServiceGood(getActivity());
        // Sends whatever text the search view holds at this moment, which is the layout's initial
        // text because nothing has changed it yet.
        mPresenter.getServicegoodsearch(clearEdittextBaikesousuo.getText().toString(), getActivity());
    }

    @Override
    protected void initInject() {
        mPresenter = new FirstPresnter();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    protected void obtainData() {

    }

    @Override
    public void initView() {
        setTaskbar_hei();
        idRlvFirstHost.setFocusable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds only after the superclass has produced the root view. Before this line
        // all @BindView fields are null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void useTypeMode(String useType) {

    }

    public static FirstFragment newInstance(String param1, String param2) {
        FirstFragment fragment = new FirstFragment();

        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Throws if onCreateView never ran, because unbinder would still be null.
        unbinder.unbind();
    }

    @Override
    public void showBanner(final BannerBean bannerBean) {
        // Status 0 and any unrecognised status both show the message. Status 1 with null or empty
        // data leaves the banner exactly as it was.
        if (bannerBean.getStatus() == 0) {

            ToastUtil.show(bannerBean.getMessage());
        } else if (bannerBean.getStatus() == 1) {


            if (bannerBean.getData() != null && bannerBean.getData().size() != 0) {
                mUrlList.clear();
                for (int i = 0; i < bannerBean.getData().size(); i++) {
                    // Each relative image path is prefixed with HttpUrlUtil.Baseips. For example,
                    // two items with images "a.png" and "b.png" give the list [Baseips+"a.png",
                    // Baseips+"b.png"], in server order.
                    mUrlList.add(HttpUrlUtil.Baseips + bannerBean.getData().get(i).getImg());
                }
                // The banner hosts its pages through the activity's support fragment manager, so
                // getActivity() must be non-null when this response arrives.
                mBannerView.setFragmentManager(getActivity().getSupportFragmentManager());

                mBannerView.setPictureUrl(mUrlList);
                mBannerView.setCircle(true);
                mBannerView.setDurationFavor(3);
                mBannerView.setInitItem(0);
                mBannerView.setInterpolatorType(3);

                // Glide.with(fragment) ties each image load to the lifecycle of the banner's page
                // fragment rather than to this fragment.
                mBannerView.setPictureLoader(new BannerPictureLoader() {
                    @Override
                    public void showPicture(Fragment fragment, ImageView imageView, String uri) {
                        Glide.with(fragment).load(uri).into(imageView);
                    }
                });
                mBannerView.setPictureClickListener(new OnBannerPictureClickListener() {
                    @Override
                    public void onPictureClick(Fragment fragment, int position, List<String> pictures_array) {

                        // position indexes bannerBean.getData() directly, which works because
                        // mUrlList was built in the same order. The token is appended with "&", so
                        // a url "x?id=5" with token "abc" opens "x?id=5&token=abc". With no saved
                        // token it becomes "x?id=5&token=".
                        WebViewActivity.getInstance(getContext(), "0", bannerBean.getData().get(position).getUrl() + "&token=" + MyApplication.getInstance().spUtils.get(getActivity(), "app_user_utoken", ""));
                    }
                });
                mBannerView.setOnBannerPageSelectedListener(new OnBannerPageSelectedListener() {
                    @Override
                    public void onPageSelected(int position, String url) {

                    }
                });
                // The indicator is attached to the banner's ViewPager only after start(), and
                // auto-play begins last.
                mBannerView.start();

                mIndicatorNotAnim.setViewPager(mBannerView.getViewPager(), true);
                mBannerView.startAutoPlay();
            }
        } else {

            ToastUtil.show(bannerBean.getMessage());
        }
    }

    @Override
    public void showCategorylimit(final HomeCategorylimitBean bean) {
        // On status 1 the whole data list goes to a new gridTaoboAdapter. getData() is not checked
        // for null here.
        if (bean.getStatus() == 0) {

            ToastUtil.show(bean.getMessage());
        } else if (bean.getStatus() == 1) {


            gridtaoboAdapter = new gridTaoboAdapter(getActivity(), bean.getData());
            gridViewTaobo.setAdapter(gridtaoboAdapter);


        } else {

            ToastUtil.show(bean.getMessage());
        }
    }

    @Override
    public void showMessagenum(HomeMessageNum bean) {
        // Status 0 shows the message but leaves the badge visibility unchanged.
        if (bean.getStatus() == 0) {

            ToastUtil.show(bean.getMessage());
        } else if (bean.getStatus() == 1) {


            // The badge appears for any count other than null or "0". For example, data "3" shows
            // the badge with text "3", while "0" hides it.
            if (bean.getData() != null && !bean.getData().equals("0")) {
                numRela.setVisibility(View.VISIBLE);
                tvBiaotihengxian.setText(bean.getData() + "");
            } else {
                numRela.setVisibility(View.GONE);
            }


        } else if (bean.getStatus() == -1) {
            // Status -1 opens the login screen and shows the server message. Any other status just
            // hides the badge.
            BLoginActivity.getInstance(getActivity());
            ToastUtil.show(bean.getMessage());

        } else {
            numRela.setVisibility(View.GONE);
        }
    }

    @Override
    public void showServicegoodsearch(ServiceSearchBean bean) {

    }


    @Override
    public void onLoad() {

    }


    @Override
    public void onOther() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    @OnClick({R.id.id_lay_jiazheng, R.id.home_right, R.id.id_lay_jiadian, R.id.id_lay_fangwu, R.id.id_lay_shangmen, R.id.home_adress, R.id.clear_edittext_baikesousuo})
    public void onClick(View view) {
        // Each tile maps to a fixed code string for WebViewActivity with an empty second argument.
        // Ids not listed in @OnClick never reach this method.
        switch (view.getId()) {
            case R.id.id_lay_jiazheng:
                WebViewActivity.getInstance(getContext(), "1", "");
                break;
            case R.id.id_lay_jiadian:
                WebViewActivity.getInstance(getContext(), "3", "");
                break;
            case R.id.id_lay_fangwu:
                WebViewActivity.getInstance(getContext(), "2", "");
                break;
            case R.id.id_lay_shangmen:
                WebViewActivity.getInstance(getContext(), "4", "");
                break;

            case R.id.clear_edittext_baikesousuo:
                WebViewActivity.getInstance(getContext(), "18", "");
                break;
            case R.id.home_right:
                // The badge is hidden locally before the page opens. It only reappears when a
                // later showMessagenum returns a non-"0" count.
                numRela.setVisibility(View.GONE);
                WebViewActivity.getInstance(getContext(), "14", "");
                break;
            case R.id.home_adress:
                WebViewActivity.getInstance(getContext(), "15", "");
                break;
        }
    }

    @Override
    public void showServiceGoodsByType(final ServiceTehuiBean serviceTehuiBean) {
        if (serviceTehuiBean.getStatus() == 0) {

            ToastUtil.show(serviceTehuiBean.getMessage());
        } else if (serviceTehuiBean.getStatus() == 1) {
            // 两个优惠位, 不足两条时不显示
            if (serviceTehuiBean.getData().size() < 2) {
                return;
            }

            // The first two items fill the two slots in list order, and any items after index 1
            // are ignored.
            idJiaquan.setText(serviceTehuiBean.getData().get(0).getName());
            idJiaquanfubiaoti.setText(serviceTehuiBean.getData().get(0).getSubtitle());
            idJiaquan1.setText(serviceTehuiBean.getData().get(1).getName());
            idJiaquanfubiaoti1.setText(serviceTehuiBean.getData().get(1).getSubtitle());

            // The listeners capture this response's bean, so a tap opens code "17" with the id of
            // the item shown in that slot. A later response replaces both listeners.
            idLayNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.getInstance(getContext(), "17", String.valueOf(serviceTehuiBean.getData().get(0).getId()));
                }
            });
            idLayNew1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.getInstance(getContext(), "17", String.valueOf(serviceTehuiBean.getData().get(1).getId()));
                }
            });


        } else {

            ToastUtil.show(serviceTehuiBean.getMessage());
        }
    }

    @Override
    public void showServiceGoodsByTypea(final ServiceTehuiBean serviceTehuiBean) {
        if (serviceTehuiBean.getStatus() == 0) {

            ToastUtil.show(serviceTehuiBean.getMessage());
        } else if (serviceTehuiBean.getStatus() == 1) {


            // The adapter and the click handler share the same data list, so the clicked position
            // i maps straight to getData().get(i). The item's id is passed as a string with code
            // "17".
            fristAdapter = new FristAdapter(getActivity(), serviceTehuiBean.getData());
            idRlvFirstHost.setAdapter(fristAdapter);
            idRlvFirstHost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    WebViewActivity.getInstance(getContext(), "17", String.valueOf(serviceTehuiBean.getData().get(i).getId()));
                }
            });

        } else {

            ToastUtil.show(serviceTehuiBean.getMessage());
        }
    }

    @Override
    public void showCategoryServiceGood(final CategoryBean bean) {
        if (bean.getStatus() == 0) {

            ToastUtil.show(bean.getMessage());
        } else if (bean.getStatus() == 1) {


            // Same pattern as the category-limit grid: on status 1 a new CerAdapter receives the
            // full data list, and no null or empty check is made.
            cerAdapter = new CerAdapter(getActivity(), bean.getData());
            gridViewCar.setAdapter(cerAdapter);

        } else {

            ToastUtil.show(bean.getMessage());
        }
    }

}
