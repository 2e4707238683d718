/*
 * Runs the home screen: a category grid, a second grid of featured items and a paged product list
 * inside a scroll view with pull-to-refresh. initData starts three requests. The list and featured
 * replies come back through httpResponse, keyed by the int tags passed to createRtRx (3, 7 and
 * 55). The category reply is handled in response under the string tag "home_cate". The products
 * list and the page counter are shared by first load, refresh and load-more, and the click
 * handlers index into cateList and products; each click handler here checks the stored login flag
 * before posting values with postSticky and opening the next activity.
 */
package com.veldelia.ad.fragment.home;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.widget.XGridView;
import com.bridador.base.widget.XListView;
import com.veldelia.ad.R;
import com.veldelia.ad.adapter.CateGridViewAdapter;
import com.veldelia.ad.adapter.GGoodAdapter;
import com.veldelia.ad.adapter.LastCouponsAdapter;
import com.veldelia.ad.base.BaseParameter;
import com.veldelia.ad.bean.GGoodBean;
import com.veldelia.ad.bean.HomeGoodsBean;
import com.veldelia.ad.bean.HomeGridInfo;
import com.veldelia.ad.bean.ResHomeCateBean;
import com.veldelia.ad.https.HttpRxListener;
import com.veldelia.ad.https.RtRxOkHttp;
import com.veldelia.ad.ui.home.AppHomeBrandActivity;
import com.veldelia.ad.ui.home.AppShopDetailActivity;
import com.veldelia.ad.ui.home.AppShopTypeAllActivity;
import com.veldelia.ad.ui.system.AppListActivity;
import com.veldelia.ad.ui.system.AppLoginActivity;
import com.veldelia.ad.ui.system.AppSearchActivity;
import com.veldelia.ad.utils.SPUtils;
import com.veldelia.ad.view.UnSlideGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * home
 */

