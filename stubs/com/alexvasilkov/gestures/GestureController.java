// Stand-in for com.alexvasilkov.gestures.GestureController (gesture views): holds its settings.
package com.alexvasilkov.gestures;

public class GestureController {
    public final Settings settings = new Settings();
}
