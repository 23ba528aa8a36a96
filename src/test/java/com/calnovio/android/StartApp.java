package com.calnovio.android;

import android.app.Activity;

import com.calnovio.android.activity.home.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): brings up the backend stand-in and the chat server, starts LauncherActivity in
 * Robolectric, follows it to the screen it lands on and prints that screen.
 * Run it with {@code mvn -B -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Harness.server();
        stubserver.Xmpp.start(com.calnovio.android.network.BaseAppRequest.HOST);
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Harness.idle();
        while (true) {
            // the launcher moves on after its countdown: let the app's own timers run
            Activity next = Harness.advanceUntilStarted(activity, 10);
            if (next == null) {
                break;
            }
            activity = next;
        }
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : Harness.texts(activity)) {
            System.out.println("  " + text);
        }
    }
}
