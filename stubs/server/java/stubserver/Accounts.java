// Part of the backend stand-in (see StubServer): start-page ad, sign-up, SMS codes, login,
// passwords, phone binding, feedback, uploads, user info and interests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import static stubserver.Store.str;

final class Accounts {

    private Accounts() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.on(r -> {
            JsonObject ad = st.ref.getAsJsonObject("start_page_ad");
            if (ad == null) {
                return null;
            }
            JsonObject a = ad.deepCopy();
            for (String k : new String[]{"img", "logo", "url"}) {
                if (a.has(k)) {
                    a.addProperty(k, s.abs(str(a, k)));
                }
            }
            a.addProperty("citycode", r.s("citycode"));
            return a;
        }, "/api/public/StartPageAd");

        s.on(r -> {
            JsonObject log = new JsonObject();
            log.addProperty("ad_id", r.s("ad_id"));
            log.addProperty("uid", r.uid());
            st.adLog.add(log);
            return null;
        }, "/api/public/AdLog");

        // "1" registered (→ login), "2" not registered (→ sign-up).
        s.on(r -> {
            String mobile = needMobile(r);
            return st.mobiles.containsKey(key(r.s("mobile_prefix"), mobile)) ? "1" : "2";
        }, "/api/signup/CheckMobile");

        // Change of bound phone: the new number must be free.
        s.on(r -> {
            String mobile = needMobile(r);
            if (st.mobiles.containsKey(key(r.s("mobile_prefix"), mobile))) {
                throw new StubServer.ApiError(StubServer.FAIL, "该手机号已被注册");
            }
            return null;
        }, "/api/login/CheckMobile");

        s.on(r -> {
            String mobile = needMobile(r);
            String code = st.smsCode();
            st.smsCodes.put(key(r.s("mobile_prefix"), mobile), code);
            st.verifiedMobiles.remove(key(r.s("mobile_prefix"), mobile));
            System.out.println("SMS code for " + mobile + ": " + code);
            return null;
        }, "/api/login/MobileCaptcha");

        s.on(r -> {
            String mobile = needMobile(r);
            String k = key(r.s("mobile_prefix"), mobile);
            checkCode(st, k, r.s("MobileCaptcha"));
            st.verifiedMobiles.add(k);
            return null;
        }, "/api/login/IsCaptcha");

