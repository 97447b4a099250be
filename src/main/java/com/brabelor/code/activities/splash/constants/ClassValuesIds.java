package com.brabelor.code.activities.splash.constants;

import android.content.Context;

import com.brabelor.mvp.constants.AppConstants;
import com.brabelor.mvp.utilities.preference.BasePreferences;

public class ClassValuesIds {

    /**
     * Hands this app's settings to the music library: this app is a single song list
     */
    public void setMusicLibraryClasses(Context context) {
        // Overwrites any saved app type on every call, including one saved before startup.
        new BasePreferences(context).saveString(AppConstants.APP_TYPE, "APP_SINGLE_LIST");
    }
}
