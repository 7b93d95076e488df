/*
 * Shows the titles from a SecondItemBean in a RecyclerView, drawing the selected title at 14sp and
 * the rest at 13sp. Taps are reported to a listener set by the caller. The holder's TextView is
 * bound by ButterKnife each time a holder is created.
 */
package com.easy.clean.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easy.clean.R;
import com.easy.clean.bean.SecondItemBean;

public class TitleAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItem;
    private Context context;
    SecondItemBean secondItemBean;
    /**
     * Index of the selected title. It is 0 until setBgTitle is called.
     */
    private int pos;
    public TitleAdapter(Context context, SecondItemBean secondItemBean) {
        this.context = context;
        this.secondItemBean = secondItemBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        FreeParkingSpaceHolder space = new FreeParkingSpaceHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.lay_title_item, viewGroup, false));
        return space;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        FreeParkingSpaceHolder parkingSpaceHolder = (FreeParkingSpaceHolder) holder;
        parkingSpaceHolder.id_tv_name.setText(secondItemBean.getData().get(position).getTitle());
        if (position == pos){
            parkingSpaceHolder.id_tv_name.setTextSize(14);
        }else {
            parkingSpaceHolder.id_tv_name.setTextSize(13);
        }
        parkingSpaceHolder.id_tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onItem must have been set through setOnItemClickListener before a title is
                // tapped, because it is called here without a null check.
                onItem.onItemClickListener(holder.itemView,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return secondItemBean.getData().size();
    }
    /**
     * Moves the selection to index i and rebinds all rows, so both the old and the new title get
     * their text size reapplied.
     */
    public void setBgTitle(int i){
        this.pos = i;
        notifyDataSetChanged();
    }

    class FreeParkingSpaceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_name)
        TextView id_tv_name;

        public FreeParkingSpaceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItem = listener;
    }
    public interface OnItemClickListener {
        void onItemClickListener(View view, int i);
    }

}
