/*
 * Volley error listener for the config request; its onErrorResponse takes no action on the error
 * it receives.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ConfigErrorListener implements Response.ErrorListener {
    public ConfigErrorListener(AppConfig config) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
