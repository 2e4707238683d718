package com.veldelia.ad.base;

import java.util.HashMap;

/**
 * Query parameters of one request.
 */
public class BaseParameter extends HashMap<String, String> {

    public static BaseParameter getHashMap() {
        return new BaseParameter();
    }
}
