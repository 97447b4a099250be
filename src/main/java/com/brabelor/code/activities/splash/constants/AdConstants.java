package com.brabelor.code.activities.splash.constants;

import android.content.Context;

import com.brabelor.automation.basecontainer.DataContainer;
import com.brabelor.code.activities.splash.entities.AudioContainer;
import com.brabelor.mvp.utilities.preference.BasePreferences;

import java.util.Map;

/**
 * Moves parsed JSON into storage: ad values into preferences, lists into DataContainer.
 */
public class AdConstants {

    private final BasePreferences basePreferences;

    public AdConstants(Context context) {
        basePreferences = new BasePreferences(context);
    }

    /**
     * Saves the ad data of the version JSON under its own keys, where the app's ad code reads it
     */
    public void setAdsData(AudioContainer container) {
        // Each ad key is saved as it is, so a key equal to another preference key overwrites that
        // value. An empty map saves nothing.
        for (Map.Entry<String, String> adData : container.getAdsData().entrySet()) {
            basePreferences.saveString(adData.getKey(), adData.getValue());
        }
    }

    /**
     * Fills {@link DataContainer} from a content or language JSON
     */
    public void createDataList(AudioContainer container) {
        DataContainer dataContainer = DataContainer.getInstance();
        // A list missing from the JSON is stored as null and replaces what an earlier parse set.
        dataContainer.setAlAudioLib(container.getAlAudio());
        dataContainer.setAlVideoLib(container.getAlVideo());
        dataContainer.setAlWallpaperLib(container.getAlWallpaper());
        dataContainer.setAlLanguages(container.getAlLanguages());
    }
}
