package action;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.media.AppData;
import app.phone.LoginTask;
import util.AppUtils;

import com.app.jokesphone.activities.MainActivity;
import com.app.jokesphone.activities.SplashActivity;

/**
 * Kind 8 is the splash screen's consent tap, and any other kind (7, PolicyActivity's back) closes the
 * screen.
 */
public final class OnClickActionListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public OnClickActionListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 8:
                // The consent is remembered, and the start goes on as a later start does.
                SplashActivity splashActivity = (SplashActivity) this.activity;
                splashActivity.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).edit().putBoolean("KEY_FIRST_TIME", true).commit();
                if (AppUtils.isEmailValid(AppData.phoneEmail)) {
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                } else {
                    new LoginTask(splashActivity).execute(new Void[0]);
                }
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
