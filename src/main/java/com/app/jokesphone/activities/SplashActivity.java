package com.app.jokesphone.activities;

import action.OnClickActionListener;

import app.async.AppAsyncTask;

import callbacks.LaunchCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import startup.StartupConfig;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.jokesphone.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import app.phone.StatusBarActivity;

/** Creating a class SplashActivity that extends the StatusBarActivity. */
public class SplashActivity extends StatusBarActivity
{
    public RelativeLayout rootLayout;
    public WebView webView;
    public static final int NO_RESULT = 0;
    public final int requestCode = 1300;

    public SplashActivity ()
    {
        registerForActivityResult (new ActivityResultContracts.RequestPermission (), new LaunchCallback (25));
    }

    /**
     * This method is called at the starting moment of creation of the activity.
     * @param savedInstanceState The instance of the saved state of the activity.
     */
    @Override
    public final void onCreate (Bundle savedInstanceState)
    {
        /** Calling a super class. */
        super.onCreate (savedInstanceState);

        /** Applying the startup configuration. */
        StartupConfig.apply ();

        /** Setting activity screen with the layout. */
        setContentView (R.layout.activity_splash);

        /** Creating a string array. */
        String[] permissions = {
                Manifest.permission.CALL_PHONE
        };
        /** Checking if the user has granted permission to place phone calls. */
        if (ContextCompat.checkSelfPermission (this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions (this,
                    permissions, requestCode);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder (this);
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate (R.layout.dialog_progress, null);
        view.setBackgroundColor (Color.TRANSPARENT);
        builder.setView (view);
        AlertDialog dialog = builder.create ();

        AppAsyncTask asyncTask = new AppAsyncTask (this, 2);

        asyncTask.execute ();

        RelativeLayout adsLayout = findViewById (R.id.layout_ads);

        rootLayout = findViewById (R.id.splash_layout);
        webView = findViewById (R.id.webView);
        webView.getSettings ().setJavaScriptEnabled (true);
        webView.loadUrl ("https://policy-host.example/policy_term.html");

        findViewById (R.id.policy_text).setOnClickListener (new OnClickActionListener
                (this, 8));

        FirebaseApp.initializeApp (this);
        FirebaseMessaging.getInstance ()
                .getToken ()
                .addOnCompleteListener (new LaunchCallback (15));
    }

}
