package com.rensabex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false): opens the app from the
 * launcher against the replacement server, follows the splash screen to the screen it reaches, prints its name and
 * texts and saves target/screenshots/start.png; then logs in the seeded user and does the same for the home grid
 * (home.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // This class does not extend AppTestBase, whose @Before would otherwise start the server.
        AppTestBase.startServer();
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Replacement server: " + System.getProperty("rensabex.server"));

        // As the launcher does: the activity the manifest marks MAIN/LAUNCHER.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        show(splash, null);

        // The splash waits its time, then opens the next screen.
        long end = System.currentTimeMillis() + 10_000;
        // Each pass moves looper time on by 250 ms, and the short sleep lets server threads reply.
        // After 10 real seconds the null check below fails.
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
        }
        Activity first = AppTestBase.followStartedActivity(splash);
        if (first == null) throw new AssertionError("the splash screen opened no screen");
        show(first, "start.png");

        Activity home = AppTestBase.login(first);
        // Let the home screen's first data refresh land.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        show(home, "home.png");
    }

    private static void show(Activity activity, String png) throws IOException {
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : AppTestBase.texts(activity)) System.out.println("  | " + text);
        if (png == null) return;
        View decor = activity.getWindow().getDecorView();
        // At least 1 by 1, since createBitmap rejects a zero size from a window not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshots", png);
        // Creates target/screenshots the first time.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath());
    }
}
