package com.calnovio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.network.BaseAppRequest;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Shared by the tests and the start command: the backend stand-in on loopback, the app pointed at
 * it, and the main looper run until the app's network calls have come back.
 */
public final class Harness {

    private static StubServer server;

    private Harness() {
    }

    /** Starts the stand-in once per JVM and points the app's server setting at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                File dir = Files.createTempDirectory("calnovio-stub").toFile();
                server = StubServer.start(0, dir);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        System.setProperty("calnovio.server", server.base());
        BaseAppRequest.setServer(false);
        return server;
    }

    /** Runs the main looper until no HTTP call is running and nothing is left to run now. */
    public static void idle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's own timers run, up to the given seconds, until the activity starts another. */
    public static Activity advanceUntilStarted(Activity from, int seconds) {
        for (int i = 0; i < seconds * 2 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            idle();
        }
        return followStarted(from);
    }

    /** Starts the activity the given one started last, as the system would. */
    public static Activity followStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(next), next);
        Activity activity = controller.setup().get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts of the visible TextViews under the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
