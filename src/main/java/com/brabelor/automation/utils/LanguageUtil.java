/*
 * Process-wide singleton that stores the user's language choice in shared preferences under the
 * key LANGUAGE. initLanguageUtil must run first, as MainApplication does at start-up, because it
 * creates the preferences and sets the context the dialog is built on. setOnLanguageSelection must
 * run before a pick, because the pick handler calls that listener.
 */
package com.brabelor.automation.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.brabelor.automation.basecontainer.DataContainer;
import com.brabelor.automation.entities.network.Language;
import com.brabelor.automation.listeners.IOnLanguageSelect;
import com.brabelor.mvp.utilities.preference.BasePreferences;

import java.util.ArrayList;

public class LanguageUtil {

    private static LanguageUtil languageUtil;

    private Context context;
    private BasePreferences basePreferences;
    private IOnLanguageSelect onLanguageSelect;

    public static LanguageUtil getInstance() {
        if (languageUtil == null) {
            languageUtil = new LanguageUtil();
        }
        return languageUtil;
    }

    public void initLanguageUtil(Context context) {
        this.context = context;
        basePreferences = new BasePreferences(context);
    }

    public void setOnLanguageSelection(IOnLanguageSelect onLanguageSelect) {
        this.onLanguageSelect = onLanguageSelect;
    }

    /**
     * @return name of the picked language, null until one is picked
     */
    public String getLanguageSavedName() {
        return basePreferences.getSavedString("LANGUAGE", null);
    }

    /**
     * Lists the languages of {@link DataContainer}; picking one saves its name
     */
    public void showLanguageSelectionDialog() {
        ArrayList<Language> alLanguages = DataContainer.getInstance().getAlLanguages();
        String[] names = new String[alLanguages.size()];
        // names keeps the list's order, so the index a click reports maps straight back to a
        // language. For example, with English and Hindi, index 1 saves Hindi.
        for (int i = 0; i < names.length; i++) {
            names[i] = alLanguages.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle("Select language")
                .setCancelable(false)
                .setItems(names, (dialog, which) -> {
                    // The name is saved before the listener is told, and apply updates memory at
                    // once, so getLanguageSavedName already returns the new name inside the
                    // callback.
                    basePreferences.saveString("LANGUAGE", names[which]);
                    onLanguageSelect.onLanguageSelected();
                })
                .show();
    }
}
