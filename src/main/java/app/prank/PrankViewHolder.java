/*
 * Holds the views of one PrankAdapter row, filled in onCreateViewHolder. progressBar swaps
 * visibility with stateIcon and statusText according to Prank.loaded, and playingIcon carries the
 * play toggle.
 */
package app.prank;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PrankViewHolder extends RecyclerView.ViewHolder {
    public ImageView coverImage;
    public LinearLayout container;
    public TextView dateText;
    public ProgressBar progressBar;
    public ImageView stateIcon;
    public TextView statusText;
    public ImageView playButton;
    public ImageView playingIcon;
    public TextView titleText;

    public PrankViewHolder(View view) {
        super(view);
    }
}
