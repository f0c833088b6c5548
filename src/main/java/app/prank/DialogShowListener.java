package app.prank;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final PrankAdapter adapter;
    public final AlertDialog dialog;

    public DialogShowListener(PrankAdapter adapter, AlertDialog alertDialog) {
        this.adapter = adapter;
        this.dialog = alertDialog;
    }

    /**
     * getButton returns null until the dialog is shown, so colours are set here. -1 is
     * BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        alertDialog.getButton(-1).setTextColor(this.adapter.activity.getColor(2131100381));
        alertDialog.getButton(-2).setTextColor(this.adapter.activity.getColor(2131099784));
    }
}
