// Stand-in for a MediaSource (ExoPlayer) under the name e.j.b.a.d1.q, the type the player keeps.
package e.j.b.a.d1;

public class q {
}
