/*
 * Handles taps for two separate sets of views, and the constructor used decides which set applies.
 * Built with a LoginPageActivity, the listener leaves adapter null, and onClick maps kind to a
 * screen, an intent, the rating dialog or Google sign-in, all started from that activity. Built
 * with an adapter and an item, onClick goes through onItemClick, where kind picks an action on
 * that list row. The same kind number means different actions in the two sets, and only whether
 * adapter is set tells them apart.
 */
package app.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.jokesphone.activities.LoginActivity;
import com.app.jokesphone.activities.LoginPageActivity;
import com.app.jokesphone.activities.PolicyActivity;
import com.app.jokesphone.iap.VipActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import rating.AppRater;

import app.prank.PrankAdapter;
import app.prank.PrankListAdapter;
import app.ui.PranksFragment;
import com.app.jokesphone.model.Prank;
import notification.PrankPurchaseRequest;
import notification.TypedWrapper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the action. Its meaning depends on whether adapter is set.
     */
    public final int kind;
    /**
     * Screen that the login-page actions start from. It is null for list-row listeners.
     */
    public final LoginPageActivity activity;

    public ActionClickListener(LoginPageActivity loginPageActivity, int kind) {
        this.kind = kind;
        this.activity = loginPageActivity;
    }

    // The list rows' listener: kind 1 a jokes-list prank, 2 a store product, 3 a catalogue prank.
    public Object adapter;
    /**
     * The row's data. It is cast to Prank for kinds 1 and 3 and passed unchanged to the purchase
     * request for kind 2.
     */
    public Object item;

    /**
     * List-row constructor. Because activity stays null here, adapter must not be null, or onClick
     * would fall into the login-page switch with no activity.
     */
    public ActionClickListener(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.activity = null;
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Each case casts adapter to the type its kind expects: PrankAdapter for kind 1 and
     * PrankListAdapter for kind 2 and every other kind. A kind paired with the wrong adapter type
     * throws ClassCastException.
     */
    public final void onItemClick() {
        switch (this.kind) {
            case 1:
                // The catalogue's opener, on the jokes list's screen.
                PranksFragment opener = new PranksFragment(0);
                opener.hostActivity = ((PrankAdapter) this.adapter).activity;
                PranksFragment.openPrank(opener, (Prank) this.item);
                return;
            case 2:
                // The purchase starts once billing is connected (TypedWrapper.onBillingSetupFinished).
                PrankListAdapter store = (PrankListAdapter) this.adapter;
                store.billingClient.startConnection(new TypedWrapper(new PrankPurchaseRequest(store, this.item), 0));
                return;
            default:
                // Through the catalogue's page listener: the loaded interstitial first, then the prank.
                PranksFragment fragment = (PranksFragment) ((TypedWrapper) ((PrankListAdapter) this.adapter).context).value;
                // The prank is stored on the fragment before the ad shows. AdFullScreenCallback
                // kind 4 reads selectedPrank after the ad closes to open this same prank.
                fragment.selectedPrank = (Prank) this.item;
                if (fragment.interstitialAd != null) {
                    fragment.interstitialAd.show(fragment.hostActivity);
                    return;
                }
                PranksFragment.openPrank(fragment, fragment.selectedPrank);
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // A set adapter marks a list-row listener, so the login-page switch below is never reached
        // for it.
        if (this.adapter != null) {
            onItemClick();
            return;
        }
        switch (this.kind) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, VipActivity.class));
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity, PolicyActivity.class));
                return;
            case 2:
                this.activity.finish();
                return;
            case 3:
                Uri uri = Uri.parse("mailto:feedback@mail.example");
                // A VIEW intent on a mailto URI lets the system choose a mail app, and the subject
                // extra fills in the message's subject.
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.putExtra("android.intent.extra.SUBJECT", "App Feedback & Help");
                this.activity.startActivity(intent);
                return;
            case 4:
                // Kinds 4 and 9 both open the rating dialog.
                AppRater.showRateDialog(this.activity);
                return;
            case 5:
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/example_account")));
                return;
            case 6:
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/@example_account")));
                return;
            case 7:
                this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
                return;
            case 8:
                LoginPageActivity loginPageActivity = this.activity;
                Intent signInIntent;
                // The sign-in result comes back to the activity's onActivityResult under request
                // code 1000.
                signInIntent = loginPageActivity.googleSignInClient.getSignInIntent();
                loginPageActivity.startActivityForResult(signInIntent, 1000);
                return;
            case 9:
                AppRater.showRateDialog(this.activity);
                return;
            default:
                // Kind 5 and every kind above 9 open this same web page in whatever app handles
                // the link.
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/example_account")));
                return;
        }
    }
}
