/*
 * Reports the result of VipActivity connecting to the billing service. A failed setup shows a
 * toast with the store's debug message, and a successful one shows nothing.
 */
package connection;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.app.jokesphone.iap.VipActivity;

/**
 * Kind 29: VipActivity's billing connection. Purchases start from the rows once connected; a
 * failed connection says so.
 */
public final class BillingStateHandler implements BillingClientStateListener {
    public final VipActivity activity;
    public final int kind;

    public BillingStateHandler(VipActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Only a non-OK code is acted on; the kind field is not read.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Toast.makeText(this.activity, "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A dropped connection is ignored; nothing reconnects from this listener.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
