/*
 * Holds the views of one in-app product row; PrankListAdapter kind 0 fills these fields right
 * after inflating the layout.
 */
package app.prank;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class IapViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout buyContainer;
    public TextView descText;
    public TextView priceText;
    public TextView titleText;

    public IapViewHolder(View view) {
        super(view);
    }
}
