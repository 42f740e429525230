// Stand-in for com.google.gson.Gson (Gson) under its obfuscated name e.j.d.i_2; hands on to the real Gson jar.
package e.j.d;

import com.google.gson.Gson;

public class i_2 {
    public final Gson gson = new Gson();

    /** toJson */
    public String f(Object src) {
        return gson.toJson(src);
    }
}
