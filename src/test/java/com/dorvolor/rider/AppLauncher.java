package com.dorvolor.rider;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorvolor.rider.modules.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the host starts MyApplication and the manifest's launcher activity,
 * follows the activities the app opens, prints each screen's activity and visible texts, and writes
 * a PNG of the last screen to target/last-screen.png. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + AppHost.backend().baseUrl());
        Activity screen = AppHost.launch(StartActivity.class);
        for (int i = 0; i < 10; i++) {
            AppHost.grantRequested(screen);
            Activity next = AppHost.follow(3000);
            show(screen);
            if (next == null) {
                break;
            }
            screen = next;
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/last-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen written to " + png.getAbsolutePath());
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getName() + (screen.isFinishing() ? " (finished)" : ""));
        for (String text : AppHost.texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
