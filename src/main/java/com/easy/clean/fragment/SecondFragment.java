/*
 * Shows a two-level category browser: a ListView of first-level categories, and for the selected
 * one an image, a title and a three-column grid of its second-level items. The flow runs through
 * SecondPresenter. initEvent asks it for the categories, showSuccess fills the list and requests
 * the first category's items, and showItemSuccess fills the grid; each list tap repeats the item
 * request for the tapped category. The search box and the right-hand button open WebViewActivity,
 * and grid taps open it with the tapped item's category id.
 */
package com.easy.clean.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.easy.clean.R;
import com.easy.clean.model.net.HttpUrlUtil;
import com.easy.clean.activity.WebViewActivity;
import com.easy.clean.adapter.MyAdapter;
import com.easy.clean.adapter.TitleAdapter;
import com.easy.clean.bean.SecondBean;
import com.easy.clean.bean.SecondItemBean;
import com.easy.clean.contract.SecondContract;
import com.easy.clean.presenter.SecondPresenter;
import com.easy.clean.utils.ToastUtil;
import com.easy.clean.utils.glide.GlideCacheUtil;
import com.easy.clean.view.fragmentbase.BasePFragment;
import com.easy.clean.widget.loadlayout.OnLoadListener;

public class SecondFragment extends BasePFragment<SecondPresenter> implements SecondContract.View,OnLoadListener{

    public static int mPosition;
    @BindView(R.id.id_second_adress)
    RelativeLayout idSecondAdress;
    @BindView(R.id.id_edittext_baikesousuo)
    TextView idEdittextBaikesousuo;
    @BindView(R.id.id_second_right)
    TextView idSecondRight;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.listview)
    ListView listview;
    private MyAdapter adapter;
    @BindView(R.id.id_ivSecondPicture)
    ImageView idIvSecondPicture;
    @BindView(R.id.id_ivSecondName)
    TextView idIvSecondName;
    @BindView(R.id.id_rlv_container)
    RecyclerView idRlvContainer;
    private TitleAdapter titleAdapter;
    @BindView(R.id.tv_statusBarView)
    TextView tvStatusBarView;

    public static SecondFragment newInstance(String param1, String param2) {
        SecondFragment fragment = new SecondFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_second;
    }

    /**
     * Creates the presenter; initEvent and the show callbacks call mPresenter, so this must have
     * run before them.
     */
    @Override
    protected void initInject() {
        mPresenter = new SecondPresenter();
    }

    @Override
    protected void initView() {
        setTaskbar_hei();
    }

    /**
     * Gives the grid three columns; its adapter arrives later, in showItemSuccess.
     */
    @Override
    protected void obtainData() {
        idRlvContainer.setLayoutManager(new GridLayoutManager(getActivity(),3));
    }


    /**
     * Starts the load, and the answer comes back through showSuccess.
     */
    @Override
    protected void initEvent() {
        mPresenter.getCategory(getActivity());
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void useTypeMode(String msg) {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both ids open the same page with the same arguments, so the two views behave identically.
     */
    @OnClick({R.id.id_edittext_baikesousuo, R.id.id_second_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_edittext_baikesousuo:
                WebViewActivity.getInstance(getContext(),"18","");
                break;
            case R.id.id_second_right:
                WebViewActivity.getInstance(getContext(),"18","");;
                break;
        }
    }


    /*二级展示一级分类的显示界面*/
    @Override
    public void showSuccess(SecondBean secondBean) {
        // Status 0 and any status other than 1 only toast the message; only status 1 builds the
        // list.
        if (secondBean.getStatus()==0){
            ToastUtil.show(secondBean.getMessage());
        }else if (secondBean.getStatus()==1){
            // With status 1 the first category is shown at once, so getData() must hold at least
            // one entry, or get(0) throws.
            adapter = new MyAdapter(getActivity(),secondBean);
            listview.setAdapter(adapter);
            adapter.setBg(0);
            mPresenter.getServicegoods(secondBean.getData().get(0).getId(),getActivity());
            GlideCacheUtil.getInstance().loadUrl(HttpUrlUtil.Baseips + secondBean.getData().get(0).getList_img(), idIvSecondPicture, R.drawable.index_visitlogo_empty,R.drawable.index_visitlogo_empty);
            // The title is framed with the same filler on both sides; for example, the title
            // "Tools" shows as "_ _ _ _ _Tools_ _ _ _ _".
            idIvSecondName.setText("_ _ _ _ _"+secondBean.getData().get(0).getTitle()+"_ _ _ _ _");
            // The listener captures this secondBean, so each tap indexes the data of the latest
            // successful load; the row position maps directly to getData().
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks the tapped row, then requests its items. The grid is notified here,
                    // but its content changes only when showItemSuccess installs a new
                    // TitleAdapter.
                    adapter.setBg(position);
                    mPresenter.getServicegoods(secondBean.getData().get(position).getId(),getActivity());
                    GlideCacheUtil.getInstance().loadUrl(HttpUrlUtil.Baseips + secondBean.getData().get(position).getList_img(), idIvSecondPicture, R.drawable.index_visitlogo_empty,R.drawable.index_visitlogo_empty);
                    idIvSecondName.setText("_ _ _ _ _"+secondBean.getData().get(position).getTitle()+"_ _ _ _ _");
                    if (titleAdapter != null) {
                        titleAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            ToastUtil.show(secondBean.getMessage());
        }
    }

    /*根据一级分类的id获取二级商品分类*/
    @Override
    public void showItemSuccess(SecondItemBean otherBean) {
        // Status 0 hides the grid and status 1 shows it with a new adapter. Status -1 and any
        // other status show the grid again but keep whatever adapter it had, and only toast the
        // message.
        if (otherBean.getStatus()==0){
            ToastUtil.show(otherBean.getMessage());
            idRlvContainer.setVisibility(View.GONE);
        }else if (otherBean.getStatus() == 1){
            idRlvContainer.setVisibility(View.VISIBLE);

            // A fresh adapter replaces the old one on each success, so titleAdapter always matches
            // the last category that loaded.
            titleAdapter = new TitleAdapter(getActivity(), otherBean);
            idRlvContainer.setAdapter(titleAdapter);

            titleAdapter.setOnItemClickListener(new TitleAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(View view, int position) {
                    // The grid position indexes otherBean.getData() directly, and the category id
                    // is passed as a string.
                    WebViewActivity.getInstance(getContext(),"20",String.valueOf(otherBean.getData().get(position).getCategory_id()));
                }
            });
        }else if (otherBean.getStatus()==-1){
            idRlvContainer.setVisibility(View.VISIBLE);
            ToastUtil.show(otherBean.getMessage());
        }else {
            idRlvContainer.setVisibility(View.VISIBLE);
            ToastUtil.show(otherBean.getMessage());
        }
    }

    @Override
    public void onOther() {
    }

}
