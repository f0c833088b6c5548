/*
 * Sets up the screen where a prank call is prepared: it fills the cover image, title and
 * description from the launching intent's extras, wires the buttons to PrankClickListener
 * instances and a ContactPickListener, asks for contact permission, loads a banner ad and stores a
 * flag in shared preferences. When a result with request code 1 arrives, onActivityResult looks
 * the contact up through the contacts provider and writes its number into phoneInput, which is a
 * field so it can be reached after onCreate returns.
 */
package com.app.jokesphone.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.jokesphone.R;
import com.bumptech.glide.Glide;
import com.fredporciuncula.phonemoji.PhonemojiTextInputEditText;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.textfield.TextInputEditText;

import app.media.AppData;

import phone.ContactPickListener;
import phone.MobileAdsInitListener;
import app.phone.PrankClickListener;
import app.phone.StatusBarActivity;

import util.AppUtils;

public class PrankActivity extends StatusBarActivity
{
    public PhonemojiTextInputEditText phoneInput;
    public TextInputEditText nameInput;
    public AdView adView;
    /**
     * Defaults used when the activity starts without extras; with extras, each is overwritten from
     * its key, and Bundle.getString gives null for a key that is absent.
     */
    public String audio = "audio";
    public String coverUrl = "";
    public String title = "";
    public String description = "";

    @Override
    public final void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);

        setContentView (R.layout.activity_prank);

        // Ads are initialized here, before the banner request further down is loaded.
        MobileAds.initialize (PrankActivity.this, new MobileAdsInitListener ());

        final Bundle bundle = getIntent ().getExtras ();

        if (bundle != null)
        {
            audio = bundle.getString ("audio");
            coverUrl = bundle.getString ("cover");
            title = bundle.getString ("title");
            description = bundle.getString ("des");

            // Each view is filled only when its value is not empty, so a missing extra leaves what
            // the layout already shows.
            if (!AppUtils.isEmpty (coverUrl))
            {
                final ImageView thumb = findViewById (R.id.thumb);

                Glide.with (thumb)
                        .load (coverUrl)
                        .into (thumb);
            }

            if (!AppUtils.isEmpty (description))
            {
                final TextView tvDescription = findViewById (R.id.tv_des);

                tvDescription.setText (description);
            }

            if (!AppUtils.isEmpty (title))
            {
                // Wraps the title in parentheses, so a title of Joke is shown as (Joke).
                final String newTitle = String.format ("(%s)", title);
                final TextView tvTitle = findViewById (R.id.tv_title);

                tvTitle.setText (newTitle);
            }
        }

        final ImageView back = findViewById (R.id.iv_back);

        // Each button gets its own PrankClickListener on this activity with a distinct number, 0
        // to 3 across this method.
        back.setOnClickListener (new PrankClickListener (this, 0));

        final ImageView settingsBtn = findViewById (R.id.iv_settings);

        settingsBtn.setOnClickListener (new PrankClickListener (this, 1));

        phoneInput = findViewById (R.id.phone_input);
        nameInput = findViewById (R.id.input_name);

        // READ_CONTACTS is requested only when not yet granted; request code 0 is the one
        // onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission (this,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions (this,
                    new String [] {
                            Manifest.permission.READ_CONTACTS
                    }, 0);
        }

        final TextView phoneOutput = findViewById (R.id.phone_output);

        // Joins the calling_to string, the shared AppData.limit and the call_title_24 string with
        // single spaces; ProfileActivity builds the same text.
        final String textOutput = getString (R.string.calling_to) + " " +
                AppData.limit + " " + getString (R.string.call_title_24);

        phoneOutput.setText (textOutput);

        final View btnContact = findViewById (R.id.btn_contact);

        btnContact.setOnClickListener (new ContactPickListener
                (0, PrankActivity.this, phoneOutput));

        final View btnScreen = findViewById (R.id.btn_screen);

        btnScreen.setOnClickListener (new PrankClickListener (this, 2));

        final View btnPolicy = findViewById (R.id.btn_policy);

        btnPolicy.setOnClickListener (new PrankClickListener (this, 3));

        adView = findViewById (R.id.banner_view);

        final AdRequest adRequest = new AdRequest.Builder ().build ();

        adView.loadAd (adRequest);

        // The flag goes to the private PREFERENCES_JOKES_PHONE store with commit, which writes
        // synchronously on this thread, so it is stored before onCreate returns.
        final SharedPreferences preferences = getSharedPreferences
                ("PREFERENCES_JOKES_PHONE", Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = preferences.edit ();

        editor.putBoolean ("FLAG_PRANK_RESUME", true);
        editor.commit ();
    }

    @Override
    public final void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult (requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled pick, is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Only request code 1 with non-null data is handled; its data URI is queried as a contact
        // row.
        if (requestCode == 1 && data != null)
        {
            Uri uri = data.getData ();
            Cursor cursor = getContentResolver ().query
                    (uri, null, null, null, null);

            // The break at the end means the body runs at most once: it reads the first row if
            // there is one, and otherwise nothing happens.
            while (cursor.moveToFirst ())
            {
                String contactId = cursor.getString (cursor.getColumnIndex (ContactsContract.Contacts._ID));
                String contactName = cursor.getString (cursor.getColumnIndex
                        (ContactsContract.Contacts.DISPLAY_NAME));
                String photoUri = cursor.getString (cursor.getColumnIndex
                        (ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
                String hasPhone = cursor.getString (cursor.getColumnIndex
                        (ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // HAS_PHONE_NUMBER comes back as text, so it is parsed; only a value of 1 leads to
                // the phone lookup.
                int hasPhoneNumber = Integer.parseInt (hasPhone);

                if (hasPhoneNumber == 1) {
                    // Phone rows are selected by matching CONTACT_ID to the id read from the
                    // contact row.
                    Cursor numberCursor = getContentResolver ().query (
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " +
                                    contactId, null, null);

                    // Each number found replaces the text set by the one before, so a contact with
                    // two numbers ends with the last row read in phoneInput.
                    while (numberCursor.moveToNext ())
                    {
                        String number = numberCursor.getString (numberCursor.getColumnIndex
                                (ContactsContract.CommonDataKinds.Phone.NUMBER));
                        phoneInput.setText (number);
                    }

                    // The inner cursor is closed before the outer loop breaks, and the outer one
                    // right after.
                    numberCursor.close ();
                }

                break;
            }
            cursor.close ();
        }
    }

    @Override
    public final void onRequestPermissionsResult (int requestCode,
                                                  @NonNull String permissions[],
                                                  @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case 0:
            {
                if (grantResults.length > 0)
                {

                }
            }
        }
    }

}
