/*
 * Drives the two in-app purchase screens, VipActivity and BuyPrankActivity, under Robolectric,
 * using the billing client's registry of test purchases. Each test checks the granted call count
 * in the static AppData.limit and in shared preferences, plus toasts, dialogs and whether each
 * Purchase was acknowledged. reset runs before every test to clear registered purchases, zero the
 * limit and install three product rows. Billing callbacks and toasts are posted to the main
 * looper, so every tap is followed by idle() before anything is asserted.
 */
package com.app.jokesphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AppData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.app.jokesphone.activities.BuyPrankActivity;
import com.app.jokesphone.iap.VipActivity;
import com.app.jokesphone.model.IAPPrank;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * AppData.limit and AppData.iapList are static and would otherwise carry values from an
     * earlier test into the next one, so both are set here before each test.
     */
    @Before
    public void reset() {
        BillingClient.clearTestPurchases();
        AppData.limit = 0;
        // Row order matters: position 1 is "3_pranks", which several tests tap to start or repeat
        // a purchase.
        AppData.iapList = Arrays.asList(
                new IAPPrank("1_pranks", "1 prank call", "Receive 1 prank call", "3,99$"),
                new IAPPrank("3_pranks", "3 prank call", "Receive 3 prank call", "7,99$"),
                new IAPPrank("5_pranks", "5 prank call", "Receive 5 prank call", "15,99$"));
    }

    /**
     * Runs every task queued on the main looper, so results the billing client posts there become
     * visible to the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, and the idle
     * afterwards lets work posted during startup finish before the test acts.
     */
    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /**
     * Calls row first only for its layout pass, so item views exist before the decor view's text
     * is gathered into the returned string.
     */
    private static String texts(Activity activity, int recyclerId) {
        row(activity, recyclerId, 0);
        StringBuilder sb = new StringBuilder();
        StartApp.collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Without a layout pass the RecyclerView has no bound holders and
     * findViewHolderForAdapterPosition returns null. The 1000 x 5000 bounds are tall enough for
     * every row used here, up to position 2.
     */
    private static View row(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The default of -1 means the key was never written, so a test that expects -1 shows that
     * nothing was saved.
     */
    private static int savedLimit(Activity activity) {
        return activity.getSharedPreferences("PREFERENCES_JOKES_PHONE", 0).getInt("LIMIT_PHONE", -1);
    }

    @Test
    public void vipStoreListsProductsAndTapStartsAnUnpaidPurchase() {
        VipActivity vip = open(VipActivity.class);
        String shown = texts(vip, R.id.gridView);
        assertTrue(shown, shown.contains("3 prank call") && shown.contains("Receive 3 prank call") && shown.contains("7,99$"));

        row(vip, R.id.gridView, 1).performClick();
        idle();
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppData.limit);
        assertEquals(-1, savedLimit(vip));
    }

    @Test
    public void vipRestoreGrantsEachHeldPurchaseOnceAndShowsTheSuccessDialog() {
        Purchase held = BillingClient.addTestPurchase("5_pranks", Purchase.PurchaseState.PURCHASED);
        Purchase other = BillingClient.addTestPurchase("10_pranks", Purchase.PurchaseState.PURCHASED);
        VipActivity vip = open(VipActivity.class);
        vip.findViewById(R.id.btn_restore).performClick();
        idle();
        assertTrue(held.isAcknowledged() && other.isAcknowledged());
        assertEquals(15, AppData.limit);
        assertEquals(15, savedLimit(vip));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());

        // A second restore finds the same purchases already acknowledged and leaves the limit at
        // 15, so a purchase is never counted twice.
        vip.findViewById(R.id.btn_restore).performClick();
        idle();
        assertEquals(15, AppData.limit);
    }

    @Test
    public void vipPurchaseStatesOwnedProductsAndControls() {
        BillingClient.addTestPurchase("1_pranks", Purchase.PurchaseState.PENDING);
        BillingClient.addTestPurchase("5_pranks", Purchase.PurchaseState.UNSPECIFIED_STATE);
        Purchase foreign = BillingClient.addTestPurchase("other_product", Purchase.PurchaseState.PURCHASED);
        VipActivity vip = open(VipActivity.class);
        assertNotNull(vip.rewardedAd);

        vip.findViewById(R.id.btn_restore).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("1_pranks Purchase is Pending. Please complete Transaction"));
        assertTrue(ShadowToast.showedToast("5_pranks Purchase Status Unknown"));
        assertFalse(foreign.isAcknowledged());
        assertEquals(0, AppData.limit);

        // Buying a product the store holds re-queries the held purchases instead of failing.
        Purchase owned = BillingClient.addTestPurchase("3_pranks", Purchase.PurchaseState.PURCHASED);
        // Position 1 is "3_pranks", now registered as purchased, so the tap ends with it
        // acknowledged and the limit raised from 0 to 3.
        row(vip, R.id.gridView, 1).performClick();
        idle();
        assertTrue(owned.isAcknowledged());
        assertEquals(3, AppData.limit);

        // The back control finishes the screen and sets anim_up_in as the pending enter
        // transition.
        vip.findViewById(R.id.iv_back).performClick();
        assertTrue(vip.isFinishing());
        assertEquals(R.anim.anim_up_in, shadowOf(vip).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void buyPrankStoreListsTheSixProductsAndTapStartsAnUnpaidPurchase() {
        BuyPrankActivity store = open(BuyPrankActivity.class);
        String shown = texts(store, R.id.recycler_buy);
        // Each entry of PRANK_SKUS is cast to String and its underscores are turned into spaces,
        // the form in which the list shows it.
        for (Object sku : BuyPrankActivity.PRANK_SKUS) {
            assertTrue(shown, shown.contains(((String) sku).replace('_', ' ')));
        }
        row(store, R.id.recycler_buy, 0).findViewById(R.id.item_container).performClick();
        idle();
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppData.limit);
    }

    @Test
    public void buyPrankGrantsAHeldPurchaseOnceAndShowsErrorsAndStates() {
        BuyPrankActivity store = open(BuyPrankActivity.class);
        Purchase held = BillingClient.addTestPurchase("7_prank", Purchase.PurchaseState.PURCHASED);
        BillingResult ok = new BillingResult(BillingClient.BillingResponseCode.OK, "");
        // The billing library hands a completed purchase to the screen's listener.
        store.onPurchasesUpdated(ok, Collections.singletonList(held));
        idle();
        assertTrue(held.isAcknowledged());
        assertEquals(7, AppData.limit);
        assertEquals(7, savedLimit(store));
        store.onPurchasesUpdated(ok, Collections.singletonList(held));
        idle();
        assertEquals(7, AppData.limit);

        // A pending "3_prank" only raises the pending toast, and a purchased "unknown" grants
        // nothing, so the limit stays at 7.
        store.onPurchasesUpdated(ok, Arrays.asList(
                BillingClient.addTestPurchase("3_prank", Purchase.PurchaseState.PENDING),
                BillingClient.addTestPurchase("unknown", Purchase.PurchaseState.PURCHASED)));
        idle();
        assertTrue(ShadowToast.showedToast("3_prank Purchase is Pending. Please complete Transaction"));
        assertEquals(7, AppData.limit);

        // Buying the held product is refused by the store as already owned.
        row(store, R.id.recycler_buy, 2).findViewById(R.id.item_container).performClick();
        idle();
        assertEquals("Error Item is already owned.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watchingTheVipAdGrantsOneCallOnce() {
        VipActivity vip = open(VipActivity.class);
        // A canceled tap on a pack does not change what an ad grants.
        row(vip, R.id.gridView, 1).performClick();
        idle();
        // The first ad tap grants one call, saves it and shows reward_earned. A second tap shows
        // no_ad and the limit stays at 1.
        vip.findViewById(R.id.btn_watch_ad).performClick();
        assertEquals(1, AppData.limit);
        assertEquals(1, savedLimit(vip));
        assertEquals(vip.getString(R.string.reward_earned), ShadowToast.getTextOfLatestToast());
        vip.findViewById(R.id.btn_watch_ad).performClick();
        assertEquals(1, AppData.limit);
        assertEquals(vip.getString(R.string.no_ad), ShadowToast.getTextOfLatestToast());
    }
}
