/*
 * Wraps ApiService calls so they run through RtRxOkHttp.createRtRx with its loading dialog. The
 * raw reply goes to RxJavaCallBack.response with a tag, and a failure goes to error. homeCate
 * always uses the tag "home_cate", while getHomeList takes the caller's tag.
 */
package com.bridador.base.http;

import android.content.Context;

import com.bridador.base.interfaces.RxJavaCallBack;
import com.veldelia.ad.https.HttpRxListener;
import com.veldelia.ad.https.RtRxOkHttp;

import rx.Observable;

/**
 * Requests whose raw reply (a JsonElement) the screen turns into its bean itself.
 */
public class HttpManager {

    public void homeCate(Context context, RxJavaCallBack callBack) {
        request(context, RtRxOkHttp.getApiService().homeCate(), "home_cate", callBack);
    }

    public void getHomeList(Context context, String token, String cateId, String sort, int page, String tag, RxJavaCallBack callBack) {
        request(context, RtRxOkHttp.getApiService().getHomeList(token, cateId, sort, page), tag, callBack);
    }

    private void request(Context context, Observable<?> observable, final String tag, final RxJavaCallBack callBack) {
        RtRxOkHttp.getInstance().createRtRx(context, observable, new HttpRxListener() {
            @Override
            public void httpResponse(Object reply, boolean isSuccess, int unused) {
                // On failure, createRtRx hands over the error's message as the reply, hence the
                // String cast. The int argument is always the 0 passed below and goes unused.
                if (isSuccess) {
                    callBack.response(reply, tag);
                } else {
                    callBack.error((String) reply);
                }
            }
        }, 0);
    }
}
