// Stand-in for retrofit2.converter.gson.GsonConverterFactory (Retrofit) under its obfuscated name
// i.g0.a.a_2; parses bodies with the Gson it is given.
package i.g0.a;

import java.lang.reflect.Type;

import e.j.d.i_2;

public class a_2 {
    public final i_2 gson;

    public a_2(i_2 gson) {
        this.gson = gson;
    }

    public Object convert(String body, Type type) {
        return gson.gson.fromJson(body, type);
    }
}
