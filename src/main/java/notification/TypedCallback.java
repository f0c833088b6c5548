package notification;

import android.view.LayoutInflater;
import android.view.View;

import app.prank.PrankListAdapter;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.app.jokesphone.activities.BuyPrankActivity;
import com.app.jokesphone.model.IAPPrank;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Store callbacks, chosen by kind. 16: the details of the product to buy (owner a
 * PrankListAdapter, extra the product id) launch its billing flow. 17: a VIP row tap (owner the
 * adapter, extra the IAPPrank). 22: BuyPrankActivity's product details (owner the TypedWrapper
 * whose value is the activity) are listed.
 */
public final class TypedCallback implements ProductDetailsResponseListener, View.OnClickListener {
    public final Object owner;
    public final Object extra;
    public final int kind;

    public TypedCallback(Object owner, Object extra, int kind, boolean flag) {
        this.owner = owner;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        switch (this.kind) {
            case 16:
                PrankListAdapter adapter = (PrankListAdapter) this.owner;
                for (ProductDetails productDetails : list) {
                    if (productDetails.getProductId().equals(this.extra)) {
                        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails).build();
                        adapter.billingClient.launchBillingFlow(adapter.activity, BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(Collections.singletonList(params)).build());
                    }
                }
                return;
            default:
                BuyPrankActivity activity = (BuyPrankActivity) ((TypedWrapper) this.owner).value;
                ArrayList products = new ArrayList();
                for (ProductDetails productDetails : list) {
                    products.add(new IAPPrank(productDetails.getProductId(), productDetails.getTitle(),
                            productDetails.getDescription(), productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice()));
                }
                // Kind 0 rows; a row's buy control purchases through this screen's billing client.
                PrankListAdapter listAdapter = new PrankListAdapter(0);
                listAdapter.inflater = LayoutInflater.from(activity);
                listAdapter.items = products;
                listAdapter.activity = activity;
                listAdapter.billingClient = activity.billingClient;
                activity.recyclerView.setAdapter(listAdapter);
                return;
        }
    }

    /**
     * Kind 17: the VIP product tapped starts its purchase.
     */
    @Override
    public final void onClick(View view) {
        PrankListAdapter adapter = (PrankListAdapter) this.owner;
        String productId = ((IAPPrank) this.extra).getId();
        PrankListAdapter.purchasePrank(adapter, productId);
    }
}
