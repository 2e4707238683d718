package com.veldelia.ad.adapter;

import android.content.Context;

import com.veldelia.ad.bean.GGoodBean;

import java.util.List;

/**
 * The good-things grid: each good thing's name. Its grid handles the taps.
 */
public class GGoodAdapter extends BaseListAdapter<GGoodBean.ResultBean> {

    public GGoodAdapter(Context context, int layoutId, List<GGoodBean.ResultBean> list) {
        super(context, list, layoutId, null);
    }

    @Override
    protected String getText(GGoodBean.ResultBean item) {
        return item.getName();
    }
}
