package app.video.base;

import android.os.Bundle;

import c.b.c.l;

/**
 * Base of the video screens. Once the activity is created it calls onSetupContent, where a screen
 * applies its theme and menu before it sets its content.
 */
public class BaseVideoActivity extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSetupContent();
    }

    public void onSetupContent() {
    }
}
