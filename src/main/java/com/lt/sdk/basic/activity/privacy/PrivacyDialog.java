/*
 * Shows the privacy policy and an optional user agreement in a WebView inside a dialog. The caller
 * assigns the package-private fields, then calls initView with the dialog's window once its layout
 * is in place. The policy and agreement links switch the same WebView between the two URLs.
 * Closing by button or any other dismissal ends in callback.onDismiss.
 */
package com.lt.sdk.basic.activity.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.lt.sdk.basic.common.utils.ResourceHelper;

public class PrivacyDialog {
    public interface DismissCallback {
        void onDismiss();
    }

    DismissCallback callback;
    String privacyPolicyUrl;
    String userAgreementUrl;
    boolean land;
    String closeButtonColor;
    Activity context;
    Dialog dialog;

    public PrivacyDialog(Activity context) {
        this.context = context;
        dialog = new Dialog(context);
        // Every dismissal, including the close button, reaches this listener, so callback must be
        // assigned before the dialog can close.
        dialog.setOnDismissListener(d -> callback.onDismiss());
    }

    public void initView(Window window) {
        WebView webView = findView(window, "privacy_web_view");
        View userAgreement = findView(window, "privacy_user_agreement");
        webView.loadUrl(privacyPolicyUrl);
        // TextUtils.isEmpty treats null and "" alike, so the agreement link is hidden when no URL
        // is set.
        userAgreement.setVisibility(TextUtils.isEmpty(userAgreementUrl) ? View.GONE : View.VISIBLE);
        userAgreement.setOnClickListener(v -> webView.loadUrl(userAgreementUrl));
        findView(window, "privacy_policy").setOnClickListener(v -> webView.loadUrl(privacyPolicyUrl));
        findView(window, "privacy_close").setOnClickListener(v -> dialog.dismiss());
    }

    private <T extends View> T findView(Window window, String name) {
        // Views are found by resource name at runtime, e.g. "privacy_close" becomes
        // "R.id.privacy_close"; T is whatever type the caller assigns the result to.
        return window.findViewById(ResourceHelper.getIdentifier(context, "R.id." + name));
    }
}
