/*
 * Shows one row per category entry with its title and a rounded icon from the server. Tapping a
 * row opens WebViewActivity with the code "22" and that entry's id. Each row is inflated once and
 * then reused through a holder stored as the view's tag.
 */
package com.easy.clean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easy.clean.R;
import com.easy.clean.model.net.HttpUrlUtil;
import com.easy.clean.activity.WebViewActivity;
import com.easy.clean.bean.CategoryBean;
import com.easy.clean.utils.RoundImageView;
import com.easy.clean.utils.glide.GlideCacheUtil;

import java.util.List;

public class CerAdapter extends BaseAdapter {
    /**
     * Read directly on every getCount and getView call; the adapter keeps a reference to the
     * caller's list, not a copy.
     */
    private List<CategoryBean.DataBean> categoryBeans;
    private Context context;

    public CerAdapter(Context context, List<CategoryBean.DataBean> categoryBeans) {
        this.context = context;
        this.categoryBeans = categoryBeans;
    }

    @Override
    public int getCount() {
        return categoryBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return categoryBeans.get(i);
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
            // The row is inflated against the parent so it gets the right layout params, but it is
            // not attached (false), because the list attaches the returned row itself.
            view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.easy_item, viewGroup, false);
            holder.img_cer = view.findViewById(R.id.car_item_img);
            holder.text_cer = view.findViewById(R.id.car_item_text);
            holder.linear_cer = view.findViewById(R.id.id_car_item);
            view.setTag(holder);
        } else {
            holder = (FreeParkingSpaceHolder) view.getTag();
        }
        holder.text_cer.setText(categoryBeans.get(position).getTitle());
        // The icon path is appended to the host in HttpUrlUtil.Baseips with no separator, so it must start
        // with a slash.
        GlideCacheUtil.getInstance().loadUrl(HttpUrlUtil.Baseips + categoryBeans.get(position).getApp_icon(), holder.img_cer, R.drawable.hmejzwx, R.drawable.hmejzwx);
        holder.linear_cer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.getInstance(context, "22", String.valueOf(categoryBeans.get(position).getId()));
            }
        });
        return view;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated, not on
     * each scroll.
     */
    private class FreeParkingSpaceHolder {
        RoundImageView img_cer;
        TextView text_cer;
        LinearLayout linear_cer;
    }
}
