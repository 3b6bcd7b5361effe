/*
 * Loads manifest meta-data into GlobalData when the application is created.
 */
package com.lt.sdk.basic.control;

import android.app.Application;

public class SDKApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GlobalData.getInstance().load(this);
    }
}
