/*
 * Plain data holder for one home-menu entry: a title, a Class value in itemFragment, media lists
 * and flags, each filled through its setter. Only the title, itemFragment, callerTune and
 * hidePlayer can be read back; BaseActivity reads the title, and the tests read the other three
 * from the first item.
 */
package com.brabelor.automation.entities.network;

import java.util.ArrayList;

/**
 * One item of the home menu
 */
public class HomeItemCls {

    private String strTitleText;
    /**
     * Holds a class, not an instance; the tests expect FragmentSongsList, SongListPagerFragment,
     * FragmentVideoList or null here, depending on the app type.
     */
    private Class<?> itemFragment;
    private ArrayList<Object> alAudio, alVideo, alWallpaper;
    /**
     * Each flag stays false until its setter runs.
     */
    private boolean callerTune, hidePlayer, bInAppRequired, settingRequired, shareAppRequired;

    public String getStrTitleText() {
        return strTitleText;
    }

    public void setStrTitleText(String strTitleText) {
        this.strTitleText = strTitleText;
    }

    public Class<?> getItemFragment() {
        return itemFragment;
    }

    public void setItemFragment(Class<?> itemFragment) {
        this.itemFragment = itemFragment;
    }

    public void setAlAudio(ArrayList<Object> alAudio) {
        this.alAudio = alAudio;
    }

    public void setAlVideo(ArrayList<Object> alVideo) {
        this.alVideo = alVideo;
    }

    public void setAlWallpaper(ArrayList<Object> alWallpaper) {
        this.alWallpaper = alWallpaper;
    }

    public boolean isCallerTune() {
        return callerTune;
    }

    public void setCallerTune(boolean callerTune) {
        this.callerTune = callerTune;
    }

    public boolean isHidePlayer() {
        return hidePlayer;
    }

    public void setHidePlayer(boolean hidePlayer) {
        this.hidePlayer = hidePlayer;
    }

    public void setbInAppRequired(boolean bInAppRequired) {
        this.bInAppRequired = bInAppRequired;
    }

    public void setSettingRequired(boolean settingRequired) {
        this.settingRequired = settingRequired;
    }

    public void setShareAppRequired(boolean shareAppRequired) {
        this.shareAppRequired = shareAppRequired;
    }
}
