package com.calnovio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.discovery.ApplyAddGroupActivity;
import com.calnovio.android.activity.discovery.GroupCheckActivity;
import com.calnovio.android.activity.discovery.GroupListActivity;
import com.calnovio.android.activity.discovery.GroupNoticeActivity;
import com.calnovio.android.activity.discovery.GroupReviewActivity;
import com.calnovio.android.activity.discovery.GroupVerifyActivity;
import com.calnovio.android.activity.discovery.ProjectDetailActivity;
import com.calnovio.android.activity.discovery.SelectTypeActivity;
import com.calnovio.android.activity.message.CreateGroupActivity;
import com.calnovio.android.activity.personal.AddHeadActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.activity.discovery.GroupPostImageTextActivity;
import com.calnovio.android.activity.discovery.SquareActivity;
import com.calnovio.android.activity.discovery.SquareSearchActivity;
import com.calnovio.android.activity.discovery.group.GroupAddActivity;
import com.calnovio.android.activity.discovery.group.GroupAddReviewActivity;
import com.calnovio.android.activity.discovery.group.GroupContentSearchActivity;
import com.calnovio.android.activity.discovery.group.GroupDetailActivity;
import com.calnovio.android.activity.discovery.group.GroupManagerActivity;
import com.calnovio.android.activity.discovery.group.GroupTalkDetailActivity;
import com.calnovio.android.activity.discovery.group.GroupTeamMemberActivity;
import com.calnovio.android.push.MyReceiver;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;
import com.calnovio.android.util.PushJumpUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.StubServer;

