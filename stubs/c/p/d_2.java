// Stand-in for androidx.lifecycle.GeneratedAdapter (GeneratedAdapter).
package c.p;

public interface d_2 {
    /** callMethods */
    void a(i_2 owner, e_2.a_2 event, boolean onAny, n logger);
}
