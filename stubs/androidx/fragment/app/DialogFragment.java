// Stand-in for androidx.fragment.app.DialogFragment (DialogFragment).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/** A fragment shown in its own dialog: onCreateDialog makes it, the fragment's view fills it. */
public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    Dialog dialog;
    boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext());
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        // The tag is ignored and the fragment is added at once, while the library commits a
        // transaction that records the tag.
        manager.add(this, null);
    }

    /** dismissInternal: closes the dialog and removes the fragment. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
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
        dismissInternal(true, true);
    }

    @Override
    void createView() {
        dialog = onCreateDialog(null);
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
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }
}
