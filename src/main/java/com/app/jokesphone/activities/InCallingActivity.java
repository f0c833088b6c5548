/*
 * Plays the prank call audio for a call in progress and shows the caller's number. onCreate takes
 * the current prank, falling back to one whose phone is "Unknown", plays its audio if the value
 * contains "http" and otherwise the default audioUrl, then starts a CallTimer with the player.
 * onDestroy cancels the timer and releases the player.
 */
package com.app.jokesphone.activities;

import app.jokes.util.JokeUtilsKt;

import clicks.ViewClickListener;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.phone.CallTimer;

import com.app.jokesphone.model.MyPrank;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;


public class InCallingActivity extends AppCompatActivity {
    public TextView timerText;
    public String audioUrl = "https://common.prankhost.example/upload/jokes_phone/audio/town-10169.mp3";
    public MyPrank prank;
    public MediaPlayer player;
    public CallTimer timer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558430);

        timerText = findViewById(2131362416);
       prank = JokeUtilsKt.getCallNowPrank(this);
        if (prank == null){
            prank =  new MyPrank();
            prank.phone = "Unknown";
        }
        MediaPlayer mp = new MediaPlayer();
        player = mp;
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Appending "" turns a null audio into the text "null", which has no "http" and
                // keeps the default URL.
                String audio = prank.audio + "";
                if (audio.contains("http")) {
                    audioUrl = audio;
                }
                try {
                    mp.setDataSource(audioUrl);
                    // prepare() blocks on the UI thread until the source is ready; after an
                    // IOException the timer stays null and no audio plays.
                    mp.prepare();
                    mp.start();
                    timer = new CallTimer(InCallingActivity.this, mp.getDuration() * 1000, mp);
                    timer.start();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                        String phone = prank.phone + "";


                TextView callerNumber = findViewById(2131362415);
                callerNumber.setText(phone);

                ImageView endCallImg = findViewById(2131362021);
                endCallImg.setOnClickListener(new ViewClickListener(this, 6));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The call ends with its screen, by end call or by back.
        if (timer != null) {
            timer.cancel();
        }
        // player is assigned before the try block, so it exists to release even when setup failed.
        player.release();
    }
}
