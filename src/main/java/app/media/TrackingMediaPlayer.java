/*
 * A MediaPlayer that records the last string data source, and only after the superclass has
 * accepted it without throwing.
 */
package app.media;

import android.media.MediaPlayer;

import java.io.IOException;

public final class TrackingMediaPlayer extends MediaPlayer {
    public String dataSource;

    @Override // android.media.MediaPlayer
    public final void setDataSource(String str) throws IOException {
        super.setDataSource(str);
        this.dataSource = str;
    }
}
