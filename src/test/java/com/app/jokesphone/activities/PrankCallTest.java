/*
 * Covers the prank-call flow: booking a prank in PrankActivity, the HangUpBroadcast that picks the
 * due prank and posts an incoming-call notification, the incoming and in-call screens, the My
 * Pranks list and the input rules. The app and the tests share state through the
 * "PREFERENCES_JOKES_PHONE" preferences (LIMIT_PHONE, CALL_NOW_DATA, the JOKES_BASE_ entries and
 * KEY_NUM_JOKES) and through the static AppData.limit, which reset sets to 3. Helpers open
 * PrankActivity with fixed extras, read TextView text and write a MyPrank as JSON into
 * CALL_NOW_DATA before a call screen opens. Broadcasts, timers and media callbacks run on the main
 * looper, so tests idle or advance it before asserting.
 */
package com.app.jokesphone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.jokesphone.R;
import com.app.jokesphone.iap.VipActivity;
import com.app.jokesphone.model.MyPrank;
import com.app.jokesphone.services.HangUpBroadcast;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.jokes.util.JokeUtilsKt;
import app.media.AppData;

@RunWith(RobolectricTestRunner.class)
public class PrankCallTest {
    Application app;
    /**
     * This is the same preferences file the screens read and write, so tests can seed it and
     * inspect it directly.
     */
    SharedPreferences prefs;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("PREFERENCES_JOKES_PHONE", Context.MODE_PRIVATE);
        // Starting from 3 lets makePrank see "3 prank calls", which drops to 2 after one booking.
        AppData.limit = 3;
    }

    PrankActivity openPrank() {
        // The title, description, cover and audio extras come back unchanged in the saved MyPrank
        // checked in makePrank().
        Intent intent = new Intent(app, PrankActivity.class).putExtra("title", "Pizza").putExtra("des", "A late pizza")
                .putExtra("cover", "http://127.0.0.1:8089/c.png").putExtra("audio", "http://127.0.0.1:8089/pizza.mp3");
        return Robolectric.buildActivity(PrankActivity.class, intent).setup().get();
    }

    String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Fills the phone field and taps btn_contact, which submits the prank. The name field is left
     * as it is.
     */
    void makePrank(PrankActivity a, String phone) {
        ((TextView) a.findViewById(R.id.phone_input)).setText(phone);
        a.findViewById(R.id.btn_contact).performClick();
    }

    @Test
    public void makePrank() {
        PrankActivity a = openPrank();
        assertEquals("(Pizza)", text(a, R.id.tv_title));
        assertEquals("A late pizza", text(a, R.id.tv_des));
        assertEquals("You can make 3 prank calls in 24 hours", text(a, R.id.phone_output));
        assertTrue(prefs.getBoolean("FLAG_PRANK_RESUME", false));

        ((TextView) a.findViewById(R.id.input_name)).setText("Bob");
        // The time is taken before submitting so the scheduled time can be bounded from both
        // sides.
        long before = System.currentTimeMillis();
        makePrank(a, "+1 555 0100");

        MyPrank p = (MyPrank) JokeUtilsKt.getAllJokes(a).get(0);
        assertEquals("+1 555 0100 Bob Pizza http://127.0.0.1:8089/c.png http://127.0.0.1:8089/pizza.mp3",
                p.phone + " " + p.name + " " + p.title + " " + p.cover + " " + p.audio);
        // The stored text time must be the millisecond time_ formatted as "yyyy-MM-dd HH:mm:ss" in
        // the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(p.time_)), p.time);
        // The prank is booked 10 seconds after submission: time_ lies between before + 10000 and
        // now + 10000.
        assertTrue(p.time_ >= before + 10000 && p.time_ <= System.currentTimeMillis() + 10000);
        // The alarm is an RTC_WAKEUP alarm at exactly time_, and its PendingIntent targets
        // HangUpBroadcast. One booking uses one call, shown in the text and saved as 2.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(p.time_, alarm.getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(HangUpBroadcast.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals("You can make 2 prank calls in 24 hours", text(a, R.id.phone_output));
        assertEquals(2, prefs.getInt("LIMIT_PHONE", -1));
    }

    @Test
    public void prankCall() {
        PrankActivity a = openPrank();
        MyPrank due = new MyPrank();
        due.phone = "555 0101";
        // A prank 2 seconds ahead counts as due. In prankCallRules, one 60 seconds ahead is not
        // picked.
        due.time_ = System.currentTimeMillis() + 2000;
        JokeUtilsKt.saveJoke(a, due);
        // The broadcast is delivered on the main looper, so the idle is needed before the
        // receiver's effects can be seen.
        app.sendBroadcast(new Intent(app, HangUpBroadcast.class));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("555 0101", JokeUtilsKt.getCallNowPrank(a).phone);
        // Picking a prank copies it into CALL_NOW_DATA and sets its saved status to 2, which the
        // list later shows as "Done".
        assertEquals(2, ((MyPrank) JokeUtilsKt.getAllJokes(a).get(0)).status);
        // Notification 1024 carries a RemoteViews layout. Applying it inflates real views, so its
        // buttons can be tapped: accept opens InCallingActivity and reject opens
        // IncomingCallActivity.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1024);
        assertEquals("incoming_call_jokesphone", n.getChannelId());
        View call = n.contentView.apply(a, null);
        assertEquals("555 0101", text(call, R.id.caller_number));
        call.findViewById(R.id.btn_accept).performClick();
        assertEquals(InCallingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        call.findViewById(R.id.btn_reject).performClick();
        assertEquals(IncomingCallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * commit() writes synchronously, so the next activity built reads this JSON in onCreate. A
     * null audio leaves the field out of the JSON.
     */
    void callNow(String phone, String audio) {
        MyPrank p = new MyPrank();
        p.phone = phone;
        p.audio = audio;
        prefs.edit().putString("CALL_NOW_DATA", new Gson().toJson(p)).commit();
    }

    @Test
    public void incomingCall() {
        callNow("555 0102", null);
        // With call data present, the number is shown, and accept opens the in-call screen and
        // finishes this one.
        IncomingCallActivity a = Robolectric.buildActivity(IncomingCallActivity.class).setup().get();
        assertEquals("555 0102", text(a, R.id.caller_number));
        a.findViewById(R.id.btn_accept).performClick();
        assertEquals(InCallingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // Without CALL_NOW_DATA the screen falls back to "Unknown". Decline only finishes and
        // starts nothing.
        prefs.edit().remove("CALL_NOW_DATA").commit();
        a = Robolectric.buildActivity(IncomingCallActivity.class).setup().get();
        assertEquals("Unknown", text(a, R.id.caller_number));
        a.findViewById(R.id.btn_decline).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    /**
     * player is captured from the create listener, because the activity builds its own
     * MediaPlayer. call is kept so defaultAudio can drive the activity through pause, stop and
     * destroy.
     */
    ShadowMediaPlayer player;
    ActivityController<InCallingActivity> call;

    InCallingActivity inCall(String url) {
        // ShadowMediaPlayer needs info registered for a data source before it is used. A duration
        // of 65400 ms with no preparation delay outlasts the 65 seconds the timer is advanced by.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(65400, 0));
        ShadowMediaPlayer.setCreateListener((MediaPlayer mp, ShadowMediaPlayer shadow) -> player = shadow);
        call = Robolectric.buildActivity(InCallingActivity.class).setup();
        return call.get();
    }

    @Test
    public void inCall() {
        callNow("555 0103", "http://127.0.0.1:8089/pizza.mp3");
        InCallingActivity a = inCall("http://127.0.0.1:8089/pizza.mp3");
        assertEquals("555 0103", text(a, R.id.caller_number));
        assertEquals(DataSource.toDataSource("http://127.0.0.1:8089/pizza.mp3"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // The timer text is "minutes : seconds": after 5 s it reads "0 : 5", and after 5 + 60 = 65
        // s it reads "1 : 5".
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals("0 : 5", text(a, R.id.tv_timer));
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals("1 : 5", text(a, R.id.tv_timer));
        a.findViewById(R.id.btn_end_call).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void defaultAudio() {
        // A plain instance is built only to read the default audioUrl from the field's
        // initializer. With no CALL_NOW_DATA the screen plays that URL and shows "Unknown".
        String url = new InCallingActivity().audioUrl;
        InCallingActivity a = inCall(url);
        assertEquals("Unknown", text(a, R.id.caller_number));
        assertEquals(DataSource.toDataSource(url), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Under ASSERT, any player call made in a state that does not allow it fails the test.
        // After destroy the player must be in END, and the final 5-second idle fails if a timer
        // still posted touches the released player.
        player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        a.onBackPressed();
        call.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
    }

    /**
     * Saves a prank with the given status at now + inMs, formatting time the same way the app
     * does.
     */
    MyPrank saved(android.app.Activity a, String title, int status, long inMs) {
        MyPrank p = new MyPrank();
        p.title = title;
        p.status = status;
        p.time_ = System.currentTimeMillis() + inMs;
        p.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(p.time_));
        JokeUtilsKt.saveJoke(a, p);
        return p;
    }

    @Test
    public void myPranks() {
        PrankActivity a = openPrank();
        saved(a, "Two", 2, -60000);
        saved(a, "One", 1, -60000);
        saved(a, "Past", 0, -60000);
        saved(a, "Soon", 0, 60000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's fragment adapter tags each fragment "f" plus its item id, so "f2" is the
        // page with id 2. Rows are created and bound through the adapter directly rather than by
        // laying out the list.
        RecyclerView list = ((pager.MyPranksFragment) main.getSupportFragmentManager().findFragmentByTag("f2")).recyclerView;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            TextView status = row.itemView.findViewById(R.id.tv_status);
            rows.add(text(row.itemView, R.id.tv_title) + " " + status.getText() + " " + Integer.toHexString(status.getCurrentTextColor()));
        }
        // Order is Soon, Past, One, Two. Status 0 reads "Scheduled" when the time is ahead and
        // "Called" when it has passed, status 1 reads "Called" and status 2 reads "Done". Colors
        // are compared as hex ARGB values.
        assertEquals("[Soon Scheduled ff055595, Past Called fff11606, One Called fff11606, Two Done ff0e6512]", rows.toString());
    }

    /**
     * Answers contact queries with fixed rows: any non-phone URI gets a single contact with _ID 7,
     * name "Ann" and a phone flag of 1. The insert, update, delete and type methods do nothing.
     */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A phone row is returned only when the selection is exactly "contact_id = 7", the
            // form the contact picker lookup is expected to send. Any other selection yields an
            // empty cursor.
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                MatrixCursor numbers = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
                if ((ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = 7").equals(selection)) {
                    numbers.addRow(new Object[] {"555 0199"});
                }
                return numbers;
            }
            MatrixCursor contact = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.PHOTO_THUMBNAIL_URI, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            contact.addRow(new Object[] {7, "Ann", null, 1});
            return contact;
        }
    }

    @Test
    public void prankRules() {
        PrankActivity a = openPrank();
        // A phone of a single space counts as empty and produces the toast.
        makePrank(a, " ");
        assertEquals("Please enter a phone number", ShadowToast.getTextOfLatestToast());
        // With no calls left, submitting opens VipActivity instead, and no prank or alarm is
        // created.
        AppData.limit = 0;
        makePrank(a, "555 0104");
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(JokeUtilsKt.getAllJokes(a).isEmpty());
        assertNull(shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());

        a.findViewById(R.id.btn_screen).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.btn_policy).performClick();
        assertEquals(PolicyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The provider is registered under the contacts authority so resolver queries made by the
        // activity reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        a.findViewById(R.id.iv_settings).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK + " " + ContactsContract.Contacts.CONTENT_URI, pick.getAction() + " " + pick.getData());
        // Returning contact URI .../7 leads the activity to look up that contact's phone rows and
        // put 555 0199 into the phone field.
        shadowOf(a).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("555 0199", text(a, R.id.phone_input));
    }

    @Test
    public void prankCallRules() {
        PrankActivity a = openPrank();
        // Seeds a default MyPrank plus slot JOKES_BASE_3 holding truncated JSON, with
        // KEY_NUM_JOKES raised to 4. Together with a prank a minute ahead, the broadcast must post
        // no notification and leave CALL_NOW_DATA unset.
        JokeUtilsKt.saveJoke(a, new MyPrank());
        prefs.edit().putString("JOKES_BASE_3", "{\"time_\":").putInt("KEY_NUM_JOKES", 4).commit();
        saved(a, "Later", 0, 60000);
        app.sendBroadcast(new Intent(app, HangUpBroadcast.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        assertNull(prefs.getString("CALL_NOW_DATA", null));

        // Pranks due in 1 s and 2 s are picked one per broadcast, earliest first. After a prank is
        // picked it is not picked again, so the second broadcast takes "Second".
        saved(a, "First", 0, 1000);
        saved(a, "Second", 0, 2000);
        app.sendBroadcast(new Intent(app, HangUpBroadcast.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("First", JokeUtilsKt.getCallNowPrank(a).title);
        app.sendBroadcast(new Intent(app, HangUpBroadcast.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Second", JokeUtilsKt.getCallNowPrank(a).title);
    }
}
