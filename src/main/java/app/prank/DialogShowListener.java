/*
 * Colours the positive and negative buttons of the dialog built by PrankAdapter.showConfirmDialog,
 * reading both colour resources through the adapter's activity.
 */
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
     * getButton returns null until the dialog is shown, so colours are set here.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        // Both buttons exist because showConfirmDialog sets a positive and a negative button
        // before creating the dialog.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.adapter.activity.getColor(2131100381));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(this.adapter.activity.getColor(2131099784));
    }
}
