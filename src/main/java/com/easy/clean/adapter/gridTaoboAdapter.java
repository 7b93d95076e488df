/*
 * Builds one row per HomeCategorylimitBean.DataBean. Each row has a rounded image loaded from the
 * server and, beneath it, a MyGridView filled by a TwoAdapter over that entry's service list.
 * Tapping the image opens WebViewActivity with the code "21" and the entry's id. Each bind creates
 * a fresh TwoAdapter, so a recycled row's nested grid always shows the current entry's services.
 */
package com.easy.clean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.easy.clean.R;
import com.easy.clean.model.net.HttpUrlUtil;
import com.easy.clean.activity.WebViewActivity;
import com.easy.clean.bean.HomeCategorylimitBean;
import com.easy.clean.utils.RoundImageView;
import com.easy.clean.utils.glide.GlideCacheUtil;
import com.easy.clean.widget.MyGridView;

import java.util.List;

public class gridTaoboAdapter extends BaseAdapter {
    private List<HomeCategorylimitBean.DataBean> limitBeans;
    private Context context;
    /**
     * Overwritten on every getView call, so it only refers to the adapter of the row bound most
     * recently.
     */
    TwoAdapter twoAdapter;
    public gridTaoboAdapter(Context context, List<HomeCategorylimitBean.DataBean> limitBeans) {
        this.context = context;
        this.limitBeans = limitBeans;
    }
    @Override
    public int getCount() {
        return limitBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return limitBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        FreeParkingSpaceHolder holder = null;
        if (view == null) {
            holder = new FreeParkingSpaceHolder();
            view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_grid_item, viewGroup, false);
            holder.img1_taobo1 = view.findViewById(R.id.img1_taobo1);
            holder.grid_view_tao = view.findViewById(R.id.grid_view_tao);
            view.setTag(holder);
        } else {
            holder = (FreeParkingSpaceHolder) view.getTag();
        }
        // List_img is appended to the host in HttpUrlUtil.Baseips with no separator, so it needs a leading
        // slash.
        GlideCacheUtil.getInstance().loadUrl(HttpUrlUtil.Baseips + limitBeans.get(position).getList_img(),holder.img1_taobo1,R.drawable.index_visitlogo_empty,R.drawable.index_visitlogo_empty);
        // A new inner adapter per bind replaces whatever the recycled grid held. getService()
        // supplies the list, which TwoAdapter then reads by reference.
        twoAdapter = new TwoAdapter(context,limitBeans.get(position).getService());
        holder.grid_view_tao.setAdapter(twoAdapter);
        holder.img1_taobo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when this row was last bound.
                WebViewActivity.getInstance(context, "21",String.valueOf(limitBeans.get(position).getId()));
            }
        });
        return view;
    }
    private class FreeParkingSpaceHolder {
        RoundImageView img1_taobo1;
        MyGridView grid_view_tao;
    }
}
