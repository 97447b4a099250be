/*
 * Connectivity check and streaming-quality choice. The quality is saved as an index into
 * STREAMING_QUALITIES under the key STREAMING_QUALITY, and the picked name is passed to
 * IBaseInterfaces.audioQualitySelected.
 */
package com.brabelor.mvp.utilities.common;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brabelor.mvp.interfaces.IBaseInterfaces;
import com.brabelor.mvp.utilities.preference.BasePreferences;

public class BaseUtilities {

    /**
     * Order matters: saved indexes 0, 1 and 2 mean Low, Medium and High, so reordering this array
     * changes the meaning of every stored choice.
     */
    public static final String[] STREAMING_QUALITIES = {"Low", "Medium", "High"};

    private final Context context;
    private final IBaseInterfaces iBaseInterfaces;
    private final BasePreferences basePreferences;

    public BaseUtilities(Context context, IBaseInterfaces iBaseInterfaces) {
        this.context = context;
        this.iBaseInterfaces = iBaseInterfaces;
        basePreferences = new BasePreferences(context);
    }

    public boolean isOnline() {
        NetworkInfo networkInfo = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // When there is no active network the result is null, which counts as offline, the same as
        // a network that isn't connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * @return index of the saved streaming quality, -1 when none is saved
     */
    public int getStreamingQualitySavedIndex() {
        return basePreferences.getSavedInteger("STREAMING_QUALITY", -1);
    }

    public void showStreamingQualityOptionsDialog() {
        new AlertDialog.Builder(context)
                .setTitle("Streaming quality")
                .setCancelable(false)
                .setItems(STREAMING_QUALITIES, (dialog, which) -> {
                    // Saved before the callback, so the listener can already read the new index.
                    basePreferences.saveInteger("STREAMING_QUALITY", which);
                    iBaseInterfaces.audioQualitySelected(STREAMING_QUALITIES[which]);
                })
                .show();
    }
}
