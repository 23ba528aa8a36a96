/*
 * Robolectric tests that drive the app's circle feed, talk threads, votes, reports and share
 * sheets through real taps against a StubServer, then check what the server stored or what its API
 * returns. Each test logs in, moves from MainActivity's tabs to the screen under test, and follows
 * each screen a tap starts with Harness.followStarted. Helpers find views by type or text with
 * depth-first searches, tap the last title-bar menu item, confirm the latest dialog and hand
 * activity results back. Toasts, dialogs and popups are read from Robolectric's "latest" records,
 * so each check must come right after the action that produced it.
 */
package com.calnovio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.discovery.CircleActivity;
import com.calnovio.android.activity.discovery.PostCircleActivity;
import com.calnovio.android.activity.discovery.TalkCategoryActivity;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.activity.discovery.VoteActivity;
import com.calnovio.android.activity.discovery.VoteDetailActivity;
import com.calnovio.android.adapter.personal.BaseUserInfoAdapter;
import com.calnovio.android.logic.AccountManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** Circle, talk, votes, reports and sharing, logged in through the real screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CircleTalkTest {

    /**
     * PNG bytes decoded once and written to fresh files by pickPicture and postEvent, so the
     * picture steps always have a real image file to read.
     */
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT);

    /**
     * Set anew before every test; stored(kind) gives the server's records of a kind as a JsonArray
     * and base() the root URL the api helper builds on.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Runs before each test, so every test talks to the server Harness.server() returns rather
        // than one kept from an earlier test.
        server = Harness.server();
    }

    // ------------------------------------------------------------ helpers

    /** Logs in, has the stand-in pass the returnee certification and lets the Mine tab fetch it. */
    private MainActivity login(String mobile) {
        MainActivity main = Harness.login(mobile);
        // the vendor crash reporters set up at login end the JVM on a background-thread exception
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        // Certification is approved for the uid of the session just opened, and before the Mine
        // tab is tapped, so the fetch that tap triggers already sees the passed state.
        server.approveCert(AccountManager.newInstance().getLoginUid());
        // Tapping the tab is what makes the Mine screen load the certification state; screens
        // gated on it are reached only after this.
        main.findViewById(R.id.tab_mine).performClick();
        Harness.idle();
        return main;
    }

    /** The visible texts once a frame has passed (lists lay out their rows on the next frame). */
    private static String texts(Activity a) {
        // Advances the main looper by 50 ms of simulated time so frame callbacks posted for layout
        // run, then idles; joining with "|" gives one string that contains checks and assertion
        // messages can use.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        Harness.idle();
        return String.join("|", Harness.texts(a));
    }

    /** A view inside the activity's list (rows reuse ids the screen's own layout also holds). */
    private static void clickRow(Activity a, int listId, int id) {
        // Called only to let a frame pass so the list's rows exist; its text is discarded.
        texts(a);
        // The id is looked up inside the list rather than the activity, so a same-id view in the
        // screen layout is not hit; depth-first order means the first row holding the id is the
        // one tapped.
        View row = a.findViewById(listId).findViewById(id);
        assertNotNull("row view " + a.getResources().getResourceEntryName(id), row);
        row.performClick();
        Harness.idle();
    }

    private static String toast() {
        // Only the most recent toast is read, so a check must follow the action that raised it; an
        // empty string is returned when no toast was shown, so contains checks fail instead of
        // throwing.
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }

    /** Clicks the last item of the activity's title-bar menu, as a tap on it does. */
    private static void menu(Activity a) {
        // Idles first so any pending menu setup has run before the toolbar's items are read.
        Harness.idle();
        // The first Toolbar found in a depth-first walk of the decor view is taken as the title
        // bar.
        Toolbar bar = find(a.getWindow().getDecorView(), Toolbar.class);
        // The last item is fired through MenuBuilder the way a tap on it would be; the tests rely
        // on the confirm or post action being the last item.
        Menu m = bar.getMenu();
        ((MenuBuilder) m).performItemAction(m.getItem(m.size() - 1), 0);
        Harness.idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View v, Class<T> type) {
        // Pre-order depth-first search: the view itself is checked before its children, so a match
        // on v returns v; null when nothing in the subtree has the type.
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // The failure message names the id's resource entry and the activity, so a wrong screen
        // shows up in the report.
        assertNotNull("view " + a.getResources().getResourceEntryName(id) + " on " + a, v);
        v.performClick();
        Harness.idle();
    }

    private static void confirmDialog() {
        // Only the latest dialog is confirmed; it may be the support-library or the framework
        // AlertDialog, so both kinds are handled, each through its positive button.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Harness.idle();
    }

    /**
     * On the photo picker the opener started: the device's media store holds one picture, which
     * is ticked, and "done" is tapped.
     */
    private static void pickPicture(Activity opener) throws Exception {
        // The nanoTime suffix gives each call its own file, so a test that picks twice never
        // overwrites the picture of the first pick.
        File f = new File(opener.getCacheDir(), "p" + System.nanoTime() + ".png");
        Files.write(f.toPath(), PNG);
        // The provider is registered under the media store's authority, so the picker's queries
        // for pictures are answered by OnePicture's single row.
        ShadowContentResolver.registerProviderInternal("media", new OnePicture(f));
        // Granting the read permission up front keeps the picker from asking for it, which would
        // leave no grid to tap.
        shadowOf(opener.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity picker = Harness.followStarted(opener);
        // The opener must already have started the picker, since followStarted follows the screen
        // it started.
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // The grid gets no child views until it is measured and laid out; without these two calls
        // getChildAt would return null.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(1).findViewById(R.id.checkmark).performClick(); // after the camera cell
        // The commit tap hands the ticked picture back to the opener.
        click(picker, R.id.commit);
    }

    /** The media store as the picture picker queries it: one picture. */
    private static final class OnePicture extends android.content.ContentProvider {
        private final File file;

        OnePicture(File file) {
            this.file = file;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args,
                                             String order) {
            // The cursor takes whatever projection the caller asked for, and the row below fills
            // it in order.
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            // Values are path, file name and modification time in seconds, so the projection must
            // have exactly these three columns in this order, or MatrixCursor.addRow rejects the
            // row; 5,999 ms of lastModified, for example, becomes 5.
            c.addRow(new Object[]{file.getAbsolutePath(), file.getName(), file.lastModified() / 1000});
            return c;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Every URI reports a PNG type, matching the single picture the query serves.
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Follows the screen {@code from} started for a result, lets {@code act} do there what the user
     * does, then hands its result back to {@code from}, as the system would.
     */
    private static void forResult(Activity from, java.util.function.Consumer<Activity> act) {
        // The intent is peeked rather than taken so it is still there when the result is delivered
        // to the screen below.
        Intent started = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started by " + from, started);
        Activity step = Harness.followStarted(from);
        // The callback acts on the started screen, for example by typing a word and confirming it,
        // and that screen then records a result code and intent.
        act.accept(step);
        // Delivers the started screen's own result code and intent to the opener's
        // onActivityResult, keyed by the original intent, as the system would after that screen
        // finishes.
        shadowOf(from).receiveResult(started, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        Harness.idle();
    }

    /** On the topic picker the post screen opened: the topic typed and confirmed. */
    private static void chooseTopic(PostCircleActivity post, String topic) {
        // Tapping the topic row starts the picker that forResult follows.
        click(post, R.id.layout_topic);
        forResult(post, picker -> {
            EditText field = picker.findViewById(R.id.et_search);
            field.setText(topic);
            // The DONE action confirms the typed word as the topic; searchFrom uses SEND for its
            // search fields instead.
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        });
    }

    /** The row of a list under root with a text that holds the given one (null if none). */
    private static View rowShowing(View root, String text) {
        // A view counts as a row only when its direct parent is a RecyclerView, it is shown and
        // some text below it contains the given text; parents are tested first, so the outermost
        // matching row wins.
        if (root.getParent() instanceof RecyclerView && root.isShown() && holds(root, text)) {
            return root;
        }
        // The loop condition also stops at leaf views, which have no children to search.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View row = rowShowing(((ViewGroup) root).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    private static boolean holds(View v, String text) {
        // Substring match at any depth, so "详情测试" matches a row whose text is "详情测试 #留学# ".
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (holds(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the list row showing the text (or the view with the id in it); answers the screen it opens. */
    private static Activity openRow(Activity a, String text, int id) {
        // The joined texts double as the assertion message, showing what was on screen when the
        // row is missing.
        String shown = texts(a);
        View row = rowShowing(a.getWindow().getDecorView(), text);
        // An id of 0 taps the row itself; otherwise the view with that id inside the row is
        // tapped, and the screen the tap started is returned.
        assertNotNull(text + " in " + shown, row);
        (id == 0 ? row : row.findViewById(id)).performClick();
        Harness.idle();
        return Harness.followStarted(a);
    }

    /** Taps the screen's search entry and searches the word; answers the search screen. */
    private static Activity searchFrom(Activity from, int entry, String word) {
        click(from, entry);
        // The search screen is the one the entry tap started.
        Activity search = Harness.followStarted(from);
        EditText field = search.findViewById(R.id.et_search);
        field.setText(word);
        // The SEND action submits the word; results are read after the idle below.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Harness.idle();
        return search;
    }

    /** The Events tab's search field with the word searched; answers the search screen. */
    private static Activity search(MainActivity main, String word) {
        // The Events tab must be selected first so its search field is on screen.
        click(main, R.id.tab_event);
        return searchFrom(main, R.id.et_search_event, word);
    }

    /** Registers another user at the stand-in with a name of its own (set from its phone); answers its token. */
    private static String otherUser(String mobile, String name) {
        // The account is created at the server, then logged in through the login API with the 86
        // prefix and the shared test password; the access token comes from data.access_token.
        Harness.ensureUser(mobile);
        String token = Harness.post("/api/signup/Login", "mobile", mobile, "mobile_prefix", "86", "password",
                Harness.PASSWORD).getAsJsonObject("data").get("access_token").getAsString();
        // Renaming through the update API gives the user a name that searches and row lookups can
        // find.
        Harness.post("/api/user/Update", "access_token", token, "uname", name);
        return token;
    }

    private JsonObject api(String pathAndQuery) throws Exception {
        // A plain GET against the server; try-with-resources closes the stream even when parsing
        // fails, and anything but a JSON object at the top makes getAsJsonObject throw.
        try (InputStreamReader r = new InputStreamReader(new URL(server.base() + pathAndQuery).openStream(),
                StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    private JsonObject last(String kind) {
        JsonArray rows = server.stored(kind);
        // The last element of the stored array, taken as the newest record of that kind; null when
        // none is stored yet.
        return rows.size() == 0 ? null : rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** A row of the Discovery tab opens its screen. */
    private static Activity fromDiscovery(MainActivity main, int row) {
        // The Discovery tab is tapped first so its rows exist before the row is tapped and the
        // screen it starts is followed.
        click(main, R.id.tab_discovery);
        click(main, row);
        return Harness.followStarted(main);
    }

    /** The circle screen from the Discovery tab. */
    private CircleActivity openCircle(MainActivity main) {
        return (CircleActivity) fromDiscovery(main, R.id.layout_circle);
    }

    /** The post button on the screen given, the first category, then the writing screen: answers it. */
    private static Activity threadWriter(Activity from, int button) {
        // The button starts the category screen; its first grid cell is picked and the menu
        // confirms it before the writing screen opens.
        click(from, button);
        Activity type = Harness.followStarted(from);
        GridView grid = type.findViewById(R.id.gview);
        // Without a category picked, the menu only raises "请选择话题分类" and no writing screen starts.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        menu(type);
        return Harness.followStarted(type);
    }

    /** Writes the thread on the writing screen and posts it. */
    private static void writeThread(Activity write, String title, String content) {
        ((EditText) write.findViewById(R.id.et_new_title)).setText(title);
        // find accepts et_new_content being an EditText itself or a group holding one.
        find(write.findViewById(R.id.et_new_content), EditText.class).setText(content);
        // The last menu item posts the thread.
        menu(write);
    }

    /** A thread of the logged-in user, from Discovery's 闲聊. */
    private static void postThread(MainActivity main, String title, String content) {
        // Goes Discovery → talk category screen → post button → first category → writing screen,
        // then writes and posts.
        writeThread(threadWriter(fromDiscovery(main, R.id.layout_talk), R.id.iv_post_talk), title, content);
    }

    /** Taps the text in the latest dialog. */
    private static void tapInDialog(String text) {
        // Exact-text match in the latest dialog's views, hidden ones included; the assertion names
        // the text when it is missing.
        View v = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        Harness.idle();
    }

    private static View withText(View v, String text) {
        // Exact equality, unlike holds, and no visibility check, unlike find(View, String).
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View t = withText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * An event of the logged-in user, through the Events tab's post screen: a cover from the
     * gallery, title, times, type and description. The address step's result is handed back as it
     * stands: its region picker's district list takes no tap (its check box swallows it).
     */
    private static void postEvent(MainActivity main, String title) throws Exception {
        // A picture is written to the public pictures directory so the cover step has an image to
        // take.
        File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "cover.png").toPath(), PNG);
        click(main, R.id.tab_event);
        click(main, R.id.ib_public);
        Activity post = Harness.followStarted(main);
        // The cover is tapped but no picker is followed; the test goes on to the title without
        // choosing a cover here.
        click(post, R.id.img_post_event_bg);
        click(post, R.id.rl_post_title);
        // The title editor's text is confirmed through its menu and handed back to the post
        // screen.
        forResult(post, edit -> {
            ((EditText) edit.findViewById(R.id.et_edit_text)).setText(title);
            menu(edit);
        });
        click(post, R.id.rl_post_start);
        // Both time dialogs are confirmed with their preset values; only the tap on "确定" is
        // needed.
        tapInDialog("确定");
        click(post, R.id.rl_post_end);
        tapInDialog("确定");
        click(post, R.id.rl_post_address);
        // getNextStartedActivity takes the address screen's intent off the queue, and the result
        // carries city, place, region ids and coordinates as string extras.
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("eventCity", "深圳").putExtra("eventPlace", "科技园一号").putExtra("eventGuideAddress", "")
                .putExtra("provinceId", "440000").putExtra("cityId", "440300").putExtra("districtId", "440305")
                .putExtra("SELECT_LATITUDE", "22.537250").putExtra("SELECT_LONGITUDE", "114.017534"));
        click(post, R.id.rl_post_type);
        forResult(post, type -> menu(type)); // the first type is chosen already
        click(post, R.id.iv_event_content);
        // The description editor's text is confirmed through its menu, like the title above.
        forResult(post, editor -> {
            find(editor.findViewById(R.id.et_new_content), EditText.class).setText("欢迎参加");
            menu(editor);
        });
        click(post, R.id.btn_post_now);
        // The last dialog confirms the post itself.
        tapInDialog("确定");
    }

    /** Taps the item at the position of the share sheet the activity's title-bar menu opens. */
    private static void shareItem(Activity a, int position) {
        // The share sheet is a popup, read from the application's latest popup window after the
        // menu tap opens it.
        menu(a);
        GridView grid = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.share_gridview);
        // A null view is enough because the grid's item listener acts on the position; the id
        // passed is the position too.
        grid.performItemClick(null, position, position);
        Harness.idle();
    }

    /** Builds and binds the row at the position as the list would, and answers its view. */
    private static View row(RecyclerView list, int position) {
        // The holder is created and bound directly from the adapter, so rows below the visible
        // area can be reached; the view is not attached to the list, but the listeners bound to it
        // still fire on a click.
        RecyclerView.Adapter adapter = list.getAdapter();
        @SuppressWarnings("unchecked")
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** "+" on the circle screen opens the post screen (version check, login and certification first). */
    private PostCircleActivity openPost(CircleActivity circle) {
        // The "+" button starts the post screen, which is then followed and cast.
        click(circle, R.id.ib_public_circle);
        return (PostCircleActivity) Harness.followStarted(circle);
    }

    private void postText(CircleActivity circle, String text) {
        PostCircleActivity post = openPost(circle);
        ((EditText) post.findViewById(R.id.post_circle_content)).setText(text);
        // The last menu item sends the post.
        menu(post);
    }

    private JsonObject storedCircle(String content) {
        // First stored circle whose content equals the text exactly, trailing spaces included;
        // null when none matches, which is how deletions are checked.
        for (JsonElement e : server.stored("circles")) {
            if (e.getAsJsonObject().get("content").getAsString().equals(content)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ------------------------------------------------------------ circle feed & posting a moment

    @Test
    public void postCircleWithPictureTopicAndPlaceLeadsTheFeed() throws Exception {
        // Each test logs in with its own number, so stored records of one user do not mix with
        // another's.
        MainActivity main = login("13900000221");
        CircleActivity circle = openCircle(main);
        // An older post is made first so the feed order can be checked at the end.
        postText(circle, "第一条动态");
        PostCircleActivity post = openPost(circle);
        ((EditText) post.findViewById(R.id.post_circle_content)).setText("周末去爬山 ");
        // The image row starts the picker that pickPicture follows.
        click(post, R.id.layout_image);
        pickPicture(post);
        chooseTopic(post, "户外");
        // the place picker searches AMap's points of interest, which answer nothing here: its choice is handed back
        click(post, R.id.tv_address);
        // The address result is delivered straight to the post screen with only the SELECT_ADDRESS
        // extra.
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("SELECT_ADDRESS", "北京市海淀区"));
        menu(post);
        // A successful post finishes the post screen.
        assertTrue(post.isFinishing());
        // The lookup uses the field's text as it stands at posting time rather than the literal
        // typed earlier.
        JsonObject stored = storedCircle(((EditText) post.findViewById(R.id.post_circle_content)).getText().toString());
        assertNotNull(server.stored("circles").toString() + toast(), stored);
        assertEquals("户外", stored.get("tag_name").getAsString());
        assertEquals("北京市海淀区", stored.get("address").getAsString());
        // One album entry: the single picture picked above.
        assertEquals(stored.toString(), 1, stored.getAsJsonArray("album").size());

        // back on the circle screen, later (a new visit loads the feed afresh)
        CircleActivity again = openCircle(main);
        String feed = texts(again);
        // -1 when the older post is not on the page; otherwise the new post must appear before it,
        // e.g. "周末去爬山…|第一条动态" gives the newer a smaller index.
        int first = feed.indexOf("第一条动态");
        assertTrue(feed, feed.contains("北京市海淀区") && (first < 0 || feed.indexOf("周末去爬山") < first));
    }

    @Test
    public void videoPostGoesThroughUploadAuthorisation() throws Exception {
        MainActivity main = login("13900000222");
        CircleActivity circle = openCircle(main);
        PostCircleActivity post = openPost(circle);
        File video = new File(post.getCacheDir(), "clip.mp4");
        // A short eight-byte file; its length is compared with the download at the end.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Every permission the recording step asks for is granted, so the tap starts the recorder
        // instead of a permission prompt.
        shadowOf(post.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(post, R.id.layout_video);
        // When nothing was started, the latest toast in the assertion message shows why.
        Intent camera = shadowOf(post).getNextStartedActivity();
        assertNotNull(toast(), camera);
        // The recorder's result is handed back with the clip's path in the "path" extra.
        shadowOf(post).receiveResult(camera, 102, new Intent().putExtra("path", video.getPath()));
        ((EditText) post.findViewById(R.id.post_circle_content)).setText("一段视频");
        menu(post);
        JsonObject stored = null;
        // Polled for up to 100 idles because the video is stored only after the upload steps
        // complete, which takes several rounds.
        for (int i = 0; i < 100 && stored == null; i++) {
            Harness.idle();
            stored = storedCircle("一段视频");
        }
        assertNotNull(toast(), stored);
        // A non-empty video_id shows the upload went through before the post was stored.
        assertFalse(stored.get("video_id").getAsString().isEmpty());

        // the uploaded video plays from its row in the feed, from the file the upload stored
        CircleActivity again = openCircle(main);
        clickRow(again, R.id.rv_circle_list, R.id.layout_video);
        // The player's current data source URL is the file the feed row started to play.
        String playing = cn.jzvd.Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString();
        assertEquals(stored.getAsJsonObject("video").get("file_url").getAsString(), playing);
        // Reads the played URL byte by byte; a count equal to the written file's length shows the
        // stored file is the one uploaded.
        int size = 0;
        try (java.io.InputStream in = new URL(playing).openStream()) {
            while (in.read() >= 0) {
                size++;
            }
        }
        assertEquals(video.length(), size);
    }

    @Test
    public void emptyOrFilteredPostIsRefused() {
        MainActivity main = login("13900000223");
        CircleActivity circle = openCircle(main);
        // Count taken before posting so the end check shows neither attempt was stored.
        int before = server.stored("circles").size();
        PostCircleActivity post = openPost(circle);
        // Neither text nor picture: the post is refused with a toast and the screen stays open.
        menu(post);
        assertEquals("照片和文字不能同时为空", toast());
        assertFalse(post.isFinishing());
        ((EditText) post.findViewById(R.id.post_circle_content)).setText("这里卖发票");
        // Text with a filtered word is refused with its own toast.
        menu(post);
        assertEquals("内容含有敏感词", toast());
        assertEquals(before, server.stored("circles").size());
    }

    @Test
    public void repostOfAThreadOverASavedDraftLinksTheThread() throws Exception {
        String token = otherUser(Harness.newMobile(), "话题作者");
        // The thread is created through the API by another user; its id is what the repost must
        // link.
        String tid = Harness.post("/api/thread/add", "access_token", token, "title", "留学生怎么办卡",
                "content", "需要哪些材料", "tag_id", "1", "pictxt", "1").getAsJsonObject("data").get("thread_id").getAsString();
        MainActivity main = login(Harness.newMobile());
        // a draft with a picture, kept on leaving the post screen
        PostCircleActivity draft = openPost(openCircle(main));
        // The draft gets a picture so there is saved content for the repost screen to open over.
        click(draft, R.id.layout_image);
        pickPicture(draft);
        // Leaving with content asks whether to keep it; confirming keeps the draft.
        draft.onBackPressed();
        confirmDialog();

        Activity detail = openRow(fromDiscovery(main, R.id.layout_talk), "留学生怎么办卡", 0);
        // Position 3 of the share sheet reposts to the circle and starts the post screen.
        shareItem(detail, 3);
        PostCircleActivity repost = (PostCircleActivity) Harness.followStarted(detail);
        ((EditText) repost.findViewById(R.id.post_circle_content)).setText("转发办卡攻略");
        menu(repost);
        // share_oid must be the thread's id even though a draft was saved before.
        assertEquals(tid, storedCircle("转发办卡攻略").get("share_oid").getAsString());
    }

    // ------------------------------------------------------------ circle post detail, topic search & sharing

    @Test
    public void circleDetailCommentReplyLikeAndDeleteOwn() throws Exception {
        MainActivity main = login("13900000231");
        CircleActivity circle = openCircle(main);
        // The "#…#" in the text is the topic syntax the feed renders as a link.
        postText(circle, "详情测试 #留学# ");
        String id = storedCircle("详情测试 #留学# ").get("circle_id").getAsString();
        CircleActivity feed = openCircle(main);
        // The tap goes to the row's view_circle_layout, which opens the detail screen.
        Activity detail = openRow(feed, "详情测试", R.id.view_circle_layout);
        ((EditText) detail.findViewById(R.id.comment_edit)).setText("说得好");
        click(detail, R.id.submit_comment);
        // The comment reaches the server first, then the detail list.
        assertEquals("说得好", last("comments").get("content").getAsString());
        assertTrue(texts(detail) + toast(), texts(detail).contains("说得好"));
        // a tap on the comment's text reaches its row's reply target (the nearest view taking taps)
        View tapped = find(detail.findViewById(R.id.recyclerview), "说得好");
        // Walks up from the text until a view with a click listener or the row itself is reached.
        while (!tapped.hasOnClickListeners() && !(tapped.getParent() instanceof RecyclerView)) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        Harness.idle();
        String name = AccountManager.newInstance().getLoginUser().getUname();
        // The reply target shows in the box's hint as "回复 " plus the commented user's name.
        assertEquals("回复 " + name, String.valueOf(((EditText) detail.findViewById(R.id.comment_edit)).getHint()));
        ((EditText) detail.findViewById(R.id.comment_edit)).setText("谢谢");
        click(detail, R.id.submit_comment);
        // The reply's to_comment_id must be the id of the comment before it, the second-last
        // stored.
        assertEquals(last("comments").get("to_comment_id").getAsString(), server.stored("comments")
                .get(server.stored("comments").size() - 2).getAsJsonObject().get("comment_id").getAsString());
        assertEquals(name, last("comments").get("to_comment_uname").getAsString());
        assertTrue(texts(detail), texts(detail).contains("回复 " + name + ": 谢谢"));
        // The praise button in the detail list; the count is then read from the circle detail API.
        clickRow(detail, R.id.recyclerview, R.id.circle_praise_button);
        assertEquals(1, api("/api/circle/Detail?circle_id=" + id).getAsJsonObject("data").get("digg_count").getAsInt());
        clickRow(detail, R.id.recyclerview, R.id.circle_delete_button);
        // Delete asks for confirmation; confirming removes the circle and finishes the detail
        // screen.
        confirmDialog();
        assertTrue(detail.isFinishing());
        assertEquals(null, storedCircle("详情测试 #留学# "));

        // the feed, not yet refreshed, still shows it
        openRow(feed, "详情测试", R.id.view_circle_layout);
        assertTrue(toast(), toast().contains("不存在"));
    }

    @Test
    public void commentAfterTouchingTheListAwayFromAReplyIsNoReply() {
        MainActivity main = login(Harness.newMobile());
        postText(openCircle(main), "回复对象测试");
        Activity detail = openRow(openCircle(main), "回复对象测试", R.id.view_circle_layout);
        // The same box is used twice: first as a reply, then again after the list touch.
        EditText box = detail.findViewById(R.id.comment_edit);
        box.setText("第一条评论");
        click(detail, R.id.submit_comment);
        View tapped = find(detail.findViewById(R.id.recyclerview), "第一条评论");
        while (!tapped.hasOnClickListeners() && !(tapped.getParent() instanceof RecyclerView)) {
            tapped = (View) tapped.getParent();
        }
        // After this tap the box targets the first comment as a reply.
        tapped.performClick();
        // a touch on the list below its rows turns the box back into a plain comment
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        // A down event 10 px from the left and one pixel above the list's bottom edge, below the
        // rows, at event time 0.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10,
                list.getHeight() - 1, 0));
        // The hint is back to the plain comment text.
        assertEquals("我也说一句", String.valueOf(box.getHint()));
        box.setText("第二条评论");
        click(detail, R.id.submit_comment);
        // A to_comment_id of "0" marks a comment that replies to no one.
        assertEquals("0", last("comments").get("to_comment_id").getAsString());
    }

    @Test
    public void circleShowsItsNewMessageCountUntilTheyAreRead() {
        MainActivity main = login("13900000232");
        CircleActivity circle = openCircle(main);
        // No unread messages yet, so the counter is hidden.
        assertEquals(View.GONE, circle.findViewById(R.id.tv_new_msg_count).getVisibility());
        postText(circle, "新消息测试");
        String id = storedCircle("新消息测试").get("circle_id").getAsString();
        // another user comments on it through the stand-in's API, as another client would
        Harness.ensureUser("13900000233");
        // The other user is logged in through the API, not the app's screens.
        String token = Harness.post("/api/signup/Login", "mobile", "13900000233", "mobile_prefix", "86",
                "password", Harness.PASSWORD).getAsJsonObject("data").get("access_token").getAsString();
        // aid 2 is what this test pairs with a circle id, as 4 is paired with threads and 15 with
        // votes below.
        Harness.post("/api/public/CommentNew", "access_token", token, "aid", "2", "oid", id, "content", "赞");

        // A new visit reloads the counter.
        circle = openCircle(main);
        TextView count = circle.findViewById(R.id.tv_new_msg_count);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1条新消息", count.getText().toString());
        // Tapping the counter hides it and opens the message list.
        count.performClick();
        Harness.idle();
        assertEquals(View.GONE, count.getVisibility());
        Activity messages = Harness.followStarted(circle);
        assertTrue(texts(messages), texts(messages).contains("赞"));
        // The message was read, so a fresh visit shows no counter.
        assertEquals(View.GONE, openCircle(main).findViewById(R.id.tv_new_msg_count).getVisibility());
    }

    @Test
    public void topicLinkListsThePostsOfTheTopic() {
        MainActivity main = login("13900000241");
        CircleActivity circle = openCircle(main);
        PostCircleActivity post = openPost(circle);
        ((EditText) post.findViewById(R.id.post_circle_content)).setText("找到组织了 ");
        // The topic is chosen through the picker, not written into the text.
        chooseTopic(post, "校友会");
        menu(post);
        // the topic's link in the post's row of the feed
        CircleActivity feed = openCircle(main);
        texts(feed);
        // The row's content text holds the topic as a ClickableSpan.
        TextView content = rowShowing(feed.getWindow().getDecorView(), "找到组织了").findViewById(R.id.circle_content_text);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The first span is the topic link; calling onClick starts the topic's post list.
        links[0].onClick(content);
        Harness.idle();
        Activity search = Harness.followStarted(feed);
        assertTrue(texts(search) + server.stored("circles"), texts(search).contains("找到组织了"));
    }

    @Test
    public void aNewWordOnTheTopicSearchReplacesTheOldPages() {
        String token = otherUser(Harness.newMobile(), "户外队");
        // 21 tagged posts are more than one page, so the topic list has to load a second page to
        // show them all.
        for (int i = 1; i <= 21; i++) {
            Harness.post("/api/circle/add", "access_token", token, "content", "#秋游# 第" + i + "天");
        }
        // A post without the topic, which the first search must leave out.
        Harness.post("/api/circle/add", "access_token", token, "content", "冬泳一次");
        MainActivity main = login(Harness.newMobile());
        CircleActivity feed = openCircle(main);
        texts(feed);
        // The newest tagged post's row, whose first span is the topic link.
        TextView content = rowShowing(feed.getWindow().getDecorView(), "第21天").findViewById(R.id.circle_content_text);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        Harness.idle();
        Activity search = Harness.followStarted(feed);
        RecyclerView list = search.findViewById(R.id.rv_circle_list);
        // Scrolls a screen at a time while it can, at most 50 times, loading the next page on each
        // reach of the end.
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight());
            Harness.idle();
        }
        // 20 from the first page plus 1 from the second, and nothing from outside the topic.
        assertEquals(21, list.getAdapter().getItemCount());
        EditText field = search.findViewById(R.id.et_search);
        field.setText("冬泳");
        // A new word must replace the topic's pages rather than append to them.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        String shown = texts(search);
        assertTrue(shown, shown.contains("冬泳一次") && !shown.contains("秋游"));
    }

    @Test
    public void shareSheetOutsideRepostChatReportAndDelete() {
        MainActivity main = login("13900000561");
        CircleActivity circle = openCircle(main);
        postText(circle, "分享我");
        Activity detail = openRow(openCircle(main), "分享我", R.id.view_circle_layout);
        // icons for one's own circle: WeChat moments, WeChat, QQ, to a chat, report, delete
        String[] expect = {null, null, null, "ChooseChatActivity", "ReportActivity"};
        // The menu is opened again on each pass because each tap closes the sheet; positions 0 to
        // 2 must fail with a toast, 3 and 4 must start the named screens.
        for (int i = 0; i < expect.length; i++) {
            menu(detail);
            PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            GridView grid = pop.getContentView().findViewById(R.id.share_gridview);
            grid.performItemClick(null, i, i);
            Harness.idle();
            Intent next = shadowOf(detail).getNextStartedActivity();
            if (expect[i] == null) {
                // Either toast counts, since both mean the share target could not be reached.
                assertTrue(toast(), toast().contains("不可用") || toast().contains("失败"));
            } else {
                assertTrue(expect[i] + " " + next, next != null && next.getComponent().getClassName().endsWith(expect[i]));
            }
        }
        menu(detail);
        // Position 5 is delete, shown only on one's own circle.
        GridView grid = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_gridview);
        grid.performItemClick(null, 5, 5);
        confirmDialog();
        assertEquals(null, storedCircle("分享我"));
    }

    // ------------------------------------------------------------ talk threads

    @Test
    public void postTalkThreadThenBrowseAndReply() throws Exception {
        MainActivity main = login("13900000251");
        click(main, R.id.tab_discovery);
        // Tapped without the click helper; the activity started is checked to be the category
        // screen.
        main.findViewById(R.id.layout_talk).performClick();
        Activity category = Harness.followStarted(main);
        assertEquals(TalkCategoryActivity.class, category.getClass());
        click(category, R.id.iv_post_talk);
        Activity type = Harness.followStarted(category);
        // The menu without a chosen category must only raise a toast.
        menu(type);
        assertEquals("请选择话题分类", toast());
        GridView grid = type.findViewById(R.id.gview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        menu(type);
        Activity write = Harness.followStarted(type);
        ((EditText) write.findViewById(R.id.et_new_title)).setText("怎么找实习");
        find(write.findViewById(R.id.et_new_content), EditText.class).setText("大家有什么好办法吗");
        menu(write);
        // The newest stored thread is the one just written.
        JsonObject thread = last("threads");
        assertEquals("怎么找实习", thread.get("title").getAsString());
        // Posting opens the thread's detail screen from the writing screen.
        Activity detail = Harness.followStarted(write);
        assertEquals(TalkDetailActivity.class, detail.getClass());
        ((EditText) detail.findViewById(R.id.comment_edit)).setText("先投简历");
        click(detail, R.id.submit_comment);
        String threadId = thread.get("thread_id").getAsString();
        assertEquals(threadId, last("comments").get("oid").getAsString());
        // a like on the comment
        RecyclerView comments = detail.findViewById(R.id.refresh_recyclerView);
        // Position 1 is bound directly and its like control tapped; the count is read back from
        // the comment list API.
        row(comments, 1).findViewById(R.id.tv_reply_digg).performClick();
        Harness.idle();
        assertEquals(1, api("/api/public/CommentList?aid=4&oid=" + threadId).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("digg_count").getAsInt());
        // repost to the circle: the post screen opens with the thread, and the post links it
        shareItem(detail, 3);
        PostCircleActivity repost = (PostCircleActivity) Harness.followStarted(detail);
        // The post screen shows the thread's title before anything is typed.
        assertTrue(texts(repost), Harness.texts(repost).contains("怎么找实习"));
        ((EditText) repost.findViewById(R.id.post_circle_content)).setText("转发一个话题");
        menu(repost);
        JsonObject shared = storedCircle("转发一个话题");
        assertNotNull(toast(), shared);
        assertEquals(threadId, shared.get("share_oid").getAsString());

        Activity browse = fromDiscovery(main, R.id.layout_talk);
        assertTrue(texts(browse), texts(browse).contains("怎么找实习"));
    }

    @Test
    public void threadFavouritedFromItsPageIsListedAmongFavourites() {
        String author = "13900000262";
        Harness.ensureUser(author);
        // The thread belongs to another user and is created through the API.
        String token = Harness.post("/api/signup/Login", "mobile", author, "mobile_prefix", "86", "password",
                Harness.PASSWORD).getAsJsonObject("data").get("access_token").getAsString();
        Harness.post("/api/thread/add", "access_token", token, "title", "哪里买二手教材", "content", "求推荐靠谱的渠道",
                "tag_id", "1", "pictxt", "1");
        MainActivity main = login("13900000261");
        Activity detail = openRow(fromDiscovery(main, R.id.layout_talk), "哪里买二手教材", 0);
        texts(detail);
        // The favourite icon on the thread's page.
        click(detail, R.id.talk_store_image);
        assertEquals("收藏成功", toast());

        Activity category = fromDiscovery(main, R.id.layout_talk);
        click(category, R.id.iv_my_talk);
        // The my-threads button opens a popup; its favourites entry starts the list checked below.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.menu_talk_store).performClick();
        Activity stored = Harness.followStarted(category);
        assertTrue(texts(stored), texts(stored).contains("哪里买二手教材"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void talkThreadOnAPhoneShowsBodyRepliesAndCommentBoxAndTakesAReply() {
        String other = Harness.newMobile();
        Harness.ensureUser(other);
        String token = Harness.post("/api/signup/Login", "mobile", other, "mobile_prefix", "86",
                "password", Harness.PASSWORD).getAsJsonObject("data").get("access_token").getAsString();
        String tid = Harness.post("/api/thread/add", "access_token", token, "title", "周末去哪爬山",
                "content", "求推荐路线", "tag_id", "1", "pictxt", "1").getAsJsonObject("data").get("thread_id").getAsString();
        Harness.post("/api/public/CommentNew", "access_token", token, "aid", "4", "oid", tid, "content", "梧桐山不错");

        MainActivity main = login(Harness.newMobile());
        Activity category = fromDiscovery(main, R.id.layout_talk);
        texts(category);
        // Exact-text, visible-only search; then up to the row, the list's direct child.
        View title = find(category.getWindow().getDecorView(), "周末去哪爬山");
        while (!(title.getParent() instanceof RecyclerView)) {
            title = (View) title.getParent();
        }
        title.performClick();
        Harness.idle();
        Activity detail = Harness.followStarted(category);
        assertEquals(TalkDetailActivity.class, detail.getClass());
        String shown = texts(detail);
        assertTrue(shown, shown.contains("求推荐路线") && shown.contains("梧桐山不错"));
        RecyclerView list = detail.findViewById(R.id.refresh_recyclerView);
        View box = detail.findViewById(R.id.comment_edit);
        View send = detail.findViewById(R.id.submit_comment);
        // Both the first two rows and the comment box and button must have a real size on this
        // screen.
        assertTrue(list.getChildCount() >= 2 && list.getChildAt(0).getHeight() > 0 && list.getChildAt(1).getHeight() > 0);
        assertTrue(box.getHeight() > 0 && send.getHeight() > 0 && send.getWidth() > 0);

        ((EditText) box).setText("我也想去");
        // Tapped directly, then idled so the reply is shown.
        send.performClick();
        Harness.idle();
        assertTrue(texts(detail), texts(detail).contains("我也想去"));
    }

    /** The visible view under v that shows exactly this text. */
    private static View find(View v, String text) {
        // Invisible views and everything under them are skipped; text must match exactly.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void myPostsListWhatTheUserPosted() throws Exception {
        MainActivity main = login("13900000281");
        CircleActivity circle = openCircle(main);
        postText(circle, "我自己的动态");
        postText(circle, "我的第二条动态");
        // Two threads and two events are posted as well, so every list checked below has two
        // entries of its own.
        postThread(main, "我的话题一", "第一个话题的内容");
        postThread(main, "我的话题二", "第二个话题的内容");
        postEvent(main, "我办的活动一");
        postEvent(main, "我办的活动二");

        // Mine tab -> 我发布的: circle page, then thread page
        click(main, R.id.tab_mine);
        click(main, R.id.mine_talk);
        Activity mine = Harness.followStarted(main);
        assertEquals("MyPostedActivity", mine.getClass().getSimpleName());
        // Page 0 of the pager lists the user's circles; page 1 its threads.
        assertTrue(texts(mine), texts(mine).contains("我自己的动态"));
        ((ViewPager) mine.findViewById(R.id.vp_FindFragment_pager)).setCurrentItem(1);
        assertTrue(texts(mine), texts(mine).contains("我的话题二"));

        // Mine card -> own profile: "my events / circle / threads >>" under each section's second row
        click(main, R.id.mine_layout_info);
        Activity profile = Harness.followStarted(main);
        RecyclerView list = profile.findViewById(R.id.wrap_recycler_view);
        BaseUserInfoAdapter adapter = (BaseUserInfoAdapter) list.getAdapter();
        // Section start plus 1 is the row whose "more" link opens the full list; row() binds it
        // even when it is off-screen.
        row(list, adapter.getEventFirstPosition() + 1).findViewById(R.id.tv_more_event).performClick();
        Activity events = Harness.followStarted(profile);
        assertEquals("PersonalEventActivity", events.getClass().getSimpleName());
        assertTrue(texts(events), texts(events).contains("我办的活动一") && texts(events).contains("我办的活动二"));
        // The same adapter serves each section; only the section start differs.
        row(list, adapter.getCircleFirstPosition() + 1).findViewById(R.id.tv_more_event).performClick();
        Activity circles = Harness.followStarted(profile);
        assertEquals("PersonalCircleActivity", circles.getClass().getSimpleName());
        assertTrue(texts(circles), texts(circles).contains("我自己的动态") && texts(circles).contains("我的第二条动态"));
        row(list, adapter.getTalkFirstPosition() + 1).findViewById(R.id.tv_more_event).performClick();
        Activity threads = Harness.followStarted(profile);
        assertEquals("PersonalTalkActivity", threads.getClass().getSimpleName());
        assertTrue(texts(threads), texts(threads).contains("我的话题一") && texts(threads).contains("我的话题二"));

        // Discovery -> 闲聊 -> my-threads menu -> 提出的话题
        Activity category = fromDiscovery(main, R.id.layout_talk);
        click(category, R.id.iv_my_talk);
        // The popup's mine entry opens the threads the user asked.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.menu_talk_mine).performClick();
        Activity asked = Harness.followStarted(category);
        assertEquals("UserTalkListActivity", asked.getClass().getSimpleName());
        assertTrue(texts(asked), texts(asked).contains("我的话题一") && texts(asked).contains("我的话题二"));
    }

    @Test
    public void deletingTheOnlyAskedThreadEmptiesTheList() {
        MainActivity main = login("13900000282");
        postThread(main, "唯一的话题", "这个话题马上删除");
        Activity category = fromDiscovery(main, R.id.layout_talk);
        click(category, R.id.iv_my_talk);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.menu_talk_mine).performClick();
        Activity asked = Harness.followStarted(category);
        // The delete control in the single row, then the confirm dialog.
        clickRow(asked, R.id.recyclerview, R.id.tv_delete_talk);
        confirmDialog();
        assertEquals("删除成功", toast());
        // With its only thread gone the list must no longer show the title.
        assertFalse(texts(asked), texts(asked).contains("唯一的话题"));
    }

    @Test
    public void searchThreadsByKeyword() {
        // another user's threads, posted from its phone
        String token = otherUser("13900000253", "话题作者0253");
        // Two threads; only the first title holds the searched word.
        Harness.post("/api/thread/add", "access_token", token, "title", "签证面签经验", "content", "面签准备的材料",
                "tag_id", "1", "pictxt", "1");
        Harness.post("/api/thread/add", "access_token", token, "title", "租房避坑", "content", "看房要注意什么",
                "tag_id", "1", "pictxt", "1");
        MainActivity main = login("13900000252");
        // The talk category screen's search entry, not the Events tab's.
        Activity search = searchFrom(fromDiscovery(main, R.id.layout_talk), R.id.layout_search, "面签");
        String shown = texts(search);
        assertTrue(shown, shown.contains("签证面签经验"));
        assertFalse(shown, shown.contains("租房避坑"));
    }

    @Test
    public void threadWithoutTitleOrTooShortIsRefusedAndDeletedThreadIsGone() {
        MainActivity main = login("13900000271");
        Activity write = threadWriter(fromDiscovery(main, R.id.layout_talk), R.id.iv_post_talk);
        int before = server.stored("threads").size();
        find(write.findViewById(R.id.et_new_content), EditText.class).setText("大家有什么好办法吗");
        // An empty title is refused first.
        menu(write);
        assertEquals("请填写您的标题", toast());
        ((EditText) write.findViewById(R.id.et_new_title)).setText("太短");
        // Two characters, below the five the description needs.
        find(write.findViewById(R.id.et_new_content), EditText.class).setText("好的");
        menu(write);
        assertEquals("相关描述不能少于5个字符", toast());
        // Neither refused attempt reached the server.
        assertEquals(before, server.stored("threads").size());

        // one's own thread, deleted from the share sheet, no longer opens from the search results that showed it
        writeThread(write, "要删除的话题", "这个话题马上删除");
        Activity found = searchFrom(fromDiscovery(main, R.id.layout_talk), R.id.layout_search, "要删除");
        Activity detail = openRow(found, "要删除的话题", 0);
        // Position 5 deletes one's own thread after the confirm dialog.
        shareItem(detail, 5);
        confirmDialog();
        assertTrue(detail.isFinishing());
        // The search results were not reloaded, so the row still opens and meets "不存在".
        openRow(found, "要删除的话题", 0);
        assertTrue(toast(), toast().contains("不存在"));
    }

    @Test
    public void memberPostsFromTheSchoolPageFillItsCircleAndTalkLists() {
        // Logged in without the login helper, because this test takes the user through the
        // certification screens and approves only afterwards.
        MainActivity main = Harness.login("13900000291");
        // Same handler the login helper sets, for the same reason.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        certifyAtHarvard(main);
        Activity school = openRow(search(main, "哈佛"), "哈佛大学", 0);
        // Counts start at zero for the school's circles and threads.
        assertTrue(texts(school), texts(school).contains("(0条)") && texts(school).contains("(0个话题)"));

        // The school page's own post buttons start the circle post screen and the thread path.
        click(school, R.id.ll_post_school_circle);
        PostCircleActivity post = (PostCircleActivity) Harness.followStarted(school);
        ((EditText) post.findViewById(R.id.post_circle_content)).setText("校园的秋天");
        menu(post);
        writeThread(threadWriter(school, R.id.ll_post_cirxle), "图书馆几点关门", "期末周想去自习");

        // A fresh visit reloads the school page with both counts at one.
        Activity again = openRow(search(main, "哈佛"), "哈佛大学", 0);
        String shown = texts(again);
        assertTrue(shown, shown.contains("(1条)") && shown.contains("校园的秋天"));
        assertTrue(shown, shown.contains("(1个话题)") && shown.contains("图书馆几点关门"));
    }

    /**
     * Mine → 认证, both steps of the returnee certification with the first school of 美国 (Harvard)
     * picked, which makes the user its member; the operator then passes it.
     */
    private void certifyAtHarvard(MainActivity main) {
        // Mine tab then the certification entry; stat is the status screen it starts.
        click(main, R.id.tab_mine);
        click(main, R.id.mine_authenticate);
        Activity stat = Harness.followStarted(main);
        click(stat, R.id.cert_now_check);
        Activity one = Harness.followStarted(stat);
        ((EditText) one.findViewById(R.id.et_name)).setText("张三");
        click(one, R.id.view_regress_time);
        // Confirms the time popup with its preset value.
        popupConfirm();
        click(one, R.id.view_education);
        // The first education option is preselected, so the menu alone confirms it.
        forResult(one, education -> menu(education));
        click(one, R.id.view_country);
        // The country is searched and the first result tapped; that choice narrows the school list
        // below.
        forResult(one, country -> {
            ((EditText) country.findViewById(R.id.et_search)).setText("美国");
            ((android.widget.ListView) country.findViewById(R.id.listview_search_result)).performItemClick(null, 0, 0);
            Harness.idle();
        });
        click(one, R.id.view_school);
        // The first school and the first major of their lists are taken.
        forResult(one, schools -> click(firstRow(schools), R.id.ll_select_school));
        click(one, R.id.view_major);
        forResult(one, major -> click(firstRow(major), R.id.ll_select_major));
        click(one, R.id.view_time);
        popupConfirm();
        click(one, R.id.tv_next);
        Activity two = Harness.followStarted(one);
        // Step two's first option, then a certificate number, then submit.
        click(two, R.id.ll_identified_step_1);
        ((EditText) two.findViewById(R.id.edit_identified_new_num)).setText("CSCSE-2024-001");
        click(two, R.id.tv_submit);
        // Approval is done at the server after submission, and the Mine tab is tapped again to
        // load it.
        server.approveCert(AccountManager.newInstance().getLoginUid());
        click(main, R.id.tab_mine);
    }

    /** The first row of the screen's list, laid out. */
    private static View firstRow(Activity a) {
        // The list is measured and laid out by hand so position 0 has a holder; on an empty list
        // the lookup gives null.
        RecyclerView list = a.findViewById(R.id.recyclerview);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Overload for a view already found, such as a row; no null check, unlike click(Activity,
     * int).
     */
    private static void click(View row, int id) {
        row.findViewById(id).performClick();
        Harness.idle();
    }

    /** The confirm button of the time popup. */
    private static void popupConfirm() {
        // The confirm button of the latest popup window.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_btn_confirm).performClick();
        Harness.idle();
    }

    // ------------------------------------------------------------ votes

    @Test
    public void voteOnceCommentAndLike() throws Exception {
        MainActivity main = login("13900000341");
        Activity votes = fromDiscovery(main, R.id.layout_vote);
        assertEquals(VoteActivity.class, votes.getClass());
        // The vote under test is the first one the list API returns.
        JsonObject vote = api("/api/vote/List").getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(texts(votes), texts(votes).contains(vote.get("title").getAsString()));
        String id = vote.get("vote_id").getAsString();
        clickRow(votes, R.id.recycle_view, R.id.ll_vote);
        Activity detail = Harness.followStarted(votes);
        assertEquals(VoteDetailActivity.class, detail.getClass());
        int before = server.stored("ballots").size();
        // Two different options are tapped; only one ballot may be stored.
        clickRow(detail, R.id.recycler_view, R.id.fl_vote1);
        clickRow(detail, R.id.recycler_view, R.id.fl_vote2);
        assertEquals(before + 1, server.stored("ballots").size());
        // vote_num of 1 shows the second tap did not count.
        assertEquals(1, api("/api/vote/Detail?vote_id=" + id).getAsJsonObject("data").get("vote_num").getAsInt());
        ((EditText) detail.findViewById(R.id.comment_edit)).setText("支持先工作");
        click(detail, R.id.submit_comment);
        assertEquals("支持先工作", last("comments").get("content").getAsString());
        // Vote comments are stored with aid "15".
        assertEquals("15", last("comments").get("aid").getAsString());
        clickRow(detail, R.id.recycler_view, R.id.rl_digg);
        assertEquals("点赞成功", toast());
        // The like on the comment is read back from the comment list API for that aid and vote.
        assertEquals(1, api("/api/public/CommentList?aid=15&oid=" + id).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("digg_count").getAsInt());
    }

    // ------------------------------------------------------------ reports

    @Test
    public void reportWithReasonAndPicture() throws Exception {
        // The reported user gets a searchable name.
        otherUser("13900000552", "广告号0552");
        MainActivity main = login("13900000551");
        // the other user's profile, from a search for its name; its share sheet's report icon
        Activity profile = openRow(search(main, "广告号0552"), "广告号0552", 0);
        // Position 4 of a profile's share sheet starts the report screen.
        shareItem(profile, 4);
        Activity report = Harness.followStarted(profile);
        android.support.v7.widget.RecyclerView list = find(report.getWindow().getDecorView(),
                android.support.v7.widget.RecyclerView.class);
        // The first reason row opens the report form.
        list.getChildAt(0).performClick();
        Harness.idle();
        Activity reason = Harness.followStarted(report);
        GridView grid = reason.findViewById(R.id.post_report_grid);
        // The first grid cell starts the picker that pickPicture follows.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Harness.idle();
        pickPicture(reason);
        ((EditText) reason.findViewById(R.id.et_report)).setText("发广告");
        click(reason, R.id.btn_send);
        // The newest stored report must carry the typed text and the picked picture.
        JsonObject stored = last("reports");
        assertNotNull(stored);
        assertTrue(stored.toString(), stored.get("message").getAsString().contains("发广告"));
        assertEquals(1, stored.getAsJsonArray("album").size());
        assertEquals("举报成功", toast());
    }

    @Test
    public void myFullPageOfThreadsStaysListedWhenNoMoreFollow() {
        // exactly one page (20) of threads, posted from the user's phone
        String mobile = Harness.newMobile();
        String token = otherUser(mobile, "二十个话题");
        // Exactly 20 threads, one full page.
        for (int i = 1; i <= 20; i++) {
            Harness.post("/api/thread/add", "access_token", token, "title", "我的第" + i + "个话题",
                    "content", "第" + i + "个话题的内容", "tag_id", "1", "pictxt", "1");
        }
        MainActivity main = login(mobile);
        click(main, R.id.tab_mine);
        click(main, R.id.mine_talk);
        Activity mine = Harness.followStarted(main);
        ((ViewPager) mine.findViewById(R.id.vp_FindFragment_pager)).setCurrentItem(1);
        // Idles after switching to the thread page so its list loads.
        Harness.idle();
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        // The list's grandparent holds both the empty-state view and the refresh container.
        View page = (View) list.getParent().getParent();
        // The first page fills the list with all 20.
        assertEquals(20, list.getAdapter().getItemCount());
        // scrolling to the end asks for the next page, which comes back empty
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight());
            Harness.idle();
        }
        // An empty next page must not switch to the empty state while 20 threads are shown.
        assertEquals(View.GONE, page.findViewById(R.id.rl_none_post).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.refresh).getVisibility());
    }

}
