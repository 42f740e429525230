/*
 * Volley string request for the remote config. It builds its form parameters, which Volley sends
 * in the body of POST or PUT requests, from the AppConfig instance: the hard-coded package name, a
 * fixed extra pair and, when no device id is defined, a new-user pair.
 */
package app.ads;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ConfigRequest extends StringRequest {
    public final AppConfig config;

    public ConfigRequest(AppConfig config, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.config = config;
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        params.put(config.packageParamKey, "com.ralvolia.dengeplay");
        params.put(config.extraParamKey, config.extraParamValue);
        // The sentinel text marks a missing device id. In that case user=1 is also written to the
        // private MySharedPref file with apply(), which saves asynchronously, each time Volley
        // asks for the params.
        if (config.deviceId.equals("No device defined")) {
            SharedPreferences sp=this.config.getActivity().getSharedPreferences("MySharedPref",android.content.Context.MODE_PRIVATE);
            //Creating a shared pref object with a file name "MySharedPref" in private mode
            SharedPreferences.Editor myEdit=sp.edit();
            myEdit.putString("user","1");
            myEdit.apply();
            params.put(config.newUserParamKey, config.newUserParamValue);
        }
        return params;

    }

}
