/*
 * Hides the status and navigation bars on a window. The sticky immersive flag lets a swipe show
 * them briefly before they hide again.
 */
package com.lt.sdk.basic.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public class GUtils {
    public static void setFullScreen(Activity activity) {
        setHideVirtualKey(activity.getWindow());
    }

    public static void setHideVirtualKey(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
