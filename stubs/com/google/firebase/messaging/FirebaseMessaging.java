// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: the registration token is made once per install and kept
// in the app's preferences; no message is ever delivered here.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    public final FirebaseApp app;

    FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance());
    }

    public Task<String> getToken() {
        SharedPreferences prefs = app.context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
