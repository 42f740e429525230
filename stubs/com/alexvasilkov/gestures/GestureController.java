// Stand-in for com.alexvasilkov.gestures.GestureController (gesture views): holds the settings as field C.
package com.alexvasilkov.gestures;

import e.d.a.d_2;

public class GestureController {
    public final d_2 C = new d_2();
}
