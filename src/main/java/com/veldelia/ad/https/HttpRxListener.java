package com.veldelia.ad.https;

/**
 * Answer of RtRxOkHttp.createRtRx: the bean on success, else the error's message.
 */
public interface HttpRxListener {

    void httpResponse(Object reply, boolean isSuccess, int tag);
}
