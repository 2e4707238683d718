/*
 * Coupon list rows. Each shows a product's itemshorttitle, and a tap is reported through the base
 * adapter with the type "list".
 */
package com.veldelia.ad.adapter;

import android.content.Context;

import com.veldelia.ad.bean.HomeGoodsBean;

import java.util.List;

/**
 * The coupon list: each coupon's short title.
 */
public class LastCouponsAdapter extends BaseListAdapter<HomeGoodsBean.ResultBean.ProductsBean> {

    public LastCouponsAdapter(Context context, List<HomeGoodsBean.ResultBean.ProductsBean> list, int layoutId) {
        super(context, list, layoutId, "list");
    }

    @Override
    protected String getText(HomeGoodsBean.ResultBean.ProductsBean item) {
        return item.getItemshorttitle();
    }
}
