package app.prank;

import android.view.View;

/**
 * Row tap of the jokes list (kind 0), the user's pranks (kind 1) and the stories (kind 2). The
 * adapters pass no prank or position, so the row only takes the tap; its own controls act.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;

    public ItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
