/*
 * Dialogs used during the splash. showForceUpdatePopup shows a prompt whose single button opens
 * the store page for the given package. showContentJsonDownloadDialog decides whether to ask
 * before content loads, and reports the answer through IBaseInterfaces.getContentJsonApiCall.
 */
package com.brabelor.code.mvp.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brabelor.mvp.interfaces.IBaseInterfaces;

public class MVPUtils {

    private final Context context;
    private final IBaseInterfaces iBaseInterfaces;

    public MVPUtils(Context context, IBaseInterfaces iBaseInterfaces) {
        this.context = context;
        this.iBaseInterfaces = iBaseInterfaces;
    }

    public void showForceUpdatePopup(String strPlayName) {
        // Neither Back nor a touch outside closes it; only its button does.
        new AlertDialog.Builder(context)
                .setTitle("Update required")
                .setMessage("Please update the app to go on.")
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> context.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=" + strPlayName))))
                .show();
    }

    /**
     * Offers new content when there is a new version or a choice of languages; taking it fetches
     * the content online, otherwise the saved copy is read.
     */
    public void showContentJsonDownloadDialog(boolean isSongsNewVersion, boolean isMultiLangApp) {
        // With both flags false, no dialog appears and getContentJsonApiCall(false, false) runs at
        // once. With either flag true, the user is asked first: Download passes true, true, and
        // Later passes false, false, the same as having no dialog.
        if (isSongsNewVersion || isMultiLangApp) {
            new AlertDialog.Builder(context)
                    .setTitle("New songs")
                    .setMessage("Download the new songs?")
                    .setCancelable(false)
                    .setPositiveButton("Download", (dialog, which) -> iBaseInterfaces.getContentJsonApiCall(true, true))
                    .setNegativeButton("Later", (dialog, which) -> iBaseInterfaces.getContentJsonApiCall(false, false))
                    .show();
        } else {
            iBaseInterfaces.getContentJsonApiCall(false, false);
        }
    }
}
