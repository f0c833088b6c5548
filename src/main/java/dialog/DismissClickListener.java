package dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Kind 0: a button inside a dialog that closes it.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
