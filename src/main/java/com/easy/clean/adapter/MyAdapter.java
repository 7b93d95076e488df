/*
 * Lists the titles from a SecondBean's data and highlights one row. The row whose index equals pos
 * gets the c_E2E0E0 background and every other row gets c_F8F8F8. Callers move the highlight with
 * setBg.
 */
package com.easy.clean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easy.clean.R;
import com.easy.clean.bean.SecondBean;

public class MyAdapter extends BaseAdapter {
    private SecondBean secondBean;
    private Context context;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until setBg is
     * called.
     */
    private int pos;

    public MyAdapter(Context context, SecondBean secondBean) {
        this.context = context;
        this.secondBean = secondBean;
    }

    @Override
    public int getCount() {
        return secondBean.getData().size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index itself, not the data entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.listview_item, viewGroup, false);
            holder.id_tv_name = view.findViewById(R.id.id_tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.id_tv_name.setText(secondBean.getData().get(i).getTitle());
        if (i == pos) {
            holder.id_tv_name.setBackgroundColor(context.getResources().getColor(R.color.c_E2E0E0));
        } else {
            holder.id_tv_name.setBackgroundColor(context.getResources().getColor(R.color.c_F8F8F8));
        }

        return view;
    }

    /**
     * Stores the new index and redraws every visible row, so the old highlight is cleared. An
     * index outside the list leaves no row highlighted.
     */
    public void setBg(int i) {
        this.pos = i;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView id_tv_name;
    }
}
