/*
 * Robolectric tests that drive SplashActivity through its dialogs against a local HTTP server
 * serving the stubs folder, then check which titles the base screen lists. Helpers wait by polling
 * the main looper, find dialogs by their title, and read titles from a BaseActivity built from the
 * intent the splash started. Analytics events are counted from the lines logged under the
 * AnalyticsHelper tag. DataContainer and the purchase set are static, so tests reset them where
 * that matters.
 */
package com.brabelor.code.activities.splash;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListAdapter;

import com.brabelor.automation.basecontainer.DataContainer;
import com.brabelor.automation.entities.network.HomeItemCls;
import com.brabelor.automation.fragments.pager.fragment.SongListPagerFragment;
import com.brabelor.automation.fragments.singlelist.fragment.FragmentSongsList;
import com.brabelor.automation.fragments.video.fragment.FragmentVideoList;
import com.brabelor.automation.utils.LanguageUtil;
import com.brabelor.code.activities.base.BaseActivity;
import com.brabelor.code.activities.splash.activity.SplashActivity;
import com.brabelor.code.activities.splash.splashpresenter.SplashPresenter;
import com.brabelor.code.mvp.utilities.ParserHelper;
import com.brabelor.iap.constants.IAPDetails;
import com.brabelor.iap.payment.InAppMain;
import com.brabelor.mvp.constants.AppConstants;
import com.brabelor.mvp.utilities.preference.BasePreferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Nine titles come from the server content; the bundled content lacks Videos and Wallpapers
     * and leaves seven.
     */
    private static final List<String> SERVER_MENU = asList("Top 20 Songs", "Videos", "Wallpapers",
            "Favourites", "Downloaded", "Ads Free", "Settings", "Share App", "About Us");
    private static final List<String> BUNDLED_MENU = asList("Top 20 Songs", "Favourites", "Downloaded",
            "Ads Free", "Settings", "Share App", "About Us");

    private Application app;
    private BasePreferences preferences;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        preferences = new BasePreferences(app);
        // Each test gets a new server on the port the app's URLs use, serving files from the stubs
        // folder.
        server = StubServer.start(8765, new File("stubs"));
    }

    @After
    public void tearDown() {
        // Stops the server at once, so the next test can bind the same port.
        server.stop(0);
    }

    // A new user's first start, online
    @Test
    public void firstStartOnlineReachesTheBaseScreen() throws Exception {
        assertEquals(SERVER_MENU, menu(firstStartOnline()));
        // Exactly one success event means registration ran only once.
        waitFor(() -> events("Token Registration Successful") == 1);
        assertTrue(preferences.getSavedLong("TOKEN_REGISTRATION_TIME") > 0);
    }

    // The next start shows no dialog, registers no token and reads the saved copy
    @Test
    public void secondStartReadsTheSavedEncryptedCopy() throws Exception {
        menu(firstStartOnline());
        waitFor(() -> preferences.getSavedLong("TOKEN_REGISTRATION_TIME") > 0);
        // Accepting the policy on the first start set this flag.
        assertTrue(preferences.getSavedBoolean("PRIVACY_POLICY"));
        // The raw file bytes must not contain a field name that the server content holds, so the
        // saved copy is not stored as plain JSON.
        assertFalse(new String(Files.readAllBytes(new File(app.getFilesDir(), "content.json").toPath()))
                .contains("alVideo"));
        // Replacing the saved copy with a single wallpaper entry makes its source visible: the
        // menu below gains Wallpapers but not Videos.
        new ParserHelper(app).encryptAndSaveJSON("content.json", "{\"alWallpaper\": [{}]}");
        int nDialogs = ShadowDialog.getShownDialogs().size();

        SplashActivity activity = start();
        // Index 1 (Medium) was saved by the first start, so the quality dialog is not asked again.
        assertEquals(1, activity.splashPresenter.baseUtilities.getStreamingQualitySavedIndex());
        assertEquals(asList("Top 20 Songs", "Wallpapers", "Favourites", "Downloaded", "Ads Free",
                "Settings", "Share App", "About Us"), menu(activity));
        assertEquals(nDialogs, ShadowDialog.getShownDialogs().size());
        // One call across both starts means the second start registers no token.
        assertEquals(1, events("Token Registration Called"));
    }

    // Offline, the bundled copy is read and the base screen opens after 2 s
    @Test
    public void offlineStartReadsTheBundledCopyAfterTheDelay() throws Exception {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity activity = start();
        shadowOf(dialog("Streaming quality")).clickOnItem(0);
        // 1999 ms is one short of the 2000 ms delay, so nothing has started yet; the next
        // millisecond opens the base screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(BUNDLED_MENU, menu(activity));
        // Only the quality dialog was shown, so offline there is neither a privacy prompt nor a
        // New songs prompt.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Every token event contains "Token", so a count of zero means no registration was
        // attempted.
        assertEquals(0, events("Token"));
    }

    // A failed version, content or token request falls back to the offline copy
    @Test
    public void serverFailureFallsBackToTheOfflineCopy() throws Exception {
        // With the server stopped, every request fails from the first one on.
        server.stop(0);
        SplashActivity activity = start();
        shadowOf(dialog("Streaming quality")).clickOnItem(0);
        dialog("Privacy Policy").getButton(BUTTON_POSITIVE).performClick();
        assertEquals(BUNDLED_MENU, menu(activity));
        // The failed registration leaves the time at its default of 0.
        waitFor(() -> events("Token Registration Failed") == 1);
        assertEquals(0, preferences.getSavedLong("TOKEN_REGISTRATION_TIME"));

        // The new server is stored in the field, so tearDown stops this one.
        server = StubServer.start(8765, new File("stubs"));
        activity = start();
        AlertDialog newSongs = dialog("New songs");
        // Stopping the server after the prompt but before Download makes only the content fetch
        // fail.
        server.stop(0);
        newSongs.getButton(BUTTON_POSITIVE).performClick();
        assertEquals(BUNDLED_MENU, menu(activity));
    }

    // Versions above 17 ask for an update from the store and fetch no content
    @Test
    public void forceUpdateOpensTheStorePage() throws Exception {
        SplashActivity activity = start();
        // Request code 1 marks this as a version reply; iPlay 18 is the value that triggers the
        // update prompt.
        activity.splashPresenter.onWebRequestResponse("{\"androidVersion\": {\"iPlay\": 18,"
                + " \"iCurrent\": 18, \"strPlayName\": \"com.example.next\"}}", 1);
        dialog("Update required").getButton(BUTTON_POSITIVE).performClick();
        // Idling 3 s outlasts the 2 s delay, so any base-screen launch would already be recorded.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.next", intent.getDataString());
        // Nothing started after the store intent, so the base screen never opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Declining new songs reads the bundled copy, not the server
    @Test
    public void decliningNewSongsReadsTheBundledCopy() throws Exception {
        SplashActivity activity = start();
        // Index 2 saves High.
        shadowOf(dialog("Streaming quality")).clickOnItem(2);
        // Later leads to getContentJsonApiCall(false, false), the offline read, which here finds
        // only the bundled asset.
        dialog("New songs").getButton(BUTTON_NEGATIVE).performClick();
        dialog("Privacy Policy").getButton(BUTTON_POSITIVE).performClick();
        assertEquals(BUNDLED_MENU, menu(activity));
    }

    // The home menu follows the app type, and Ads Free goes once the product is bought
    @Test
    public void homeMenuFollowsTheAppTypeAndThePurchase() throws Exception {
        // Offline and with a quality already saved, each start runs straight to the delay without
        // showing a dialog.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        preferences.saveInteger("STREAMING_QUALITY", 0);
        // Saving the server content encrypted makes the offline read return the full menu.
        new ParserHelper(app).encryptAndSaveJSON("content.json",
                new String(Files.readAllBytes(new File("stubs/content.json").toPath())));
        List<String> videoMenu = asList("Top 20 Songs", "Wallpapers", "Downloaded", "Ads Free",
                "Settings", "Share App", "About Us");
        // Each row holds the app type, the expected class of the first item, its callerTune flag
        // and the expected titles. The video type drops Videos and Favourites, and the category
        // types reach a base screen with no items.
        Object[][] cases = {{"APP_SINGLE_LIST", FragmentSongsList.class, false, SERVER_MENU},
                {"APP_PAGER_LIST", SongListPagerFragment.class, false, SERVER_MENU},
                {"APP_PAGER_LIST_CALLERTUNE", SongListPagerFragment.class, true, SERVER_MENU},
                {"APP_SINGLE_LIST_CALLERTUNE", FragmentSongsList.class, true, SERVER_MENU},
                {"APP_VIDEO_LIST", FragmentVideoList.class, false, videoMenu},
                {"APP_OTHER", null, false, SERVER_MENU},
                {"APP_CATEGORY", null, false, asList()}, {"APP_CATEGORY_SEARCH", null, false, asList()}};
        for (Object[] appCase : cases) {
            // DataContainer outlives each start, so its home items are cleared before every case.
            DataContainer.getInstance().setAlHomeItems(new ArrayList<HomeItemCls>());
            List<String> titles = menu(startAs((String) appCase[0]));
            assertEquals(appCase[3], titles);
            if (!titles.isEmpty()) {
                HomeItemCls first = DataContainer.getInstance().getAlHomeItems().get(0);
                assertEquals(appCase[1], first.getItemFragment());
                assertEquals(appCase[2], first.isCallerTune());
                // Only the video-list type hides the player.
                assertEquals(appCase[0].equals("APP_VIDEO_LIST"), first.isHidePlayer());
            }
        }
        // The purchase set is static, so finally clears it even when the assertion fails, leaving
        // other tests unaffected.
        InAppMain.setPurchased(IAPDetails.strProductCode, true);
        try {
            assertFalse(menu(startAs("APP_SINGLE_LIST")).contains("Ads Free"));
        } finally {
            InAppMain.setPurchased(IAPDetails.strProductCode, false);
        }
    }

    // A multi-language app fetches the content of the picked language
    @Test
    public void pickedLanguageChoosesTheContentUrl() throws Exception {
        // Already accepted, so no privacy dialog interrupts this start.
        preferences.saveBoolean("PRIVACY_POLICY", true);
        SplashActivity activity = start();
        SplashPresenter presenter = activity.splashPresenter;
        LanguageUtil languageUtil = LanguageUtil.getInstance();
        assertNull(languageUtil.getLanguageSavedName());
        // A version reply that turns on multi-language mode with two languages, only Hindi having
        // a dataUrl. The multi-language flag alone brings up the New songs prompt.
        presenter.onWebRequestResponse("{\"iVersion\": 1, \"appSetting\": {\"multiLanguageApp\": true},"
                + " \"alLanguages\": [{\"name\": \"English\"}, {\"name\": \"Hindi\","
                + " \"dataUrl\": \"http://localhost:8765/hindi.json\"}]}", 1);
        dialog("New songs").getButton(BUTTON_POSITIVE).performClick();
        assertEquals(SERVER_MENU, menu(activity));

        // The dialog lists languages from DataContainer, so the test copies the presenter's parsed
        // list there.
        DataContainer.getInstance().setAlLanguages(presenter.alAppLanguages);
        // Re-initialised with the activity, which the dialog is then built on.
        languageUtil.initLanguageUtil(activity);
        languageUtil.setOnLanguageSelection(presenter);
        languageUtil.showLanguageSelectionDialog();
        // Index 1 is Hindi; the base screen that follows lists BUNDLED_MENU.
        shadowOf(dialog("Select language")).clickOnItem(1);
        assertEquals("Hindi", languageUtil.getLanguageSavedName());
        assertEquals(BUNDLED_MENU, menu(activity));
    }

    private SplashActivity start() {
        // setup runs the activity through create, start and resume.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Starts offline and sets the app type before the 2 s delay ends */
    private SplashActivity startAs(String strAppType) {
        SplashActivity activity = start();
        preferences.saveString(AppConstants.APP_TYPE, strAppType);
        // Idling 2 s runs the delayed step after the type has been saved.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private SplashActivity firstStartOnline() throws Exception {
        SplashActivity activity = start();
        // Index 1 saves Medium, which a later test reads back.
        shadowOf(dialog("Streaming quality")).clickOnItem(1);
        dialog("New songs").getButton(BUTTON_POSITIVE).performClick();
        AlertDialog privacy = dialog("Privacy Policy");
        privacy.getButton(BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work, so the dismissal has taken effect before the check.
        shadowOf(getMainLooper()).idle();
        assertFalse(privacy.isShowing());
        return activity;
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 s in all. Each round idles the main looper, so
        // replies that Volley posts from its threads get delivered.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private AlertDialog dialog(String strTitle) throws InterruptedException {
        waitFor(() -> {
            // Only the latest dialog counts, so a dialog opened on top hides an earlier one from
            // this wait.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && strTitle.equals(shadowOf(dialog).getTitle());
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits for the base screen and returns the titles that it lists */
    private List<String> menu(SplashActivity activity) throws InterruptedException {
        // peek leaves the intent queued; get then takes it, so the next check starts from the next
        // launch.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
        // Building BaseActivity with the intent runs its onCreate, which fills the adapter from
        // DataContainer.
        ListAdapter adapter = Robolectric.buildActivity(BaseActivity.class, intent).setup().get().getListAdapter();
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add((String) adapter.getItem(i));
        }
        return titles;
    }

    private long events(String strAction) {
        // Matches by substring, so a fragment such as "Token" counts every token event.
        return ShadowLog.getLogsForTag("AnalyticsHelper").stream().filter(log -> log.msg.contains(strAction)).count();
    }
}
