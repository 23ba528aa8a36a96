// Part of the backend stand-in (see StubServer): what the app sent, kept in memory, plus the
// reference data read from data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

class Store {

    /** Rows of one kind keyed by a generated id written into the row under idKey. */
    static class Table {
        final String idKey;
        int seq = 1000;
        final LinkedHashMap<String, JsonObject> rows = new LinkedHashMap<>();

        Table(String idKey) {
            this.idKey = idKey;
        }

        String add(JsonObject o) {
            String id = String.valueOf(++seq);
            o.addProperty(idKey, id);
            if (!o.has("ctime")) {
                o.addProperty("ctime", now());
            }
            rows.put(id, o);
            return id;
        }

        JsonObject get(String id) {
            return id == null ? null : rows.get(id);
        }

        JsonObject need(String id, String what) {
            JsonObject o = get(id);
            if (o == null) {
                throw new StubServer.ApiError(StubServer.FAIL, what + "不存在");
            }
            return o;
        }

        JsonObject remove(String id) {
            return rows.remove(id);
        }

        /** Newest first. */
        List<JsonObject> where(Predicate<JsonObject> p) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rows.values()) {
                if (p.test(o)) {
                    out.add(o);
                }
            }
            Collections.reverse(out);
            return out;
        }

        List<JsonObject> all() {
            return where(o -> true);
        }
    }

    final StubServer server;
    final JsonObject ref;
    private final SecureRandom random = new SecureRandom();

    // accounts
    final LinkedHashMap<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> loginPasswords = new HashMap<>();
    final Map<String, String> mobiles = new HashMap<>();
    final Map<String, String> unionids = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> verifiedMobiles = new HashSet<>();
    int uidSeq = 10000;

    // relations and marks: "a>b" follow/black; "uid|aid|oid" digg/favorite
    final Set<String> follows = new HashSet<>();
    final Set<String> blacks = new HashSet<>();
    final Set<String> diggs = new HashSet<>();
    final Set<String> favorites = new HashSet<>();
    final Map<String, Integer> browses = new HashMap<>();
    final Map<String, Map<String, String>> privacy = new HashMap<>();

    // content
    final Table images = new Table("image_id");
    final Table feedback = new Table("suggest_id");
    final Table reports = new Table("report_id");
    final Table adLog = new Table("log_id");
    final Table visits = new Table("visit_id");
    final Table profileVisits = new Table("visit_id");
    final Table circles = new Table("circle_id");
    final Table threads = new Table("thread_id");
    final Table comments = new Table("comment_id");
    final Table messages = new Table("message_id");
    final Table events = new Table("event_id");
    final Table orders = new Table("order_id");
    final Table addresses = new Table("address_id");
    final Table payments = new Table("payment_id");
    final Table withdrawals = new Table("withdraw_id");
    final Table teams = new Table("groupteam_id");
    final Table teamContents = new Table("content_id");
    final Table teamMembers = new Table("user_id");
    final Table chatGroups = new Table("group_id");
    final Table chatMembers = new Table("member_id");
    final Table groupNotices = new Table("message_id");
    final Table votes = new Table("vote_id");
    final Table voteItems = new Table("item_id");
    final Table ballots = new Table("ballot_id");
    final Table albums = new Table("image_id");
    final Table colleges = new Table("ucollege_id");
    final Table certs = new Table("cert_id");
    final Table checkIns = new Table("checkin_id");
    final Table pushOpens = new Table("open_id");
    final Table crashes = new Table("crash_id");
    final Table projects = new Table("project_id");
    final Table projectHistory = new Table("entry_id");
    final Set<String> invitedSms = new java.util.LinkedHashSet<>();

    Store(StubServer server) throws IOException {
        this.server = server;
        this.ref = loadRef();
        // Votes and their items are topics set by the operator: seeded from the reference data.
        for (JsonElement e : refArr("votes")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            JsonArray items = v.has("vote_item") ? v.remove("vote_item").getAsJsonArray() : new JsonArray();
            String id = votes.add(v);
            for (JsonElement it : items) {
                JsonObject item = it.getAsJsonObject().deepCopy();
                item.addProperty("vote_id", id);
                voteItems.add(item);
            }
        }
    }

    private static JsonObject loadRef() throws IOException {
        String prop = System.getProperty("calnovio.server.data");
        String[] tries = {prop, "stubs/server/data.json"};
        for (String t : tries) {
            if (t != null && new File(t).isFile()) {
                try (Reader r = StubServer.utf8(new File(t))) {
                    return new JsonParser().parse(r).getAsJsonObject();
                }
            }
        }
        throw new IOException("data.json not found (set calnovio.server.data)");
    }

    /** Writes the images named in the reference data's "images" (name → [w, h, rgb]) if missing. */
    void seedFiles() {
        JsonObject imgs = ref.getAsJsonObject("images");
        if (imgs == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : imgs.entrySet()) {
            File f = new File(server.uploadDir, e.getKey());
            if (f.isFile()) {
                continue;
            }
            JsonArray spec = e.getValue().getAsJsonArray();
            BufferedImage img = new BufferedImage(spec.get(0).getAsInt(), spec.get(1).getAsInt(),
                    BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Integer.parseInt(spec.get(2).getAsString(), 16)));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            try {
                ImageIO.write(img, "png", f);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /** A small picture showing a line of text, written once under storageDir; answers its URL. */
    String textImage(String name, String text) {
        File f = new File(server.uploadDir, name);
        if (!f.isFile()) {
            BufferedImage img = new BufferedImage(360, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.setColor(Color.BLACK);
            try {
                g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 36));
                g.drawString(text, 20, 75);
            } catch (Throwable noFonts) {
                // a machine without fonts gets the blank picture; the code is in the answer too
            }
            g.dispose();
            try {
                ImageIO.write(img, "png", f);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return server.fileUrl(f);
    }

    JsonArray refArr(String key) {
        JsonArray a = ref.getAsJsonArray(key);
        return a == null ? new JsonArray() : a;
    }

    /** First reference row in list `key` whose `idKey` equals id, or null. */
    JsonObject refFind(String key, String idKey, String id) {
        for (JsonElement e : refArr(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idKey) && o.get(idKey).getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    String smsCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    // ------------------------------------------------------------ shared reading helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void inc(JsonObject o, String key, int by) {
        o.addProperty(key, num(o, key) + by);
    }

    /** One page of a list: page from 1 (0 and 1 both mean the first), size default 20. */
    static JsonArray page(List<? extends JsonElement> list, StubServer.Req r) {
        int page = Math.max(1, r.i("page", 1));
        int size = r.i("size", 20);
        if (size <= 0) {
            size = 20;
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    static boolean contains(JsonObject o, String keyword, String... keys) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        String k = keyword.toLowerCase();
        for (String key : keys) {
            if (str(o, key).toLowerCase().contains(k)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------ images and albums

    /** Stores an uploaded file as an image row; answers the row (image_id, filepath, size...). */
    JsonObject addImage(File f, String uid) {
        JsonObject img = new JsonObject();
        String url = server.fileUrl(f);
        img.addProperty("filepath", url);
        img.addProperty("url", url);
        int w = 0;
        int h = 0;
        try {
            BufferedImage bi = ImageIO.read(f);
            if (bi != null) {
                w = bi.getWidth();
                h = bi.getHeight();
            }
        } catch (Exception ignored) {
            // not an image: kept as a plain file
        }
        img.addProperty("width", String.valueOf(w));
        img.addProperty("height", String.valueOf(h));
        img.addProperty("filesize", String.valueOf(f.length()));
        img.addProperty("uid", uid);
        images.add(img);
        return img;
    }

    /** Album rows for a comma-separated list of image ids (or URLs) as the app sends them. */
    JsonArray album(String ids) {
        JsonArray out = new JsonArray();
        if (ids == null || ids.trim().isEmpty()) {
            return out;
        }
        String s = ids.trim();
        if (s.startsWith("[")) {
            try {
                JsonArray a = new JsonParser().parse(s).getAsJsonArray();
                StringBuilder sb = new StringBuilder();
                for (JsonElement e : a) {
                    String v = e.isJsonObject() ? str(e.getAsJsonObject(), "image_id") : e.getAsString();
                    sb.append(v).append(',');
                }
                s = sb.toString();
            } catch (RuntimeException ignored) {
                // plain list below
            }
        }
        for (String id : s.split(",")) {
            id = id.trim();
            if (id.isEmpty()) {
                continue;
            }
            JsonObject img = images.get(id);
            JsonObject a = new JsonObject();
            if (img != null) {
                for (String k : new String[]{"image_id", "filepath", "width", "height", "filesize", "ctime"}) {
                    a.addProperty(k, str(img, k));
                }
            } else {
                a.addProperty("image_id", "");
                a.addProperty("filepath", id);
                a.addProperty("width", "0");
                a.addProperty("height", "0");
                a.addProperty("filesize", "0");
                a.addProperty("ctime", now());
            }
            out.add(a);
        }
        return out;
    }

    /** URL of an image id or the value itself when it already is a URL. */
    String imageUrl(String idOrUrl) {
        JsonObject img = images.get(idOrUrl);
        return img != null ? str(img, "filepath") : idOrUrl == null ? "" : idOrUrl;
    }

    // ------------------------------------------------------------ users

    JsonObject user(String uid) {
        return uid == null ? null : users.get(uid);
    }

    JsonObject needUser(String uid) {
        JsonObject u = user(uid);
        if (u == null) {
            throw new StubServer.ApiError(StubServer.FAIL, "用户不存在");
        }
        return u;
    }

    List<String> following(String uid) {
        List<String> out = new ArrayList<>();
        for (String f : follows) {
            if (f.startsWith(uid + ">")) {
                out.add(f.substring(uid.length() + 1));
            }
        }
        return out;
    }

    List<String> fans(String uid) {
        List<String> out = new ArrayList<>();
        for (String f : follows) {
            if (f.endsWith(">" + uid)) {
                out.add(f.substring(0, f.length() - uid.length() - 1));
            }
        }
        return out;
    }

    /** The user's public row with counts and the viewer's relation filled in (a copy). */
    JsonObject userView(String uid, String viewer) {
        JsonObject u = users.get(uid);
        if (u == null) {
            return new JsonObject();
        }
        JsonObject v = u.deepCopy();
        v.remove("access_token");
        v.remove("password");
        if (!uid.equals(viewer)) {
            for (String k : new String[]{"mobile", "mobile_prefix", "unionid", "device_token", "withdraw_account",
                    "withdraw_name", "perfect", "visitors_seen"}) {
                v.remove(k);
            }
        }
        v.addProperty("age_value", ageValue(u));
        v.addProperty("follow_count", following(uid).size());
        v.addProperty("fans_count", fans(uid).size());
        v.addProperty("browse_count", String.valueOf(profileVisits.where(o -> str(o, "ouid").equals(uid)).size()));
        v.addProperty("follow_status", viewer != null && follows.contains(viewer + ">" + uid));
        v.addProperty("black_status", viewer != null && blacks.contains(viewer + ">" + uid));
        return v;
    }

    /** The small user block embedded in posts and lists. */
    JsonObject userBrief(String uid, String viewer) {
        JsonObject u = users.get(uid);
        JsonObject b = new JsonObject();
        if (u == null) {
            return b;
        }
        for (String k : new String[]{"uid", "uname", "avatar", "sex", "age_value", "country_id", "country_name",
                "city_id", "city_name", "school_name", "sign", "status", "vocation_id", "vocation_description",
                "horn_id", "horn_description", "icon_small", "header_frame_circle", "header_frame_square", "ctime"}) {
            if (u.has(k)) {
                b.add(k, u.get(k));
            }
        }
        b.addProperty("age_value", ageValue(u));
        b.add("level", u.get("level"));
        b.addProperty("follow_status", viewer != null && follows.contains(viewer + ">" + uid));
        return b;
    }

    /**
     * The decade of the user's birth year as the app shows it ("90" for 1993: "90后"); "00", the
     * app's own reading of a missing age, when no birthday (unix seconds) is stored.
     */
    static String ageValue(JsonObject u) {
        try {
            long seconds = Long.parseLong(str(u, "birthday"));
            if (seconds != 0) {
                int year = java.time.Instant.ofEpochSecond(seconds).atZone(java.time.ZoneOffset.UTC).getYear();
                return String.format("%02d", year % 100 / 10 * 10);
            }
        } catch (NumberFormatException e) {
            // no birthday
        }
        return "00";
    }

    JsonArray userList(List<String> uids, String viewer, StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (String uid : uids) {
            if (users.containsKey(uid)) {
                rows.add(userView(uid, viewer));
            }
        }
        return page(rows, r);
    }

    String countryName(String countryId) {
        JsonObject c = refFind("countries", "country_id", countryId);
        return c == null ? "" : str(c, "name");
    }

    String cityName(String cityId) {
        JsonObject c = refFind("cities", "city_id", cityId);
        return c == null ? "" : str(c, "name");
    }

    // ------------------------------------------------------------ marks

    static String mark(String uid, String aid, String oid) {
        return uid + "|" + aid + "|" + oid;
    }

    int countMarks(Set<String> set, String aid, String oid) {
        int n = 0;
        String suffix = "|" + aid + "|" + oid;
        for (String m : set) {
            if (m.endsWith(suffix)) {
                n++;
            }
        }
        return n;
    }

    List<String> markUsers(Set<String> set, String aid, String oid) {
        List<String> out = new ArrayList<>();
        String suffix = "|" + aid + "|" + oid;
        for (String m : set) {
            if (m.endsWith(suffix)) {
                out.add(m.substring(0, m.length() - suffix.length()));
            }
        }
        return out;
    }

    /** Comments on (aid, oid), newest first. */
    List<JsonObject> commentsOn(String aid, String oid) {
        return comments.where(c -> str(c, "aid").equals(aid) && str(c, "oid").equals(oid));
    }

    /** Interaction message to a user (shown by the message screens). */
    void message(String toUid, String fromUid, String aid, String oid, String action, String content) {
        if (toUid == null || toUid.isEmpty() || toUid.equals(fromUid)) {
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("uid", toUid);
        m.addProperty("from", fromUid);
        m.addProperty("aid", aid);
        m.addProperty("oid", oid);
        m.addProperty("action", action);
        m.addProperty("content", content);
        m.addProperty("type", action);
        messages.add(m);
    }

    static Map<String, String> map() {
        return new LinkedHashMap<>();
    }
}
