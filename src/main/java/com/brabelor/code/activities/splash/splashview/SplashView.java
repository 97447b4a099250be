package com.brabelor.code.activities.splash.splashview;

import android.content.Context;

/**
 * Operations the splash presenter calls on its screen: context, progress display, request URLs,
 * asset names, billing and token hooks, and which screen to open next.
 */
public interface SplashView {

    Context getAppContext();

    void showProgress();

    void hideProgress();

    String getVersionApiUrl();

    String getContentApiUrl();

    String getVersionNameInAsset();

    String getContentNameInAsset();

    String getLanguageNameInAsset();

    void callIAPService();

    void onRegisterToken();

    void launchBaseActivity();

    void launchCategoryActivity(boolean isSearch);
}
