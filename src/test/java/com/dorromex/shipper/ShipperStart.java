/*
 * Command-line entry point that runs the app under Robolectric against the replacement server.
 * main starts the server, publishes its address as shipper.baseUrl, and runs Body.run as a single
 * JUnit test. Body.run opens the manifest's launcher activity and keeps following each activity
 * the app starts until the time is up. It then prints which screen is on top and saves it, with
 * any showing dialog, to a PNG file. The process exit code reports whether that test passed.
 */
package com.dorromex.shipper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dorromex.shipper.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the replacement server and the app from its manifest launcher under Robolectric, lets it run for
 * shipper.runSeconds (default 5) seconds following every screen it opens, then prints the screen that is up and saves a PNG of it
 * (shipper.screenshot, default target/screen.png).
 */
public class ShipperStart {

    public static void main(String[] args) {
        ReplacementServer server = ReplacementServer.start();
        System.setProperty("shipper.baseUrl", server.baseUrl());
        // The property is set before JUnit starts the sandbox, so the app inside it finds the
        // server's address.
        Result result = new JUnitCore().run(Request.method(Body.class, "run"));
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        // Exit status 0 only when the test passed. Failure traces are printed just above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes View.draw render real pixels, so the PNG shows the screen rather
     * than an empty bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Body {

        @Test
        public void run() throws Exception {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity top = open(intent);
            // Long.getLong reads the system property, so the default of 5 gives a 5000 ms window.
            long end = System.currentTimeMillis() + Long.getLong("shipper.runSeconds", 5) * 1000;
            while (System.currentTimeMillis() < end) {
                // idleFor advances the looper clock by 100 ms and runs the tasks that fall due,
                // such as splash delays. The real sleep below gives background request threads
                // time to answer.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // At most one started activity is opened per step. Whatever was opened last
                // becomes the reported screen, and earlier ones are left running.
                if (next != null) {
                    top = open(next);
                }
                Thread.sleep(50);
            }
            // The latest dialog is kept even after it is dismissed, so isShowing decides whether
            // it is drawn.
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean dialogShown = dialog != null && dialog.isShowing();
            System.out.println("Screen up: " + top.getClass().getSimpleName() + (top.isFinishing() ? " (finishing)" : "")
                    + (dialogShown ? ", with a dialog" : ""));
            View root = top.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, so the window must already have
            // been measured by setup().
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialogShown) {
                View dialogView = dialog.getWindow().getDecorView();
                // Centres the dialog's window over the screen. For example, a 1080 px root and a
                // 900 px dialog give a 90 px left offset.
                canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
                dialogView.draw(canvas);
            }
            String file = System.getProperty("shipper.screenshot", "target/screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + file);
        }

        /**
         * The intent must name an explicit component that is an Activity. setup() takes the
         * activity through create, start and resume before it is returned.
         */
        private static Activity open(Intent intent) throws ClassNotFoundException {
            System.out.println("Opened " + intent.getComponent().getShortClassName());
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        }
    }
}
