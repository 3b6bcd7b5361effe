/*
 * Gates app start behind a one-time privacy consent dialog. onCreate checks a stored flag and
 * GlobalData settings, then either forwards at once or builds a PrivacyDialog whose callback
 * forwards later. Forwarding goes through startNextActivity, which records the flag, picks the
 * splash or main activity class by name from GlobalData, launches it and finishes this activity. A
 * connected debugger ends the process before any UI is set up.
 */
package com.lt.sdk.basic.activity.privacy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Debug;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.GUtils;
import com.lt.sdk.basic.common.utils.ResourceHelper;
import com.lt.sdk.basic.common.utils.StoreUtils;
import com.lt.sdk.basic.control.GlobalData;

public class PrivacyWindowActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkDebugger();

        GUtils.setFullScreen(this);
        // Each time the system reports a visibility change, the virtual keys are hidden again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                GUtils.setHideVirtualKey(getWindow());
            }
        });

        // startNextActivity sets this flag on every forward, even one that skipped the dialog, so
        // once set the dialog never shows again.
        boolean privacyDialogShowed = StoreUtils.getBoolean(this, "privacy_dialog_showed", false);
        if (privacyDialogShowed) {
            startNextActivity();
            return;
        }
        String privacyPolicyUrl = GlobalData.getInstance().getPrivacyPolicyUrl();
        // An empty or null policy URL leaves nothing to show, so the app proceeds straight on.
        if (TextUtils.isEmpty(privacyPolicyUrl)) {
            startNextActivity();
            return;
        }
        boolean showPrivacy = GlobalData.getInstance().isShowPrivacy();
        if (!showPrivacy) {//不弹出界面
            startNextActivity();
            return;
        }
        String userAgreementUrl = GlobalData.getInstance().getUserAgreementUrl();
        boolean land = GlobalData.getInstance().isLand();
        String closeButtonColor = GlobalData.getInstance().getCloseButtonColor();

        PrivacyDialog privacyDialog = new PrivacyDialog(this);
        // The dialog calls back into startNextActivity, which both saves the flag and finishes
        // this activity.
        privacyDialog.callback = this::startNextActivity;
        privacyDialog.privacyPolicyUrl = privacyPolicyUrl;
        privacyDialog.userAgreementUrl = userAgreementUrl;
        privacyDialog.land = land;
        privacyDialog.closeButtonColor = closeButtonColor;

        privacyDialog.dialog.show();
        // Scale the dialog width to the screen: narrower in landscape
        WindowManager.LayoutParams attributes = privacyDialog.dialog.getWindow().getAttributes();
        WindowManager windowManager = (WindowManager) privacyDialog.context.getSystemService(WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // For example, on a 1080-pixel-wide screen, landscape gives a width of 648 and portrait
        // gives 972.
        float widthRatio = privacyDialog.land ? 0.6F : 0.9F;
        attributes.width = (int) (metrics.widthPixels * widthRatio);
        privacyDialog.dialog.getWindow().setAttributes(attributes);
        Window window = privacyDialog.dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Any value other than exactly "red", including null, selects the blue layout.
        if ("red".equals(privacyDialog.closeButtonColor)) {
            window.setContentView(ResourceHelper.getIdentifier(privacyDialog.context, "R.layout.privacy_dialog_red_layout"));
        } else {
            window.setContentView(ResourceHelper.getIdentifier(privacyDialog.context, "R.layout.privacy_dialog_blue_layout"));
        }
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        // Keeps the ratio-based width and stretches the height to the parent.
        windowAttributes.width = attributes.width;
        windowAttributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowAttributes);
        // Called after setContentView so the chosen layout's views exist in the window.
        privacyDialog.initView(window);
    }

    /**
     * These lifecycle overrides only log and then defer to the superclass.
     */
    @Override
    public void onDestroy() {
        Log.d("PrivacyWindowActivity onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Log.d("PrivacyWindowActivity onPause");
        super.onPause();
    }

    @Override
    public void onRestart() {
        Log.d("PrivacyWindowActivity onReStart");
        super.onRestart();
    }

    @Override
    public void onResume() {
        Log.d("PrivacyWindowActivity onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        Log.d("PrivacyWindowActivity onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.d("PrivacyWindowActivity onStop");
        super.onStop();
    }

    public final void startNextActivity() {
        try {
            // Saved before the target is resolved, so the dialog is not shown again even if the
            // launch fails.
            StoreUtils.putBoolean(this, "privacy_dialog_showed", true);
            String nextActivityClassName;
            boolean showSplash = GlobalData.getInstance().isShowSplash();
            if (showSplash) {
                nextActivityClassName = GlobalData.getInstance().getSplashActivityClassName();
            } else {
                nextActivityClassName = GlobalData.getInstance().getMainActivityClassName();
            }
            // With an empty class name nothing is launched, and only the missing kind is logged.
            if (!TextUtils.isEmpty(nextActivityClassName)) {
                Log.e("next class name:" + nextActivityClassName);
                Class<?> nextActivity = Class.forName(nextActivityClassName);
                Intent intent = new Intent(this, nextActivity);
                startActivity(intent);
            } else if (showSplash) {
                Log.e("no splash activity");
            } else {
                Log.e("no main activity");
            }
        } catch (Exception e) {
            // Reached when Class.forName cannot find the class or startActivity throws.
            Log.e("not find class name");
        } finally {
            // finish runs on every path, so this activity closes whether or not the next one
            // started.
            finish();
        }
    }

    public final void checkDebugger() {
        // With a debugger attached, the activity finishes and the process is killed, and
        // System.exit follows as a second exit.
        if (Debug.isDebuggerConnected()) {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
