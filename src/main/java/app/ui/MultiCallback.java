/*
 * Implements several unrelated callback interfaces over one target object, and each callback casts
 * that target to the type it needs. applyOffset expects a ShiftSource, the profile-installer
 * callbacks expect a ProfileInstallReceiver, onRefresh expects a JokesListFragment, and
 * onUserEarnedReward expects a RewardHandler. A MultiCallback therefore works only for the
 * callbacks that match its target, and any other callback throws ClassCastException on its cast.
 */
package app.ui;

import app.async.AppAsyncTask;

import app.jokes.util.JokeUtilsKt;

import app.media.AppData;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallReceiver;

import androidx.profileinstaller.ProfileInstaller;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.rewarded.RewardItem;

import com.google.android.material.shape.RelativeCornerSize;
import shift.ShiftSource;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.AdjustedCornerSize;

import vip.RewardHandler;

public final class MultiCallback implements SwipeRefreshLayout.OnRefreshListener, OnUserEarnedRewardListener, ProfileInstaller.DiagnosticsCallback {
    /**
     * Typed only as Object; the matching callback casts it when it is used.
     */
    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    /**
     * For example, with a target shift of 4, an absolute size becomes AdjustedCornerSize(-4,
     * value).
     */
    public CornerSize applyOffset(CornerSize value) {
        if (value instanceof RelativeCornerSize) {
            return value;
        }
        // Relative sizes pass through unchanged. Other sizes are adjusted by the negated shift of
        // the target.
        return new AdjustedCornerSize(-((ShiftSource) this.target).shift(), value);
    }

    /**
     * Turns a profile-install result code into its name, logs it, and passes the raw code on to
     * the receiver.
     */
    @Override
    public void onResultReceived(int resultCode, Object data) {
        StringBuilder sb;
        if (resultCode == 1) {
            sb = new StringBuilder("RESULT_INSTALL_SUCCESS");
        } else if (resultCode == 2) {
            sb = new StringBuilder("RESULT_ALREADY_INSTALLED");
        } else if (resultCode == 3) {
            sb = new StringBuilder("RESULT_UNSUPPORTED_ART_VERSION");
        } else if (resultCode == 4) {
            sb = new StringBuilder("RESULT_NOT_WRITABLE");
        } else if (resultCode == 5) {
            sb = new StringBuilder("RESULT_DESIRED_FORMAT_UNSUPPORTED");
        } else if (resultCode == 6) {
            sb = new StringBuilder("RESULT_BASELINE_PROFILE_NOT_FOUND");
        } else if (resultCode == 7) {
            sb = new StringBuilder("RESULT_IO_EXCEPTION");
        } else if (resultCode == 8) {
            sb = new StringBuilder("RESULT_PARSE_EXCEPTION");
        } else if (resultCode == 10) {
            sb = new StringBuilder("RESULT_INSTALL_SKIP_FILE_SUCCESS");
        } else if (resultCode == 11) {
            sb = new StringBuilder("RESULT_DELETE_SKIP_FILE_SUCCESS");
        } else {
            sb = new StringBuilder("");
        }
        String message = sb.toString();
        // Codes 6 to 8 are failures that log data as their Throwable. Other codes log at
        // debug level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            // For these codes, data must be a Throwable or null, or the cast throws before the
            // code is forwarded.
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    @Override
    public void onRefresh() {
        JokesListFragment jokesListFragment = (JokesListFragment) this.target;
        // Each pull loads the list again, as the catalogue's swipe.RefreshHandler does.
        new AppAsyncTask(jokesListFragment, 4).execute(new Void[0]);
        // The flag only ever moves from false to true, so later pulls leave it unchanged.
        if (!jokesListFragment.loaded) {
            jokesListFragment.loaded = true;
        }
        // The spinner stops as soon as execute returns, not when the load finishes.
        jokesListFragment.refreshLayout.setRefreshing(false);
    }

    /**
     * Logs the same fixed message whatever code and data arrive.
     */
    @Override
    public void onDiagnosticReceived(int code, Object data) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        RewardHandler handler = (RewardHandler) this.target;
        try {
            // The in-memory limit goes up by the activity's defaultMode first, and the new total
            // is what gets saved. For example, a limit of 3 with a defaultMode of 2 becomes 5. If
            // saving throws, the raised limit stays and the exception is ignored, so the toast
            // below still shows.
            JokeUtilsKt.saveLimit(handler.activity, AppData.limit += handler.activity.defaultMode);
        } catch (Exception unused) {
        }
        Context context = handler.activity;
        Toast.makeText(context, context.getString(2131886434), Toast.LENGTH_SHORT).show();
    }
}
