/*
 * Handles a tap on a prank row's play icon by toggling playback for the row at position. The
 * adapter's players list may hold fewer players than there are rows.
 */
package app.prank;

import android.view.View;

import app.media.TrackingMediaPlayer;

public final class PlayClickListener implements View.OnClickListener {
    public final PrankAdapter adapter;
    public final int position;

    public PlayClickListener(PrankAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PrankAdapter adapter = this.adapter;
        int position = this.position;
        try {
            // This branch runs when the tapped row is not the current one or has no player yet.
            // Any other player that is playing is paused first.
            if (adapter.players.size() <= position || adapter.playingIndex != position) {
                for (int i = 0; i < adapter.players.size(); i++) {
                    if (i != position && ((TrackingMediaPlayer) adapter.players.get(i)).isPlaying()) {
                        ((TrackingMediaPlayer) adapter.players.get(i)).pause();
                    }
                }
                // With no player for this row, only playingIndex moves and the list redraws; no
                // dialog or playback starts.
                if (position >= adapter.players.size()) {
                    adapter.playingIndex = position;
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.showConfirmDialog(position);
                }
            } else if (!((TrackingMediaPlayer) adapter.players.get(position)).isPlaying()) {
                adapter.showConfirmDialog(position);
            } else {
                ((TrackingMediaPlayer) adapter.players.get(position)).pause();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
