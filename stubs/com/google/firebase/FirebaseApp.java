// Stand-in for Firebase's FirebaseApp: keeps the app context that the other Firebase stand-ins store in.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    static FirebaseApp instance;

    public final Context context;

    FirebaseApp(Context context) {
        this.context = context;
    }

    // Each call keeps the latest application (Robolectric makes a new one per test).
    public static void initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
    }

    public static FirebaseApp getInstance() {
        return instance;
    }
}
