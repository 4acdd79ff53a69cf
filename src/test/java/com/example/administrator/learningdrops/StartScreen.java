package com.example.administrator.learningdrops;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start as a user sees it here: the backend stand-in on loopback, then the launcher
 * activity of the manifest under Robolectric; the user allows location when the home page asks
 * (this machine has none, so the home page loads its lists once the location attempts fail).
 * Saves target/screens/start.png and prints what the screen shows (tabs, slides' pages, category
 * chips, the headline, featured courses, nearby agencies). Run by the README's start command (not
 * part of the test run).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StartScreen extends HomeTestCase {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.port());
        Activity activity = launchHome();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + activity.getClass().getName() + "; screenshot: " + out.getPath());
        System.out.println("The screen shows: " + screen(activity));
    }
}
