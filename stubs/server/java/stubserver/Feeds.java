// Part of the backend stand-in (see StubServer): circle posts, talk threads, comments, likes,
// favourites, views, reports, interaction and official messages, the message summary and search.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.page;
import static stubserver.Store.str;

final class Feeds {

    /** Object kinds (aid) as the app numbers them. */
    static final String AID_USER = "1";
    static final String AID_CIRCLE = "2";
    static final String AID_EVENT = "3";
    static final String AID_THREAD = "4";
    static final String AID_TEAM_CONTENT = "13";
    static final String AID_TEAM = "14";
    static final String AID_VOTE = "15";

    private Feeds() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        // video_id -> URL of the uploaded file (video service authorisations)
        Map<String, String> videos = new LinkedHashMap<>();

        // ------------------------------------------------------------ circle
        s.on(r -> {
            JsonObject me = r.me();
            if (r.s("content").trim().isEmpty() && !r.has("album") && !r.has("video_id")
                    && !r.has("voice_file_url") && !r.has("share_oid")) {
                throw new StubServer.ApiError(StubServer.FAIL, "请输入内容");
            }
            refuseBanned(st, r.s("content"));
            JsonObject c = new JsonObject();
            c.addProperty("uid", str(me, "uid"));
            for (String k : new String[]{"content", "address", "share_oid", "share_aid", "video_id", "tag_name",
                    "citycode", "longitude", "latitude"}) {
                c.addProperty(k, r.s(k));
            }
            c.add("album", st.album(r.s("album")));
            if (videos.containsKey(r.s("video_id"))) {
                JsonObject video = new JsonObject();
                video.addProperty("video_id", r.s("video_id"));
                video.addProperty("file_url", videos.get(r.s("video_id")));
                c.add("video", video);
            }
            if (r.has("voice_file_url")) {
                JsonObject voice = new JsonObject();
                voice.addProperty("file_url", r.s("voice_file_url"));
                voice.addProperty("duration", r.s("voice_duration"));
                c.add("voice", voice);
            }
            c.addProperty("status", "1");
            String id = st.circles.add(c);
            JsonObject out = new JsonObject();
            out.addProperty("circle_id", id);
            return out;
        }, "/api/circle/add");

        s.on(r -> {
            JsonObject me = r.me();
            JsonObject c = st.circles.need(r.s("circle_id"), "动态");
            if (!str(c, "uid").equals(str(me, "uid"))) {
                throw new StubServer.ApiError(StubServer.FAIL, "只能删除自己的动态");
            }
            st.circles.remove(r.s("circle_id"));
            return r.s("circle_id");
        }, "/api/circle/delete");

        s.on(r -> circleView(st, st.circles.need(r.s("circle_id"), "动态"), r.uid()), "/api/circle/Detail");

        s.on(r -> {
            // "my posts" asks before it has read its user id (sent as "null"): the caller's own list
            String asked = r.s("ouid", r.s("uid"));
            String ouid = asked.isEmpty() || "null".equals(asked) ? r.uid() : asked;
            return views(st.circles.where(c -> str(c, "uid").equals(ouid)), r, c -> circleView(st, c, r.uid()));
        }, "/api/circle/userlist");

        s.on(r -> {
            String viewer = r.uid();
            return views(st.circles.where(c -> !st.blacks.contains(viewer + ">" + str(c, "uid"))), r,
                    c -> circleView(st, c, viewer));
        }, "/api/circle/nearbylist");

        // the app URL-encodes the keyword itself before the query is encoded again
        s.on(r -> {
            String kw = java.net.URLDecoder.decode(r.s("keyword"), "UTF-8");
            return views(st.circles.where(c -> Store.contains(c, kw, "content", "tag_name", "address")),
                    r, c -> circleView(st, c, r.uid()));
        }, "/api/circle/SearchV1");

        s.on(r -> views(st.circles.where(c -> str(c, "tag_name").equals(r.s("tag_name"))), r,
                c -> circleView(st, c, r.uid())), "/api/circle/TagCircleList");

        s.on(r -> page(tags(st, r.s("tag_name")), r), "/api/circle/TagSearch");
        s.on(r -> page(tags(st, ""), r), "/api/circle/HotTagList");

