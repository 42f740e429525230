// Stand-in for retrofit2.converter.gson.GsonConverterFactory (Retrofit) under its obfuscated name
// i.g0.a.a_2; parses bodies with the Gson it is given.
package i.g0.a;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public class a_2 {
    public final Gson gson;

    public a_2(Gson gson) {
        this.gson = gson;
    }

    public Object convert(String body, Type type) {
        return gson.fromJson(body, type);
    }
}
