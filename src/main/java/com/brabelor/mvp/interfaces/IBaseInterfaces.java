/*
 * Callbacks for a quality choice, a content-loading choice and a player-state query.
 */
package com.brabelor.mvp.interfaces;

public interface IBaseInterfaces {

    void audioQualitySelected(String strQuality);

    void getContentJsonApiCall(boolean bCallOnline, boolean bFetchNewSongs);

    boolean checkMediaPlayerPlaying();
}
