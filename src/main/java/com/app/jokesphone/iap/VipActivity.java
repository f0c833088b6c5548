/*
 * Runs a store screen for pranks: it requests a rewarded ad, connects a Play Billing client, lists
 * AppData.iapList through a PrankListAdapter that shares the client, and wires the back, restore
 * and watch-ad buttons to VipClickListener. Purchase results reach onPurchasesUpdated because the
 * activity registers itself as the client's listener; a successful list goes to handlePurchases,
 * which checks each purchase against PRODUCT_IDS and acknowledges a purchased one that is not yet
 * acknowledged. callsOf turns a product id into a count of calls.
 */
package com.app.jokesphone.iap;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import billing.PurchasesQueryHandler;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.app.jokesphone.R;
import com.google.android.gms.ads.AdRequest;

import connection.BillingStateHandler;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.List;

import app.media.AppData;

import notification.TypedWrapper;

import app.phone.ItemList;
import app.phone.StatusBarActivity;

import app.prank.AdLoadHandler;
import app.prank.PrankListAdapter;

import vip.VipClickListener;

public class VipActivity extends StatusBarActivity implements PurchasesUpdatedListener
{
    public RecyclerView recyclerView;
    public PrankListAdapter adapter;
    public BillingClient billingClient;
    public List purchases;
    public RewardedAd rewardedAd;
    // Calls that one watched rewarded ad grants (MultiCallback with a RewardHandler).
    public int defaultMode = 1;
    public final int requestCode = 1;
    /**
     * Known product ids in a fixed order, filled once in the static block; handlePurchases uses
     * indexOf here to skip purchases of any other product.
     */
    public final static ItemList PRODUCT_IDS;

    static
    {
        PRODUCT_IDS  = new ItemList ();

        PRODUCT_IDS.add ("1_pranks");
        PRODUCT_IDS.add ("3_pranks");
        PRODUCT_IDS.add ("5_pranks");
        PRODUCT_IDS.add ("10_pranks");
        PRODUCT_IDS.add ("30_pranks");
        PRODUCT_IDS.add ("50_pranks");
        PRODUCT_IDS.add ("cloud_savings");
    }

    @Override
    public final void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_vip);

        final AdRequest adRequest = new AdRequest.Builder ().build ();

        // The rewarded ad loads asynchronously; the AdLoadHandler built with this activity
        // receives the outcome.
        RewardedAd.load
                (this, getString (R.string.ad_interstitial_id),
                        adRequest, new AdLoadHandler
                        (this, 1));

        final ImageView close = findViewById (R.id.iv_back);

        close.setOnClickListener (new VipClickListener
                (this, 0));

        BillingStateHandler listener = new BillingStateHandler (this, 29);

        // setListener(this) routes every purchase update to onPurchasesUpdated, and
        // enablePendingPurchases lets purchases arrive in the PENDING state that handlePurchases
        // reports.
        BillingClient.Builder builder = BillingClient.newBuilder (this);
        builder.enablePendingPurchases ();
        builder.setListener (this);
        final BillingClient billingClient = builder.build ();

        // The field is set before startConnection, so onPurchasesUpdated and handlePurchases use
        // the built client rather than null.
        this.billingClient = billingClient;

        billingClient.startConnection (listener);

        recyclerView = findViewById (R.id.gridView);
        recyclerView.setHasFixedSize (true);
        recyclerView.setLayoutManager (new LinearLayoutManager (this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives this activity and the same billing client before the list is shown.
        adapter = new PrankListAdapter (3);
        adapter.items = new ArrayList<> ();
        adapter.activity = this;
        adapter.billingClient = billingClient;
        adapter.items = AppData.iapList;
        adapter.notifyDataSetChanged ();

        recyclerView.setAdapter (adapter);

        final View btnRestore = findViewById (R.id.btn_restore);

        btnRestore.setOnClickListener (new VipClickListener (this, 1));

        findViewById (R.id.btn_watch_ad).setOnClickListener (new VipClickListener (this, 2));
    }

    @Override
    public final void onPurchasesUpdated (BillingResult billingResult, List purchases)
    {
        final int responseCode = billingResult.getResponseCode ();

        // An OK code with a null list falls through to the last branch and shows an Error toast
        // with the debug message.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null)
        {
            handlePurchases (purchases);
        }
        else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
        {
            // Re-query the in-app purchases the user already owns
            billingClient.queryPurchasesAsync (BillingClient.SkuType.INAPP,
                    new PurchasesQueryHandler (this, 27));
        }
        else
        {
            Toast toast;

            // USER_CANCELED gets its own message; every other code shows Error followed by the
            // result's debug message.
            if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED)
                toast = Toast.makeText (getApplicationContext (),
                        "Purchase Canceled", Toast.LENGTH_SHORT);
            else
            {
                toast = Toast.makeText (getApplicationContext (),
                        "Error " + billingResult.getDebugMessage (), Toast.LENGTH_SHORT);
            }

            toast.show ();
        }
    }

    public final void handlePurchases (List purchases)
    {
        for (Object object : purchases)
        {
            final Purchase purchase = (Purchase) object;
            // Only the first product of each purchase is matched; an id not in PRODUCT_IDS gives
            // -1 and the purchase is skipped.
            int index = PRODUCT_IDS.indexOf (purchase.getProducts ().get (0));

            if (index <= -1)
                continue;

            if (purchase.getPurchaseState () == Purchase.PurchaseState.PURCHASED)
            {
                // An already acknowledged purchase needs no call; otherwise acknowledgement goes
                // through the billing client with a TypedWrapper holding this activity and the
                // purchase as callback.
                if (!purchase.isAcknowledged ())
                {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams
                            .newBuilder ()
                            .setPurchaseToken (purchase.getPurchaseToken ())
                            .build ();
                    billingClient.acknowledgePurchase (params,
                            new TypedWrapper
                                    (this, purchase));
                }
            }
            else if (purchase.getPurchaseState () == Purchase.PurchaseState.PENDING)
            {
                // The message leads with the matched id, for example 3_pranks Purchase is Pending.
                // Please complete Transaction.
                Toast.makeText (getApplicationContext (), PRODUCT_IDS.get (index)
                        + " Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show ();
            }
            else if (purchase.getPurchaseState () == Purchase.PurchaseState.UNSPECIFIED_STATE)
            {
                Toast.makeText (getApplicationContext (), PRODUCT_IDS.get (index) +
                        " Purchase Status Unknown", Toast.LENGTH_SHORT).show ();
            }
        }
    }

    // The calls a product grants lead its id (5_pranks grants 5); cloud_savings grants none.
    public static int callsOf (String productId)
    {
        // Takes the digits before the first underscore: for 10_pranks indexOf gives 2 and
        // substring(0, 2) parses to 10, while a leading letter gives 0. An empty id throws from
        // charAt.
        return Character.isDigit (productId.charAt (0))
                ? Integer.parseInt (productId.substring (0, productId.indexOf ('_'))) : 0;
    }

    @Override
    public final void onBackPressed ()
    {
        // finish runs after super, then the default closing animation is replaced by anim_up_in
        // and anim_up_out.
        super.onBackPressed ();
        finish ();
        overridePendingTransition (R.anim.anim_up_in, R.anim.anim_up_out);
    }

    @Override
    public final boolean onSupportNavigateUp ()
    {
        // Toolbar up navigation reuses the back path; returning true reports it as handled.
        onBackPressed ();
        return true;
    }
}
