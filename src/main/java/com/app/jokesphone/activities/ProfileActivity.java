/*
 * Builds a profile screen that shows shared AppData values, namely the calling line around
 * AppData.limit, AppData.savePath and AppData.apiUrl, and hands every tap to a
 * ProfileClickListener created with this activity. Eleven listeners are attached, numbered 0 to 10
 * with each number used once, so each tappable view maps to exactly one number.
 */
package com.app.jokesphone.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.jokesphone.R;

import app.phone.StatusBarActivity;
import phone.ProfileClickListener;

import app.media.AppData;

public class ProfileActivity extends StatusBarActivity
{
    /**
     * Kept as a public field rather than a local, so the input stays reachable from outside
     * onCreate once the layout is set.
     */
    public EditText inputField;

    @Override
    public final void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);

        setContentView (R.layout.activity_profile);

        final TextView tvNumber = findViewById (R.id.phone_output);
        // Same text as PrankActivity builds: calling_to, then AppData.limit, then call_title_24,
        // joined by single spaces.
        final String textOutput = getString (R.string.calling_to) +
                " " + AppData.limit +
                " " + getString (R.string.call_title_24);

        tvNumber.setText (textOutput);

        final ImageView backBtn = findViewById (R.id.iv_back);

        backBtn.setOnClickListener (new ProfileClickListener (this, 2));

        inputField = findViewById (R.id.et_input);

        final TextView tvSavePath = findViewById (R.id.packageName);

        tvSavePath.setText (AppData.savePath);

        final TextView tvUrl = findViewById (R.id.api_get_out);

        tvUrl.setText (AppData.apiUrl);

        final ImageView btnRemoveUrl = findViewById (R.id.btnRemoveUrl);

        btnRemoveUrl.setOnClickListener (new ProfileClickListener
                (this, 3));

        final ImageView btnCopyUrl = findViewById (R.id.btnCopyUrl);

        btnCopyUrl.setOnClickListener (new ProfileClickListener
                (this, 4));


        // The save path text itself is tappable too, with its own number 5 next to the buttons.
        tvSavePath.setOnClickListener (new ProfileClickListener
                (this, 5));

        findViewById (R.id.action_setting).setOnClickListener (new ProfileClickListener
                (this, 6));

        final ImageView btnPermission = findViewById (R.id.btn_permission);

        btnPermission.setOnClickListener (new ProfileClickListener
                (this, 7));

        final ImageView btnHistory = findViewById (R.id.btnHistory);

        btnHistory.setOnClickListener (new ProfileClickListener
                (this, 8));

        final ImageView btnYoutube = findViewById (R.id.btnYoutube);

        btnYoutube.setOnClickListener (new ProfileClickListener
                (this, 9));

        final ImageView btnFacebook = findViewById (R.id.btnFacebook);

        btnFacebook.setOnClickListener (new ProfileClickListener
                (this, 10));

        // The about text and the policy button take the two lowest numbers, 0 and 1.
        findViewById (R.id.text_about).setOnClickListener (new ProfileClickListener
                (this, 0));

        findViewById (R.id.btn_policy).setOnClickListener (new ProfileClickListener
                (this, 1));
    }

}