        // Play authorisation of a video CreateUploadVideo stored: the address of its file, which
        // the app plays directly (VideoUtil.playNetVideo).
        s.on(r -> {
            String url = videos.get(r.s("video_id"));
            if (url == null) {
                throw new StubServer.ApiError(StubServer.FAIL, "视频不存在");
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("video_id", r.s("video_id"));
            meta.addProperty("file_url", url);
            JsonObject out = new JsonObject();
            out.addProperty("request_id", r.s("video_id"));
            // The video service's own GetVideoPlayAuth returns an opaque playback credential in
            // PlayAuth, not a file address; in this stub play_auth is the stored file URL itself,
            // and video_meta carries only the id and that URL.
            out.addProperty("play_auth", url);
            out.add("video_meta", meta);
            return out;
        }, "/api/aliyun/GetVideoPlayAuth");

        // Upload authorisation of the video service: the app puts the file, OSS style, on this
        // server (path style /bucket/key, see StubServer.putObject) and posts with the video_id.
        s.on(r -> {
            r.me();
            String id = st.randomHex(16);
            String key = "video/" + id + ".mp4";
            videos.put(id, s.base() + "/vod/" + key);
            JsonObject address = new JsonObject();
            address.addProperty("Endpoint", s.base());
            address.addProperty("Bucket", "vod");
            address.addProperty("FileName", key);
            JsonObject auth = new JsonObject();
            // The video service's own CreateUploadVideo returns temporary credentials with an
            // expiration in UploadAuth; this stub sets all three fields to the fixed string "stub"
            // and gives no expiration.
            auth.addProperty("AccessKeyId", "stub");
            auth.addProperty("AccessKeySecret", "stub");
            auth.addProperty("SecurityToken", "stub");
            JsonObject out = new JsonObject();
            out.addProperty("video_id", id);
            out.addProperty("request_id", id);
            out.addProperty("upload_address", base64(address));
            out.addProperty("upload_auth", base64(auth));
            return out;
        }, "/api/aliyun/CreateUploadVideo");

        // ------------------------------------------------------------ talk threads
        s.on(r -> {
            JsonObject me = r.me();
            if (r.s("title").trim().isEmpty() && r.s("content").trim().isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "请输入标题或内容");
            }
            refuseBanned(st, r.s("title") + r.s("content"));
            JsonObject t = new JsonObject();
            t.addProperty("uid", str(me, "uid"));
            for (String k : new String[]{"title", "content", "tag_id", "pictxt", "longitude", "latitude"}) {
                t.addProperty(k, r.s(k));
            }
            JsonObject tag = st.refFind("thread_tags", "tag_id", r.s("tag_id"));
            t.addProperty("tag_name", tag == null ? "" : str(tag, "tag_name"));
            t.add("album", st.album(r.s("album")));
            t.addProperty("stick", "0");
            t.addProperty("elite", "0");
            t.addProperty("status", "1");
            st.threads.add(t);
            t.addProperty("comment_time", str(t, "ctime"));
            return threadView(st, t, str(me, "uid"));
        }, "/api/thread/add");

        s.on(r -> {
            JsonObject me = r.me();
            JsonObject t = st.threads.need(r.s("thread_id"), "帖子");
            if (!str(t, "uid").equals(str(me, "uid"))) {
                throw new StubServer.ApiError(StubServer.FAIL, "只能删除自己的帖子");
            }
            st.threads.remove(r.s("thread_id"));
            return r.s("thread_id");
        }, "/api/thread/delete");

        s.on(r -> {
            String type = r.s("type", "all");
            List<JsonObject> l = st.threads.where(t -> (!r.has("tag_id") || str(t, "tag_id").equals(r.s("tag_id")))
                    && (!"elite".equals(type) || "1".equals(str(t, "elite"))));
            if ("all".equals(type)) {
                l.sort((a, b) -> str(b, "comment_time").compareTo(str(a, "comment_time")));
            }
            return views(l, r, t -> threadView(st, t, r.uid()));
        }, "/api/thread/ThreadList");

        s.on(r -> {
            String uid = r.s("uid", r.uid());
            return views(st.threads.where(t -> str(t, "uid").equals(uid)), r, t -> threadView(st, t, r.uid()));
        }, "/api/thread/MyList");

        s.on(r -> {
            String uid = r.s("uid", r.uid());
            return views(st.threads.where(t -> st.commentsOn(AID_THREAD, str(t, "thread_id")).stream()
                    .anyMatch(c -> str(c, "uid").equals(uid))), r, t -> threadView(st, t, r.uid()));
        }, "/api/thread/MyReplyList");

        s.on(r -> {
            String uid = r.s("uid", r.uid());
            return views(st.threads.where(t -> st.favorites.contains(Store.mark(uid, AID_THREAD, str(t, "thread_id")))),
                    r, t -> threadView(st, t, r.uid()));
        }, "/api/thread/MyFavoriteList");

        s.on(r -> views(st.threads.where(t -> str(t, "uid").equals(r.s("ouid"))), r,
                t -> threadView(st, t, r.uid())), "/api/thread/UserList");

        s.on(r -> {
            List<JsonObject> l = st.threads.all();
            l.sort((a, b) -> Integer.compare(heat(st, AID_THREAD, b, "thread_id"), heat(st, AID_THREAD, a, "thread_id")));
            return views(l, r, t -> threadView(st, t, r.uid()));
        }, "/api/thread/RecommendList");

