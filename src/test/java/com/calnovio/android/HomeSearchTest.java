/*
 * Tests drive the home feed, rankings, nearby list, global search, association pages, honors and
 * invites in Robolectric, against the local StubServer that Harness starts, and assert on what the
 * screens show and what the server stores. Each test first seeds data through the server's own API
 * (users, posts, events, groups, follows). It then logs in through Harness.login and walks the
 * screens by clicking views and building the next started activity with Harness.followStarted.
 * Private fragment and activity fields are read by reflection through field, and fragments are
 * located by walking fragment managers recursively. The server outlives each test class, so
 * assertions pick users by uid or by fresh numbers rather than assuming an empty store.
 */
package com.calnovio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.home.RankActivity;
import com.calnovio.android.activity.search.SearchNewActivity;
import com.calnovio.android.fragment.home.NearbyUserFragment;
import com.calnovio.android.fragment.home.RankChildFragment;
import com.calnovio.android.fragment.home.RecommendFragment;
import com.calnovio.android.fragment.search.SearchChildFragment;
import com.calnovio.android.fragment.search.SearchNewResultFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Rank;
import com.calnovio.android.modle.search.SearchCircleBean;
import com.calnovio.android.modle.search.SearchTalkBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** Home feed, nearby people, invites, rankings, global search and school pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    /**
     * Harness.server() has to run before any login: it points the app's server setting at the
     * local server and binds IMService for this test's application. The coordinates set here are
     * the default viewer location, and nearbyListsTheNearestFirstWithTheirDistance overrides them.
     */
    @Before
    public void setUp() {
        Harness.server();
        // AMap answers nothing here: the location comes from the setting AMapLBSManager reads.
        System.setProperty("calnovio.latitude", "22.54");
        System.setProperty("calnovio.longitude", "114.05");
    }

    /**
     * Clearing both properties keeps this class's coordinates from reaching tests that run later
     * in the same JVM.
     */
    @org.junit.After
    public void tearDown() {
        System.clearProperty("calnovio.latitude");
        System.clearProperty("calnovio.longitude");
    }

    /**
     * Walks from the runtime class up through each superclass, so a field declared in a base class
     * is found too; the declaration nearest the runtime class wins. It throws
     * IllegalArgumentException when no class in the chain declares the name. The cast to T is
     * unchecked, so a wrong type only fails as a ClassCastException where the caller assigns the
     * result.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return (T) f.get(o);
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalArgumentException(name);
    }

    /**
     * Depth-first: each fragment of the manager is tested first, then the child manager of each
     * added fragment, and the first instance of type in that order is answered. Null entries are
     * skipped by the isInstance and null checks. It answers null when nothing matches, and
     * searchShowsHotWordsResultsByKindAndEmptyCases relies on that for the empty search.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f != null && f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * The activity must be a FragmentActivity, or the cast throws ClassCastException.
     */
    private static <T extends Fragment> T find(Activity a, Class<T> type) {
        return find(((FragmentActivity) a).getSupportFragmentManager(), type);
    }

    /** Builds and binds the row at the position as the list would, and answers its view. */
    private static View row(RecyclerView list, int position) {
        // A fresh holder is created and bound outside the list instead of reading an attached
        // child, so positions that are off screen or not yet laid out still work. The view is
        // never attached to the RecyclerView, so a click only reaches listeners set during
        // binding. Every call builds a new view from the adapter's current data, which is why
        // tests call it again after a change to see the updated row.
        RecyclerView.Adapter adapter = list.getAdapter();
        @SuppressWarnings("unchecked")
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** A user's session token at the stand-in, as its login answers it to any client. */
    private static String tokenOf(String mobile) {
        // Registering first lets login succeed for a fresh number. The returned token lets a test
        // act as that user through the API without touching the session the app stores for its own
        // login.
        Harness.ensureUser(mobile);
        return Harness.post("/api/signup/Login", "mobile", mobile, "mobile_prefix", "86", "password",
                Harness.PASSWORD).getAsJsonObject("data").get("access_token").getAsString();
    }

    /** The 推荐 feed's rank header: its first entry opens the rankings. */
    private static Activity openRank(MainActivity main) {
        // Row 0 of the feed is the rank header. Its nested auto_recyclerview holds the rank
        // entries, and binding and clicking that inner list's row 0 starts the rankings screen,
        // which followStarted then builds.
        EasyRecyclerView list = field(find(main, RecommendFragment.class), "recyclerView");
        RecyclerView banner = row(list.getRecyclerView(), 0).findViewById(R.id.auto_recyclerview);
        row(banner, 0).performClick();
        return Harness.followStarted(main);
    }

    /** The home's 附近 tab: its search bar (the list's first row) opens the search. */
    private static SearchNewActivity openSearch(MainActivity main) {
        ((com.calnovio.android.view.EnhanceTabLayout) main.findViewById(R.id.tabLayout)).getTabLayout()
                .getTabAt(1).select(); // what a tap on the tab does
        // The idle lets the nearby fragment finish its requests, so its list has its first row
        // (the search bar) before row(list, 0) binds it.
        Harness.idle();
        RecyclerView list = find(main, NearbyUserFragment.class).getView().findViewById(R.id.recyclerview);
        row(list, 0).performClick();
        return (SearchNewActivity) Harness.followStarted(main);
    }

    /**
     * IME_ACTION_SEND is delivered straight to the EditText, as the keyboard's action key would,
     * and the idle waits for the search request to come back. keyboardSearchKeySearches covers
     * IME_ACTION_SEARCH.
     */
    private static void search(SearchNewActivity screen, String text) {
        EditText et = screen.findViewById(R.id.et_search);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Harness.idle();
    }

    /**
     * The post and the thread come from a separately registered user, so the feed's search hits
     * are someone else's content and do not depend on the viewer's own data.
     */
    @Test
    public void recommendShowsRankPostsAndTalksAndHeaderOpensRank() {
        // another user's post and talk thread about Shenzhen, the word the feed searches for
        String poster = tokenOf(Harness.newMobile());
        Harness.post("/api/circle/add", "access_token", poster, "content", "深圳的早晨");
        Harness.post("/api/thread/add", "access_token", poster, "title", "深圳聚会", "content", "周末深圳见",
                "tag_id", "1", "pictxt", "1");
        // A fixed number: ensureUser inside login registers it only on first use in this JVM.
        MainActivity main = Harness.login("13900000801");
        RecommendFragment recommend = find(main, RecommendFragment.class);
        assertNotNull(recommend);

        RecyclerArrayAdapter<Object> adapter = field(recommend, "mAdapter");
        List<Object> items = adapter.getAllData();
        // The failure message joins the app's latest toast with the server's stored circles and
        // threads, so an empty feed can be told apart as an app-side error or as missing data.
        assertFalse(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " "
                + Harness.server().stored("circles") + Harness.server().stored("threads"), items.isEmpty());
        assertTrue(items.toString(), items.get(0) instanceof Rank);
        // The header item holds exactly two rank lists.
        assertEquals(2, ((Rank) items.get(0)).getRankList().size());
        assertTrue(items.stream().anyMatch(o -> o instanceof SearchCircleBean));
        assertTrue(items.stream().anyMatch(o -> o instanceof SearchTalkBean));

        // the rank header: its first entry opens the rankings
        Activity rank = openRank(main);
        assertEquals(RankActivity.class, rank.getClass());
        List<String> texts = Harness.texts(rank);
        assertTrue(texts.toString(), texts.contains("人气榜") && texts.contains("活跃榜"));
    }

    /**
     * The stored users are scanned for the registered number to get its uid; the last matching
     * entry wins. other is then the target of the follow below.
     */
    @Test
    public void rankingListsUsersLikeReachesServerAndShareOpens() {
        Harness.ensureUser("13900000811");
        String other = null;
        for (JsonElement u : Harness.server().stored("users")) {
            if ("13900000811".equals(u.getAsJsonObject().get("mobile").getAsString())) {
                other = u.getAsJsonObject().get("uid").getAsString();
            }
        }
        // the viewer was born in 1993 (a "90后"); the others gave no birthday
        Harness.post("/api/login/MobileCaptcha", "mobile", "13900000812", "mobile_prefix", "86");
        // Registered through the API directly rather than through ensureUser so that the birthday
        // field can be sent. The answer is not read here.
        Harness.post("/api/signup/Register", "mobile", "13900000812", "mobile_prefix", "86", "password",
                Harness.PASSWORD, "uname", "user0812", "sex", "1", "country_id", "1", "birthday", "740102400",
                "captcha", Harness.smsCode("13900000812"));
        // a fan (from the fan's phone) puts the other user first on the fans rank
        Harness.post("/api/user/Follow", "access_token", tokenOf(Harness.newMobile()), "fid", other, "action", "1");
        // Logging in as the user with a birthday is what makes the age label asserted below come
        // out as "90后".
        MainActivity main = Harness.login("13900000812");
        Activity rank = openRank(main);
        RankChildFragment child = find(rank, RankChildFragment.class);
        EasyRecyclerView list = field(child, "recyclerView");
        // Row 0 of the rank child's list is the head, which shows the top entry, the viewer's own
        // age, year and share controls.
        View head = row(list.getRecyclerView(), 0);
        assertEquals(View.VISIBLE, head.findViewById(R.id.ll_rank_top_1).getVisibility());
        // the stand-in is shared by all test classes: the first on the rank is whoever has most fans
        String topName = ((android.widget.TextView) head.findViewById(R.id.txt_rank_top_name)).getText().toString();
        // The name shown as first is mapped back to a uid through the stored users, so the later
        // message check does not depend on which user leads. When names repeat, the last match
        // wins.
        String top = null;
        for (JsonElement u : Harness.server().stored("users")) {
            if (topName.equals(u.getAsJsonObject().get("uname").getAsString())) {
                top = u.getAsJsonObject().get("uid").getAsString();
            }
        }
        assertTrue(topName, top != null);
        assertEquals("90后", ((android.widget.TextView) head.findViewById(R.id.txt_rank_my_age)).getText().toString());
        // The year label is checked for no leading "null", so that a missing value has not been
        // joined into the text.
        assertFalse(((android.widget.TextView) head.findViewById(R.id.txt_rank_year)).getText().toString().startsWith("null"));
        // A tap on the like button of the top entry sends a request, and the idle waits for it
        // before the stored messages are read.
        head.findViewById(R.id.likeBtn).performClick();
        Harness.idle();
        boolean digg = false;
        for (JsonElement m : Harness.server().stored("messages")) {
            // |= keeps any earlier match, so one message that contains "digg" and the exact JSON
            // pair "uid":"<top>" is enough. Quoting the uid keeps a uid that only contains top
            // from matching.
            digg |= m.toString().contains("digg") && m.toString().contains("\"uid\":\"" + top + "\"");
        }
        assertTrue(Harness.server().stored("messages").toString(), digg);

        // The share button starts RankShareActivity, whose texts have to carry the same age label
        // as the head.
        head.findViewById(R.id.img_rank_my_share).performClick();
        Activity share = Harness.followStarted(rank);
        assertEquals(com.calnovio.android.activity.home.RankShareActivity.class, share.getClass());
        assertTrue(Harness.texts(share).toString(), Harness.texts(share).contains("90后"));
    }

    /** A user who logged in from the given place on their own phone; answers the uid. */
    private static String loggedInAt(String mobile, String latitude, String longitude) {
        // Logs in through the API with coordinates, unlike tokenOf, so the server records where
        // the user is for the nearby list. Answers the uid from the login's data.
        Harness.ensureUser(mobile);
        return Harness.post("/api/signup/Login", "mobile", mobile, "mobile_prefix", "86", "password",
                Harness.PASSWORD, "latitude", latitude, "longitude", longitude).getAsJsonObject("data")
                .get("uid").getAsString();
    }

    @Test
    public void nearbyListsTheNearestFirstWithTheirDistance() {
        // a viewer in Hangzhou, one user 0.01° of latitude (1.11 km) north, one in Beijing
        System.setProperty("calnovio.latitude", "30.27");
        System.setProperty("calnovio.longitude", "120.15");
        String far = Harness.newMobile();
        String near = Harness.newMobile();
        loggedInAt(far, "39.90", "116.40");
        loggedInAt(near, "30.28", "120.15");
        MainActivity main = Harness.login(Harness.newMobile());
        NearbyUserFragment nearby = find(main, NearbyUserFragment.class);
        RecyclerView list = nearby.getView().findViewById(R.id.recyclerview);
        // nearAt starts at -1 and farAt at Integer.MAX_VALUE, so the later check fails when the
        // near user is missing. When the far user is missing, the near one still counts as listed
        // first.
        int nearAt = -1;
        int farAt = Integer.MAX_VALUE;
        String nearDistance = null;
        // The loop starts at 1 because row 0 is the search bar, as openSearch uses it.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            View user = row(list, i);
            android.widget.TextView name = user.findViewById(R.id.adapter_user_name);
            String shown = name == null ? "" : name.getText().toString();
            // Registered names are "user" plus the last four digits. newMobile gives 11 digits, so
            // substring(7) keeps those four: 13912345678 gives "user5678". The nearAt < 0 guard
            // keeps the first row with that name, since another test's number may end in the same
            // four digits.
            if (shown.equals("user" + near.substring(7)) && nearAt < 0) {
                nearAt = i;
                nearDistance = ((android.widget.TextView) user.findViewById(R.id.apdater_user_dis_time)).getText().toString();
            } else if (shown.equals("user" + far.substring(7))) {
                farAt = i;
            }
        }
        assertTrue(nearAt + " " + farAt, nearAt > 0 && nearAt < farAt);
        // The distance is compared as the exact formatted text, two decimals and a "km" suffix.
        assertEquals("1.11km", nearDistance);
    }

    /**
     * Registers a fresh number, logs in through the API for its token and uid, and joins the given
     * region code with that token. Answers the uid, so tests can check who is ranked.
     */
    private static String joinedRegion(String regioncode) {
        String mobile = Harness.newMobile();
        Harness.ensureUser(mobile);
        JsonObject login = Harness.post("/api/signup/Login", "mobile", mobile, "mobile_prefix", "86",
                "password", Harness.PASSWORD).getAsJsonObject("data");
        Harness.post("/api/rank/joinRegion", "access_token", login.get("access_token").getAsString(),
                "regioncode", regioncode);
        return login.get("uid").getAsString();
    }

    /**
     * Like find, but it collects every RankChildFragment, depth-first, into the list instead of
     * stopping at the first.
     */
    private static void childrenOf(FragmentManager fm, List<RankChildFragment> into) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof RankChildFragment) {
                into.add((RankChildFragment) f);
            }
            if (f != null && f.isAdded()) {
                childrenOf(f.getChildFragmentManager(), into);
            }
        }
    }

    /**
     * Reads the fragment's mRankListInfo and gathers the uid of each entry's user_info into a set,
     * so the checks ignore rank order and duplicates.
     */
    private static java.util.Set<String> ranked(RankChildFragment child) {
        java.util.Set<String> uids = new java.util.HashSet<>();
        for (com.calnovio.android.modle.RankListInfo.Datas d
                : HomeSearchTest.<com.calnovio.android.modle.RankListInfo>field(child, "mRankListInfo").data) {
            uids.add(d.user_info.uid);
        }
        return uids;
    }

    @Test
    public void regionRankListsWhoJoinedTheRegionAndLetsMeJoinIt() {
        String nanshan = joinedRegion("440305");
        String chaoyang = joinedRegion("110105");
        MainActivity main = Harness.login(Harness.newMobile());
        // The uid is read after login, from the session the app stored, so it can be looked for
        // among the ranked uids after joining.
        String me = AccountManager.newInstance().getLoginUid();
        // the rankings' region tab asks for a region first: the region list's 深圳
        Activity rankings = openRank(main);
        ((android.support.design.widget.TabLayout) rankings.findViewById(R.id.tab_FindFragment_title)).getTabAt(1).select();
        // The region tab answers with a dialog first, and its positive button starts the region
        // list that followStarted builds next.
        Harness.idle();
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idle();
        Activity regions = Harness.followStarted(rankings);
        RecyclerView cities = ((EasyRecyclerView) regions.findViewById(R.id.recycler_view)).getRecyclerView();
        // Starts at 1, skipping row 0. Every row named 深圳 is clicked, and followStarted afterwards
        // builds only the activity started last.
        for (int i = 1; i < cities.getAdapter().getItemCount(); i++) {
            android.widget.TextView city = row(cities, i).findViewById(R.id.tv_city_name);
            if ("深圳".equals(city.getText().toString())) {
                city.performClick();
            }
        }
        Harness.idle();
        Activity rank = Harness.followStarted(regions);
        List<RankChildFragment> children = new java.util.ArrayList<>();
        childrenOf(((FragmentActivity) rank).getSupportFragmentManager(), children);
        RankChildFragment shenzhen = null;
        for (RankChildFragment c : children) {
            // The rank screen holds several child fragments, so the one whose region and api
            // fields both match is chosen; if more than one matches, the last wins.
            if ("0755".equals(field(c, "region")) && "/api/rank/list".equals(field(c, "api"))) {
                shenzhen = c;
            }
        }
        assertNotNull(children.toString(), shenzhen);
        // Only the user who joined the first region code is listed; the one who joined the other
        // code is not.
        assertTrue(ranked(shenzhen).contains(nanshan));
        assertFalse(ranked(shenzhen).contains(chaoyang));

        // not in a region yet: the head offers to join; I pick the first district, 罗湖区
        EasyRecyclerView list = field(shenzhen, "recyclerView");
        // The viewer has joined no region yet, so the head shows the join part.
        View head = row(list.getRecyclerView(), 0);
        assertEquals(View.VISIBLE, head.findViewById(R.id.ll_rank_join).getVisibility());
        head.findViewById(R.id.txt_rank_add).performClick();
        // btn_agree in the district dialog accepts its selection and opens a second confirmation
        // dialog, which ShadowDialog then answers as the latest.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(viewTexts(confirm.getWindow().getDecorView()).contains("确定加入罗湖区地区排行？"));
        clickText(confirm.getWindow().getDecorView(), "确定");
        Harness.idle();

        // ranked reads the fragment's data again after the idle. The head is rebound with row
        // because the earlier view still holds the old data.
        assertTrue(ranked(shenzhen).contains(me));
        head = row(list.getRecyclerView(), 0);
        assertEquals(View.VISIBLE, head.findViewById(R.id.ll_rank_joined).getVisibility());
        assertEquals("您已成功加入罗湖区地区排行榜",
                ((android.widget.TextView) head.findViewById(R.id.txt_rank_region)).getText().toString());
    }

    @Test
    public void nearbyListsLocatedUsersAndSearchBarOpensSearch() {
        loggedInAt("13900000821", "22.54", "114.05"); // next to the viewer
        MainActivity main = Harness.login("13900000822");
        // a swipe to 附近 settles on it (the pager's page change selects the tab)
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.nearby_viewpager);
        // setCurrentItem does what a swipe ends with; the page change listener then selects the
        // tab, and the idle lets the nearby requests finish.
        pager.setCurrentItem(1);
        Harness.idle();
        assertEquals(1, pager.getCurrentItem());
        NearbyUserFragment nearby = find(main, NearbyUserFragment.class);
        assertNotNull(nearby);
        // userList holds UserInfo items; the cast in the lambda assumes nothing else is in it.
        List<Object> users = field(nearby, "userList");
        assertTrue(users.toString(), users.stream().anyMatch(u -> "user0821".equals(
                ((com.calnovio.android.modle.UserInfo) u).getUname())));
        // the viewer by uid: a random number of another test may end in 0822 too
        String viewer = com.calnovio.android.logic.AccountManager.newInstance().getLoginUid();
        assertFalse(users.stream().anyMatch(u -> viewer.equals(
                ((com.calnovio.android.modle.UserInfo) u).getUid())));

        RecyclerView list = nearby.getView().findViewById(R.id.recyclerview);
        // Row 0 is the search bar; rows from 1 on are users.
        row(list, 0).performClick();
        Activity search = Harness.followStarted(main);
        assertEquals(SearchNewActivity.class, search.getClass());

        // a user row opens that user's profile (the rows themselves carry no follow or greet button)
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            // Each user row is bound afresh, and the loop stops at the first row named user0821,
            // which was logged in at the viewer's location.
            View user = row(list, i);
            android.widget.TextView name = user.findViewById(R.id.adapter_user_name);
            if (name != null && "user0821".equals(name.getText().toString())) {
                user.performClick();
                break;
            }
        }
        Activity profile = Harness.followStarted(main);
        assertEquals(com.calnovio.android.activity.personal.UserProfileActivity.class, profile.getClass());
    }

    @Test
    public void searchShowsHotWordsResultsByKindAndEmptyCases() {
        MainActivity main = Harness.login("13900000831");
        SearchNewActivity screen = openSearch(main);
        // Before any query, the search screen shows hot words such as 留学.
        assertTrue(Harness.texts(screen).toString(), Harness.texts(screen).contains("留学"));

        // empty text: nothing is searched
        search(screen, "");
        // Empty text starts no search, so no result fragment is added and find answers null.
        assertEquals(null, find(screen, SearchNewResultFragment.class));

        search(screen, "user0831");
        SearchNewResultFragment result = find(screen, SearchNewResultFragment.class);
        assertNotNull(result);
        List<String> texts = Harness.texts(screen);
        assertTrue(texts.toString(), texts.contains("综合") && texts.contains("用户") && texts.contains("学校"));
        // find answers the first SearchChildFragment in depth-first order, which here is the
        // overview tab.
        SearchChildFragment overview = find(screen, SearchChildFragment.class);
        RecyclerArrayAdapter<Object> adapter = field(overview, "mAdapter");
        // The overview's data mixes section titles, held as plain strings such as "用户", with
        // result beans.
        assertTrue(adapter.getAllData().toString(), adapter.getAllData().contains("用户"));

        // "more users": the overview's more entry turns to the users tab
        int more = -1;
        // The index of the last SearchNewResultBean is kept. more > 0 requires that the "more"
        // entry is not the first item.
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            if (adapter.getItem(i) instanceof com.calnovio.android.modle.search.SearchNewResultBean) {
                more = i;
            }
        }
        assertTrue(more > 0);
        EasyRecyclerView list = field(overview, "recyclerView");
        row(list.getRecyclerView(), more).performClick();
        Harness.idle();
        ViewPager pager = field(result, "mViewPager");
        // Page 1 of the result pager is the users tab, reached by the "more" entry.
        assertEquals(1, pager.getCurrentItem());

        // the users tab pages; one user fits on page 1, so page 2 adds nothing (paging end)
        SearchChildFragment users = null;
        // The users tab is the child fragment whose mAid is "1" and whose type is "2". users stays
        // null if none matches, and the next lines would then throw.
        for (Fragment f : result.getChildFragmentManager().getFragments()) {
            if (f instanceof SearchChildFragment && "1".equals(field(f, "mAid")) && "2".equals(field(f, "type"))) {
                users = (SearchChildFragment) f;
            }
        }
        RecyclerArrayAdapter<Object> userRows = field(users, "mAdapter");
        int shown = userRows.getAllData().size();
        assertTrue(userRows.getAllData().toString(), shown >= 1);
        // onLoadMore is called directly, as the list's end would call it; asking for page 2 must
        // leave the row count unchanged.
        users.onLoadMore();
        Harness.idle();
        assertEquals(shown, userRows.getAllData().size());

        // no result: the overview is empty
        search(screen, "无此人zz");
        // After a query with no hits, the first SearchChildFragment is again the overview, and its
        // data is empty.
        SearchChildFragment none = find(screen, SearchChildFragment.class);
        RecyclerArrayAdapter<Object> empty = field(none, "mAdapter");
        assertEquals(0, empty.getAllData().size());
        // and a kind's tab shows its "nothing found" row
        boolean seen = false;
        for (Fragment f : find(screen, SearchNewResultFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof SearchChildFragment && "1".equals(field(f, "mAid")) && "2".equals(field(f, "type"))) {
                RecyclerArrayAdapter<Object> nobody = field(f, "mAdapter");
                // A tab with no hits holds one item, the Integer 1, which binds to the row with
                // the invite action.
                assertEquals(java.util.Collections.singletonList(1), nobody.getAllData());
                EasyRecyclerView tab = field(f, "recyclerView");
                android.widget.TextView action = row(tab.getRecyclerView(), 0).findViewById(R.id.txt_search_empty);
                assertEquals("+ 邀请好友", action.getText().toString());
                seen = true;
            }
        }
        assertTrue(seen);
    }

    @Test
    public void searchedSchoolOpensItsPage() {
        MainActivity main = Harness.login("13900000841");
        SearchNewActivity screen = openSearch(main);
        search(screen, "哈佛");
        SearchChildFragment overview = find(screen, SearchChildFragment.class);
        RecyclerArrayAdapter<Object> adapter = field(overview, "mAdapter");
        int school = -1;
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            // The index of the last SearchSchoolBean is kept; -1 means the search found no school,
            // and the assertion's message then shows the data.
            if (adapter.getItem(i) instanceof com.calnovio.android.modle.search.SearchSchoolBean) {
                school = i;
            }
        }
        assertTrue(adapter.getAllData().toString(), school >= 0);
        EasyRecyclerView list = field(overview, "recyclerView");
        row(list.getRecyclerView(), school).performClick();
        Activity page = Harness.followStarted(screen);
        assertEquals(com.calnovio.android.activity.home.SchoolDetailActivity.class, page.getClass());
        // The school page shows the full school name.
        assertTrue(Harness.texts(page).toString(), Harness.texts(page).contains("哈佛大学"));
    }

    @Test
    public void searchedAssociationShowsMembersAndEvents() {
        // studied at Stanford: a member of its association; three events of the member's are its
        // events (both recorded from the member's other phone, before this one logs in)
        String token = tokenOf("13900000871");
        Harness.post("/api/user/AddUserCollege", "access_token", token, "new", "1", "country_id", "2",
                "school_id", "102", "school_name", "Stanford University", "major_id", "0", "major_name", "计算机",
                "education", "硕士", "graduate", "2019");
        // now is in seconds. Event i starts i days ahead (86400 s per day) and ends 7200 s, two
        // hours, later: i = 1 gives now + 86400 to now + 93600.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 1; i <= 3; i++) {
            Harness.post("/api/event/add", "access_token", token, "title", "联合会聚会" + i,
                    "stime", String.valueOf(now + 86400 * i), "etime", String.valueOf(now + 86400 * i + 7200),
                    "latitude", "37.42", "longitude", "-122.17", "mobile", "13900000871", "content", "欢迎参加",
                    "price_data", "[]");
        }
        MainActivity main = Harness.login("13900000871");

        SearchNewActivity screen = openSearch(main);
        search(screen, "斯坦福中国");
        SearchChildFragment overview = find(screen, SearchChildFragment.class);
        RecyclerArrayAdapter<Object> adapter = field(overview, "mAdapter");
        // The overview has an "组织" section for associations.
        assertTrue(adapter.getAllData().toString(), adapter.getAllData().contains("组织"));
        int at = -1;
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            // Keeps the last SearchAssociationBean index. If none exists, at stays -1 and row()
            // fails on it.
            if (adapter.getItem(i) instanceof com.calnovio.android.modle.search.SearchAssociationBean) {
                at = i;
            }
        }
        EasyRecyclerView results = field(overview, "recyclerView");
        row(results.getRecyclerView(), at).performClick();
        Activity page = Harness.followStarted(screen);
        assertEquals(com.calnovio.android.activity.home.SocialDetailActivity.class, page.getClass());

        // head, album, join row (members), then the three events
        RecyclerView list = page.findViewById(R.id.h_social_listview);
        // Six rows: head, album, join row, then one row for each of the three events.
        assertEquals(6, list.getAdapter().getItemCount());
        List<String> texts = Harness.texts(page);
        assertTrue(texts.toString(), texts.contains("斯坦福中国学生学者联合会") && texts.contains("（1人）"));
        // Row 2 is the join row. Its apply part is hidden for this viewer, and its members link
        // starts the member list.
        View join = row(list, 2);
        assertEquals(View.GONE, join.findViewById(R.id.rl_social_apply).getVisibility());
        join.findViewById(R.id.ll_social_vip).performClick();
        Activity members = Harness.followStarted(page);
        assertEquals(com.calnovio.android.activity.home.SocialDetailVipListActivity.class, members.getClass());
        assertTrue(Harness.texts(members).toString(), Harness.texts(members).contains("user0871"));

        // the third event row carries the link to all of the association's events
        list.scrollToPosition(5);
        // The idle after scrolling lets the list lay out position 5, so
        // findViewHolderForAdapterPosition answers an attached holder instead of null.
        Harness.idle();
        View third = list.findViewHolderForAdapterPosition(5).itemView;
        View more = third.findViewById(R.id.ll_social_event_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        Activity events = Harness.followStarted(page);
        assertEquals(com.calnovio.android.activity.home.SocialDetailEventListActivity.class, events.getClass());
        // The event list activity keeps its own mAdapter; all three events of the member are
        // listed.
        RecyclerArrayAdapter<Object> eventRows = field(events, "mAdapter");
        assertEquals(3, eventRows.getAllData().size());
    }

    @Test
    public void associationWithAnAlbumListsItsJoinRowAndEvent() {
        // studied at Oxford, whose association has an album; one event of the member's
        String token = tokenOf("13900000872");
        Harness.post("/api/user/AddUserCollege", "access_token", token, "new", "1", "country_id", "3",
                "school_id", "201", "school_name", "University of Oxford", "major_id", "0", "major_name", "计算机",
                "education", "硕士", "graduate", "2019");
        // One event, starting a day ahead (86400 s) and ending at now + 93600, two hours after its
        // start.
        long now = System.currentTimeMillis() / 1000;
        Harness.post("/api/event/add", "access_token", token, "title", "牛津聚会", "stime", String.valueOf(now + 86400),
                "etime", String.valueOf(now + 93600), "latitude", "51.75", "longitude", "-1.25",
                "mobile", "13900000872", "content", "欢迎参加", "price_data", "[]");
        MainActivity main = Harness.login("13900000872");
        SearchNewActivity screen = openSearch(main);
        search(screen, "牛津中国");
        SearchChildFragment overview = find(screen, SearchChildFragment.class);
        RecyclerArrayAdapter<Object> adapter = field(overview, "mAdapter");
        int at = -1;
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            // Keeps the last SearchAssociationBean index, as the loop in the Stanford test does.
            at = adapter.getItem(i) instanceof com.calnovio.android.modle.search.SearchAssociationBean ? i : at;
        }
        row(((EasyRecyclerView) field(overview, "recyclerView")).getRecyclerView(), at).performClick();
        Activity page = Harness.followStarted(screen);
        // head, album, join row (members), then the event
        RecyclerView list = page.findViewById(R.id.h_social_listview);
        // Four rows: head, album, join row, then the single event.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(Harness.texts(page).toString(), Harness.texts(page).contains("（1人）"));
    }

    @Test
    public void honorListShowsMedalsAndRankings() {
        MainActivity main = Harness.login("13900000861");
        // 我的 tab → my card → my profile → its medals row (every user has the sign-up medal)
        main.findViewById(R.id.tab_mine).performClick();
        Harness.idle();
        main.findViewById(R.id.mine_layout_info).performClick();
        Harness.idle();
        Activity profile = Harness.followStarted(main);
        profile.findViewById(R.id.rl_honor_list2).performClick();
        Activity honor = Harness.followStarted(profile);
        List<String> texts = Harness.texts(honor);
        // Every user has the sign-up medal, so the honors page shows these section titles even for
        // a fresh user.
        assertTrue(texts.toString(), texts.contains("TA的荣誉") && texts.contains("功勋卓著") && texts.contains("名列前茅"));
    }

    /** A phone book with two contacts, as the device's contacts provider answers the asked columns. */
    public static class Contacts extends android.content.ContentProvider {
        /** 李四's number: a fresh one per test, so that it is not registered yet. */
        static String number;

        /**
         * Returning true marks the provider as loaded; it keeps no state of its own.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                             String[] args, String order) {
            // The cursor takes exactly the requested projection, so the app gets a value in every
            // column it asks for, whatever the order.
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            // number is static and set by each test before the provider is registered; until then
            // 李四's number is null.
            String[][] book = {{"1", "张三", "13900000899", "ZHANG SAN", "k1"}, {"2", "李四", number, "LI SI", "k2"}};
            for (String[] contact : book) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    // display_name maps to the name, data1 to the number, any sort_key column to
                    // the Latin sort key, lookup to the lookup key, photo_id to "0", and every
                    // other column to the contact's id. Example: projection {"_id",
                    // "display_name", "data1"} gives 李四 the row {"2", "李四", number}.
                    row[i] = column.equals("display_name") ? contact[1] : column.equals("data1") ? contact[2]
                            : column.startsWith("sort_key") ? contact[3] : column.equals("lookup") ? contact[4]
                            : column.equals("photo_id") ? "0" : contact[0];
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // No MIME type is given; the phone book is only read.
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Writes are not stored: insert answers no URI.
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String s, String[] a) {
            // Nothing is deleted; zero rows.
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) {
            // Nothing is updated; zero rows.
            return 0;
        }
    }

    @Test
    public void inviteOpensShareScreenContactsAndInviteList() throws Exception {
        // A fresh number, so 李四 is not registered and is listed as someone to invite.
        Contacts.number = Harness.newMobile();
        // The provider is registered under the contacts authority, so the app's contact queries
        // reach it.
        org.robolectric.Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // 张三's number is registered, so 张三 shows as a contact who already uses the app.
        Harness.ensureUser("13900000899"); // 张三 of the phone book uses the app
        MainActivity main = Harness.login("13900000851");
        main.findViewById(R.id.nearby_title_invite).performClick();
        Activity share = Harness.followStarted(main);
        assertEquals(com.calnovio.android.activity.home.ShareInviteNewActivity.class, share.getClass());
        assertTrue(Harness.texts(share).contains("邀请好友"));

        share.findViewById(R.id.invite_address_bg).performClick();
        Activity book = Harness.followStarted(share);
        // Waits until the screen's list field is set, at most 100 rounds of a 20 ms sleep plus an
        // idle.
        for (int i = 0; i < 100 && field(book, "list") == null; i++) {
            Thread.sleep(20);
            Harness.idle();
        }
        // the phone book the home screen saved: who already uses the app, who is to be invited
        RecyclerView list = book.findViewById(R.id.recyclerview_follow);
        // Row 0 is the contact already using the app, with a follow action; row 1 is the contact
        // to invite.
        String follow = viewTexts(row(list, 0));
        assertTrue(follow, follow.contains("user0899") && follow.contains("通讯录好友:张三") && follow.contains("添加关注"));
        View invite = row(list, 1);
        // viewTexts ends each text with '|', so "李四|" matches a view whose whole text is 李四, not a
        // longer name that starts with it.
        assertTrue(viewTexts(invite), viewTexts(invite).contains("李四|") && viewTexts(invite).contains("|短信邀请|"));
        clickText(invite, "短信邀请");
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(viewTexts(ask.getWindow().getDecorView()).contains("邀请信息给李四?"));
        ask.dismiss();

        android.support.v7.widget.Toolbar bar = field(book, "mToolbar");
        // The toolbar's first menu item opens the MaterialSearchView.
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        com.miguelcatalan.materialsearchview.MaterialSearchView sv = field(book, "mSearchView");
        EditText query = findEdit(sv);
        query.setText("李");
        android.widget.ListView suggestions = findList(sv);
        // "李" matches 李四 only, so there is one suggestion.
        assertEquals(1, suggestions.getAdapter().getCount());
        suggestions.performItemClick(null, 0, 0);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String says = viewTexts(confirm.getWindow().getDecorView());
        assertTrue(says, says.contains("李四"));
        clickText(confirm.getWindow().getDecorView(), "确定");
        Harness.idle();
        // Confirming sends the invite, and the app toasts success once the request has come back.
        assertEquals("发送成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // the invited number signs up: it is listed as invited by me
        Harness.ensureUser(Contacts.number);
        // Registered only after the invite, so the invite list has to link the new user to this
        // inviter.
        main.findViewById(R.id.tab_mine).performClick();
        Harness.idle();
        main.findViewById(R.id.mine_invite_friend).performClick();
        Harness.idle();
        Activity invited = Harness.followStarted(main);
        assertEquals(com.calnovio.android.activity.home.InviteListActivity.class, invited.getClass());
        RecyclerView rows = invited.findViewById(R.id.recyclerview);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The new user's name is "user" plus the last four digits of the invited number.
        String name = "user" + Contacts.number.substring(Contacts.number.length() - 4);
        assertTrue(viewTexts(row(rows, 0)), viewTexts(row(rows, 0)).contains(name));
    }

    @Test
    public void groupInviteOpensContactsAndSendsInvite() throws Exception {
        Contacts.number = Harness.newMobile();
        org.robolectric.Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // the user's chat group, made on the user's other phone before this one logs in
        Harness.post("/api/group/Add", "access_token", tokenOf("13900000881"), "name", "通讯录邀请群",
                "des", "周末一起玩");
        MainActivity main = Harness.login("13900000881");
        // 发现 tab → 群组 → the group's row
        main.findViewById(R.id.tab_discovery).performClick();
        Harness.idle();
        main.findViewById(R.id.layout_group).performClick();
        Harness.idle();
        Activity groups = Harness.followStarted(main);
        RecyclerView groupRows = groups.findViewById(R.id.recyclerview);
        // Only the list's attached children are scanned, so the group's row has to be laid out
        // already. Each matching row is clicked, and followStarted builds the activity started
        // last.
        for (int i = 0; i < groupRows.getChildCount(); i++) {
            if (viewTexts(groupRows.getChildAt(i)).contains("通讯录邀请群|")) {
                groupRows.getChildAt(i).performClick();
            }
        }
        Activity detail = Harness.followStarted(groups);
        Fragment info = find(detail, com.calnovio.android.fragment.discovery.GroupInfoFragment.class);
        info.getView().findViewById(R.id.layout_invite_friend).performClick();
        Activity invite = Harness.followStarted(detail);
        assertEquals(com.calnovio.android.activity.discovery.GroupInviteFriendActivity.class, invite.getClass());
        invite.findViewById(R.id.address_list_invite).performClick();
        Activity book = Harness.followStarted(invite);
        assertEquals(com.calnovio.android.activity.home.ContactsActivity.class, book.getClass());
        // Waits for the contacts screen's list field to be set, as the invite test does.
        for (int i = 0; i < 100 && field(book, "list") == null; i++) {
            Thread.sleep(20);
            Harness.idle();
        }
        RecyclerView rows = field(book, "mCityRecyclerView");
        // Both phone book entries are listed.
        assertEquals(2, rows.getAdapter().getItemCount());

        android.support.v7.widget.Toolbar bar = field(book, "mToolbar");
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        com.miguelcatalan.materialsearchview.MaterialSearchView sv = field(book, "mSearchView");
        // The idle lets the search view filter its suggestions before the list is read.
        findEdit(sv).setText("z");
        Harness.idle();
        // the match shows as a row of the suggestion list
        assertEquals("张三:13900000899|", viewTexts(findList(sv)));
        findList(sv).performItemClick(null, 0, 0);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(viewTexts(confirm.getWindow().getDecorView()).contains("张三"));
        clickText(confirm.getWindow().getDecorView(), "确定");
        Harness.idle();
        assertEquals("发送成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first: answers the first EditText under v, or null when there is none.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first: answers the first ListView under v, or null.
     */
    private static android.widget.ListView findList(View v) {
        if (v instanceof android.widget.ListView) {
            return (android.widget.ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /**
     * Joins the text of each TextView under v, each followed by '|', in depth-first order. Buttons
     * and EditTexts are TextViews, so their texts count too; visibility is not checked, unlike
     * Harness.texts. A row with a name view "李四" and a button "短信邀请" gives "李四|短信邀请|".
     */
    private static String viewTexts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.append(viewTexts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Clicks the first TextView, depth-first, whose whole text equals text. A click that returns
     * false, such as on a view without a listener, does not stop the search, and later matches are
     * tried. Answers false when nothing was clicked.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void keyboardSearchKeySearches() {
        MainActivity main = Harness.login(Harness.newMobile());
        SearchNewActivity screen = openSearch(main);
        EditText et = screen.findViewById(R.id.et_search);
        et.setText("留学");
        // search() sends IME_ACTION_SEND; this test checks that the search action also starts a
        // search.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // a keyboard that shows its own search key
        Harness.idle();
        assertNotNull(find(screen, SearchNewResultFragment.class));
    }
}
