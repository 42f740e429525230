// Stand-in for com.alexvasilkov.gestures.Settings (gesture views).
package com.alexvasilkov.gestures;

/**
 * These are plain public fields, while the library's Settings exposes them through getters and
 * setters.
 */
public class Settings {
    public float maxZoom = 2f;
    public float doubleTapZoom = 3f;
    public boolean isPanEnabled = true, isZoomEnabled = true, isRotationEnabled, isRestrictRotation, isDoubleTapEnabled = true;
}
