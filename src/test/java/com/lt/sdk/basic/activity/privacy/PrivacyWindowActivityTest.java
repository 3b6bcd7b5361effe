/*
 * Runs PrivacyWindowActivity under Robolectric, editing the app's meta-data bundle in place. It
 * checks whether the privacy dialog is skipped or shown, and that leaving starts the configured
 * next activity, finishes and stores the privacy_dialog_showed flag. It also checks that the
 * dialog's links, close-button colour and back handling follow the settings.
 */
package com.lt.sdk.basic.activity.privacy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.lt.sdk.basic.common.utils.StoreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PrivacyWindowActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the installed package's live meta-data, so puts here change what GlobalData reads on
     * its next load.
     */
    private final Bundle settings = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;

    private PrivacyWindowActivity start() {
        // Calling app.onCreate again makes GlobalData reload the meta-data after a test has
        // changed it.
        app.onCreate();
        return Robolectric.buildActivity(PrivacyWindowActivity.class).setup().get();
    }

    private void assertLeft(PrivacyWindowActivity activity, String next) {
        // Idling the main looper runs any posted work before the started activity and the
        // finishing state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A null expected value means no activity was started.
        assertEquals(next, started == null ? null : started.getComponent().getShortClassName());
        assertTrue(activity.isFinishing() && StoreUtils.getBoolean(app, "privacy_dialog_showed", false));
    }

    private View view(String id) {
        // Views are looked up by id name in the most recently shown dialog.
        return ShadowDialog.getLatestDialog().findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
    }

    @Test
    public void emptyPolicySkipsDialogInFullScreen() {
        settings.putString("privacy_policy_url", "");
        settings.putBoolean("show_splash", true);
        // This class name cannot be resolved, so no activity starts and "not find class name" is
        // logged. Driving the full lifecycle also makes each lifecycle callback's log line appear.
        settings.putString("splash_activity", "no.Such");
        app.onCreate();
        PrivacyWindowActivity activity = Robolectric.buildActivity(PrivacyWindowActivity.class).setup().pause().stop().restart().destroy().get();
        assertLeft(activity, null);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        for (String log : "not find class name/PrivacyWindowActivity onStart/onResume/onPause/onStop/onReStart/onDestroy".split("/")) {
            assertTrue(log, ShadowLog.getLogsForTag("LTSDK").stream().anyMatch(entry -> entry.msg.endsWith(log)));
        }
    }

    @Test
    public void dialogShowsUntilClosedOrBack() {
        PrivacyWindowActivity activity = start();
        WebView page = (WebView) view("privacy_web_view");
        // 288 is the expected width of the dialog's root view.
        assertEquals(288, page.getRootView().getLayoutParams().width);
        // Both URLs come from the test app's meta-data.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        view("privacy_user_agreement").performClick();
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(page).getLastLoadedUrl());
        assertEquals(0xFF1565C0, ((ColorDrawable) view("privacy_close").getBackground()).getColor());
        view("privacy_close").performClick();
        String game = ".GameActivity";
        assertLeft(activity, game);
        // With the flag already stored, a new start skips the dialog and goes straight to the next
        // activity.
        assertLeft(start(), game);
        // Clearing the flag lets the dialog show again for the colour and empty-agreement checks.
        StoreUtils.putBoolean(app, "privacy_dialog_showed", false);
        settings.putString("close_button_color", "red");
        settings.putString("user_agreement_url", "");
        activity = start();
        // The close colour "red" is expected to resolve to this value.
        assertEquals(0xFFC62828, ((ColorDrawable) view("privacy_close").getBackground()).getColor());
        assertEquals(View.GONE, view("privacy_user_agreement").getVisibility());
        // Pressing back dismisses the dialog, which leaves the activity the same way as the close
        // button.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertLeft(activity, game);
    }
}
