package com.brabelor.mvp.constants;

public class AppConstants {

    /** Preference key of the app type that decides the launch screen and the home menu */
    public static final String APP_TYPE = "APP_TYPE";
    /**
     * Mutable statics shared by the whole process. CURRENT_VERSION_JSON starts at 0.
     */
    public static boolean isMultipleAppLang = false;
    public static int CURRENT_VERSION_JSON;
}
