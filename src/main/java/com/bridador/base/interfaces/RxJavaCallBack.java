package com.bridador.base.interfaces;

/**
 * Answer of an HttpManager request: the raw reply with the request's tag, or the error's message.
 */
public interface RxJavaCallBack {

    void response(Object reply, String tag);

    void error(String error);
}
