// Stand-in for Play Billing 5's SkuDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details);
}
