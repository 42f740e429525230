// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs) under its obfuscated name
// e.b.a.g_2, with its SingleButtonCallback e_2.
package e.b.a;

import android.app.Dialog;
import android.content.Context;

public class g_2 extends Dialog {
    public g_2(Context context) {
        super(context);
    }

    public interface e_2 {
        void a(g_2 dialog, b_2 action);
    }
}
