/*
 * Holds the views of one MyPrank row for PrankListAdapter kind 1. The fields are assigned in
 * onCreateViewHolder after construction, and statusLayout and leftBackground take the status
 * background.
 */
package app.prank;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MyPrankViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout actionContainer;
    public ImageView coverImage;
    public LinearLayout leftBackground;
    public TextView phoneText;
    public RelativeLayout statusLayout;
    public TextView statusText;
    public TextView timeText;
    public TextView titleText;

    public MyPrankViewHolder(View view) {
        super(view);
    }
}
