package app.video.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the video screens. Once the activity is created it calls onSetupContent, where a screen
 * applies its theme and menu before it sets its content.
 */
public class BaseVideoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSetupContent();
    }

    public void onSetupContent() {
    }
}
