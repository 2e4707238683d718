/*
 * Category grid cells. The base adapter sets the name and a tap listener that reports the type
 * "cate", and this class loads each category's picture into ivPic with Glide.
 */
package com.veldelia.ad.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veldelia.ad.R;
import com.veldelia.ad.bean.HomeGridInfo;

import java.util.List;

/**
 * The category grid: each category's name and picture.
 */
public class CateGridViewAdapter extends BaseListAdapter<HomeGridInfo> {

    public CateGridViewAdapter(Context context, List<HomeGridInfo> list, int layoutId) {
        super(context, list, layoutId, "cate");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Runs after super.getView so new and recycled cells alike already have their text.
        // Loading into a recycled ImageView replaces that view's earlier Glide request.
        Glide.with(context).load(getItem(position).getPic()).into((ImageView) view.findViewById(R.id.ivPic));
        return view;
    }

    @Override
    protected String getText(HomeGridInfo item) {
        return item.getName();
    }
}
