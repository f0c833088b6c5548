/*
 * Positive-button handler of the play confirm dialog. If a rewarded ad has loaded, it is shown
 * with a TypedWrapper of kind 24 as the reward listener; otherwise playback starts at once through
 * startPlaying. The dialog is dismissed in both cases.
 */
package app.prank;

import android.content.DialogInterface;

import com.google.android.gms.ads.rewarded.RewardedAd;
import notification.TypedWrapper;

public final class PlayConfirmListener implements DialogInterface.OnClickListener {
    public final PrankAdapter adapter;
    public final int position;

    public PlayConfirmListener(PrankAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PrankAdapter adapter = this.adapter;
        RewardedAd ad = adapter.rewardedAd;
        int position = this.position;
        if (ad != null) {
            ad.show(adapter.activity, new TypedWrapper(this, 24));
        } else {
            adapter.startPlaying(position);
        }
        dialogInterface.dismiss();
    }
}
