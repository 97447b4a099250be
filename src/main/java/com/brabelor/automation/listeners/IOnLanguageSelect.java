/*
 * LanguageUtil calls onLanguageSelected once it has saved the picked name.
 */
package com.brabelor.automation.listeners;

public interface IOnLanguageSelect {

    void onLanguageChanged();

    void onLanguageSelected();
}
