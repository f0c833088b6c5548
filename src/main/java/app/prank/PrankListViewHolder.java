/*
 * Holds the views of one catalogue row for PrankListAdapter kind 2. onCreateViewHolder assigns
 * each field, and container takes the row's click listener.
 */
package app.prank;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PrankListViewHolder extends RecyclerView.ViewHolder {
    public ImageView coverImage;
    public LinearLayout container;
    public TextView descText;
    public TextView titleText;
    public TextView usedText;

    public PrankListViewHolder(View view) {
        super(view);
    }
}
