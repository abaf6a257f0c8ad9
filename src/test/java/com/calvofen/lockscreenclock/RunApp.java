/*
 * Starts StandInServer on the port taken from the server host setting, then walks the app the way
 * a user would: the launcher WelcomeActivity, its entrance button, then MainActivity. It runs the
 * clock service the home starts itself and confirms the first-run agreement dialog when one shows.
 * After each step it prints the visible text of the screen and writes a picture of it under
 * target/. Robolectric only records started activities and services, so each next one is taken
 * from the shadow and built here. settle lets replies from the server and the clock ticks arrive
 * in real time between steps.
 */
package com.calvofen.lockscreenclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.activity.WelcomeActivity;
import com.calvofen.lockscreenclock.googleioclock.service.ClockService;
import com.cybemex.android.host.http.HttpConstant;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import standin.server.StandInServer;

/**
 * The start command (mvn -q test -Dtest=RunApp; not a test, surefire skips the name otherwise):
 * starts the backend stand-in on the port of the server_host setting, boots the app, launches the
 * launcher WelcomeActivity, follows its entrance to MainActivity (running the clock service it
 * starts), agrees to the first-run dialog, and prints each screen's visible text and writes its
 * picture under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w411dp-h891dp-port-mdpi", shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class RunApp {

    @Test
    public void run() throws Exception {
        // The port is parsed out of the host address, so the server listens wherever the app's
        // setting points.
        StandInServer.start(URI.create(HttpConstant.getServerNetAddressHost()).getPort());
        try {
            // Built from a MAIN/LAUNCHER intent, the way the launcher starts the app.
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            show(welcome, "welcome");
            welcome.findViewById(R.id.btn_entrance).performClick();
            // The intent that the entrance click recorded, used to build the home exactly as it
            // was asked for.
            Intent next = shadowOf(welcome).getNextStartedActivity();

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // the host runs the service the home starts (the clock service, whose ticks move the clock)
            Intent started = shadowOf(main).getNextStartedService();
            if (started != null && ClockService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(ClockService.class, started).create().startCommand(0, 1);
            }
            // Three seconds of real time give the service ticks and the server replies time to
            // arrive before the dialog is looked for.
            settle(3000);
            AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
            // The agreement may already be accepted in stored preferences, and then no dialog is
            // showing and the guide steps are skipped.
            if (agreement != null && agreement.isShowing()) {
                System.out.println("=== dialog ===\n" + ((TextView) agreement.findViewById(android.R.id.message)).getText());
                agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                settle(500);
                show(main, "main-guide");
                View iKnow = main.getWindow().getDecorView().findViewById(R.id.linear_layout_i_know_container);
                if (iKnow != null) {
                    iKnow.performClick();
                }
                settle(1000);
            }
            show(main, "main");
        } finally {
            StandInServer.stop();
        }
    }

    /** Runs the main looper for about ms of real time, so network replies and clock ticks arrive. */
    private static void settle(long ms) throws InterruptedException {
        // The loop sleeps in real time between idles, because work from other threads is posted to
        // the main looper only while time passes.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder();
        dump(root, screen);
        System.out.println("=== " + name + " (" + activity.getClass().getSimpleName() + ") ===\n" + screen);
        // A picture is written only once the decor view has been laid out, since a bitmap cannot
        // be created with a zero width or height.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/runapp-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 does not change the file.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(" + png.getPath() + ")");
        }
    }

    private static void dump(View v, StringBuilder out) {
        // A view that is not VISIBLE is left out together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text falls through to the next branch, so its content description
        // is printed when it has one.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        } else if (!(v instanceof ViewGroup) && v.getContentDescription() != null) {
            out.append(v.getContentDescription()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), out);
            }
        }
    }

    /** Entry point outside surefire: java -cp ... com.calvofen.lockscreenclock.RunApp */
    public static void main(String[] args) {
        // Runs the class under JUnit and prints the stack trace of each failure, so the process
        // exits with 0 on success and 1 otherwise.
        Result r = JUnitCore.runClasses(RunApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
