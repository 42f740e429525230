/*
 * Polls MainActivity until it starts another activity, builds that activity from the started
 * Intent, then walks and draws its decor view. The config server is started from the
 * stubs/server-data folder first. NATIVE graphics mode makes Robolectric's Canvas draw real
 * pixels, so the saved picture shows the screen.
 */
package com.ralvolia.dengeplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvolia.dengeplay.videoplayer.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.ConfigServer;

/**
 * Starts the app as a phone does: the application and the launcher from the manifest, the config
 * answer from the stand-in server, then the first screen it opens. Prints the texts shown and
 * writes target/start-screen.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ConfigServer.start(new File("stubs/server-data"));
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = null;
        // Up to 1000 rounds of idling the main looper and sleeping 10 ms, at least ten seconds in
        // all, give background work such as the config request time to post the next start; the
        // loop stops at the first started Intent.
        for (int i = 0; i < 1000 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(10);
        }
        // If nothing was started in time, the launcher screen itself is printed and drawn.
        // Otherwise the target class is loaded by name from the Intent's component and built with
        // that Intent, so it gets the same extras.
        if (next != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // An exact 1080 × 1920 measure and layout come before draw, so the views have a size to
        // draw into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
    }

    private static void printTexts(View view) {
        // Depth-first: a shown TextView with text is printed and not descended into. Hidden or
        // empty TextViews print nothing, and each ViewGroup's children are visited in order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
