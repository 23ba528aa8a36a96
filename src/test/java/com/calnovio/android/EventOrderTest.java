/*
 * Drives the app's event screens under Robolectric, end to end, against the in-process server from
 * Harness.server(), and checks both what the screens show and the rows the server stores. Events,
 * orders and payments come either from the UI or from posting straight to the server's API as
 * another user (postEvent, paidOrder). The tests log in a fresh mobile, move through screens by
 * clicking views and following started activities, and hand results back with forResult. They then
 * read stored rows with row and countOrders. Each UI step is followed by Harness.idle, so queued
 * work and server replies settle before the next assertion.
 */
package com.calnovio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.PopupWindow;

import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.event.EventDetailActivity;
import com.calnovio.android.activity.event.FillOrderActivity;
import com.calnovio.android.activity.event.OrderDetailActivity;
import com.calnovio.android.activity.event.OrderStateActivity;
import com.calnovio.android.activity.event.PaymentActivity;
import com.calnovio.android.activity.personal.HotCityPickerActivity;
import com.calnovio.android.logic.AccountManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Events by city, detail, sign-up, payment, orders and tickets, posting, check-in, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class EventOrderTest {

    /**
     * One ticket type priced 50 with 10 places. postEvent sends it as price_data, and signUp
     * expects the order form to show the 50.00 price taken from it.
     */
    private static final String TICKET_50 = "[{\"eventType\":\"普通票\",\"eventPrice\":\"50\",\"joinCount\":\"10\"}]";

    @Before
    public void setUp() {
        // Called first so the server is running before any test posts to it or logs in.
        Harness.server();
        // as on a device without Huawei's ID service: the analytics SDK's bind to it fails
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
    }

    /** Another user posts an event at the stand-in, as any client would; answers its id. */
    private static String postEvent(String organizer, String title, String cityId, String prices, long closeIn,
                                    String... extra) {
        // The organizer account must exist before the login call, whose data.access_token then
        // authorizes the add request.
        Harness.ensureUser(organizer);
        String token = Harness.post("/api/signup/Login", "mobile", organizer, "mobile_prefix", "86",
                "password", Harness.PASSWORD).getAsJsonObject("data").get("access_token").getAsString();
        // All times are epoch seconds. closeIn sets the sign-up deadline cftime from now; the
        // start is one hour after it and the end two hours after. For example, closeIn 86400 gives
        // cftime now+86400, stime now+90000 and etime now+93600, while closeIn -60 puts the
        // deadline a minute in the past with the start still 59 minutes ahead.
        long now = System.currentTimeMillis() / 1000;
        // Only the first key/value pair of extra is sent, and it replaces is_post=0. A pair such
        // as ("type", "9") or ("content", ...) repeats a key already given above, and the tests
        // that pass one expect the later value to take effect.
        JsonObject answer = Harness.post("/api/event/add", "access_token", token, "title", title,
                "content", "一起来", "province", "440000", "city", cityId, "district", "0", "type", "1",
                "address", "南山区科技园", "specific_address", "科技园一号", "mobile", organizer,
                "stime", String.valueOf(now + closeIn + 3600), "etime", String.valueOf(now + closeIn + 7200),
                "cftime", String.valueOf(now + closeIn), "price_data", prices,
                extra.length > 0 ? extra[0] : "is_post", extra.length > 0 ? extra[1] : "0");
        // The answer's data is the new event's id, as a string.
        return answer.get("data").getAsString();
    }

    /**
     * Harness.login; then the crash reporters the app installs on login (they end the process on a
     * background thread's exception) give way to printing the exception.
     */
    private static MainActivity login(String mobile) {
        MainActivity main = Harness.login(mobile);
        // Set after Harness.login because the crash reporters install their own handler during
        // login, which would replace one set earlier.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            System.out.println("UNCAUGHT in " + t.getName());
            e.printStackTrace(System.out);
        });
        return main;
    }

    /** Logs in, has the stand-in pass the user's certification and lets the Mine tab learn it. */
    private static MainActivity certifiedLogin(String mobile) {
        MainActivity main = login(mobile);
        // Uses the uid that the login just stored, so the certification lands on this user.
        Harness.server().approveCert(AccountManager.newInstance().getLoginUid());
        // Opening the Mine tab makes the app reload the profile; idle lets that request finish so
        // later screens see the user as certified.
        main.findViewById(R.id.tab_mine).performClick();
        Harness.idle();
        return main;
    }

    /**
     * Scans the server's stored rows of the kind in order and answers the first whose key, read as
     * a string, equals value, or null if none matches. A row lacking the key throws a
     * NullPointerException on get(key).
     */
    private static JsonObject row(String kind, String key, String value) {
        for (JsonElement e : Harness.server().stored(kind)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void confirmDialog() {
        // The latest dialog is either a platform AlertDialog or a support-library one; both expose
        // the positive button the same way, and any other dialog class fails the cast.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Harness.idle();
    }

    /** Opens an event's detail from its row in the Events tab. */
    private static EventDetailActivity detail(MainActivity main, String title) {
        // The list must be the Events tab's before clickListed searches the window for the title's
        // row.
        main.findViewById(R.id.tab_event).performClick();
        Harness.idle();
        Activity detail = clickListed(main, title);
        assertTrue(String.valueOf(detail), detail instanceof EventDetailActivity);
        return (EventDetailActivity) detail;
    }

    /**
     * Follows the screen {@code from} started for a result, lets {@code act} do there what the user
     * does, then hands its result back to {@code from}, as the system would.
     */
    private static void forResult(Activity from, java.util.function.Consumer<Activity> act) {
        // Peeked, not taken, so followStarted can still start it; the same intent is passed to
        // receiveResult so it matches the pending request.
        Intent started = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started by " + from, started);
        Activity step = Harness.followStarted(from);
        // act must leave a result on the step, for example by setResult and finish, since the code
        // and intent are read from the step's shadow right after.
        act.accept(step);
        shadowOf(from).receiveResult(started, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        Harness.idle();
    }

    /** Taps the shown text under root, as a finger would: the nearest clickable view (or its list's item) gets it. */
    private static void tap(Activity screen, String text) {
        // Searches the whole window, then climbs from the match to the first clickable ancestor.
        View v = null;
        for (View t : viewsWithText(screen.getWindow().getDecorView(), text, new java.util.ArrayList<>())) {
            // The first shown match wins; later matches leave v as it is.
            v = v == null && t.isShown() ? t : v;
        }
        assertNotNull("no " + text + " shown", v);
        // Rows of an AdapterView are not clickable themselves, so reaching one as parent turns the
        // tap into an item click at that row's position. With no clickable ancestor the climb
        // stops at the root, which gets the click.
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                Harness.idle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        Harness.idle();
    }

    /** Taps the last item of the screen's title-bar menu. */
    private static void menu(Activity a) {
        // performItemAction runs the item as a tap would, with no flags. An empty menu makes
        // getItem(-1) throw.
        Toolbar bar = a.findViewById(R.id.toolbar);
        android.view.Menu m = bar.getMenu();
        ((android.support.v7.view.menu.MenuBuilder) m).performItemAction(m.getItem(m.size() - 1), 0);
        Harness.idle();
    }

    /**
     * Depth-first, in child order; answers the view itself if it is an EditText, otherwise the
     * first found below it, or null.
     */
    private static android.widget.EditText firstEditText(View view) {
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        // The ViewGroup check in the loop condition skips the loop for leaf views.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.EditText e = firstEditText(((android.view.ViewGroup) view).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ 13

    @Test
    public void eventsTabListsTheCitysEventsWithBannerAndSwitchesCity() {
        // Two events with different city ids; the logged-in user's list is expected to show only
        // the one in the app's starting city.
        String org = Harness.newMobile();
        postEvent(org, "深圳读书会13", "440300", TICKET_50, 86400);
        postEvent(org, "北京徒步13", "110100", TICKET_50, 86400);
        MainActivity main = login(Harness.newMobile());
        main.findViewById(R.id.tab_event).performClick();
        Harness.idle();
        List<String> texts = Harness.texts(main);
        assertTrue(texts.toString(), texts.contains("深圳读书会13"));
        assertFalse(texts.contains("北京徒步13"));
        View eventsTab = null;
        // The last EventFragment in the manager's list supplies the view; if none is found,
        // eventsTab stays null and the next line throws.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            eventsTab = f instanceof com.calnovio.android.fragment.event.EventFragment ? f.getView() : eventsTab;
        }
        android.support.v7.widget.RecyclerView list = eventsTab.findViewById(R.id.recyclerview);
        // Position 0 of the list is the banner; events follow it.
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof com.calnovio.android.holder.BannerAdvertiseHolder);

        main.findViewById(R.id.toolbar_city).performClick();
        // The picker's chosen row is its result, which forResult hands back so the list reloads
        // for the new city.
        forResult(main, picker -> {
            assertEquals(HotCityPickerActivity.class, picker.getClass());
            tap(picker, "北京");
        });
        // The list and the toolbar's city label both follow the picked city.
        texts = Harness.texts(main);
        assertTrue(texts.toString(), texts.contains("北京徒步13"));
        assertTrue(texts.contains("北京"));
        assertFalse(texts.contains("深圳读书会13"));
    }

    // ------------------------------------------------------------------ 14

    @Test
    public void eventDetailStoresAndShowsCommentAndLikeAndShares() {
        String id = postEvent(Harness.newMobile(), "品酒会14", "440300", TICKET_50, 86400);
        MainActivity main = certifiedLogin(Harness.newMobile());
        EventDetailActivity detail = detail(main, "品酒会14");
        assertTrue(Harness.texts(detail).toString(), Harness.texts(detail).contains("品酒会14"));
        assertTrue(Harness.texts(detail).contains("我要报名"));

        // One like from this user raises the shown count from 0 to 1.
        detail.findViewById(R.id.event_like).performClick();
        Harness.idle();
        assertEquals("1", ((android.widget.TextView) detail.findViewById(R.id.event_like)).getText().toString());

        // Opening the comment bar before typing makes the submit post a top-level comment.
        detail.findViewById(R.id.ll_event_comment).performClick();
        ((android.widget.EditText) detail.findViewById(R.id.comment_edit)).setText("期待14");
        detail.findViewById(R.id.submit_comment).performClick();
        Harness.idle();
        // The comment is checked at the server first, then in the list.
        JsonObject comment = row("comments", "content", "期待14");
        assertNotNull(comment);
        // the comments follow the event's body in its list: scroll down to them
        ((android.support.v7.widget.RecyclerView) detail.findViewById(R.id.event_detail_list)).scrollBy(0, 2000);
        Harness.idle();
        assertTrue(Harness.texts(detail).toString(), Harness.texts(detail).contains("期待14"));

        // A freshly opened detail shows the counts the server now reports: one like and one
        // comment.
        EventDetailActivity again = detail(main, "品酒会14");
        assertEquals("1", ((android.widget.TextView) again.findViewById(R.id.event_like)).getText().toString());
        assertEquals("1", ((android.widget.TextView) again.findViewById(R.id.event_comment)).getText().toString());

        Toolbar toolbar = again.findViewById(R.id.toolbar);
        // Item 0 of the toolbar menu is the share action, which shows its sheet as a popup.
        again.onMenuItemClick(toolbar.getMenu().getItem(0));
        Harness.idle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
    }

    /**
     * Each title goes through its own detail screen, one with plain content and one with a picture
     * marker.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // tall, so that both events' rows are laid out
    public void theDetailOutlivesARotation() {
        // plain content and rich content (a picture marker) are shown by the two detail fragments
        postEvent(Harness.newMobile(), "棋会14", "440300", TICKET_50, 86400, "content", "一起来");
        postEvent(Harness.newMobile(), "画会14", "440300", TICKET_50, 86400, "content", "一起[IM_IMG]来");
        MainActivity main = login(Harness.newMobile());
        for (String title : new String[]{"棋会14", "画会14"}) {
            detail(main, title).recreate(); // turning the phone: the system rebuilds the screen
            Harness.idle();
            Activity turned = null;
            // After recreate the old reference is stale, so the rebuilt screen is looked up among
            // resumed activities; the last EventDetailActivity in that list is used.
            for (Activity a : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                    .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) {
                turned = a instanceof EventDetailActivity ? a : turned;
            }
            assertTrue(Harness.texts(turned).toString(), Harness.texts(turned).contains(title));
        }
    }

    @Test
    public void homeTabScrollsTheDetailBackToItsTop() {
        // The body is scrolled down first so a return to offset 0 shows the tap had an effect.
        postEvent(Harness.newMobile(), "茶会14", "440300", TICKET_50, 86400);
        EventDetailActivity detail = detail(login(Harness.newMobile()), "茶会14");
        android.support.v7.widget.RecyclerView list = detail.findViewById(R.id.event_detail_list);
        list.scrollBy(0, 2000);
        Harness.idle();
        assertTrue(list.computeVerticalScrollOffset() > 0);
        // Tapping this view is expected to scroll the list back to its top.
        detail.findViewById(R.id.event_detail).performClick();
        Harness.idle();
        assertEquals(0, list.computeVerticalScrollOffset());
    }

    @Test
    public void aPlainCommentAfterAReplyAnswersNoOne() {
        // Three comments in order: a top-level one, a reply to it, then a new top-level one after
        // reopening the comment bar.
        postEvent(Harness.newMobile(), "诗会14", "440300", TICKET_50, 86400);
        EventDetailActivity detail = detail(certifiedLogin(Harness.newMobile()), "诗会14");
        android.widget.EditText edit = detail.findViewById(R.id.comment_edit);
        detail.findViewById(R.id.ll_event_comment).performClick();
        edit.setText("第一条14");
        detail.findViewById(R.id.submit_comment).performClick();
        Harness.idle();
        ((android.support.v7.widget.RecyclerView) detail.findViewById(R.id.event_detail_list)).scrollBy(0, 2000);
        Harness.idle();
        // Tapping a comment's row sets it as the target of the next submit; no screen is expected
        // to start.
        clickListed(detail, "第一条14");
        edit.setText("回复14");
        detail.findViewById(R.id.submit_comment).performClick();
        Harness.idle();
        // Reopening the comment bar clears the reply target, so the third comment answers nothing.
        detail.findViewById(R.id.ll_event_comment).performClick();
        edit.setText("第二条14");
        detail.findViewById(R.id.submit_comment).performClick();
        Harness.idle();
        // The reply's to_comment_id is the first comment's id, and the plain one after it stores
        // 0.
        String first = row("comments", "content", "第一条14").get("comment_id").getAsString();
        assertEquals(first, row("comments", "content", "回复14").get("to_comment_id").getAsString());
        assertEquals("0", row("comments", "content", "第二条14").get("to_comment_id").getAsString());
    }

    // ------------------------------------------------------------------ 15, 16, 17

    /** From the detail's sign-up button through the order form: answers the payment screen. */
    private static PaymentActivity signUp(EventDetailActivity detail) {
        // Tapping sign-up starts the order form, and sending it creates the order and starts the
        // payment screen.
        detail.findViewById(R.id.btn_post_now).performClick();
        Harness.idle();
        Activity fill = Harness.followStarted(detail);
        assertTrue(String.valueOf(fill), fill instanceof FillOrderActivity);
        assertTrue(Harness.texts(fill).toString(), Harness.texts(fill).contains("￥ 50.00"));
        fill.findViewById(R.id.btn_send_order).performClick();
        Harness.idle();
        Activity pay = Harness.followStarted(fill);
        assertTrue(String.valueOf(pay), pay instanceof PaymentActivity);
        return (PaymentActivity) pay;
    }

    @Test
    public void signUpCreatesUnpaidOrderAndPaymentLeavesItUnpaid() {
        // One ticket at 50 gives an order costing 50, owned by the logged-in uid and unpaid
        // (pay_status 0).
        String id = postEvent(Harness.newMobile(), "摄影课15", "440300", TICKET_50, 86400);
        MainActivity main = certifiedLogin(Harness.newMobile());
        String uid = AccountManager.newInstance().getLoginUid();
        PaymentActivity pay = signUp(detail(main, "摄影课15"));
        JsonObject order = row("orders", "event_id", id);
        assertNotNull(order);
        assertEquals(uid, order.get("uid").getAsString());
        assertEquals("50", order.get("cost").getAsString());
        assertEquals("0", order.get("pay_status").getAsString());

        // WeChat Pay: the order is prepared at the stand-in and handed to the SDK, which pays nothing here
        pay.findViewById(R.id.cb_wx_pay).performClick();
        // Paying asks for a confirmation first; confirmDialog accepts it.
        pay.findViewById(R.id.btn_pay).performClick();
        confirmDialog();
        // The payments row is found by order_no, which the code builds as the literal prefix
        // followed by the order id.
        JsonObject payment = row("payments", "order_no", "text" + order.get("order_id").getAsString());
        assertNotNull(payment);
        assertEquals("wx", payment.get("paytype").getAsString());
        // Handing the order to the SDK changes nothing at the server: it stays unpaid and the
        // payment screen stays open.
        assertEquals("0", row("orders", "event_id", id).get("pay_status").getAsString());
        assertFalse(pay.isFinishing());

        // an unpaid order blocks a second one; the detail offers to pay instead
        EventDetailActivity again = detail(main, "摄影课15");
        assertTrue(Harness.texts(again).toString(), Harness.texts(again).contains("去支付"));
    }

    @Test
    public void theCouponDialogComesBackWhenThePaymentScreenIsRecreated() {
        // Starts from a fresh unpaid order on the payment screen.
        postEvent(Harness.newMobile(), "陶艺课15", "440300", TICKET_50, 86400);
        PaymentActivity pay = signUp(detail(certifiedLogin(Harness.newMobile()), "陶艺课15"));
        // Opens the coupon dialog before the screen is rebuilt.
        pay.findViewById(R.id.rl_order_coupon).performClick();
        Harness.idle();
        // the phone is turned: the system saves the screen and makes it again, its dialog too
        pay.recreate();
        Harness.idle();
        android.app.Dialog coupon = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(coupon.isShowing());
        assertNotNull(coupon.findViewById(R.id.et_order_coupon));
        // The restored dialog belongs to the rebuilt screen, not to pay.
        assertTrue(coupon.getOwnerActivity() instanceof PaymentActivity);
        assertTrue(coupon.getOwnerActivity() != pay);
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() {
        // Alipay flow: prepare the order, confirm, then wait for the unpaid answer.
        String id = postEvent(Harness.newMobile(), "茶艺16", "440300", TICKET_50, 86400);
        MainActivity main = certifiedLogin(Harness.newMobile());
        PaymentActivity pay = signUp(detail(main, "茶艺16"));
        String orderId = row("orders", "event_id", id).get("order_id").getAsString();
        // Alipay is the default choice; the order is prepared at the stand-in and handed to the SDK
        assertTrue(((android.widget.RadioButton) pay.findViewById(R.id.cb_check)).isChecked());
        pay.findViewById(R.id.btn_pay).performClick();
        confirmDialog();
        JsonObject payment = row("payments", "order_no", "text" + orderId);
        assertNotNull(payment);
        assertEquals("ali", payment.get("paytype").getAsString());
        // the payment stand-in answers unpaid on the app's executor
        for (int i = 0; i < 150 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Harness.idle();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment leaves the order unpaid and the payment screen open.
        assertEquals("0", row("orders", "order_id", orderId).get("pay_status").getAsString());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void unpaidOrderIsListedAndCancelled() {
        // Leaving the payment screen should show the unpaid orders, and the order can be cancelled
        // there.
        String id = postEvent(Harness.newMobile(), "手作17", "440300", TICKET_50, 86400);
        MainActivity main = certifiedLogin(Harness.newMobile());
        PaymentActivity pay = signUp(detail(main, "手作17"));
        // giving up the payment leads to the unpaid orders
        pay.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        // Leaving asks for confirmation; accepting starts the order-state screen.
        confirmDialog();
        Activity orders = Harness.followStarted(pay);
        assertTrue(String.valueOf(orders), orders instanceof OrderStateActivity);
        assertEquals("0", row("orders", "event_id", id).get("pay_status").getAsString());
        android.support.v4.view.ViewPager pager = orders.findViewById(R.id.viewpager);
        // The unpaid orders are on page 1 of the pager, which the screen opens at.
        assertEquals(1, pager.getCurrentItem());
        Harness.idle();
        assertTrue(Harness.texts(orders).toString(), Harness.texts(orders).contains("手作17"));

        Activity detail = openListedOrder(orders, "手作17");
        // Cancelling asks for confirmation; the order is then marked canceled=1 and its detail
        // screen closes.
        detail.findViewById(R.id.btn_cancel_order).performClick();
        confirmDialog();
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", row("orders", "event_id", id).get("canceled").getAsString());
        assertTrue(detail.isFinishing());
    }

    /**
     * Fails unless the row opens an order detail screen.
     */
    private static Activity openListedOrder(Activity orders, String title) {
        Activity next = clickListed(orders, title);
        assertTrue(String.valueOf(next), next instanceof OrderDetailActivity);
        return next;
    }

    /** Taps the list row showing the text, as a user would; answers the screen it starts. */
    private static Activity clickListed(Activity screen, String text) {
        return clickListed(screen, screen.getWindow().getDecorView(), text);
    }

    /** The view of the pager's page at the position (pages are FragmentPagerAdapter fragments). */
    private static View page(Activity screen, int position) {
        // FragmentPagerAdapter tags each page's fragment as "android:switcher:" + pager id + ":" +
        // position. A page that has not been created yet has no fragment, so the lookup throws a
        // NullPointerException.
        return ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /**
     * For each view showing the text, climbs to the ancestor that is a direct child of a
     * RecyclerView, which is its row. The first such row that is shown is clicked. Matches outside
     * any RecyclerView, and hidden rows, are skipped, and no hit at all fails with the screen's
     * texts.
     */
    private static Activity clickListed(Activity screen, View root, String text) {
        for (View v : viewsWithText(root, text, new java.util.ArrayList<>())) {
            View item = v;
            while (item.getParent() instanceof View && !(item.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                item = (View) item.getParent();
            }
            if (item.getParent() instanceof android.support.v7.widget.RecyclerView && item.isShown()) {
                item.performClick();
                Harness.idle();
                // Answers whatever the click started, as Harness.followStarted finds it.
                return Harness.followStarted(screen);
            }
        }
        throw new AssertionError("no row " + text + " in " + Harness.texts(screen));
    }

    /**
     * Depth-first collection of every TextView whose whole text equals the string exactly, hidden
     * ones included; out is returned so calls can start from a new list inline.
     */
    private static List<View> viewsWithText(View view, String text, List<View> out) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            out.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                viewsWithText(((android.view.ViewGroup) view).getChildAt(i), text, out);
            }
        }
        return out;
    }

    /**
     * The order is marked paid at the server directly, skipping the payment screens.
     */
    @Test
    public void paidOrderShowsTicketAndBuyerInPeopleList() {
        String id = postEvent(Harness.newMobile(), "音乐会16", "440300", TICKET_50, 86400);
        MainActivity main = certifiedLogin(Harness.newMobile());
        signUp(detail(main, "音乐会16"));
        String orderId = row("orders", "event_id", id).get("order_id").getAsString();
        Harness.server().markOrderPaid(orderId);

        EventDetailActivity detail = detail(main, "音乐会16");
        // For a paid order the detail's button text changes, and the same button opens the order
        // instead of the form.
        assertTrue(Harness.texts(detail).toString(), Harness.texts(detail).contains("已报名"));
        detail.findViewById(R.id.btn_post_now).performClick();
        Harness.idle();
        Activity order = Harness.followStarted(detail);
        assertTrue(String.valueOf(order), order instanceof OrderDetailActivity);
        // A paid order's detail shows its QR code and a share button, and the stored order now has
        // a ticket.
        assertEquals(View.VISIBLE, order.findViewById(R.id.iv_qr_pic).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.btn_share_event).getVisibility());
        assertTrue(row("orders", "event_id", id).has("ticket"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // tall, so that both events' rows are laid out
    public void soldOutAndClosedEventsRefuseSignUp() {
        // One place only: the first buyer's unpaid order fills it, so the second user is refused.
        String full = postEvent(Harness.newMobile(), "满员15", "440300",
                "[{\"eventType\":\"普通票\",\"eventPrice\":\"50\",\"joinCount\":\"1\"}]", 86400);
        // closeIn -60 puts the sign-up deadline a minute in the past.
        String closed = postEvent(Harness.newMobile(), "截止15", "440300", TICKET_50, -60);
        signUp(detail(certifiedLogin(Harness.newMobile()), "满员15"));
        MainActivity main = certifiedLogin(Harness.newMobile());

        EventDetailActivity d = detail(main, "满员15");
        d.findViewById(R.id.btn_post_now).performClick();
        Harness.idle();
        assertEquals("活动已满员", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts the order form.
        assertEquals(null, shadowOf(d).getNextStartedActivity());

        d = detail(main, "截止15");
        d.findViewById(R.id.btn_post_now).performClick();
        Harness.idle();
        assertEquals("活动已过报名截止时间!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(d).getNextStartedActivity());
        // Only the first buyer's order exists for the full event, and none for the closed one.
        assertEquals(1, countOrders(full));
        assertEquals(0, countOrders(closed));
    }

    @Test
    public void addressShowsOnRowOrderFormAndOrderAndTicketsStopAtTheLimit() {
        // joinCount 2 caps one order at two tickets.
        String id = postEvent(Harness.newMobile(), "读书会17", "440300",
                "[{\"eventType\":\"普通票\",\"eventPrice\":\"50\",\"joinCount\":\"2\"}]", 86400);
        MainActivity main = certifiedLogin(Harness.newMobile());
        main.findViewById(R.id.tab_event).performClick();
        Harness.idle();
        // The list row shows the city with the posted specific_address.
        assertTrue(Harness.texts(main).toString(), Harness.texts(main).contains("深圳·科技园一号"));

        EventDetailActivity detail = detail(main, "读书会17");
        detail.findViewById(R.id.btn_post_now).performClick();
        Harness.idle();
        Activity fill = Harness.followStarted(detail);
        assertTrue(Harness.texts(fill).toString(), Harness.texts(fill).contains("科技园一号"));
        // two places: a second ticket is taken, a third is refused
        fill.findViewById(R.id.img_event_add).performClick();
        Harness.idle();
        assertEquals("2", ((android.widget.TextView) fill.findViewById(R.id.txt_event_num)).getText().toString());
        fill.findViewById(R.id.img_event_add).performClick();
        Harness.idle();
        assertEquals("此票种最多购买 2 张", ShadowToast.getTextOfLatestToast());
        fill.findViewById(R.id.btn_send_order).performClick();
        Harness.idle();
        // Two tickets at 50 each: num 2 and cost 100.
        assertEquals("2", row("orders", "event_id", id).get("num").getAsString());
        assertEquals("100", row("orders", "event_id", id).get("cost").getAsString());

        // the unpaid order, opened from the orders list, keeps the address
        Activity pay = Harness.followStarted(fill);
        // Back plus confirmation leads to the orders list, where the unpaid order is opened.
        pay.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        confirmDialog();
        Activity order = openListedOrder(Harness.followStarted(pay), "读书会17");
        assertTrue(Harness.texts(order).toString(), Harness.texts(order).contains("科技园一号"));
    }

    /**
     * Counts every stored order whatever its state, paid or not, that carries the event id.
     */
    private static int countOrders(String eventId) {
        int n = 0;
        for (JsonElement e : Harness.server().stored("orders")) {
            n += eventId.equals(e.getAsJsonObject().get("event_id").getAsString()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void attendeeAddressIsRequiredFieldByFieldAndStoredWithTheOrder() {
        // is_post set to 1 makes the order form ask for a postal address.
        String id = postEvent(Harness.newMobile(), "寄送15", "440300", TICKET_50, 86400, "is_post", "1");
        MainActivity main = certifiedLogin(Harness.newMobile());
        EventDetailActivity detail = detail(main, "寄送15");
        detail.findViewById(R.id.btn_post_now).performClick();
        Harness.idle();
        Activity fill = Harness.followStarted(detail);
        fill.findViewById(R.id.rl_fill_address).performClick();
        // Kept so the edit screen's result can later be delivered to the form for this exact
        // request.
        Intent toEdit = shadowOf(fill).peekNextStartedActivity();
        Activity edit = Harness.followStarted(fill);
        edit.findViewById(R.id.tv_location).performClick();
        // the region picker: province, city, then the district ticked and confirmed
        forResult(edit, province -> {
            tap(province, "广东");
            forResult(province, city -> {
                tap(city, "深圳市");
                forResult(city, district -> {
                    tap(district, "南山区");
                    // The district picker confirms through item 0 of its options menu.
                    android.view.Menu m = shadowOf(district).getOptionsMenu();
                    ((android.support.v7.view.menu.MenuBuilder) m).performItemAction(m.getItem(0), 0);
                });
            });
        });
        View send = edit.findViewById(R.id.btn_send_address);
        ((android.widget.EditText) edit.findViewById(R.id.et_address)).setText("科技园一号");
        ((android.widget.EditText) edit.findViewById(R.id.et_user_name)).setText("");
        assertFalse(send.isEnabled());
        ((android.widget.EditText) edit.findViewById(R.id.et_user_name)).setText("张三");
        assertTrue(send.isEnabled());
        send.performClick();
        Harness.idle();
        JsonObject address = row("addresses", "name", "张三");
        assertNotNull(address);
        assertTrue(edit.isFinishing());
        // The edit screen has finished, so its result is delivered to the form by hand.
        shadowOf(fill).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The form shows province, city and district joined with the street.
        assertTrue(Harness.texts(fill).toString(), Harness.texts(fill).contains("广东-深圳市-南山区科技园一号"));
        fill.findViewById(R.id.btn_send_order).performClick();
        Harness.idle();
        // The order stores the id of the address just saved.
        assertEquals(address.get("address_id").getAsString(), row("orders", "event_id", id).get("address_id").getAsString());
    }

    @Test
    public void jobEventTakesAttendeeDetailsFieldByFieldBeforeTheOrder() {
        // Type 9 sends the user to a details form before the order form.
        String id = postEvent(Harness.newMobile(), "招聘15", "440300", TICKET_50, 86400, "type", "9");
        MainActivity main = certifiedLogin(Harness.newMobile());
        EventDetailActivity detail = detail(main, "招聘15");
        detail.findViewById(R.id.btn_post_now).performClick();
        Harness.idle();
        Activity perfect = Harness.followStarted(detail);
        assertEquals("PerfectDataSubmitActivity", perfect.getClass().getSimpleName());

        View submit = perfect.findViewById(R.id.perfect_btn_submit);
        // Each submit stops at the first missing field with a toast; the name is checked before
        // the school.
        submit.performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        typeIn(perfect, R.id.layout_name, "王五");
        typeIn(perfect, R.id.layout_email, "wangwu@mail.test");
        submit.performClick();
        assertEquals("请填写学校", ShadowToast.getTextOfLatestToast());
        // While a field is missing, nothing is started.
        assertEquals(null, shadowOf(perfect).getNextStartedActivity());
        typeIn(perfect, R.id.layout_school, "深圳大学");
        assertTrue(Harness.texts(perfect).toString(), Harness.texts(perfect).contains("深圳大学"));
        submit.performClick();
        Harness.idle();
        // The submitted details are stored under the user's "perfect" object.
        JsonObject resume = row("users", "uid", AccountManager.newInstance().getLoginUid()).getAsJsonObject("perfect");
        assertEquals("王五", resume.get("chinese_name").getAsString());
        assertEquals("wangwu@mail.test", resume.get("email").getAsString());
        assertEquals("深圳大学", resume.get("school_name").getAsString());

        Activity fill = Harness.followStarted(perfect);
        assertTrue(String.valueOf(fill), fill instanceof FillOrderActivity);
        fill.findViewById(R.id.btn_send_order).performClick();
        Harness.idle();
        // A successful sign-up leaves the order unpaid and opens a web page whose URL ends with
        // the jobs path and the event id.
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", row("orders", "event_id", id).get("pay_status").getAsString());
        Intent form = shadowOf(fill).getNextStartedActivity();
        assertEquals(com.calnovio.android.activity.WebViewActivity.class.getName(), form.getComponent().getClassName());
        String url = form.getStringExtra(com.calnovio.android.activity.WebViewActivity.KEY_URL);
        assertTrue(url, url.endsWith("/html/jobs/index?event_id=" + id));
    }

    // ------------------------------------------------------------------ 19, 20

    /** The organizer's "my events" screen, through the Events tab's menu. */
    private static Activity myEvents(MainActivity main) {
        // The menu button on the Events tab opens a popup, and its list entry starts the
        // organizer's screen.
        main.findViewById(R.id.tab_event).performClick();
        Harness.idle();
        main.findViewById(R.id.ib_event).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_event_list).performClick();
        Activity mine = Harness.followStarted(main);
        assertEquals("MyPostEventActivity", mine.getClass().getSimpleName());
        return mine;
    }

    /** A buyer's paid order for the event: answers the order row. */
    private static JsonObject paidOrder(String eventId) {
        // A fresh buyer signs up through the API for the first price entry and one ticket, and the
        // order is then marked paid.
        String buyer = Harness.newMobile();
        Harness.ensureUser(buyer);
        String token = Harness.post("/api/signup/Login", "mobile", buyer, "mobile_prefix", "86",
                "password", Harness.PASSWORD).getAsJsonObject("data").get("access_token").getAsString();
        JsonObject e = Harness.post("/api/event/Detail", "access_token", token, "event_id", eventId).getAsJsonObject("data");
        String priceId = e.getAsJsonArray("price_data").get(0).getAsJsonObject().get("price_id").getAsString();
        String orderId = Harness.post("/api/event/SignupNew", "access_token", token, "event_id", eventId,
                "price_id", priceId, "num", "1").getAsJsonObject("data").get("order_id").getAsString();
        Harness.server().markOrderPaid(orderId);
        // The order detail is requested as the buyer's app would before the row is read; the
        // check-in test needs the row's ticket field.
        Harness.post("/api/event/orderDetail", "access_token", token, "order_id", orderId);
        return row("orders", "order_id", orderId);
    }

    @Test
    public void organizerChecksTicketInByCodeAndSeesSignInList() {
        String org = Harness.newMobile();
        String id = postEvent(org, "签到19", "440300", TICKET_50, 86400);
        JsonObject order = paidOrder(id);
        String ticket = order.get("ticket").getAsString();
        Activity mine = myEvents(login(org));
        // Granted first so the scan screen can open the camera without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Page 0 of the organizer's list holds the event that still takes sign-ups.
        Activity scan = clickListed(mine, page(mine, 0), "签到19");
        assertEquals("ScanActivity", scan.getClass().getSimpleName());
        // no camera here: the code is handed to the scanner's delegate as the camera would
        ((cn.bingoogolapple.qrcode.core.QRCodeView.Delegate) scan).onScanQRCodeSuccess(ticket);
        Activity check = Harness.followStarted(scan);
        assertEquals("CheckInEventActivity", check.getClass().getSimpleName());
        assertTrue(Harness.texts(check).toString(), Harness.texts(check).contains("签到19"));
        // Checking in one ticket raises checked_num to 1 and opens the sign-in list, which counts
        // one person.
        check.findViewById(R.id.btn_withdraw_cash).performClick();
        Harness.idle();
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", row("orders", "order_id", order.get("order_id").getAsString()).get("checked_num").getAsString());
        Activity list = Harness.followStarted(check);
        assertEquals("SignInEventListActivity", list.getClass().getSimpleName());
        assertTrue(Harness.texts(list).toString(), Harness.texts(list).contains("已签到 1 人"));

        // the same ticket again: no check-ins left
        ((cn.bingoogolapple.qrcode.core.QRCodeView.Delegate) scan).onScanQRCodeSuccess(ticket);
        Activity again = Harness.followStarted(scan);
        again.findViewById(R.id.btn_withdraw_cash).performClick();
        Harness.idle();
        assertEquals("签到次数已使用完", ShadowToast.getTextOfLatestToast());
        assertEquals("1", row("orders", "order_id", order.get("order_id").getAsString()).get("checked_num").getAsString());
    }

    @Test
    public void organizerWithdrawsIncomeToAlipayAccount() {
        String org = Harness.newMobile();
        // closeIn of minus three days puts deadline, start and end all in the past, so the event
        // has ended and is listed on page 2.
        String id = postEvent(org, "提现20", "440300", TICKET_50, -3 * 86400);
        paidOrder(id);
        Activity mine = myEvents(login(org));
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(2);
        Harness.idle();
        Activity order = clickListed(mine, page(mine, 2), "提现20");
        assertTrue(String.valueOf(order), order instanceof OrderDetailActivity);
        order.findViewById(R.id.btn_withdraw_cash).performClick();
        // The first withdrawal screen sums the paid orders: one buyer at 50.
        Activity first = Harness.followStarted(order);
        assertTrue(Harness.texts(first).toString(), Harness.texts(first).contains("50元"));
        assertTrue(Harness.texts(first).contains("1人"));
        first.findViewById(R.id.btn_send_order).performClick();
        Activity second = Harness.followStarted(first);
        ((android.widget.CheckBox) second.findViewById(R.id.cb_check)).setChecked(true);
        second.findViewById(R.id.btn_send_order).performClick();
        Activity third = Harness.followStarted(second);
        ((android.widget.EditText) third.findViewById(R.id.et_alipay_account)).setText("org@alipay.test");
        ((android.widget.EditText) third.findViewById(R.id.et_alipay_name)).setText("李四");
        third.findViewById(R.id.btn_send_order).performClick();
        // After confirmation a withdrawal of 50 to the typed account is stored and the fourth
        // screen opens.
        confirmDialog();
        JsonObject w = row("withdrawals", "event_id", id);
        assertNotNull(w);
        assertEquals("org@alipay.test", w.get("account").getAsString());
        assertEquals("50", w.get("amount").getAsString());
        Activity fourth = Harness.followStarted(third);
        assertEquals("WithdrawCashFourthActivity", fourth.getClass().getSimpleName());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // tall, so that every row is laid out
    public void myEventsTabsListWhatEachStepTakes() {
        // Each event's closeIn puts it at a different step. 86400: deadline tomorrow. -3000:
        // deadline 50 minutes ago, start in 10 minutes (now+600), end at now+4200. Minus three
        // days: everything over.
        String org = Harness.newMobile();
        postEvent(org, "报名中19", "440300", TICKET_50, 86400);
        postEvent(org, "进行中19", "440300", TICKET_50, -3000);
        postEvent(org, "已结束19", "440300", TICKET_50, -3 * 86400);
        Activity mine = myEvents(login(org));
        android.support.v4.view.ViewPager pager = mine.findViewById(R.id.viewpager);
        // Titles expected on each page: page 0 lists both events not yet over, page 1 only the one
        // still taking sign-ups, and page 2 the ended one.
        String[][] shown = {{"报名中19", "进行中19"}, {"报名中19"}, {"已结束19"}};
        for (int tab = 0; tab < shown.length; tab++) {
            pager.setCurrentItem(tab);
            Harness.idle();
            for (String title : new String[]{"报名中19", "进行中19", "已结束19"}) {
                // Presence on each page must match the table, so a title showing up on an extra
                // page fails too.
                assertEquals(tab + " " + title, java.util.Arrays.asList(shown[tab]).contains(title),
                        !viewsWithText(page(mine, tab), title, new java.util.ArrayList<>()).isEmpty());
            }
        }
    }

    // ------------------------------------------------------------------ 18

    /** Clicks the view showing the text in the latest dialog. */
    private static void clickInDialog(String text) {
        // Clicks the first view with the exact text, even a hidden one; a missing text throws
        // IndexOutOfBoundsException.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        viewsWithText(dialog.getWindow().getDecorView(), text, new java.util.ArrayList<>()).get(0).performClick();
        Harness.idle();
    }

    /** Turns the time dialog's first wheel (the year) on by one, as a swipe would. */
    private static boolean nextYear(View view) {
        // The first NumberPicker found depth-first is taken to be the year wheel; true stops the
        // search.
        if (view instanceof android.widget.NumberPicker) {
            android.widget.NumberPicker year = (android.widget.NumberPicker) view;
            year.setValue(year.getValue() + 1);
            // setValue does not notify the listener, so it is called by hand with the old and new
            // value, as a swipe would.
            shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue() - 1, year.getValue());
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (nextYear(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the row, types the text on the edit screen it opens and taps "完成". */
    private static void typeIn(Activity screen, int row, String text) {
        // The row opens an edit screen for a result; its menu action hands the text back.
        screen.findViewById(row).performClick();
        forResult(screen, edit -> {
            ((android.widget.EditText) edit.findViewById(R.id.et_edit_text)).setText(text);
            menu(edit);
        });
    }

    @Test
    public void certifiedUserPostsEventThatAppearsInCityListAndMyEvents() throws Exception {
        // An 8 by 8 PNG in the public pictures folder gives the cover picker a picture to choose.
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(pictures, "cover18.png"))) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = certifiedLogin(Harness.newMobile());
        main.findViewById(R.id.tab_event).performClick();
        Harness.idle();
        main.findViewById(R.id.ib_public).performClick();
        Harness.idle();
        Intent toPost = shadowOf(main).peekNextStartedActivity();
        Activity post = Harness.followStarted(main);
        assertEquals("PostEventNewActivity", post.getClass().getSimpleName());

        // Posting checks fields in order; with nothing filled in, the cover is reported missing
        // first.
        post.findViewById(R.id.btn_post_now).performClick();
        assertEquals("请添加活动封面", ShadowToast.getTextOfLatestToast());

        post.findViewById(R.id.img_post_event_bg).performClick();
        Harness.idle();
        typeIn(post, R.id.rl_post_title, "发布会18");
        post.findViewById(R.id.btn_post_now).performClick();
        // With a cover and title, the start time is reported missing next.
        assertEquals("请添加活动开始时间", ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.rl_post_start).performClick();
        // The start is confirmed at the dialog's default, and the end is set one year later so it
        // falls after the start.
        clickInDialog("确定");
        post.findViewById(R.id.rl_post_end).performClick();
        nextYear(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        clickInDialog("确定");
        post.findViewById(R.id.rl_post_address).performClick();
        // Taken rather than followed: the chosen location is handed back as extras, in the form
        // the code gives it.
        Intent toAddress = shadowOf(post).getNextStartedActivity();
        shadowOf(post).receiveResult(toAddress, Activity.RESULT_OK, new Intent().putExtra("eventCity", "深圳")
                .putExtra("eventPlace", "科技园一号").putExtra("eventGuideAddress", "南山区科技园")
                .putExtra("provinceId", "440000").putExtra("cityId", "440300").putExtra("districtId", "440305")
                .putExtra("SELECT_LATITUDE", "22.537250").putExtra("SELECT_LONGITUDE", "114.017534"));
        Harness.idle();
        post.findViewById(R.id.rl_post_type).performClick();
        forResult(post, type -> menu(type)); // the first type is chosen already
        post.findViewById(R.id.iv_event_content).performClick();
        forResult(post, editor -> {
            firstEditText(editor.findViewById(R.id.et_new_content)).setText("欢迎参加");
            menu(editor);
        });
        post.findViewById(R.id.rl_post_free).performClick();
        forResult(post, price -> {
            ((android.widget.EditText) price.findViewById(R.id.et_event_type)).setText("早鸟票");
            ((android.widget.EditText) price.findViewById(R.id.et_event_price)).setText("30");
            ((android.widget.EditText) price.findViewById(R.id.et_join_count)).setText("20");
            menu(price);
        });

        post.findViewById(R.id.btn_post_now).performClick();
        // Posting asks for confirmation; accepting stores the event with its city, an uploaded
        // cover and the 30 ticket.
        clickInDialog("确定");
        JsonObject event = row("events", "title", "发布会18");
        assertNotNull(event);
        assertEquals("440300", event.get("city").getAsString());
        assertTrue(event.get("cover").getAsString().length() > 0);
        assertEquals("30", event.getAsJsonArray("price_data").get(0).getAsJsonObject().get("cost").getAsString());
        assertTrue(post.isFinishing());

        // The post screen's result goes back to main, whose list then shows the new event.
        shadowOf(main).receiveResult(toPost, Activity.RESULT_OK, shadowOf(post).getResultIntent());
        Harness.idle();
        assertTrue(Harness.texts(main).toString(), Harness.texts(main).contains("发布会18"));
        Activity mine = myEvents(main);
        Harness.idle();
        assertFalse(viewsWithText(page(mine, 0), "发布会18", new java.util.ArrayList<>()).isEmpty());
        // no deadline chosen in 高级设置: sign-ups stay open until the end, so 修改 lists it too
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        Harness.idle();
        assertFalse(viewsWithText(page(mine, 1), "发布会18", new java.util.ArrayList<>()).isEmpty());
    }

    @Test
    public void aNewStartTimeAsksForTheEndTimeAgain() throws Exception {
        // Writes its own cover file to the same folder as the previous test.
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(pictures, "cover18b.png"))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = certifiedLogin(Harness.newMobile());
        main.findViewById(R.id.tab_event).performClick();
        Harness.idle();
        main.findViewById(R.id.ib_public).performClick();
        Harness.idle();
        Activity post = Harness.followStarted(main);
        post.findViewById(R.id.img_post_event_bg).performClick();
        Harness.idle();
        typeIn(post, R.id.rl_post_title, "改期18");
        // Start and end are both confirmed at their defaults first.
        post.findViewById(R.id.rl_post_start).performClick();
        clickInDialog("确定");
        post.findViewById(R.id.rl_post_end).performClick();
        clickInDialog("确定");
        // a start a year later: the end picked before it is cleared, so the post asks for it again
        post.findViewById(R.id.rl_post_start).performClick();
        // Moving the start one year later puts it past the chosen end.
        nextYear(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        clickInDialog("确定");
        // The cover, title and start are set, so the check stops at the cleared end time.
        post.findViewById(R.id.btn_post_now).performClick();
        assertEquals("请添加活动结束时间", ShadowToast.getTextOfLatestToast());
    }
}
