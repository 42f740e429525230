// Stand-in for com.android.volley.Response (Volley) under its obfuscated name e.e.b.p, with its Listener
// b_2 and ErrorListener a_2.
package e.e.b;

public class p {
    public interface b_2<T> {
        void a(T response);
    }

    public interface a_2 {
        void a(t error);
    }
}
