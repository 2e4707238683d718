package com.veldelia.ad.https;

import com.google.gson.JsonElement;
import com.veldelia.ad.bean.GGoodBean;
import com.veldelia.ad.bean.HomeGoodsBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The shop's API. A query map is read when the request is sent, so entries put after the call
 * still reach it.
 */
public interface ApiService {

    @GET("home/cate")
    Observable<JsonElement> homeCate();

    @GET("home/coupons")
    Observable<HomeGoodsBean> getLastcouponsNet(@QueryMap Map<String, String> map);

    @GET("home/goodthing")
    Observable<GGoodBean> getGoodthing(@QueryMap Map<String, String> map);

    @GET("cate/goods")
    Observable<JsonElement> getHomeList(@Query("token") String token, @Query("cateId") String cateId,
                                        @Query("sort") String sort, @Query("page") int page);
}
