package vip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import notification.TypedCallback;

/**
 * Views for one VIP product row. The row view's taps come here and go on to clickCallback, which
 * PrankListAdapter sets when the row is bound.
 */
public final class VipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView titleText;
    public TextView descText;
    public TextView priceText;
    public TypedCallback clickCallback;

    public VipViewHolder(View view) {
        super(view);
    }

    @Override
    public final void onClick(View view) {
        this.clickCallback.onClick(view);
    }
}
