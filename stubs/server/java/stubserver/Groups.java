// Part of the backend stand-in (see StubServer): interest groups (groupteam: members, join
// requests, managers, posts), chat groups (group: members, join requests, notices, albums) and votes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Feeds.views;
import static stubserver.Store.num;
import static stubserver.Store.str;

final class Groups {

    /** Member status in an interest group: -1 none, 0 applying, 1 member, 2 manager, 3 leader. */
    static final int NONE = -1;
    static final int APPLYING = 0;
    static final int MEMBER = 1;
    static final int MANAGER = 2;
    static final int LEADER = 3;

    private Groups() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        registerTeams(s, st);
        registerChatGroups(s, st);
        registerVotes(s, st);
    }

    // ================================================================== interest groups

    private static void registerTeams(StubServer s, Store st) {
        s.on(r -> {
            String uid = str(r.me(), "uid");
            String name = r.s("name").trim();
            if (name.isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "请输入小组名称");
            }
            if (!st.teams.where(t -> str(t, "name").equals(name)).isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "小组名称已存在");
            }
            JsonObject t = new JsonObject();
            t.addProperty("uid", uid);
            t.addProperty("name", name);
            for (String k : new String[]{"des", "open", "tag", "city_id", "school_id", "avatar_id", "type_id"}) {
                t.addProperty(k, r.s(k));
            }
            t.addProperty("avatar", st.imageUrl(r.s("avatar_id")));
            t.addProperty("city_name", st.cityName(r.s("city_id")));
            t.add("album", st.album(r.s("album")));
            t.addProperty("official", "0");
            t.addProperty("selective", "0");
            t.addProperty("status", "1");
            String id = st.teams.add(t);
            setMember(st, id, uid, LEADER, "");
            return id;
        }, "/api/groupteam/Add");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            return st.teams.where(t -> str(t, "uid").equals(uid)).isEmpty() ? "0" : "1";
        }, "/api/groupteam/IsHaveOne");

        s.on(r -> {
            JsonObject t = team(st, r);
            requireRole(st, t, r, MANAGER);
            for (String k : new String[]{"des", "open", "tag"}) {
                if (r.params.containsKey(k)) {
                    t.addProperty(k, r.s(k));
                }
            }
            if (r.has("avatar_id")) {
                t.addProperty("avatar_id", r.s("avatar_id"));
                t.addProperty("avatar", st.imageUrl(r.s("avatar_id")));
            }
            if (r.params.containsKey("album")) {
                t.add("album", st.album(r.s("album")));
            }
            t.addProperty("utime", Store.now());
            return null;
        }, "/api/groupteam/update");

        s.on(r -> {
            JsonObject t = team(st, r);
            String viewer = r.uid();
            JsonObject out = new JsonObject();
            out.add("groupteam_info", teamInfo(st, t, viewer));
            out.add("content_list", views(contents(st, str(t, "groupteam_id")), r, c -> contentView(st, c, viewer)));
            out.add("share_info", Feeds.shareInfo(str(t, "name"), str(t, "des"), str(t, "avatar"),
                    s.base() + "/api/groupteam/Detail?groupteam_id=" + str(t, "groupteam_id")));
            return out;
        }, "/api/groupteam/Detail");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject t = team(st, r);
            int status = status(st, str(t, "groupteam_id"), uid);
            if (status >= MEMBER) {
                throw new StubServer.ApiError(StubServer.FAIL, "你已是小组成员");
            }
            if (status == APPLYING) {
                throw new StubServer.ApiError(StubServer.FAIL, "申请审核中");
            }
            setMember(st, str(t, "groupteam_id"), uid, "1".equals(str(t, "open")) ? MEMBER : APPLYING, r.s("information"));
            return null;
        }, "/api/groupteam/JoinGroupteam");

        s.on(r -> {
            JsonObject t = team(st, r);
            requireRole(st, t, r, MANAGER);
            JsonObject m = member(st, str(t, "groupteam_id"), r.s("ouid"));
            if (m == null || num(m, "status") != APPLYING) {
                throw new StubServer.ApiError(StubServer.FAIL, "没有该申请");
            }
            if ("1".equals(r.s("status"))) {
                m.addProperty("status", String.valueOf(MEMBER));
            } else {
                st.teamMembers.remove(str(m, "user_id"));
            }
            return null;
        }, "/api/groupteam/joinHandle");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject t = team(st, r);
            JsonObject m = member(st, str(t, "groupteam_id"), uid);
            if (m == null) {
                throw new StubServer.ApiError(StubServer.FAIL, "你不是小组成员");
            }
            if (num(m, "status") == LEADER) {
                throw new StubServer.ApiError(StubServer.FAIL, "组长请先转让小组");
            }
            st.teamMembers.remove(str(m, "user_id"));
            return null;
        }, "/api/groupteam/exitGroupteam");

        s.on(r -> {
            JsonObject t = team(st, r);
            requireRole(st, t, r, LEADER);
            JsonObject m = needMember(st, t, r.s("ouid"));
            int now = num(m, "status");
            if (now == LEADER) {
                throw new StubServer.ApiError(StubServer.FAIL, "不能设置组长");
            }
            m.addProperty("status", String.valueOf(now == MANAGER ? MEMBER : MANAGER));
            return null;
        }, "/api/groupteam/addManager");

        s.on(r -> {
            JsonObject t = team(st, r);
            JsonObject leader = requireRole(st, t, r, LEADER);
            JsonObject m = needMember(st, t, r.s("ouid"));
            m.addProperty("status", String.valueOf(LEADER));
            leader.addProperty("status", String.valueOf(MEMBER));
            t.addProperty("uid", r.s("ouid"));
            return null;
        }, "/api/groupteam/transferLeader");

        s.on(r -> {
            JsonObject t = team(st, r);
            JsonObject me = requireRole(st, t, r, MANAGER);
            JsonObject m = needMember(st, t, r.s("ouid"));
            if (num(m, "status") >= num(me, "status")) {
                throw new StubServer.ApiError(StubServer.FAIL, "没有权限");
            }
            int days = r.i("day", 0);
            m.addProperty("disable_sendMsg", days <= 0 ? "0"
                    : String.valueOf(System.currentTimeMillis() / 1000 + days * 86400L));
            return null;
        }, "/api/groupteam/disableSendMsg");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject t = team(st, r);
            JsonObject m = member(st, str(t, "groupteam_id"), uid);
            JsonObject out = new JsonObject();
            // the app reads is_join "0" as not (yet) a member
            out.addProperty("is_join", m != null && num(m, "status") >= MEMBER ? "1" : "0");
            out.addProperty("is_disable_sendmsg", m != null && muted(m));
            return out;
        }, "/api/groupteam/isDisableSendMsg");

        s.on(r -> {
            JsonObject t = team(st, r);
            String id = str(t, "groupteam_id");
            JsonArray manager = new JsonArray();
            JsonArray apply = new JsonArray();
            JsonArray common = new JsonArray();
            List<JsonObject> ms = members(st, id);
            ms.sort((a, b) -> num(b, "status") - num(a, "status"));
            for (JsonObject m : ms) {
                JsonObject v = memberView(st, m);
                int status = num(m, "status");
                (status >= MANAGER ? manager : status == APPLYING ? apply : common).add(v);
            }
            JsonObject out = new JsonObject();
            out.add("manager", manager);
            out.add("apply", apply);
            out.add("common", common);
            return out;
        }, "/api/groupteam/UserList");

        s.on(r -> {
            JsonObject t = team(st, r);
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject m : members(st, str(t, "groupteam_id"))) {
                JsonObject u = st.user(str(m, "uid"));
                if (num(m, "status") >= MEMBER && Store.contains(u, r.s("keyword"), "uname")) {
                    users.add(u);
                }
            }
            return views(users, r, u -> st.userView(str(u, "uid"), r.uid()));
        }, "/api/groupteam/userSearch");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject t = team(st, r);
            JsonObject m = member(st, str(t, "groupteam_id"), uid);
            if (m == null || num(m, "status") < MEMBER) {
                throw new StubServer.ApiError(StubServer.FAIL, "加入小组后才能发布");
            }
            if (muted(m)) {
                throw new StubServer.ApiError(StubServer.FAIL, "你已被禁言");
            }
            if (r.s("title").trim().isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "请输入标题");
            }
            JsonObject c = new JsonObject();
            c.addProperty("groupteam_id", str(t, "groupteam_id"));
            c.addProperty("uid", uid);
            c.addProperty("title", r.s("title"));
            c.addProperty("content", r.s("content"));
            c.add("album", st.album(r.s("album")));
            c.addProperty("status", "1");
            String id = st.teamContents.add(c);
            c.addProperty("utime", str(c, "ctime"));
            return id;
        }, "/api/groupteam/AddContent");

        s.on(r -> {
            JsonObject c = st.teamContents.need(r.s("content_id"), "帖子");
            return contentDetail(s, st, c, r);
        }, "/api/groupteam/ContentDetail");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject c = st.teamContents.need(r.s("content_id"), "帖子");
            JsonObject t = st.teams.get(str(c, "groupteam_id"));
            if (!str(c, "uid").equals(uid) && (t == null || status(st, str(t, "groupteam_id"), uid) < MANAGER)) {
                throw new StubServer.ApiError(StubServer.FAIL, "没有权限删除");
            }
            st.teamContents.remove(r.s("content_id"));
            return null;
        }, "/api/groupteam/delContent");

        // groupteam_id "0" (GroupContentSearchActivity from the square search) searches every group
        s.on(r -> views(st.teamContents.where(c -> (!r.has("groupteam_id") || "0".equals(r.s("groupteam_id"))
                || str(c, "groupteam_id").equals(r.s("groupteam_id")))
                && Store.contains(c, r.s("keyword"), "title", "content")), r, c -> contentView(st, c, r.uid())),
                "/api/groupteam/contentSearch");

        s.on(r -> {
            String uid = r.s("uid", str(r.me(), "uid"));
            return views(st.teamContents.where(c -> status(st, str(c, "groupteam_id"), uid) >= MEMBER), r,
                    c -> contentView(st, c, uid));
        }, "/api/groupteam/FreshContentList");

        s.on(r -> {
            String uid = r.s("uid", str(r.me(), "uid"));
            return views(st.teamContents.where(c -> st.favorites.contains(Store.mark(uid, Feeds.AID_TEAM_CONTENT,
                    str(c, "content_id")))), r, c -> contentView(st, c, uid));
        }, "/api/groupteam/FavoriteContentList");

        s.on(r -> {
            String uid = r.s("uid", str(r.me(), "uid"));
            return views(st.teamContents.where(c -> str(c, "uid").equals(uid)), r, c -> contentView(st, c, uid));
        }, "/api/groupteam/MyContentList");

        s.on(r -> {
            String uid = r.s("uid", str(r.me(), "uid"));
            return views(st.teamContents.where(c -> st.commentsOn(Feeds.AID_TEAM_CONTENT, str(c, "content_id"))
                    .stream().anyMatch(x -> str(x, "uid").equals(uid))), r, c -> contentView(st, c, uid));
        }, "/api/groupteam/ReplyContentList");

        s.on(r -> {
            String viewer = r.uid();
            JsonObject out = new JsonObject();
            out.add("selective", views(st.teams.all(), r, t -> teamView(st, t, viewer)));
            out.add("my_groupteam", myTeams(st, viewer, r));
            out.add("history", new JsonArray());
            return out;
        }, "/api/groupteam/index");

        s.on(r -> {
            String viewer = r.uid();
            JsonObject out = new JsonObject();
            JsonArray group = new JsonArray();
            for (String[] kind : new String[][]{{"热门小组", "hot"}, {"最新小组", "new"}}) {
                JsonObject g = new JsonObject();
                g.addProperty("title", kind[0]);
                g.addProperty("type", kind[1]);
                g.addProperty("page", 1);
                g.add("data", teamList(st, kind[1], viewer, r));
                group.add(g);
            }
            out.add("group", group);
            out.add("my_groupteam", myTeams(st, viewer, r));
            out.add("content_list", views(st.teamContents.all(), r, c -> contentView(st, c, viewer)));
            return out;
        }, "/api/groupteam/index1");

        s.on(r -> teamList(st, r.s("type"), r.uid(), r), "/api/groupteam/List");

        s.on(r -> {
            String viewer = str(r.me(), "uid");
            return views(st.teams.where(t -> status(st, str(t, "groupteam_id"), viewer) == NONE), r,
                    t -> teamView(st, t, viewer));
        }, "/api/groupteam/RecommendByUser");

        // a user's groups: type "1" those they lead, otherwise all they belong to or applied for
        s.on(r -> {
            String ouid = r.s("ouid", r.uid());
            String viewer = r.uid();
            return views(st.teams.where(t -> "1".equals(r.s("type")) ? status(st, str(t, "groupteam_id"), ouid) == LEADER
                    : status(st, str(t, "groupteam_id"), ouid) >= APPLYING), r, t -> {
                JsonObject v = teamView(st, t, viewer);
                v.addProperty("user_status", String.valueOf(status(st, str(t, "groupteam_id"), ouid)));
                return v;
            });
        }, "/api/groupteam/myGroupteamList");

        s.on(r -> {
            JsonObject out = new JsonObject();
            JsonObject header = new JsonObject();
            header.addProperty("groupteam_total", String.valueOf(st.teams.rows.size()));
            header.addProperty("image", s.abs("/files/banner.png"));
            out.add("plaza_header", header);
            JsonArray list = new JsonArray();
            for (JsonElement e : st.refArr("group_types")) {
                JsonObject type = e.getAsJsonObject();
                JsonObject p = new JsonObject();
                p.addProperty("type_id", str(type, "type_id"));
                p.addProperty("type_name", str(type, "type_name"));
                JsonObject img = new JsonObject();
                img.addProperty("image_id", "");
                img.addProperty("filepath", s.abs(str(type, "image")));
                p.add("image", img);
                JsonObject child = new JsonObject();
                child.addProperty("type_id", str(type, "type_id"));
                child.addProperty("type_name", str(type, "type_name"));
                child.add("groupteam", views(ofType(st, type, r.s("citycode")), r, t -> squareTeam(st, t, r.uid())));
                JsonArray children = new JsonArray();
                children.add(child);
                p.add("type_children", children);
                list.add(p);
            }
            out.add("plaza_list", list);
            return out;
        }, "/api/groupteam/plaza");

        s.on(r -> {
            JsonObject t = team(st, r);
            return views(st.teams.where(x -> !str(x, "groupteam_id").equals(str(t, "groupteam_id"))
                    && (str(x, "tag").equals(str(t, "tag")) || str(x, "type_id").equals(str(t, "type_id")))), r,
                    x -> squareTeam(st, x, r.uid()));
        }, "/api/groupteam/recommend");

        s.on(r -> views(st.teams.where(t -> Store.contains(t, r.s("keyword"), "name", "des", "tag")), r,
                t -> teamView(st, t, r.uid())), "/api/groupteam/search");

        s.on(r -> {
            JsonObject out = new JsonObject();
            out.add("groupteam", views(st.teams.where(t -> Store.contains(t, r.s("keyword"), "name", "des", "tag")), r,
                    t -> squareTeam(st, t, r.uid())));
            out.add("content", views(st.teamContents.where(c -> Store.contains(c, r.s("keyword"), "title", "content")), r,
                    c -> contentView(st, c, r.uid())));
            out.addProperty("keyWord", r.s("keyword"));
            return out;
        }, "/api/groupteam/SearchAll");

        s.on(r -> {
            JsonObject type = st.refFind("group_types", "type_id", r.s("type_id"));
            return views(type == null ? new ArrayList<>() : ofType(st, type, r.s("citycode")), r, t -> teamView(st, t, r.uid()));
        }, "/api/groupteam/TypeList", "/api/groupteam/typeList");

        s.on(r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.refArr("group_types")) {
                JsonObject t = new JsonObject();
                t.addProperty("type_id", str(e.getAsJsonObject(), "type_id"));
                t.addProperty("type_name", str(e.getAsJsonObject(), "type_name"));
                out.add(t);
            }
            return out;
        }, "/api/groupteam/typeTop");

        s.on(r -> views(st.teams.where(t -> str(t, "school_id").equals(r.s("school_id"))), r, t -> {
            JsonObject v = teamInfo(st, t, r.uid());
            v.addProperty("logo", str(t, "avatar"));
            return v;
        }), "/api/college/Groupteams");
    }

    // ================================================================== chat groups

    private static void registerChatGroups(StubServer s, Store st) {
        s.on(r -> {
            String uid = str(r.me(), "uid");
            return String.valueOf(Math.max(0, groupLimit(st) - created(st, uid)));
        }, "/api/group/PreAdd");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            if (created(st, uid) >= groupLimit(st)) {
                throw new StubServer.ApiError(StubServer.FAIL, "可创建的群组已达上限");
            }
            if (r.s("name").trim().isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "请输入群组名称");
            }
            JsonObject g = new JsonObject();
            g.addProperty("uid", uid);
            for (String k : new String[]{"type_id", "city_id", "country_id", "name", "avatar_id", "des", "address",
                    "longitude", "latitude"}) {
                g.addProperty(k, r.s(k));
            }
            g.addProperty("notice", "");
            g.addProperty("status", "0");
            String id = st.chatGroups.add(g);
            groupMember(st, id, uid, LEADER);
            return id;
        }, "/api/group/Add");

        s.on(r -> {
            JsonObject g = group(st, r);
            requireGroupRole(st, g, r, MANAGER);
            for (String k : new String[]{"name", "address", "interest", "interest_string", "des", "notice", "city_id",
                    "country_id", "type_id", "avatar_id", "backgroud_id", "longitude", "latitude"}) {
                if (r.params.containsKey(k)) {
                    g.addProperty(k, r.s(k));
                }
            }
            return null;
        }, "/api/group/Update");

        s.on(r -> groupDetail(s, st, group(st, r), r.uid()), "/api/group/Detail");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject g = group(st, r);
            JsonObject m = chatMember(st, str(g, "group_id"), uid);
            if (m != null && num(m, "status") >= MEMBER) {
                throw new StubServer.ApiError(StubServer.FAIL, "你已在群组中");
            }
            if (m != null) {
                throw new StubServer.ApiError(StubServer.FAIL, "申请审核中");
            }
            groupMember(st, str(g, "group_id"), uid, APPLYING);
            for (JsonObject admin : st.chatMembers.where(x -> str(x, "group_id").equals(str(g, "group_id"))
                    && num(x, "status") >= MANAGER)) {
                JsonObject n = new JsonObject();
                n.addProperty("to", str(admin, "uid"));
                n.addProperty("uid", uid);
                n.addProperty("group_id", str(g, "group_id"));
                n.addProperty("name", str(g, "name"));
                n.addProperty("image", st.imageUrl(str(g, "avatar_id")));
                n.addProperty("content", str(st.user(uid), "uname") + " 申请加入 " + str(g, "name"));
                n.addProperty("reason", r.s("reason"));
                n.addProperty("message_type", "3");
                n.addProperty("status", "0");
                String nid = st.groupNotices.add(n);
                n.addProperty("action_id", nid);
            }
            return null;
        }, "/api/group/Join");

        s.on(r -> {
            JsonObject n = notice(st, r);
            JsonObject out = new JsonObject();
            out.addProperty("uid", str(n, "uid"));
            out.addProperty("name", str(n, "name"));
            out.addProperty("image", str(n, "image"));
            out.addProperty("content", str(n, "content"));
            out.addProperty("reason", str(n, "reason"));
            out.addProperty("status", str(n, "status"));
            out.add("userInfo", st.userView(str(n, "uid"), r.uid()));
            return out;
        }, "/api/group/JoinReason");

        s.on(r -> {
            JsonObject n = st.groupNotices.need(r.s("action_id"), "申请");
            String me = str(r.me(), "uid");
            if (!str(n, "to").equals(me)) {
                throw new StubServer.ApiError(StubServer.FAIL, "没有权限");
            }
            JsonObject m = chatMember(st, str(n, "group_id"), str(n, "uid"));
            boolean pass = "1".equals(r.s("pass"));
            if (m != null && num(m, "status") == APPLYING) {
                if (pass) {
                    m.addProperty("status", String.valueOf(MEMBER));
                } else {
                    st.chatMembers.remove(str(m, "member_id"));
                }
            }
            for (JsonObject other : st.groupNotices.where(x -> str(x, "group_id").equals(str(n, "group_id"))
                    && str(x, "uid").equals(str(n, "uid")))) {
                other.addProperty("status", pass ? "1" : "2");
            }
            return null;
        }, "/api/group/Verify");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            return views(st.groupNotices.where(n -> str(n, "to").equals(uid)), r, n -> n);
        }, "/api/group/Message");

        s.on(r -> {
            JsonObject n = notice(st, r);
            st.groupNotices.remove(str(n, "message_id"));
            return null;
        }, "/api/group/MessageClear");

        s.on(r -> {
            JsonObject g = group(st, r);
            JsonObject me = requireGroupRole(st, g, r, MANAGER);
            JsonObject m = chatMember(st, str(g, "group_id"), r.s("ouid"));
            if (m == null || num(m, "status") >= num(me, "status")) {
                throw new StubServer.ApiError(StubServer.FAIL, "没有权限");
            }
            st.chatMembers.remove(str(m, "member_id"));
            return null;
        }, "/api/group/Kick");

        s.on(r -> {
            JsonObject g = group(st, r);
            requireGroupRole(st, g, r, LEADER);
            JsonObject m = chatMember(st, str(g, "group_id"), r.s("ouid"));
            if (m == null || num(m, "status") < MEMBER || num(m, "status") == LEADER) {
                throw new StubServer.ApiError(StubServer.FAIL, "该用户不是群成员");
            }
            m.addProperty("status", String.valueOf("1".equals(r.s("action")) ? MANAGER : MEMBER));
            return null;
        }, "/api/group/Admin");

        s.on(r -> {
            JsonObject g = group(st, r);
            JsonObject me = requireGroupRole(st, g, r, LEADER);
            JsonObject m = chatMember(st, str(g, "group_id"), r.s("ouid"));
            if (m == null || num(m, "status") < MEMBER) {
                throw new StubServer.ApiError(StubServer.FAIL, "该用户不是群成员");
            }
            m.addProperty("status", String.valueOf(LEADER));
            me.addProperty("status", String.valueOf(MEMBER));
            g.addProperty("uid", r.s("ouid"));
            return null;
        }, "/api/group/Transfer");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject g = group(st, r);
            JsonObject m = chatMember(st, str(g, "group_id"), uid);
            if (m == null) {
                throw new StubServer.ApiError(StubServer.FAIL, "你不在群组中");
            }
            if (num(m, "status") == LEADER) {
                throw new StubServer.ApiError(StubServer.FAIL, "群主请先转让群组");
            }
            st.chatMembers.remove(str(m, "member_id"));
            return null;
        }, "/api/group/Quit");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject g = group(st, r);
            JsonObject m = chatMember(st, str(g, "group_id"), uid);
            if (m == null) {
                throw new StubServer.ApiError(StubServer.FAIL, "你不在群组中");
            }
            m.addProperty("mute", r.s("mute", "0"));
            return null;
        }, "/api/group/Mute");

        s.on(r -> {
            JsonObject g = group(st, r);
            String viewer = r.uid();
            JsonArray owner = new JsonArray();
            JsonArray admins = new JsonArray();
            JsonArray members = new JsonArray();
            for (JsonObject m : st.chatMembers.where(x -> str(x, "group_id").equals(str(g, "group_id")))) {
                int status = num(m, "status");
                if (status < MEMBER) {
                    continue;
                }
                JsonObject u = st.userBrief(str(m, "uid"), viewer);
                u.addProperty("status", String.valueOf(status));
                u.addProperty("groupuser_status", String.valueOf(status));
                (status == LEADER ? owner : status == MANAGER ? admins : members).add(u);
            }
            JsonObject out = new JsonObject();
            out.add("3", owner);
            out.add("2", admins);
            out.add("1", members);
            JsonObject mine = chatMember(st, str(g, "group_id"), viewer);
            out.addProperty("groupuser_status", mine == null ? NONE : num(mine, "status"));
            return out;
        }, "/api/group/UserList");

        s.on(r -> {
            String ouid = r.s("ouid", r.s("uid", r.uid()));
            JsonArray created = new JsonArray();
            JsonArray joined = new JsonArray();
            for (JsonObject m : st.chatMembers.where(x -> str(x, "uid").equals(ouid) && num(x, "status") >= MEMBER)) {
                JsonObject g = st.chatGroups.get(str(m, "group_id"));
                if (g != null) {
                    (num(m, "status") == LEADER ? created : joined).add(groupInfo(st, g));
                }
            }
            JsonObject out = new JsonObject();
            out.add("3", created);
            out.add("1", joined);
            return out;
        }, "/api/group/MyList");

        s.on(r -> views(st.chatGroups.where(g -> !r.has("type_id") || str(g, "type_id").equals(r.s("type_id"))), r,
                g -> groupInfo(st, g)), "/api/group/List");
        s.on(r -> views(st.chatGroups.where(g -> (!r.has("type_id1") || str(g, "type_id").equals(r.s("type_id1")))
                && chatMember(st, str(g, "group_id"), r.uid()) == null), r, g -> groupInfo(st, g)),
                "/api/group/RecommendList");
        s.on(r -> views(st.chatGroups.where(g -> Store.contains(g, r.s("keyword"), "name", "des", "group_id")), r,
                g -> groupInfo(st, g)), "/api/group/Search");

        s.on(r -> {
            JsonObject m = chatMember(st, r.s("group_id"), str(r.me(), "uid"));
            return String.valueOf(m == null ? NONE : num(m, "status"));
        }, "/api/group/GroupRelationship");

        s.on(r -> {
            JsonObject g = group(st, r);
            JsonObject m = chatMember(st, str(g, "group_id"), str(r.me(), "uid"));
            if (m == null || num(m, "status") < MEMBER) {
                throw new StubServer.ApiError(StubServer.FAIL, "加入群组后才能上传");
            }
            for (String id : r.s("image").split(",")) {
                if (!id.trim().isEmpty()) {
                    JsonObject a = new JsonObject();
                    a.addProperty("owner", "group:" + str(g, "group_id"));
                    a.addProperty("uid", str(r.me(), "uid"));
                    a.addProperty("filepath", st.imageUrl(id.trim()));
                    st.albums.add(a);
                }
            }
            return null;
        }, "/api/group/AlbumAdd");

        s.on(r -> {
            JsonObject a = st.albums.need(r.s("image_id"), "照片");
            JsonObject g = group(st, r);
            String uid = str(r.me(), "uid");
            JsonObject m = chatMember(st, str(g, "group_id"), uid);
            if (!str(a, "uid").equals(uid) && (m == null || num(m, "status") < MANAGER)) {
                throw new StubServer.ApiError(StubServer.FAIL, "没有权限删除");
            }
            st.albums.remove(r.s("image_id"));
            return null;
        }, "/api/group/AlbumDel");

        s.on(r -> albumOf(st, "group:" + r.s("group_id")), "/api/group/AlbumGet");

        s.on(r -> {
            r.me();
            return new JsonArray();
        }, "/api/group/Event", "/api/group/SystemNotice");
    }

    // ================================================================== votes

    private static void registerVotes(StubServer s, Store st) {
        s.on(r -> views(visibleVotes(st, r), r, v -> voteView(s, st, v, r.uid(), false)),
                "/api/vote/List", "/api/vote/VoteOrderList");
        s.on(r -> {
            List<JsonObject> l = visibleVotes(st, r);
            l.sort((a, b) -> voteCount(st, b) - voteCount(st, a));
            return views(l, r, v -> voteView(s, st, v, r.uid(), false));
        }, "/api/vote/HotList");
        s.on(r -> {
            List<JsonObject> l = visibleVotes(st, r);
            l.sort((a, b) -> st.commentsOn(Feeds.AID_VOTE, str(b, "vote_id")).size()
                    - st.commentsOn(Feeds.AID_VOTE, str(a, "vote_id")).size());
            return views(l, r, v -> voteView(s, st, v, r.uid(), false));
        }, "/api/vote/CommentOrderList");
        s.on(r -> {
            String uid = str(r.me(), "uid");
            return views(st.votes.where(v -> myBallot(st, str(v, "vote_id"), uid) != null), r,
                    v -> voteView(s, st, v, uid, false));
        }, "/api/vote/uselist");
        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject v = st.votes.need(r.s("vote_id"), "投票");
            v.addProperty("ignored_" + uid, "1");
            return null;
        }, "/api/vote/ignore");
        s.on(r -> voteView(s, st, st.votes.need(r.s("vote_id"), "投票"), r.uid(), true), "/api/vote/Detail");
        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject item = st.voteItems.need(r.s("item_id"), "选项");
            if (myBallot(st, str(item, "vote_id"), uid) != null) {
                throw new StubServer.ApiError(StubServer.FAIL, "你已投过票");
            }
            JsonObject b = new JsonObject();
            b.addProperty("uid", uid);
            b.addProperty("vote_id", str(item, "vote_id"));
            b.addProperty("item_id", str(item, "item_id"));
            st.ballots.add(b);
            // the app reads the answer as the first item's percent (the second gets the rest)
            return str(voteItems(s, st, str(item, "vote_id"), uid).get(0).getAsJsonObject(), "percent");
        }, "/api/vote/Vote");
    }

    // ================================================================== helpers: interest groups

    static JsonObject team(Store st, StubServer.Req r) {
        return st.teams.need(r.s("groupteam_id"), "小组");
    }

    static List<JsonObject> members(Store st, String teamId) {
        return st.teamMembers.where(m -> str(m, "groupteam_id").equals(teamId));
    }

    static JsonObject member(Store st, String teamId, String uid) {
        for (JsonObject m : members(st, teamId)) {
            if (str(m, "uid").equals(uid)) {
                return m;
            }
        }
        return null;
    }

    static JsonObject needMember(Store st, JsonObject t, String uid) {
        JsonObject m = member(st, str(t, "groupteam_id"), uid);
        if (m == null || num(m, "status") < MEMBER) {
            throw new StubServer.ApiError(StubServer.FAIL, "该用户不是小组成员");
        }
        return m;
    }

    static int status(Store st, String teamId, String uid) {
        JsonObject m = uid == null || uid.isEmpty() ? null : member(st, teamId, uid);
        return m == null ? NONE : num(m, "status");
    }

    static void setMember(Store st, String teamId, String uid, int status, String information) {
        JsonObject m = member(st, teamId, uid);
        if (m == null) {
            m = new JsonObject();
            m.addProperty("groupteam_id", teamId);
            m.addProperty("uid", uid);
            m.addProperty("disable_sendMsg", "0");
            st.teamMembers.add(m);
        }
        m.addProperty("status", String.valueOf(status));
        m.addProperty("information", information);
    }

    static JsonObject requireRole(Store st, JsonObject t, StubServer.Req r, int role) {
        JsonObject m = member(st, str(t, "groupteam_id"), str(r.me(), "uid"));
        if (m == null || num(m, "status") < role) {
            throw new StubServer.ApiError(StubServer.FAIL, "没有权限");
        }
        return m;
    }

    static boolean muted(JsonObject m) {
        long until = 0;
        try {
            until = Long.parseLong(str(m, "disable_sendMsg"));
        } catch (NumberFormatException ignored) {
            // never muted
        }
        return until > System.currentTimeMillis() / 1000;
    }

    static List<JsonObject> contents(Store st, String teamId) {
        return st.teamContents.where(c -> str(c, "groupteam_id").equals(teamId));
    }

    /**
     * The groups of a square type: those sent with its type_id; one sent without (as the create
     * screens send it) belongs to each type whose field ("by": city, school, keyword) it has. The
     * by-city type takes only the groups of the sent city (its phone area code, "0755"), if one is sent.
     */
    static List<JsonObject> ofType(Store st, JsonObject type, String citycode) {
        return st.teams.where(t -> (str(t, "type_id").equals(str(type, "type_id"))
                || str(t, "type_id").isEmpty() && !str(t, str(type, "by")).isEmpty())
                && (citycode.isEmpty() || !"city_id".equals(str(type, "by"))
                || citycode.equals(Events.cityCode(st, str(t, "city_id")))));
    }

    static JsonArray teamList(Store st, String type, String viewer, StubServer.Req r) {
        List<JsonObject> l = st.teams.all();
        if ("hot".equals(type)) {
            l.sort((a, b) -> members(st, str(b, "groupteam_id")).size() - members(st, str(a, "groupteam_id")).size());
        }
        return views(l, r, t -> teamView(st, t, viewer));
    }

    static JsonArray myTeams(Store st, String viewer, StubServer.Req r) {
        JsonArray out = new JsonArray();
        if (viewer == null || viewer.isEmpty()) {
            return out;
        }
        for (JsonObject t : st.teams.where(t -> status(st, str(t, "groupteam_id"), viewer) >= APPLYING)) {
            JsonObject v = teamView(st, t, viewer);
            v.addProperty("update_num", String.valueOf(contents(st, str(t, "groupteam_id")).size()));
            out.add(v);
        }
        return out;
    }

    /** A group as the lists show it (GroupTeamBean, MyGroupBean, GroupTypeListBean). */
    static JsonObject teamView(Store st, JsonObject t, String viewer) {
        JsonObject v = t.deepCopy();
        String id = str(t, "groupteam_id");
        int people = 0;
        for (JsonObject m : members(st, id)) {
            people += num(m, "status") >= MEMBER ? 1 : 0;
        }
        v.addProperty("people_num", String.valueOf(people));
        int status = status(st, id, viewer);
        v.addProperty("user_status", String.valueOf(status));
        v.addProperty("identity", String.valueOf(status));
        v.addProperty("isAddGroup", status >= MEMBER);
        return v;
    }

    static JsonObject squareTeam(Store st, JsonObject t, String viewer) {
        JsonObject v = teamView(st, t, viewer);
        v.addProperty("city", str(t, "city_name"));
        return v;
    }

    /** groupteam_info: the group with members' avatars, the caller's status and pending requests. */
    static JsonObject teamInfo(Store st, JsonObject t, String viewer) {
        JsonObject v = teamView(st, t, viewer);
        String id = str(t, "groupteam_id");
        JsonArray avatars = new JsonArray();
        int applying = 0;
        for (JsonObject m : members(st, id)) {
            if (num(m, "status") >= MEMBER && avatars.size() < 8) {
                avatars.add(str(st.user(str(m, "uid")), "avatar"));
            }
            applying += num(m, "status") == APPLYING ? 1 : 0;
        }
        v.add("people_avatar", avatars);
        v.addProperty("fresh_apply_num", String.valueOf(status(st, id, viewer) >= MANAGER ? applying : 0));
        v.addProperty("city", str(t, "city_name"));
        v.addProperty("logo", str(t, "avatar"));
        return v;
    }

    static JsonObject memberView(Store st, JsonObject m) {
        JsonObject u = st.user(str(m, "uid"));
        JsonObject v = new JsonObject();
        v.addProperty("user_id", str(m, "user_id"));
        v.addProperty("uid", str(m, "uid"));
        v.addProperty("groupteam_id", str(m, "groupteam_id"));
        v.addProperty("status", str(m, "status"));
        v.addProperty("disable_sendMsg", muted(m) ? str(m, "disable_sendMsg") : "0");
        v.addProperty("information", str(m, "information"));
        v.addProperty("uname", str(u, "uname"));
        v.addProperty("avatar", str(u, "avatar"));
        JsonObject verified = new JsonObject();
        verified.addProperty("identity", "0");
        verified.addProperty("personal", "0");
        verified.addProperty("company", "0");
        v.add("verified", verified);
        return v;
    }

    /** A group post as lists show it (FreshContentListBean). */
    static JsonObject contentView(Store st, JsonObject c, String viewer) {
        JsonObject v = c.deepCopy();
        String id = str(c, "content_id");
        v.add("user_info", st.userBrief(str(c, "uid"), viewer));
        v.addProperty("comment_num", String.valueOf(st.commentsOn(Feeds.AID_TEAM_CONTENT, id).size()));
        v.addProperty("browse_count", String.valueOf(st.browses.getOrDefault(Feeds.AID_TEAM_CONTENT + "|" + id, 0)));
        JsonObject t = st.teams.get(str(c, "groupteam_id"));
        if (t != null) {
            v.add("groupteam_info", teamView(st, t, viewer));
        }
        return v;
    }

    static JsonObject contentDetail(StubServer s, Store st, JsonObject c, StubServer.Req r) {
        String viewer = r.uid();
        JsonObject v = contentView(st, c, viewer);
        String id = str(c, "content_id");
        JsonObject t = st.teams.get(str(c, "groupteam_id"));
        if (t != null) {
            v.add("groupteam_info", teamInfo(st, t, viewer));
        }
        v.addProperty("favorite_status", viewer != null
                && st.favorites.contains(Store.mark(viewer, Feeds.AID_TEAM_CONTENT, id)));
        JsonArray comments = new JsonArray();
        for (JsonObject x : st.commentsOn(Feeds.AID_TEAM_CONTENT, id)) {
            comments.add(Feeds.commentView(st, x, viewer, false));
        }
        v.add("comment_list", comments);
        v.add("share_info", Feeds.shareInfo(str(c, "title"), str(c, "content"), "",
                s.base() + "/api/groupteam/ContentDetail?content_id=" + id));
        return v;
    }

    // ================================================================== helpers: chat groups

    static int groupLimit(Store st) {
        return st.ref.has("chat_group_limit") ? st.ref.get("chat_group_limit").getAsInt() : 5;
    }

    static int created(Store st, String uid) {
        return st.chatMembers.where(m -> str(m, "uid").equals(uid) && num(m, "status") == LEADER).size();
    }

    static JsonObject group(Store st, StubServer.Req r) {
        return st.chatGroups.need(r.s("group_id"), "群组");
    }

    static JsonObject chatMember(Store st, String groupId, String uid) {
        for (JsonObject m : st.chatMembers.where(m -> str(m, "group_id").equals(groupId) && str(m, "uid").equals(uid))) {
            return m;
        }
        return null;
    }

    static void groupMember(Store st, String groupId, String uid, int status) {
        JsonObject m = new JsonObject();
        m.addProperty("group_id", groupId);
        m.addProperty("uid", uid);
        m.addProperty("status", String.valueOf(status));
        m.addProperty("mute", "0");
        st.chatMembers.add(m);
    }

    static JsonObject requireGroupRole(Store st, JsonObject g, StubServer.Req r, int role) {
        JsonObject m = chatMember(st, str(g, "group_id"), str(r.me(), "uid"));
        if (m == null || num(m, "status") < role) {
            throw new StubServer.ApiError(StubServer.FAIL, "没有权限");
        }
        return m;
    }

    static JsonObject notice(Store st, StubServer.Req r) {
        JsonObject n = st.groupNotices.need(r.s("message_id"), "消息");
        if (!str(n, "to").equals(str(r.me(), "uid"))) {
            throw new StubServer.ApiError(StubServer.FAIL, "消息不存在");
        }
        return n;
    }

    static int count(Store st, String groupId) {
        return st.chatMembers.where(m -> str(m, "group_id").equals(groupId) && num(m, "status") >= MEMBER).size();
    }

    static JsonObject groupInfo(Store st, JsonObject g) {
        JsonObject v = new JsonObject();
        v.addProperty("group_id", str(g, "group_id"));
        v.addProperty("name", str(g, "name"));
        v.addProperty("notice", str(g, "notice"));
        JsonObject avatar = new JsonObject();
        avatar.addProperty("image_id", str(g, "avatar_id"));
        avatar.addProperty("filepath", st.imageUrl(str(g, "avatar_id")));
        v.add("avatar", avatar);
        v.addProperty("user_count", String.valueOf(count(st, str(g, "group_id"))));
        v.addProperty("distance", "");
        v.addProperty("ctime", str(g, "ctime"));
        return v;
    }

    static JsonObject groupDetail(StubServer s, Store st, JsonObject g, String viewer) {
        JsonObject v = g.deepCopy();
        String id = str(g, "group_id");
        JsonObject avatar = new JsonObject();
        avatar.addProperty("image_id", str(g, "avatar_id"));
        avatar.addProperty("filepath", st.imageUrl(str(g, "avatar_id")));
        v.add("avatar", avatar);
        JsonObject bg = new JsonObject();
        bg.addProperty("image_id", str(g, "backgroud_id"));
        bg.addProperty("filepath", st.imageUrl(str(g, "backgroud_id")));
        v.add("backgroud", bg);
        v.addProperty("user_count", String.valueOf(count(st, id)));
        v.addProperty("group_num", String.valueOf(created(st, str(g, "uid"))));
        v.addProperty("event_count", "0");
        JsonObject mine = chatMember(st, id, viewer);
        v.addProperty("mute", mine == null ? 0 : num(mine, "mute"));
        v.addProperty("groupuser_status", mine == null ? NONE : num(mine, "status"));
        JsonObject owner = new JsonObject();
        JsonObject ou = st.user(str(g, "uid"));
        owner.addProperty("uid", str(g, "uid"));
        owner.addProperty("uname", str(ou, "uname"));
        owner.addProperty("avatar", str(ou, "avatar"));
        v.add("owner", owner);
        // the labels picked by id, then those the user added as text
        JsonArray interest = new JsonArray();
        for (String i : str(g, "interest").split(",")) {
            JsonObject label = st.refFind("chat_group_labels", "id", i.trim());
            if (label != null) {
                interest.add(str(label, "name"));
            }
        }
        for (String i : str(g, "interest_string").split(",")) {
            if (!i.trim().isEmpty()) {
                interest.add(i.trim());
            }
        }
        v.add("interest", interest);
        // type1/type2: the kind and the sub-type the type picker set (as type, city or country id)
        String sub = !str(g, "type_id").isEmpty() ? str(g, "type_id")
                : !str(g, "city_id").isEmpty() ? str(g, "city_id") : str(g, "country_id");
        for (JsonElement kind : st.refArr("chat_group_types")) {
            for (JsonElement t : kind.getAsJsonObject().getAsJsonArray("type_arr")) {
                if (str(t.getAsJsonObject(), "type_id").equals(sub)) {
                    v.addProperty("type1", str(kind.getAsJsonObject(), "type_name"));
                    v.addProperty("type2", str(t.getAsJsonObject(), "type_name"));
                }
            }
        }
        JsonArray users = new JsonArray();
        for (JsonObject m : st.chatMembers.where(m -> str(m, "group_id").equals(id) && num(m, "status") >= MEMBER)) {
            JsonObject u = new JsonObject();
            u.addProperty("uid", str(m, "uid"));
            u.addProperty("avatar", str(st.user(str(m, "uid")), "avatar"));
            users.add(u);
        }
        v.add("user", users);
        v.add("share_info", Feeds.shareInfo(str(g, "name"), str(g, "des"), st.imageUrl(str(g, "avatar_id")),
                s.base() + "/api/group/Detail?group_id=" + id));
        return v;
    }

    static JsonArray albumOf(Store st, String owner) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.albums.where(a -> str(a, "owner").equals(owner))) {
            JsonObject v = new JsonObject();
            v.addProperty("image_id", str(a, "image_id"));
            v.addProperty("filepath", str(a, "filepath"));
            v.addProperty("ctime", str(a, "ctime"));
            out.add(v);
        }
        return out;
    }

    // ================================================================== helpers: votes

    static List<JsonObject> visibleVotes(Store st, StubServer.Req r) {
        String uid = r.uid();
        return st.votes.where(v -> uid.isEmpty() || !v.has("ignored_" + uid));
    }

    static JsonObject myBallot(Store st, String voteId, String uid) {
        for (JsonObject b : st.ballots.where(b -> str(b, "vote_id").equals(voteId) && str(b, "uid").equals(uid))) {
            return b;
        }
        return null;
    }

    static int voteCount(Store st, JsonObject v) {
        return st.ballots.where(b -> str(b, "vote_id").equals(str(v, "vote_id"))).size();
    }

    static JsonArray voteItems(StubServer s, Store st, String voteId, String viewer) {
        JsonArray out = new JsonArray();
        int total = st.ballots.where(b -> str(b, "vote_id").equals(voteId)).size();
        JsonObject mine = viewer == null ? null : myBallot(st, voteId, viewer);
        List<JsonObject> items = st.voteItems.where(i -> str(i, "vote_id").equals(voteId));
        java.util.Collections.reverse(items);
        for (JsonObject item : items) {
            JsonObject v = item.deepCopy();
            v.addProperty("cover", s.abs(str(item, "cover")));
            int n = st.ballots.where(b -> str(b, "item_id").equals(str(item, "item_id"))).size();
            v.addProperty("num", String.valueOf(n));
            v.addProperty("percent", total == 0 ? "0" : String.valueOf(Math.round(n * 100.0 / total)));
            v.addProperty("is_vote", mine != null && str(mine, "item_id").equals(str(item, "item_id")) ? "1" : "0");
            out.add(v);
        }
        return out;
    }

    static JsonObject voteView(StubServer s, Store st, JsonObject vote, String viewer, boolean detail) {
        JsonObject v = new JsonObject();
        String id = str(vote, "vote_id");
        v.addProperty("vote_id", id);
        v.addProperty("title", str(vote, "title"));
        JsonObject mine = viewer == null ? null : myBallot(st, id, viewer);
        v.addProperty("camp", mine == null ? "0" : str(mine, "item_id"));
        v.addProperty("vote_num", voteCount(st, vote));
        List<JsonObject> comments = st.commentsOn(Feeds.AID_VOTE, id);
        v.addProperty("comment_num", String.valueOf(comments.size()));
        v.add("vote_item", voteItems(s, st, id, viewer));
        if (detail) {
            JsonArray list = new JsonArray();
            for (JsonObject c : comments) {
                list.add(Feeds.commentView(st, c, viewer, false));
            }
            v.add("comment_list", list);
            v.add("share_info", Feeds.shareInfo(str(vote, "title"), "", "", s.base() + "/api/vote/Detail?vote_id=" + id));
        } else {
            JsonArray hot = new JsonArray();
            for (JsonObject c : comments) {
                if (hot.size() < 3) {
                    JsonObject h = new JsonObject();
                    h.addProperty("uname", str(st.user(str(c, "uid")), "uname"));
                    h.addProperty("content", str(c, "content"));
                    hot.add(h);
                }
            }
            v.add("hot_comment", hot);
        }
        return v;
    }
}
