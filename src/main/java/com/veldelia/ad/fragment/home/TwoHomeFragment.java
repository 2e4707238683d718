/*
 * Shows one category's products in a two-column grid. Three tabs choose the sort order, and paging
 * uses pull-to-refresh plus manual load-more. Every load goes through sHttpManager.getHomeList
 * with the category id from the arguments, the current sort code and a page number. The string tag
 * "list" makes response replace the grid, while "more" makes it append. The tab, refresh and
 * load-more paths all share page, sort and goods, and goods is the list the adapter shows.
 */
package com.veldelia.ad.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.veldelia.ad.R;
import com.veldelia.ad.adapter.CommonGoodAdapter;
import com.veldelia.ad.bean.ResCommonGoodBean;
import com.veldelia.ad.ui.home.AppShopDetailActivity;
import com.veldelia.ad.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TwoHomeFragment extends BaseFragment implements TabLayout.BaseOnTabSelectedListener, Api.OnAppItemClickListener, OnRefreshLoadMoreListener, RxJavaCallBack {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    /**
     * Read from the arguments in initData, so the fragment must be created with getInstance;
     * otherwise getArguments() returns null there.
     */
    String cateId = "";
    int page = 1;
    /**
     * The sort code sent with each request. "11" matches tab 0, which initView selects.
     */
    private String sort = "11";
    private CommonGoodAdapter goodAdapter;
    private List<ResCommonGoodBean.ResultBean> goods;

    /**
     * Stores the category id under the key that initData reads.
     */
    public static TwoHomeFragment getInstance(String id) {
        TwoHomeFragment fragment = new TwoHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cateId", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView() {
        mTabLayout.addTab(mTabLayout.newTab().setText("推荐"));
        mTabLayout.addTab(mTabLayout.newTab().setText("最新"));
        mTabLayout.addTab(mTabLayout.newTab().setText("销量"));
        mTabLayout.getTabAt(0).select();

        mRefresh.setEnableAutoLoadMore(false);

        // Lays the grid out with two items per row.
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override
    protected void initListener() {
        mTabLayout.addOnTabSelectedListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        cateId = (String) getArguments().get("cateId");
        sHttpManager.getHomeList(getActivity(), SPUtils.getToken(), cateId, sort, page, "list", this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_two;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Tab 0 sends "11", tab 1 sends "0" and tab 2 sends "4". There are only these three tabs.
        switch (tab.getPosition()) {
            case 0:
                sort = "11";
                break;
            case 1:
                sort = "0";
                break;
            case 2:
                sort = "4";
                break;
        }
        // A new sort starts again from page 1, and the "list" tag makes the reply replace the
        // grid.
        page = 1;
        sHttpManager.getHomeList(getActivity(), SPUtils.getToken(), cateId, sort, 1, "list", this);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void response(Object reply, String tag) {
        switch (tag) {
            case "list":
                setData(reply);
                break;
            case "more":
                setMore(reply);
                break;
        }
        // Runs for both tags and closes the header or footer. The error path closes it separately.
        mRefresh.closeHeaderOrFooter();
    }

    private void setMore(Object reply) {
        ResCommonGoodBean bean = gson(reply, ResCommonGoodBean.class);
        // A failed page shows the server's message and leaves page unchanged, so the next
        // load-more asks for the same page again.
        if (bean.getCode() != 200) {
            toast(bean.getMsg());
            mRefresh.closeHeaderOrFooter();
            return;
        }
        // Raised even when the returned page is empty.
        page++;
        List<ResCommonGoodBean.ResultBean> result = bean.getResult();
        if (result != null&&result.size()>0) {
            // goods is the list the adapter was built with, so setData must have run first. An
            // empty or null page adds nothing.
            goods.addAll(result);
            goodAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Replaces goods and the adapter, so any pages that setMore appended are dropped. A code other
     * than 200 keeps the old grid on screen.
     */
    private void setData(Object reply) {
        ResCommonGoodBean bean = gson(reply, ResCommonGoodBean.class);

        if (bean.getCode() != 200) {
            toast(bean.getMsg());
            return;
        }
        goods = bean.getResult();
        goodAdapter = new CommonGoodAdapter(getActivity(), goods, R.layout.app_shop_item_layout);
        mRecycler.setAdapter(goodAdapter);
        goodAdapter.setOnAppItemClickListener(this);


    }

    @Override
    public void error(String error) {
        // Closes whichever header or footer is open, since response does not run on this path.
        mRefresh.closeHeaderOrFooter();
        toast(error);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Until a first page is shown there is nothing to append to, so page 1 is loaded instead.
        if (goods == null) {
            onRefresh(refreshLayout);
            return;
        }
        // page is raised in setMore only when the next page comes back, so the first load-more
        // asks for page 2 and a failed one asks for the same page again.
        sHttpManager.getHomeList(getActivity(), SPUtils.getToken(), cateId, sort, page + 1, "more", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        sHttpManager.getHomeList(getActivity(), SPUtils.getToken(), cateId, sort, 1, "list", this);
    }

    @Override
    public void onAppItemClick(int position) {
        // position indexes goods, the list the adapter was built on. The title, num_iid and goods
        // type (as text) are posted before the detail screen opens.
        ResCommonGoodBean.ResultBean bean = goods.get(position);
        postSticky(bean.getTitle(), bean.getNum_iid(), bean.getGoods_type()+"");
        goTo(AppShopDetailActivity.class);
    }

}
