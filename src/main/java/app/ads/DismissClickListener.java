/*
 * On a click, dismisses the host's dialog and then calls the host's close method.
 */
package app.ads;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final AppConfig host;

    public DismissClickListener(AppConfig host) {
        this.host = host;

    }
    @Override
    public void onClick(View view) {
        host.dialog.dismiss();

        host.close();
    }
}
