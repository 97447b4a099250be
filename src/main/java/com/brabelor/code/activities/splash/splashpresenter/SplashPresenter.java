/*
 * Drives the splash screen as a chain of steps joined by callbacks: token-age check,
 * streaming-quality choice, version JSON, content JSON, privacy policy, then launching a screen.
 * Network replies come back through onWebRequestResponse and are routed by request code: 1 is
 * version, 2 is content and 4 is token registration. A failed request 1 or 2 falls back to the
 * saved offline JSON. parseVersionData sets current_version, isSongsNewVersion, isMultiLangApp and
 * alAppLanguages, and the later content step reads them. For that reason the version step must
 * finish before content is fetched.
 */
package com.brabelor.code.activities.splash.splashpresenter;

import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;

import com.R;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brabelor.automation.basecontainer.DataContainer;
import com.brabelor.automation.entities.network.HomeItemCls;
import com.brabelor.automation.entities.network.Language;
import com.brabelor.automation.fragments.aboutus.fragment.FragmentAboutUs;
import com.brabelor.automation.fragments.downloaded.fragment.FragmentDownloaded;
import com.brabelor.automation.fragments.favourite.fragment.FragmentFavourite;
import com.brabelor.automation.fragments.pager.fragment.SongListPagerFragment;
import com.brabelor.automation.fragments.singlelist.fragment.FragmentSongsList;
import com.brabelor.automation.fragments.video.fragment.FragmentVideoList;
import com.brabelor.automation.fragments.wallpaper.fragment.FragmentWallpaper;
import com.brabelor.automation.listeners.IOnLanguageSelect;
import com.brabelor.automation.utils.LanguageUtil;
import com.brabelor.code.MainApplication;
import com.brabelor.code.activities.splash.activity.SplashActivity;
import com.brabelor.code.activities.splash.constants.AdConstants;
import com.brabelor.code.activities.splash.constants.ClassValuesIds;
import com.brabelor.code.activities.splash.entities.AndroidVersion;
import com.brabelor.code.activities.splash.entities.AudioContainer;
import com.brabelor.code.activities.splash.interfaces.CallApi;
import com.brabelor.code.activities.splash.splashview.SplashView;
import com.brabelor.code.mvp.utilities.MVPUtils;
import com.brabelor.code.mvp.utilities.ParserHelper;
import com.brabelor.code.privacypolicy.OnAcceptClick;
import com.brabelor.code.privacypolicy.PrivacyPolicyDialog;
import com.brabelor.iap.constants.IAPDetails;
import com.brabelor.iap.payment.InAppMain;
import com.brabelor.mvp.analytics.AnalyticsHelper;
import com.brabelor.mvp.constants.AppConstants;
import com.brabelor.mvp.interfaces.IBaseInterfaces;
import com.brabelor.mvp.network.WebController;
import com.brabelor.mvp.utilities.common.BaseUtilities;
import com.brabelor.mvp.utilities.preference.BasePreferences;

import java.util.ArrayList;

/**
 * This is a Presenter class for {@link SplashView} implements {@link
 * WebController.WebResponseListener}
 * <p>
 * Presenter class have logical implementation for all api cals and updating view state.
 */