        s.on(r -> {
            String mobile = needMobile(r);
            String k = key(r.s("mobile_prefix"), mobile);
            if (st.mobiles.containsKey(k)) {
                throw new StubServer.ApiError(StubServer.FAIL, "该手机号已注册");
            }
            if (!st.verifiedMobiles.contains(k)) {
                checkCode(st, k, r.s("captcha"));
            }
            if (r.s("uname").trim().isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "请输入昵称");
            }
            String unionid = r.s("unionid");
            if (!unionid.isEmpty() && st.unionids.containsKey(unionid)) {
                throw new StubServer.ApiError(StubServer.FAIL, "该微信已绑定其他账号");
            }
            JsonObject u = new JsonObject();
            String uid = String.valueOf(++st.uidSeq);
            u.addProperty("uid", uid);
            u.addProperty("uname", r.s("uname").trim());
            u.addProperty("avatar", st.imageUrl(r.s("avatar")));
            u.addProperty("sex", r.s("sex", "0"));
            u.addProperty("birthday", r.s("birthday"));
            u.addProperty("country_id", r.s("country_id"));
            u.addProperty("country_name", st.countryName(r.s("country_id")));
            u.addProperty("city_id", r.s("city_id"));
            u.addProperty("city_name", st.cityName(r.s("city_id")));
            u.addProperty("mobile", mobile);
            u.addProperty("mobile_prefix", r.s("mobile_prefix"));
            u.addProperty("unionid", unionid);
            u.addProperty("status", "1");
            u.addProperty("source", r.s("os", "android"));
            u.addProperty("ctime", Store.now());
            u.addProperty("first_time", "1");
            u.addProperty("login_count", "0");
            u.addProperty("sign", "");
            u.addProperty("interest", "");
            u.addProperty("interest_string", "");
            u.addProperty("background", "");
            u.addProperty("score", "0");
            u.addProperty("day_task_finish", "0");
            u.addProperty("no_finish", 0);
            JsonObject level = new JsonObject();
            level.addProperty("lv", "1");
            level.addProperty("exp", "0");
            level.addProperty("lv_s", "0");
            level.addProperty("lv_e", "100");
            u.add("level", level);
            JsonObject greet = new JsonObject();
            greet.addProperty("time", Store.now());
            greet.addProperty("total", "10");
            greet.addProperty("used", "0");
            greet.addProperty("usable", "10");
            u.add("greet", greet);
            // XMPP password handed back by login (the chat account's password).
            u.addProperty("password", st.randomHex(8));
            st.users.put(uid, u);
            st.mobiles.put(k, uid);
            if (!unionid.isEmpty()) {
                st.unionids.put(unionid, uid);
            }
            st.loginPasswords.put(uid, r.s("password"));
            // the first who invited this number by SMS is its inviter (the invite list)
            for (String invite : st.invitedSms) {
                if (invite.endsWith(">" + mobile.replaceAll("[^0-9]", "")) && !u.has("invited_by")) {
                    u.addProperty("invited_by", invite.substring(0, invite.indexOf('>')));
                }
            }
            st.verifiedMobiles.remove(k);
            st.smsCodes.remove(k);
            return login(st, uid, r);
        }, "/api/signup/Register");

        // Password login (mobile + password) and third-party login (unionid [+ verified mobile]).
        s.on(r -> {
            String unionid = r.s("unionid");
            String k = key(r.s("mobile_prefix"), r.s("mobile"));
            if (!r.has("password")) {
                if (unionid.isEmpty()) {
                    throw new StubServer.ApiError(StubServer.FAIL, "请输入密码");
                }
                String uid = st.unionids.get(unionid);
                if (uid == null && r.has("mobile")) {
                    // binding a phone to this WeChat account: only with a checked SMS code
                    String byMobile = st.mobiles.get(k);
                    if (byMobile != null && st.verifiedMobiles.contains(k)) {
                        uid = byMobile;
                        st.users.get(uid).addProperty("unionid", unionid);
                        st.unionids.put(unionid, uid);
                        st.verifiedMobiles.remove(k);
                    }
                }
                if (uid == null) {
                    throw new StubServer.ApiError(StubServer.FAIL, "该微信未绑定手机号");
                }
                return login(st, uid, r);
            }
            String mobile = needMobile(r);
            String uid = st.mobiles.get(key(r.s("mobile_prefix"), mobile));
            if (uid == null) {
                throw new StubServer.ApiError(StubServer.FAIL, "该手机号未注册");
            }
            if (!r.s("password").equals(st.loginPasswords.get(uid))) {
                throw new StubServer.ApiError(StubServer.FAIL, "密码错误");
            }
            if ("0".equals(str(st.users.get(uid), "status"))) {
                throw new StubServer.ApiError(3004, "该账号已被禁用");
            }
            return login(st, uid, r);
        }, "/api/signup/Login");

        s.on(r -> {
            String token = r.token();
            if (token != null) {
                st.tokens.remove(token);
            }
            return null;
        }, "/api/login/logout");

        s.on(r -> {
            String mobile = needMobile(r);
            String k = key(r.s("mobile_prefix"), mobile);
            String uid = st.mobiles.get(k);
            if (uid == null) {
                throw new StubServer.ApiError(StubServer.FAIL, "该手机号未注册");
            }
            if (!st.verifiedMobiles.contains(k)) {
                throw new StubServer.ApiError(StubServer.FAIL, "请先验证手机号");
            }
            checkNewPassword(r.s("password"), r.s("repassword"));
            st.loginPasswords.put(uid, r.s("password"));
            st.verifiedMobiles.remove(k);
            st.smsCodes.remove(k);
            // sessions made with the old password end
            st.tokens.values().removeIf(uid::equals);
            return null;
        }, "/api/login/ForgetPassword");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            if (!r.s("oldpassword").equals(st.loginPasswords.get(uid))) {
                throw new StubServer.ApiError(StubServer.FAIL, "原密码错误");
            }
            checkNewPassword(r.s("password"), r.s("repassword"));
            st.loginPasswords.put(uid, r.s("password"));
            JsonObject out = new JsonObject();
            out.addProperty("newpassword", r.s("password"));
            return out;
        }, "/api/login/AlterPassword");

        s.on(r -> {
            JsonObject me = r.me();
            String mobile = needMobile(r);
            String prefix = r.has("mobile_prefix") ? r.s("mobile_prefix") : str(me, "mobile_prefix");
            String k = key(prefix, mobile);
            if (st.mobiles.containsKey(k)) {
                throw new StubServer.ApiError(StubServer.FAIL, "该手机号已被注册");
            }
            if (!st.verifiedMobiles.contains(k)) {
                throw new StubServer.ApiError(StubServer.FAIL, "请先验证手机号");
            }
            st.mobiles.remove(key(str(me, "mobile_prefix"), str(me, "mobile")));
            st.mobiles.put(k, str(me, "uid"));
            me.addProperty("mobile", mobile);
            me.addProperty("mobile_prefix", prefix);
            st.verifiedMobiles.remove(k);
            return null;
        }, "/api/login/AlterMobile");

        // Bind a third-party account to an existing phone account (mobile + password).
        s.on(r -> {
            String uid = st.mobiles.get(key(r.s("mobile_prefix"), r.s("mobile")));
            if (uid == null) {
                for (String k : st.mobiles.keySet()) {
                    if (k.endsWith("|" + r.s("mobile"))) {
                        uid = st.mobiles.get(k);
                    }
                }
            }
            if (uid == null || !r.s("password").equals(st.loginPasswords.get(uid))) {
                throw new StubServer.ApiError(StubServer.FAIL, "手机号或密码错误");
            }
            String unionid = r.s("unionid");
            if (!unionid.isEmpty()) {
                st.unionids.put(unionid, uid);
                st.users.get(uid).addProperty("unionid", unionid);
            }
            return login(st, uid, r);
        }, "/api/login/BindUser");

        s.on(r -> {
            JsonObject me = r.me();
            st.unionids.values().removeIf(str(me, "uid")::equals);
            me.addProperty("unionid", "");
            return st.userView(str(me, "uid"), str(me, "uid"));
        }, "/api/user/DelBind");

        s.on(r -> {
            JsonObject f = new JsonObject();
            f.addProperty("uid", r.has("uid") ? r.s("uid") : r.uid());
            f.addProperty("content", r.s("content"));
            f.addProperty("mobile", r.s("mobile"));
            f.addProperty("os", r.s("os"));
            f.addProperty("version", r.s("version"));
            f.add("album", st.album(r.s("album")));
            if (r.s("content").trim().isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "请输入反馈内容");
            }
            st.feedback.add(f);
            return null;
        }, "/api/login/suggest", "/api/public/Suggest");

        // Uploads: one file under "Content", or several under "Content[]".
        s.on(r -> {
            List<File> files = r.allFiles();
            if (files.isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "没有上传文件");
            }
            JsonObject img = st.addImage(files.get(0), r.uid());
            JsonObject out = new JsonObject();
            out.addProperty("url", str(img, "url"));
            out.addProperty("image_id", str(img, "image_id"));
            return out;
        }, "/api/public/UploadImage");

        s.on(r -> {
            JsonArray out = new JsonArray();
            for (File f : r.allFiles()) {
                JsonObject img = st.addImage(f, r.uid());
                JsonObject m = new JsonObject();
                m.addProperty("image_id", str(img, "image_id"));
                m.addProperty("url", str(img, "url"));
                out.add(m);
            }
            return out;
        }, "/api/public/UploadMultiImage");

        s.on(r -> {
            JsonObject crash = new JsonObject();
            crash.addProperty("uid", r.uid());
            crash.addProperty("type", r.s("type"));
            StringBuilder names = new StringBuilder();
            for (File f : r.allFiles()) {
                names.append(f.getName()).append(' ');
            }
            crash.addProperty("files", names.toString().trim());
            st.crashes.add(crash);
            return null;
        }, "/api/debug/Debug");

        // User info: /api/user/Detail answers the UserInfo row.
        s.on(r -> {
            String viewer = r.uid();
            String ouid = r.s("ouid", r.s("uid", viewer));
            st.needUser(ouid);
            JsonObject v = st.userView(ouid, viewer);
            if (ouid.equals(viewer)) {
                // the app keeps this row as its logged-in user: the chat password and today's check-in
                v.addProperty("password", str(st.users.get(ouid), "password"));
                v.add("check_in", Mine.checkInState(st, ouid));
            }
            return v;
        }, "/api/user/Detail");

        s.on(r -> {
            JsonArray out = new JsonArray();
            for (JsonElement cat : st.refArr("interests")) {
                out.add(Feeds.absAll(s, cat.getAsJsonObject().deepCopy()));
            }
            return out;
        }, "/api/user/InterestList");

        s.on(r -> {
            JsonObject me = r.me();
            String interest = r.s("interest");
            me.addProperty("interest", interest);
            StringBuilder names = new StringBuilder();
            for (String id : interest.split(",")) {
                for (JsonElement cat : st.refArr("interests")) {
                    for (JsonElement it : cat.getAsJsonObject().getAsJsonArray("interest")) {
                        if (str(it.getAsJsonObject(), "interest_id").equals(id.trim())) {
                            names.append(names.length() > 0 ? "," : "").append(str(it.getAsJsonObject(), "name"));
                        }
                    }
                }
            }
            me.addProperty("interest_string", names.length() > 0 ? names.toString() : interest);
            return null;
        }, "/api/user/InterestSave");

        s.on(r -> {
            JsonObject v = st.ref.getAsJsonObject("app_version");
            JsonObject out = v == null ? new JsonObject() : v.deepCopy();
            int current = r.i("version", 0);
            int latest = out.has("new_version") ? out.get("new_version").getAsInt() : 0;
            // method "new": nothing to update (the app's words: new, prompt, forced)
            if (latest <= current) {
                out.addProperty("method", "new");
            }
            if (out.has("url")) {
                out.addProperty("url", s.abs(str(out, "url")));
            }
            return out;
        }, "/api/login/AppUpdate");

        s.on(r -> {
            JsonObject v = st.ref.getAsJsonObject("app_version");
            return v != null && v.get("new_version").getAsInt() > r.i("version", 0) ? "1" : "0";
        }, "/api/login/GetAppVersionStatus");
    }

    // ------------------------------------------------------------ helpers

    static String key(String prefix, String mobile) {
        String p = prefix == null ? "" : prefix.replace("+", "").trim();
        if (p.isEmpty()) {
            p = "86";
        }
        return p + "|" + mobile.trim();
    }

    static String needMobile(StubServer.Req r) {
        String m = r.s("mobile").trim();
        if (m.isEmpty()) {
            throw new StubServer.ApiError(StubServer.FAIL, "请输入手机号");
        }
        return m;
    }

    static void checkCode(Store st, String k, String code) {
        String expected = st.smsCodes.get(k);
        if (expected == null) {
            throw new StubServer.ApiError(StubServer.FAIL, "请先获取验证码");
        }
        if (!expected.equals(code == null ? "" : code.trim())) {
            throw new StubServer.ApiError(StubServer.FAIL, "验证码错误");
        }
    }

    static void checkNewPassword(String password, String repassword) {
        if (password.isEmpty()) {
            throw new StubServer.ApiError(StubServer.FAIL, "请输入新密码");
        }
        if (!password.equals(repassword)) {
            throw new StubServer.ApiError(StubServer.FAIL, "两次输入的密码不一致");
        }
    }

    /** A fresh session: earlier tokens of this user end; answers the UserInfo with token and XMPP password. */
    static JsonObject login(Store st, String uid, StubServer.Req r) {
        st.tokens.values().removeIf(uid::equals);
        String token = st.randomHex(16);
        st.tokens.put(token, uid);
        JsonObject u = st.users.get(uid);
        Xmpp.account(uid, str(u, "password"));
        Store.inc(u, "login_count", 1);
        u.addProperty("last_login", Store.now());
        if (r.has("longitude")) {
            u.addProperty("longitude", r.s("longitude"));
            u.addProperty("latitude", r.s("latitude"));
        }
        JsonObject out = st.userView(uid, uid);
        out.addProperty("access_token", token);
        out.addProperty("password", str(u, "password"));
        out.addProperty("mobile", str(u, "mobile"));
        JsonObject cert = st.certs.where(c -> str(c, "uid").equals(uid) && "1".equals(str(c, "status")))
                .stream().findFirst().orElse(null);
        if (cert != null) {
            JsonObject vip = new JsonObject();
            vip.addProperty("type", str(cert, "type"));
            out.add("vipcert", vip);
        }
        return out;
    }
}
