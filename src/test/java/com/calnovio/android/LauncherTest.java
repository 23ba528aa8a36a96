/*
 * Drives LauncherActivity under Robolectric from three stored states and checks which screen it
 * ends on. With nothing stored it shows GuideActivity, a stored version code gives
 * LoginAndRegisterActivity, and a version code plus a user id gives MainActivity with its five tab
 * labels. Each test writes its preferences before launchAndFollow() builds the launcher.
 */
package com.calnovio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.home.GuideActivity;
import com.calnovio.android.activity.home.LauncherActivity;
import com.calnovio.android.activity.home.LoginAndRegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The start: LauncherActivity goes to the guide, the login screen or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private Context context;

    @Before
    public void setUp() {
        Harness.server();
        // The application context writes the same preferences files that the launcher reads on
        // start.
        context = RuntimeEnvironment.getApplication();
    }

    private Activity launchAndFollow() {
        // setup() runs the launcher from create through resume. After idling,
        // Harness.advanceUntilStarted (given 10) answers the screen that was reached.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Harness.idle();
        return Harness.advanceUntilStarted(launcher, 10);
    }

    private void notFirstRun() {
        // commit() writes at once, before the launcher is built. A stored VERSION_CODE is what
        // makes the later tests skip the guide.
        context.getSharedPreferences("MAP_SHARE_SYSTEM_DATA", Context.MODE_PRIVATE).edit()
                .putInt("VERSION_CODE", 1).commit();
    }

    @Test
    public void firstRunShowsGuide() {
        assertEquals(GuideActivity.class, launchAndFollow().getClass());
    }

    @Test
    public void loggedOutGoesToLogin() {
        notFirstRun();
        assertEquals(LoginAndRegisterActivity.class, launchAndFollow().getClass());
    }

    @Test
    public void loggedInGoesToMainWithFiveTabs() {
        notFirstRun();
        // A stored login user id, on top of the version code, sends the launcher to MainActivity.
        context.getSharedPreferences("MAP_SHARE_USER_DATA", Context.MODE_PRIVATE).edit()
                .putString("SHARE_LOGIN_USERID", "1").commit();
        Activity main = launchAndFollow();
        assertEquals(MainActivity.class, main.getClass());
        List<String> texts = Harness.texts(main);
        for (String tab : new String[]{"首页", "活动", "发现", "消息", "我的"}) {
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }
    }
}
