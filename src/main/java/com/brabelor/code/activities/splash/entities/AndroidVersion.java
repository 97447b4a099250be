package com.brabelor.code.activities.splash.entities;

public class AndroidVersion {

    /**
     * Play and current version codes. The test sends 18 in both to force the update popup.
     */
    private int iPlay, iCurrent;
    /** Store package name that the force-update popup opens */
    private String strPlayName;

    public int getiPlay() {
        return iPlay;
    }

    public int getiCurrent() {
        return iCurrent;
    }

    public String getStrPlayName() {
        return strPlayName;
    }
}
