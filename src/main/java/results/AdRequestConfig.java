package results;

import android.location.Location;

import com.app.jokesphone.activities.LoginPageActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.media.AppData;

/**
 * LoginPageActivity's last-location listener (kind 28): the last known location fills the
 * coordinates that the login request sends, as text like LocationUpdateListener does.
 */
public final class AdRequestConfig implements OnCompleteListener<Location> {
    public final int kind;

    public AdRequestConfig(LoginPageActivity loginPageActivity, int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        // A device with no recent fix answers with no location
        if (task.isSuccessful() && task.getResult() != null) {
            AppData.latitude = "" + task.getResult().getLatitude();
            AppData.longitude = "" + task.getResult().getLongitude();
        }
    }
}
