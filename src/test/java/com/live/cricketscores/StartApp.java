/*
 * Boots the app once and records what the first screen looks like, rather than asserting anything.
 * The host is started once for the class. The single run boots to the home, prints the activities
 * passed, lets the clock run five more seconds and draws the decor view into a PNG.
 */
package com.live.cricketscores;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the host boots the app from its launcher activity on the stand-in server,
 * starts each activity the app asks for until the home shows, prints them and the texts on
 * screen, and writes target/start.png of a phone-sized screen. Run by name only; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    @BeforeClass
    public static void host() throws Exception {
        // In @BeforeClass, so the host is ready before start runs.
        Host.start();
    }

    @Test
    public void start() throws Exception {
        Activity activity = Host.boot();
        for (Activity passed : Host.passed) {
            System.out.println("activity: " + passed.getClass().getName());
        }
        Host.run(5000);
        View screen = activity.getWindow().getDecorView();
        System.out.println("texts: " + Host.texts(screen));
        // The bitmap takes the decor view's laid-out size, which the qualifiers fix to 411 by 891
        // dp.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start.png");
    }
}