public class SplashPresenter implements WebController.WebResponseListener,
        CallApi, OnAcceptClick, IBaseInterfaces, IOnLanguageSelect {

    /**
     * The helper objects below are all built in the constructor from the view's application
     * context and live as long as the presenter.
     */
    public MVPUtils mvpUtils;
    public BaseUtilities baseUtilities;
    public BasePreferences basePreferences;
    public PrivacyPolicyDialog privacyPolicyDialog;
    public SplashView splashView;
    public ParserHelper parserHelper;
    /**
     * isMultiLangApp and isSongsNewVersion are set by parseVersionData. isFetchNewSongs records
     * the mode of the last content fetch so that onLanguageSelected can repeat it.
     */
    public boolean isMultiLangApp = false, isSongsNewVersion = false,
            isFetchNewSongs = false;
    public Gson gson;
    public AdConstants adConstants;
    /**
     * splashDelay is the wait in milliseconds before launching the next screen and drops to 0 once
     * the device is seen online. current_version holds the content version read from the version
     * JSON.
     */
    public int splashDelay = 2000, current_version;
    public ClassValuesIds classValuesIds;

    public LanguageUtil languageUtil;
    public ArrayList<Language> alAppLanguages;

    /**
     * Several methods later cast splashView.getAppContext() to SplashActivity, so the view must
     * supply that activity as its context or a ClassCastException follows.
     */
    public SplashPresenter(SplashView splashView) {

        this.splashView = splashView;

        mvpUtils = new MVPUtils(splashView.getAppContext(), this);
        baseUtilities = new BaseUtilities(splashView.getAppContext(), this);
        basePreferences = new BasePreferences(splashView.getAppContext());
        // This date pattern applies to any Date fields Gson meets while parsing server replies
        // into AudioContainer.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        parserHelper = new ParserHelper(splashView.getAppContext());
        adConstants = new AdConstants(splashView.getAppContext());

        classValuesIds = new ClassValuesIds();

        languageUtil = LanguageUtil.getInstance();

    }

    /**
     * Launches the next screen based on the saved app type
     */
    private void DecideLaunchScreen() {

        // When online the launch happens with no wait. Because the field is overwritten, later
        // calls on this presenter also skip the 2000 ms wait.
        if (baseUtilities.isOnline()) {
            splashDelay = 0;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // APP_TYPE falls back to APP_SINGLE_LIST when unsaved. Matching ignores case, and
                // any type other than the two category types goes to the menu-building path.
                if (basePreferences.getSavedString(AppConstants.APP_TYPE, "APP_SINGLE_LIST")
                        .equalsIgnoreCase("APP_CATEGORY")) {
                    splashView.launchCategoryActivity(false);
                } else if (basePreferences.getSavedString(AppConstants.APP_TYPE, "APP_SINGLE_LIST")
                        .equalsIgnoreCase("APP_CATEGORY_SEARCH")) {
                    splashView.launchCategoryActivity(true);
                } else {
                    addBaseItemsData(basePreferences.getSavedString(AppConstants.APP_TYPE, "APP_SINGLE_LIST"));
                }

            }
        }, splashDelay);

    }

    /**
     * Builds the home menu items for the given app type and launches the base screen
     */
    private void addBaseItemsData(String strAppType) {
        // Builds the menu in a fixed order: main item, Videos, Wallpapers, Favourites, Downloaded,
        // Ads Free, Settings, Share App, About Us. It stores the list in the shared DataContainer
        // before the base activity is launched, so that screen can read it.
        ArrayList<HomeItemCls> alHomeItems = new ArrayList<HomeItemCls>();

        DataContainer dataContainer = DataContainer.getInstance();

        InAppMain iab_main = new InAppMain((SplashActivity) splashView.getAppContext());

        HomeItemCls homeItemFirst = new HomeItemCls();
        homeItemFirst.setStrTitleText(splashView.getAppContext().getResources().getString(R.string.app_name));
        // An app type matching none of these branches still adds a first item, but it carries only
        // the app-name title, with no fragment and no media.
        if (strAppType.equalsIgnoreCase("APP_SINGLE_LIST")) {
            homeItemFirst.setItemFragment(FragmentSongsList.class);
            homeItemFirst.setAlAudio(dataContainer.getAlAudioLib());
        } else if (strAppType.equalsIgnoreCase("APP_PAGER_LIST")) {
            homeItemFirst.setItemFragment(SongListPagerFragment.class);
            homeItemFirst.setAlAudio(dataContainer.getAlAudioLib());
        } else if (strAppType.equalsIgnoreCase("APP_PAGER_LIST_CALLERTUNE")) {
            homeItemFirst.setItemFragment(SongListPagerFragment.class);
            homeItemFirst.setCallerTune(true);
            homeItemFirst.setAlAudio(dataContainer.getAlAudioLib());
        } else if (strAppType.equalsIgnoreCase("APP_SINGLE_LIST_CALLERTUNE")) {
            homeItemFirst.setItemFragment(FragmentSongsList.class);
            homeItemFirst.setCallerTune(true);
            homeItemFirst.setAlAudio(dataContainer.getAlAudioLib());
        } else if (strAppType.equalsIgnoreCase("APP_VIDEO_LIST")) {
            homeItemFirst.setItemFragment(FragmentVideoList.class);
            homeItemFirst.setAlVideo(dataContainer.getAlVideoLib());
            homeItemFirst.setHidePlayer(true);
        }
        alHomeItems.add(homeItemFirst);


        // A separate Videos entry is added only when the main item is not already the video list
        // and the video library is non-empty.
        if ((!strAppType.equalsIgnoreCase("APP_VIDEO_LIST")) && dataContainer.getAlVideoLib() != null && dataContainer.getAlVideoLib().size() > 0) {
            HomeItemCls homeItemVideo = new HomeItemCls();
            homeItemVideo.setStrTitleText("Videos");
            homeItemVideo.setItemFragment(FragmentVideoList.class);
            homeItemVideo.setAlVideo(dataContainer.getAlVideoLib());
            alHomeItems.add(homeItemVideo);
        }

        if (dataContainer.getAlWallpaperLib() != null && dataContainer.getAlWallpaperLib().size() > 0) {
            HomeItemCls homeItemWallpaper = new HomeItemCls();
            homeItemWallpaper.setStrTitleText("Wallpapers");
            homeItemWallpaper.setItemFragment(FragmentWallpaper.class);
            homeItemWallpaper.setAlWallpaper(dataContainer.getAlWallpaperLib());
            alHomeItems.add(homeItemWallpaper);
        }

        // Favourites is left out for video-only apps. Downloaded, added next, is always present
        // and gets both the audio and video libraries.
        if (!strAppType.equalsIgnoreCase("APP_VIDEO_LIST")) {
            HomeItemCls homeItemFavourite = new HomeItemCls();
            homeItemFavourite.setStrTitleText("Favourites");
            homeItemFavourite.setItemFragment(FragmentFavourite.class);
            alHomeItems.add(homeItemFavourite);
        }

        HomeItemCls homeItemDownloaded = new HomeItemCls();
        homeItemDownloaded.setStrTitleText("Downloaded");
        homeItemDownloaded.setItemFragment(FragmentDownloaded.class);
        homeItemDownloaded.setAlAudio(dataContainer.getAlAudioLib());
        homeItemDownloaded.setAlVideo(dataContainer.getAlVideoLib());
        alHomeItems.add(homeItemDownloaded);

        // Ads Free appears only when in-app purchase is enabled and the product has not been
        // bought yet.
        if (IAPDetails.bIAP) {
            if (!iab_main.checkIAPDone(IAPDetails.strProductCode)) {
                HomeItemCls homeItemAdFree = new HomeItemCls();
                homeItemAdFree.setStrTitleText("Ads Free");
                homeItemAdFree.setbInAppRequired(true);
                alHomeItems.add(homeItemAdFree);
            }
        }

        HomeItemCls homeItemSettings = new HomeItemCls();
        homeItemSettings.setStrTitleText("Settings");
        homeItemSettings.setSettingRequired(true);
        alHomeItems.add(homeItemSettings);

        HomeItemCls shareApp = new HomeItemCls();
        shareApp.setStrTitleText("Share App");
        shareApp.setShareAppRequired(true);
        alHomeItems.add(shareApp);

        HomeItemCls aboutUs = new HomeItemCls();
        aboutUs.setStrTitleText("About Us");
        aboutUs.setItemFragment(FragmentAboutUs.class);
        alHomeItems.add(aboutUs);

        dataContainer.setAlHomeItems(alHomeItems);

        splashView.launchBaseActivity();

    }

    /**
     * @param androidVersion : version received under VERSION API
     */
    private void appVersion(AndroidVersion androidVersion) {
        // Both branches forward the same value, so checkAppVersion receives null whenever the
        // version JSON had no Android version block.
        if (androidVersion != null) {
            checkAppVersion(androidVersion);
        } else {
            checkAppVersion(null);
        }
    }

    /**
     * The URL is first swapped for the saved language's data URL when the app is multi-language.
     * The reply comes back through onWebRequestResponse or onWebRequestError with the same request
     * code.
     */
    private void callContentJsonApiOnline(String strUrl, int nRequestCode) {
        WebController controller =
                new WebController<String>(Request.Method.GET, callLanguageSpecificDataUrl(strUrl), this,
                        nRequestCode);
        MainApplication.getRequestQueue(splashView.getAppContext())
                .add(controller);
    }


    /**
     * @param strUrl : default content url
     * @return : the data url of the saved language, or the default url
     */
    private String callLanguageSpecificDataUrl(String strUrl) {

        // alAppLanguages is only assigned in parseVersionData, so this lookup depends on the
        // version step having run first. Matching is by name, ignoring case; with no saved name or
        // no match the default URL is returned.
        if (isMultiLangApp) {
            if (languageUtil.getLanguageSavedName() != null) {
                for (int i = 0; i < alAppLanguages.size(); i++) {
                    if (languageUtil.getLanguageSavedName().equalsIgnoreCase(alAppLanguages.get(i).getName())) {
                        return alAppLanguages.get(i).getDataUrl();
                    }
                }
            } else {
                return strUrl;
            }
            return strUrl;
        } else {
            return strUrl;
        }
    }

    /**
     * The empty second argument tells parseContentData there is no fresh JSON, so nothing is
     * re-saved.
     */
    public void callContentJsonApiOffline(String strUrl, int nRequestCode) {
        parseContentData(parserHelper.parseOfflineContentJson(strUrl,
                splashView.getContentNameInAsset(), nRequestCode, false, this), "");
    }

    /**
     * Parses the version JSON stored on the device instead of fetching it; the empty string means
     * nothing is re-saved.
     */
    private void callVersionJsonApiOffline(String strUrl, int nRequestCode) {
        parseVersionData(parserHelper.parseOfflineVersion(strUrl,
                splashView.getVersionNameInAsset(), nRequestCode, this), "");
    }

    private void callVersionJsonApiOnline(String strUrl, int nRequestCode) {
        WebController controller =
                new WebController<String>(Request.Method.GET, strUrl, this,
                        nRequestCode);
        MainApplication.getRequestQueue(splashView.getAppContext())
                .add(controller);
    }

    /**
     * Check whether any update is required for the app
     *
     * @param androidVersion
     */
    private void checkAppVersion(AndroidVersion androidVersion) {
        // A force-update popup replaces the content step when the play value is non-zero and both
        // current and play values exceed 17. For example, current 18 and play 20 show the popup,
        // and the content download dialog is not shown.
        boolean bContentJsonReq = true;
        // Code to check whether update is available or not
        if (androidVersion != null && androidVersion.getiPlay() != 0
                && androidVersion.getiCurrent() > 17 && androidVersion.getiPlay() > 17) {
            bContentJsonReq = false;
            mvpUtils.showForceUpdatePopup(androidVersion
                    .getStrPlayName());
        }
        // Otherwise the user is offered the content download, told whether newer songs exist and
        // whether the app is multi-language.
        if (bContentJsonReq) {
            mvpUtils.showContentJsonDownloadDialog(isSongsNewVersion, isMultiLangApp);
        }
    }

    /**
     * Call audio content json from server
     */

    private void getContentJson(int nRequestCode, boolean isFetchNewSongs) {
        // The flag chooses offline asset parsing (false) or a network request (true), and it is
        // kept for later repeats.
        this.isFetchNewSongs = isFetchNewSongs;
        if (!isFetchNewSongs) {
            callContentJsonApiOffline(splashView.getContentApiUrl(),
                    nRequestCode);
        } else {
            callContentJsonApiOnline(splashView.getContentApiUrl(), nRequestCode);
        }
    }

    /**
     * Call version number url to compare with current version
     */
    private void getVersionJson(int nRequestCode) {
        // The progress shown here is hidden in onWebRequestResponse.
        splashView.showProgress();
        if (baseUtilities.isOnline()) {
            callVersionJsonApiOnline(splashView.getVersionApiUrl(), nRequestCode);
        } else {
            callVersionJsonApiOffline(splashView.getVersionApiUrl(), nRequestCode);
        }
    }

    /**
     * Stores the audio content data, saves the received json and moves on to the next screen
     *
     * @param container
     * @param strPlainJson
     */
    private void parseContentData(AudioContainer container, String strPlainJson) {
        // Saving current_version here means the next run's version comparison treats this content
        // as already held. If no version data was parsed first, 0 is saved.
        basePreferences.saveInteger("VERSION", current_version);
        adConstants.createDataList(container);

        // An empty string marks data that came from the saved asset, which is why only a fresh
        // server reply is stored.
        if (!strPlainJson.equalsIgnoreCase("")) {
            parserHelper.encryptAndSaveJSON(splashView.getContentNameInAsset(),
                    strPlainJson);
        }

        // The privacy dialog is shown only when online, not yet accepted and a policy URL is set;
        // every other case launches the next screen directly.
        if (baseUtilities.isOnline()) {
            if (!basePreferences.getSavedBoolean("PRIVACY_POLICY")) {
                if (!PrivacyPolicyDialog.PRIVACY_URL.equalsIgnoreCase("")) {
                    showPrivacyPolicyDialog();
                } else {
                    DecideLaunchScreen();
                }
            } else {
                DecideLaunchScreen();
            }
        } else {
            DecideLaunchScreen();
        }

    }

    /**
     * Stores a fresh language JSON if one was given. When the container has a language list, it
     * builds the data lists and moves on to the language dialog.
     */
    private void parseLanguageData(AudioContainer container, String strPlainJson) {
        if (!strPlainJson.equalsIgnoreCase("")) {
            parserHelper.encryptAndSaveJSON(splashView.getLanguageNameInAsset(),
                    strPlainJson);
        }

        if (container.getAlLanguages() != null) {
            //parse data
            adConstants.createDataList(container);

            showLanguageSelectionDialogue();

        }
    }

    /**
     * Method to parse and save version data
     *
     * @param container
     * @param strPlainJson
     */
    private void parseVersionData(AudioContainer container, String strPlainJson) {
        // Ad data and the optional in-app purchase service are set up before the version
        // comparison, whatever its result.
        adConstants.setAdsData(container);

        if (IAPDetails.bIAP) {
            splashView.callIAPService();
        }

        if (!strPlainJson.equalsIgnoreCase("")) {
            parserHelper.encryptAndSaveJSON(splashView.getVersionNameInAsset(),
                    strPlainJson);
        }

        // The saved version defaults to 1 when none has been stored. A saved 3 against a JSON
        // version of 4 marks new songs, while 4 against 4 does not.
        float fSavedVersion = basePreferences.getSavedInteger("VERSION", 1);
        // A multi-language flag in the app settings switches the app to multi-language mode and
        // keeps the language list used later for data URLs.
        if (container.getAppSetting() != null && container.getAppSetting().getMultiLanguageApp()) {
            isMultiLangApp = true;
            AppConstants.isMultipleAppLang = true;
            alAppLanguages = container.getAlLanguages();
        }

        current_version = container.getiVersion();

        // Published in the static AppConstants so other code can read the version from the last
        // parsed JSON.
        AppConstants.CURRENT_VERSION_JSON = current_version;

        // Both branches continue to the same version check; only isSongsNewVersion differs, and it
        // later decides how the content dialog is shown.
        if (current_version > fSavedVersion) {
            isSongsNewVersion = true;
            appVersion(container.getAndroidVersion());
        } else {
            isSongsNewVersion = false;
            appVersion(container.getAndroidVersion());
        }
    }

    /**
     * Method to track Analytics data
     *
     * @param strTrackMsg
     */
    private void setAnalyticsData(String strTrackMsg) {
        // Every event is filed under the "Splash Activity" category, with the message used as both
        // action and label.
        AnalyticsHelper analyticsHelper = AnalyticsHelper
                .getInstance((SplashActivity) splashView.getAppContext());
        analyticsHelper.TrackEvent("Splash Activity", strTrackMsg, strTrackMsg,
                null);
    }

    /**
     * Method to show language selection popup screen
     */
    private void showLanguageSelectionDialogue() {
        // This presenter registers as the selection listener, so a chosen language arrives in
        // onLanguageSelected, which fetches content.
        languageUtil.initLanguageUtil(splashView.getAppContext());
        languageUtil.setOnLanguageSelection(this);
        if (languageUtil.getLanguageSavedName() != null) {
            languageUtil.showLanguageSelectionDialog();
        } else {
            getContentJson(2, isFetchNewSongs);
        }

    }

    /**
     * Method to show privacy policy screen
     */
    private void showPrivacyPolicyDialog() {
        // The dialog is not shown if the activity is already finishing. A later accept arrives in
        // onAcceptClicked.
        privacyPolicyDialog = new PrivacyPolicyDialog(
                splashView.getAppContext(),
                (SplashActivity) splashView.getAppContext(), this);
        if (!((SplashActivity) splashView.getAppContext()).isFinishing())
            privacyPolicyDialog
                    .showPrivacyPolicyDialog(PrivacyPolicyDialog.PRIVACY_URL);
    }

    /**
     * Registration counts as successful only if the reply contains "success" in any letter case.
     * Only then is the time saved, which restarts the 24-hour window checked in
     * checkTokenRegistrationTime.
     */
    private void tokenRegistrationResponse(String strResponse) {
        if ((strResponse != null)
                && (strResponse.toLowerCase().contains(
                "success"))) {
            setAnalyticsData("Token Registration Successful");
            basePreferences.saveLong("TOKEN_REGISTRATION_TIME",
                    System.currentTimeMillis());
        }
    }

    /**
     * @param strQuality : selected streaming quality
     */
    @Override
    public void audioQualitySelected(String strQuality) {
        // Called back after the quality dialog, this continues the same chain as when a quality
        // was already saved.
        setAnalyticsData("Audio Quality selected : " + strQuality);
        getVersionJson(1);
    }

    /**
     * The fetchNewSongs argument is ignored; the request always goes to the network, with the
     * language-specific URL applied.
     */
    @Override
    public void callContentApi(String strUrl, int requestCode, boolean fetchNewSongs) {
        callContentJsonApiOnline(strUrl, requestCode);
    }

    @Override
    public void callContentApi(String strUrl, int requestCode) throws Exception {

    }

    /**
     * Replies return with the caller's request code; onWebRequestResponse and onWebRequestError
     * treat code 4 as token registration.
     */
    public void callTokenRegistrationApi(String strUrl, int nRequestCode) {
        WebController controller = new WebController<String>(
                Request.Method.GET, strUrl, this, nRequestCode);
        MainApplication.getRequestQueue(splashView.getAppContext())
                .add(controller);
    }

    /**
     * Sends the version request online without the offline fallback used by getVersionJson; a
     * failure with code 1 still falls back in onWebRequestError.
     */
    @Override
    public void callVersionApi(String strUrl, int requestCode) {
        callVersionJsonApiOnline(strUrl, requestCode);
    }

    /**
     * Entry point of the splash chain. When online it re-registers the token if the last success
     * was more than 24 hours ago, then moves on to quality selection or the version fetch.
     */
    public void checkTokenRegistrationTime() {
        if (baseUtilities.isOnline()) {
            try {
                long tokenRegisTime = basePreferences
                        .getSavedLong("TOKEN_REGISTRATION_TIME");
                // One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
                long constantTime = 1000 * 60 * 60 * 24;
                long currentTime = System.currentTimeMillis();
                // For example, a token saved 90,000,000 ms ago exceeds 86,400,000 and triggers
                // registration, while one saved 80,000,000 ms ago does not.
                long lRemainingTime = currentTime - tokenRegisTime;
                if (lRemainingTime > constantTime) {
                    setAnalyticsData("Token Registration Called after 24 hours");
                    splashView.onRegisterToken();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Check and fetch
        if (baseUtilities.getStreamingQualitySavedIndex() == -1) {
            // An index of -1 means no quality was chosen yet. The dialog's choice arrives in
            // audioQualitySelected, which then fetches the version.
            baseUtilities.showStreamingQualityOptionsDialog();
        } else {
            getVersionJson(1);
        }
    }

    @Override
    public void getContentJsonApiCall(boolean bCallOnline, boolean bFetchNewSongs) {
        try {
            if (bCallOnline) {
                basePreferences.getSavedInteger("VERSION", 1);
            }

            // bCallOnline decides whether content comes from the network or the saved asset, and
            // it is also kept as isFetchNewSongs.
            getContentJson(2, bCallOnline);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkMediaPlayerPlaying() {
        return false;
    }

    /**
     * Sets up the music library classes from the view's context.
     */
    public void initializeClasses() {
        classValuesIds.setMusicLibraryClasses(splashView.getAppContext());
    }

    /**
     * Hides the dialog and saves acceptance so later launches skip it, then continues to the next
     * screen.
     */
    @Override
    public void onAcceptClicked() {
        privacyPolicyDialog.hidePrivacyPolicyDialog();
        basePreferences.saveBoolean("PRIVACY_POLICY", true);
        setAnalyticsData("Privacy Policy Permissions Accepted");
        DecideLaunchScreen();
    }

    //Language
    @Override
    public void onLanguageChanged() {

    }

    /**
     * Repeats the content fetch in the mode recorded by the last getContentJson call, now using
     * the newly chosen language.
     */
    @Override
    public void onLanguageSelected() {
        getContentJson(2, isFetchNewSongs);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(String strResponse) {

    }

    /**
     * A failed version or content request falls back to the saved copy, so the chain continues
     * offline. A failed token registration is only logged.
     */
    @Override
    public void onWebRequestError(String strError, int nRequestCode)
            throws Exception {
        if (nRequestCode == 1) {
            // fall back to the saved data
            callVersionJsonApiOffline(splashView.getVersionApiUrl(), nRequestCode);
        } else if (nRequestCode == 2) {
            // fall back to the saved data
            callContentJsonApiOffline(splashView.getContentApiUrl(), nRequestCode);
        } else if (nRequestCode == 4) {
            setAnalyticsData("Token Registration Failed");
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onWebRequestResponse(String strResponse, int nRequestCode) {
        // Closes the progress shown by getVersionJson for every request code, including the token
        // reply.
        splashView.hideProgress();
        if (nRequestCode == 4) {
            tokenRegistrationResponse(strResponse);
        } else {
            // Version and content replies share the AudioContainer shape and are parsed once here.
            // The raw string is also passed on so the reply can be saved for offline use.
            AudioContainer container = gson.fromJson(strResponse,
                    AudioContainer.class);
            if (nRequestCode == 1) {
                parseVersionData(container, strResponse);
            } else if (nRequestCode == 2) {
                parseContentData(container, strResponse);
            }
        }
    }
}
