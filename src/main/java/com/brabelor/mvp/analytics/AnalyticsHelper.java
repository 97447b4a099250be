package com.brabelor.mvp.analytics;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service, which is not rebuilt here: it logs each event under the tag
 * "AnalyticsHelper".
 */
public class AnalyticsHelper {

    private static AnalyticsHelper analyticsHelper;

    /**
     * The activity is not used. One instance serves the whole process.
     */
    public static AnalyticsHelper getInstance(Activity activity) {
        if (analyticsHelper == null) {
            analyticsHelper = new AnalyticsHelper();
        }
        return analyticsHelper;
    }

    public void TrackEvent(String strCategory, String strAction, String strLabel, Long lValue) {
        // The test counts events by matching the action inside these lines, so keep it in the
        // message. A null lValue prints "null".
        Log.i("AnalyticsHelper", strCategory + " | " + strAction + " | " + strLabel + " | " + lValue);
    }
}
