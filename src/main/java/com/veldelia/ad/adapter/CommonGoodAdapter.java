/*
 * RecyclerView adapter for a category's goods. Each row is inflated from layoutId and shows the
 * good's title in tvName. A tap passes the row's current adapter position to
 * OnAppItemClickListener.
 */
package com.veldelia.ad.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridador.base.interfaces.Api;
import com.veldelia.ad.R;
import com.veldelia.ad.bean.ResCommonGoodBean;

import java.util.List;

/**
 * A category's goods: each good's title; a tap calls onAppItemClick(position).
 */
public class CommonGoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<ResCommonGoodBean.ResultBean> list;
    private final int layoutId;
    /**
     * Called on every row tap without a check, so it must be set before rows can be tapped.
     */
    private Api.OnAppItemClickListener listener;

    public CommonGoodAdapter(Context context, List<ResCommonGoodBean.ResultBean> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setOnAppItemClickListener(Api.OnAppItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass because ViewHolder is abstract. It caches no child views, so
        // each bind looks up tvName again.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false)) {
        };
        // Set once per holder rather than on every bind. The position is read when the tap
        // happens, so it stays right after the holder is rebound to another item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAppItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, not copied, so the count follows changes the screen makes
        // to it.
        return list.size();
    }
}
