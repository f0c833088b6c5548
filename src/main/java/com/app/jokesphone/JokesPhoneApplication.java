package com.app.jokesphone;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

/** Runs its lifecycle adapter on the process lifecycle, so onMoveToForeground runs on ON_START. */
public class JokesPhoneApplication extends Application implements LifecycleEventObserver {
    public JokesPhoneApplication_LifecycleAdapter lifecycleAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        // On a phone the library's start-up provider has set up the process owner by now. Where
        // the manifest's providers are not run (Robolectric), the same provider is run here.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED) {
            new ProcessLifecycleOwnerInitializer().attachInfo(this, null);
        }
        lifecycleAdapter = new JokesPhoneApplication_LifecycleAdapter(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        lifecycleAdapter.callMethods(event, false, null);
    }

    public void onMoveToForeground() {
        Log.d("JokesPhoneApplication", "App moved to foreground");
    }
}
