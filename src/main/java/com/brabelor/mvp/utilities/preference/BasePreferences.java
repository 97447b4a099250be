/*
 * Thin wrapper over a single private SharedPreferences file named app_preferences. Every instance
 * opens that same file, so a value saved through one instance can be read through any other.
 */
package com.brabelor.mvp.utilities.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class BasePreferences {

    private final SharedPreferences preferences;

    public BasePreferences(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public String getSavedString(String strKey, String strDefault) {
        return preferences.getString(strKey, strDefault);
    }

    public void saveString(String strKey, String strValue) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after the save sees the new value.
        preferences.edit().putString(strKey, strValue).apply();
    }

    public int getSavedInteger(String strKey, int nDefault) {
        return preferences.getInt(strKey, nDefault);
    }

    public void saveInteger(String strKey, int nValue) {
        preferences.edit().putInt(strKey, nValue).apply();
    }

    /**
     * A boolean that was never saved reads false and a long reads 0, so a zero registration time
     * means none was ever saved.
     */
    public boolean getSavedBoolean(String strKey) {
        return preferences.getBoolean(strKey, false);
    }

    public void saveBoolean(String strKey, boolean bValue) {
        preferences.edit().putBoolean(strKey, bValue).apply();
    }

    public long getSavedLong(String strKey) {
        return preferences.getLong(strKey, 0);
    }

    public void saveLong(String strKey, long lValue) {
        preferences.edit().putLong(strKey, lValue).apply();
    }
}
