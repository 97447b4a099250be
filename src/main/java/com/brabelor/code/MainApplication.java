/*
 * Application that hands LanguageUtil the application context at start-up. It also lazily builds
 * one Volley request queue per process and returns that same queue on every later call.
 */
package com.brabelor.code;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.brabelor.automation.utils.LanguageUtil;

public class MainApplication extends Application {

    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        LanguageUtil.getInstance().initLanguageUtil(this);
    }

    /**
     * @return the app's one Volley request queue
     */
    public static RequestQueue getRequestQueue(Context context) {
        // Any context of this app works, since it resolves to the Application object. That object
        // must be a MainApplication, or the cast fails.
        MainApplication application = (MainApplication) context.getApplicationContext();
        if (application.requestQueue == null) {
            application.requestQueue = Volley.newRequestQueue(application);
        }
        return application.requestQueue;
    }
}
