/*
 * Routes clicks on a JokesStoryActivity by kind: 0 closes the activity, 1 opens VipActivity, and
 * any other value opens PolicyActivity.
 */
package app.phone;

import android.content.Intent;
import android.view.View;

import com.app.jokesphone.activities.JokesStoryActivity;
import com.app.jokesphone.activities.PolicyActivity;
import com.app.jokesphone.iap.VipActivity;

public final class NavClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; it picks which of the three actions onClick runs.
     */
    public final int kind;
    public final JokesStoryActivity activity;

    public NavClickListener(JokesStoryActivity jokesStoryActivity, int kind) {
        this.kind = kind;
        this.activity = jokesStoryActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (kind) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                intent = new Intent(activity, VipActivity.class);
                activity.startActivity(intent);
                return;
            // Every kind other than 0 and 1 lands here, so any unexpected value opens the policy
            // screen.
            default:
                intent = new Intent(activity, PolicyActivity.class);
                activity.startActivity(intent);
                return;
        }
    }
}
