package com.app.jokesphone.activities;

import android.os.Bundle;

import compat.CompatActivity;

public class InviteFriendActivity extends CompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558433);

    }
}
