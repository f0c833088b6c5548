/*
 * Maps each PrankActivity button, by kind, to closing the screen, picking a contact, or opening
 * the VIP or policy screen.
 */
package app.phone;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.app.jokesphone.activities.PolicyActivity;
import com.app.jokesphone.activities.PrankActivity;
import com.app.jokesphone.iap.VipActivity;

public final class PrankClickListener implements View.OnClickListener {
    public final int kind;
    public final PrankActivity activity;

    public PrankClickListener(PrankActivity prankActivity, int kind) {
        this.kind = kind;
        this.activity = prankActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                // The chosen contact comes back to PrankActivity's onActivityResult under request
                // code 1.
                this.activity.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 1);
                return;
            case 2:
                PrankActivity prankActivity = this.activity;
                prankActivity.startActivity(new Intent(prankActivity, VipActivity.class));
                return;
            // Kind 3 and every other value open the policy screen.
            default:
                PrankActivity prankActivity2 = this.activity;
                prankActivity2.startActivity(new Intent(prankActivity2, PolicyActivity.class));
                return;
        }
    }
}
