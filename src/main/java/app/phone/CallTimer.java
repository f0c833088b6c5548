package app.phone;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.app.jokesphone.activities.InCallingActivity;

public final class CallTimer extends CountDownTimer {

    public final InCallingActivity activity;
    public final MediaPlayer player;

    public CallTimer(InCallingActivity inCallingActivity, long millisInFuture, MediaPlayer mMediaPlayer) {
        super(millisInFuture, 1000);
        activity = inCallingActivity;
        player = mMediaPlayer;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Shows the player's position, not millisUntilFinished; 65400 ms becomes "1 : 5",
        // unpadded.
        long currentPosition = player.getCurrentPosition() / 1000;
        activity.timerText.setText(((int) (currentPosition / 60)) + " : " + ((int) (currentPosition % 60)));
    }

    @Override
    public final void onFinish() {
    }
}