        // both callers count pages from 0 here
        s.on(r -> {
            r.params.put("page", String.valueOf(r.i("page", 0) + 1));
            return views(st.threads.where(t -> Store.contains(t, r.s("keyword"), "title", "content", "tag_name")), r,
                    t -> threadView(st, t, r.uid()));
        }, "/api/thread/search");

        s.on(r -> views(st.threads.where(t -> "1".equals(str(t, "stick"))
                && (!r.has("tag_id") || str(t, "tag_id").equals(r.s("tag_id")))), r,
                t -> threadView(st, t, r.uid())), "/api/thread/GetStickListAll");

        s.on(r -> {
            JsonObject tag = st.refFind("thread_tags", "tag_id", r.s("tag_id"));
            JsonObject out = tag == null ? new JsonObject() : absAll(s, tag.deepCopy());
            List<JsonObject> stick = st.threads.where(t -> "1".equals(str(t, "stick"))
                    && str(t, "tag_id").equals(r.s("tag_id")));
            out.addProperty("number", String.valueOf(st.threads.where(t -> str(t, "tag_id").equals(r.s("tag_id"))).size()));
            out.addProperty("stick_total_num", String.valueOf(stick.size()));
            out.add("stick_list", views(stick, r, t -> threadView(st, t, r.uid())));
            return out;
        }, "/api/thread/GetStickList");

        s.on(r -> {
            JsonObject me = r.me();
            JsonObject t = st.threads.need(r.s("thread_id"), "帖子");
            if (!str(t, "uid").equals(str(me, "uid"))) {
                throw new StubServer.ApiError(StubServer.FAIL, "只能置顶自己的帖子");
            }
            t.addProperty("stick", "1".equals(str(t, "stick")) ? "0" : "1");
            return str(t, "stick");
        }, "/api/thread/top");

        s.on(r -> threadTags(s, st, r.uid()), "/api/thread/GetThreadTagList");

        s.on(r -> {
            JsonObject out = new JsonObject();
            out.add("tag_list", threadTags(s, st, r.uid()));
            out.add("thread_list", views(st.threads.all(), r, t -> threadView(st, t, r.uid())));
            return out;
        }, "/api/thread/IndexList");

