/*
 * Keeps one ApiService, built lazily, and runs request Observables through createRtRx. Each call
 * opens its own XLoadingView, subscribes, and on the answer dismisses the dialog before calling
 * the listener. The listener gets the bean with true, or the error's message with false, and in
 * both cases the caller's int tag unchanged.
 */
package com.veldelia.ad.https;

import android.content.Context;

import com.bridador.base.widget.XLoadingView;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Runs the shop's requests on an io thread and answers on the main thread, with the loading
 * dialog shown meanwhile.
 */
public class RtRxOkHttp {

    private static final RtRxOkHttp INSTANCE = new RtRxOkHttp();
    /**
     * Reads api.url when first built. Setting this field back to null makes the next getApiService
     * call rebuild it from the current property, which the tests use to switch servers.
     */
    private static ApiService apiService;

    public static RtRxOkHttp getInstance() {
        return INSTANCE;
    }

    /**
     * The server's address is the system property api.url, by default this machine.
     */
    public static synchronized ApiService getApiService() {
        // The method is synchronized, so two threads asking at once cannot build two services.
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.url", "http://localhost:8080/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    public <T> void createRtRx(Context context, Observable<T> observable, final HttpRxListener listener, final int tag) {
        // Each request gets its own dialog, so every call dismisses only the dialog it showed.
        final XLoadingView loading = new XLoadingView(context);
        loading.show();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T bean) {
                        // Dismissed before the listener runs, so the listener already sees the
                        // dialog gone. Retrofit's Observable emits one reply per call.
                        loading.dismiss();
                        listener.httpResponse(bean, true, tag);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        loading.dismiss();
                        // getMessage can be null for an exception that has no message, and that
                        // null is then passed as the reply.
                        listener.httpResponse(e.getMessage(), false, tag);
                    }
                });
    }
}
