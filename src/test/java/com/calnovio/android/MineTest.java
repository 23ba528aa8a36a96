/*
 * Exercises the Mine tab and every screen reached from it by clicking real views under Robolectric
 * against a StubServer, then reading back the records that server stores. The screens are
 * profiles, profile editing, the album, follows, settings, returnee certification, V applications,
 * and tasks and medals. Each test logs in a fresh user through login(), moves between screens with
 * click(), or with child() and returnResult(), and asserts both on-screen texts and
 * server.stored(kind). A screen opened for a result follows a fixed order: child() peeks the
 * queued start and builds the child, the test acts in it, then returnResult() pops that same start
 * and hands the result back. Gallery steps first write a picture, register it with
 * mediaStoreHolds() and grant storage read permission before the picker opens.
 */
package com.calnovio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.home.LoginAndRegisterActivity;
import com.calnovio.android.activity.message.ChatActivity;
import com.calnovio.android.activity.home.SchoolPickerNewActivity;
import com.calnovio.android.activity.personal.HonorPersonListActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.fragment.personal.MineFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.view.dialog.CretDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** The Mine tab, profiles, certification, V badges, tasks and medals, settings. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Returned by Harness.server() in setUp. Every check on stored data goes through
     * server.stored(kind), a list of JSON records that the helpers below scan.
     */
    private StubServer server;
    /**
     * The MainActivity of the latest login. login() sets it, and tests that log in again as
     * another user reassign it, so later openMine() calls act on that session.
     */
    private MainActivity main;
    /**
     * Uid of the user made by the last login() call, found by its mobile among the stored users.
     * Reassigning main for a second login leaves it unchanged.
     */
    private String uid;

    @Before
    public void setUp() {
        server = Harness.server();
    }

    // ------------------------------------------------------------ helpers

    /** Logs a new user in; certified ones are passed by the operator first. */
    private void login(boolean certified) {
        // Each call makes a fresh number, so no two tests share a user. The uid is read from the
        // stored users before the app logs in.
        String mobile = Harness.newMobile();
        Harness.ensureUser(mobile);
        uid = uidOf(mobile);
        // Approval is written before Harness.login, so the certified state is already stored when
        // the session starts.
        if (certified) {
            server.approveCert(uid);
        }
        main = Harness.login(mobile);
    }

    /** Registers another user at the stand-in; answers its uid. */
    private String otherUser() {
        return otherUser(Harness.newMobile());
    }

    /** Registers the number at the stand-in, which names itself (from its own phone) so a search finds it alone. */
    private String otherUser(String mobile) {
        Harness.ensureUser(mobile);
        // The user renames itself through /api/user/Update with its own token. Its name is
        // therefore 友 plus the number from its fourth character on, so an 11-digit number keeps
        // its last 8 digits.
        Harness.post("/api/user/Update", "access_token", token(mobile), "uname", "友" + mobile.substring(3));
        return uidOf(mobile);
    }

    private static String token(String mobile) {
        // Logs in through the API rather than the UI and reads data.access_token from the answer.
        // Every call is a new login with Harness.PASSWORD and prefix 86, so the number must
        // already be registered.
        return Harness.post("/api/signup/Login", "mobile", mobile, "mobile_prefix", "86", "password", Harness.PASSWORD)
                .getAsJsonObject("data").get("access_token").getAsString();
    }

    private JsonObject user(String id) {
        // Linear scan of the stored users, comparing each uid as a string. A missing user fails
        // the test with its id instead of answering null.
        for (JsonElement e : server.stored("users")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }

    private String uidOf(String mobile) {
        for (JsonElement e : server.stored("users")) {
            JsonObject u = e.getAsJsonObject();
            // Records without a mobile key are skipped, so getAsString() is never called on an
            // absent element.
            if (u.has("mobile") && mobile.equals(u.get("mobile").getAsString())) {
                return u.get("uid").getAsString();
            }
        }
        throw new AssertionError("no user " + mobile);
    }

    private String name(String id) {
        return user(id).get("uname").getAsString();
    }

    private int count(String kind, String key, String value) {
        // Counts stored records of one kind whose field, read as a string, equals value. Records
        // lacking the field are passed over, and an empty list gives 0. For example,
        // count("checkIns", "uid", uid) is 1 after one check-in.
        int n = 0;
        for (JsonElement e : server.stored(kind)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && value.equals(v.getAsString())) {
                n++;
            }
        }
        return n;
    }

    /** Taps the "我的" tab; answers the Mine fragment's view. */
    private View openMine() {
        // The tab is clicked through the activity's own view. After idling, the MineFragment is
        // found among the support fragments rather than by id, and callers search its root view
        // with findViewById.
        main.findViewById(R.id.tab_mine).performClick();
        Harness.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no MineFragment");
    }

    private static Activity click(Activity from, View v) {
        // Clicks, lets queued work run, then answers what Harness.followStarted gives for the
        // activity that from started. Callers treat it as the next screen.
        v.performClick();
        Harness.idle();
        return Harness.followStarted(from);
    }

    /** Clicks the first visible TextView under root that shows the text. */
    private static boolean clickText(View root, String text) {
        // A view that is GONE or INVISIBLE ends the search of its whole subtree, so hidden copies
        // of the text are never clicked.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Depth-first in child order: the first matching TextView in layout order is clicked and
        // the search stops. The true it answers lets clickDialog assert the text was found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            Harness.idle();
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // Pre-order search that includes root itself. It answers the first view of the type in
        // child order, or null when none is attached, and unlike clickText it ignores visibility.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = first(((ViewGroup) root).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** In the app's picture picker: ticks the one picture and confirms. */
    private static void pick(Activity picker) {
        // The grid is the first GridView under the picker's window. The count of 2 holds only when
        // the media store lists the single picture that mediaStoreHolds registered.
        android.widget.GridView grid = first(picker.getWindow().getDecorView(), android.widget.GridView.class);
        assertEquals(2, grid.getAdapter().getCount()); // the camera cell and the picture
        // A GridView makes its child views only when laid out, so measure and layout must come
        // before getChildAt. The raw 1080 and 1920 carry no mode bits, so they measure with an
        // unspecified mode.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // Child 1 is the picture cell because cell 0 is the camera. Its checkmark ticks the
        // picture, and commit sends the choice back.
        grid.getChildAt(1).findViewById(R.id.checkmark).performClick();
        picker.findViewById(R.id.commit).performClick();
        Harness.idle();
    }

    private static void layout(View v) {
        // Measures with EXACTLY specs of 1080 by 1920 so the view takes that size, then lays it
        // out so lists and grids bind their rows. It idles afterwards for work posted during
        // layout.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        Harness.idle();
    }

    private static View withText(View root, String text) {
        // Same depth-first order as clickText, but without the visibility check and without
        // clicking, so it also finds text in hidden views. It answers null when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The row of a list under root that shows the text (null if none). */
    private static View rowShowing(View root, String text) {
        // A row is a view whose direct parent is a RecyclerView and which holds the text anywhere
        // inside it. The whole item view is answered, not the TextView.
        if (root.getParent() instanceof android.support.v7.widget.RecyclerView && withText(root, text) != null) {
            return root;
        }
        // Recursion goes only into ViewGroups: for a leaf view the loop condition fails at once
        // and the method answers null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View row = rowShowing(((ViewGroup) root).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    private static void clickDialog(String text) {
        // Only the most recently shown dialog is searched, so a test must act on a dialog before
        // another opens. A missing dialog or text fails with the given message.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        assertTrue(text + " in dialog", clickText(d.getWindow().getDecorView(), text));
    }

    /** Opens what `from` started for a result; answers the child (its start stays peekable). */
    private static Activity child(Activity from) {
        // Peek leaves the start in from's queue, so returnResult(from, child) can take it out
        // later and deliver the result against that same intent.
        ShadowActivity.IntentForResult next = shadowOf(from).peekNextStartedActivityForResult();
        assertNotNull("nothing started", next);
        // The child is built from the recorded intent with its extras. setup() takes it from
        // create through resume before idling.
        Activity c = Robolectric.buildActivity(activityClass(next.intent), next.intent).setup().get();
        Harness.idle();
        return c;
    }

    /** Hands the finished child's result back to `from`, as the system would. */
    private static void returnResult(Activity from, Activity child) {
        // Pops the oldest queued start-for-result of from. The order of calls must keep the start
        // that child() peeked at the front of that queue.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        // receiveResult matches the intent to its request code and passes the child's result code
        // and result intent to from's onActivityResult.
        shadowOf(from).receiveResult(next.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Harness.idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent i) {
        // Resolves the activity class named in the intent's component. An unknown class name is
        // rethrown as a RuntimeException wrapping the lookup failure.
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Puts a small picture in the device's picture folder, where the gallery picks from. */
    private static File picture() throws Exception {
        // This is the public Pictures folder of the Robolectric device. mkdirs creates it when
        // absent, and its answer is ignored when the folder already exists.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // nanoTime in the name keeps each call's file distinct, so a test that writes several
        // pictures never overwrites one.
        File f = new File(dir, "p" + System.nanoTime() + ".png");
        // A 40 by 30 RGB image, all black since nothing is drawn on it, written as PNG by ImageIO.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** The device's media store lists the picture (path, name, date added), as the picker reads it. */
    private static void mediaStoreHolds(File f) {
        // Registers a provider under the media authority with Robolectric's content resolver. Any
        // query the app makes there, whatever its URI or selection, answers this one picture.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // The cursor takes the caller's projection as its columns, and addRow needs
                // exactly as many values. This works only for a three-column projection in the
                // order path, name, date added.
                MatrixCursor c = new MatrixCursor(projection);
                // Date added is in seconds. lastModified() is in milliseconds and integer division
                // drops the remainder, so 5,500 ms becomes 5.
                c.addRow(new Object[]{f.getAbsolutePath(), f.getName(), f.lastModified() / 1000});
                return c;
            }

            @Override
            public String getType(Uri uri) {
                // Every URI reports image/png, and insert, delete and update change nothing,
                // answering null or 0.
                return "image/png";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    private static void assertShows(Activity a, String text) {
        // Matches whole texts from Harness.texts, not substrings. The failure message lists every
        // text found and the latest toast.
        List<String> texts = Harness.texts(a);
        assertTrue(text + " in " + texts + " (toast " + ShadowToast.getTextOfLatestToast() + ")", texts.contains(text));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ------------------------------------------------------------ 46 Mine tab and check-in

    @Test
    public void mineTabShowsCardAndChecksInOncePerDay() {
        // A certified user is needed. The card must show the stored name and 已认证, and the write
        // button must start as 签到.
        login(true);
        View mine = openMine();
        List<String> texts = Harness.texts(main);
        assertTrue(texts.toString(), texts.contains(name(uid)));
        assertTrue(texts.toString(), texts.contains("已认证"));
        TextView write = mine.findViewById(R.id.toolbar_tv_write);
        assertEquals("签到", write.getText().toString());

        mine.findViewById(R.id.ll_toolbar_write).performClick();
        Harness.idle();
        assertEquals("已签到", write.getText().toString());
        // One tap stores one check-in: the count for this uid goes from 0 to 1, and the label
        // turns to 已签到.
        assertEquals(1, count("checkIns", "uid", uid));
        // checked in today: a second tap sends nothing
        mine.findViewById(R.id.ll_toolbar_write).performClick();
        Harness.idle();
        // The count is read from the stored records, so staying at 1 covers both a request never
        // sent and one never stored.
        assertEquals(1, count("checkIns", "uid", uid));
    }

    @Test
    public void checkInAsksForCertificationFirst() {
        // Uncertified: the card shows 未认证, and the check-in tap opens a CretDialog instead, so no
        // check-in is stored.
        login(false);
        View mine = openMine();
        assertShows(main, "未认证");
        mine.findViewById(R.id.ll_toolbar_write).performClick();
        Harness.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CretDialog);
        assertEquals(0, count("checkIns", "uid", uid));
    }

    // ------------------------------------------------------------ 47 profile

    @Test
    public void profileOfAnotherUserFollowAndGreetAndOwnProfile() throws Exception {
        // The other user exists before this login, so login() leaves uid and main on the viewer.
        String other = otherUser();
        login(true);
        openMine();
        Activity profile = profileOf(other);
        assertShows(profile, name(other));

        profile.findViewById(R.id.btn_user_follow).performClick();
        Harness.idle();
        // The button text turns to 取消关注 after the follow request.
        assertEquals("取消关注", text(profile, R.id.btn_user_follow));

        profile.findViewById(R.id.btn_user_hi).performClick();
        Harness.idle();
        // getNextStartedActivity removes the chat intent from the queue without building the
        // activity. Only its target class is checked.
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

        // a like, counted when the profile opens again
        profile.findViewById(R.id.likeBtn).performClick();
        Harness.idle();
        // The like is checked only on a freshly opened profile, so the 1 shown must come from the
        // server.
        assertEquals("1", text(profileOf(other), R.id.txt_rank_top_digg));

        // own profile from the Mine card: the follow shows in my counts
        Activity own = click(main, openMine().findViewById(R.id.mine_layout_info));
        // The Mine card's info row opens my own profile. The follow made above counts as 1, and
        // replaceAll keeps only digits, so text around the number is ignored.
        assertShows(own, name(uid));
        assertEquals("1", text(own, R.id.tv_follow_count).replaceAll("[^0-9]", ""));
        // a new background from the gallery (long press on it)
        picture();
        // After the long press on the background, the user's stored background must point under
        // /files/.
        own.findViewById(R.id.iv_user_background).performLongClick();
        Harness.idle();
        assertTrue(user(uid).get("background").getAsString().contains("/files/"));
    }

    /** The Events tab's search field, the user's name searched, their row tapped: answers the profile. */
    private Activity profileOf(String other) {
        // Each call opens the Events tab and a new search screen, so every profile it answers is
        // loaded afresh. onEditorAction with IME_ACTION_SEND runs the field's action handler as
        // the keyboard's send key would.
        main.findViewById(R.id.tab_event).performClick();
        Harness.idle();
        Activity search = click(main, main.findViewById(R.id.et_search_event));
        EditText field = search.findViewById(R.id.et_search);
        field.setText(name(other));
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        Harness.idle();
        // rowShowing answers the first RecyclerView item holding the generated name, and clicking
        // it must open UserProfileActivity.
        Activity profile = click(search, rowShowing(search.getWindow().getDecorView(), name(other)));
        assertEquals(UserProfileActivity.class, profile.getClass());
        return profile;
    }

    /** The profile's "更多" menu, then the share panel's block / unblock icon; answers the dialog's question. */
    private static String blockIcon(Activity profile) {
        Toolbar bar = first(profile.getWindow().getDecorView(), Toolbar.class);
        // The share panel is reached through the toolbar's last menu item. performItemAction on
        // the MenuBuilder runs that item as a tap would, without showing any overflow.
        android.view.Menu m = bar.getMenu();
        ((android.support.v7.view.menu.MenuBuilder) m).performItemAction(m.getItem(m.size() - 1), 0);
        Harness.idle();
        // The panel is the latest popup window. Its grid cell at position 5, the sixth, is the
        // block or unblock icon.
        android.widget.GridView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.share_gridview);
        grid.performItemClick(null, 5, 5);
        Harness.idle();
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Answers whichever of the two questions the latest dialog shows, or "" when it shows
        // neither. A wrong dialog therefore makes the caller's assertEquals fail.
        return withText(decor, "确认拉黑该用户？") != null ? "确认拉黑该用户？"
                : withText(decor, "确认取消拉黑该用户？") != null ? "确认取消拉黑该用户？" : "";
    }

    /**
     * Steps through the follow button's texts from the viewer's side: 关注, 取消关注, 关注 again, then
     * 相互关注. It then blocks and unblocks through the share panel, each step on a freshly opened
     * profile.
     */
    @Test
    public void profileShowsFollowAndBlockFromTheViewersSide() {
        String otherMobile = Harness.newMobile();
        String other = otherUser(otherMobile);
        login(true);
        Activity profile = profileOf(other);
        assertEquals("关注", text(profile, R.id.btn_user_follow));
        profile.findViewById(R.id.btn_user_follow).performClick();
        Harness.idle();

        // opened again: I follow them, and a tap unfollows
        Activity again = profileOf(other);
        assertEquals("取消关注", text(again, R.id.btn_user_follow));
        again.findViewById(R.id.btn_user_follow).performClick();
        Harness.idle();
        // Unfollowing returns the button to 关注 on the next open.
        assertEquals("关注", text(profileOf(other), R.id.btn_user_follow));

        // they follow me (from their own phone): the button offers to follow back
        Harness.post("/api/user/Follow", "access_token", token(otherMobile), "fid", uid, "action", "1");
        // The other user's follow is posted with their own token and fid set to the viewer's uid.
        // The viewer, who no longer follows, then sees 相互关注.
        assertEquals("相互关注", text(profileOf(other), R.id.btn_user_follow));

        // blocked by me: the profile still shows, and its panel offers to unblock
        assertEquals("确认拉黑该用户？", blockIcon(profileOf(other)));
        // Confirming the block question blocks the user. The next open still shows the profile's
        // list, and the panel now asks to unblock.
        clickDialog("确定");
        Activity blocked = profileOf(other);
        assertEquals(View.VISIBLE, blocked.findViewById(R.id.wrap_recycler_view).getVisibility());
        assertEquals("确认取消拉黑该用户？", blockIcon(blocked));
        clickDialog("确定");
        // Confirming unblock shows 取消拉黑用户成功, and a reopened profile asks to block again.
        assertEquals("取消拉黑用户成功", ShadowToast.getTextOfLatestToast());
        assertEquals("确认拉黑该用户？", blockIcon(profileOf(other)));
    }

    // ------------------------------------------------------------ 48 edit profile

    @Test
    public void editSignatureIsStoredAndShownAgain() {
        login(true);
        View mine = openMine();
        // user_ziliao on the Mine card opens the profile editor. Each field row there starts its
        // own editor for a result.
        Activity edit = click(main, mine.findViewById(R.id.user_ziliao));
        edit.findViewById(R.id.layout_edit_slogan).performClick();
        Harness.idle();
        Activity editor = child(edit);
        Toolbar bar = editor.findViewById(R.id.toolbar);
        EditText field = editor.findViewById(R.id.et_edit_text);

        // An empty text sent with the toolbar's first menu item shows 请输入编辑内容 and keeps the editor
        // open.
        field.setText("");
        ((android.support.v7.widget.Toolbar.OnMenuItemClickListener) editor).onMenuItemClick(bar.getMenu().getItem(0));
        assertEquals("请输入编辑内容", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        field.setText("hello from abroad");
        ((android.support.v7.widget.Toolbar.OnMenuItemClickListener) editor).onMenuItemClick(bar.getMenu().getItem(0));
        // Done with text finishes the editor. Its result goes back to edit, and the sign must be
        // both stored on the server and shown on screen.
        returnResult(edit, editor);
        assertEquals("hello from abroad", user(uid).get("sign").getAsString());
        assertShows(edit, "hello from abroad");

        // shown again when the screen opens anew
        Activity again = click(main, mine.findViewById(R.id.user_ziliao));
        assertShows(again, "hello from abroad");
    }

    @Test
    public void editStarIsStoredAndShownAgain() {
        login(true);
        View mine = openMine();
        Activity edit = click(main, mine.findViewById(R.id.user_ziliao));
        edit.findViewById(R.id.layout_constellation).performClick();
        Harness.idle();
        // Position 2 of the star list is expected to be stored as 白羊座.
        Activity picker = child(edit);
        ((android.widget.ListView) picker.findViewById(R.id.qinggang_listview)).performItemClick(null, 2, 2);
        ((android.support.v7.widget.Toolbar.OnMenuItemClickListener) picker).onMenuItemClick(new org.robolectric.fakes.RoboMenuItem());
        // Done is sent with a new RoboMenuItem rather than an item from the picker's toolbar. The
        // picker's result is then handed back to edit.
        returnResult(edit, picker);
        assertEquals("白羊座", user(uid).get("star").getAsString());
        assertShows(edit, "白羊座");
        // A newly opened editor reads the star back from the stored profile and shows 白羊座.
        assertShows(click(main, mine.findViewById(R.id.user_ziliao)), "白羊座");
    }

    @Test
    public void reopenedStarPickerKeepsTheCheckedSignOnDone() {
        login(true);
        Activity edit = click(main, openMine().findViewById(R.id.user_ziliao));
        edit.findViewById(R.id.layout_constellation).performClick();
        Harness.idle();
        // The first pick, position 4, is stored as 双子座. The second picker gets no tap at all, so
        // done keeps the sign only if the picker opens with it checked.
        Activity picker = child(edit);
        ((android.widget.ListView) picker.findViewById(R.id.qinggang_listview)).performItemClick(null, 4, 4);
        ((android.support.v7.widget.Toolbar.OnMenuItemClickListener) picker).onMenuItemClick(new org.robolectric.fakes.RoboMenuItem());
        returnResult(edit, picker);
        // opened again it shows 双子座 checked; done without a tap keeps it
        edit.findViewById(R.id.layout_constellation).performClick();
        Harness.idle();
        Activity again = child(edit);
        ((android.support.v7.widget.Toolbar.OnMenuItemClickListener) again).onMenuItemClick(new org.robolectric.fakes.RoboMenuItem());
        returnResult(edit, again);
        assertEquals("双子座", user(uid).get("star").getAsString());
    }

    /** Waits until the application's background load of the reference lists (assets) is done. */
    private static void referenceLists() throws InterruptedException {
        // Polls the DataCenter singleton every 20 ms, at most 200 times (about 4 seconds), until
        // the 北京 entry exists. The assertNotNull makes a slow load fail here instead of inside a
        // picker.
        for (int i = 0; i < 200 && com.calnovio.android.util.DataCenter.getInstance().getCityByName("北京") == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(com.calnovio.android.util.DataCenter.getInstance().getCityByName("北京"));
    }

    /**
     * Sends done to a picker as a toolbar item click with a new RoboMenuItem. The picker activity
     * must implement Toolbar.OnMenuItemClickListener for the cast to hold.
     */
    private static void confirm(Activity editor) {
        ((Toolbar.OnMenuItemClickListener) editor).onMenuItemClick(new org.robolectric.fakes.RoboMenuItem());
    }

    private static String info(Activity a, int row) {
        // Reads one editor row's value: the row is found by its id, then its own tv_user_info
        // child.
        return ((TextView) a.findViewById(row).findViewById(R.id.tv_user_info)).getText().toString();
    }

    @Test
    public void editCityVocationAndHornFromTheReferenceLists() throws Exception {
        // The city picker searches the reference lists, so they must be loaded first.
        referenceLists();
        login(true);
        View mine = openMine();
        Activity edit = click(main, mine.findViewById(R.id.user_ziliao));

        // city: searched by name in the picker
        edit.findViewById(R.id.layout_live_city).performClick();
        Activity city = child(edit);
        ((EditText) city.findViewById(R.id.et_search)).setText("北京");
        ((android.widget.ListView) city.findViewById(R.id.listview_search_result)).performItemClick(null, 0, 0);
        // The first search result for 北京 must be stored as city_id 110100 and shown as 北京 in its
        // row.
        returnResult(edit, city);
        assertEquals("110100", user(uid).get("city_id").getAsString());
        assertEquals("北京", info(edit, R.id.layout_live_city));

        // vocation: an industry, then one of its entries; shown as the industry's icon
        edit.findViewById(R.id.layout_work_trade).performClick();
        Activity vocation = child(edit);
        ((android.widget.ListView) vocation.findViewById(R.id.vocation_parentlist)).performItemClick(null, 1, 1);
        ((android.widget.ListView) vocation.findViewById(R.id.vocation_childlist)).performItemClick(null, 0, 0);
        // Parent position 1, then child position 0, stores vocation_id 2. The same id later
        // selects icon_vocation_2 as the row's icon.
        returnResult(edit, vocation);
        assertEquals("2", user(uid).get("vocation_id").getAsString());

        // horn: the second tag, confirmed
        edit.findViewById(R.id.layout_broadcast).performClick();
        Activity horn = child(edit);
        ((android.widget.ListView) horn.findViewById(R.id.horn_listview)).performItemClick(null, 1, 1);
        // Horn position 1 is stored as horn_id 2 and shown by its text 招聘.
        confirm(horn);
        returnResult(edit, horn);
        assertEquals("2", user(uid).get("horn_id").getAsString());
        assertShows(edit, "招聘");

        // all shown again when the screen opens anew
        Activity again = click(main, mine.findViewById(R.id.user_ziliao));
        // A new editor shows all three from the stored profile. The vocation shows only as an
        // image, so its drawable's source resource id is checked through its shadow.
        assertEquals("北京", info(again, R.id.layout_live_city));
        assertShows(again, "招聘");
        android.widget.ImageView icon = again.findViewById(R.id.layout_work_trade).findViewById(R.id.iv_info_tag);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.drawable.icon_vocation_2, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void editEducationAndExperienceAreStoredAndShownAgain() {
        login(true);
        View mine = openMine();
        Activity edit = click(main, mine.findViewById(R.id.user_ziliao));

        edit.findViewById(R.id.layout_edit_education).performClick();
        Activity education = child(edit);
        ((android.widget.ListView) education.findViewById(R.id.education_listview)).performItemClick(null, 5, 5);
        // Education position 5 is stored as 硕士.
        confirm(education);
        returnResult(edit, education);
        assertEquals("硕士", user(uid).get("education").getAsString());

        edit.findViewById(R.id.layout_work_experience).performClick();
        Activity experience = child(edit);
        ((android.widget.ListView) experience.findViewById(R.id.experience_listview)).performItemClick(null, 3, 3);
        // Experience position 3 is stored as 3年. Both values read back into their rows in a new
        // editor.
        confirm(experience);
        returnResult(edit, experience);
        assertEquals("3年", user(uid).get("experience").getAsString());

        Activity again = click(main, mine.findViewById(R.id.user_ziliao));
        assertEquals("硕士", info(again, R.id.layout_edit_education));
        assertEquals("3年", info(again, R.id.layout_work_experience));
    }

    @Test
    public void experienceOpenedAgainAndConfirmedKeepsTheCheckedOne() {
        login(true);
        View mine = openMine();
        Activity edit = click(main, mine.findViewById(R.id.user_ziliao));
        edit.findViewById(R.id.layout_work_experience).performClick();
        Activity experience = child(edit);
        ((android.widget.ListView) experience.findViewById(R.id.experience_listview)).performItemClick(null, 5, 5);
        // Position 5 stores 5年. The reopened picker is confirmed without a tap, so the stored
        // value holds only if it opens with the saved row checked.
        confirm(experience);
        returnResult(edit, experience);
        // opened again it shows 5年 checked; done without a tap keeps it
        edit.findViewById(R.id.layout_work_experience).performClick();
        Activity again = child(edit);
        confirm(again);
        returnResult(edit, again);
        assertEquals("5年", user(uid).get("experience").getAsString());
    }

    @Test
    public void studyAbroadRecordsAreAddedAndListed() throws Exception {
        // The country and school pickers used for the second record need the reference lists.
        referenceLists();
        login(true);
        View mine = openMine();
        Activity edit = click(main, mine.findViewById(R.id.user_ziliao));
        // For a certified user the add-record link is visible. An uncertified user finds it GONE.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_add_record).getVisibility());
        // no record yet: a prompt first, then the form
        edit.findViewById(R.id.tv_add_record).performClick();
        // With no record yet, the link opens a prompt popup first, and its confirm button starts
        // the record form.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_perfect_sure).performClick();
        Activity form = child(edit);

        form.findViewById(R.id.perfect_btn_submit).performClick();
        // Submitting the empty form stops at the first missing field, education, with 请选择学历.
        assertEquals("请选择学历", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.layout_record).performClick();
        Activity education = child(form);
        ((android.widget.ListView) education.findViewById(R.id.education_listview)).performItemClick(null, 4, 4);
        // Education position 4 in this picker ends up stored on the record as 本科.
        confirm(education);
        returnResult(form, education);
        form.findViewById(R.id.layout_profession).performClick();
        Activity major = child(form);
        android.support.v7.widget.RecyclerView majors = major.findViewById(R.id.recyclerview);
        // The majors list is a RecyclerView. It is measured and laid out so view holder 0 exists,
        // then that row's select area is clicked.
        majors.measure(1080, 1920);
        majors.layout(0, 0, 1080, 1920);
        majors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_select_major).performClick();
        returnResult(form, major);
        form.findViewById(R.id.layout_time).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_btn_confirm).performClick();
        form.findViewById(R.id.perfect_btn_submit).performClick();
        Harness.idle();
        assertTrue(form.isFinishing());
        // The form finishes and exactly one college exists for the uid. The last stored college
        // holds the chosen education.
        assertEquals(1, count("colleges", "uid", uid));
        assertEquals("本科", server.stored("colleges").get(server.stored("colleges").size() - 1)
                .getAsJsonObject().get("education").getAsString());

        returnResult(edit, form);
        android.widget.ListView records = edit.findViewById(R.id.listview_experience);
        // Handing the form's result back refreshes the editor's record list to one entry.
        assertEquals(1, records.getAdapter().getCount());

        // a second record: country, school, education, major, year and a proof photo
        File photo = picture();
        // The proof photo comes from the gallery, so the picture is registered in the media store
        // and read permission granted before the form opens.
        mediaStoreHolds(photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        edit.findViewById(R.id.tv_add_record).performClick();
        Activity abroad = child(edit);
        // it starts from the profile's country
        assertEquals("中国", info(abroad, R.id.layout_country));
        // The form starts with 中国 taken from the profile. 美国 is then searched and its first result
        // taken.
        abroad.findViewById(R.id.layout_country).performClick();
        Activity country = child(abroad);
        ((EditText) country.findViewById(R.id.et_search)).setText("美国");
        ((android.widget.ListView) country.findViewById(R.id.listview_search_result)).performItemClick(null, 0, 0);
        returnResult(abroad, country);
        abroad.findViewById(R.id.layout_school).performClick();
        Activity school = child(abroad);
        android.support.v7.widget.RecyclerView schools = school.findViewById(R.id.recyclerview);
        schools.measure(1080, 1920);
        schools.layout(0, 0, 1080, 1920);
        // The first school listed for 美国 must be stored as Harvard University, as the count after
        // submit shows.
        schools.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_select_school).performClick();
        returnResult(abroad, school);
        abroad.findViewById(R.id.layout_record).performClick();
        education = child(abroad);
        ((android.widget.ListView) education.findViewById(R.id.education_listview)).performItemClick(null, 5, 5);
        confirm(education);
        returnResult(abroad, education);
        abroad.findViewById(R.id.layout_profession).performClick();
        major = child(abroad);
        majors = major.findViewById(R.id.recyclerview);
        majors.measure(1080, 1920);
        majors.layout(0, 0, 1080, 1920);
        majors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_select_major).performClick();
        returnResult(abroad, major);
        abroad.findViewById(R.id.layout_time).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_btn_confirm).performClick();
        abroad.findViewById(R.id.perfect_btn_submit).performClick();
        // Every field but the photo is filled, so submit stops on the missing picture.
        assertEquals("请选择图片后再提交认证", ShadowToast.getTextOfLatestToast());
        abroad.findViewById(R.id.iv_choose_image).performClick();
        Harness.idle();
        // The image tile starts the picker from abroad, and pick() ticks the single picture and
        // commits.
        pick(Harness.followStarted(abroad));
        shadowOf(abroad).getNextStartedActivityForResult(); // the picker answered through its callback
        abroad.findViewById(R.id.perfect_btn_submit).performClick();
        Harness.idle();
        assertTrue(abroad.isFinishing());
        // Two colleges now exist for the uid, exactly one of them named Harvard University. The
        // result handed back makes the editor list both.
        assertEquals(2, count("colleges", "uid", uid));
        assertEquals(1, count("colleges", "school_name", "Harvard University"));
        returnResult(edit, abroad);
        assertEquals(2, records.getAdapter().getCount());
    }

    @Test
    public void uncertifiedEditorHidesRecordsAndItsVRowOpensTheApplication() {
        login(false);
        Activity edit = click(main, openMine().findViewById(R.id.user_ziliao));
        // Uncertified: the add-record link is GONE, and the editor's V row opens the activity
        // whose simple name is PlusActivity.
        assertEquals(View.GONE, edit.findViewById(R.id.tv_add_record).getVisibility());
        Activity apply = click(edit, edit.findViewById(R.id.layout_edit_vip_state));
        assertEquals("PlusActivity", apply.getClass().getSimpleName());
    }

    @Test
    public void blueVApplicationOpensWithTheAddTileInItsPhotoGrid() {
        login(false);
        Activity edit = click(main, openMine().findViewById(R.id.user_ziliao));
        Activity plus = click(edit, edit.findViewById(R.id.layout_edit_vip_state));
        Activity apply = click(plus, plus.findViewById(R.id.apply_blue_v));
        View grid = apply.findViewById(R.id.another_photo_grid);
        // The material grid is laid out at 1080 by 1920 so its first cell exists. That cell's
        // image must be created from add_v_phone, the add tile.
        layout(grid);
        android.widget.ImageView tile = ((ViewGroup) grid).getChildAt(0).findViewById(R.id.image);
        assertEquals(R.drawable.add_v_phone, shadowOf(tile.getDrawable()).getCreatedFromResId());
    }

    // ------------------------------------------------------------ 49 album

    @Test
    public void albumAddsUploadedPhotoAndDeletesIt() throws Exception {
        // The picture, its media-store entry and read permission are all set up before the album
        // opens, because an empty album starts the picker at once.
        login(true);
        File photo = picture();
        mediaStoreHolds(photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // the empty album row of my profile: the picker opens at once
        Activity own = click(main, openMine().findViewById(R.id.mine_layout_info));
        android.support.v7.widget.RecyclerView card = own.findViewById(R.id.wrap_recycler_view);
        layout(card);
        // The profile card is laid out so view holder 1 exists. Its post-image entry opens the
        // album.
        Activity album = click(own, card.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_post_image));
        Activity picker = Harness.followStarted(album);
        pick(picker);
        // One pick stores one album record. The list then holds two items: the add tile at
        // position 0 and the photo at position 1.
        assertEquals(1, count("albums", "uid", uid));
        android.support.v7.widget.RecyclerView list = album.findViewById(R.id.recycler_view);
        int n = list.getAdapter().getItemCount();
        assertEquals(2, n); // the add tile and the photo

        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // The list is laid out before the long press so holder 1 exists. Confirming the dialog
        // deletes the stored photo and leaves only the add tile.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        Harness.idle();
        clickDialog("确定");
        Harness.idle();
        assertEquals(0, count("albums", "uid", uid));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------ 50 follows and visitors

    @Test
    public void followersFollowingAndVisitors() {
        // The other user exists before the viewer logs in, so uid and main stay on the viewer for
        // the first half.
        String other = otherUser();
        login(true);
        Activity profile = profileOf(other);
        profile.findViewById(R.id.btn_user_follow).performClick();
        Harness.idle();
        // the other user's fans list shows me
        Activity fans = click(profile, profile.findViewById(R.id.tv_fans_count));
        // The other user's fans count opens their fans list, which now shows the viewer.
        assertShows(fans, name(uid));

        // my following list from the Mine card shows the other user
        View mine = openMine();
        Activity following = click(main, mine.findViewById(R.id.mine_layout_follow));
        assertShows(following, name(other));

        // the other user (certified) sees me among the visitors
        String me = uid;
        // uid was saved in me before the switch. The other user is approved, then logged in by
        // their stored mobile, and their visitors list must show the viewer, who opened their
        // profile above.
        server.approveCert(other);
        main = Harness.login(user(other).get("mobile").getAsString());
        Activity visitors = click(main, openMine().findViewById(R.id.mine_layout_look));
        assertShows(visitors, name(me));
    }

    // ------------------------------------------------------------ 54 settings

    @Test
    public void changePasswordRefusesWrongOldOneThenLogsOut() {
        login(true);
        View mine = openMine();
        // Settings opens from the Mine card. The password screen is a plain started activity, not
        // one for a result.
        Activity settings = click(main, mine.findViewById(R.id.mine_set));

        Activity psw = click(settings, settings.findViewById(R.id.setting_updatepsw));
        ((EditText) psw.findViewById(R.id.old_password)).setText("wrong1234");
        ((EditText) psw.findViewById(R.id.new_password)).setText("newpass123");
        ((EditText) psw.findViewById(R.id.repeat_password)).setText("newpass123");
        psw.findViewById(R.id.psw_sure).performClick();
        Harness.idle();
        // A wrong old password brings 原密码错误, and the screen stays open.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(psw.isFinishing());

        ((EditText) psw.findViewById(R.id.old_password)).setText(Harness.PASSWORD);
        // Only the old field changes; the new and repeat fields still hold newpass123. The right
        // old password finishes the screen.
        psw.findViewById(R.id.psw_sure).performClick();
        Harness.idle();
        assertTrue(psw.isFinishing());

        settings.findViewById(R.id.setting_exit).performClick();
        Harness.idle();
        // Confirming logout must start LoginAndRegisterActivity and leave access_token empty; the
        // "" default also covers a removed key. It must also stop push through JPushInterface.
        clickDialog("确定");
        Harness.idle();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginAndRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", RuntimeEnvironment.getApplication()
                .getSharedPreferences("MAP_SHARE_USER_DATA", Context.MODE_PRIVATE).getString("access_token", ""));
        assertTrue(cn.jpush.android.api.JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void changeBoundPhoneWithSmsCode() {
        login(true);
        Activity settings = click(main, openMine().findViewById(R.id.mine_set));
        settings.findViewById(R.id.setting_bind).performClick();
        Harness.idle();
        // The bind screen and the reset screen are each started for a result, so both are built
        // with child().
        Activity bind = child(settings);
        bind.findViewById(R.id.sign_post).performClick();
        Harness.idle();
        Activity reset = child(bind);
        String mobile = Harness.newMobile();
        EditText number = reset.findViewById(R.id.register_edit_mobile);
        number.setText(mobile);
        // Setting text moves no focus under Robolectric, so the field's focus listener is called
        // by hand with false. This runs what the field does on losing focus, before the code is
        // requested.
        number.getOnFocusChangeListener().onFocusChange(number, false);
        Harness.idle();
        reset.findViewById(R.id.register_btn_resend).performClick();
        Harness.idle();
        ((EditText) reset.findViewById(R.id.register_edit_code)).setText(Harness.smsCode(mobile));
        // The code sent to the new number is read through Harness.smsCode and typed in, which must
        // enable submit.
        assertTrue(reset.findViewById(R.id.register_btn_submit).isEnabled());
        reset.findViewById(R.id.register_btn_submit).performClick();
        Harness.idle();
        assertEquals("修改绑定号码成功", ShadowToast.getTextOfLatestToast());
        // Success shows 修改绑定号码成功, and the user's stored mobile becomes the new number.
        assertEquals(mobile, user(uid).get("mobile").getAsString());
    }

    // ------------------------------------------------------------ 51 returnee certification

    @Test
    public void certificationGateLeadsToStepOneWhichChecksItsFields() {
        login(false);
        View mine = openMine();
        // the fans list is behind the certification gate
        mine.findViewById(R.id.mine_layout_fans).performClick();
        // Uncertified, the fans row is gated and opens a CretDialog.
        Harness.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CretDialog);

        Activity stat = click(main, mine.findViewById(R.id.mine_authenticate));
        // The status screen shows its not-yet-checked layout, and cert_now_check there starts step
        // one.
        assertEquals(View.VISIBLE, stat.findViewById(R.id.cerstat_layout_nocheck).getVisibility());
        Activity one = click(stat, stat.findViewById(R.id.cert_now_check));
        one.findViewById(R.id.tv_next).performClick();
        Harness.idle();
        // Step one checks its fields in order: no name gives 请输入中文名. With a name set, the missing
        // return time gives 请选择回国时间.
        assertEquals("请输入中文名", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.et_name)).setText("张三");
        one.findViewById(R.id.tv_next).performClick();
        Harness.idle();
        assertEquals("请选择回国时间", ShadowToast.getTextOfLatestToast());
        // the country comes from my profile, so the school picker opens for it
        assertFalse(text(one, R.id.tv_country).isEmpty());
        // The country is already filled from the profile, so the school row opens
        // SchoolPickerNewActivity. Nothing here stores a cert.
        one.findViewById(R.id.view_school).performClick();
        Harness.idle();
        assertEquals(SchoolPickerNewActivity.class.getName(),
                shadowOf(one).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, count("certs", "uid", uid));
    }

    @Test
    public void certificationSchoolIsClearedWhenTheCountryChanges() {
        login(false);
        View mine = openMine();
        Activity stat = click(main, mine.findViewById(R.id.mine_authenticate));
        Activity one = click(stat, stat.findViewById(R.id.cert_now_check));
        // After a school is chosen for 美国, picking 英国 must clear the school text to "".
        pickCountry(one, "美国");
        one.findViewById(R.id.view_school).performClick();
        Activity schools = child(one);
        android.support.v7.widget.RecyclerView list = schools.findViewById(R.id.recyclerview);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_select_school).performClick();
        returnResult(one, schools);
        assertFalse(text(one, R.id.tv_school).isEmpty());
        // a school of 美国 is no school of 英国
        pickCountry(one, "英国");
        assertEquals("", text(one, R.id.tv_school));
    }

    private static void pickCountry(Activity one, String name) {
        // Searches the country picker, takes the first result, idles and returns the result. The
        // assertion then requires step one to show exactly that name.
        one.findViewById(R.id.view_country).performClick();
        Activity country = child(one);
        ((EditText) country.findViewById(R.id.et_search)).setText(name);
        ((android.widget.ListView) country.findViewById(R.id.listview_search_result)).performItemClick(null, 0, 0);
        Harness.idle();
        returnResult(one, country);
        assertEquals(name, text(one, R.id.tv_country));
    }

    @Test
    public void certificationSubmittedThroughBothStepsShowsUnderReview() {
        login(false);
        View mine = openMine();
        Activity stat = click(main, mine.findViewById(R.id.mine_authenticate));
        Activity one = click(stat, stat.findViewById(R.id.cert_now_check));
        ((EditText) one.findViewById(R.id.et_name)).setText("张三");
        // The return-time popup's confirm takes its preset value.
        one.findViewById(R.id.view_regress_time).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_btn_confirm).performClick();
        one.findViewById(R.id.view_education).performClick();
        Activity edu = child(one);
        ((Toolbar.OnMenuItemClickListener) edu).onMenuItemClick(((Toolbar) edu.findViewById(R.id.toolbar)).getMenu().getItem(0));
        // The education picker gets done through its toolbar's first menu item with no row tapped,
        // so whatever it holds on opening is returned.
        returnResult(one, edu);
        // no school of my country at the stand-in: the picker offers to type one in
        one.findViewById(R.id.view_school).performClick();
        Activity schools = child(one);
        // The school picker starts the typing screen by itself, so a second child() is built from
        // the school picker's own queue.
        Activity input = child(schools);
        ((EditText) input.findViewById(R.id.scholl_en_name)).setText("Peking University");
        ((Toolbar.OnMenuItemClickListener) input).onMenuItemClick(((Toolbar) input.findViewById(R.id.toolbar)).getMenu().getItem(0));
        // Results go back innermost first: the typed name reaches the school picker, which then
        // answers step one, so step one shows Peking University.
        returnResult(schools, input);
        returnResult(one, schools);
        assertEquals("Peking University", text(one, R.id.tv_school));
        one.findViewById(R.id.view_major).performClick();
        Activity major = child(one);
        android.support.v7.widget.RecyclerView majors = major.findViewById(R.id.recyclerview);
        majors.measure(1080, 1920);
        majors.layout(0, 0, 1080, 1920);
        majors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_select_major).performClick();
        returnResult(one, major);
        one.findViewById(R.id.view_time).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_btn_confirm).performClick();
        // tv_next now passes step one's checks and starts step two as a plain activity.
        Activity two = click(one, one.findViewById(R.id.tv_next));

        // no document yet
        two.findViewById(R.id.tv_submit).performClick();
        Harness.idle();
        assertEquals("请选择图片后再提交认证", ShadowToast.getTextOfLatestToast());
        // the certificate number instead of a photo
        two.findViewById(R.id.ll_identified_step_1).performClick();
        // Submitting without a document gives 请选择图片后再提交认证. Switching to the certificate-number
        // option moves the check to the number field, which gives 请填写认证证书编号 while empty.
        two.findViewById(R.id.tv_submit).performClick();
        Harness.idle();
        assertEquals("请填写认证证书编号", ShadowToast.getTextOfLatestToast());
        ((EditText) two.findViewById(R.id.edit_identified_new_num)).setText("CSCSE-2024-001");
        two.findViewById(R.id.tv_submit).performClick();
        Harness.idle();
        // With a number, step two finishes and one cert is stored for the uid, named 张三 with
        // status -1. The Mine card then shows 正在审核中.
        assertTrue(two.isFinishing());
        assertEquals(1, count("certs", "uid", uid));
        JsonObject cert = server.stored("certs").get(server.stored("certs").size() - 1).getAsJsonObject();
        assertEquals("张三", cert.get("chinese_name").getAsString());
        assertEquals("-1", cert.get("status").getAsString());
        assertShows(main, "正在审核中");
    }

    // ------------------------------------------------------------ 52 Blue/Yellow V

    @Test
    public void blueVApplicationChecksDescriptionAndMaterials() throws Exception {
        login(true);
        View mine = openMine();
        Activity plus = click(main, mine.findViewById(R.id.mine_add_v));
        // mine_add_v opens the plus screen, and apply_blue_v there starts the blue application.
        Activity blue = click(plus, plus.findViewById(R.id.apply_blue_v));
        blue.findViewById(R.id.pay_btn).performClick();
        Harness.idle();
        // Checks run in order: empty description first, then missing material. Neither stores a
        // type 5 cert.
        assertEquals("认证描述不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) blue.findViewById(R.id.blue_im_des)).setText("知名博主");
        blue.findViewById(R.id.pay_btn).performClick();
        Harness.idle();
        assertEquals("材料证明不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("certs", "type", "5"));

        // a material photo from the gallery, then the application goes out unpaid
        File photo = picture();
        mediaStoreHolds(photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.widget.GridView materials = blue.findViewById(R.id.another_photo_grid);
        // Grid position 0 opens the picture picker from the blue screen.
        materials.performItemClick(null, 0, 0);
        pick(Harness.followStarted(blue));
        // Paying now stores the application and opens the pay screen.
        Activity pay = click(blue, blue.findViewById(R.id.pay_btn));
        assertEquals(1, count("certs", "type", "5"));
        JsonObject cert = null;
        // The loop keeps the last type 5 cert in the list without comparing uids. The count of 1
        // just above makes it the only one.
        for (JsonElement e : server.stored("certs")) {
            if ("5".equals(e.getAsJsonObject().get("type").getAsString())) {
                cert = e.getAsJsonObject();
            }
        }
        // The stored application is unpaid (pay_status 0), and the pay screen shows 99.
        assertEquals("0", cert.get("pay_status").getAsString());
        assertEquals("99", text(pay, R.id.pay_money));
    }

    @Test
    public void yellowVApplicationStaysUnpaidUntilMarkedPaidThenShowsUnderReview() throws Exception {
        login(true);
        View mine = openMine();
        Activity plus = click(main, mine.findViewById(R.id.mine_add_v));
        Activity yellow = click(plus, plus.findViewById(R.id.apply_yellow_v));
        ((EditText) yellow.findViewById(R.id.yellow_im_des)).setText("企业认证");
        // With a description but no material, the yellow application stops at 材料证明不能为空.
        yellow.findViewById(R.id.pay_btn).performClick();
        Harness.idle();
        assertEquals("材料证明不能为空", ShadowToast.getTextOfLatestToast());

        File photo = picture();
        mediaStoreHolds(photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ((android.widget.GridView) yellow.findViewById(R.id.another_yellow_grid)).performItemClick(null, 0, 0);
        pick(Harness.followStarted(yellow));
        Activity pay = click(yellow, yellow.findViewById(R.id.pay_btn));
        JsonObject cert = null;
        for (JsonElement e : server.stored("certs")) {
            JsonObject c = e.getAsJsonObject();
            // The cert is matched by type 4 and this uid. The pay screen shows its yellow pay
            // block and 199.
            if ("4".equals(c.get("type").getAsString()) && uid.equals(c.get("uid").getAsString())) {
                cert = c;
            }
        }
        assertNotNull(cert);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_yellow_pay).getVisibility());
        assertEquals("199", text(pay, R.id.pay_money));

        // Alipay is prepared at the stand-in; the SDK answers unpaid
        pay.findViewById(R.id.pay_btn).performClick();
        Harness.idle();
        clickDialog("确定");
        // After the pay dialog is confirmed, the test idles up to 150 times until the latest toast
        // reads 支付失败, since the SDK's answer arrives after the click.
        for (int i = 0; i < 150 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Harness.idle();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        String certId = cert.get("cert_id").getAsString();
        // The failed payment neither duplicates the cert (one record with that cert_id) nor marks
        // it paid (pay_status stays 0).
        assertEquals(1, count("certs", "cert_id", certId));
        for (JsonElement e : server.stored("certs")) {
            if (certId.equals(e.getAsJsonObject().get("cert_id").getAsString())) {
                assertEquals("0", e.getAsJsonObject().get("pay_status").getAsString());
            }
        }

        // only the test marks it paid; the Mine card's V entry then leads to the status screen
        server.markOrderPaid("JV" + certId);
        // The paid order's id is JV followed by the cert id, so cert id 12 gives JV12. After a new
        // login, the Mine card's V entry shows the checking layout and hides the not-checked one.
        main = Harness.login(user(uid).get("mobile").getAsString());
        Activity stat = click(main, openMine().findViewById(R.id.mine_add_v));
        assertEquals(View.VISIBLE, stat.findViewById(R.id.cerstat_checking).getVisibility());
        assertEquals(View.GONE, stat.findViewById(R.id.cerstat_layout_nocheck).getVisibility());
    }

    // ------------------------------------------------------------ 53 tasks and medals

    @Test
    public void tasksShowForCertifiedUser() {
        login(true);
        View mine = openMine();
        mine.findViewById(R.id.mine_add_task).performClick();
        Harness.idle();
        // The task entry starts its screen for a result. Peek checks the start without removing
        // it, so child(main) can still build it.
        ShadowActivity.IntentForResult next = shadowOf(main).peekNextStartedActivityForResult();
        assertNotNull(next);
        Activity tasks = child(main);
        assertShows(tasks, name(uid));
        assertShows(tasks, "每日签到");

        // the medals tab: the sign-up medal is earned; wear it
        tasks.findViewById(R.id.layout_honor).performClick();
        Harness.idle();
        View decor = tasks.getWindow().getDecorView();
        // Each layout() pass ends by idling, so the second pass lays out again whatever the first
        // pass's idle work changed, before the medal text is searched.
        layout(decor);
        layout(decor);
        View medal = withText(decor, "新人");
        assertNotNull(Harness.texts(tasks).toString(), medal);
        ((View) medal.getParent()).findViewById(R.id.circleProgressbar).performClick();
        Harness.idle();
        // The medal's progress circle, found through its name's parent, opens a popup. The popup's
        // chain checkbox wears the medal, which is stored as medal_id 1 and confirmed by the
        // popup's text.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.cb_honor_name_chain).performClick();
        Harness.idle();
        assertEquals("1", user(uid).get("medal_id").getAsString());
        assertEquals("您的勋章佩戴成功", ((TextView) popup.findViewById(R.id.tv_scale_chain)).getText().toString());

        // share the medal
        popup.findViewById(R.id.bt_honor_chain).performClick();
        Harness.idle();
        // The popup's share button starts a share screen that shows 完成注册.
        Activity share = Harness.followStarted(tasks);
        assertShows(share, "完成注册");

        // my medals list, from the medal row of my profile
        Activity own = click(main, mine.findViewById(R.id.mine_layout_info));
        // Card position 0 is the user card. Its medal row must be visible and must open
        // HonorPersonListActivity listing 功勋卓著.
        android.support.v7.widget.RecyclerView card = own.findViewById(R.id.wrap_recycler_view);
        card.measure(1080, 1920);
        card.layout(0, 0, 1080, 1920);
        // the user card heads the list; its medal row opens the medals list
        View row = card.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_honor_list2);
        assertEquals(View.VISIBLE, row.getVisibility());
        Activity medals = click(own, row);
        assertEquals(HonorPersonListActivity.class, medals.getClass());
        assertShows(medals, "功勋卓著");
    }

    /** Taps the task row's button that shows the text. */
    private static void taskButton(Activity tasks, String text) {
        // Lays the screen out so the task rows exist, then clicks the first view showing the text,
        // whether visible or not.
        View decor = tasks.getWindow().getDecorView();
        layout(decor);
        View button = withText(decor, text);
        assertNotNull(Harness.texts(tasks).toString(), button);
        button.performClick();
        Harness.idle();
    }

    @Test
    public void taskButtonsOpenWhatTheirTasksSay() {
        login(true);
        View mine = openMine();
        mine.findViewById(R.id.mine_add_task).performClick();
        Harness.idle();
        // Tasks is built with child() and stays in main's queue, so returnResult(main, tasks) at
        // the end still finds its start.
        Activity tasks = child(main);

        // 每日签到 checks in, and says so in the app's words
        taskButton(tasks, "去签到");
        // 去签到 stores one check-in and shows 签到成功.
        assertEquals(1, count("checkIns", "uid", uid));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());

        // 发布一条动态 opens the circle editor
        taskButton(tasks, "去发布");
        // 去发布 starts PostCircleActivity for a result. Its intent is popped from tasks' queue, and
        // only its class is checked.
        Intent post = shadowOf(tasks).getNextStartedActivityForResult().intent;
        assertEquals(com.calnovio.android.activity.discovery.PostCircleActivity.class.getName(),
                post.getComponent().getClassName());

        // 关注一位用户 goes back to the home tab, where the people are
        taskButton(tasks, "去关注");
        // 去关注 finishes the tasks screen, and its result, handed to main, must select the home tab.
        assertTrue(tasks.isFinishing());
        returnResult(main, tasks);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
    }

    /** The page a WebViewActivity shows: answers what the stand-in serves at its address. */
    private static String shownPage(Activity web) {
        // Reads the URL the WebView last loaded through its shadow and fetches it with
        // Harness.get. The answer must begin with text/html, and callers then check it for a title
        // text.
        android.webkit.WebView view = web.findViewById(R.id.webview);
        String page = Harness.get(shadowOf(view).getLastLoadedUrl());
        assertTrue(page, page.startsWith("text/html"));
        return page;
    }

    @Test
    public void helpAndGradeLinksOpenServedPages() {
        login(true);
        View mine = openMine();
        // Each help link opens a WebView screen whose page holds its text: 用户协议, 隐私政策 and 帮助. The
        // tasks screen's grade link gives 等级说明.
        Activity help = click(main, mine.findViewById(R.id.mine_help));
        assertTrue(shownPage(click(help, help.findViewById(R.id.help_user))).contains("用户协议"));
        assertTrue(shownPage(click(help, help.findViewById(R.id.rl_privacy))).contains("隐私政策"));
        assertTrue(shownPage(click(help, help.findViewById(R.id.use_help))).contains("帮助"));

        mine.findViewById(R.id.mine_add_task).performClick();
        Harness.idle();
        Activity tasks = child(main);
        assertTrue(shownPage(click(tasks, tasks.findViewById(R.id.tv_grade_msg))).contains("等级说明"));
    }

    @Test
    public void settingsSwitchesAddressesAndUpdateCheck() {
        login(true);
        View mine = openMine();
        Activity settings = click(main, mine.findViewById(R.id.mine_set));

        // IM switch: kept on the device
        Activity im = click(settings, settings.findViewById(R.id.setting_message));
        ((android.widget.CompoundButton) im.findViewById(R.id.sound_check)).setChecked(false);
        // Unchecking the sound switch is kept on the device: switch_sound becomes false. The true
        // default means a missing key would fail the check.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("MAP_SHARE_USER_DATA",
                Context.MODE_PRIVATE).getBoolean("switch_sound", true));

        // privacy switch: stored at the stand-in, shown again when the screen opens anew
        Activity privacy = click(settings, settings.findViewById(R.id.setting_privacy));
        assertShows(privacy, "隐藏我的距离");
        // The privacy screen's first CompoundButton is clicked. A newly opened privacy screen must
        // show it checked, so the value came back from the server.
        android.widget.CompoundButton sw = first(privacy.getWindow().getDecorView(), android.widget.CompoundButton.class);
        sw.performClick();
        Harness.idle();
        Activity again = click(settings, settings.findViewById(R.id.setting_privacy));
        assertTrue(first(again.getWindow().getDecorView(), android.widget.CompoundButton.class).isChecked());

        // addresses: the new-address form saves one (name and phone needed), the list shows it
        Activity addresses = click(settings, settings.findViewById(R.id.setting_address));
        assertShows(addresses, "地址管理");
        addresses.findViewById(R.id.address_new).performClick();
        Activity form = child(addresses);
        assertShows(form, "添加新的地址");
        form.findViewById(R.id.psw_sure).performClick();
        Harness.idle();
        // Saving the empty form gives 请填写姓名和手机号. With name, phone and address text filled in, it
        // finishes and stores one address for the uid.
        assertEquals("请填写姓名和手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.address_name)).setText("王五");
        ((EditText) form.findViewById(R.id.address_phone)).setText("13900000001");
        ((EditText) form.findViewById(R.id.address_content)).setText("深圳市南山区科技园");
        form.findViewById(R.id.psw_sure).performClick();
        Harness.idle();
        assertTrue(form.isFinishing());
        assertEquals(1, count("addresses", "uid", uid));
        returnResult(addresses, form);
        // After the result returns, the list screen is laid out so its rows exist before their
        // texts are read.
        layout(addresses.getWindow().getDecorView());
        assertShows(addresses, "深圳市南山区科技园");
        assertShows(addresses, "王五");

        // blacklist and chat background screens
        assertShows(click(settings, settings.findViewById(R.id.setting_black)), "黑名单");
        // The blacklist and chat-background screens are checked only for their titles.
        assertShows(click(settings, settings.findViewById(R.id.setting_bg)), "聊天背景");

        // update check: the stand-in has no newer version
        settings.findViewById(R.id.rl_update).performClick();
        Harness.idle();
        // The update check answers 当前版本为最新版本! because the stub server has no newer version.
        assertEquals("当前版本为最新版本!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void holdingAPhotoInTheAlbumAsksToDeleteWithoutOpeningIt() throws Exception {
        login(true);
        File photo = picture();
        mediaStoreHolds(photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity own = click(main, openMine().findViewById(R.id.mine_layout_info));
        android.support.v7.widget.RecyclerView card = own.findViewById(R.id.wrap_recycler_view);
        layout(card);
        Activity album = click(own, card.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_post_image));
        pick(Harness.followStarted(album));
        android.support.v7.widget.RecyclerView list = album.findViewById(R.id.recycler_view);
        layout(list);

        // the finger goes down on the photo, stays past the long-press time, and is lifted
        View cell = list.findViewHolderForAdapterPosition(1).itemView;
        // A real press replaces performLongClick. The finger goes down, the main looper's clock
        // moves past the tap timeout plus the long-press timeout plus 200 ms, then the finger
        // lifts at the new time; with timeouts of 100 and 400 ms that is 700 ms. The tap timeout
        // is added because a view in a scrolling container waits that long before starting its
        // long-press timer.
        long down = android.os.SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(
                android.view.ViewConfiguration.getLongPressTimeout() + android.view.ViewConfiguration.getTapTimeout() + 200));
        long up = android.os.SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        Harness.idle();

        // The long press must show the delete dialog, and the lift must not also count as a tap,
        // so nothing is queued to start from the album.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(album).peekNextStartedActivity());
    }
}
