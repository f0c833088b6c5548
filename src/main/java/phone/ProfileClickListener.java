/*
 * Handles every ProfileActivity control with one class and chooses the action by kind in a switch.
 * Some actions open screens or outside pages. Others change shared values in AppData that
 * ProfileActivity also shows. One leaves a preference flag for MainActivity before starting it.
 */
package phone;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.app.jokesphone.R;
import com.app.jokesphone.activities.MainActivity;
import com.app.jokesphone.activities.PolicyActivity;
import com.app.jokesphone.activities.ProfileActivity;

import app.media.AppData;

/**
 * One listener class serves the ProfileActivity controls, and kind picks the action: 0 about,
 * 1 policy, 2 back, 3 remove url, 4 copy url, 5 save path, 6 settings, 7 permission, 8 history,
 * 9 YouTube, 10 Facebook.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity profileActivity, int kind) {
        this.kind = kind;
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The version stays empty if the package lookup fails, so the dialog still opens
                // with a blank version.
                String version = "";
                try {
                    version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The OK button has no listener, so tapping it just closes the dialog.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.app_name)
                        .setMessage(activity.getString(R.string.profile_about, version))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            case 1:
                activity.startActivity(new Intent(activity, PolicyActivity.class));
                return;
            case 2:
                activity.finish();
                return;
            case 3:
                // The address is cleared in AppData for the whole process, and the label shows the
                // new, empty value.
                AppData.apiUrl = "";
                ((TextView) activity.findViewById(R.id.api_get_out)).setText(AppData.apiUrl);
                return;
            case 4:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever apiUrl holds at tap time, under the label "url".
                clipboard.setPrimaryClip(ClipData.newPlainText("url", AppData.apiUrl));
                Toast.makeText(activity, activity.getString(R.string.profile_url_copied), Toast.LENGTH_SHORT).show();
                return;
            // The tapped view itself must be a TextView, since it is cast to show the new path.
            case 5:
                // The text typed in the input field becomes the save path
                AppData.savePath = activity.inputField.getText().toString();
                ((TextView) view).setText(AppData.savePath);
                return;
            case 6:
                // Opens the system page for this app's details, where permissions can be changed
                // by hand.
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
                return;
            case 7:
                // Asks for both permissions at once with request code 7; the answer comes back to
                // the activity's onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS}, 7);
                return;
            case 8:
                // MainActivity.onResume shows the user's pranks tab when this flag is set
                activity.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).edit().putBoolean("FLAG_PRANK_RESUME", true).apply();
                // apply writes to disk in the background, but the in-memory value is already set,
                // so MainActivity sees the flag when it resumes.
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
            case 9:
                // Opens the link with ACTION_VIEW; if no app can handle it, startActivity throws.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/@example_account")));
                return;
            // Kind 10 and any other kind not listed above land here.
            default:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example_account")));
                return;
        }
    }
}
