// Stand-in for androidx.lifecycle.Lifecycle (Lifecycle), with its Event enum.
package c.p;

public abstract class e_2 {
    /** addObserver */
    public abstract void a(h_2 observer);

    /** Lifecycle.Event */
    public enum a_2 {
        ON_START
    }
}
