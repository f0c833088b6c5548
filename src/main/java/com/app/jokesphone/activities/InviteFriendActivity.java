/*
 * Shows the invite-friend screen; onCreate only sets the layout and adds no listeners.
 */
package com.app.jokesphone.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class InviteFriendActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558433);

    }
}