/** Interest groups, the square, and chat groups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp") // tall, so that every row of the long lists is laid out
public class GroupTest {

    // ------------------------------------------------------------------ helpers

    /** Logs in through the screens a user whose returnee certification the operator passed. */
    private static MainActivity certifiedLogin(String mobile) {
        StubServer s = Harness.server();
        Harness.ensureUser(mobile);
        s.approveCert(uidOf(mobile));
        MainActivity main = Harness.login(mobile);
        // the Mine tab reads the certification state and keeps it for the login checks
        main.findViewById(R.id.tab_mine).performClick();
        Harness.idle();
        return main;
    }

    private static String uidOf(String mobile) {
        for (JsonElement u : Harness.server().stored("users")) {
            if (mobile.equals(str(u.getAsJsonObject(), "mobile"))) {
                return str(u.getAsJsonObject(), "uid");
            }
        }
        throw new IllegalStateException("no user " + mobile);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static JsonObject row(String kind, String key, String value) {
        for (JsonElement e : Harness.server().stored(kind)) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets a frame pass (layouts of views filled after a reply) and runs what is left. */
    private static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Harness.idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Harness.idle();
    }

    /** A picture in the device's picture folder, where the gallery picks from. */
    private static void putPicture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "group.png"))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The first view under root showing exactly this text. */
    private static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = viewWithText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The views under root showing exactly this text. */
    private static List<View> viewsWithText(View root, String text, List<View> out) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                viewsWithText(((ViewGroup) root).getChildAt(i), text, out);
            }
        }
        return out;
    }

    /** Clicks the nearest clickable ancestor (or the view) of the view showing the text. */
    private static void clickText(Activity a, String text) {
        View v = viewWithText(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text + " in " + Harness.texts(a), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        Harness.idle();
    }

    /** Clicks the view with this id in the row (nearest ancestor holding one) of the text. */
    private static void clickInRow(Activity a, String text, int id) {
        View v = viewWithText(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text + " in " + Harness.texts(a), v);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        Harness.idle();
    }

    /** Clicks the view with this id in the dialog shown last. */
    private static void dialogClick(int id) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(d);
        d.findViewById(id).performClick();
        Harness.idle();
    }

    /** Confirms the alert dialog shown last. */
    private static void confirm() {
        android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idle();
    }

    private static EditText firstEdit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) root).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Taps the first item of the screen's title bar menu. */
    private static void clickMenu(Activity a) {
        Harness.idle();
        Menu menu = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        Harness.idle();
    }

    /** Runs the screen started for a result and hands its result back, as the system does. */
    private static Activity runForResult(Activity from, java.util.function.Consumer<Activity> user) {
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity child = Robolectric.buildActivity(activityClass(started), started).setup().get();
        Harness.idle();
        user.accept(child);
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Harness.idle();
        return child;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static JsonObject createGroup(String name, boolean open) throws Exception {
        return createGroup(name, open, "周末一起出去拍照的同好小组欢迎加入");
    }

    /** Creates an interest group through its three screens; answers the new group's stored row. */
    private static JsonObject createGroup(String name, boolean open, String intro) throws Exception {
        putPicture();
        // started directly: only GroupActivity, GroupNewActivity and the square search start it,
        // and no tap from the start reaches those
        Activity add = Robolectric.buildActivity(GroupAddActivity.class).setup().get();
        click(add, R.id.btn_group_add);
        assertEquals("请选择头像", toast());
        click(add, R.id.txt_select_pic);
        assertEquals(View.VISIBLE, add.findViewById(R.id.group_user_head).getVisibility());
        click(add, R.id.btn_group_add);
        assertEquals("请输入小组名称", toast());
        ((EditText) add.findViewById(R.id.edit_content)).setText(name);
        ((CheckBox) add.findViewById(open ? R.id.cb_public : R.id.cb_review)).setChecked(true);
        click(add, R.id.btn_group_add);
        Activity detail = Harness.followStarted(add);
        // the group's city, from the picker's list
        click(detail, R.id.txt_group_city);
        runForResult(detail, picker -> {
            View city = null;
            for (View v : viewsWithText(picker.getWindow().getDecorView(), "深圳", new java.util.ArrayList<>())) {
                city = v.hasOnClickListeners() ? v : city;
            }
            assertNotNull(Harness.texts(picker).toString(), city);
            city.performClick();
        });
        // a keyword of the user's own (no square type is named so)
        ((EditText) detail.findViewById(R.id.edit_key_words)).setText("同好");
        click(detail, R.id.btn_group_add);
        assertEquals("请输入小组介绍", toast());
        click(detail, R.id.txt_group_add_pic);
        runForResult(detail, editor -> {
            firstEdit(editor.findViewById(R.id.et_new_content)).setText(intro);
            clickMenu(editor);
        });
        click(detail, R.id.btn_group_add);
        Activity review = Harness.followStarted(detail);
        assertTrue(review instanceof GroupAddReviewActivity);
        JsonObject team = row("teams", "name", name);
        assertNotNull(team);
        assertEquals("同好", str(team, "tag"));
        assertEquals("440300", str(team, "city_id"));
        assertEquals(open ? "1" : "0", str(team, "open"));
        return team;
    }

    /** An interest group's intro of exactly 15 characters is enough, as the screen's message says. */
    @Test
    public void introOfFifteenCharactersCreatesTheGroup() throws Exception {
        certifiedLogin(Harness.newMobile());
        createGroup("十五字" + System.nanoTime() % 100000, true, "周末一起出去拍照的同好小组欢迎");
    }

    /** Discovery tab → square. */
    private static Activity openSquare(MainActivity main) {
        click(main, R.id.tab_discovery);
        main.findViewById(R.id.layout_square).performClick();
        Harness.idle();
        Activity square = Harness.followStarted(main);
        assertTrue(square instanceof SquareActivity);
        return square;
    }

    // ------------------------------------------------------------------ tests

    /** Create a group, then it shows in the square and among my groups. */
    @Test
    public void createGroupShowsInSquareAndMyGroups() throws Exception {
        MainActivity main = certifiedLogin(Harness.newMobile());
        String name = "摄影" + System.nanoTime() % 100000;
        createGroup(name, true);

        Activity square = openSquare(main);
        assertTrue(Harness.texts(square).contains(name));

        // started directly: only GroupNewActivity's list starts it, and no tap from the start reaches that
        Activity manager = Robolectric.buildActivity(GroupManagerActivity.class).setup().get();
        Harness.idle();
        assertTrue(Harness.texts(manager).toString(), Harness.texts(manager).contains(name));
    }

    /** The square's 同城 type lists the groups of the viewer's city (深圳, AMap's default here) only. */
    @Test
    public void sameCityTypeListsOnlyTheViewersCitysGroups() throws Exception {
        String token = tokenOf(Harness.newMobile());
        String here = "深圳组" + System.nanoTime() % 100000;
        String there = "上海组" + System.nanoTime() % 100000;
        // another user's groups in two cities, made at the stand-in as any client would
        Harness.post("/api/groupteam/Add", "access_token", token, "name", here, "open", "1", "city_id", "440300");
        Harness.post("/api/groupteam/Add", "access_token", token, "name", there, "open", "1", "city_id", "310100");
        Activity square = openSquare(certifiedLogin(Harness.newMobile()));
        click(square, R.id.img_square_classify);
        // a latitude other than AMap's default: the list loads without waiting for a fix that never comes
        System.setProperty("calnovio.latitude", "22.54");
        Activity types = Harness.followStarted(square);
        System.clearProperty("calnovio.latitude");
        settle();
        assertTrue(Harness.texts(types).toString(), Harness.texts(types).contains(here));
        assertFalse(Harness.texts(types).toString(), Harness.texts(types).contains(there));
    }

    /**
     * A user opens a group from the square and joins; an application to a reviewed group
     * waits for the leader, who sees it among the members and accepts it; joining twice is refused.
     */
    @Test
    public void joinGroupAndLeaderReviews() throws Exception {
        String leader = Harness.newMobile();
        certifiedLogin(leader);
        String name = "审核" + System.nanoTime() % 100000;
        String id = str(createGroup(name, false), "groupteam_id");

        String joiner = Harness.newMobile();
        MainActivity main = certifiedLogin(joiner);
        Activity detail = openGroup(main, name);
        click(detail, R.id.txt_group_content);
        // a reviewed group asks for a reason first
        EditText reason = firstEdit(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        reason.setText("我也爱拍照");
        dialogClick(R.id.btn_agree);
        JsonObject m = row("teamMembers", "uid", uidOf(joiner));
        assertEquals("0", str(m, "status"));

        // the leader opens the group's members and accepts the application
        Activity detail2 = openGroup(certifiedLogin(leader), name);
        click(detail2, R.id.txt_group_team);
        Activity members = Harness.followStarted(detail2);
        assertTrue(members instanceof GroupTeamMemberActivity);
        String uname = "user" + joiner.substring(joiner.length() - 4);
        clickInRow(members, uname, R.id.img_team);
        dialogClick(R.id.btn_agree);
        assertEquals("1", str(row("teamMembers", "uid", uidOf(joiner)), "status"));
        // the leader mutes the new member for a day
        click(detail2, R.id.txt_group_team);
        Activity members2 = Harness.followStarted(detail2);
        clickInRow(members2, uname, R.id.img_team);
        dialogClick(R.id.txt_ban_one);
        confirm();
        assertEquals("操作成功", toast());
        assertTrue(Long.parseLong(str(row("teamMembers", "uid", uidOf(joiner)), "disable_sendMsg")) > 0);

        // not the leader: the member gets no management control on the leader's row
        MainActivity main3 = certifiedLogin(joiner);
        Activity detail3 = openGroup(main3, name);
        click(detail3, R.id.txt_group_team);
        Activity members3 = Harness.followStarted(detail3);
        View leaderName = viewWithText(members3.getWindow().getDecorView(), "user" + leader.substring(leader.length() - 4));
        while (leaderName.findViewById(R.id.img_team) == null) {
            leaderName = (View) leaderName.getParent();
        }
        assertEquals(View.GONE, leaderName.findViewById(R.id.img_team).getVisibility());

        // joining again from the square is refused by the server
        Activity square3 = openSquare(main3);
        clickInRow(square3, name, R.id.cb_square);
        click(square3, R.id.txt_square_fresh);
        assertEquals("你已是小组成员", toast());
    }

    /** The leader has the management control on their own row, which offers handing the group on. */
    @Test
    public void leaderOwnRowOffersTransferLeader() throws Exception {
        String leader = Harness.newMobile();
        MainActivity main = certifiedLogin(leader);
        String name = "转让" + System.nanoTime() % 100000;
        createGroup(name, true);
        Activity detail = openGroup(main, name);
        click(detail, R.id.txt_group_team);
        Activity members = Harness.followStarted(detail);
        View row = viewWithText(members.getWindow().getDecorView(), "user" + leader.substring(leader.length() - 4));
        while (row.findViewById(R.id.img_team) == null) {
            row = (View) row.getParent();
        }
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_team).getVisibility());
        row.findViewById(R.id.img_team).performClick();
        Harness.idle();
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txt_transfer_leader));
    }

    /** A group ticked in the square and then paged away from (换一换) is not joined by the add button. */
    @Test
    public void squareAddJoinsNoGroupTickedOnAnEarlierPage() throws Exception {
        String name = "换页" + System.nanoTime() % 100000;
        Harness.post("/api/groupteam/Add", "access_token", tokenOf(Harness.newMobile()), "name", name, "open", "1",
                "city_id", "440300");
        String joiner = Harness.newMobile();
        Activity square = openSquare(certifiedLogin(joiner));
        clickInRow(square, name, R.id.cb_square);
        click(square, R.id.txt_refrech);
        click(square, R.id.txt_square_fresh);
        assertEquals(null, row("teamMembers", "uid", uidOf(joiner)));
    }

    /** Opens the group from the square. */
    private static Activity openGroup(MainActivity main, String name) {
        Activity square = openSquare(main);
        clickInRow(square, name, R.id.rl_square_featured);
        Activity detail = Harness.followStarted(square);
        assertTrue(detail instanceof GroupDetailActivity);
        return detail;
    }

    /** Taps on the group's join button and members before its detail has come do nothing. */
    @Test
    public void tapsBeforeTheGroupDetailComesDoNothing() throws Exception {
        certifiedLogin(Harness.newMobile());
        String name = "早到" + System.nanoTime() % 100000;
        createGroup(name, true);
        String joiner = Harness.newMobile();
        Activity square = openSquare(certifiedLogin(joiner));
        clickInRow(square, name, R.id.rl_square_featured);
        // the screen as it stands before the main looper hands it the detail's reply
        org.robolectric.android.controller.ActivityController<GroupDetailActivity> screen =
                Robolectric.buildActivity(GroupDetailActivity.class, shadowOf(square).getNextStartedActivity())
                        .create().start().resume();
        screen.get().findViewById(R.id.txt_group_detail_send).performClick();
        screen.get().findViewById(R.id.txt_group_team).performClick();
        screen.visible();
        Harness.idle();
        click(screen.get(), R.id.txt_group_detail_send);
        assertEquals("1", str(row("teamMembers", "uid", uidOf(joiner)), "status"));
    }

    /** Scrolling the group's header away puts the group's name in the title bar. */
    @Test
    public void collapsedHeaderShowsTheGroupNameInTheTitle() throws Exception {
        MainActivity main = certifiedLogin(Harness.newMobile());
        String name = "爬山" + System.nanoTime() % 100000;
        createGroup(name, true);
        Activity detail = openGroup(main, name);
        View decor = detail.getWindow().getDecorView();
        android.support.design.widget.AppBarLayout bar = detail.findViewById(R.id.appBar);
        TextView title = detail.findViewById(R.id.toolbar_title);
        // the scroll: the coordinator's app bar behaviour moves the bar and hands the offset on
        bar.setExpanded(false, false);
        layoutScreen(decor);
        assertEquals(name, title.getText().toString());
        bar.setExpanded(true, false);
        layoutScreen(decor);
        assertEquals("", title.getText().toString());
    }

    private static void layoutScreen(View decor) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** The leader posts into the group; the post opens with a comment and a like. */
    @Test
    public void postIntoGroupCommentAndLike() throws Exception {
        String mobile = Harness.newMobile();
        MainActivity main = certifiedLogin(mobile);
        String name = "读书" + System.nanoTime() % 100000;
        createGroup(name, true);
        Activity detail = openGroup(main, name);
        click(detail, R.id.iv_post_talk);
        Activity post = Harness.followStarted(detail);
        assertTrue(post instanceof GroupPostImageTextActivity);
        clickMenu(post);
        assertEquals("请填写您的标题", toast());
        ((EditText) post.findViewById(R.id.et_new_title)).setText("本周共读");
        firstEdit(post.findViewById(R.id.et_new_content)).setText("这周一起读完第三章");
        clickMenu(post);
        assertEquals("发布成功", toast());
        JsonObject content = row("teamContents", "title", "本周共读");
        assertNotNull(content);

        clickText(detail, "话题");
        clickInRow(detail, "本周共读", R.id.rl_square_result_body);
        Activity talk = Harness.followStarted(detail);
        assertTrue(talk instanceof GroupTalkDetailActivity);
        settle();
        assertTrue(Harness.texts(talk).toString(), Harness.texts(talk).contains("本周共读"));
        click(talk, R.id.submit_comment);
        assertEquals("请输入发表内容", toast());
        ((EditText) talk.findViewById(R.id.comment_edit)).setText("我也在读");
        click(talk, R.id.submit_comment);
        assertEquals("发表成功", toast());
        assertNotNull(row("comments", "content", "我也在读"));
        assertTrue(Harness.texts(talk).contains("我也在读"));
        clickInRow(talk, "我也在读", R.id.rl_digg);
        assertEquals("点赞成功", toast());
    }

    /** A group post's 21st comment pages on below the first 20, which stay. */
    @Test
    public void postCommentsPageOnBelowTheFirstTwenty() throws Exception {
        String mobile = Harness.newMobile();
        Harness.ensureUser(mobile);
        String token = tokenOf(mobile);
        String name = "长评" + System.nanoTime() % 100000;
        String gid = Harness.post("/api/groupteam/Add", "access_token", token, "name", name, "open", "1",
                "city_id", "440300").get("data").getAsString();
        String cid = Harness.post("/api/groupteam/AddContent", "access_token", token, "groupteam_id", gid,
                "title", "长帖").get("data").getAsString();
        for (int i = 0; i < 21; i++) {
            Harness.post("/api/public/CommentNew", "access_token", token, "aid", "13", "oid", cid, "content", "楼" + i);
        }
        Activity detail = openGroup(certifiedLogin(mobile), name);
        clickText(detail, "话题");
        clickInRow(detail, "长帖", R.id.rl_square_result_body);
        Activity talk = Harness.followStarted(detail);
        settle();
        layoutScreen(talk.getWindow().getDecorView());
        android.support.v7.widget.RecyclerView list = talk.findViewById(R.id.recycler_view);
        int first = list.getAdapter().getItemCount();
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight());
            Harness.idle();
        }
        assertEquals(first + 1, list.getAdapter().getItemCount());
    }

    /** A group post's publish tapped twice while the post's picture is on its way makes one post. */
    @Test
    public void publishTappedTwiceMakesOnePost() throws Exception {
        MainActivity main = certifiedLogin(Harness.newMobile());
        String name = "摄影" + System.nanoTime() % 100000;
        createGroup(name, true);
        Activity detail = openGroup(main, name);
        click(detail, R.id.iv_post_talk);
        Activity post = Harness.followStarted(detail);
        click(post, R.id.image_ll_phone);
        Activity picker = Harness.followStarted(post);
        File pic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "group.png");
        PhotoSelect.getSelectedPhotoList().add(new PhotoModel(pic.getPath(), pic.getName(), pic.lastModified() / 1000));
        click(picker, R.id.commit);
        ((EditText) post.findViewById(R.id.et_new_title)).setText("海边外拍");
        firstEdit(post.findViewById(R.id.et_new_content)).setText("傍晚海边的一组照片");
        Menu menu = ((Toolbar) post.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        for (int i = 0; i < 50 && !"发布成功".equals(toast()); i++) {
            settle();
        }
        settle();
        assertEquals(1, st("teamContents", "title", "海边外拍"));
    }

    /** Square search finds groups and posts; the content search lists the posts. */
    @Test
    public void searchGroupsAndContent() throws Exception {
        MainActivity main = certifiedLogin(Harness.newMobile());
        String name = "围棋" + System.nanoTime() % 100000;
        createGroup(name, true);
        Activity detail = openGroup(main, name);
        click(detail, R.id.iv_post_talk);
        Activity post = Harness.followStarted(detail);
        ((EditText) post.findViewById(R.id.et_new_title)).setText(name + "定式");
        firstEdit(post.findViewById(R.id.et_new_content)).setText("小目定式的几种变化");
        clickMenu(post);

        // started directly: no screen starts the square search
        Activity search = Robolectric.buildActivity(SquareSearchActivity.class).setup().get();
        Harness.idle();
        EditText box = search.findViewById(R.id.tv_search);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        Harness.idle();
        assertEquals("请输入关键字", toast());
        box.setText(name);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        Harness.idle();
        List<String> texts = Harness.texts(search);
        // each once: the blocks' header rows show no result of their own
        View results = search.findViewById(R.id.id_sticky_recycler_view);
        for (String shown : new String[]{name, name + "定式"}) {
            assertEquals(texts.toString(), 1, viewsWithText(results, shown, new java.util.ArrayList<>()).stream()
                    .filter(View::isShown).count());
        }

        // started directly as the square search's "more" link starts it (the link shows from three posts on)
        GroupContentSearchActivity.startGroupContent(search, "0", name);
        Activity contents = Harness.followStarted(search);
        assertTrue(Harness.texts(contents).contains(name + "定式"));

        // the square's own search finds the group and its post
        Activity square = openSquare(main);
        click(square, R.id.iv_square_search);
        Activity found = Harness.followStarted(square);
        EditText et = found.findViewById(R.id.et_search);
        et.setText(name);
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        Harness.idle();
        settle();
        texts = Harness.texts(found);
        assertTrue(texts.toString(), texts.contains(name) && texts.contains(name + "定式"));
    }

    /** A content search that finds nothing stops its refresh spinner. */
    @Test
    public void contentSearchWithoutResultsStopsRefreshing() {
        certifiedLogin(Harness.newMobile());
        Activity search = Robolectric.buildActivity(SquareSearchActivity.class).setup().get();
        Harness.idle();
        GroupContentSearchActivity.startGroupContent(search, "0", "无人写过" + System.nanoTime());
        Activity contents = Harness.followStarted(search);
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) contents.findViewById(R.id.refresh)).isRefreshing());
    }

    /** Discovery tab → chat groups. */
    private static Activity openGroupList(MainActivity main) {
        click(main, R.id.tab_discovery);
        main.findViewById(R.id.layout_group).performClick();
        Harness.idle();
        Activity list = Harness.followStarted(main);
        assertTrue(list instanceof GroupListActivity);
        return list;
    }

    /** Picks the sub-type at subPos of the kind at kindPos in a type screen's expandable list. */
    private static void pickType(Activity screen, int kindPos, int subPos) {
        settle();
        android.widget.ExpandableListView kinds = screen.findViewById(R.id.expandable_parent);
        kinds.performItemClick(kinds.getChildAt(kindPos), kindPos, kindPos);
        settle();
        android.widget.GridView grid = null;
        for (int i = 0; i < kinds.getChildCount(); i++) {
            if (kinds.getChildAt(i) instanceof android.widget.GridView) {
                grid = (android.widget.GridView) kinds.getChildAt(i);
            }
        }
        assertNotNull(grid);
        grid.performItemClick(null, subPos, subPos);
        Harness.idle();
    }

    /**
     * Making a chat group, up to the review: the list's "create" leads to CreateGroupActivity and the type
     * picker (kind 兴趣, sub-type 运动); head, name, description, then the review is sent.
     */
    private static Activity reviewChatGroup(MainActivity main, String name) throws Exception {
        putPicture();
        Activity list = openGroupList(main);
        clickMenu(list);
        Activity create = Harness.followStarted(list);
        assertTrue(create instanceof CreateGroupActivity);
        assertTrue(create.findViewById(R.id.btn_create_group).isEnabled());
        click(create, R.id.btn_create_group);
        Activity type = Harness.followStarted(create);
        assertTrue(type instanceof SelectTypeActivity);
        pickType(type, 2, 0);
        Activity head = Harness.followStarted(type);
        assertTrue(head instanceof AddHeadActivity);
        click(head, R.id.group_add_head);
        // an empty name keeps "next" off
        assertFalse(head.findViewById(R.id.add_head_next).isEnabled());
        ((EditText) head.findViewById(R.id.et_group_name)).setText(name);
        assertTrue(head.findViewById(R.id.add_head_next).isEnabled());
        click(head, R.id.add_head_next);
        Activity review = Harness.followStarted(head);
        assertTrue(review instanceof GroupReviewActivity);
        ((EditText) review.findViewById(R.id.et_group_review)).setText("太短");
        assertFalse(review.findViewById(R.id.group_review).isEnabled());
        ((EditText) review.findViewById(R.id.et_group_review)).setText("同城的朋友们一起周末爬山和聚餐的群组");
        click(review, R.id.group_review);
        return review;
    }

    /** Makes a chat group through the check screen; answers the new group's stored row. */
    private static JsonObject createChatGroup(MainActivity main, String name) throws Exception {
        Activity check = Harness.followStarted(reviewChatGroup(main, name));
        assertTrue(toast(), check instanceof GroupCheckActivity);
        JsonObject g = row("chatGroups", "name", name);
        assertNotNull(g);
        return g;
    }

    /** A chat group is made through its screens; the owner is its leader. */
    @Test
    public void createChatGroup() throws Exception {
        String owner = Harness.newMobile();
        MainActivity main = certifiedLogin(owner);
        String name = "爬山" + System.nanoTime() % 100000;
        JsonObject g = createChatGroup(main, name);
        assertEquals(uidOf(owner), str(g, "uid"));
        assertEquals("31", str(g, "type_id"));

        // the owner runs it from its page: members, then the announcement
        Activity list = openGroupList(main);
        clickText(list, name);
        Activity detail = Harness.followStarted(list);
        click(detail, R.id.layout_group_member);
        Activity members = Harness.followStarted(detail);
        settle();
        assertTrue(Harness.texts(members).toString(),
                Harness.texts(members).contains("user" + owner.substring(owner.length() - 4)));
        click(detail, R.id.layout_group_notice);
        Activity notice = Harness.followStarted(detail);
        ((EditText) notice.findViewById(R.id.et_notice)).setText("周六早上八点集合");
        click(notice, R.id.btn_send);
        assertEquals("修改成功", toast());
        assertEquals("周六早上八点集合", str(row("chatGroups", "name", name), "notice"));
    }

    /** Find the chat group in the list, apply with a reason; the owner accepts in the notices. */
    @Test
    public void findChatGroupApplyAndOwnerAccepts() throws Exception {
        String owner = Harness.newMobile();
        String name = "聚餐" + System.nanoTime() % 100000;
        String id = str(createChatGroup(certifiedLogin(owner), name), "group_id");

        String joiner = Harness.newMobile();
        Activity list = openGroupList(certifiedLogin(joiner));
        clickText(list, name);
        Activity detail = Harness.followStarted(list);
        assertTrue(detail instanceof com.calnovio.android.activity.discovery.GroupDetailActivity);
        click(detail, R.id.tv_join_group);
        Activity apply = Harness.followStarted(detail);
        assertTrue(apply instanceof ApplyAddGroupActivity);
        ((EditText) apply.findViewById(R.id.et_group_apply)).setText("住在附近想一起玩");
        click(apply, R.id.group_apply);
        JsonObject m = row("chatMembers", "uid", uidOf(joiner));
        assertEquals(id, str(m, "group_id"));
        assertEquals("0", str(m, "status"));

        Activity notices = groupNotices(certifiedLogin(owner));
        clickText(notices, "审核");
        Activity verify = Harness.followStarted(notices);
        assertTrue(verify instanceof GroupVerifyActivity);
        assertTrue(Harness.texts(verify).toString(), Harness.texts(verify).contains("住在附近想一起玩"));
        click(verify, R.id.btn_accept);
        assertEquals("审核成功", toast());
        assertEquals("1", str(row("chatMembers", "uid", uidOf(joiner)), "status"));
    }
    /** A user's session token at the stand-in, as its login answers it to any client. */
    private static String tokenOf(String mobile) {
        Harness.ensureUser(mobile);
        return Harness.post("/api/signup/Login", "mobile", mobile, "mobile_prefix", "86",
                "password", Harness.PASSWORD).getAsJsonObject("data").get("access_token").getAsString();
    }

    /** Opens what a tapped push with this jump id and object opens, as the receiver does. */
    private static Activity openPush(int jumpId, String oid) {
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"jump_id\":" + jumpId + ",\"oid\":\"" + oid + "\",\"alert\":\"新项目\"}");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Harness.idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(activityClass(opened), opened).setup().get();
        Harness.idle();
        settle();
        return a;
    }

    /**
     * A project push (jump id 16) opens the project's page; a comment shows in its list
     * and raises the count, a like raises the likes, and both are there when it opens again.
     */
    @Test
    public void projectFromPushTakesCommentAndLike() {
        String owner = Harness.newMobile();
        String name = "留学咨询" + System.nanoTime() % 100000;
        String pid = Harness.post("/api/project/Update", "access_token", tokenOf(owner), "name", name,
                "des", "帮学生选学校", "content", "三位海归合伙做的留学咨询平台").getAsJsonObject("data")
                .get("project_id").getAsString();
        certifiedLogin(Harness.newMobile());

        Activity project = openPush(PushJumpUtil.JUMP_JOB_DETAIL, pid);
        assertTrue(project instanceof ProjectDetailActivity);
        List<String> texts = Harness.texts(project);
        assertTrue(texts.toString(), texts.contains(name) && texts.contains("三位海归合伙做的留学咨询平台"));
        click(project, R.id.submit_comment);
        assertEquals("您还没有输入评论内容!", toast());
        ((EditText) project.findViewById(R.id.comment_edit)).setText("想了解收费方式");
        click(project, R.id.submit_comment);
        assertEquals("评论成功!", toast());
        JsonObject c = row("comments", "content", "想了解收费方式");
        assertEquals(pid, str(c, "oid"));
        settle();
        assertTrue(Harness.texts(project).contains("想了解收费方式"));
        click(project, R.id.project_like);
        assertEquals("1", ((TextView) project.findViewById(R.id.project_like)).getText().toString());
        // the header opens the owner's profile
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(project, R.id.project_to_detail);
        Activity profile = Harness.followStarted(project);
        assertTrue(profile instanceof UserProfileActivity);
        assertTrue(Harness.texts(profile).toString(), Harness.texts(profile).contains("user" + owner.substring(owner.length() - 4)));

        Activity again = openPush(PushJumpUtil.JUMP_JOB_DETAIL, pid);
        assertEquals("1", ((TextView) again.findViewById(R.id.project_like)).getText().toString());
        assertEquals("1", ((TextView) again.findViewById(R.id.project_comment)).getText().toString());
    }

    /** The menu of a pushed project that has no logo opens the share sheet. */
    @Test
    public void projectWithoutLogoOpensShareSheet() {
        String pid = Harness.post("/api/project/Update", "access_token", tokenOf(Harness.newMobile()),
                "name", "无标志项目" + System.nanoTime() % 100000, "des", "还没有标志").getAsJsonObject("data")
                .get("project_id").getAsString();
        certifiedLogin(Harness.newMobile());
        Activity project = openPush(PushJumpUtil.JUMP_JOB_DETAIL, pid);
        clickMenu(project);
        android.widget.PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.getContentView().findViewById(R.id.share_gridview));
    }
    /** Picks the item at this position in the list dialog shown last. */
    private static void chooseItem(int which) {
        android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, which, which);
        Harness.idle();
    }

    /** 消息 tab → 群组通知. */
    private static Activity groupNotices(MainActivity main) {
        click(main, R.id.tab_message);
        clickText(main, "群组通知");
        Activity notices = Harness.followStarted(main);
        assertTrue(notices instanceof GroupNoticeActivity);
        return notices;
    }

    /** The member applies to the group from the member's phone; the owner accepts in the group notices. */
    private static void joinAccepted(String memberToken, MainActivity owner, String groupId) {
        Harness.post("/api/group/Join", "access_token", memberToken, "group_id", groupId, "reason", "一起来");
        Activity notices = groupNotices(owner);
        clickInRow(notices, "审核", R.id.layout_group_notice);
        click(Harness.followStarted(notices), R.id.btn_accept);
    }

    /** The chat group's page, opened from the group list. */
    private static Activity openChatGroup(MainActivity main, String name) {
        Activity list = openGroupList(main);
        clickText(list, name);
        Activity detail = Harness.followStarted(list);
        assertTrue(detail instanceof com.calnovio.android.activity.discovery.GroupDetailActivity);
        settle();
        return detail;
    }

    /**
     * Running the chat group from its page: the owner edits the name and labels, the
     * introduction and the type, makes a member manager and removes him, turns reminders off,
     * finds a followed user to invite, changes the avatar and adds a picture to the album; each
     * change is stored and shows on the page again. Then he hands the group to another member
     * and, as a plain member, leaves it.
     */
    @Test
    public void runChatGroupFromItsPage() throws Exception {
        String member = Harness.newMobile();
        String other = Harness.newMobile();
        String memberToken = tokenOf(member);
        String otherToken = tokenOf(other);
        String owner = Harness.newMobile();
        // the owner follows the other user (from the owner's other phone, before this one logs in)
        Harness.post("/api/user/Follow", "access_token", tokenOf(owner), "fid", uidOf(other), "action", "1");
        MainActivity main = certifiedLogin(owner);
        String name = "羽毛球" + System.nanoTime() % 100000;
        String gid = str(createChatGroup(main, name), "group_id");
        joinAccepted(memberToken, main, gid);
        joinAccepted(otherToken, main, gid);
        Activity detail = openChatGroup(main, name);

        // editor: a new name
        click(detail, R.id.group_update);
        Activity editor = Harness.followStarted(detail);
        ((EditText) editor.findViewById(R.id.group_editor_name)).setText(name + "队");
        click(editor, R.id.rl_select_label);
        runForResult(editor, labels -> {
            android.widget.ListView list = labels.findViewById(R.id.interst_listview);
            list.performItemClick(null, 1, 1);
            list.performItemClick(null, 15, 15);
            // "增加": a label of one's own, which ends the label screen too
            list.performItemClick(null, 0, 0);
            runForResult(labels, add -> {
                ((EditText) add.findViewById(R.id.et_add_interest)).setText("桌球");
                clickMenu(add);
            });
        });
        click(editor, R.id.group_update_verify);
        assertEquals("修改成功", toast());
        assertEquals(name + "队", str(row("chatGroups", "group_id", gid), "name"));
        assertEquals("1,15", str(row("chatGroups", "group_id", gid), "interest"));
        assertEquals("桌球", str(row("chatGroups", "group_id", gid), "interest_string"));
        settle();
        List<String> shown = Harness.texts(detail);
        assertTrue(shown.toString(), shown.contains(name + "队") && shown.contains("户外") && shown.contains("羽毛球")
                && shown.contains("桌球"));

        // introduction: at least 15 characters
        click(detail, R.id.layout_group_introduce);
        Activity intro = Harness.followStarted(detail);
        ((EditText) intro.findViewById(R.id.et_introduce)).setText("每周三晚上打球");
        click(intro, R.id.btn_send);
        assertEquals("不能少于15字", toast());
        ((EditText) intro.findViewById(R.id.et_introduce)).setText("每周三晚上在学校体育馆打球，新手老手都欢迎");
        click(intro, R.id.btn_send);
        assertEquals("修改成功", toast());
        assertEquals("每周三晚上在学校体育馆打球，新手老手都欢迎", str(row("chatGroups", "group_id", gid), "des"));
        settle();
        assertTrue(Harness.texts(detail).contains("每周三晚上在学校体育馆打球，新手老手都欢迎"));

        // type: the third kind's second sub-type
        click(detail, R.id.layout_group_type);
        pickType(Harness.followStarted(detail), 2, 1);
        assertEquals("修改成功", toast());
        assertEquals("32", str(row("chatGroups", "group_id", gid), "type_id"));
        settle();
        assertTrue(Harness.texts(detail).contains("兴趣/文艺"));

        // members: the member is made manager, then removed
        String uname = "user" + member.substring(member.length() - 4);
        click(detail, R.id.layout_group_member);
        Activity members = Harness.followStarted(detail);
        settle();
        clickInRow(members, uname, R.id.tv_manage);
        chooseItem(0);
        assertEquals("修改成功", toast());
        assertEquals("2", str(row("chatMembers", "uid", uidOf(member)), "status"));
        settle();
        assertTrue(Harness.texts(members).toString(), Harness.texts(members).contains("管理员(1) 每50群成员可设置1名管理员"));
        clickInRow(members, uname, R.id.tv_manage);
        chooseItem(3);
        confirm();
        assertEquals("修改成功", toast());
        assertEquals(null, row("chatMembers", "uid", uidOf(member)));

        // reminders off
        click(detail, R.id.cb_message_remind);
        assertEquals("1", str(row("chatMembers", "uid", uidOf(owner)), "mute"));

        // invite: the users the owner follows
        click(detail, R.id.layout_invite_friend);
        Activity invite = Harness.followStarted(detail);
        click(invite, R.id.haigui_friend_invite);
        Activity follows = Harness.followStarted(invite);
        settle();
        assertTrue(Harness.texts(follows).toString(), Harness.texts(follows).contains("user" + other.substring(other.length() - 4)));

        // avatar: picked from the pictures, uploaded, stored
        String avatar = str(row("chatGroups", "group_id", gid), "avatar_id");
        putPicture();
        click(detail, R.id.group_profile_head);
        assertEquals("修改成功", toast());
        assertFalse(avatar.equals(str(row("chatGroups", "group_id", gid), "avatar_id")));

        // album tab: a picture picked there goes into the group's album and shows in its grid
        android.widget.GridView photos = detail.findViewById(R.id.my_photo_grid);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        photos.performItemClick(null, 0, 0);
        Harness.idle();
        Activity picker = Harness.followStarted(detail);
        File pic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "group.png");
        PhotoSelect.getSelectedPhotoList().add(new PhotoModel(pic.getPath(), pic.getName(), pic.lastModified() / 1000));
        click(picker, R.id.commit);
        settle();
        assertEquals(1, st("albums", "owner", "group:" + gid));
        assertEquals(2, photos.getAdapter().getCount());

        // the owner hands the group to the other member, and as a plain member then leaves it
        clickInRow(members, "user" + other.substring(other.length() - 4), R.id.tv_manage);
        chooseItem(1);
        confirm();
        assertEquals("转让成功", toast());
        assertEquals("3", str(row("chatMembers", "uid", uidOf(other)), "status"));
        Activity mine = openChatGroup(main, name + "队");
        click(mine, R.id.layout_exit_group);
        confirm();
        assertEquals("退出成功", toast());
        assertEquals(null, row("chatMembers", "uid", uidOf(owner)));
    }
    /** The chat group label screen's add row, left without adding, leaves room for three labels. */
    @Test
    public void labelsTakeThreeAfterTheAddRow() throws Exception {
        MainActivity main = certifiedLogin(Harness.newMobile());
        String name = "徒步" + System.nanoTime() % 100000;
        String gid = str(createChatGroup(main, name), "group_id");
        Activity detail = openChatGroup(main, name);
        click(detail, R.id.group_update);
        Activity editor = Harness.followStarted(detail);
        click(editor, R.id.rl_select_label);
        runForResult(editor, labels -> {
            android.widget.ListView list = labels.findViewById(R.id.interst_listview);
            list.performItemClick(null, 0, 0);
            runForResult(labels, add -> { });
            for (int i = 1; i <= 3; i++) {
                list.performItemClick(null, i, i);
            }
            clickMenu(labels);
        });
        click(editor, R.id.group_update_verify);
        assertEquals("1,2,3", str(row("chatGroups", "group_id", gid), "interest"));
    }

    /**
     * The rules the chat group screens rest on: a user who has made as many groups as allowed is
     * refused another; an applicant waits (the join button is off, no second application); a
     * plain member gets no editing, no type or notice editor and no member management.
     */
    @Test
    public void chatGroupQuotaPendingAndMemberRights() throws Exception {
        // full: the quota the stand-in answers through PreAdd is used up as any client would
        String full = Harness.newMobile();
        String fullToken = tokenOf(full);
        String fullName = "满额" + System.nanoTime() % 100000;
        while (!"0".equals(Harness.post("/api/group/PreAdd", "access_token", fullToken).get("data").getAsString())) {
            Harness.post("/api/group/Add", "access_token", fullToken, "name", fullName + "旧");
        }
        reviewChatGroup(certifiedLogin(full), fullName);
        assertEquals("可创建的群组已达上限", toast());
        assertEquals(null, row("chatGroups", "name", fullName));

        String member = Harness.newMobile();
        String memberToken = tokenOf(member);
        String owner = Harness.newMobile();
        MainActivity main = certifiedLogin(owner);
        String name = "桌游" + System.nanoTime() % 100000;
        String gid = str(createChatGroup(main, name), "group_id");
        joinAccepted(memberToken, main, gid);

        // join twice: after applying, the page shows the application waiting and no join
        String joiner = Harness.newMobile();
        MainActivity joinerMain = certifiedLogin(joiner);
        Activity detail = openChatGroup(joinerMain, name);
        click(detail, R.id.tv_join_group);
        Activity apply = Harness.followStarted(detail);
        ((EditText) apply.findViewById(R.id.et_group_apply)).setText("也想玩桌游");
        click(apply, R.id.group_apply);
        Activity again = openChatGroup(joinerMain, name);
        TextView join = again.findViewById(R.id.tv_join_group);
        assertEquals("等待审核", join.getText().toString());
        assertFalse(join.isEnabled());
        assertEquals(1, st("chatMembers", "uid", uidOf(joiner)));

        // not the leader: a member has no edit icon, no notice editor and no member management
        Activity page = openChatGroup(certifiedLogin(member), name);
        assertEquals(View.GONE, page.findViewById(R.id.group_update).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_exit_group).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(page, R.id.layout_group_notice);
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        click(page, R.id.layout_group_member);
        Activity members = Harness.followStarted(page);
        settle();
        View ownerRow = viewWithText(members.getWindow().getDecorView(), "user" + owner.substring(owner.length() - 4));
        while (ownerRow.findViewById(R.id.tv_manage) == null) {
            ownerRow = (View) ownerRow.getParent();
        }
        assertEquals(View.GONE, ownerRow.findViewById(R.id.tv_manage).getVisibility());
    }

    /** How many stored rows of this kind have this value under this key. */
    private static int st(String kind, String key, String value) {
        int n = 0;
        for (JsonElement e : Harness.server().stored(kind)) {
            n += value.equals(str(e.getAsJsonObject(), key)) ? 1 : 0;
        }
        return n;
    }

    /** A join from the square's types that the server refuses leaves the row's join button. */
    @Test
    public void refusedJoinFromSquareTypesKeepsTheJoinButton() throws Exception {
        String name = "待审" + System.nanoTime() % 100000;
        Harness.post("/api/groupteam/Add", "access_token", tokenOf(Harness.newMobile()), "name", name, "open", "0",
                "city_id", "440300");
        String joiner = Harness.newMobile();
        Activity square = openSquare(certifiedLogin(joiner));
        click(square, R.id.img_square_classify);
        System.setProperty("calnovio.latitude", "22.54");
        Activity types = Harness.followStarted(square);
        System.clearProperty("calnovio.latitude");
        settle();
        clickInRow(types, name, R.id.txt_group_add);
        assertEquals("0", str(row("teamMembers", "uid", uidOf(joiner)), "status"));

        // the types again: the application waits, so a second join is refused
        click(square, R.id.img_square_classify);
        System.setProperty("calnovio.latitude", "22.54");
        Activity again = Harness.followStarted(square);
        System.clearProperty("calnovio.latitude");
        settle();
        clickInRow(again, name, R.id.txt_group_add);
        assertEquals("申请审核中", toast());
        View item = viewWithText(again.getWindow().getDecorView(), name);
        while (item.findViewById(R.id.txt_group_add) == null) {
            item = (View) item.getParent();
        }
        assertEquals(View.VISIBLE, item.findViewById(R.id.txt_group_add).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.txt_group_add_success).getVisibility());
    }
}
