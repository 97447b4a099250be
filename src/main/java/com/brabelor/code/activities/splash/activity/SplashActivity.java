/*
 * Splash screen that acts as the view for SplashPresenter. Its only content is a progress bar,
 * hidden until the presenter asks for it. onCreate builds the presenter and calls
 * initializeClasses before checkTokenRegistrationTime. From then on the presenter drives the flow,
 * taking URLs from string resources and asset names from here. The flow ends by opening
 * BaseActivity, which replaces this screen.
 */
package com.brabelor.code.activities.splash.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.R;
import com.brabelor.code.activities.base.BaseActivity;
import com.brabelor.code.activities.splash.splashpresenter.SplashPresenter;
import com.brabelor.code.activities.splash.splashview.SplashView;

public class SplashActivity extends Activity implements SplashView {

    /** Stand-in for the push service's token, since the push service is not rebuilt here */
    public static final String PUSH_TOKEN = "push-token-stand-in";

    /**
     * Public so the tests can reach the presenter and feed it server replies directly.
     */
    public SplashPresenter splashPresenter;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        setContentView(progressBar);
        splashPresenter = new SplashPresenter(this);
        splashPresenter.initializeClasses();
        splashPresenter.checkTokenRegistrationTime();
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public String getVersionApiUrl() {
        return getString(R.string.version_api_url);
    }

    @Override
    public String getContentApiUrl() {
        return getString(R.string.content_api_url);
    }

    @Override
    public String getVersionNameInAsset() {
        // Also the file names that ParserHelper looks for in the files folder before it falls back
        // to the asset; the tests save a content.json there.
        return "version.json";
    }

    @Override
    public String getContentNameInAsset() {
        return "content.json";
    }

    @Override
    public String getLanguageNameInAsset() {
        return "language.json";
    }

    @Override
    public void callIAPService() {
        // Billing is not rebuilt: InAppMain, its stand-in, has no service to connect to.
    }

    @Override
    public void onRegisterToken() {
        // WebController hands request code 4 back with the reply, so the presenter can tell a
        // token reply from the others; the version reply uses 1.
        splashPresenter.callTokenRegistrationApi(
                getString(R.string.token_registration_url) + "?token=" + PUSH_TOKEN, 4);
    }

    @Override
    public void launchBaseActivity() {
        startActivity(new Intent(this, BaseActivity.class));
        // finish takes the splash off the back stack, so pressing Back on the base screen doesn't
        // return here.
        finish();
    }

    /**
     * No category screen is part of this app, so the base screen opens
     */
    @Override
    public void launchCategoryActivity(boolean isSearch) {
        launchBaseActivity();
    }
}
