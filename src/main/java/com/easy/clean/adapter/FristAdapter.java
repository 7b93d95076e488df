/*
 * Binds one row per ServiceTehuiBean.DataBean entry, showing its title, its name as a second line,
 * and a list image loaded from the server. The adapter attaches no click handling of its own. Rows
 * are inflated once and then reused through a holder kept in the view's tag.
 */
package com.easy.clean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easy.clean.R;
import com.easy.clean.model.net.HttpUrlUtil;
import com.easy.clean.bean.ServiceTehuiBean;
import com.easy.clean.utils.glide.GlideCacheUtil;

import java.util.List;

public class FristAdapter extends BaseAdapter {
    private List<ServiceTehuiBean.DataBean> serviceTehuiBean;
    private Context context;

    public FristAdapter(Context context, List<ServiceTehuiBean.DataBean> serviceTehuiBean) {
        this.context = context;
        this.serviceTehuiBean = serviceTehuiBean;
    }

    @Override
    public int getCount() {
        // The list must be non-null. An empty list simply gives zero rows.
        return serviceTehuiBean.size();
    }

    @Override
    public Object getItem(int i) {
        return serviceTehuiBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are plain positions, so they do not follow an entry if the list is reordered.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FreeParkingSpaceHolder holder = null;
        // A null view means there is no row to recycle, so the layout is inflated and its three
        // child views are looked up once and cached in the tag.
        if (view == null) {
            holder = new FreeParkingSpaceHolder();
            view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.lay_frist_item, viewGroup, false);
            holder.id_frist_name = view.findViewById(R.id.id_frist_name);
            holder.id_iv_image = view.findViewById(R.id.id_iv_image);
            holder.id_text_fu = view.findViewById(R.id.id_text_fu);
            view.setTag(holder);
        } else {
            holder = (FreeParkingSpaceHolder) view.getTag();
        }
        holder.id_frist_name.setText(serviceTehuiBean.get(i).getTitle());
        // List_img is joined to the host in HttpUrlUtil.Baseips with no separator, so it has to begin with a
        // slash.
        GlideCacheUtil.getInstance().loadUrl(HttpUrlUtil.Baseips + serviceTehuiBean.get(i).getList_img(), holder.id_iv_image, R.drawable.index_visitlogo_empty, R.drawable.index_visitlogo_empty);
        // Title, image and name are set on every call, including for recycled rows, so nothing
        // from a previous position can remain.
        holder.id_text_fu.setText(serviceTehuiBean.get(i).getName());
        return view;
    }

    private class FreeParkingSpaceHolder {
        ImageView id_iv_image;
        TextView id_frist_name;
        TextView id_text_fu;
    }
}
