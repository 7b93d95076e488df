/*
 * Shows a list of categories beside the selected category's image, title and a three-column grid
 * of goods. On start the presenter fetches the categories. showSuccess builds the list, applies
 * the selection passed in the intent, and requests that category's goods. The goods reply arrives
 * in showItemSuccess and fills the grid. Tapping another category repeats these steps for it, and
 * tapping a goods item or the search bar opens WebViewActivity.
 */
package com.easy.clean.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easy.clean.R;
import com.easy.clean.model.net.HttpUrlUtil;
import com.easy.clean.adapter.MyAdapter;
import com.easy.clean.adapter.TitleAdapter;
import com.easy.clean.bean.SecondBean;
import com.easy.clean.bean.SecondItemBean;
import com.easy.clean.contract.SecondContract;
import com.easy.clean.presenter.SecondPresenter;
import com.easy.clean.utils.glide.GlideCacheUtil;
import com.easy.clean.view.activitybase.BasePActivity;
import com.easy.clean.widget.loadlayout.OnLoadListener;

public class FirstSortActivity extends BasePActivity<SecondPresenter> implements SecondContract.View, OnLoadListener {

    @BindView(R.id.tv_statusBarView)
    TextView tvStatusBarView;
    @BindView(R.id.id_second_adress)
    RelativeLayout idSecondAdress;
    @BindView(R.id.id_edittext_baikesousuo)
    TextView idEdittextBaikesousuo;
    @BindView(R.id.id_second_right)
    TextView idSecondRight;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.id_ivSecondPicture)
    ImageView idIvSecondPicture;
    @BindView(R.id.id_ivSecondName)
    TextView idIvSecondName;
    @BindView(R.id.id_rlv_container)
    RecyclerView idRlvContainer;
    private Bundle bundle;
    /**
     * Zero-based position in the category list of the entry highlighted on open. It is a string
     * because it arrives as an intent extra.
     */
    private String num = "1";//默认选中项
    private MyAdapter adapter;
    private TitleAdapter titleAdapter;
    public static int mPosition;

    /**
     * 列表界面
     *
     * @param context
     * @param num
     */
    public static void getInstance(Context context, String num) {
        Bundle bundle = new Bundle();
        bundle.putString("num", num);
        Intent intent = new Intent(context, FirstSortActivity.class);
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
        return R.layout.activity_second;
    }

    @Override
    protected void initInject() {
        mPresenter = new SecondPresenter();
    }

    @Override
    protected void initView() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Overrides the default "1" only when the activity was started with extras.
            num = bundle.getString("num");
        }

    }

    @Override
    protected void obtainData() {
        // Three goods per row; the adapter is attached later, in showItemSuccess.
        idRlvContainer.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void initEvent() {
        // Starts the request chain: the reply comes back in showSuccess, which in turn requests
        // goods.
        mPresenter.getCategory(this);
    }

    @OnClick({R.id.id_edittext_baikesousuo, R.id.id_second_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_edittext_baikesousuo:
            case R.id.id_second_right:
                WebViewActivity.getInstance(this, "18", "");
                break;
        }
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

    /**
     * 列表数据
     *
     * @param secondBean
     */
    @Override
    public void showSuccess(final SecondBean secondBean) {
        // Each category reply builds a new adapter that replaces the previous one.
        adapter = new MyAdapter(FirstSortActivity.this, secondBean);
        listview.setAdapter(adapter);
        // The highlight follows num, and the goods, image and title below come from that same entry.
        final int selected = Integer.parseInt(num);
        // num is used as a list position, so the default "1" highlights the second category, and
        // the goods id, image and title are all read from index 1.
        adapter.setBg(selected);

        // The goods reply arrives later in showItemSuccess; the image and title below are set
        // without waiting for it.
        mPresenter.getServicegoods(secondBean.getData().get(selected).getId(),this);
        // getList_img is a path appended to the host in HttpUrlUtil.Baseips. The placeholder and the error image are
        // both the empty logo.
        GlideCacheUtil.getInstance().loadUrl(HttpUrlUtil.Baseips + secondBean.getData().get(selected).getList_img(), idIvSecondPicture, R.drawable.index_visitlogo_empty, R.drawable.index_visitlogo_empty);
        idIvSecondName.setText("_ _ _ _ _" + secondBean.getData().get(selected).getTitle() + "_ _ _ _ _");
        // Each tap repeats the selection steps for position i, reading from the secondBean
        // captured by this listener.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapter.setBg(i);//监听item实时变色
                mPresenter.getServicegoods(secondBean.getData().get(i).getId(),FirstSortActivity.this);
                GlideCacheUtil.getInstance().loadUrl(HttpUrlUtil.Baseips + secondBean.getData().get(i).getList_img(), idIvSecondPicture, R.drawable.index_visitlogo_empty, R.drawable.index_visitlogo_empty);
                idIvSecondName.setText("_ _ _ _ _" + secondBean.getData().get(i).getTitle() + "_ _ _ _ _");
                // titleAdapter is created in showItemSuccess, so it is null until a goods reply
                // has arrived.
                if (titleAdapter != null) {
                    // Redraws the grid, which still holds the previous category's goods; the new
                    // goods appear only when showItemSuccess builds a fresh adapter.
                    titleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     *  更新商品数据
     * @param secondItemBean
     */
    @Override
    public void showItemSuccess(final SecondItemBean secondItemBean) {
        // Each goods reply creates a fresh adapter, which also makes titleAdapter non-null for the
        // category click handler.
        titleAdapter = new TitleAdapter(FirstSortActivity.this, secondItemBean);
        idRlvContainer.setAdapter(titleAdapter);
        // Tapping grid position i opens the web page for that goods entry's category id, read from
        // the reply captured by this listener.
        titleAdapter.setOnItemClickListener(new TitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int i) {
                //二级界面
                WebViewActivity.getInstance(FirstSortActivity.this, "20", String.valueOf(secondItemBean.getData().get(i).getCategory_id()));
            }
        });
    }

}
