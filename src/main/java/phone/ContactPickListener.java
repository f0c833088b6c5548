/*
 * Schedules a prank call for the number typed in PrankActivity. It checks the input and the calls
 * left, then saves a MyPrank and sets an exact alarm for its ring time. Finally it takes one call
 * off the count and shows what is left.
 */
package phone;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.jokes.util.JokeUtilsKt;
import app.media.AppData;

import com.app.jokesphone.R;
import com.app.jokesphone.activities.PrankActivity;
import com.app.jokesphone.iap.VipActivity;
import com.app.jokesphone.model.MyPrank;
import com.app.jokesphone.services.HangUpBroadcast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Kind 0 is PrankActivity's btn_contact: it makes the prank for the number entered. The call rings
 * 10 s later through HangUpBroadcast and uses up one of the calls left.
 */
public final class ContactPickListener implements View.OnClickListener {
    public final int kind;
    public final PrankActivity activity;
    public final TextView phoneOutput;

    public ContactPickListener(int kind, PrankActivity prankActivity, TextView textView) {
        this.kind = kind;
        this.activity = prankActivity;
        this.phoneOutput = textView;
    }

    @Override
    public final void onClick(View view) {
        PrankActivity activity = this.activity;
        String phone = String.valueOf(activity.phoneInput.getText()).trim();
        // An empty or all-blank number stops here, before any call is used.
        if (phone.isEmpty()) {
            Toast.makeText(activity, "Please enter a phone number", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no calls left, the user is sent to buy more, and nothing is saved or scheduled.
        if (AppData.limit <= 0) {
            activity.startActivity(new Intent(activity, VipActivity.class));
            return;
        }
        MyPrank prank = new MyPrank();
        prank.phone = phone;
        prank.name = String.valueOf(activity.nameInput.getText());
        prank.title = activity.title;
        prank.cover = activity.coverUrl;
        prank.audio = activity.audio;
        // For example, a tap at 1,000,000 ms gives a ring time of 1,010,000 ms, and time holds the
        // same instant as local wall-clock text.
        prank.time_ = System.currentTimeMillis() + 10000L;
        prank.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(prank.time_));
        JokeUtilsKt.saveJoke(activity, prank);
        // One alarm per prank: the request code keeps each PendingIntent apart.
        PendingIntent ring = PendingIntent.getBroadcast(activity, (int) prank.time_, new Intent(activity, HangUpBroadcast.class), PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, prank.time_, ring);
        // The count drops only after the prank is saved and the alarm set. With 3 calls left, the
        // label then shows 2, and saveLimit keeps the new value across restarts.
        AppData.limit--;
        JokeUtilsKt.saveLimit(activity, AppData.limit);
        this.phoneOutput.setText(activity.getString(R.string.calling_to) + " " + AppData.limit + " " + activity.getString(R.string.call_title_24));
    }
}
