/*
 * Answers the incoming call on a tap: it starts the in-call screen, then finishes the incoming
 * screen so that going back does not return to it.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.app.jokesphone.activities.InCallingActivity;
import com.app.jokesphone.activities.IncomingCallActivity;

import holders.PrankHolder;

/**
 * Answers the incoming call: the in-call screen takes over from this one.
 */
public final class AnswerClickListener implements View.OnClickListener {
    public final IncomingCallActivity activity;

    public AnswerClickListener(IncomingCallActivity incomingCallActivity, PrankHolder prankHolder) {
        this.activity = incomingCallActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, InCallingActivity.class));
        this.activity.finish();
    }
}
