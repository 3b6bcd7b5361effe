/*
 * Keeps boolean flags in a private SharedPreferences file named after the package. putBoolean uses
 * commit, so the value is written synchronously before it returns.
 */
package com.lt.sdk.basic.common.utils;

import android.content.Context;

public class StoreUtils {
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
