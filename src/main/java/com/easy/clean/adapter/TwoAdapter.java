/*
 * Renders a list of ServiceBean entries as text cells whose background depends on position.
 * Tapping a cell opens WebViewActivity with the code "17" and that entry's id. gridTaoboAdapter
 * creates one of these for each of its rows and sets it on a nested grid.
 */
package com.easy.clean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easy.clean.R;
import com.easy.clean.activity.WebViewActivity;
import com.easy.clean.bean.HomeCategorylimitBean;

import java.util.List;

public class TwoAdapter extends BaseAdapter {
    private List<HomeCategorylimitBean.DataBean.ServiceBean> serviceBeans;
    private Context context;

    public TwoAdapter(Context context, List<HomeCategorylimitBean.DataBean.ServiceBean> serviceBeans) {
        this.context = context;
        this.serviceBeans = serviceBeans;
    }
    @Override
    public int getCount() {
        return serviceBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return serviceBeans.get(i);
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
            view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_grid_iten, viewGroup, false);
            // The layout's img2_taobo view is held as a TextView and carries both the title and
            // the cell background.
            holder.id_text_fu = view.findViewById(R.id.img2_taobo);
            view.setTag(holder);
        } else {
            holder = (FreeParkingSpaceHolder) view.getTag();
        }
        // The background is chosen on every bind because rows are recycled. Positions 0, 1 and 2
        // each get their own drawable, and every later position gets grid_ame; for example,
        // position 5 falls to the else branch.
        if (position==0){
            holder.id_text_fu.setBackgroundResource(R.drawable.grid_frame);
        }else  if (position==1){
            holder.id_text_fu.setBackgroundResource(R.drawable.lfterandian);
        }else  if (position==2){
            holder.id_text_fu.setBackgroundResource(R.drawable.bootmleft);
        }else{
            holder.id_text_fu.setBackgroundResource(R.drawable.grid_ame);
        }
        holder.id_text_fu.setText(serviceBeans.get(position).getTitle());
        // The listener is replaced on each bind, so the captured position matches the cell shown.
        holder.id_text_fu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.getInstance(context, "17",String.valueOf(serviceBeans.get(position).getId()));
            }
        });
        return view;
    }
    private class FreeParkingSpaceHolder {
        TextView id_text_fu;
    }

}
