/*
 * Runs the login screen: Google sign-in, device id capture and an optional location lookup.
 * onCreate builds a Google sign-in client that requests the email, binds each button to an
 * ActionClickListener with its own code, stores ANDROID_ID in AppData.deviceId, and asks for both
 * location permissions when either is missing. If no complete login is saved and permission is
 * held, it reads the last known location, or opens the location settings when the GPS and network
 * providers are both off. onActivityResult takes the sign-in result for request 1000, copies the
 * account into AppData and starts LoginTask.
 */
package com.app.jokesphone.activities;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;


import util.AppUtils;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import results.AdRequestConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.phone.ActionClickListener;
import app.phone.LocationUpdateListener;
import app.phone.LoginTask;
import app.phone.StatusBarActivity;

import app.media.AppData;

import com.app.jokesphone.R;




import app.auth.AuthSignInApi;


public class LoginPageActivity extends StatusBarActivity {
    public static final int DEFAULT_VALUE;

    public GoogleSignInClient googleSignInClient;

    public FusedLocationProviderClient locationClient;
    public final LocationUpdateListener locationUpdateListener = new LocationUpdateListener();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558436);

        // Copies the default sign-in options and adds the extra scopes
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);

        TextView titleView = findViewById(2131362200);
        titleView.setText(getString(2131886451) + " " + AppData.appCode + " " + getString(2131886247));


        ImageView backImg = findViewById(2131361890);
        backImg.setOnClickListener(new ActionClickListener(this, 2));

        ImageView feedbackImg = findViewById(2131362055);
        feedbackImg.setOnClickListener(new ActionClickListener(this, 3));

        ImageView rateImg = findViewById(2131362031);
        rateImg.setOnClickListener(new ActionClickListener(this, 4));

        ImageView twitterImg = findViewById(2131362417);
        twitterImg.setOnClickListener(new ActionClickListener(this, 5));

        ImageView tiktokImg = findViewById(2131362384);
        tiktokImg.setOnClickListener(new ActionClickListener(this, 6));

        View phoneLoginLay = findViewById(2131362241);
        phoneLoginLay.setOnClickListener(new ActionClickListener(this, 7));

        View googleLoginLay = findViewById(2131362057);
        googleLoginLay.setOnClickListener(new ActionClickListener(this, 8));

        View rateLay = findViewById(2131362032);
        rateLay.setOnClickListener(new ActionClickListener(this, 9));

        View followLay = findViewById(2131362418);
        followLay.setOnClickListener(new ActionClickListener(this, 10));

        View vipLay = findViewById(2131361915);
        vipLay.setOnClickListener(new ActionClickListener(this, 0));

        View policyLay = findViewById(2131362246);
        policyLay.setOnClickListener(new ActionClickListener(this, 1));

        // ANDROID_ID is read on every create and overwrites AppData.deviceId before any login
        // step.
        AppData.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        hasLocationPermission();

        // Asks for coarse and fine location together when either is missing; the answer comes back
        // to onRequestPermissionsResult under request code 91.
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
                    91);
        }


        // Runs when the saved email or account id is null or empty; an email saved without an
        // account id still takes this path.
        if (AppUtils.isNullOrEmpty(AppData.savedEmail) || AppUtils.isNullOrEmpty(AppData.savedAccountId)) {
            this.locationClient = LocationServices.getFusedLocationProviderClient(this);
            // Checked again because the request above is answered later: on a first launch the
            // dialog is still open at this point, so no location is read on that pass.
            if (hasLocationPermission()) {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                // With both providers off, no lookup is made; a toast shows and the system
                // location settings open.
                if (!gps_enabled && !network_enabled) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    Intent it = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(it);
                } else {
                    // The last known location can be absent; the completed task goes to the
                    // AdRequestConfig listener created with code 28.
                    this.locationClient.getLastLocation().addOnCompleteListener(new AdRequestConfig(this, 28));
                }
            }
        }

    }

    /**
     * Both permissions must be granted, so coarse alone returns false and onCreate asks again.
     */
    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code only reach the superclass.
        if (requestCode == 1000) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, which skips
                // the AppData updates and LoginTask and shows an error toast.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                int appCode = AppData.appCode;
                AppData.phoneEmail = account.getEmail();
                AppData.name = account.getDisplayName();
                Uri photoUrl = account.getPhotoUrl();
                if (photoUrl != null) {
                    // Only the path part of the URI is stored, without scheme or host; when there
                    // is no photo, the earlier avatar value stays.
                    AppData.avatar = photoUrl.getPath();
                }
                // Starts only after email, name and avatar are in AppData.
                new LoginTask(this).execute(new Void[0]);
            } catch (ApiException e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_something_wrong), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
