/*
 * Checks the sign-in screens and the profile against the local test server: what each path stores
 * in the static AppData fields and which activity or dialog it opens. AppData is shared static
 * state, so setUp clears the user and location fields before each test. started and toast pump the
 * main looper in 50 ms steps until an activity start or a toast appears, so assertions wait for
 * the app's background work. loginPage drops whatever the page started during setup, so later
 * checks see only the intents a tap causes.
 */
package com.app.jokesphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.app.jokesphone.activities.LoginActivity;
import com.app.jokesphone.activities.LoginPageActivity;
import com.app.jokesphone.activities.MainActivity;
import com.app.jokesphone.activities.PolicyActivity;
import com.app.jokesphone.activities.ProfileActivity;
import com.app.jokesphone.activities.SplashActivity;
import com.app.jokesphone.iap.VipActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.PhoneAuthProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

import app.media.AppData;
import app.phone.LoginTask;
import server.JokesServer;

/** The login page, the phone login, the server login and the profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private HttpServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = JokesServer.start(8089);
        // Nulls every user field, then both coordinates, so no value left by an earlier test can
        // satisfy a later assertion.
        AppData.phoneEmail = AppData.name = AppData.avatar = AppData.inviteCode = null;
        AppData.latitude = AppData.longitude = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static Intent started(Activity activity) throws InterruptedException {
        Intent next = null;
        // Waits at most 100 rounds, about 5 s, and returns null if nothing starts.
        // getNextStartedActivity removes the intent it returns, so each start is seen once.
        for (int i = 0; i < 100 && next == null; i++) {
            StartApp.run(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private static String toast() throws InterruptedException {
        // Waits about 3 s at most for any toast. A null result means none was shown.
        for (int i = 0; i < 60 && ShadowToast.getTextOfLatestToast() == null; i++) {
            StartApp.run(50);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static String component(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private LoginPageActivity loginPage() {
        LoginPageActivity page = Robolectric.buildActivity(LoginPageActivity.class).setup().get();
        // Setup can itself start an activity, such as the location settings when location is off.
        // Clearing these keeps later checks about the tap under test.
        shadowOf(page).clearNextStartedActivities();
        return page;
    }

    @Test
    public void googleSignInFillsTheUserAndOpensTheProfile() throws Exception {
        LoginPageActivity page = loginPage();
        page.findViewById(R.id.btn_google_login).performClick();
        // The sign-in is started for a result with request code 1000. The same intent also sits in
        // the plain started queue, so it is taken from there before the profile start is awaited.
        ShadowActivity.IntentForResult signIn = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1000, signIn.requestCode);
        assertEquals(signIn.intent, shadowOf(page).getNextStartedActivity());
        // The account fills the email and name as given. The avatar keeps only the path of the
        // photo address.
        Intent result = new Intent().putExtra("googleSignInAccount",
                new GoogleSignInAccount("ann@mail.example", "Ann", Uri.parse("https://photos.example/ann.jpg")));
        shadowOf(page).receiveResult(signIn.intent, Activity.RESULT_OK, result);
        assertEquals("ann@mail.example", AppData.phoneEmail);
        assertEquals("Ann", AppData.name);
        assertEquals("/ann.jpg", AppData.avatar);
        assertEquals(ProfileActivity.class.getName(), component(started(page)));
    }

    @Test
    public void phoneLoginSignsInWithTheSentCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The spaces are stripped, giving +15550100 in the verify message. Sending the code locks
        // the phone field and shows the code step.
        login.phoneInput.setText("+1 555 0100");
        login.actionButton.performClick();
        assertEquals(View.VISIBLE, login.otpLayout.getVisibility());
        assertFalse(login.phoneInput.isEnabled());
        assertTrue(login.verifyMessage.getText().toString().contains("+15550100"));
        // One looper pass delivers the code-sent callback before the code is read and typed in.
        StartApp.run(0);
        login.otpInput.setText(PhoneAuthProvider.lastSmsCode("+15550100"));
        login.actionButton.performClick();
        assertEquals(ProfileActivity.class.getName(), component(started(login)));
        assertEquals("+15550100", AppData.phoneEmail);
    }

    @Test
    public void serverLoginCopiesTheUserAndSavesThePhoneEmail() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The server login must trim this value, both in AppData and under PHONE_EMAIL. It also
        // fills a six-character invite code of upper-case letters and the digits 2 to 9.
        AppData.phoneEmail = " eve@mail.example ";
        AppData.name = "Eve";
        new LoginTask(login).execute(new Void[0]);
        assertEquals(ProfileActivity.class.getName(), component(started(login)));
        assertEquals("eve@mail.example", AppData.phoneEmail);
        assertEquals("Eve", AppData.name);
        assertTrue(AppData.inviteCode.matches("[A-Z2-9]{6}"));
        assertEquals("eve@mail.example", app.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).getString("PHONE_EMAIL", null));
    }

    @Test
    public void profileShowsTheUserValuesAndEditsThem() throws Exception {
        // The start fills the server address and the files folder that the profile shows.
        AppData.savePath = AppData.apiUrl = null;
        // The splash run fills savePath and apiUrl. collect appends each shown text on its own
        // indented line, so the count sentence, the files folder and the server address must
        // appear in that order.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ListsTest.until(() -> AppData.savePath != null);
        AppData.limit = 7;
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        StringBuilder texts = new StringBuilder();
        StartApp.collect(profile.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.toString().contains("You can make 7 prank calls in 24 hours\n  "
                + app.getFilesDir().getPath() + "\n  http://127.0.0.1:8089"));

        // Copying puts the server address on the clipboard and shows a toast. Removing empties
        // api_get_out, and tapping packageName takes the path typed into inputField.
        profile.findViewById(R.id.btnCopyUrl).performClick();
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:8089", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(profile.getString(R.string.profile_url_copied), ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.btnRemoveUrl).performClick();
        assertEquals("", ((TextView) profile.findViewById(R.id.api_get_out)).getText().toString());
        profile.inputField.setText("/sdcard/Other");
        profile.findViewById(R.id.packageName).performClick();
        assertEquals("/sdcard/Other", ((TextView) profile.findViewById(R.id.packageName)).getText().toString());
        profile.findViewById(R.id.text_about).performClick();
        assertEquals("Version 1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        profile.findViewById(R.id.btn_permission).performClick();
        assertEquals(7, shadowOf(profile).getLastRequestedPermission().requestCode);
        profile.findViewById(R.id.iv_back).performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void profileControlsOpenTheirScreens() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.btn_policy).performClick();
        assertEquals(PolicyActivity.class.getName(), component(shadowOf(profile).getNextStartedActivity()));
        // Settings opens this app's details page through a package: URI. History opens the main
        // screen and sets FLAG_PRANK_RESUME to true.
        profile.findViewById(R.id.action_setting).performClick();
        Intent settings = shadowOf(profile).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + profile.getPackageName(), settings.getData().toString());
        profile.findViewById(R.id.btnHistory).performClick();
        assertEquals(MainActivity.class.getName(), component(shadowOf(profile).getNextStartedActivity()));
        assertTrue(app.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).getBoolean("FLAG_PRANK_RESUME", false));
        profile.findViewById(R.id.btnYoutube).performClick();
        assertTrue(shadowOf(profile).getNextStartedActivity().getData().getHost().contains("youtube.com"));
        profile.findViewById(R.id.btnFacebook).performClick();
        assertTrue(shadowOf(profile).getNextStartedActivity().getData().getHost().contains("facebook.com"));
    }

    @Test
    public void loginPageControls() throws Exception {
        LoginPageActivity page = loginPage();
        // These are parallel arrays. An intent with a component is matched by class name, and one
        // without by its data string, such as a mailto address or a host.
        int[] ids = {R.id.btn_vip, R.id.btn_policy, R.id.iv_feedback, R.id.iv_twitter, R.id.iv_tiktok, R.id.btn_phone_login, R.id.btn_follow};
        String[] opens = {VipActivity.class.getName(), PolicyActivity.class.getName(), "mailto:", "twitter.com", "tiktok.com",
                LoginActivity.class.getName(), "twitter.com"};
        for (int i = 0; i < ids.length; i++) {
            page.findViewById(ids[i]).performClick();
            Intent intent = shadowOf(page).getNextStartedActivity();
            assertTrue(opens[i], (intent.getComponent() != null ? component(intent) : intent.getDataString()).contains(opens[i]));
        }
        // Both rate controls show the same dialog. Confirming posts the store start, so one looper
        // pass runs before the store address for this package is checked.
        for (int id : new int[]{R.id.iv_rate, R.id.btn_rate}) {
            page.findViewById(id).performClick();
            AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(page.getString(R.string.rate_us), shadowOf(rate).getTitle().toString());
            rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            StartApp.run(0);
            assertEquals("https://play.google.com/store/apps/details?id=" + page.getPackageName(), shadowOf(page).getNextStartedActivity().getDataString());
        }
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedSignInChangesNothing() throws Exception {
        LoginPageActivity page = loginPage();
        page.findViewById(R.id.btn_google_login).performClick();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent());
        // Drops the sign-in intent that startActivityForResult also queued. The final check then
        // sees only starts caused by the cancelled result within the next 300 ms.
        shadowOf(page).getNextStartedActivity();
        StartApp.run(300);
        assertNull(AppData.phoneEmail);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void locationFillsAsksOrOpensSettings() throws Exception {
        // With no location permission granted, the page asks with request code 91 and leaves the
        // coordinates null.
        assertEquals(91, shadowOf(loginPage()).getLastRequestedPermission().requestCode);
        assertNull(AppData.latitude);

        // With both permissions and a last known GPS fix, a new page asks for nothing and stores
        // the coordinates as decimal strings.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.85);
        location.setLongitude(2.35);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        LoginPageActivity page = loginPage();
        StartApp.run(0);
        assertNull(shadowOf(page).getLastRequestedPermission());
        assertEquals("48.85", AppData.latitude);
        assertEquals("2.35", AppData.longitude);

        // Location off brings a toast and the location settings. The page is built without
        // loginPage, so that start is not cleared.
        shadowOf(manager).setLocationEnabled(false);
        page = Robolectric.buildActivity(LoginPageActivity.class).setup().get();
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void phoneLoginRefusesBadInput() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Two digits among spaces are refused: the error shows and the code step stays hidden.
        login.phoneInput.setText(" 1 2 ");
        login.actionButton.performClick();
        assertEquals(View.VISIBLE, login.phoneError.getVisibility());
        assertEquals(View.GONE, login.otpLayout.getVisibility());

        login.phoneInput.setText("5550101");
        login.actionButton.performClick();
        // Back from the code step returns to the phone step instead of finishing the activity. The
        // field is enabled again and the stored number is reset to empty.
        login.findViewById(R.id.login_back).performClick();
        assertEquals(View.GONE, login.otpLayout.getVisibility());
        assertTrue(login.phoneInput.isEnabled());
        assertEquals("", login.phoneNumber);
        assertFalse(login.isFinishing());

        // The tap sends a code to the number still in the field. A three-digit code is refused
        // with code_invalid. A six-digit code chosen to differ from the sent one fails the
        // sign-in, with no user stored and nothing started.
        login.actionButton.performClick();
        StartApp.run(0);
        login.otpInput.setText("123");
        login.actionButton.performClick();
        assertEquals(login.getString(R.string.code_invalid), ShadowToast.getTextOfLatestToast());
        login.otpInput.setText(PhoneAuthProvider.lastSmsCode("5550101").equals("000000") ? "111111" : "000000");
        login.actionButton.performClick();
        StartApp.run(0);
        assertEquals(login.getString(R.string.login_code_failed), ShadowToast.getTextOfLatestToast());
        assertNull(AppData.phoneEmail);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyOrBrokenServerAnswerShowsTheErrorOnceAndSplashStillGoesOn() throws Exception {
        server.stop(0);
        // Replaces the test server with a bare one on the same port. Each request reads body[0],
        // and the one-element array lets the lambda see later changes through an effectively final
        // variable.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        String[] body = {""};
        server.createContext("/", exchange -> {
            // A length of -1 tells HttpExchange that no body follows. Otherwise body[0].length()
            // equals the byte count for these ASCII bodies.
            exchange.sendResponseHeaders(200, body[0].isEmpty() ? -1 : body[0].length());
            exchange.getResponseBody().write(body[0].getBytes());
            exchange.close();
        });
        server.start();
        String error = app.getString(R.string.error_something_wrong);

        AppData.phoneEmail = "zoe@mail.example";
        LoginPageActivity page = loginPage();
        // An empty answer must show the error, start nothing, and still count one toast 300 ms
        // later.
        new LoginTask(page).execute(new Void[0]);
        assertEquals(error, toast());
        assertNull(shadowOf(page).getNextStartedActivity());
        StartApp.run(300);
        assertEquals(1, ShadowToast.shownToastCount());

        ShadowToast.reset();
        // With KEY_FIRST_TIME set, the splash still goes on to the main screen despite the empty
        // answer, again with a single error toast.
        app.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).edit().putBoolean("KEY_FIRST_TIME", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash).clearNextStartedActivities();
        assertEquals(MainActivity.class.getName(), component(started(splash)));
        assertEquals(error, toast());
        StartApp.run(300);
        assertEquals(1, ShadowToast.shownToastCount());

        ShadowToast.reset();
        // A lone opening brace is not valid JSON, so the login again shows the error toast.
        body[0] = "{";
        new LoginTask(loginPage()).execute(new Void[0]);
        assertEquals(error, toast());
    }
}
