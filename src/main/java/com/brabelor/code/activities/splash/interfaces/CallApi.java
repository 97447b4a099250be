/*
 * Calls that start the version and content requests, each tagged with a request code.
 */
package com.brabelor.code.activities.splash.interfaces;

public interface CallApi {

    void callVersionApi(String strUrl, int requestCode);

    void callContentApi(String strUrl, int requestCode, boolean fetchNewSongs);

    void callContentApi(String strUrl, int requestCode) throws Exception;
}
