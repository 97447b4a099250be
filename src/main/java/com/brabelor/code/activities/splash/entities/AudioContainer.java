/*
 * Gson matches JSON keys to these fields by name. A key that is absent keeps the field's default:
 * 0 for iVersion, null for objects and lists, and the empty map for adsData. For example, an
 * object holding only alWallpaper with one empty entry yields a one-element alWallpaper and null
 * everywhere else.
 */
package com.brabelor.code.activities.splash.entities;

import com.brabelor.automation.entities.network.Language;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Root of the version JSON and of the content JSON, as Gson reads them
 */
public class AudioContainer {

    private int iVersion;
    private AndroidVersion androidVersion;
    private AppSetting appSetting;
    private ArrayList<Language> alLanguages;
    private HashMap<String, String> adsData = new HashMap<String, String>();
    private ArrayList<Object> alAudio, alVideo, alWallpaper;

    public int getiVersion() {
        return iVersion;
    }

    public AndroidVersion getAndroidVersion() {
        return androidVersion;
    }

    public AppSetting getAppSetting() {
        return appSetting;
    }

    public ArrayList<Language> getAlLanguages() {
        return alLanguages;
    }

    public HashMap<String, String> getAdsData() {
        return adsData;
    }

    public ArrayList<Object> getAlAudio() {
        return alAudio;
    }

    public ArrayList<Object> getAlVideo() {
        return alVideo;
    }

    public ArrayList<Object> getAlWallpaper() {
        return alWallpaper;
    }

    /**
     * Static and nested, so Gson can build it without an outer instance; multiLanguageApp reads
     * false when the key is absent.
     */
    public static class AppSetting {

        private boolean multiLanguageApp;

        public boolean getMultiLanguageApp() {
            return multiLanguageApp;
        }
    }
}
