/*
 * Drives the app from MainActivity through the activities it starts by itself, then writes the
 * final screen as a PNG and its shown texts. start() builds the launcher activity, then asks
 * following() up to ten times for the next started activity, each time building that activity from
 * its intent. If a user name was given, start() fills in and submits the login form once.
 * visibleTexts walks the final decor view depth first and writes each non-empty text.
 */
package com.nortevik.wms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nortevik.wms.MainLogic.AppMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

/**
 * The start (not part of the test run): launches the manifest's launcher activity with the
 * stand-in server up, follows the screens the app opens, and leaves target/start/screen.png and
 * target/start/texts.txt of the last one. With -Dstart.user and -Dstart.password it also logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Starts from AppRun's reset state before any activity is built.
        AppRun.reset();
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        String user = System.getProperty("start.user", "");
        // At most ten hops are followed, so an app that keeps starting activities still ends. Each
        // hop can wait up to 30 s in following().
        for (int step = 0; step < 10; step++) {
            Activity next = following();
            if (next == null) break;
            screen = next;
            // The form is filled only while user is non-empty. Clearing it after the click makes
            // this a one-time login, so a LoginActivity reached again later is left as it is.
            if (screen instanceof com.nortevik.wms.activity.LoginActivity && !user.isEmpty()) {
                ((EditText) screen.findViewById(R.id.edtName)).setText(user);
                ((EditText) screen.findViewById(R.id.edtPassword)).setText(System.getProperty("start.password", ""));
                screen.findViewById(R.id.loginLayout).performClick();
                user = "";
            }
        }
        // Runs main-looper tasks posted with delays of up to one second before the screen is
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // stub.basedir defaults to the working directory. mkdirs returning false (for example,
        // when the directory already exists) is ignored.
        File dir = new File(System.getProperty("stub.basedir", "."), "target/start");
        dir.mkdirs();
        View root = screen.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1080x2200 pixels, the bitmap's size,
        // so the drawing fills the whole bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2200, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter texts = new PrintWriter(new File(dir, "texts.txt"))) {
            // The first line of texts.txt is the activity's simple class name, followed by one
            // line per text.
            texts.println(screen.getClass().getSimpleName());
            visibleTexts(root, texts);
        }
        // Stops the app's request queue once both files are written.
        AppMgr.ApiMgr.getRequestQueue().stop();
    }

    /** The next activity the app starts within a while, or null. */
    private static Activity following() throws InterruptedException {
        // Polls every 20 ms for up to 30 s of wall-clock time. Each round runs the main looper's
        // tasks, which is where results of background work can start an activity.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                try {
                    // The class is loaded by name and built with the same intent, so its extras
                    // reach the new activity. A missing class becomes an IllegalStateException.
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    return Robolectric.buildActivity(type, intent).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void visibleTexts(View view, PrintWriter out) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree, even if
        // some of its children are VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Buttons and EditTexts are TextViews too, so their labels and contents are written.
            // Null and empty texts are not.
            if (text != null && text.length() > 0) out.println(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