@TargetApi(Build.VERSION_CODES.M)
public class HomeFragment extends BaseFragment implements HttpRxListener, Api.OnAppItemWithTypeClickListener, OnRefreshLoadMoreListener, View.OnScrollChangeListener, RxJavaCallBack {

    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.sGridView)
    XGridView sGridView;
    @BindView(R.id.gv)
    UnSlideGridView goodGrid;
    @BindView(R.id.sList)
    XListView sList;
    @BindView(R.id.sRefreshLayout)
    SmartRefreshLayout sRefreshLayout;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;

    /**
     * Filled by setHomeCate. onAppItemClick reads it by grid position, which works because the
     * grid list is built from it in the same order.
     */
    private List<ResHomeCateBean.ResultBean> cateList;

    private LastCouponsAdapter couponsAdapter;
    /**
     * This is the same list object the LastCouponsAdapter is built on, so setMore can append to it
     * and only needs to notify the adapter. It stays null until the first page with code "200"
     * arrives, which onLoadMore checks.
     */
    private List<HomeGoodsBean.ResultBean.ProductsBean> products;
    /**
     * Page of the coupon list last shown. It is reset to 1 on first load and on refresh, and
     * raised by one per page that load-more appends.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }




    @Override
    protected void initView() {
        // Each fresh view starts again from the first page.
        page = 1;
    }

    @Override
    public void initData() {

        // Three separate requests start here, and none of them waits for another. Each reply is
        // routed by its own tag.
        sHttpManager.homeCate(getActivity(),this);

        getHomeListNet();
        getGoodthing();
    }

    @Override
    public void initListener() {
        // With this off, load-more runs only when the user pulls the footer, not when the end of
        // the list scrolls into view.
        sRefreshLayout.setEnableAutoLoadMore(false);
        sRefreshLayout.setOnRefreshLoadMoreListener(this);
        // View.OnScrollChangeListener exists only from API 23, which is why the class carries the
        // TargetApi annotation for that level.
        mScrollView.setOnScrollChangeListener(this);
    }

    /**
     * Tags 3, 7 and 55 are the ones that getHomeListNet, getGoodthing and onLoadMore pass to
     * createRtRx. A failed reply or an unknown tag updates nothing on screen.
     */
    @Override
    public void httpResponse(Object reply, boolean isSuccess, int tag) {
        if (isSuccess) {
            switch (tag) {
                case 3://获取所有数据
                    setDataList(reply);
                    break;

                case 7://获取好物来线
                    setGood(reply);
                    break;

                case 55://加载更多
                    setMore(reply);
                    break;
            }
        }
        // This runs on success and on failure alike, so whichever of the refresh header or the
        // load-more footer is showing stops spinning.
        sRefreshLayout.closeHeaderOrFooter();
    }

    // 好物来线
    private void setGood(Object reply) {
        GGoodBean bean = (GGoodBean) reply;
        // A new adapter is made on each reply, which replaces the grid's contents.
        GGoodAdapter adapter = new GGoodAdapter(getActivity(), R.layout.home_good_item, bean.getResult());
        goodGrid.setAdapter(adapter);
        goodGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The login flag is read at click time, so a login made after the grid was shown
                // takes effect without a reload.
                if (!spUtils.getBoolean("IS_LOGIN")) {
                    goToFromBottom(AppLoginActivity.class);
                } else {
                    GGoodBean.ResultBean itemAtPosition = (GGoodBean.ResultBean) parent.getItemAtPosition(position);
                    postSticky(null, itemAtPosition.getName(), "1");
                    goTo(AppListActivity.class);
                }
            }
        });
    }

    // 加载更多
    private void setMore(Object reply) {
        HomeGoodsBean bean = (HomeGoodsBean) reply;
        // Any code other than "200" drops the page silently, and the next load-more asks for it
        // again.
        if (bean.getCode().equals("200")) {
            // page rises even when the returned page is empty, so the next load-more asks for the
            // page after it.
            page++;
            List<HomeGoodsBean.ResultBean.ProductsBean> moreProducts = bean.getResult().getProducts();
            if (moreProducts!=null&&moreProducts.size()>0) {
                products.addAll(moreProducts);
                couponsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Used for both first load and refresh. It swaps in a new list and a new adapter, which drops
     * any pages that load-more appended. A code other than "200" leaves the previous list on
     * screen.
     */
    private void setDataList(Object reply) {
        HomeGoodsBean bean = (HomeGoodsBean) reply;
        if (bean.getCode().equals("200")) {
            products = bean.getResult().getProducts();
            couponsAdapter = new LastCouponsAdapter(getActivity(), products, R.layout.item_search_result);
            sList.setAdapter(couponsAdapter);
            couponsAdapter.setOnAppItemWithTypeClickListener(this);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Until a first page is shown there is nothing to append to, so page 1 is loaded instead.
        if (products == null) {
            onRefresh(refreshLayout);
            return;
        }
        // Each request starts from the map that BaseParameter.getHashMap returns.
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeGoodsBean> lastcouponsNet = RtRxOkHttp.getApiService().getLastcouponsNet(hashMap);
        // page and token go into the same map object the request was built from. The next page is
        // asked for, and page is raised only when it comes back, so the first load-more asks for
        // page 2 and a failed one asks for the same page again.
        hashMap.put("page",(page + 1) + "");
        hashMap.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(getActivity(), lastcouponsNet, this, 55);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // page goes back to 1 before the request is sent, and the tag-3 reply then replaces the
        // whole list.
        page = 1;
        getHomeListNet();
    }


    @OnClick(R.id.tvSearch)
    public void onViewClicked(View view) {
        // Without a login, the login screen opens from the bottom instead of the search screen.
        if (view.getId() == R.id.tvSearch) {


            //判断是否登录是否可进入
                if (!spUtils.getBoolean("IS_LOGIN")) {
                    goToFromBottom(AppLoginActivity.class);
                } else {

                    goTo(AppSearchActivity.class);
                }

        }
    }

    /**
     * Two adapters call this method. CateGridViewAdapter passes type "cate" with a position into
     * cateList, and LastCouponsAdapter passes type "list" with a position into products. Any other
     * type does nothing.
     */
    @Override
    public void onAppItemClick(int position, String type) {
        if (!spUtils.getBoolean("IS_LOGIN")) {
            goToFromBottom(AppLoginActivity.class);
        } else {
            switch (type) {
                case "cate"://分类跳转时需要根据分类名字跳转
                    // Dispatches on the category's long name, matched literally. The first eight
                    // names post the long name with a fixed code ("2", "1", "4" or "6") and open
                    // AppShopTypeAllActivity. The next two open AppHomeBrandActivity without
                    // posting anything. The last two post getName() with "1" for AppListActivity.
                    switch (cateList.get(position).getLong_name()) {
                        case "天猫":
                            postSticky(null, cateList.get(position).getLong_name(), "2");
                            goTo(AppShopTypeAllActivity.class);
                            break;

                        case "天猫返利":
                            postSticky(null, cateList.get(position).getLong_name(), "2");
                            goTo(AppShopTypeAllActivity.class);
                            break;

                        case "淘宝":
                            postSticky(null, cateList.get(position).getLong_name(), "1");
                            goTo(AppShopTypeAllActivity.class);
                            break;

                        case "淘宝返利":
                            postSticky(null, cateList.get(position).getLong_name(), "1");
                            goTo(AppShopTypeAllActivity.class);
                            break;

                        case "拼多多":
                            postSticky(null, cateList.get(position).getLong_name(), "4");
                            goTo(AppShopTypeAllActivity.class);
                            break;

                        case "拼多多返利":
                            postSticky(null, cateList.get(position).getLong_name(), "4");
                            goTo(AppShopTypeAllActivity.class);
                            break;

                        case "京东":
                            postSticky(null, cateList.get(position).getLong_name(), "6");
                            goTo(AppShopTypeAllActivity.class);
                            break;

                        case "京东返利":
                            postSticky(null, cateList.get(position).getLong_name(), "6");
                            goTo(AppShopTypeAllActivity.class);
                            break;

                        case "品牌馆":
                            goTo(AppHomeBrandActivity.class);
                            break;

                        case "品牌馆返利":
                            goTo(AppHomeBrandActivity.class);
                            break;

                        case "9块9":
                            postSticky(null, cateList.get(position).getName(), "1");
                            goTo(AppListActivity.class);
                            break;

                        case "超值9块9":
                            postSticky(null, cateList.get(position).getName(), "1");
                            goTo(AppListActivity.class);
                            break;
                        default:
                            // Any other category posts its name together with its numeric type as
                            // text. For example, a type of 5 is posted as "5".
                            postSticky(null, cateList.get(position).getName(), cateList.get(position).getType() + "");
                            goTo(AppListActivity.class);
                            break;
                    }

                    break;

                case "list":
                    // The item id is converted to text, and the third value is always "1" for list
                    // items.
                    postSticky(products.get(position).getItemshorttitle(), products.get(position).getItemid()+"","1");
                    goTo(AppShopDetailActivity.class);
                    break;
            }
        }
    }

    private void getGoodthing() {
        // No page or token is added to this request, and its reply comes back under tag 7.
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<GGoodBean> goodthing = RtRxOkHttp.getApiService().getGoodthing(hashMap);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), goodthing, this, 7);
    }

    private void getHomeListNet() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeGoodsBean> lastcouponsNet = RtRxOkHttp.getApiService().getLastcouponsNet(hashMap);
        // page is 1 here on first load and on refresh, because initView and onRefresh both reset
        // it before this runs.
        hashMap.put("page",page + "");
        hashMap.put("token", SPUtils.getToken());
        // Tag 3 routes the reply to setDataList.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), lastcouponsNet, this, 3);
    }


    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Below 800 pixels of scroll, the bar blends linearly from transparent to bg_main. At a
        // scrollY of 400 the ratio is 0.5, so the colour is halfway between the two. From 800
        // onward the bar stays fully bg_main.
        if (scrollY < 800) {
            llTop.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.bg_main), scrollY / 800f));
        } else {
            llTop.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getContext(), R.color.bg_main), 1f));
        }
    }


    @Override
    public void response(Object reply, String tag) {
        // Only the category reply is handled here; other tags are ignored.
        if ("home_cate".equals(tag)) {
            setHomeCate(reply);
        }
    }

    private void setHomeCate(Object reply) {
        // A code other than "200" shows the server's message and keeps any grid that is already
        // shown.
        ResHomeCateBean bean = gson(reply, ResHomeCateBean.class);
        if (!bean.getCode().equals("200")) {
            toast(bean.getMsg());
            return;
        }
        List<HomeGridInfo> list = new ArrayList<>();
        cateList = bean.getResult();
        // One HomeGridInfo is made per category, in cateList order, so a grid position is also an
        // index into cateList.
        for (int i = 0; i < cateList.size(); i++) {
            list.add(new HomeGridInfo(cateList.get(i).getLong_name(), cateList.get(i).getPic()));
        }
        CateGridViewAdapter adapter = new CateGridViewAdapter(getActivity(), list, R.layout.home_menu_type3);
        sGridView.setAdapter(adapter);

        // Clicks on the grid come back to onAppItemClick with type "cate".
        adapter.setOnAppItemWithTypeClickListener(this);
    }

    @Override
    public void error(String error) {
        // Only shows the message; the list state is left unchanged.
        toast(error);
    }
}
