/*
 * Process-wide holder for the parsed media libraries, languages and home menu. getInstance lazily
 * creates one shared object; setters store the list reference they are given and getters hand the
 * same reference back. Writers must fill it before readers run: BaseActivity, for one, lists
 * whatever home items are set at the moment it is created.
 */
package com.brabelor.automation.basecontainer;

import com.brabelor.automation.entities.network.HomeItemCls;
import com.brabelor.automation.entities.network.Language;

import java.util.ArrayList;

public class DataContainer {

    private static DataContainer dataContainer;

    /**
     * These three lists and alLanguages stay null until their setters run, so nothing may read
     * them before that.
     */
    private ArrayList<Object> alAudioLib, alVideoLib, alWallpaperLib;
    private ArrayList<Language> alLanguages;
    /**
     * Starts as an empty list rather than null, so the home menu can be iterated before anything
     * sets it.
     */
    private ArrayList<HomeItemCls> alHomeItems = new ArrayList<HomeItemCls>();

    public static DataContainer getInstance() {
        if (dataContainer == null) {
            dataContainer = new DataContainer();
        }
        return dataContainer;
    }

    public ArrayList<Object> getAlAudioLib() {
        return alAudioLib;
    }

    public void setAlAudioLib(ArrayList<Object> alAudioLib) {
        this.alAudioLib = alAudioLib;
    }

    public ArrayList<Object> getAlVideoLib() {
        return alVideoLib;
    }

    public void setAlVideoLib(ArrayList<Object> alVideoLib) {
        this.alVideoLib = alVideoLib;
    }

    public ArrayList<Object> getAlWallpaperLib() {
        return alWallpaperLib;
    }

    public void setAlWallpaperLib(ArrayList<Object> alWallpaperLib) {
        this.alWallpaperLib = alWallpaperLib;
    }

    public ArrayList<Language> getAlLanguages() {
        return alLanguages;
    }

    public void setAlLanguages(ArrayList<Language> alLanguages) {
        this.alLanguages = alLanguages;
    }

    public ArrayList<HomeItemCls> getAlHomeItems() {
        return alHomeItems;
    }

    public void setAlHomeItems(ArrayList<HomeItemCls> alHomeItems) {
        this.alHomeItems = alHomeItems;
    }
}
