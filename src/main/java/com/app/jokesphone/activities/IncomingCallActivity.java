/*
 * Shows the incoming-call screen for the current prank, with its number and answer and decline
 * buttons. The prank sits in a PrankHolder shared with the AnswerClickListener; a new prank whose
 * phone is "Unknown" stands in when none is stored.
 */
package com.app.jokesphone.activities;

import app.jokes.util.JokeUtilsKt;

import holders.PrankHolder;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.jokesphone.model.MyPrank;
import clicks.ViewClickListener;

import androidx.appcompat.app.AppCompatActivity;

import ui.AnswerClickListener;

public final class IncomingCallActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558431);

        PrankHolder holder = new PrankHolder();
        holder.prank = JokeUtilsKt.getCallNowPrank(this);
        if (holder.prank == null){
            MyPrank prank = new MyPrank();
            holder.prank = prank;
            prank.phone = "Unknown";
        }

        // A null phone is shown as the text "null" because of the concatenation.
        String phone = "" + ((MyPrank) holder.prank).phone;

        TextView callerNumber = findViewById(2131362415);
        callerNumber.setText(phone);

        LinearLayout acceptCall = findViewById(2131361911);
        acceptCall.setOnClickListener(new AnswerClickListener(this, holder));

        LinearLayout declineCall = findViewById(2131361910);
        declineCall.setOnClickListener(new ViewClickListener(this, 1));

    }
}
