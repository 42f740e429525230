// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs), with its
// SingleButtonCallback.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;

public class MaterialDialog extends Dialog {
    /**
     * The library builds its dialogs through MaterialDialog.Builder, so this constructor has no
     * counterpart there.
     */
    public MaterialDialog(Context context) {
        super(context);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction action);
    }
}
