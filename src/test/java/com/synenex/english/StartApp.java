/*
 * Boots the app to the main screen as AppStartTest does, then prints every shown text and renders
 * the decor view into a PNG file. Native graphics mode makes drawing on a Canvas produce real
 * pixels, and the qualifiers give a 640 by 360 dp landscape screen.
 */
package com.synenex.english;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.synenex.english.uip.activity.EnglishMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): boots the app from its manifest under Robolectric against the
 * server stand-in, launches SplashActivity, lets it reach the main screen, prints the texts on
 * screen and writes a screenshot to target/screens/main.png. Not a test: surefire's default
 * includes do not match its name; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in at " + StartHost.serverUp());
        StartHost.wifiOn();
        EnglishMainActivity main = StartHost.launchToMain();

        View root = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        StartHost.shownTexts(root, texts);
        System.out.println("Main screen (" + main.getClass().getSimpleName() + ") shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }

        // The bitmap takes the decor view's laid-out size, so the screen must already be measured;
        // ARGB_8888 keeps full color and alpha.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/main.png");
        // Creates target/screens if it does not exist yet.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so a quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + file.getAbsolutePath());
    }
}
