/*
 * Robolectric tests that drive the launch, consent, login, registration, WeChat binding,
 * password-reset, feedback and session-conflict screens through their views. They check both what
 * the screens show and what the StubServer stored. Each test builds activities with Robolectric,
 * types into fields, clicks with click so that Harness.idle runs afterwards, and follows the next
 * started activity with open. Harness supplies the server, fresh phone numbers, SMS codes and
 * logged-in sessions; stored records are read back with server.stored and matched by phone through
 * userByMobile.
 */
package com.calnovio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.activity.home.GuideActivity;
import com.calnovio.android.activity.home.InterestTagActivity;
import com.calnovio.android.activity.home.LauncherActivity;
import com.calnovio.android.activity.home.LoginActivity;
import com.calnovio.android.activity.home.LoginAndRegisterActivity;
import com.calnovio.android.activity.home.RegisterStepOneActivity;
import com.calnovio.android.activity.home.RegisterStepTwoActivity;
import com.calnovio.android.activity.home.SelectBandActivity;
import com.calnovio.android.activity.personal.CheckCodeActivity;
import com.calnovio.android.activity.personal.FeedbackActivity;
import com.calnovio.android.activity.personal.ForgetPswActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.account.SignUpCondition;
import com.calnovio.android.util.PreferencesUtil;
import com.calnovio.android.view.photoselect.PhotoSelectActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solririx.common.library.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/** The account screens and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Base64 image data that picture() decodes and writes to disk for the photo pickers to find.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        // The server from Harness gives base() for expected URLs and stored(name) for the records
        // the app sent.
        server = Harness.server();
        app = RuntimeEnvironment.getApplication();
    }

    // ------------------------------------------------------------ helpers

    /** Follows the started activities of {@code from} until one of the given class (the others are dropped). */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Drops started intents whose target class differs, peeking before removing so the first
        // match stays queued for Harness.followStarted; an intent without a component never
        // matches and is dropped as well.
        Intent next;
        while ((next = shadowOf(from).peekNextStartedActivity()) != null
                && !cls.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            shadowOf(from).getNextStartedActivity();
        }
        Activity a = Harness.followStarted(from);
        // Fails with a message naming both classes when no activity was followed, for example when
        // no started intent matched.
        assertNotNull("no " + cls.getSimpleName() + " started by " + from.getClass().getSimpleName(), a);
        return (T) a;
    }

    private static void click(Activity a, int id) {
        // Harness.idle runs after every click so the test checks the state the click led to.
        a.findViewById(id).performClick();
        Harness.idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Lets a frame pass so that lists lay out the rows they were given. */
    private static void frame() {
        // Moves the main looper clock 100 ms forward before idling, so work posted with a short
        // delay also runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Harness.idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static <T extends View> T find(View root, Class<T> cls) {
        // Depth-first, pre-order: the root is checked first, and the first match found wins.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** LoginAndRegisterActivity as the launcher leaves it (not the first run), privacy agreed, phone entered. */
    private LoginAndRegisterActivity entry(String mobile) {
        // The flag is written before the activity is built, so the entry screen reads it at
        // creation.
        PreferencesUtil.setFirst(app);
        LoginAndRegisterActivity a = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().get();
        Harness.idle();
        ((CheckBox) a.findViewById(R.id.privacy_cb)).setChecked(true);
        type(a, R.id.edit_phone, mobile);
        return a;
    }

    /** Entry → CheckMobile says registered → LoginActivity. */
    private LoginActivity loginScreen(String mobile) {
        // The number must exist on the server so the entry screen routes to the password screen
        // instead of registration.
        Harness.ensureUser(mobile);
        LoginAndRegisterActivity entry = entry(mobile);
        click(entry, R.id.btn_phone_login);
        return open(entry, LoginActivity.class);
    }

    private static JsonObject userByMobile(JsonArray users, String mobile) {
        for (int i = 0; i < users.size(); i++) {
            JsonObject u = users.get(i).getAsJsonObject();
            // Assumes every stored user has a mobile string; the method returns null when the
            // number is absent.
            if (mobile.equals(u.get("mobile").getAsString())) {
                return u;
            }
        }
        return null;
    }

    private static File picture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs does no harm when the folder exists; each call overwrites shot.png with the same
        // bytes.
        dir.mkdirs();
        File f = new File(dir, "shot.png");
        Files.write(f.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        return f;
    }

    // ------------------------------------------------------------ launch & splash ad

    @Test
    public void splashAdCountsDownToMainAndTapOpensItsTarget() {
        // Logged in first; advanceUntilStarted, bounded by 10, must then see the countdown end on
        // MainActivity.
        Harness.login(Harness.newMobile());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Harness.idle();
        assertEquals(MainActivity.class, Harness.advanceUntilStarted(launcher, 10).getClass());

        // A second launcher instance, this time tapping the ad.
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Harness.idle();
        click(launcher, R.id.advert_launcher);
        // main first, the ad's target on top of it
        Intent target = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), target.getComponent().getClassName());
        // The ad's target URL is built on the stub server's base, under /pages/welcome.html.
        assertEquals(server.base() + "/pages/welcome.html", target.getStringExtra(WebViewActivity.KEY_URL));
        assertEquals(MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // The tap is also logged on the server, and the newest adLog record must name ad 1.
        JsonArray log = server.stored("adLog");
        assertEquals("1", log.get(log.size() - 1).getAsJsonObject().get("ad_id").getAsString());
    }

    // ------------------------------------------------------------ first-run guide & privacy consent

    @Test
    public void guideAsksConsentStoresItAndGoesToLogin() {
        // Without setFirst, the launcher is expected to open the guide.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        GuideActivity guide = open(launcher, GuideActivity.class);
        ViewPager pager = find(guide.getWindow().getDecorView(), ViewPager.class);
        // Page index 2 holds the start button.
        pager.setCurrentItem(2);
        Harness.idle();
        pager.findViewById(R.id.btnStart).performClick();
        Harness.idle();
        // the dialog asks to tap 同意: both buttons show their words
        TextView agree = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure);
        TextView disagree = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancle);
        assertEquals("同意", agree.getText().toString());
        assertEquals("不同意", disagree.getText().toString());
        // Non-zero heights show that both buttons were laid out, not just given text.
        assertTrue(agree.getHeight() > 0 && disagree.getHeight() > 0);
        agree.performClick();
        Harness.idle();
        // Agreeing stores consent and clears the first-run flag before the entry screen opens.
        assertTrue(PreferencesUtil.isPrivacy(app));
        assertFalse(PreferencesUtil.isFirst(app));
        open(guide, LoginAndRegisterActivity.class);
    }

    @Test
    public void consentLinksOpenTheServedAgreementAndPrivacyPages() {
        // An empty phone is enough here; only the consent text is used.
        LoginAndRegisterActivity entry = entry("");
        TextView links = entry.findViewById(R.id.txt_user_dialog_content);
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) links.getText())
                .getSpans(0, links.getText().length(), android.text.style.ClickableSpan.class);
        // Spans are taken in text order: the first must open the user agreement and the second the
        // privacy policy, so at least two are needed.
        String[] titles = {"用户协议", "隐私政策"};
        for (int i = 0; i < titles.length; i++) {
            spans[i].onClick(links);
            WebViewActivity web = open(entry, WebViewActivity.class);
            // Harness.get fetches the WebView's last loaded URL; the result must start with
            // text/html and contain the page title.
            String page = Harness.get(shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
            assertTrue(page, page.startsWith("text/html") && page.contains(titles[i]));
        }
    }

    // ------------------------------------------------------------ log in with phone + password

    @Test
    public void phoneLoginStoresTokenUidAndUser() {
        String mobile = Harness.newMobile();
        Harness.login(mobile);
        JsonObject user = userByMobile(server.stored("users"), mobile);
        // The stored uid must match the one AccountManager reports, and some access token must be
        // saved.
        assertEquals(user.get("uid").getAsString(), AccountManager.newInstance().getLoginUid());
        assertFalse(SharedPreferencesUtil.getStringByKey(app, "access_token", "").isEmpty());
        assertEquals(mobile, AccountManager.newInstance().getLoginUser().getMobile());
    }

    @Test
    public void phoneLoginKeepsThePhoneButNoPreferenceHoldsThePassword() {
        String mobile = Harness.newMobile();
        Harness.login(mobile);
        // Each shared-preferences file is opened by its name without .xml and searched for the
        // password as a value; listFiles returns null when the folder is missing, which the
        // assertion turns into a failure.
        File[] prefs = new File(app.getDataDir(), "shared_prefs").listFiles();
        assertNotNull(prefs);
        for (File f : prefs) {
            String name = f.getName().replace(".xml", "");
            assertFalse(name, app.getSharedPreferences(name, 0).getAll().containsValue(Harness.PASSWORD));
        }
        // A fresh entry screen must prefill the last phone number.
        LoginAndRegisterActivity again = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().get();
        assertEquals(mobile, ((TextView) again.findViewById(R.id.edit_phone)).getText().toString());
    }

    @Test
    public void emptyPhoneAndWrongPasswordAreRefused() {
        // Two spaces count as no phone: the toast appears and nothing is started.
        LoginAndRegisterActivity entry = entry("  ");
        click(entry, R.id.btn_phone_login);
        assertEquals("请输入手机号", toast());
        assertNull(shadowOf(entry).getNextStartedActivity());

        LoginActivity login = loginScreen(Harness.newMobile());
        // Any password other than Harness.PASSWORD is refused and leaves the user logged out.
        type(login, R.id.et_password, "wrong999");
        click(login, R.id.tv_next);
        assertEquals("密码错误", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AccountManager.newInstance().isLogin());
    }

    // ------------------------------------------------------------ register with SMS code

    @Test
    public void registerWithSmsCodeProfileAndInterests() throws Exception {
        String mobile = Harness.newMobile();
        LoginAndRegisterActivity entry = entry(mobile);
        click(entry, R.id.btn_phone_login);
        RegisterStepOneActivity one = open(entry, RegisterStepOneActivity.class);
        // Requesting a code makes the server issue one, which Harness.smsCode then reads back.
        click(one, R.id.tv_get_confirm);
        String code = Harness.smsCode(mobile);
        assertNotNull(code);
        type(one, R.id.et_password, "abc12345");
        // Picks a code sure to differ from the real one: 000000, unless the real code is 000000,
        // in which case 111111.
        type(one, R.id.et_confirm_code, code.equals("000000") ? "111111" : "000000");
        click(one, R.id.tv_next);
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(one).getNextStartedActivity());
        type(one, R.id.et_confirm_code, code);
        click(one, R.id.tv_next);

        RegisterStepTwoActivity two = open(one, RegisterStepTwoActivity.class);
        // The picture is written before the avatar tap, and the uploaded-avatar assertion below
        // depends on it.
        picture();
        click(two, R.id.iv_avatar);
        type(two, R.id.et_user_name, "Lin");
        click(two, R.id.cb_woman);
        click(two, R.id.tv_birthday);
        // Confirms the birthday popup with whatever date it shows.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popup_btn_confirm).performClick();
        ((ViewGroup) two.findViewById(R.id.id_flowlayout)).getChildAt(3).performClick(); // 香港
        click(two, R.id.tv_submit);

        InterestTagActivity tags = open(two, InterestTagActivity.class);
        // A frame lets the list lay out its rows so the tag layout can be found inside it.
        frame();
        ViewGroup flow = find(tags.findViewById(R.id.recycler_view), com.zhy.view.flowlayout.TagFlowLayout.class);
        flow.getChildAt(0).performClick();
        Harness.idle();
        click(tags, R.id.btn_success);
        open(tags, MainActivity.class);

        JsonObject user = userByMobile(server.stored("users"), mobile);
        assertEquals("Lin", user.get("uname").getAsString());
        // cb_woman is stored as sex 2, and the fourth flow item as country 19, 香港.
        assertEquals("2", user.get("sex").getAsString());
        assertEquals("19", user.get("country_id").getAsString());
        assertEquals("香港", user.get("country_name").getAsString());
        // The avatar must be an uploaded file under the server's /files/ path.
        assertTrue(user.get("avatar").getAsString().startsWith(server.base() + "/files/"));
        assertFalse(user.get("interest").getAsString().isEmpty());
        assertEquals(user.get("uid").getAsString(), AccountManager.newInstance().getLoginUid());
    }

    // ------------------------------------------------------------ WeChat login & phone binding

    @Test
    public void wechatIsNotAvailableAndBindPhoneWorks() {
        LoginAndRegisterActivity entry = entry("");
        // With no WeChat app present, the button only shows a toast.
        click(entry, R.id.ll_wechat_login);
        assertEquals("请先安装微信", toast());
        assertNull(shadowOf(entry).getNextStartedActivity());

        // What the WeChat callback hands SelectBandActivity: profile and unionid.
        SignUpCondition wx = new SignUpCondition();
        wx.setName("WxUser");
        wx.setSex("2");
        wx.setUnionId("wx-" + Harness.newMobile());

        // a number not yet registered: the server's 999 leads on to the profile step
        String fresh = Harness.newMobile();
        SelectBandActivity band = bandScreen(wx, fresh);
        RegisterStepTwoActivity two = open(band, RegisterStepTwoActivity.class);
        assertEquals("WxUser", ((EditText) two.findViewById(R.id.et_user_name)).getText().toString());

        // a registered number: bound to the WeChat account and logged in
        String mobile = Harness.newMobile();
        Harness.ensureUser(mobile);
        band = bandScreen(wx, mobile);
        open(band, MainActivity.class);
        // Binding writes the WeChat unionid onto the existing user.
        assertEquals(wx.getUnionId(), userByMobile(server.stored("users"), mobile).get("unionid").getAsString());
        assertTrue(AccountManager.newInstance().isLogin());
    }

    private SelectBandActivity bandScreen(SignUpCondition wx, String mobile) {
        // The WeChat profile travels as the intent extra under the key that SelectBandActivity
        // publishes.
        Intent intent = new Intent(app, SelectBandActivity.class).putExtra(SelectBandActivity.Companion.getKEY_BING_DATA(), wx);
        SelectBandActivity band = Robolectric.buildActivity(SelectBandActivity.class, intent).setup().get();
        type(band, R.id.edit_reg_phone, mobile);
        // The code is requested before it is read, since Harness.smsCode reads what the server
        // issued.
        click(band, R.id.tv_get_confirm);
        type(band, R.id.et_confirm_code, Harness.smsCode(mobile));
        click(band, R.id.tv_next);
        // Returned after the last click so the caller can follow whichever screen the server's
        // answer led to.
        return band;
    }

    // ------------------------------------------------------------ forgot password

    @Test
    public void forgotPasswordNewOneLogsInOldOneNot() {
        String mobile = Harness.newMobile();
        LoginActivity login = loginScreen(mobile);
        click(login, R.id.tv_forget_password);
        CheckCodeActivity check = open(login, CheckCodeActivity.class);
        // On this screen the resend button is what requests the code.
        click(check, R.id.register_btn_resend);
        type(check, R.id.register_edit_code, Harness.smsCode(mobile));
        click(check, R.id.register_btn_submit);
        ForgetPswActivity reset = open(check, ForgetPswActivity.class);
        type(reset, R.id.new_password, "newpass99");
        click(reset, R.id.psw_sure);
        open(reset, LoginAndRegisterActivity.class);

        login = loginScreen(mobile);
        type(login, R.id.et_password, Harness.PASSWORD);
        // The old password must now be refused and the new one accepted.
        click(login, R.id.tv_next);
        assertEquals("密码错误", toast());
        type(login, R.id.et_password, "newpass99");
        click(login, R.id.tv_next);
        open(login, MainActivity.class);
    }

    // ------------------------------------------------------------ feedback

    @Test
    public void feedbackLoggedOutAndLoggedInWithPicture() throws Exception {
        LoginAndRegisterActivity entry = entry("");
        click(entry, R.id.txt_feed);
        FeedbackActivity feedback = open(entry, FeedbackActivity.class);
        type(feedback, R.id.feedback_edt, "登录页打不开了");
        type(feedback, R.id.edit_feed_back_mobile, "13900000000");
        // Submitted while logged out: the stored record has an empty uid, and its content ends
        // with the typed text, which may carry a prefix.
        click(feedback, R.id.feedback_btn);
        assertEquals("提交成功", toast());
        JsonArray stored = server.stored("feedback");
        JsonObject f = stored.get(stored.size() - 1).getAsJsonObject();
        assertTrue(f.get("content").getAsString().endsWith("登录页打不开了"));
        assertEquals("", f.get("uid").getAsString());

        String mobile = Harness.newMobile();
        MainActivity main = Harness.login(mobile);
        click(main, R.id.tab_mine);
        click(main, R.id.help_feedback);
        feedback = open(main, FeedbackActivity.class);
        // When logged in, the contact field is prefilled with the account's phone.
        assertEquals(mobile, ((EditText) feedback.findViewById(R.id.edit_feed_back_mobile)).getText().toString());
        File pic = picture();
        // Read permission plus the OnePicture provider under the media authority give the picker
        // exactly one picture.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        OnePicture.file = pic;
        Robolectric.setupContentProvider(OnePicture.class, "media");
        frame();
        View rows = find(feedback.findViewById(R.id.list), android.support.v7.widget.RecyclerView.class);
        // The list is measured and laid out by hand at 600 x 600 px so its first row exists to
        // click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 600, 600);
        ((ViewGroup) rows).getChildAt(0).performClick();
        Harness.idle();
        PhotoSelectActivity select = open(feedback, PhotoSelectActivity.class);
        GridView grid = find(select.getWindow().getDecorView(), GridView.class);
        // The image in grid position 1 is clicked to select the picture.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.image).performClick();
        click(select, R.id.commit);
        type(feedback, R.id.feedback_edt, "希望能多一些活动");
        click(feedback, R.id.feedback_btn);
        stored = server.stored("feedback");
        f = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals(AccountManager.newInstance().getLoginUid(), f.get("uid").getAsString());
        // The album in the stored record holds the one picture picked.
        assertEquals(1, f.getAsJsonArray("album").size());
    }

    /** The media store as the picture picker queries it: one picture. */
    public static class OnePicture extends ContentProvider {
        /**
         * Set by the test before the provider is registered; query reads it on every call.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns the same single row whatever the selection; the projection must
            // have exactly three columns (path, name, date in seconds), or addRow throws.
            MatrixCursor c = new MatrixCursor(projection);
            // lastModified is in milliseconds, and dividing by 1000 gives seconds, so 1500 ms
            // becomes 1.
            c.addRow(new Object[]{file.getAbsolutePath(), file.getName(), file.lastModified() / 1000});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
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
    }

    // ------------------------------------------------------------ session conflict

    @Test
    public void sessionConflictLogsOutAndSaysSo() {
        String mobile = Harness.newMobile();
        Harness.login(mobile);
        // the same account logs in on another device: the stand-in ends this session
        Harness.post("/api/signup/Login", "mobile", mobile, "mobile_prefix", "86", "password", Harness.PASSWORD);
        // what IMService starts when the chat server reports the conflict
        Intent intent = new Intent(app, LoginAndRegisterActivity.class).putExtra("conflict", true);
        // The conflict extra makes the entry screen show the other-device message.
        Robolectric.buildActivity(LoginAndRegisterActivity.class, intent).setup();
        Harness.idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("其他设备上登录"));
        // The saved access token must be cleared as well.
        assertEquals("", SharedPreferencesUtil.getStringByKey(app, "access_token", ""));
    }

    @Test
    public void photoPickedOverTheWechatAvatarIsTheOneRegistered() throws Exception {
        SignUpCondition wx = new SignUpCondition();
        wx.setName("WxUser");
        wx.setSex("2");
        // A WeChat avatar URL is set so the registered avatar can be told apart from an uploaded
        // file.
        wx.setAvatarUrl(server.base() + "/wx/head.png");
        wx.setUnionId("wx-" + Harness.newMobile());
        String fresh = Harness.newMobile();
        RegisterStepTwoActivity two = open(bandScreen(wx, fresh), RegisterStepTwoActivity.class);
        picture();
        click(two, R.id.iv_avatar);
        click(two, R.id.tv_birthday);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popup_btn_confirm).performClick();
        ((ViewGroup) two.findViewById(R.id.id_flowlayout)).getChildAt(3).performClick(); // 香港
        click(two, R.id.tv_submit);
        open(two, InterestTagActivity.class);

        String avatar = userByMobile(server.stored("users"), fresh).get("avatar").getAsString();
        // The registered avatar must be an uploaded /files/ URL, not the /wx/head.png one from
        // WeChat.
        assertTrue(avatar, avatar.startsWith(server.base() + "/files/"));
    }
}
