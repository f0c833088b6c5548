/*
 * Updates an in-call screen's timer label once a second with how far a MediaPlayer has played, for
 * as long as the countdown runs.
 */
package app.phone;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.app.jokesphone.activities.InCallingActivity;

public final class CallTimer extends CountDownTimer {

    public final InCallingActivity activity;
    public final MediaPlayer player;

    public CallTimer(InCallingActivity inCallingActivity, long millisInFuture, MediaPlayer mediaPlayer) {
        super(millisInFuture, 1000);
        activity = inCallingActivity;
        player = mediaPlayer;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The remaining countdown time is ignored; 125000 ms of playback shows as "2 : 5", with
        // seconds not zero-padded.
        long seconds = player.getCurrentPosition() / 1000;
        activity.timerText.setText(((int) (seconds / 60)) + " : " + ((int) (seconds % 60)));
    }

    @Override
    public final void onFinish() {
    }
}
