/*
 * Holds the views of one story row. StoryAdapter's onCreateViewHolder assigns every field, and the
 * container gets the row's click listener on each bind.
 */
package app.prank;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StoryViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView countryText;
    public TextView descText;
    public ImageView coverImage;
    public TextView titleText;

    public StoryViewHolder(View view) {
        super(view);
    }
}
