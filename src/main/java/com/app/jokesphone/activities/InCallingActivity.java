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
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                String audio = prank.audio + "";
                if (audio.contains("http")) {
                    audioUrl = audio;
                }
                try {
                    mp.setDataSource(audioUrl);
                    mp.prepare();
                    mp.start();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                 new CallTimer(InCallingActivity.this, mp.getDuration() * 1000, mp).start();

                        String phone = prank.phone + "";


                TextView prankUserName = findViewById(2131362415);
                prankUserName.setText(phone);

                ImageView endCallImg = findViewById(2131362021);
                endCallImg.setOnClickListener(new ViewClickListener(this, 6));
    }
}
