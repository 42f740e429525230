package app.ads;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class ConfigRequest extends e.e.b.w.i_2 {
    public final AppConfig activity;

    public ConfigRequest(AppConfig ac, int method, String url, e.e.b.p.b_2<String> listner, e.e.b.p.a_2 errorListner) {
        super(method, url, listner, errorListner);
        this.activity = ac;
    }

    @Override
    public Map<String, String> j() {

        Map<String, String> params = new HashMap<>();
        params.put(activity.packageParamKey, "com.ralvolia.dengeplay");
        params.put(activity.extraParamKey, activity.extraParamValue);
        if (activity.deviceId.equals("No device defined")) {
            SharedPreferences sp=this.activity.getActivity().getSharedPreferences("MySharedPref",android.content.Context.MODE_PRIVATE);
            //Creating a shared pref object with a file name "MySharedPref" in private mode
            SharedPreferences.Editor myEdit=sp.edit();
            myEdit.putString("user","1");
            myEdit.apply();
            params.put(activity.newUserParamKey, activity.newUserParamValue);
        }
        return params;

    }

}
