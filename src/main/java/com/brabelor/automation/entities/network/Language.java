/*
 * Language entry with a name and a dataUrl, which Gson fills; it has no setters.
 */
package com.brabelor.automation.entities.network;

public class Language {

    private String name, dataUrl;

    public String getName() {
        return name;
    }

    public String getDataUrl() {
        return dataUrl;
    }
}
