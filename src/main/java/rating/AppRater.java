/*
 * Shows a two-button rate dialog and acts as its positive button's listener, which opens the app's
 * store listing by package name.
 */
package rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.app.jokesphone.R;

/**
 * The rate dialog: "Rate now" opens the app's store page, "Later" closes it.
 */
public final class AppRater implements DialogInterface.OnClickListener {
    public final Activity activity;

    public AppRater(Activity activity) {
        this.activity = activity;
    }

    public static void showRateDialog(Activity activity) {
        // The Later button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_us)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, new AppRater(activity))
                .setNegativeButton(R.string.rate_later, null)
                .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is not checked, since only the positive button uses this listener; the page is
        // opened with ACTION_VIEW.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
