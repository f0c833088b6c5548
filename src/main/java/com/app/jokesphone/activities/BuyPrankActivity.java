package com.app.jokesphone.activities;

import app.phone.ItemList;
import app.phone.StatusBarActivity;

import clicks.ViewClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import config.PurchaseConfig;

import com.android.billingclient.api.Purchase;

import notification.TypedWrapper;

import builders.BillingBuilder;

import billing.BillingClient;
import billing.PurchaseListener;
import billing.PurchaseResult;

import params.AckParams;

import purchases.AckListener;

import java.util.List;

public class BuyPrankActivity extends StatusBarActivity implements PurchaseListener {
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
    public final void onPurchasesUpdated(PurchaseResult billingResult, List purchases) {
        if (billingResult.responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                int pos = PRANK_SKUS.indexOf(purchase.b().get(0));
                if (pos > -1) {
                    if (purchase.a() == 1) {
                        if (!purchase.c.optBoolean("acknowledged", true)) {

                            String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            } else {

                                AckParams aP = new AckParams();
                                aP.purchaseToken = token;

                                AckListener acknowledge = new AckListener(BuyPrankActivity.this, pos);
                                billingClient.acknowledgePurchase(aP, acknowledge);

                            }
                        }
                    } else if (purchase.a() == 2) {
                        Toast.makeText(getApplicationContext(), PRANK_SKUS.get(pos) + " Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                    } else if (purchase.a() == 0) {
                        Toast.makeText(getApplicationContext(), PRANK_SKUS.get(pos) + " Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (billingResult.responseCode == 1) {
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558429);

        ImageView backImg = findViewById(2131361890);
        backImg.setOnClickListener(new ViewClickListener(this, 5));

        BillingBuilder builder = new BillingBuilder(this);
        builder.config = new PurchaseConfig(12);
        builder.listener = this;

        billingClient = builder.build();
        billingClient.setListener(new TypedWrapper(this, 23));


        recyclerView = findViewById(2131362259);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));

    }
}
