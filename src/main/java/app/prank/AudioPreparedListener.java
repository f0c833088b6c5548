/*
 * When a TrackingMediaPlayer finishes preparing, marks the matching prank as loaded and redraws
 * its row. The owner task's target must be a PrankAdapter. The prank is found by comparing each
 * urlAudio with the player's dataSource, and only the first match is updated.
 */
package app.prank;

import android.media.MediaPlayer;

import app.async.AppAsyncTask;
import app.media.TrackingMediaPlayer;

import com.app.jokesphone.model.Prank;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AppAsyncTask owner;
    public final TrackingMediaPlayer source;

    public AudioPreparedListener(AppAsyncTask appAsyncTask, TrackingMediaPlayer trackingMediaPlayer) {
        this.owner = appAsyncTask;
        this.source = trackingMediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        PrankAdapter prankAdapter = (PrankAdapter) this.owner.target;
        for (int i = 0; i < prankAdapter.pranks.size(); i++) {
            if (((Prank) prankAdapter.pranks.get(i)).urlAudio.equals(this.source.dataSource)) {
                ((Prank) prankAdapter.pranks.get(i)).loaded = 1;
                prankAdapter.notifyItemChanged(i);
                return;
            }
        }
    }
}
