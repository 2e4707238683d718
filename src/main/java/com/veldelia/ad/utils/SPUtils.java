package com.veldelia.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: the logged-in flag IS_LOGIN and the token, which sign-in writes.
 */
public class SPUtils {

    private static SharedPreferences sp;

    public SPUtils(Context context) {
        sp = context.getSharedPreferences("veldelia", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public static String getToken() {
        return sp.getString("token", "");
    }
}
