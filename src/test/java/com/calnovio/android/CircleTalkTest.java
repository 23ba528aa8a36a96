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
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.discovery.CircleActivity;
import com.calnovio.android.activity.discovery.CircleDetailActivity;
import com.calnovio.android.activity.discovery.PostCircleActivity;
import com.calnovio.android.activity.discovery.TalkCategoryActivity;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.activity.discovery.VoteActivity;
import com.calnovio.android.activity.discovery.VoteDetailActivity;
import com.calnovio.android.activity.search.SearchCircleActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** Circle, talk, votes, reports and sharing (jobs 21-28, 34, 55, 56), logged in through the real screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CircleTalkTest {

    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT);

    private StubServer server;

    @Before
    public void setUp() {
        server = Harness.server();
    }

    // ------------------------------------------------------------ helpers

    /** Logs in, has the stand-in pass the returnee certification and lets the Mine tab fetch it. */
    private MainActivity login(String mobile) {
        MainActivity main = Harness.login(mobile);
        // the vendor crash reporters set up at login end the JVM on a background-thread exception
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        server.approveCert(AccountManager.newInstance().getLoginUid());
        main.findViewById(R.id.tab_mine).performClick();
        Harness.idle();
        return main;
    }

    /** The visible texts once a frame has passed (lists lay out their rows on the next frame). */
    private static String texts(Activity a) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        Harness.idle();
        return String.join("|", Harness.texts(a));
    }

    /** A view inside the activity's list (rows reuse ids the screen's own layout also holds). */
    private static void clickRow(Activity a, int listId, int id) {
        texts(a);
        View row = a.findViewById(listId).findViewById(id);
        assertNotNull("row view " + a.getResources().getResourceEntryName(id), row);
        row.performClick();
        Harness.idle();
    }

    private static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }

    /** Clicks the last item of the activity's title-bar menu, as a tap on it does. */
    private static void menu(Activity a) {
        Harness.idle();
        Toolbar bar = find(a.getWindow().getDecorView(), Toolbar.class);
        Menu m = bar.getMenu();
        ((MenuBuilder) m).performItemAction(m.getItem(m.size() - 1), 0);
        Harness.idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View v, Class<T> type) {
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
        assertNotNull("view " + a.getResources().getResourceEntryName(id) + " on " + a, v);
        v.performClick();
        Harness.idle();
    }

    private static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Harness.idle();
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        Harness.idle();
        return a;
    }

    /**
     * On the photo picker the opener started: one picture is ticked (the picker lists the media
     * store, which holds nothing here) and "done" is tapped.
     */
    private static void pickPicture(Activity opener) throws Exception {
        Activity picker = Harness.followStarted(opener);
        File f = new File(picker.getCacheDir(), "p" + System.nanoTime() + ".png");
        Files.write(f.toPath(), PNG);
        PhotoSelect.getSelectedPhotoList().add(new PhotoModel(f.getPath(), f.getName(), System.currentTimeMillis() / 1000));
        click(picker, R.id.commit);
    }

    private JsonObject api(String pathAndQuery) throws Exception {
        try (InputStreamReader r = new InputStreamReader(new URL(server.base() + pathAndQuery).openStream(),
                StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    private JsonObject last(String kind) {
        JsonArray rows = server.stored(kind);
        return rows.size() == 0 ? null : rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** The circle screen as TaskFragment and HonorFragment open it. */
    private CircleActivity openCircle(Activity from) {
        return (CircleActivity) start(CircleActivity.class, new Intent(from, CircleActivity.class));
    }

    /** "+" on the circle screen opens the post screen (version check, login and certification first). */
    private PostCircleActivity openPost(CircleActivity circle) {
        click(circle, R.id.ib_public_circle);
        return (PostCircleActivity) Harness.followStarted(circle);
    }

    private void postText(CircleActivity circle, String text) {
        PostCircleActivity post = openPost(circle);
        ((EditText) post.findViewById(R.id.post_circle_content)).setText(text);
        menu(post);
    }

    private JsonObject storedCircle(String content) {
        for (JsonElement e : server.stored("circles")) {
            if (e.getAsJsonObject().get("content").getAsString().equals(content)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ------------------------------------------------------------ jobs 21, 22

    @Test
    public void postCircleWithPictureTopicAndPlaceLeadsTheFeed() throws Exception {
        MainActivity main = login("13900000221");
        CircleActivity circle = openCircle(main);
        postText(circle, "第一条动态");
        PostCircleActivity post = openPost(circle);
        ((EditText) post.findViewById(R.id.post_circle_content)).setText("周末去爬山 ");
        click(post, R.id.layout_image);
        pickPicture(post);
        click(post, R.id.layout_topic);
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("TAG_NAME", "户外"));
        click(post, R.id.tv_address);
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("SELECT_ADDRESS", "北京市海淀区"));
        menu(post);
        assertTrue(post.isFinishing());
        JsonObject stored = storedCircle(((EditText) post.findViewById(R.id.post_circle_content)).getText().toString());
        assertNotNull(server.stored("circles").toString() + toast(), stored);
        assertEquals("户外", stored.get("tag_name").getAsString());
        assertEquals("北京市海淀区", stored.get("address").getAsString());
        assertEquals(stored.toString(), 1, stored.getAsJsonArray("album").size());

        // back on the circle screen, later (a new visit loads the feed afresh)
        CircleActivity again = openCircle(main);
        String feed = texts(again);
        int first = feed.indexOf("第一条动态");
        assertTrue(feed, feed.contains("北京市海淀区") && (first < 0 || feed.indexOf("周末去爬山") < first));
    }

    @Test
    public void videoPostGoesThroughUploadAuthorisation() throws Exception {
        MainActivity main = login("13900000222");
        CircleActivity circle = openCircle(main);
        PostCircleActivity post = openPost(circle);
        File video = new File(post.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(post.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(post, R.id.layout_video);
        Intent camera = shadowOf(post).getNextStartedActivity();
        assertNotNull(toast(), camera);
        shadowOf(post).receiveResult(camera, 102, new Intent().putExtra("path", video.getPath()));
        ((EditText) post.findViewById(R.id.post_circle_content)).setText("一段视频");
        menu(post);
        JsonObject stored = null;
        for (int i = 0; i < 100 && stored == null; i++) {
            Harness.idle();
            stored = storedCircle("一段视频");
        }
        assertNotNull(toast(), stored);
        assertFalse(stored.get("video_id").getAsString().isEmpty());
    }

    @Test
    public void emptyOrFilteredPostIsRefused() {
        MainActivity main = login("13900000223");
        CircleActivity circle = openCircle(main);
        int before = server.stored("circles").size();
        PostCircleActivity post = openPost(circle);
        menu(post);
        assertEquals("照片和文字不能同时为空", toast());
        assertFalse(post.isFinishing());
        ((EditText) post.findViewById(R.id.post_circle_content)).setText("这里卖发票");
        menu(post);
        assertEquals("内容含有敏感词", toast());
        assertEquals(before, server.stored("circles").size());
    }

    // ------------------------------------------------------------ jobs 23, 24, 56

    @Test
    public void circleDetailCommentReplyLikeAndDeleteOwn() throws Exception {
        MainActivity main = login("13900000231");
        CircleActivity circle = openCircle(main);
        postText(circle, "详情测试 #留学# ");
        String id = storedCircle("详情测试 #留学# ").get("circle_id").getAsString();
        CircleDetailActivity.startActivity(circle, id);
        Activity detail = Harness.followStarted(circle);
        ((EditText) detail.findViewById(R.id.comment_edit)).setText("说得好");
        click(detail, R.id.submit_comment);
        assertEquals("说得好", last("comments").get("content").getAsString());
        assertTrue(texts(detail) + toast(), texts(detail).contains("说得好"));
        clickRow(detail, R.id.recyclerview, R.id.rl_comment_layout);
        ((EditText) detail.findViewById(R.id.comment_edit)).setText("谢谢");
        click(detail, R.id.submit_comment);
        assertEquals(last("comments").get("to_comment_id").getAsString(), server.stored("comments")
                .get(server.stored("comments").size() - 2).getAsJsonObject().get("comment_id").getAsString());
        clickRow(detail, R.id.recyclerview, R.id.circle_praise_button);
        assertEquals(1, api("/api/circle/Detail?circle_id=" + id).getAsJsonObject("data").get("digg_count").getAsInt());
        clickRow(detail, R.id.recyclerview, R.id.circle_delete_button);
        confirmDialog();
        assertTrue(detail.isFinishing());
        assertEquals(null, storedCircle("详情测试 #留学# "));

        CircleDetailActivity.startActivity(circle, id);
        Harness.followStarted(circle);
        assertTrue(toast(), toast().contains("不存在"));
    }

    @Test
    public void topicLinkListsThePostsOfTheTopic() {
        MainActivity main = login("13900000241");
        CircleActivity circle = openCircle(main);
        PostCircleActivity post = openPost(circle);
        ((EditText) post.findViewById(R.id.post_circle_content)).setText("找到组织了 ");
        click(post, R.id.layout_topic);
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("TAG_NAME", "校友会"));
        menu(post);
        SearchCircleActivity.startActivity(circle, "校友会");
        Activity search = Harness.followStarted(circle);
        assertTrue(texts(search) + server.stored("circles"), texts(search).contains("找到组织了"));
    }

    @Test
    public void shareSheetOutsideRepostChatReportAndDelete() {
        MainActivity main = login("13900000561");
        CircleActivity circle = openCircle(main);
        postText(circle, "分享我");
        String id = storedCircle("分享我").get("circle_id").getAsString();
        CircleDetailActivity.startActivity(circle, id);
        Activity detail = Harness.followStarted(circle);
        // icons for one's own circle: WeChat moments, WeChat, QQ, to a chat, report, delete
        String[] expect = {null, null, null, "ChooseChatActivity", "ReportActivity"};
        for (int i = 0; i < expect.length; i++) {
            menu(detail);
            PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            GridView grid = pop.getContentView().findViewById(R.id.share_gridview);
            grid.performItemClick(null, i, i);
            Harness.idle();
            Intent next = shadowOf(detail).getNextStartedActivity();
            if (expect[i] == null) {
                assertTrue(toast(), toast().contains("不可用") || toast().contains("失败"));
            } else {
                assertTrue(expect[i] + " " + next, next != null && next.getComponent().getClassName().endsWith(expect[i]));
            }
        }
        menu(detail);
        GridView grid = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_gridview);
        grid.performItemClick(null, 5, 5);
        confirmDialog();
        assertEquals(null, storedCircle("分享我"));
    }

    // ------------------------------------------------------------ jobs 25-28

    @Test
    public void postTalkThreadThenBrowseAndReply() {
        MainActivity main = login("13900000251");
        click(main, R.id.tab_discovery);
        main.findViewById(R.id.layout_talk).performClick();
        Activity category = Harness.followStarted(main);
        assertEquals(TalkCategoryActivity.class, category.getClass());
        click(category, R.id.iv_post_talk);
        Activity type = Harness.followStarted(category);
        menu(type);
        assertEquals("请选择话题分类", toast());
        GridView grid = type.findViewById(R.id.gview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        menu(type);
        Activity write = Harness.followStarted(type);
        ((EditText) write.findViewById(R.id.et_new_title)).setText("怎么找实习");
        find(write.findViewById(R.id.et_new_content), EditText.class).setText("大家有什么好办法吗");
        menu(write);
        JsonObject thread = last("threads");
        assertEquals("怎么找实习", thread.get("title").getAsString());
        Activity detail = Harness.followStarted(write);
        assertEquals(TalkDetailActivity.class, detail.getClass());
        ((EditText) detail.findViewById(R.id.comment_edit)).setText("先投简历");
        click(detail, R.id.submit_comment);
        assertEquals(thread.get("thread_id").getAsString(), last("comments").get("oid").getAsString());

        Activity browse = start(TalkCategoryActivity.class, new Intent(main, TalkCategoryActivity.class));
        assertTrue(texts(browse), texts(browse).contains("怎么找实习"));
    }

    @Test
    public void myPostsListWhatTheUserPosted() {
        MainActivity main = login("13900000281");
        CircleActivity circle = openCircle(main);
        postText(circle, "我自己的动态");
        click(main, R.id.mine_talk);
        Activity mine = Harness.followStarted(main);
        assertEquals("MyPostedActivity", mine.getClass().getSimpleName());
        assertTrue(texts(mine), texts(mine).contains("我自己的动态"));
    }

    // ------------------------------------------------------------ job 34

    @Test
    public void voteOnceCommentAndLike() throws Exception {
        MainActivity main = login("13900000341");
        Activity votes = start(VoteActivity.class, new Intent(main, VoteActivity.class));
        JsonObject vote = api("/api/vote/List").getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(texts(votes), texts(votes).contains(vote.get("title").getAsString()));
        String id = vote.get("vote_id").getAsString();
        VoteDetailActivity.startVoteAc(votes, id, "0");
        Activity detail = Harness.followStarted(votes);
        int before = server.stored("ballots").size();
        clickRow(detail, R.id.recycler_view, R.id.fl_vote1);
        clickRow(detail, R.id.recycler_view, R.id.fl_vote2);
        assertEquals(before + 1, server.stored("ballots").size());
        assertEquals(1, api("/api/vote/Detail?vote_id=" + id).getAsJsonObject("data").get("vote_num").getAsInt());
        ((EditText) detail.findViewById(R.id.comment_edit)).setText("支持先工作");
        click(detail, R.id.submit_comment);
        assertEquals("支持先工作", last("comments").get("content").getAsString());
        assertEquals("15", last("comments").get("aid").getAsString());
    }

    // ------------------------------------------------------------ job 55

    @Test
    public void reportWithReasonAndPicture() throws Exception {
        MainActivity main = login("13900000551");
        com.calnovio.android.activity.discovery.ReportActivity.startActivity(main, "1", "1", 1);
        Activity report = Harness.followStarted(main);
        android.support.v7.widget.RecyclerView list = find(report.getWindow().getDecorView(),
                android.support.v7.widget.RecyclerView.class);
        list.getChildAt(0).performClick();
        Harness.idle();
        Activity reason = Harness.followStarted(report);
        GridView grid = reason.findViewById(R.id.post_report_grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Harness.idle();
        pickPicture(reason);
        ((EditText) reason.findViewById(R.id.et_report)).setText("发广告");
        click(reason, R.id.btn_send);
        JsonObject stored = last("reports");
        assertNotNull(stored);
        assertTrue(stored.toString(), stored.get("message").getAsString().contains("发广告"));
        assertEquals(1, stored.getAsJsonArray("album").size());
        assertEquals("举报成功", toast());
    }

}
