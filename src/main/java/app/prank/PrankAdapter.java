/*
 * Lists Prank entries in a RecyclerView and plays their audio. A row index addresses both pranks
 * and players, and playingIndex marks the current row; binding reads both to choose the play icon
 * and whether the spinner shows. A tap goes through PlayClickListener, the confirm dialog and
 * PlayConfirmListener, which either shows the rewarded ad or calls startPlaying.
 * AudioPreparedListener sets Prank.loaded and redraws a row once its player is ready.
 */
package app.prank;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.async.AppAsyncTask;
import app.media.TrackingMediaPlayer;
import app.phone.ActionClickListener;

import com.app.jokesphone.model.Prank;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.google.android.gms.ads.AdRequest;
import dialog.DialogClickListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class PrankAdapter extends RecyclerView.Adapter {
    /**
     * PlayConfirmListener reads this to choose between showing the ad and playing straight away.
     */
    public RewardedAd rewardedAd;
    public final Activity activity;
    public final LayoutInflater inflater;
    public final List pranks;
    /**
     * The row whose icon shows the playing state; it stays -1 until a row is tapped.
     */
    public int playingIndex = -1;
    /**
     * TrackingMediaPlayer objects indexed like pranks. The list can be shorter than pranks, so
     * PlayClickListener checks positions against its size.
     */
    public final ArrayList players = new ArrayList();

    /**
     * The background task (kind 3) and the full-screen ad load both start here. The ad arrives
     * later through AdLoadHandler kind 0, so rewardedAd stays null until then and after a failed
     * load.
     */
    public PrankAdapter(Activity activity, List list) {
        this.pranks = list;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        new AppAsyncTask(this, 3).execute(new Void[0]);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        Context adContext = this.activity;
        RewardedAd.load(adContext, adContext.getString(2131886446), adRequest, new AdLoadHandler(this, 0));
    }

    @Override
    public final int getItemCount() {
        return this.pranks.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        PrankViewHolder prankViewHolder = (PrankViewHolder) viewHolderBase;
        Prank prank = (Prank) this.pranks.get(i);
        // A field that is empty leaves its view untouched, so a recycled holder keeps what it
        // showed before for that field.
        if (!AppUtils.isEmpty(prank.cover)) {
            RequestManager requestManager = Glide.with(prankViewHolder.coverImage);
            String cover = prank.cover;
            requestManager.load(cover).into(prankViewHolder.coverImage);
        }
        if (!AppUtils.isEmpty(prank.title)) {
            prankViewHolder.titleText.setText(prank.title);
        }
        if (!AppUtils.isEmpty(prank.createDt)) {
            prankViewHolder.dateText.setText(prank.createDt);
        }
        prankViewHolder.container.setOnClickListener(new ItemClickListener(0));
        int playingIndex = this.playingIndex;
        ImageView playingIcon = prankViewHolder.playingIcon;
        // Any row other than playingIndex gets the first icon. The playing row gets the second
        // icon unless it has a player and that player is paused. For example, with playingIndex 2
        // and only two players, row 2 shows the second icon because it has no player to check.
        if (playingIndex != i) {
            playingIcon.setImageResource(2131231060);
        } else if (playingIndex != i) {
            playingIcon.setImageResource(2131231058);
        } else if (i >= this.players.size() || ((TrackingMediaPlayer) this.players.get(i)).isPlaying()) {
            playingIcon.setImageResource(2131231058);
        } else {
            playingIcon.setImageResource(2131231060);
        }
        int loaded = prank.loaded;
        ImageView stateIcon = prankViewHolder.stateIcon;
        TextView statusText = prankViewHolder.statusText;
        ProgressBar progressBar = prankViewHolder.progressBar;
        // loaded 0 means the audio is not prepared yet, so only the spinner shows.
        // AudioPreparedListener sets it to 1.
        if (loaded == 0) {
            progressBar.setVisibility(View.VISIBLE);
            stateIcon.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            stateIcon.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
        }
        // A new listener is made on each bind so it carries this row's position.
        playingIcon.setOnClickListener(new PlayClickListener(this, i));
        prankViewHolder.playButton.setOnClickListener(new ActionClickListener(1, this, prank));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = this.inflater.inflate(2131558475, viewGroup, false);
        PrankViewHolder prankViewHolder = new PrankViewHolder(inflate);
        prankViewHolder.coverImage = (ImageView) inflate.findViewById(2131361971);
        prankViewHolder.titleText = (TextView) inflate.findViewById(2131362387);
        prankViewHolder.dateText = (TextView) inflate.findViewById(2131362385);
        prankViewHolder.playButton = (ImageView) inflate.findViewById(2131362299);
        prankViewHolder.statusText = (TextView) inflate.findViewById(2131362027);
        prankViewHolder.stateIcon = (ImageView) inflate.findViewById(2131362257);
        prankViewHolder.playingIcon = (ImageView) inflate.findViewById(2131362245);
        prankViewHolder.progressBar = (ProgressBar) inflate.findViewById(2131362251);
        prankViewHolder.container = (LinearLayout) inflate.findViewById(2131362269);
        return prankViewHolder;
    }

    /**
     * Builds and shows the confirm dialog for row i. The positive button passes i to
     * PlayConfirmListener and the negative button uses DialogClickListener kind 1. The
     * OnShowListener is attached before show so that the button colours are applied.
     */
    public final void showConfirmDialog(int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        Activity activity = this.activity;
        builder.setTitle(activity.getString(2131886212));
        builder.setMessage(activity.getString(2131886213));
        builder.setPositiveButton(activity.getString(2131886448), new PlayConfirmListener(this, i));
        builder.setNegativeButton(activity.getString(2131886381), new DialogClickListener(1));
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(this, dialog));
        dialog.show();
    }

    /**
     * Starts row i's player, pauses every other player that is playing, then records i as
     * playingIndex and redraws all rows. players.get(i) runs first, so an i outside players throws
     * IndexOutOfBoundsException before any state changes.
     */
    public final void startPlaying(int i) {
        TrackingMediaPlayer trackingMediaPlayer = (TrackingMediaPlayer) this.players.get(i);
        ArrayList arrayList = this.players;
        trackingMediaPlayer.start();
        for (int index = 0; index < arrayList.size(); index++) {
            if (index != i && ((TrackingMediaPlayer) arrayList.get(index)).isPlaying()) {
                ((TrackingMediaPlayer) arrayList.get(index)).pause();
            }
        }
        if (i >= 0 && i < arrayList.size()) {
            ((TrackingMediaPlayer) arrayList.get(i)).start();
        }
        this.playingIndex = i;
        notifyDataSetChanged();
    }
}
