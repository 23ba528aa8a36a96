// Part of the backend stand-in (see StubServer): profiles and their edits, follows, visitors,
// blacklist, albums, experience, certification and V applications, privacy, check-in, tasks,
// medals, ranks, invitations, schools, associations, projects and the small reporting paths.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Feeds.views;
import static stubserver.Store.num;
import static stubserver.Store.str;

final class Mine {

    /** Cert status: -2 none, -1 under review, 0 refused, 1 passed. */
    static final int CERT_NONE = -2;

    private Mine() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        registerProfile(s, st);
        registerRelations(s, st);
        registerCerts(s, st);
        registerGrowth(s, st);
        registerSchools(s, st);
        registerProjects(s, st);
        registerSmall(s, st);
    }

    // ------------------------------------------------------------ profile

    private static void registerProfile(StubServer s, Store st) {
        s.on(r -> {
            String viewer = r.uid();
            String ouid = r.s("ouid", viewer);
            JsonObject u = st.needUser(ouid);
            JsonObject info = st.userView(ouid, viewer);
            // the viewer's side as the app reads it: follow_status1 0 none, 1 I follow them, 2 they
            // follow me, 3 both; black_status_u I blocked them, black_status they blocked me
            boolean iFollow = st.follows.contains(viewer + ">" + ouid);
            boolean theyFollow = st.follows.contains(ouid + ">" + viewer);
            info.addProperty("follow_status1", String.valueOf((iFollow ? 1 : 0) + (theyFollow ? 2 : 0)));
            info.addProperty("black_status_u", st.blacks.contains(viewer + ">" + ouid));
            info.addProperty("black_status", st.blacks.contains(ouid + ">" + viewer));
            info.addProperty("browse_count", st.profileVisits.where(v -> str(v, "ouid").equals(ouid)).size());
            info.addProperty("group_count", Groups.created(st, ouid));
            info.addProperty("groupteam_count", st.teamMembers.where(m -> str(m, "uid").equals(ouid)
                    && num(m, "status") >= Groups.MEMBER).size());
            info.addProperty("digg_num", st.countMarks(st.diggs, Feeds.AID_USER, ouid));
            info.addProperty("is_digg", viewer != null && st.diggs.contains(Store.mark(viewer, Feeds.AID_USER, ouid)) ? 1 : 0);
            info.addProperty("has_college", st.colleges.where(c -> str(c, "uid").equals(ouid)).isEmpty() ? "0" : "1");
            info.add("check_in", checkInState(st, ouid));
            JsonObject cert = passedVip(st, ouid);
            if (cert != null) {
                JsonObject vip = new JsonObject();
                vip.addProperty("id", str(cert, "cert_id"));
                vip.addProperty("type", str(cert, "type"));
                vip.addProperty("name", str(cert, "name"));
                vip.addProperty("photo", str(cert, "filepath"));
                vip.addProperty("des", "");
                info.add("vipcert", vip);
            }
            JsonObject out = new JsonObject();
            out.add("user_info", info);
            out.add("circle_list", views(st.circles.where(c -> str(c, "uid").equals(ouid)), r,
                    c -> Feeds.circleView(st, c, viewer)));
            out.add("event_list", views(st.events.where(e -> str(e, "uid").equals(ouid)), r,
                    e -> Events.eventView(st, e, viewer)));
            out.add("thread_list", views(st.threads.where(t -> str(t, "uid").equals(ouid)), r,
                    t -> Feeds.threadView(st, t, viewer)));
            out.add("recommend_thread", new JsonArray());
            out.add("album", Groups.albumOf(st, "user:" + ouid));
            out.add("user_college", colleges(st, ouid));
            out.add("user_country", new JsonArray());
            JsonArray medals = new JsonArray();
            for (JsonElement m : st.refArr("medals")) {
                if (hasMedal(st, ouid, m.getAsJsonObject())) {
                    medals.add(s.abs(str(m.getAsJsonObject(), "icon_small")));
                }
            }
            out.add("user_medal", medals);
            out.add("share_info", Feeds.shareInfo(str(u, "uname"), str(u, "sign"), str(u, "avatar"),
                    s.base() + "/api/user/newdetail?ouid=" + ouid));
            if (viewer != null && !viewer.isEmpty() && !viewer.equals(ouid)) {
                Feeds.visit(st, viewer, ouid);
            }
            return out;
        }, "/api/user/newdetail");

        s.on(r -> {
            JsonObject me = r.me();
            String[] keys = {"uname", "birthday", "country_id", "city_id", "school_id", "school_name", "vocation_id",
                    "horn_id", "vocation_description", "horn_description", "sign", "affective", "home", "interest",
                    "star", "sex", "interest_string", "education", "company", "position", "experience", "return_time"};
            for (String k : keys) {
                if (r.params.containsKey(k)) {
                    setField(st, me, k, r.s(k));
                }
            }
            if (r.has("avatar")) {
                me.addProperty("avatar", st.imageUrl(r.s("avatar")));
            }
            return st.userView(str(me, "uid"), str(me, "uid"));
        }, "/api/user/Update");

        s.on(r -> {
            JsonObject me = r.me();
            String key = r.s("key");
            if (key.isEmpty() || Arrays.asList("uid", "mobile", "password", "access_token", "status").contains(key)) {
                throw new StubServer.ApiError(StubServer.FAIL, "不能修改该项");
            }
            if ("uname".equals(key) && r.s("value").trim().isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "昵称不能为空");
            }
            setField(st, me, key, r.s("value"));
            return null;
        }, "/api/user/UpdateField");

        s.on(r -> {
            JsonObject me = r.me();
            me.addProperty("avatar", st.imageUrl(r.s("avatar")));
            JsonObject out = new JsonObject();
            out.addProperty("avatar", str(me, "avatar"));
            out.addProperty("uid", str(me, "uid"));
            return out;
        }, "/api/user/UpdateAvatar");

        s.on(r -> {
            JsonObject me = r.me();
            me.addProperty("background", st.imageUrl(r.s("background")));
            JsonObject out = new JsonObject();
            out.addProperty("background", str(me, "background"));
            out.addProperty("uid", str(me, "uid"));
            return out;
        }, "/api/user/UpdateBackground");

        // album
        s.on(r -> {
            String uid = str(r.me(), "uid");
            for (String id : r.s("image").split(",")) {
                if (!id.trim().isEmpty()) {
                    JsonObject a = new JsonObject();
                    a.addProperty("owner", "user:" + uid);
                    a.addProperty("uid", uid);
                    a.addProperty("filepath", st.imageUrl(id.trim()));
                    JsonObject img = st.images.get(id.trim());
                    a.addProperty("width", str(img, "width"));
                    a.addProperty("height", str(img, "height"));
                    st.albums.add(a);
                }
            }
            return null;
        }, "/api/user/AlbumAdd");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            for (String id : r.s("image_id").split(",")) {
                JsonObject a = st.albums.get(id.trim());
                if (a != null && str(a, "uid").equals(uid) && str(a, "owner").startsWith("user:")) {
                    st.albums.remove(id.trim());
                }
            }
            return null;
        }, "/api/user/AlbumDel");

        s.on(r -> Groups.albumOf(st, "user:" + r.s("ouid", r.s("uid", r.uid()))), "/api/user/AlbumGet");

        // study-abroad experience
        s.on(r -> colleges(st, str(r.me(), "uid")), "/api/user/UserColleges");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject c = new JsonObject();
            c.addProperty("uid", uid);
            collegeFields(st, c, r);
            c.addProperty("status", "-1");
            st.colleges.add(c);
            return str(c, "ucollege_id");
        }, "/api/user/AddUserCollege");

        s.on(r -> {
            JsonObject c = ownCollege(st, r);
            collegeFields(st, c, r);
            return null;
        }, "/api/user/updateUserCollege");

        s.on(r -> {
            JsonObject c = ownCollege(st, r);
            st.colleges.remove(str(c, "ucollege_id"));
            return null;
        }, "/api/user/delUserCollege");

        s.on(r -> {
            JsonObject c = ownCollege(st, r);
            JsonArray out = new JsonArray();
            out.add("-1".equals(str(c, "status")) ? "审核中" : "已认证");
            return out;
        }, "/api/user/userCollegeCertMessage");

        s.on(r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.refArr("schools")) {
                JsonObject sc = e.getAsJsonObject();
                if ((!r.has("country_id") || str(sc, "country_id").equals(r.s("country_id")))
                        && Store.contains(sc, r.s("keyword"), "name", "cn_name")) {
                    out.add(sc);
                }
            }
            return out;
        }, "/api/public/SeachSchool");

        s.on(r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.refArr("majors")) {
                if (Store.contains(e.getAsJsonObject(), r.s("keyword"), "major_name", "major_cname")) {
                    // the list is sorted and indexed by the first letter of the English name
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    String first = str(m, "major_name").isEmpty() ? "#" : str(m, "major_name").substring(0, 1).toUpperCase();
                    m.addProperty("sortLetters", first.matches("[A-Z]") ? first : "#");
                    out.add(m);
                }
            }
            return out;
        }, "/api/public/SeachMajor");
    }

    // ------------------------------------------------------------ follows, visitors, blacklist

    private static void registerRelations(StubServer s, Store st) {
        s.on(r -> {
            String uid = str(r.me(), "uid");
            String fid = r.s("fid");
            st.needUser(fid);
            if (fid.equals(uid)) {
                throw new StubServer.ApiError(StubServer.FAIL, "不能关注自己");
            }
            if ("1".equals(r.s("action", "1"))) {
                if (st.blacks.contains(fid + ">" + uid)) {
                    throw new StubServer.ApiError(StubServer.FAIL, "对方已将你拉黑");
                }
                if (st.follows.add(uid + ">" + fid)) {
                    st.message(fid, uid, Feeds.AID_USER, uid, "follow", "");
                }
                r.message = "关注成功";
            } else {
                st.follows.remove(uid + ">" + fid);
                r.message = "取消关注成功";
            }
            return null;
        }, "/api/user/Follow");

        s.on(r -> {
            String ouid = r.s("ouid", r.s("uid", r.uid()));
            return st.userList(st.following(ouid), r.uid(), r);
        }, "/api/user/FollowList", "/api/user/FOLLOW");

        s.on(r -> {
            String ouid = r.s("ouid", r.s("uid", r.uid()));
            return st.userList(st.fans(ouid), r.uid(), r);
        }, "/api/user/fanslist");

        // friends: following each other
        s.on(r -> {
            String uid = str(r.me(), "uid");
            List<String> mutual = st.following(uid).stream().filter(f -> st.follows.contains(f + ">" + uid))
                    .collect(Collectors.toList());
            return st.userList(mutual, uid, r);
        }, "/api/user/FriendList");

        // people: nearby / by school / vocation / horn / search
        s.on(r -> nearby(st, r), "/api/list/nearby");
        s.on(r -> people(st, r, u -> str(u, "school_id").equals(r.s("school_id"))), "/api/list/school");
        s.on(r -> people(st, r, u -> str(u, "vocation_id").equals(r.s("vocation_id"))), "/api/list/vocation");
        s.on(r -> people(st, r, u -> str(u, "horn_id").equals(r.s("horn_id"))), "/api/list/horn");
        s.on(r -> people(st, r, u -> Store.contains(u, r.s("keyword"), "uname", "mobile")), "/api/list/Search");

        // visitors of my profile: "old" is the whole list (the one the app shows), "fresh" the
        // visitors not yet seen (the app shows their count)
        s.on(r -> {
            String uid = str(r.me(), "uid");
            String seen = str(r.me(), "visitors_seen");
            List<String> fresh = new ArrayList<>();
            List<String> old = new ArrayList<>();
            for (JsonObject v : st.profileVisits.where(v -> str(v, "ouid").equals(uid))) {
                String who = str(v, "uid");
                if (old.contains(who)) {
                    continue;
                }
                old.add(who);
                if (str(v, "ctime").compareTo(seen) > 0) {
                    fresh.add(who);
                }
            }
            r.me().addProperty("visitors_seen", Store.now());
            JsonObject out = new JsonObject();
            out.add("fresh", st.userList(fresh, uid, r));
            out.add("old", st.userList(old, uid, r));
            return out;
        }, "/api/user/browselist", "/api/circle/browselist");

        // the same visitors as one plain list, newest first ("/api/user/browseList", people lists)
        s.on(r -> {
            String uid = str(r.me(), "uid");
            List<String> who = new ArrayList<>();
            for (JsonObject v : st.profileVisits.where(v -> str(v, "ouid").equals(uid))) {
                if (!who.contains(str(v, "uid"))) {
                    who.add(str(v, "uid"));
                }
            }
            return st.userList(who, uid, r);
        }, "/api/user/browseList");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            String bid = r.s("bid");
            st.needUser(bid);
            if ("1".equals(r.s("action", "1"))) {
                st.blacks.add(uid + ">" + bid);
                st.follows.remove(uid + ">" + bid);
                st.follows.remove(bid + ">" + uid);
            } else {
                st.blacks.remove(uid + ">" + bid);
            }
            return blackUids(st, uid);
        }, "/api/user/Black");

        s.on(r -> st.userList(blackUids(st, str(r.me(), "uid")), r.uid(), r), "/api/user/BlackList");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            return st.blacks.contains(uid + ">" + r.s("bid")) ? "1" : st.blacks.contains(r.s("bid") + ">" + uid) ? "2" : "0";
        }, "/api/user/CheckBlack");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            String ouid = r.s("ouid");
            JsonObject o = st.needUser(ouid);
            Map<String, String> priv = st.privacy.getOrDefault(ouid, Store.map());
            JsonObject out = new JsonObject();
            out.addProperty("black", st.blacks.contains(uid + ">" + ouid) ? 1 : 0);
            out.addProperty("blacked", st.blacks.contains(ouid + ">" + uid) ? 1 : 0);
            boolean strangerBlocked = "1".equals(priv.get("forbid_stranger_chat")) && !st.follows.contains(ouid + ">" + uid);
            out.addProperty("chat", strangerBlocked ? 0 : 1);
            out.addProperty("thread", 1);
            out.addProperty("circle", 1);
            out.addProperty("near", "1".equals(priv.get("hide_distance")) ? 0 : 1);
            out.addProperty("disabled", "0".equals(str(o, "status")) ? 1 : 0);
            return out;
        }, "/api/user/getUserStatus");
    }

    // ------------------------------------------------------------ certification and V badges

    private static void registerCerts(StubServer s, Store st) {
        s.on(r -> {
            String uid = str(r.me(), "uid");
            if (r.s("chinese_name").trim().isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "请输入姓名");
            }
            JsonObject c = new JsonObject();
            c.addProperty("uid", uid);
            c.addProperty("type", "identity");
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!e.getKey().equals("access_token")) {
                    c.addProperty(e.getKey(), e.getValue());
                }
            }
            c.add("files", st.album(r.s("cert_files")));
            c.addProperty("status", "-1");
            st.certs.add(c);
            JsonObject me = r.me();
            for (String k : new String[]{"chinese_name", "english_name", "school_id", "school_name", "education",
                    "return_time", "country_id"}) {
                if (r.has(k)) {
                    me.addProperty(k, r.s(k));
                }
            }
            return st.userView(uid, uid);
        }, "/api/user/IdentityCert");

        // without type: the returnee certification state as a bare number; with type: {status, type}
        // of the user's latest V application, yellow (4) or blue (5), as the app always asks with 4
        s.on(r -> {
            String uid = str(r.me(), "uid");
            if (!r.has("type")) {
                JsonObject c = lastCert(st, uid, "identity");
                return c == null ? CERT_NONE : num(c, "status");
            }
            List<JsonObject> vips = st.certs.where(c -> str(c, "uid").equals(uid) && !"identity".equals(str(c, "type")));
            JsonObject c = vips.isEmpty() ? null : vips.get(0);
            JsonObject out = new JsonObject();
            out.addProperty("status", c == null ? CERT_NONE : num(c, "status"));
            out.addProperty("type", c == null ? r.i("type", 0) : Integer.parseInt(str(c, "type")));
            return out;
        }, "/api/user/CertStatusNew");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject c = lastCert(st, uid, r.has("type") ? r.s("type") : "identity");
            JsonArray out = new JsonArray();
            if (c != null && c.has("reason")) {
                out.add(str(c, "reason"));
            }
            return out;
        }, "/api/user/CertMessage");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject c = lastCert(st, uid, "identity");
            if (c == null) {
                throw new StubServer.ApiError(StubServer.FAIL, "没有认证申请");
            }
            c.add("files", st.album(r.s("photo")));
            c.addProperty("des", r.s("des"));
            c.addProperty("status", "-1");
            return str(c, "cert_id");
        }, "/api/user/CertEdit");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject c = lastCert(st, uid, "identity");
            JsonObject out = new JsonObject();
            out.addProperty("status", c == null ? CERT_NONE : num(c, "status"));
            return out;
        }, "/api/user/GetIdentity");

        // V application: stored unpaid with its price; payment goes through /api/pay/payment
        s.on(r -> {
            String uid = str(r.me(), "uid");
            String type = r.s("type");
            JsonObject prices = st.ref.getAsJsonObject("cert_prices");
            if (prices == null || !prices.has(type)) {
                throw new StubServer.ApiError(StubServer.FAIL, "认证类型无效");
            }
            JsonObject c = new JsonObject();
            c.addProperty("uid", uid);
            c.addProperty("type", type);
            c.addProperty("name", r.s("name"));
            c.addProperty("filepath", r.s("filepath"));
            c.addProperty("price", str(prices, type));
            c.addProperty("pay_status", "0");
            c.addProperty("status", String.valueOf(CERT_NONE));
            String id = st.certs.add(c);
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            out.addProperty("price", str(prices, type));
            return out;
        }, "/api/user/VipCert");

        // the app reports a finished payment: only a paid application goes to review
        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject c = lastCert(st, uid, r.s("ctype"));
            if (c == null) {
                throw new StubServer.ApiError(StubServer.FAIL, "没有认证申请");
            }
            if (!"1".equals(str(c, "pay_status"))) {
                throw new StubServer.ApiError(StubServer.FAIL, "订单未支付");
            }
            c.addProperty("status", "-1");
            return null;
        }, "/api/user/CertPayCallback");
    }

    // ------------------------------------------------------------ check-in, score, tasks, medals, ranks

    private static void registerGrowth(StubServer s, Store st) {
        s.on(r -> {
            JsonObject me = r.me();
            String uid = str(me, "uid");
            if (checkedInToday(st, uid)) {
                throw new StubServer.ApiError(StubServer.FAIL, "今天已签到");
            }
            JsonObject c = new JsonObject();
            c.addProperty("uid", uid);
            c.addProperty("day", today());
            st.checkIns.add(c);
            me.addProperty("score", String.valueOf(num(me, "score") + 5));
            addExp(me, 5);
            r.message = "签到成功";
            return null;
        }, "/api/user/CheckIn");

        s.on(r -> {
            JsonObject me = r.me();
            JsonObject out = new JsonObject();
            JsonArray rule = new JsonArray();
            rule.add(str(st.ref, "score_rule"));
            out.addProperty("score_rule", rule.toString());
            out.addProperty("score", str(me, "score"));
            out.addProperty("score_ratio", "100");
            return out;
        }, "/api/user/jifen");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.refArr("tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("finish", done(st, uid, str(t, "task")) ? "1" : "0");
                out.add(t);
            }
            return out;
        }, "/api/task/lists");

        s.on(r -> {
            String ouid = r.s("ouid", r.uid());
            JsonObject byType = new JsonObject();
            for (JsonElement e : st.refArr("medals")) {
                JsonObject m = medalView(s, st, e.getAsJsonObject(), ouid);
                String type = str(e.getAsJsonObject(), "type_name");
                if (!byType.has(type)) {
                    JsonObject h = new JsonObject();
                    h.addProperty("type_name", type);
                    h.add("medal_list", new JsonArray());
                    byType.add(type, h);
                }
                byType.getAsJsonObject(type).getAsJsonArray("medal_list").add(m);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : byType.entrySet()) {
                out.add(e.getValue());
            }
            return out;
        }, "/api/Medal/List");

        s.on(r -> {
            JsonObject m = st.refFind("medals", "medal_id", r.s("medal_id"));
            if (m == null) {
                throw new StubServer.ApiError(StubServer.FAIL, "勋章不存在");
            }
            String ouid = r.s("ouid", r.uid());
            JsonObject v = medalView(s, st, m, ouid);
            v.add("userinfo", st.userView(ouid, r.uid()));
            v.addProperty("qrcode", s.abs("/files/banner.png"));
            return v;
        }, "/api/Medal/Detail");

        s.on(r -> {
            String ouid = r.s("ouid", r.uid());
            JsonArray out = new JsonArray();
            for (JsonElement e : st.refArr("medals")) {
                out.add(medalView(s, st, e.getAsJsonObject(), ouid));
            }
            return out;
        }, "/api/Medal/UserList");

        s.on(r -> {
            String ouid = r.s("ouid", r.uid());
            JsonArray medals = new JsonArray();
            for (JsonElement e : st.refArr("medals")) {
                medals.add(medalView(s, st, e.getAsJsonObject(), ouid));
            }
            JsonObject ranking = new JsonObject();
            JsonArray all = new JsonArray();
            for (JsonElement e : st.refArr("rank_config")) {
                JsonObject rc = e.getAsJsonObject();
                JsonObject reg = new JsonObject();
                List<String> ranked = ranked(st, str(rc, "type"));
                reg.addProperty("ranking", String.valueOf(ranked.indexOf(ouid) + 1));
                reg.addProperty("rankvalue", String.valueOf(rankValue(st, str(rc, "type"), ouid)));
                reg.addProperty("rankname", str(rc, "name"));
                reg.addProperty("name", str(rc, "name"));
                reg.addProperty("region_str", "");
                reg.addProperty("icon", s.abs(str(rc, "image")));
                all.add(reg);
            }
            ranking.add("region", new JsonArray());
            ranking.add("all", all);
            JsonObject out = new JsonObject();
            out.add("medal", medals);
            out.add("ranking", ranking);
            return out;
        }, "/api/medal/userMedal");

        s.on(r -> {
            JsonObject me = r.me();
            JsonObject m = st.refFind("medals", "medal_id", r.s("medal_id"));
            if (m == null) {
                throw new StubServer.ApiError(StubServer.FAIL, "勋章不存在");
            }
            if ("1".equals(r.s("takeoff"))) {
                me.addProperty("medal_id", "");
                me.addProperty("icon_small", "");
                return null;
            }
            if (!hasMedal(st, str(me, "uid"), m)) {
                throw new StubServer.ApiError(StubServer.FAIL, "尚未获得该勋章");
            }
            me.addProperty("medal_id", str(m, "medal_id"));
            me.addProperty("icon_small", s.abs(str(m, "icon_small")));
            return null;
        }, "/api/Medal/WearMedal");

        s.on(r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.refArr("rank_config")) {
                JsonObject rc = Feeds.absAll(s, e.getAsJsonObject().deepCopy());
                // "image": the avatars of the first three on this rank (the app shows exactly three)
                JsonArray top = new JsonArray();
                for (String uid : ranked(st, str(rc, "type"))) {
                    if (top.size() < 3) {
                        top.add(str(st.userBrief(uid, r.uid()), "avatar"));
                    }
                }
                rc.add("image", top);
                out.add(rc);
            }
            return out;
        }, "/api/rank/config", "/api/rank/IndexRankV1");

        // a rank tab's list: its path comes from its rank config row; type "region" ranks only the
        // users who joined the region sent (regioncode: a district, or a city and its districts)
        for (JsonElement e : st.refArr("rank_config")) {
            JsonObject rc = e.getAsJsonObject();
            String type = str(rc, "type");
            String rankName = str(rc, "name");
            s.on(r -> {
                boolean regional = "region".equals(r.s("type"));
                List<String> ranked = ranked(st, type).stream()
                        .filter(uid -> !regional || inRegion(st, str(st.user(uid), "region"), r.s("regioncode")))
                        .collect(Collectors.toList());
                List<JsonObject> rows = new ArrayList<>();
                for (int i = 0; i < ranked.size(); i++) {
                    rows.add(rankRow(st, type, rankName, ranked.get(i), i + 1, r.uid()));
                }
                JsonObject out = new JsonObject();
                out.add("data", views(rows, r, x -> x));
                String viewer = r.uid();
                if (!viewer.isEmpty()) {
                    JsonObject mine = rankRow(st, type, rankName, viewer, ranked.indexOf(viewer) + 1, viewer);
                    String region = str(r.me(), "region");
                    mine.addProperty("region", region);
                    mine.addProperty("region_now", region);
                    mine.addProperty("region_now_str", regionName(st, region));
                    mine.addProperty("region_after", region);
                    mine.addProperty("region_after_str", regionName(st, region));
                    // 1 may join a region, 2 joined one
                    mine.addProperty("join_status", region.isEmpty() ? "1" : "2");
                    out.add("my_data", mine);
                }
                return out;
            }, str(rc, "api"));
        }

        s.on(r -> {
            JsonObject me = r.me();
            me.addProperty("region", r.s("regioncode"));
            return null;
        }, "/api/rank/joinRegion");
    }

    // ------------------------------------------------------------ schools and associations

    private static void registerSchools(StubServer s, Store st) {
        s.on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : st.refArr("schools")) {
                if (Store.contains(e.getAsJsonObject(), r.s("keyword"), "name", "cn_name")) {
                    l.add(schoolView(s, st, e.getAsJsonObject(), r.uid()));
                }
            }
            return views(l, r, x -> x);
        }, "/api/college/list", "/api/college/Search");

        s.on(r -> {
            JsonObject sc = school(st, r);
            String id = str(sc, "school_id");
            JsonObject out = schoolView(s, st, sc, r.uid());
            out.add("college_circle_list", views(st.circles.where(c -> ofSchool(st, c, id)), r,
                    c -> Feeds.circleView(st, c, r.uid())));
            out.add("college_thread_list", views(st.threads.where(t -> ofSchool(st, t, id)), r,
                    t -> Feeds.threadView(st, t, r.uid())));
            out.add("groupteam", views(st.teams.where(t -> id.equals(str(t, "school_id"))), r,
                    t -> Groups.teamInfo(st, t, r.uid())));
            JsonArray member = new JsonArray();
            for (JsonObject u : schoolUsers(st, id)) {
                if (member.size() < 8) {
                    JsonObject m = new JsonObject();
                    m.addProperty("uid", str(u, "uid"));
                    m.addProperty("avatar", str(u, "avatar"));
                    member.add(m);
                }
            }
            out.add("member", member);
            out.add("alumni", new JsonArray());
            out.add("album", new JsonArray());
            out.add("user_info", r.user() == null ? new JsonObject() : st.userView(r.uid(), r.uid()));
            out.addProperty("uid", r.uid());
            // contact rows (website, phone, ...): the page reads the block even when it is empty
            if (!out.has("basic_info")) {
                out.add("basic_info", new JsonObject());
            }
            return out;
        }, "/api/college/DetailV1");

        s.on(r -> {
            JsonObject sc = school(st, r);
            List<JsonObject> l = schoolUsers(st, str(sc, "school_id"));
            return views(l, r, u -> st.userView(str(u, "uid"), r.uid()));
        }, "/api/college/CollegeUser");

        s.on(r -> {
            JsonObject me = r.me();
            JsonObject sc = school(st, r);
            if (r.s("content").trim().isEmpty() && !r.has("album")) {
                throw new StubServer.ApiError(StubServer.FAIL, "请输入内容");
            }
            JsonObject c = new JsonObject();
            c.addProperty("uid", str(me, "uid"));
            c.addProperty("school_id", str(sc, "school_id"));
            c.addProperty("title", r.s("title"));
            c.addProperty("content", r.s("content"));
            c.add("album", st.album(r.s("album")));
            c.addProperty("status", "1");
            String id = st.circles.add(c);
            c.addProperty("college_circle_id", id);
            return id;
        }, "/api/college/addCollegeCircle");

        s.on(r -> {
            JsonObject me = r.me();
            JsonObject c = st.circles.need(r.s("college_circle_id"), "动态");
            if (!str(c, "uid").equals(str(me, "uid"))) {
                throw new StubServer.ApiError(StubServer.FAIL, "只能删除自己的动态");
            }
            st.circles.remove(r.s("college_circle_id"));
            return null;
        }, "/api/college/CollegeCircleDelete");

        s.on(r -> views(st.circles.where(c -> ofSchool(st, c, r.s("school_id"))), r,
                c -> Feeds.circleView(st, c, r.uid())), "/api/college/CollegeCircleList");

        s.on(r -> views(st.threads.where(t -> ofSchool(st, t, r.s("school_id"))), r,
                t -> Feeds.threadView(st, t, r.uid())), "/api/college/CollegeThreadList");

        s.on(r -> {
            JsonObject c = st.circles.need(r.s("college_circle_id"), "动态");
            JsonObject v = Feeds.circleView(st, c, r.uid());
            v.addProperty("thread_id", str(c, "circle_id"));
            v.addProperty("comment_count", String.valueOf(st.commentsOn(Feeds.AID_CIRCLE, str(c, "circle_id")).size()));
            return v;
        }, "/api/college/CollegeCircleDetail");

        // associations (reference data): each belongs to a school; its members are the school's users,
        // the first of them its account (correlation_uid), and its events those its members publish
        s.on(r -> views(associations(st, r), r, x -> x), "/api/Association/list");
        s.on(r -> {
            JsonObject a = association(st, r);
            JsonObject out = Feeds.absAll(s, a.deepCopy());
            List<JsonObject> members = schoolUsers(st, str(a, "school_id"));
            JsonArray member = new JsonArray();
            for (JsonObject u : members) {
                if (member.size() < 8) {
                    JsonObject m = new JsonObject();
                    m.addProperty("uid", str(u, "uid"));
                    m.addProperty("uname", str(u, "uname"));
                    m.addProperty("avatar", str(u, "avatar"));
                    member.add(m);
                }
            }
            out.add("member", member);
            out.addProperty("member_num", members.size());
            JsonArray events = new JsonArray();
            for (JsonObject e : associationEvents(st, members)) {
                if (events.size() < 3) {
                    events.add(Events.eventView(st, e, r.uid()));
                }
            }
            out.add("event_list", events);
            JsonObject lead = members.isEmpty() ? new JsonObject() : members.get(0);
            out.addProperty("correlation_uid", str(lead, "uid"));
            JsonObject card = new JsonObject();
            card.addProperty("avatar", str(lead, "avatar"));
            card.addProperty("uname", str(lead, "uname"));
            card.addProperty("card_url", "");
            out.add("card_info", card);
            out.addProperty("join_status", members.stream().anyMatch(u -> str(u, "uid").equals(r.uid())) ? 1 : 0);
            out.addProperty("dig", String.valueOf(st.countMarks(st.diggs, "9", str(a, "association_id"))));
            if (!out.has("basic_info")) {
                out.add("basic_info", new JsonObject());
            }
            return out;
        }, "/api/Association/detail");
        s.on(r -> views(associationEvents(st, schoolUsers(st, str(association(st, r), "school_id"))), r,
                e -> Events.eventView(st, e, r.uid())), "/api/association/eventList");
        s.on(r -> views(schoolUsers(st, str(association(st, r), "school_id")), r,
                u -> st.userView(str(u, "uid"), r.uid())), "/api/association/memberList");
    }

    // ------------------------------------------------------------ projects

    private static void registerProjects(StubServer s, Store st) {
        Store.Table projects = st.projects;
        Store.Table history = st.projectHistory;

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject p;
            if (r.has("project_id")) {
                p = projects.need(r.s("project_id"), "项目");
                if (!str(p, "uid").equals(uid)) {
                    throw new StubServer.ApiError(StubServer.FAIL, "只能修改自己的项目");
                }
            } else {
                if (r.s("name").trim().isEmpty()) {
                    throw new StubServer.ApiError(StubServer.FAIL, "请输入项目名称");
                }
                p = new JsonObject();
                p.addProperty("uid", uid);
                p.addProperty("status", "0");
                projects.add(p);
            }
            for (String k : new String[]{"name", "des", "url", "content", "stage_id", "area_id", "city_id"}) {
                if (r.params.containsKey(k)) {
                    p.addProperty(k, r.s(k));
                }
            }
            if (r.has("logo")) {
                JsonObject logo = new JsonObject();
                logo.addProperty("image_id", r.s("logo"));
                logo.addProperty("filepath", st.imageUrl(r.s("logo")));
                p.add("logo", logo);
            }
            if (r.params.containsKey("album")) {
                p.add("album", st.album(r.s("album")));
            }
            p.addProperty("city_name", st.cityName(str(p, "city_id")));
            JsonObject out = new JsonObject();
            out.addProperty("project_id", str(p, "project_id"));
            return out;
        }, "/api/project/Update");

        s.on(r -> {
            String name = r.s("name").trim();
            if (!projects.where(p -> str(p, "name").equals(name)).isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "项目名称已存在");
            }
            return null;
        }, "/api/project/CheckName");

        s.on(r -> {
            JsonObject p = ownProject(st, r);
            p.addProperty("status", r.s("status"));
            return null;
        }, "/api/project/UpdateStatus");

        s.on(r -> projectView(s, st, projects.need(r.s("project_id"), "项目"), r.uid(), true), "/api/project/Detail");

        s.on(r -> views(projects.where(p -> "1".equals(str(p, "status"))), r,
                p -> projectView(s, st, p, r.uid(), false)), "/api/project/List");
        s.on(r -> views(projects.where(p -> "1".equals(str(p, "status"))
                && Store.contains(p, r.s("keyword"), "name", "des", "content")), r,
                p -> projectView(s, st, p, r.uid(), false)), "/api/project/Search");
        s.on(r -> {
            String uid = str(r.me(), "uid");
            return views(projects.where(p -> str(p, "uid").equals(uid)), r, p -> projectView(s, st, p, uid, false));
        }, "/api/project/MyList");
        s.on(r -> {
            String uid = str(r.me(), "uid");
            return views(projects.where(p -> st.favorites.contains(Store.mark(uid, "7", str(p, "project_id")))), r,
                    p -> projectView(s, st, p, uid, false));
        }, "/api/project/MyFavoriteList");

        // finance rounds and history entries of a project
        for (String kind : new String[]{"Finance", "History"}) {
            String idKey = kind.toLowerCase() + "_id";
            s.on(r -> {
                ownProject(st, r);
                JsonObject h = new JsonObject();
                h.addProperty("kind", kind);
                h.addProperty("project_id", r.s("project_id"));
                h.addProperty("time", r.s("time"));
                h.addProperty("des", r.s("des"));
                String id = history.add(h);
                h.addProperty(idKey, id);
                return null;
            }, "/api/project/" + kind + "Add");
            s.on(r -> {
                JsonArray out = new JsonArray();
                for (JsonObject h : entries(st, r.s("project_id"), kind)) {
                    out.add(h);
                }
                return out;
            }, "/api/project/" + kind + "List");
            s.on(r -> {
                ownProject(st, r);
                JsonObject h = history.need(r.s(idKey), "记录");
                h.addProperty("time", r.s("time"));
                h.addProperty("des", r.s("des"));
                return null;
            }, "/api/project/" + kind + "Update");
            s.on(r -> {
                ownProject(st, r);
                history.need(r.s(idKey), "记录");
                history.remove(r.s(idKey));
                return null;
            }, "/api/project/" + kind + "Delete");
        }

        // operation data tags: groups "1", "2", "3" of the reference tags with the project's values
        s.on(r -> operations(st, r.s("project_id")), "/api/project/OperateList", "/api/project/GetOperateTag");
        s.on(r -> {
            JsonObject p = ownProject(st, r);
            JsonObject values = p.has("operate") ? p.getAsJsonObject("operate") : new JsonObject();
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (e.getKey().startsWith("tag_")) {
                    values.addProperty(e.getKey().substring(4), e.getValue());
                }
            }
            if (r.has("id")) {
                values.addProperty(r.s("id"), r.s("value"));
            }
            p.add("operate", values);
            return null;
        }, "/api/project/OperateUpdate");

        s.on(r -> {
            r.me();
            return new JsonArray();
        }, "/api/project/MessageNew");
    }

    // ------------------------------------------------------------ privacy, chat, invitations, device, logs

    private static void registerSmall(StubServer s, Store st) {
        s.on(r -> {
            String uid = str(r.me(), "uid");
            Map<String, String> mine = st.privacy.getOrDefault(uid, Store.map());
            JsonArray out = new JsonArray();
            for (JsonElement e : st.refArr("privacy_fields")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                if (mine.containsKey(str(f, "key"))) {
                    f.addProperty("value", mine.get(str(f, "key")));
                }
                out.add(f);
            }
            return out;
        }, "/api/user/PrivacyFields");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            if (st.refFind("privacy_fields", "key", r.s("key")) == null) {
                throw new StubServer.ApiError(StubServer.FAIL, "设置项不存在");
            }
            st.privacy.computeIfAbsent(uid, k -> Store.map()).put(r.s("key"), r.s("value"));
            return null;
        }, "/api/user/Privacy");

        s.on(r -> {
            JsonArray out = new JsonArray();
            int pos = 0;
            for (JsonElement e : st.refArr("chat_backgrounds")) {
                JsonObject b = Feeds.absAll(s, e.getAsJsonObject().deepCopy());
                b.addProperty("pos", pos++);
                out.add(b);
            }
            return out;
        }, "/api/public/ChatBackground");

        // greeting quota for messaging a stranger; friends (mutual follow) are not counted
        s.on(r -> {
            JsonObject me = r.me();
            String uid = str(me, "uid");
            String to = r.s("greet_uid");
            if (st.blacks.contains(to + ">" + uid)) {
                throw new StubServer.ApiError(StubServer.FAIL, "对方已将你拉黑");
            }
            if (st.follows.contains(to + ">" + uid)) {
                return null;
            }
            JsonObject greet = me.getAsJsonObject("greet");
            if (!today().equals(str(greet, "day"))) {
                greet.addProperty("day", today());
                greet.addProperty("used", "0");
                greet.add("to_uid", new JsonArray());
            }
            JsonArray sent = greet.has("to_uid") ? greet.getAsJsonArray("to_uid") : new JsonArray();
            for (JsonElement e : sent) {
                if (e.getAsString().equals(to)) {
                    return null;
                }
            }
            if (num(greet, "used") >= num(greet, "total")) {
                throw new StubServer.ApiError(1021, "今日打招呼次数已用完");
            }
            if (!"0".equals(r.s("type"))) {
                sent.add(to);
                greet.add("to_uid", sent);
                greet.addProperty("used", String.valueOf(num(greet, "used") + 1));
                greet.addProperty("usable", String.valueOf(num(greet, "total") - num(greet, "used")));
            }
            return null;
        }, "/api/public/Greet");

        s.on(r -> {
            JsonObject me = r.me();
            JsonObject out = new JsonObject();
            out.addProperty("url", s.base() + "/api/public/CheckInviteCode?code=" + inviteCode(me));
            out.add("share_info", Feeds.shareInfo("邀请你加入", str(me, "uname") + " 邀请你加入", str(me, "avatar"),
                    s.base() + "/api/public/CheckInviteCode?code=" + inviteCode(me)));
            return out;
        }, "/api/user/InviteUrl");

        s.on(r -> {
            for (JsonObject u : st.users.values()) {
                if (inviteCode(u).equals(r.s("code"))) {
                    return st.userBrief(str(u, "uid"), r.uid());
                }
            }
            throw new StubServer.ApiError(StubServer.FAIL, "邀请码无效");
        }, "/api/public/CheckInviteCode");

        s.on(r -> {
            JsonObject me = r.me();
            List<String> invited = new ArrayList<>();
            for (JsonObject u : st.users.values()) {
                if (str(u, "invited_by").equals(str(me, "uid"))) {
                    invited.add(str(u, "uid"));
                }
            }
            return st.userList(invited, str(me, "uid"), r);
        }, "/api/user/InviteList");

        s.on(r -> {
            JsonObject me = r.me();
            JsonObject out = new JsonObject();
            out.addProperty("uid", str(me, "uid"));
            out.addProperty("message", "");
            return out;
        }, "/api/user/InviteDialog");

        // which numbers of the phone book already use the app (followed or not) and which to invite;
        // the book comes as the app saves it, {"number":"name",...} ("1" or "" when it has none)
        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonArray invite = new JsonArray();
            JsonArray follow = new JsonArray();
            String book = r.s("mobile").trim();
            JsonObject contacts = book.startsWith("{") ? new JsonParser().parse(book).getAsJsonObject() : new JsonObject();
            for (Map.Entry<String, JsonElement> contact : contacts.entrySet()) {
                String mobile = contact.getKey().replaceAll("[^0-9]", "");
                if (mobile.isEmpty()) {
                    continue;
                }
                String found = null;
                for (Map.Entry<String, String> e : st.mobiles.entrySet()) {
                    if (e.getKey().endsWith("|" + mobile)) {
                        found = e.getValue();
                    }
                }
                JsonObject b = new JsonObject();
                b.addProperty("mobile", mobile);
                b.addProperty("name", contact.getValue().getAsString());
                if (found != null) {
                    b.addProperty("uid", found);
                    b.addProperty("uname", str(st.user(found), "uname"));
                    b.addProperty("followed", st.follows.contains(uid + ">" + found) ? "1" : "0");
                    follow.add(b);
                } else {
                    b.addProperty("invited", st.invitedSms.contains(uid + ">" + mobile) ? "1" : "0");
                    invite.add(b);
                }
            }
            JsonObject out = new JsonObject();
            out.add("invite", invite);
            out.add("follow", follow);
            JsonObject number = new JsonObject();
            number.addProperty("invite", invite.size());
            number.addProperty("follow", follow.size());
            out.add("number", number);
            return out;
        }, "/api/public/InviteFriendsStatus");

        s.on(r -> {
            JsonObject me = r.me();
            String mobile = r.s("mobile").replaceAll("[^0-9]", "");
            if (mobile.isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "请输入手机号");
            }
            st.invitedSms.add(str(me, "uid") + ">" + mobile);
            System.out.println("SMS invite to " + mobile + ": " + str(me, "uname") + " invites you, code "
                    + inviteCode(me));
            return null;
        }, "/api/public/InviteFriendsSMS");

        s.on(r -> {
            JsonObject me = r.me();
            me.addProperty("device_token", r.s("registration_id"));
            return null;
        }, "/api/user/UpdateDeviceToken");

        s.on(r -> {
            JsonObject me = r.me();
            me.addProperty("isapns", r.s("isapns"));
            return null;
        }, "/api/user/isapns");

        s.on(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("uid", r.s("uid", r.uid()));
            for (String k : new String[]{"aid", "oid", "tid"}) {
                o.addProperty(k, r.s(k));
            }
            st.pushOpens.add(o);
            return null;
        }, "/api/jpush/callback");

        s.on(r -> {
            JsonObject v = new JsonObject();
            v.addProperty("uid", r.uid());
            v.addProperty("json", r.s("json"));
            st.visits.add(v);
            return null;
        }, "/api/visit/save");

        s.on(r -> {
            JsonObject sw = st.ref.getAsJsonObject("switches");
            return sw != null && sw.has(r.s("switch_name")) ? str(sw, r.s("switch_name")) : "0";
        }, "/api/public/AppSwitch");

        s.on(r -> {
            JsonObject me = r.me();
            me.addProperty("shared_day", today());
            return null;
        }, "/api/public/ShareSuccess");

        s.on(r -> {
            JsonObject out = new JsonObject();
            out.addProperty("image", s.abs("/files/banner.png"));
            out.addProperty("string", "邀请好友加入");
            return out;
        }, "/api/public/InviteShareImage");

        s.on(r -> "邀请码：" + inviteCode(r.me()), "/api/public/InviteCompositeImage");

        s.on(r -> {
            String url = r.s("url");
            return Feeds.shareInfo("分享", url, "", url);
        }, "/api/public/ShareData");

        s.on(r -> {
            JsonObject me = r.me();
            if (st.user(r.s("uname")) != null) {
                return null;
            }
            for (JsonObject u : st.users.values()) {
                if (str(u, "uname").equals(r.s("uname")) && !u.equals(me)) {
                    throw new StubServer.ApiError(StubServer.FAIL, "昵称已被使用");
                }
            }
            return null;
        }, "/api/login/CheckName");

        s.on(r -> {
            JsonObject me = r.me();
            JsonObject out = new JsonObject();
            out.addProperty("imgurl", str(me, "avatar"));
            return out;
        }, "/api/login/UserAvatar");

        s.on(r -> {
            JsonObject loc = new JsonObject();
            loc.addProperty("cityCode", r.s("citycode"));
            loc.addProperty("adCode", r.s("adcode"));
            loc.addProperty("longitude", r.s("longitude"));
            loc.addProperty("latitude", r.s("latitude"));
            JsonObject me = r.user();
            if (me != null) {
                me.addProperty("longitude", r.s("longitude"));
                me.addProperty("latitude", r.s("latitude"));
            }
            return loc;
        }, "/api/public/Location");

        s.on(r -> {
            JsonObject me = r.me();
            for (String id : r.s("send_uids").split(",")) {
                if (st.user(id.trim()) != null) {
                    st.message(id.trim(), str(me, "uid"), Feeds.AID_USER, str(me, "uid"), "greet", "");
                }
            }
            return null;
        }, "/api/user/GreetMsgDialog");
    }

    // ------------------------------------------------------------ helpers

    static final String[] STARS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天枰座",
            "天蝎座", "射手座", "摩羯座"};

    static void setField(Store st, JsonObject me, String key, String value) {
        me.addProperty(key, value);
        if ("country_id".equals(key)) {
            me.addProperty("country_name", st.countryName(value));
        } else if ("city_id".equals(key)) {
            me.addProperty("city_name", st.cityName(value));
        } else if ("star".equals(key) && value.matches("([1-9]|1[0-2])")) {
            // the app sends the sign's 1-based index and shows the answer's name
            me.addProperty("star", STARS[Integer.parseInt(value) - 1]);
        } else if ("school_id".equals(key) && !value.isEmpty()) {
            JsonObject sc = st.refFind("schools", "school_id", value);
            if (sc != null) {
                me.addProperty("school_name", str(sc, "name"));
            }
        } else if ("avatar".equals(key) || "background".equals(key)) {
            me.addProperty(key, st.imageUrl(value));
        }
    }

    static JsonArray people(Store st, StubServer.Req r, java.util.function.Predicate<JsonObject> p) {
        return st.userList(candidates(st, r, p), r.uid(), r);
    }

    /**
     * People nearest first from the position the app sends (which becomes the viewer's own), each
     * with its distance in metres ("location"); those never located come last, without one.
     */
    static JsonArray nearby(Store st, StubServer.Req r) {
        String viewer = r.uid();
        double[] from = position(r.s("latitude"), r.s("longitude"));
        JsonObject me = r.user();
        if (me != null && from != null) {
            me.addProperty("latitude", r.s("latitude"));
            me.addProperty("longitude", r.s("longitude"));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String uid : candidates(st, r, u -> true)) {
            JsonObject u = st.user(uid);
            JsonObject v = st.userView(uid, viewer);
            double[] at = position(str(u, "latitude"), str(u, "longitude"));
            if (from != null && at != null) {
                String metres = String.valueOf(Math.round(metres(from, at)));
                JsonObject loc = new JsonObject();
                loc.addProperty("uid", uid);
                loc.addProperty("ctime", str(u, "last_login"));
                loc.addProperty("distance", metres);
                v.add("location", loc);
                v.addProperty("distance", metres);
            }
            rows.add(v);
        }
        rows.sort(java.util.Comparator.comparingDouble(v -> v.has("distance")
                ? Double.parseDouble(str(v, "distance")) : Double.MAX_VALUE));
        return Store.page(rows, r);
    }

    /** {latitude, longitude} in degrees, or null when either is missing or not a number. */
    static double[] position(String lat, String lng) {
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[0]))
                * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Uids of the users the list may show (not the viewer, nobody blocked either way), newest first. */
    static List<String> candidates(Store st, StubServer.Req r, java.util.function.Predicate<JsonObject> p) {
        String viewer = r.uid();
        List<String> uids = new ArrayList<>();
        for (JsonObject u : st.users.values()) {
            String uid = str(u, "uid");
            if (uid.equals(viewer) || st.blacks.contains(viewer + ">" + uid) || st.blacks.contains(uid + ">" + viewer)) {
                continue;
            }
            if ((r.i("sex", -1) <= 0 || str(u, "sex").equals(r.s("sex")))
                    && (r.i("country_id", -1) <= 0 || str(u, "country_id").equals(r.s("country_id")))
                    && p.test(u)) {
                uids.add(uid);
            }
        }
        java.util.Collections.reverse(uids);
        return uids;
    }

    static List<String> blackUids(Store st, String uid) {
        List<String> out = new ArrayList<>();
        for (String b : st.blacks) {
            if (b.startsWith(uid + ">")) {
                out.add(b.substring(uid.length() + 1));
            }
        }
        return out;
    }

    static JsonArray colleges(Store st, String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.colleges.where(c -> str(c, "uid").equals(uid))) {
            out.add(c);
        }
        return out;
    }

    static void collegeFields(Store st, JsonObject c, StubServer.Req r) {
        for (String k : new String[]{"country_id", "school_id", "school_name", "major_id", "major_name", "education",
                "graduate"}) {
            if (r.params.containsKey(k)) {
                c.addProperty(k, r.s(k));
            }
        }
        c.addProperty("country_name", st.countryName(str(c, "country_id")));
        if (str(c, "school_name").isEmpty()) {
            JsonObject sc = st.refFind("schools", "school_id", str(c, "school_id"));
            c.addProperty("school_name", sc == null ? "" : str(sc, "name"));
        }
        if (r.params.containsKey("album")) {
            c.addProperty("album", r.s("album"));
        }
        c.addProperty("has_college", "1");
    }

    static JsonObject ownCollege(Store st, StubServer.Req r) {
        JsonObject c = st.colleges.need(r.s("ucollege_id"), "经历");
        if (!str(c, "uid").equals(str(r.me(), "uid"))) {
            throw new StubServer.ApiError(StubServer.FAIL, "经历不存在");
        }
        return c;
    }

    static JsonObject lastCert(Store st, String uid, String type) {
        for (JsonObject c : st.certs.where(c -> str(c, "uid").equals(uid) && str(c, "type").equals(type))) {
            return c;
        }
        return null;
    }

    static JsonObject passedVip(Store st, String uid) {
        for (JsonObject c : st.certs.where(c -> str(c, "uid").equals(uid) && !"identity".equals(str(c, "type"))
                && "1".equals(str(c, "status")))) {
            return c;
        }
        return null;
    }

    static String today() {
        return java.time.LocalDate.now().toString();
    }

    static boolean checkedInToday(Store st, String uid) {
        return !st.checkIns.where(c -> str(c, "uid").equals(uid) && str(c, "day").equals(today())).isEmpty();
    }

    static JsonObject checkInState(Store st, String uid) {
        JsonObject c = new JsonObject();
        c.addProperty("task_id", "1");
        c.addProperty("finish", checkedInToday(st, uid) ? "1" : "0");
        return c;
    }

    static void addExp(JsonObject me, int by) {
        JsonObject level = me.getAsJsonObject("level");
        int exp = num(level, "exp") + by;
        int lv = num(level, "lv");
        while (exp >= num(level, "lv_e") && num(level, "lv_e") > 0) {
            lv++;
            level.addProperty("lv_s", str(level, "lv_e"));
            level.addProperty("lv_e", String.valueOf(num(level, "lv_e") * 2));
        }
        level.addProperty("lv", String.valueOf(lv));
        level.addProperty("exp", String.valueOf(exp));
    }

    /** Whether the user has done what a task or medal asks ("register", "checkin", "post", "follow"). */
    static boolean done(Store st, String uid, String task) {
        switch (task) {
            case "register":
                return st.users.containsKey(uid);
            case "checkin":
                return checkedInToday(st, uid);
            case "post":
                return !st.circles.where(c -> str(c, "uid").equals(uid)).isEmpty();
            case "follow":
                return !st.following(uid).isEmpty();
            default:
                return false;
        }
    }

    static boolean hasMedal(Store st, String uid, JsonObject medal) {
        if ("checkin".equals(str(medal, "task"))) {
            return !st.checkIns.where(c -> str(c, "uid").equals(uid)).isEmpty();
        }
        return done(st, uid, str(medal, "task"));
    }

    static JsonObject medalView(StubServer s, Store st, JsonObject medal, String uid) {
        JsonObject v = Feeds.absAll(s, medal.deepCopy());
        boolean have = hasMedal(st, uid, medal);
        // progress in percent: 100 earned, 0 not begun
        v.addProperty("have", have ? "100" : "0");
        v.addProperty("status", have ? "1" : "0");
        v.addProperty("wear", str(st.user(uid), "medal_id").equals(str(medal, "medal_id")) ? "1" : "0");
        v.addProperty("button_status", have ? "1" : "0");
        v.addProperty("jump_id", "0");
        return v;
    }

    static int rankValue(Store st, String type, String uid) {
        return "posts".equals(type)
                ? st.circles.where(c -> str(c, "uid").equals(uid)).size() + st.threads.where(t -> str(t, "uid").equals(uid)).size()
                : st.fans(uid).size();
    }

    static List<String> ranked(Store st, String type) {
        List<String> uids = new ArrayList<>(st.users.keySet());
        uids.sort((a, b) -> rankValue(st, type, b) - rankValue(st, type, a));
        return uids;
    }

    static JsonObject rankRow(Store st, String type, String rankName, String uid, int ranking, String viewer) {
        JsonObject row = new JsonObject();
        row.addProperty("ranking", String.valueOf(ranking));
        row.addProperty("rankvalue", String.valueOf(rankValue(st, type, uid)));
        row.addProperty("rankname", rankName);
        row.addProperty("title", rankName);
        row.addProperty("regioncode", str(st.user(uid), "region"));
        row.addProperty("rank_region_str", regionName(st, str(st.user(uid), "region")));
        row.add("user_info", st.userBrief(uid, viewer));
        return row;
    }

    /** Name of a rank region: a city by its city code, or a district (reference "regions"). */
    static String regionName(Store st, String code) {
        JsonObject city = st.refFind("cities", "citycode", code);
        JsonObject district = st.refFind("regions", "regioncode", code);
        return city != null ? str(city, "name") : district != null ? str(district, "name") : "";
    }

    /** Whether a user's joined region lies in the region asked for (the same, or in that city). */
    static boolean inRegion(Store st, String joined, String code) {
        JsonObject district = st.refFind("regions", "regioncode", joined);
        return !joined.isEmpty() && (joined.equals(code) || district != null && str(district, "citycode").equals(code));
    }

    static JsonObject school(Store st, StubServer.Req r) {
        JsonObject sc = st.refFind("schools", "school_id", r.s("school_id"));
        if (sc == null) {
            throw new StubServer.ApiError(StubServer.FAIL, "学校不存在");
        }
        return sc;
    }

    static List<JsonObject> schoolUsers(Store st, String schoolId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.users.values()) {
            if (str(u, "school_id").equals(schoolId)
                    || !st.colleges.where(c -> str(c, "uid").equals(str(u, "uid")) && str(c, "school_id").equals(schoolId)).isEmpty()) {
                out.add(u);
            }
        }
        return out;
    }

    /**
     * A circle post or thread of the school's lists: one posted for the school, or one without a
     * school that a member of the school posted (the school page's post screens send none).
     */
    static boolean ofSchool(Store st, JsonObject post, String schoolId) {
        return str(post, "school_id").equals(schoolId) || str(post, "school_id").isEmpty()
                && schoolUsers(st, schoolId).stream().anyMatch(u -> str(u, "uid").equals(str(post, "uid")));
    }

    static JsonObject schoolView(StubServer s, Store st, JsonObject sc, String viewer) {
        JsonObject v = Feeds.absAll(s, sc.deepCopy());
        String id = str(sc, "school_id");
        int members = schoolUsers(st, id).size();
        v.addProperty("number", String.valueOf(members));
        v.addProperty("member_num", String.valueOf(members));
        v.addProperty("alumni_num", "0");
        v.addProperty("college_circle_num", String.valueOf(st.circles.where(c -> ofSchool(st, c, id)).size()));
        v.addProperty("college_thread_num", String.valueOf(st.threads.where(t -> ofSchool(st, t, id)).size()));
        v.addProperty("groupteam_num", String.valueOf(st.teams.where(t -> id.equals(str(t, "school_id"))).size()));
        v.addProperty("dig", String.valueOf(st.countMarks(st.diggs, "8", id)));
        v.addProperty("is_college_user", viewer != null && schoolUsers(st, id).stream()
                .anyMatch(u -> str(u, "uid").equals(viewer)) ? "1" : "0");
        return v;
    }

    static JsonObject association(Store st, StubServer.Req r) {
        JsonObject a = st.refFind("associations", "association_id", r.s("association_id"));
        if (a == null) {
            throw new StubServer.ApiError(StubServer.FAIL, "社团不存在");
        }
        return a;
    }

    static List<JsonObject> associationEvents(Store st, List<JsonObject> members) {
        return st.events.where(e -> members.stream().anyMatch(u -> str(u, "uid").equals(str(e, "uid"))));
    }

    static List<JsonObject> associations(Store st, StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.refArr("associations")) {
            if (Store.contains(e.getAsJsonObject(), r.s("keyword"), "name", "cn_name")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject ownProject(Store st, StubServer.Req r) {
        JsonObject p = st.projects.need(r.s("project_id"), "项目");
        if (!str(p, "uid").equals(str(r.me(), "uid"))) {
            throw new StubServer.ApiError(StubServer.FAIL, "只能修改自己的项目");
        }
        return p;
    }

    static List<JsonObject> entries(Store st, String projectId, String kind) {
        return st.projectHistory.where(h -> str(h, "project_id").equals(projectId) && str(h, "kind").equals(kind));
    }

    static JsonObject operations(Store st, String projectId) {
        JsonObject p = st.projects.get(projectId);
        JsonObject values = p != null && p.has("operate") ? p.getAsJsonObject("operate") : new JsonObject();
        JsonObject out = new JsonObject();
        for (String group : new String[]{"1", "2", "3"}) {
            out.add(group, new JsonArray());
        }
        for (JsonElement e : st.refArr("project_operate_tags")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("project_id", projectId);
            t.addProperty("value", str(values, str(t, "tag_id")));
            t.addProperty("operate_id", str(t, "tag_id"));
            String group = str(t, "tag_type");
            if (out.has(group)) {
                out.getAsJsonArray(group).add(t);
            }
        }
        return out;
    }

    static JsonObject projectView(StubServer s, Store st, JsonObject p, String viewer, boolean detail) {
        JsonObject v = p.deepCopy();
        String id = str(p, "project_id");
        v.add("user_info", st.userView(str(p, "uid"), viewer));
        v.addProperty("browse_count", String.valueOf(st.browses.getOrDefault("7|" + id, 0)));
        v.addProperty("comment_count", String.valueOf(st.commentsOn("7", id).size()));
        v.addProperty("digg_count", String.valueOf(st.countMarks(st.diggs, "7", id)));
        v.addProperty("digg_status", viewer != null && st.diggs.contains(Store.mark(viewer, "7", id)));
        v.addProperty("favorite_status", viewer != null && st.favorites.contains(Store.mark(viewer, "7", id)));
        JsonObject stage = st.refFind("project_stages", "stage_id", str(p, "stage_id"));
        v.addProperty("stage_name", stage == null ? "" : str(stage, "stage_name"));
        JsonArray area = new JsonArray();
        JsonObject a = st.refFind("project_areas", "area_id", str(p, "area_id"));
        if (a != null) {
            area.add(a);
        }
        v.add("area", area);
        if (!v.has("album")) {
            v.add("album", new JsonArray());
        }
        if (detail) {
            JsonArray finance = new JsonArray();
            entries(st, id, "Finance").forEach(finance::add);
            JsonArray history = new JsonArray();
            entries(st, id, "History").forEach(history::add);
            v.add("finance", finance);
            v.add("history", history);
        }
        JsonObject logo = p.has("logo") ? p.getAsJsonObject("logo") : null;
        v.add("share_info", Feeds.shareInfo(str(p, "name"), str(p, "des"), logo == null ? "" : str(logo, "filepath"),
                s.base() + "/api/project/Detail?project_id=" + id));
        return v;
    }

    static String inviteCode(JsonObject u) {
        return Integer.toString(Integer.parseInt(str(u, "uid")) * 37 + 1000, 36).toUpperCase();
    }
}
