// Stand-in for androidx.fragment.app.DialogFragment (DialogFragment).
package c.n.b;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/** A fragment shown in its own dialog: onCreateDialog (M0) makes it, the fragment's view fills it. */
public class l extends m implements DialogInterface.OnDismissListener {
    Dialog dialog;
    boolean dismissed;

    /** onCreateDialog */
    public Dialog M0(Bundle savedInstanceState) {
        return new Dialog(k());
    }

    public void show(c0 manager, String tag) {
        dismissed = false;
        manager.add(this, null);
    }

    /** dismissInternal: closes the dialog and removes the fragment. */
    public void L0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            if (!fromOnDismiss) {
                onDismiss(dialog);
            }
        }
        if (manager != null) {
            manager.remove(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        L0(true, true);
    }

    @Override
    void createView() {
        dialog = M0(null);
        super.createView();
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(this);
    }

    @Override
    void destroyView() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
        view = null;
    }

    @Override
    public void p0() {
        super.p0();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void q0() {
        super.q0();
        if (dialog != null) {
            dialog.hide();
        }
    }
}
