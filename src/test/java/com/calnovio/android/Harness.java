package com.calnovio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.home.LoginAndRegisterActivity;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.service.IMService;
import com.calnovio.android.util.PreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

    private static Application imApp;
    private static ServiceController<IMService> imController;
    private static IMService.IMBinder imBinder;

    /** Password of the users that {@link #login(String)} registers. */
    public static final String PASSWORD = "pass1234";

    private static int mobileSeq;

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
        // the stand-in's file store takes any key pair
        System.setProperty("calnovio.oss.key", System.getProperty("calnovio.oss.key", "local"));
        System.setProperty("calnovio.oss.secret", System.getProperty("calnovio.oss.secret", "local"));
        BaseAppRequest.setServer(false);
        imService();
        return server;
    }

    /**
     * Makes IMService answer the app's bindService calls, as the system would: one service for
     * each test's application (the last test's is destroyed). Answers its binder.
     */
    public static synchronized IMService.IMBinder imService() {
        Application app = RuntimeEnvironment.getApplication();
        if (app != imApp) {
            if (imController != null) {
                imController.destroy();
            }
            freshEventBus();
            imController = Robolectric.buildService(IMService.class).create();
            imBinder = (IMService.IMBinder) imController.get().onBind(new Intent(app, IMService.class));
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IMService.class), imBinder);
            imApp = app;
        }
        return imBinder;
    }

    /**
     * A new application starts with its own EventBus, as a new process would: the screens an
     * earlier test left open stay subscribed to the old one and no longer answer this test's events
     * (a group page reloading its own group on another page's edit, say).
     */
    private static void freshEventBus() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** A phone number no earlier call handed out (mainland numbers, prefix 86). */
    public static synchronized String newMobile() {
        return String.format("139%08d", (System.nanoTime() / 1000 + ++mobileSeq) % 100000000L);
    }

    /** The SMS code the stand-in last made for this mainland number (it also writes it to its log). */
    public static String smsCode(String mobile) {
        return server().smsCode("86", mobile);
    }

    /** Posts a form to the stand-in's own API, as any client would; answers its envelope. */
    static JsonObject post(String path, String... keysAndValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(keysAndValues[i], "UTF-8"))
                        .append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server().base() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Fetches a page as a browser would; answers its content type and body, "type\nbody". */
    static String get(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream()) {
                return c.getContentType() + "\n" + new String(readAll(in), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new RuntimeException(url, e);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Registers the mainland number at the stand-in with {@link #PASSWORD}, through its own API
     * (SMS code, then sign-up), unless it is registered already.
     */
    public static void ensureUser(String mobile) {
        if ("1".equals(post("/api/signup/CheckMobile", "mobile", mobile, "mobile_prefix", "86")
                .get("data").getAsString())) {
            return;
        }
        post("/api/login/MobileCaptcha", "mobile", mobile, "mobile_prefix", "86");
        JsonObject answer = post("/api/signup/Register", "mobile", mobile, "mobile_prefix", "86",
                "password", PASSWORD, "uname", "user" + mobile.substring(mobile.length() - 4),
                "sex", "1", "country_id", "1", "captcha", smsCode(mobile));
        if (answer.get("code").getAsInt() != StubServer.OK) {
            throw new IllegalStateException("register " + mobile + ": " + answer);
        }
    }

    /**
     * Logs in through the real screens: the user is registered at the stand-in first, then
     * LoginAndRegisterActivity (not the first run) takes the phone, CheckMobile leads to
     * LoginActivity, which takes the password. The app stores token and uid itself.
     * Answers the MainActivity reached.
     */
    public static MainActivity login(String mobile) {
        server();
        ensureUser(mobile);
        Context context = RuntimeEnvironment.getApplication();
        // the device's owner has allowed the phone book, which the home screen asks for at its start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        PreferencesUtil.setFirst(context);
        Activity start = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().get();
        idle();
        CheckBox privacy = start.findViewById(R.id.privacy_cb);
        if (privacy != null) {
            privacy.setChecked(true);
        }
        ((EditText) start.findViewById(R.id.edit_phone)).setText(mobile);
        start.findViewById(R.id.btn_phone_login).performClick();
        idle();
        Activity login = followStarted(start);
        if (login == null) {
            throw new IllegalStateException("CheckMobile led nowhere for " + mobile);
        }
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.tv_next).performClick();
        idle();
        Activity main = followStarted(login);
        if (!(main instanceof MainActivity)) {
            throw new IllegalStateException("login of " + mobile + " reached " + main);
        }
        return (MainActivity) main;
    }

    /**
     * Runs the main looper until no HTTP call is running and nothing is left to run now. Each
     * frame moves Robolectric's clock on by the frame delay; at its default of 15 ms the ranking
     * strip of the nearby list (it scrolls itself every 16 ms) would keep a task due for ever, so
     * frames here take 1 ms.
     */
    public static void idle() {
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(1));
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