        s.on(r -> {
            JsonObject t = st.threads.need(r.s("thread_id", r.s("tid")), "帖子");
            return threadView(st, t, r.uid());
        }, "/api/thread/pictxtDetail", "/api/thread/Detail");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonArray out = new JsonArray();
            for (JsonObject m : st.messages.where(m -> str(m, "uid").equals(uid) && AID_THREAD.equals(str(m, "aid")))) {
                out.add(messageView(st, m));
            }
            return out;
        }, "/api/thread/MessageNew");

        // ------------------------------------------------------------ comments
        s.on(r -> {
            JsonObject me = r.me();
            String aid = r.s("aid");
            String oid = r.s("oid");
            if (r.s("content").trim().isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "请输入评论内容");
            }
            refuseBanned(st, r.s("content"));
            JsonObject target = target(st, aid, oid);
            JsonObject c = new JsonObject();
            c.addProperty("uid", str(me, "uid"));
            c.addProperty("aid", aid);
            c.addProperty("oid", oid);
            c.addProperty("content", r.s("content"));
            c.addProperty("camp", r.s("camp"));
            String to = r.s("to_comment_id");
            JsonObject toComment = "0".equals(to) ? null : st.comments.get(to);
            c.addProperty("to_comment_id", toComment == null ? "0" : to);
            c.addProperty("to_comment_uname", toComment == null ? ""
                    : r.s("to_comment_uname", str(st.user(str(toComment, "uid")), "uname")));
            c.addProperty("status", 1);
            String id = st.comments.add(c);
            if (target != null && target.has("comment_time")) {
                target.addProperty("comment_time", Store.now());
            }
            String owner = target == null ? r.s("ouid") : str(target, "uid");
            st.message(owner, str(me, "uid"), aid, oid, "comment", r.s("content"));
            if (toComment != null) {
                st.message(str(toComment, "uid"), str(me, "uid"), aid, oid, "reply", r.s("content"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("comment_id", id);
            return out;
        }, "/api/public/CommentNew");

        s.on(r -> {
            JsonObject me = r.me();
            JsonObject c = st.comments.need(r.s("comment_id"), "评论");
            JsonObject target = target(st, str(c, "aid"), str(c, "oid"));
            if (!str(c, "uid").equals(str(me, "uid")) && (target == null || !str(target, "uid").equals(str(me, "uid")))) {
                throw new StubServer.ApiError(StubServer.FAIL, "只能删除自己的评论");
            }
            st.comments.remove(r.s("comment_id"));
            return null;
        }, "/api/public/DelComment");

        // flat list, each with its replies (reply list) as well
        s.on(r -> views(st.commentsOn(r.s("aid"), r.s("oid")), r, c -> commentView(st, c, r.uid(), true)),
                "/api/public/CommentList");
        // top-level comments, replies nested
        s.on(r -> views(topLevel(st, r.s("aid"), r.s("oid")), r, c -> commentView(st, c, r.uid(), true)),
                "/api/public/CommentListMultiLayer");
        // all comments, each with the comment it answers as "reply"
        s.on(r -> views(st.commentsOn(r.s("aid"), r.s("oid")), r, c -> commentView(st, c, r.uid(), false)),
                "/api/public/CommentListOneLayer");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject c = st.comments.need(r.s("comment_id"), "评论");
            toggle(st.diggs, Store.mark(uid, "comment", str(c, "comment_id")), !"0".equals(r.s("up", "1")));
            return null;
        }, "/api/public/CommentDigg");

        // ------------------------------------------------------------ likes, favourites, views, reports
        s.on(r -> {
            JsonObject me = r.me();
            String aid = r.s("aid");
            String oid = r.s("oid");
            JsonObject target = target(st, aid, oid);
            boolean on;
            if (r.has("action")) {
                on = "1".equals(r.s("action"));
            } else {
                // rank likes (type): a repeated like takes it back
                on = !st.diggs.contains(Store.mark(str(me, "uid"), aid, oid));
            }
            toggle(st.diggs, Store.mark(str(me, "uid"), aid, oid), on);
            if (on) {
                st.message(target == null ? r.s("ouid", AID_USER.equals(aid) ? oid : "") : str(target, "uid"),
                        str(me, "uid"), aid, oid, "digg", "");
            }
            return null;
        }, "/api/public/Digg");

        s.on(r -> {
            JsonArray out = new JsonArray();
            for (String uid : st.markUsers(st.diggs, r.s("aid"), r.s("oid"))) {
                if (st.users.containsKey(uid)) {
                    out.add(st.userView(uid, r.uid()));
                }
            }
            return out;
        }, "/api/public/DiggUser");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            toggle(st.favorites, Store.mark(uid, r.s("aid"), r.s("oid")), "1".equals(r.s("action", "1")));
            return null;
        }, "/api/public/Favorite");

        s.on(r -> {
            String key = r.s("aid") + "|" + r.s("oid");
            int n = Math.max(1, r.i("num", 1));
            st.browses.merge(key, n, Integer::sum);
            String viewer = r.uid();
            if (AID_USER.equals(r.s("aid")) && !viewer.isEmpty() && !viewer.equals(r.s("oid"))) {
                visit(st, viewer, r.s("oid"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("num", st.browses.get(key));
            return out;
        }, "/api/public/Browse");

        s.on(r -> {
            JsonObject me = r.me();
            if (!r.has("reason_id") && r.s("message").trim().isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "请选择举报理由");
            }
            JsonObject rep = new JsonObject();
            rep.addProperty("uid", str(me, "uid"));
            for (String k : new String[]{"aid", "oid", "reason_id", "message"}) {
                rep.addProperty(k, r.s(k));
            }
            rep.add("album", st.album(r.s("album")));
            st.reports.add(rep);
            return null;
        }, "/api/public/Report");

        s.on(r -> st.refArr("report_types"), "/api/public/ReportType");

        // ------------------------------------------------------------ interaction messages
        s.on(r -> {
            String uid = str(r.me(), "uid");
            // last=0 (the app's first page) means no bound
            int last = r.i("last", 0);
            List<JsonObject> l = st.messages.where(m -> str(m, "uid").equals(uid)
                    && (!r.has("aid") || str(m, "aid").equals(r.s("aid")))
                    && (last <= 0 || Integer.parseInt(str(m, "message_id")) < last));
            JsonArray out = new JsonArray();
            for (int i = 0; i < l.size() && i < r.i("size", 20); i++) {
                l.get(i).addProperty("status", "1");
                out.add(messageView(st, l.get(i)));
            }
            return out;
        }, "/api/public/Message");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject m = st.messages.need(r.s("message_id"), "消息");
            if (str(m, "uid").equals(uid)) {
                st.messages.remove(r.s("message_id"));
            }
            return null;
        }, "/api/public/MessageDel");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            for (JsonObject m : st.messages.where(m -> str(m, "uid").equals(uid)
                    && (!r.has("aid") || str(m, "aid").equals(r.s("aid"))))) {
                st.messages.remove(str(m, "message_id"));
            }
            return null;
        }, "/api/public/MessageClear");

        // official messages: the operator's, from the reference data, newest first; uid -> the
        // newest one a user was shown (the rest count as unread)
        Map<String, Integer> officialSeen = new LinkedHashMap<>();
        s.on(r -> {
            String uid = str(r.me(), "uid");
            int last = r.i("last", 0);
            JsonArray out = new JsonArray();
            for (JsonObject m : official(st)) {
                int id = Integer.parseInt(str(m, "message_id"));
                if ((last <= 0 || id < last) && out.size() < r.i("size", 10)) {
                    out.add(absAll(s, m.deepCopy()));
                    officialSeen.merge(uid, id, Math::max);
                }
            }
            return out;
        }, "/api/public/MessageIm");

        // unread counts per kind; the app sends this without a token, only the uid
        s.on(r -> {
            String uid = r.s("uid", r.uid());
            Map<String, JsonObject> byAid = new LinkedHashMap<>();
            for (JsonObject m : st.messages.where(m -> str(m, "uid").equals(uid) && !"1".equals(str(m, "status")))) {
                JsonObject b = byAid.computeIfAbsent(str(m, "aid"), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("aid", Integer.parseInt(k.isEmpty() ? "0" : k));
                    o.addProperty("num", 0);
                    o.addProperty("content", str(messageView(st, m), "content"));
                    o.addProperty("ctime", str(m, "ctime"));
                    o.addProperty("avatar", str(st.user(str(m, "from")), "avatar"));
                    return o;
                });
                Store.inc(b, "num", 1);
            }
            JsonArray out = new JsonArray();
            byAid.values().forEach(out::add);
            // official messages not shown yet count as system notices (10), group applications
            // waiting for my answer as group notices (11)
            List<JsonObject> official = new ArrayList<>();
            for (JsonObject m : official(st)) {
                if (Integer.parseInt(str(m, "message_id")) > officialSeen.getOrDefault(uid, 0)) {
                    official.add(m);
                }
            }
            addCount(out, 10, official, "title", m -> s.abs(str(m, "avatar")));
            addCount(out, 11, st.groupNotices.where(n -> str(n, "to").equals(uid) && "0".equals(str(n, "status"))),
                    "content", n -> str(st.user(str(n, "uid")), "avatar"));
            return out;
        }, "/api/public/MessageCountWithUserAvatar");

        // red dots: unread interaction counts per kind
        s.on(r -> badge(st, str(r.me(), "uid")), "/api/vote/reddot");

        s.on(r -> {
            JsonObject out = new JsonObject();
            JsonObject config = new JsonObject();
            config.addProperty("visit_maximum", "10");
            config.add("QRcode_whitelist", new JsonArray());
            out.add("config", config);
            JsonArray badges = new JsonArray();
            JsonObject me = r.user();
            if (me != null) {
                badges.add(badge(st, str(me, "uid")));
            }
            out.add("badge", badges);
            out.add("message", new JsonArray());
            return out;
        }, "/api/public/polling");

        // ------------------------------------------------------------ search
        s.on(r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.refArr("search_models")) {
                out.add(e);
            }
            return out;
        }, "/api/public/SearchModel");

        s.on(r -> st.refArr("hot_words"), "/api/public/SearchHotWord", "/api/groupteam/HotSearchWord");

        // type "1": the overview (every kind, one page each); otherwise only the kind named by aid
        s.on(r -> {
            String kw = r.s("keyword");
            String aid = r.s("aid");
            boolean all = "1".equals(r.s("type")) || aid.isEmpty() || "0".equals(aid);
            String viewer = r.uid();
            JsonObject out = new JsonObject();
            if (all || aid.equals(AID_USER)) {
                out.add("aid_1", views(new ArrayList<>(st.users.values()).stream()
                        .filter(u -> Store.contains(u, kw, "uname", "school_name", "sign", "city_name"))
                        .collect(java.util.stream.Collectors.toList()), r, u -> searchUser(st, str(u, "uid"), viewer)));
            }
            if (all || aid.equals(AID_CIRCLE)) {
                out.add("aid_2", views(st.circles.where(c -> Store.contains(c, kw, "content", "tag_name", "address")
                        || Store.contains(st.user(str(c, "uid")), kw, "city_name")), r, c -> circleView(st, c, viewer)));
            }
            if (all || aid.equals(AID_EVENT)) {
                out.add("aid_3", views(st.events.where(e -> Store.contains(e, kw, "title", "content", "address",
                        "city_name")), r, e -> Events.eventView(st, e, viewer)));
            }
            if (all || aid.equals(AID_THREAD)) {
                out.add("aid_4", views(st.threads.where(t -> Store.contains(t, kw, "title", "content", "tag_name")
                        || Store.contains(st.user(str(t, "uid")), kw, "city_name")), r, t -> threadView(st, t, viewer)));
            }
            if (all || aid.equals(AID_TEAM) || aid.equals(AID_TEAM_CONTENT)) {
                out.add("aid_14", views(st.teams.where(t -> Store.contains(t, kw, "name", "des", "tag", "city_name")), r,
                        t -> Groups.teamView(st, t, viewer)));
                out.add("aid_13", views(st.teamContents.where(c -> Store.contains(c, kw, "title", "content")), r,
                        c -> Groups.contentView(st, c, viewer)));
            }
            if (all || aid.equals("8")) {
                List<JsonObject> schools = new ArrayList<>();
                for (JsonElement e : st.refArr("schools")) {
                    if (Store.contains(e.getAsJsonObject(), kw, "name", "cn_name")) {
                        schools.add(e.getAsJsonObject());
                    }
                }
                out.add("aid_8", views(schools, r, x -> x));
            }
            if (all || aid.equals("9")) {
                out.add("aid_9", views(Mine.associations(st, r), r, x -> absAll(s, x.deepCopy())));
            }
            return out;
        }, "/api/public/Search");

        // chat text check: refused only for words the reference data bans
        s.on(r -> {
            for (JsonElement w : st.refArr("banned_words")) {
                if (r.s("message").contains(w.getAsString())) {
                    throw new StubServer.ApiError(StubServer.FAIL, "消息含有敏感词");
                }
            }
            return r.s("message");
        }, "/api/public/KeywordFilter");
    }

    /** Posts and comments holding a word the reference data bans are refused. */
    static void refuseBanned(Store st, String text) {
        for (JsonElement w : st.refArr("banned_words")) {
            if (text.contains(w.getAsString())) {
                throw new StubServer.ApiError(StubServer.FAIL, "内容含有敏感词");
            }
        }
    }

    static String base64(JsonObject o) {
        return java.util.Base64.getEncoder().encodeToString(o.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------ views

    /** A user row of the search results: the brief block with its badge state ("verified"). */
    static JsonObject searchUser(Store st, String uid, String viewer) {
        JsonObject v = st.userBrief(uid, viewer);
        JsonObject verified = new JsonObject();
        verified.addProperty("identity", "0");
        verified.addProperty("personal", "0");
        verified.addProperty("company", "0");
        JsonObject cert = Mine.passedVip(st, uid);
        verified.addProperty("type", cert == null ? "" : str(cert, "type"));
        v.add("verified", verified);
        return v;
    }

    interface View {
        JsonObject of(JsonObject row);
    }

    static JsonArray views(List<JsonObject> rows, StubServer.Req r, View v) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : rows) {
            out.add(o);
        }
        JsonArray paged = page(out, r);
        JsonArray mapped = new JsonArray();
        for (JsonElement e : paged) {
            mapped.add(v.of(e.getAsJsonObject()));
        }
        return mapped;
    }

    static JsonObject shareInfo(String title, String desc, String img, String link) {
        JsonObject sh = new JsonObject();
        sh.addProperty("title", title);
        sh.addProperty("desc", desc);
        sh.addProperty("imgUrl", img);
        sh.addProperty("link", link);
        return sh;
    }

    static JsonObject circleView(Store st, JsonObject c, String viewer) {
        JsonObject v = c.deepCopy();
        String id = str(c, "circle_id");
        v.add("user_info", st.userView(str(c, "uid"), viewer));
        v.addProperty("digg_count", st.countMarks(st.diggs, AID_CIRCLE, id));
        v.addProperty("comment_count", st.commentsOn(AID_CIRCLE, id).size());
        v.addProperty("browse_count", st.browses.getOrDefault(AID_CIRCLE + "|" + id, 0));
        v.addProperty("digg_status", viewer != null && st.diggs.contains(Store.mark(viewer, AID_CIRCLE, id)));
        JsonArray praise = new JsonArray();
        for (String uid : st.markUsers(st.diggs, AID_CIRCLE, id)) {
            if (praise.size() < 10 && st.users.containsKey(uid)) {
                praise.add(st.userBrief(uid, viewer));
            }
        }
        v.add("praiseList", praise);
        String img = c.getAsJsonArray("album").size() > 0
                ? str(c.getAsJsonArray("album").get(0).getAsJsonObject(), "filepath") : "";
        v.add("share_info", shareInfo(str(st.user(str(c, "uid")), "uname"), str(c, "content"), img,
                st.server.base() + "/api/circle/Detail?circle_id=" + id));
        if (c.has("share_oid") && !str(c, "share_oid").isEmpty()) {
            JsonObject shared = target(st, str(c, "share_aid"), str(c, "share_oid"));
            JsonObject link = new JsonObject();
            link.addProperty("aid", str(c, "share_aid").isEmpty() ? "0" : str(c, "share_aid"));
            link.addProperty("oid", str(c, "share_oid"));
            link.addProperty("is_out", "0");
            link.addProperty("title", shared == null ? "" : str(shared, shared.has("title") ? "title" : "content"));
            link.addProperty("photo", "");
            link.addProperty("url", "");
            v.add("share", link);
        }
        return v;
    }

    static JsonObject threadView(Store st, JsonObject t, String viewer) {
        JsonObject v = t.deepCopy();
        String id = str(t, "thread_id");
        v.add("user_info", st.userView(str(t, "uid"), viewer));
        v.addProperty("comment_count", String.valueOf(st.commentsOn(AID_THREAD, id).size()));
        v.addProperty("browse_count", String.valueOf(st.browses.getOrDefault(AID_THREAD + "|" + id, 0)));
        v.addProperty("favorite_status", viewer != null && st.favorites.contains(Store.mark(viewer, AID_THREAD, id)));
        if (!v.has("comment_time")) {
            v.addProperty("comment_time", str(t, "ctime"));
        }
        v.addProperty("htmlUrl", st.server.base() + "/pages/thread/" + id);
        v.add("share_info", shareInfo(str(t, "title"), str(t, "content"), "",
                st.server.base() + "/pages/thread/" + id));
        return v;
    }

    static JsonObject commentView(Store st, JsonObject c, String viewer, boolean nestedReplies) {
        JsonObject v = c.deepCopy();
        String uid = str(c, "uid");
        JsonObject brief = st.userBrief(uid, viewer);
        // the comment rows read the author's V badge (type 4 yellow, 5 blue) without a null check
        brief.add("vipcert", vipcert(st, uid));
        v.add("userInfo", brief);
        v.addProperty("uname", str(brief, "uname"));
        v.addProperty("avatar", str(brief, "avatar"));
        v.addProperty("digg_count", st.countMarks(st.diggs, "comment", str(c, "comment_id")));
        v.addProperty("digg_bool", viewer != null && st.diggs.contains(Store.mark(viewer, "comment", str(c, "comment_id"))));
        if (nestedReplies) {
            JsonArray replies = new JsonArray();
            List<JsonObject> all = st.commentsOn(str(c, "aid"), str(c, "oid"));
            java.util.Collections.reverse(all);
            for (JsonObject rep : all) {
                if (str(rep, "to_comment_id").equals(str(c, "comment_id"))) {
                    JsonObject rv = rep.deepCopy();
                    JsonObject repBrief = st.userBrief(str(rep, "uid"), viewer);
                    repBrief.add("vipcert", vipcert(st, str(rep, "uid")));
                    rv.add("userInfo", repBrief);
                    rv.addProperty("uname", str(st.user(str(rep, "uid")), "uname"));
                    rv.add("beReplyUserInfo", brief);
                    replies.add(rv);
                }
            }
            v.add("reply", replies);
        } else {
            JsonObject to = st.comments.get(str(c, "to_comment_id"));
            if (to != null) {
                JsonObject rv = to.deepCopy();
                rv.addProperty("uname", str(st.user(str(to, "uid")), "uname"));
                v.add("reply", rv);
            } else {
                // the one-layer rows read reply.uname without a null check on reply
                v.add("reply", new JsonObject());
            }
        }
        return v;
    }

    /** The author's V badge as the comment rows read it (type 4 yellow, 5 blue, "" none). */
    static JsonObject vipcert(Store st, String uid) {
        JsonObject cert = Mine.passedVip(st, uid);
        JsonObject vip = new JsonObject();
        vip.addProperty("type", cert == null ? "" : str(cert, "type"));
        return vip;
    }

    static final java.util.Map<String, String> MESSAGE_VERBS = new java.util.HashMap<>();

    static {
        MESSAGE_VERBS.put("follow", "关注了你");
        MESSAGE_VERBS.put("comment", "评论了你");
        MESSAGE_VERBS.put("reply", "回复了你");
        MESSAGE_VERBS.put("greet", "向你打招呼");
        MESSAGE_VERBS.put("digg", "赞了你");
    }

    static JsonObject messageView(Store st, JsonObject m) {
        JsonObject v = m.deepCopy();
        JsonObject from = st.userBrief(str(m, "from"), str(m, "uid"));
        v.add("user", from);
        // uid names the sender, as the app reads it (follow back; "0" a notice from the system)
        v.addProperty("uid", str(m, "from"));
        v.addProperty("uname", str(from, "uname"));
        // the row text names the sender: the app highlights uname inside content
        String verb = MESSAGE_VERBS.getOrDefault(str(m, "action"), "");
        v.addProperty("content", (str(from, "uname") + " " + verb + " " + str(m, "content")).trim());
        v.addProperty("follow_status", st.follows.contains(str(m, "uid") + ">" + str(m, "from")) ? "1" : "0");
        // the row's right side: "2" a follow button (a follow), "1" the item's picture
        v.addProperty("style", "follow".equals(str(m, "action")) ? "2" : "1");
        // the model reads action as a number: 1 a like, 2 a comment, 3 a reply
        v.addProperty("action", java.util.Arrays.asList("", "digg", "comment", "reply").indexOf(str(m, "action")));
        JsonObject target = target(st, str(m, "aid"), str(m, "oid"));
        if (target != null) {
            if (AID_CIRCLE.equals(str(m, "aid"))) {
                v.add("circle", circleView(st, target, str(m, "uid")));
                JsonArray album = target.getAsJsonArray("album");
                v.addProperty("image", album != null && album.size() > 0
                        ? str(album.get(0).getAsJsonObject(), "filepath") : "");
            }
            v.addProperty("title", str(target, target.has("title") ? "title" : "content"));
        }
        return v;
    }

    static List<JsonObject> topLevel(Store st, String aid, String oid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.commentsOn(aid, oid)) {
            String to = str(c, "to_comment_id");
            if (to.isEmpty() || "0".equals(to)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The stored object an (aid, oid) pair names, or null. */
    static JsonObject target(Store st, String aid, String oid) {
        switch (aid) {
            case AID_USER:
                return st.user(oid);
            case AID_CIRCLE:
                return st.circles.get(oid);
            case AID_EVENT:
                return st.events.get(oid);
            case AID_THREAD:
                return st.threads.get(oid);
            case AID_TEAM_CONTENT:
                return st.teamContents.get(oid);
            case AID_TEAM:
                return st.teams.get(oid);
            case AID_VOTE:
                return st.votes.get(oid);
            default:
                return null;
        }
    }

    static void toggle(java.util.Set<String> set, String key, boolean on) {
        if (on) {
            set.add(key);
        } else {
            set.remove(key);
        }
    }

    static int heat(Store st, String aid, JsonObject o, String idKey) {
        String id = str(o, idKey);
        return st.commentsOn(aid, id).size() * 3 + st.countMarks(st.diggs, aid, id) * 2
                + st.browses.getOrDefault(aid + "|" + id, 0);
    }

    /** Circle topics: tag names used by posts, most used first. */
    static List<JsonObject> tags(Store st, String keyword) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject c : st.circles.all()) {
            String tag = str(c, "tag_name");
            if (!tag.isEmpty() && tag.toLowerCase().contains(keyword.toLowerCase())) {
                counts.merge(tag, 1, Integer::sum);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            JsonObject t = new JsonObject();
            t.addProperty("tag_id", e.getKey());
            t.addProperty("tag_name", e.getKey());
            t.addProperty("num", e.getValue());
            out.add(t);
        });
        return out;
    }

    static JsonArray threadTags(StubServer s, Store st, String viewer) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.refArr("thread_tags")) {
            JsonObject tag = absAll(s, e.getAsJsonObject().deepCopy());
            String id = str(tag, "tag_id");
            tag.addProperty("update_num", String.valueOf(st.threads.where(t -> str(t, "tag_id").equals(id)).size()));
            tag.addProperty("checked", false);
            out.add(tag);
        }
        return out;
    }

    /** Makes every "/..." string value of a reference row absolute (a URL on this server). */
    static JsonObject absAll(StubServer s, JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            // "api" values are paths the app itself puts behind its server URL
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/")
                    && !"api".equals(e.getKey())) {
                e.setValue(new JsonPrimitive(s.abs(v.getAsString())));
            }
        }
        return o;
    }

    static void visit(Store st, String visitor, String ouid) {
        JsonObject v = new JsonObject();
        v.addProperty("uid", visitor);
        v.addProperty("ouid", ouid);
        st.profileVisits.add(v);
    }

    /** The operator's official messages (reference data), newest first. */
    static List<JsonObject> official(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.refArr("official_messages")) {
            out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> Integer.parseInt(str(b, "message_id")) - Integer.parseInt(str(a, "message_id")));
        return out;
    }

    /** A summary entry of kind aid for the rows (newest first), when there are any. */
    static void addCount(JsonArray out, int aid, List<JsonObject> rows, String textKey,
                         java.util.function.Function<JsonObject, String> avatar) {
        if (rows.isEmpty()) {
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("aid", aid);
        o.addProperty("num", rows.size());
        o.addProperty("content", str(rows.get(0), textKey));
        o.addProperty("ctime", str(rows.get(0), "ctime"));
        o.addProperty("avatar", avatar.apply(rows.get(0)));
        out.add(o);
    }

    static JsonObject badge(Store st, String uid) {
        int unread = st.messages.where(m -> str(m, "uid").equals(uid) && !"1".equals(str(m, "status"))).size();
        JsonObject b = new JsonObject();
        b.addProperty("aid", 0);
        b.addProperty("num", unread);
        b.addProperty("avatar", "");
        b.addProperty("content", "");
        b.addProperty("ctime", Store.now());
        return b;
    }
}
