package dialog;

import android.content.DialogInterface;

/**
 * Dialog button listener. Kind 1 is the cancel button: it closes the dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
