// Stand-in for com.bumptech.glide.Glide (Glide) under its obfuscated name e.g.a.b_2: e = with, b = get,
// field f = the request manager retriever.
package e.g.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

public class b_2 {
    private static b_2 glide;
    public final RequestManagerRetriever f = new RequestManagerRetriever();

    public static synchronized b_2 b(Context context) {
        if (glide == null) glide = new b_2();
        return glide;
    }

    public static RequestManager e(Context context) {
        return new RequestManager();
    }
}
