/*
 * Holds the application's manifest meta-data in one process-wide instance. load reads the bundle
 * once, and each getter reads a single key from it. load must therefore run before any getter,
 * which SDKApplication.onCreate does.
 */
package com.lt.sdk.basic.control;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class GlobalData {
    private static final GlobalData instance = new GlobalData();
    private Bundle settings;

    public static GlobalData getInstance() { return instance; }

    public void load(Context context) {
        try {
            settings = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package, so it is turned into an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Bundle returns null for a missing string key and false for a missing boolean key.
     */
    public String getPrivacyPolicyUrl() { return settings.getString("privacy_policy_url"); }
    public String getUserAgreementUrl() { return settings.getString("user_agreement_url"); }
    public boolean isShowPrivacy() { return settings.getBoolean("show_privacy"); }
    public boolean isLand() { return settings.getBoolean("land"); }
    public String getCloseButtonColor() { return settings.getString("close_button_color"); }
    public boolean isShowSplash() { return settings.getBoolean("show_splash"); }
    public String getSplashActivityClassName() { return settings.getString("splash_activity"); }
    public String getMainActivityClassName() { return settings.getString("main_activity"); }
}
