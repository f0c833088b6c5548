/*
 * Shows the prank-pack purchase screen and handles Play Billing results. onCreate builds a
 * BillingClient with this activity as its PurchasesUpdatedListener and starts the connection, and
 * purchase updates then arrive in onPurchasesUpdated. A purchase whose first product id is in
 * PRANK_SKUS is acknowledged when it is purchased and not yet acknowledged, and its index in
 * PRANK_SKUS goes to the AckListener. Pending and unspecified states only show a toast.
 */
package com.app.jokesphone.activities;

import app.phone.ItemList;
import app.phone.StatusBarActivity;

import clicks.ViewClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;

import com.android.billingclient.api.Purchase;

import notification.TypedWrapper;

import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.BillingClient;

import com.android.billingclient.api.PurchasesUpdatedListener;

import purchases.AckListener;

import java.util.List;

public class BuyPrankActivity extends StatusBarActivity implements PurchasesUpdatedListener {
    /**
     * Order matters: a purchase's index in this list is the value passed to AckListener, so
     * reordering entries changes which index a pack maps to.
     */
    public static final ItemList PRANK_SKUS;
    public BillingClient billingClient;
    public List productList;
    public RecyclerView recyclerView;
    public final int initialCount;

    static {
        ItemList skus = new ItemList();
        skus.add("1_prank");
        skus.add("3_prank");
        skus.add("7_prank");
        skus.add("15_prank");
        skus.add("30_prank");
        skus.add("60_prank");
        PRANK_SKUS = skus;
    }

    public BuyPrankActivity() {
        initialCount = 1;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // Code 0 is BillingResponseCode.OK and 1 is USER_CANCELED; OK with a null purchase list
        // fails this test and ends in the error toast.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // Only the first product of each purchase is checked; an id not in PRANK_SKUS
                // gives -1 and the purchase is skipped.
                int pos = PRANK_SKUS.indexOf(purchase.getProducts().get(0));
                if (pos > -1) {
                    // States follow Purchase.PurchaseState: 1 purchased, 2 pending, 0 unspecified.
                    if (purchase.getPurchaseState() == 1) {
                        if (!purchase.isAcknowledged()) {

                            String token = purchase.getPurchaseToken();
                            if (token == null) {
                                // The exception leaves the loop, so purchases after this one in
                                // the list are not handled.
                                throw new IllegalArgumentException("Purchase token must be set");
                            } else {

                                AcknowledgePurchaseParams aP = AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(token).build();

                                AckListener acknowledge = new AckListener(BuyPrankActivity.this, pos);
                                billingClient.acknowledgePurchase(aP, acknowledge);

                            }
                        }
                    } else if (purchase.getPurchaseState() == 2) {
                        Toast.makeText(getApplicationContext(), PRANK_SKUS.get(pos) + " Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                    } else if (purchase.getPurchaseState() == 0) {
                        Toast.makeText(getApplicationContext(), PRANK_SKUS.get(pos) + " Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558429);

        ImageView backImg = findViewById(2131361890);
        backImg.setOnClickListener(new ViewClickListener(this, 5));

        BillingClient.Builder builder = BillingClient.newBuilder(this);
        // Pending purchases must be enabled for the client to report the state 2 purchases handled
        // above.
        builder.enablePendingPurchases();
        builder.setListener(this);

        billingClient = builder.build();
        // billingClient is assigned before the connection starts, so onPurchasesUpdated can use it
        // to acknowledge.
        billingClient.startConnection(new TypedWrapper(this, 23));


        recyclerView = findViewById(2131362259);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
}
