package app.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.jokesphone.activities.LoginActivity;
import com.app.jokesphone.activities.LoginPageActivity;
import com.app.jokesphone.activities.PolicyActivity;
import com.app.jokesphone.iap.VipActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import rating.AppRater;

/**
 * One listener class serves the LoginPageActivity controls, and kind picks the action. Kinds 4 and
 * 9 both show the rate dialog, and any kind above 9 acts like 5.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginPageActivity activity;

    public ActionClickListener(LoginPageActivity loginPageActivity, int i) {
        this.kind = i;
        this.activity = loginPageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, VipActivity.class));
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity, PolicyActivity.class));
                return;
            case 2:
                this.activity.finish();
                return;
            case 3:
                // If no app handles the mailto URI, startActivity throws
                // ActivityNotFoundException.
                Uri parse = Uri.parse("mailto:feedback@mail.example");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                intent.putExtra("android.intent.extra.SUBJECT", "App Feedback & Help");
                this.activity.startActivity(intent);
                return;
            case 4:
                AppRater.showRateDialog(this.activity);
                return;
            case 5:
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/example_account")));
                return;
            case 6:
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/@example_account")));
                return;
            case 7:
                this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
                return;
            case 8:
                LoginPageActivity loginPageActivity = this.activity;
                Intent intent2;
                intent2 = loginPageActivity.googleSignInClient.getSignInIntent();
                // The sign-in result comes back through the activity's onActivityResult with
                // request code 1000.
                loginPageActivity.startActivityForResult(intent2, 1000);
                return;
            case 9:
                AppRater.showRateDialog(this.activity);
                return;
            default:
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/example_account")));
                return;
        }
    }
}
