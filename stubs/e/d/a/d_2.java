// Stand-in for com.alexvasilkov.gestures.Settings (gesture views) under its obfuscated name e.d.a.d_2.
package e.d.a;

public class d_2 {
    /** max zoom */
    public float h = 2f;
    /** double-tap zoom */
    public float i = 3f;
    /** pan, zoom, rotation, restrict rotation and double tap switches */
    public boolean p = true, q = true, r, s, t = true;
}
