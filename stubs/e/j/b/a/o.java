// Stand-in for com.google.android.exoplayer2.BasePlayer (ExoPlayer) under its obfuscated name e.j.b.a.o:
// the player core whose listener list h the app adds to, with the ListenerHolder a_2.
package e.j.b.a;

import java.util.concurrent.CopyOnWriteArrayList;

public class o {
    public final CopyOnWriteArrayList<a_2> h = new CopyOnWriteArrayList<>();

    public static final class a_2 {
        public final j0.b_2 a;

        public a_2(j0.b_2 listener) {
            this.a = listener;
        }
    }
}
