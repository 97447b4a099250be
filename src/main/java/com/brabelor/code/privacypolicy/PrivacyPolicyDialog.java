/*
 * Builds a dialog that can't be cancelled, holding a WebView that loads the given URL and a single
 * Accept button that reports to OnAcceptClick. The dialog is kept in a field so
 * hidePrivacyPolicyDialog can dismiss it later.
 */
package com.brabelor.code.privacypolicy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.webkit.WebView;

/**
 * Shows the privacy policy page with an Accept button
 */
public class PrivacyPolicyDialog {

    /** The policy page, served by the app's server (the stand-in in stubs/ on this machine) */
    public static final String PRIVACY_URL = "http://localhost:8765/privacy.html";

    private final Context context;
    private final Activity activity;
    private final OnAcceptClick onAcceptClick;
    /**
     * Null until showPrivacyPolicyDialog runs, so hidePrivacyPolicyDialog must only be called
     * after it.
     */
    private AlertDialog dialog;

    public PrivacyPolicyDialog(Context context, Activity activity, OnAcceptClick onAcceptClick) {
        this.context = context;
        this.activity = activity;
        this.onAcceptClick = onAcceptClick;
    }

    public void showPrivacyPolicyDialog(String strUrl) {
        WebView webView = new WebView(context);
        webView.loadUrl(strUrl);
        // The WebView is created on context, but the dialog is built on activity. Pressing Accept
        // also closes the dialog, as AlertDialog buttons do; the tests check that it is no longer
        // showing.
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Privacy Policy")
                .setView(webView)
                .setCancelable(false)
                .setPositiveButton("Accept", (dialogInterface, which) -> onAcceptClick.onAcceptClicked())
                .show();
    }

    public void hidePrivacyPolicyDialog() {
        dialog.dismiss();
    }
}
