/*
 * Robolectric tests for the app's launch flow and main screens, run against a local JokesServer on
 * port 8089 that lives for the whole class. The splash tests seed the app's preferences file and
 * build the activity. They then check the permission request, the consent layout, the data loaded
 * into AppData and which screen opens next. The main-screen tests check the title, the tabs, the
 * ads and the screen each control opens. AppData's static fields outlive a single test, so they
 * are reset before each one.
 */
package com.app.jokesphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.app.jokesphone.activities.InviteFriendActivity;
import com.app.jokesphone.activities.JokesStoryActivity;
import com.app.jokesphone.activities.LoginPageActivity;
import com.app.jokesphone.activities.MainActivity;
import com.app.jokesphone.activities.PolicyActivity;
import com.app.jokesphone.activities.ProfileActivity;
import com.app.jokesphone.activities.SplashActivity;
import com.app.jokesphone.iap.VipActivity;
import com.app.jokesphone.model.IAPPrank;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.media.AppData;
import server.JokesServer;

/** The launch (splash), the main screen, the policy and invite-friend screens. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndMainTest {
    /**
     * The page that both the splash consent view and the policy screen are expected to load.
     */
    static final String POLICY_URL = "https://policy-host.example/policy_term.html";
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = JokesServer.start(8089);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void reset() {
        AppData.phoneEmail = null;
        AppData.inviteCode = null;
        AppData.firebaseToken = null;
        AppData.limit = 0;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES_JOKES_PHONE", 0);
    }

    /**
     * Returns the class name of the next activity the given one started, or null if none came. It
     * gives the app up to 80 rounds of StartApp.run(50) to start one.
     */
    static String nextStarted(Activity activity) throws InterruptedException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        for (int i = 0; i < 80 && next == null; i++) {
            StartApp.run(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next == null ? null : next.getComponent().getClassName();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void firstLaunchLoadsDataAndTheConsentTapGoesOnToMain() throws Exception {
        // LIMIT_PHONE is seeded so that the limit read into AppData can be checked.
        prefs().edit().putInt("LIMIT_PHONE", 4).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without the call permission granted, the splash asks for it, which shows up as the
        // request-permissions activity.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        assertEquals(POLICY_URL, shadowOf(splash.webView).getLastLoadedUrl());
        // After StartApp.run(2300), a first launch shows the consent layout and opens nothing.
        // Without saved IAP data, AppData holds seven products, from 1_pranks to cloud_savings.
        StartApp.run(2300);
        assertEquals(View.VISIBLE, splash.rootLayout.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(4, AppData.limit);
        assertEquals(7, AppData.iapList.size());
        assertEquals("1_pranks", ((IAPPrank) AppData.iapList.get(0)).getId());
        assertEquals("cloud_savings", ((IAPPrank) AppData.iapList.get(6)).getId());
        assertNotNull(AppData.firebaseToken);

        // Tapping the policy text records the consent under KEY_FIRST_TIME and moves on to the
        // main screen.
        click(splash, R.id.policy_text);
        assertTrue(prefs().getBoolean("KEY_FIRST_TIME", false));
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void laterLaunchOpensMainForAValidSavedAddressElseLogsInFirst() throws Exception {
        // A later launch with consent given, an email address saved and IAP JSON saved goes
        // straight to main. There is no permission request and no dialog, the consent layout stays
        // hidden, and the product list comes from the saved JSON.
        prefs().edit().putBoolean("KEY_FIRST_TIME", true).putString("PHONE_EMAIL", "ann@example.com")
                .putString("IAP", "{\"listIAP\":[{\"id\":\"2_pranks\",\"title\":\"2\",\"des\":\"d\",\"price\":\"5$\"}]}").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertEquals(View.INVISIBLE, splash.rootLayout.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(AppData.inviteCode);
        assertEquals(1, AppData.iapList.size());
        assertEquals("2_pranks", ((IAPPrank) AppData.iapList.get(0)).getId());

        // A saved value that is not an email address logs in first, behind a progress dialog that
        // is closed by the time main opens, and this sets phoneEmail and inviteCode. With no saved
        // IAP data the product list falls back to the seven defaults.
        prefs().edit().putString("PHONE_EMAIL", "+15550100").remove("IAP").commit();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("+15550100", AppData.phoneEmail);
        assertNotNull(AppData.inviteCode);
        assertEquals(7, AppData.iapList.size());
    }

    @Test
    public void mainScreenShowsTitleToolbarAndTabsAndOpensPolicy() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Jokes Phone 1 Free", main.titleView.getText().toString());
        assertTrue(main.findViewById(R.id.btn_stories).isShown());
        assertTrue(main.findViewById(R.id.btn_account).isShown());
        assertEquals(3, main.tabLayout.getTabCount());
        assertEquals("Pranks", main.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Jokes", main.tabLayout.getTabAt(1).getText().toString());
        assertEquals("My Pranks", main.tabLayout.getTabAt(2).getText().toString());

        // Selecting a tab moves the pager to the same page.
        main.tabLayout.getTabAt(1).view.performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        click(main, R.id.btn_policy);
        assertEquals(PolicyActivity.class.getName(), nextStarted(main));
        StartApp.run(500);
    }

    @Test
    public void controlsShowTheLoadedInterstitialOnceThenOpenAtOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each of the three interstitials is loaded once the activity is set up.
        assertNotNull(main.vipAd);
        assertNotNull(main.storyAd);
        assertNotNull(main.accountAd);
        // The first tap on a control shows its loaded ad, clears the field and still opens the
        // target screen. A second tap opens it straight away.
        click(main, R.id.btn_vip);
        assertNull(main.vipAd);
        assertEquals(VipActivity.class.getName(), nextStarted(main));
        click(main, R.id.btn_vip);
        assertEquals(VipActivity.class.getName(), nextStarted(main));

        click(main, R.id.btn_stories);
        assertNull(main.storyAd);
        assertEquals(JokesStoryActivity.class.getName(), nextStarted(main));
        click(main, R.id.btn_stories);
        assertEquals(JokesStoryActivity.class.getName(), nextStarted(main));

        // The account button opens login while AppData.phoneEmail is null, and the profile once it
        // is set.
        click(main, R.id.btn_account);
        assertNull(main.accountAd);
        assertEquals(LoginPageActivity.class.getName(), nextStarted(main));
        AppData.phoneEmail = "ann@example.com";
        click(main, R.id.btn_account);
        assertEquals(ProfileActivity.class.getName(), nextStarted(main));
        StartApp.run(500);
    }

    @Test
    public void pagerAndPrankResumeKeepTheTabsInStep() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Moving the pager selects the matching tab.
        main.viewPager.setCurrentItem(1);
        assertEquals(1, main.tabLayout.getSelectedTabPosition());

        // FLAG_PRANK_RESUME makes the next resume switch both the tabs and the pager to position
        // 2, then clears the flag, so it acts only once.
        prefs().edit().putBoolean("FLAG_PRANK_RESUME", true).commit();
        controller.pause().resume();
        assertEquals(2, main.tabLayout.getSelectedTabPosition());
        assertEquals(2, main.viewPager.getCurrentItem());
        assertFalse(prefs().getBoolean("FLAG_PRANK_RESUME", true));
        StartApp.run(500);
    }

    @Test
    public void policyLoadsThePageAndBackClosesIt() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertEquals(POLICY_URL, shadowOf(policy.webView).getLastLoadedUrl());
        // The back arrow finishes the policy screen.
        click(policy, R.id.iv_back);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void inviteFriendShowsItsLayout() {
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        StringBuilder texts = new StringBuilder();
        // StartApp.collect gathers the texts of the window's view tree into the builder.
        StartApp.collect(invite.getWindow().getDecorView(), texts);
        assertTrue(texts.toString().contains("Invite your friends to Jokes Phone"));
    }
}
