package clicks;

import android.app.Activity;
import android.view.View;

/**
 * Kind 1 is the incoming-call screen's dismiss, 5 BuyPrankActivity's back and 6 the in-call screen's
 * end call: each closes its screen.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ViewClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
