// Part of the backend stand-in (see StubServer): events, prices, orders, tickets and check-in,
// addresses, payment preparation (payments stay unpaid; only test code marks an order paid),
// withdrawals and banner ads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import static stubserver.Feeds.views;
import static stubserver.Store.num;
import static stubserver.Store.str;

final class Events {

    private Events() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.on(r -> {
            JsonObject me = r.me();
            if (r.s("title").trim().isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "请输入活动标题");
            }
            JsonObject e = new JsonObject();
            e.addProperty("uid", str(me, "uid"));
            for (String k : new String[]{"title", "content", "province", "city", "district", "address",
                    "specific_address", "stime", "etime", "cftime", "mobile", "contact", "weixin", "pictxt",
                    "longitude", "latitude"}) {
                e.addProperty(k, r.s(k));
            }
            e.addProperty("type", String.valueOf(r.i("type", 0)));
            e.addProperty("is_post", String.valueOf(r.i("is_post", 0)));
            e.addProperty("cover", st.imageUrl(r.s("cover")));
            e.add("album", st.album(r.s("album")));
            // "0" or none: no deadline chosen, sign-ups close when the event ends
            if (str(e, "cftime").isEmpty() || "0".equals(str(e, "cftime"))) {
                e.addProperty("cftime", r.s("etime"));
            }
            e.addProperty("city_name", st.cityName(r.s("city")));
            e.addProperty("status", "1");
            e.addProperty("review", "1");
            e.addProperty("withdraw_status", "0");
            String id = st.events.add(e);
            JsonArray prices = new JsonArray();
            int total = 0;
            int seq = 0;
            for (JsonElement p : parseList(r.s("price_data"))) {
                JsonObject src = p.getAsJsonObject();
                JsonObject price = new JsonObject();
                price.addProperty("price_id", id + "-" + (++seq));
                price.addProperty("event_id", id);
                // keys as the post screen writes them (eventType, eventPrice, ...) or as lists show them
                price.addProperty("name", either(src, "eventType", "name"));
                price.addProperty("intro", either(src, "eventDes", "intro"));
                price.addProperty("num", number(either(src, "joinCount", "num")));
                price.addProperty("cost", number(either(src, "eventPrice", "cost")));
                // the most one order may take; "0" (or none sent): as many as are left
                price.addProperty("limit", number(str(src, "limit")));
                String ps = either(src, "buyStartTime", "stime");
                String pe = either(src, "buyEndTime", "etime");
                price.addProperty("stime", ps.isEmpty() ? r.s("stime") : ps);
                price.addProperty("etime", pe.isEmpty() || "0".equals(pe) ? str(e, "cftime") : pe);
                price.addProperty("status", "1");
                total += num(price, "num");
                prices.add(price);
            }
            e.add("price_data", prices);
            e.addProperty("total", String.valueOf(total));
            return id;
        }, "/api/event/add");

        // Lists: official (every event), nearby/hot (ordered), a user's posted and joined events.
        s.on(r -> views(filter(st, r), r, e -> eventView(st, e, r.uid())), "/api/event/OfficialList");
        s.on(r -> views(filter(st, r), r, e -> eventView(st, e, r.uid())), "/api/event/NearbyList");
        s.on(r -> {
            List<JsonObject> l = filter(st, r);
            l.sort((a, b) -> Integer.compare(Feeds.heat(st, Feeds.AID_EVENT, b, "event_id"),
                    Feeds.heat(st, Feeds.AID_EVENT, a, "event_id")));
            return views(l, r, e -> eventView(st, e, r.uid()));
        }, "/api/event/HotList");
        s.on(r -> {
            String ouid = r.s("ouid", r.uid());
            return views(st.events.where(e -> str(e, "uid").equals(ouid) || paidOrder(st, ouid, str(e, "event_id")) != null),
                    r, e -> eventView(st, e, r.uid()));
        }, "/api/event/UserList");
        s.on(r -> views(st.events.where(e -> Store.contains(e, r.s("keyword"), "title", "content", "address")), r,
                e -> eventView(st, e, r.uid())), "/api/event/Search");

        s.on(r -> eventView(st, st.events.need(r.s("event_id"), "活动"), r.uid()), "/api/event/Detail");

        // The organizer's events by tab: type "2" those not yet over (check-in), type "3" those still
        // taking sign-ups (changes); the withdrawal tab those that are over.
        s.on(r -> {
            String uid = str(r.me(), "uid");
            long now = System.currentTimeMillis() / 1000;
            String time = "3".equals(r.s("type")) ? "cftime" : "etime";
            return views(st.events.where(e -> str(e, "uid").equals(uid) && seconds(e, time) > now), r,
                    e -> eventView(st, e, uid));
        }, "/api/event/MyList");
        s.on(r -> {
            String uid = str(r.me(), "uid");
            long now = System.currentTimeMillis() / 1000;
            return views(st.events.where(e -> str(e, "uid").equals(uid) && seconds(e, "etime") <= now), r,
                    e -> eventView(st, e, uid));
        }, "/api/event/WithdrawList");

        s.on(r -> {
            JsonObject me = r.me();
            JsonObject e = st.events.need(r.s("event_id"), "活动");
            if (!str(e, "uid").equals(str(me, "uid"))) {
                throw new StubServer.ApiError(StubServer.FAIL, "只能删除自己的活动");
            }
            if (!st.orders.where(o -> str(o, "event_id").equals(r.s("event_id"))).isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "已有报名的活动不能删除");
            }
            st.events.remove(r.s("event_id"));
            return r.s("event_id");
        }, "/api/event/Delete");

        // Orders the caller placed: status "2" paid, "1" unpaid.
        s.on(r -> {
            String uid = str(r.me(), "uid");
            String status = r.s("status");
            List<JsonObject> l = st.orders.where(o -> str(o, "uid").equals(uid) && !"1".equals(str(o, "canceled"))
                    && (status.isEmpty() || ("2".equals(status) == "1".equals(str(o, "pay_status")))));
            return views(l, r, o -> {
                JsonObject v = eventView(st, st.events.get(str(o, "event_id")), uid);
                v.addProperty("order_id", str(o, "order_id"));
                v.add("ticket", tickets(st, o));
                return v;
            });
        }, "/api/event/MyEventList");

        s.on(r -> {
            JsonObject e = st.events.need(r.s("event_id"), "活动");
            if (left(st, e, "") <= 0) {
                throw new StubServer.ApiError(StubServer.FAIL, "活动已满员");
            }
            return "0";
        }, "/api/event/CheckPeople");

        s.on(r -> {
            JsonObject e = st.events.need(r.s("event_id"), "活动");
            JsonObject price = price(e, r.s("price_id"));
            int n = Math.max(1, r.i("num", 1));
            double before = price == null ? 0 : Double.parseDouble(str(price, "cost")) * n;
            JsonObject out = new JsonObject();
            out.addProperty("before", before);
            out.addProperty("coupon", 0.0);
            out.addProperty("discount", 0.0);
            out.addProperty("price", before);
            if (r.has("coupon")) {
                throw new StubServer.ApiError(StubServer.FAIL, "优惠码无效");
            }
            return out;
        }, "/api/event/RefreshPrice");

        // No coupons are issued by this backend: every code is refused.
        s.on(r -> {
            r.me();
            throw new StubServer.ApiError(StubServer.FAIL, "优惠码无效");
        }, "/api/event/CheckCoupon");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject o = openOrder(st, uid, r.s("event_id"));
            JsonObject out = new JsonObject();
            out.addProperty("money", o == null ? "0" : str(o, "cost"));
            // "0" tells the app the order's coupon went stale; no order here carries a coupon
            out.addProperty("status", "1");
            return out;
        }, "/api/event/CheckOrderCoupon");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            List<JsonObject> l = st.addresses.where(a -> str(a, "uid").equals(uid));
            return l.isEmpty() ? new JsonObject() : l.get(0);
        }, "/api/event/UserAddress");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            if (r.s("name").trim().isEmpty() || r.s("mobile").trim().isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "请填写姓名和手机号");
            }
            JsonObject a = new JsonObject();
            a.addProperty("uid", uid);
            for (String k : new String[]{"name", "mobile", "address", "province", "city", "district"}) {
                a.addProperty(k, r.s(k));
            }
            a.addProperty("status", "1");
            String id = st.addresses.add(a);
            JsonObject order = st.orders.get(r.s("order_id"));
            if (order != null && str(order, "uid").equals(uid)) {
                order.addProperty("address_id", id);
            }
            JsonObject out = new JsonObject();
            out.addProperty("address_id", id);
            return out;
        }, "/api/event/AddUserAddress");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject e = st.events.need(r.s("event_id"), "活动");
            JsonObject price = price(e, r.s("price_id"));
            if (price == null) {
                throw new StubServer.ApiError(StubServer.FAIL, "请选择票种");
            }
            int n = Math.max(1, r.i("num", 1));
            if (r.has("coupon")) {
                throw new StubServer.ApiError(StubServer.FAIL, "优惠码无效");
            }
            if (num(price, "limit") > 0 && n > num(price, "limit")) {
                throw new StubServer.ApiError(StubServer.FAIL, "此票种最多购买 " + str(price, "limit") + " 张");
            }
            if (left(st, e, str(price, "price_id")) < n) {
                throw new StubServer.ApiError(StubServer.FAIL, "名额不足");
            }
            JsonObject open = openOrder(st, uid, str(e, "event_id"));
            if (open != null) {
                throw new StubServer.ApiError(StubServer.FAIL, "你有未支付的订单，请先支付");
            }
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid);
            o.addProperty("event_id", str(e, "event_id"));
            o.addProperty("price_id", str(price, "price_id"));
            o.addProperty("num", String.valueOf(n));
            double cost = Double.parseDouble(str(price, "cost")) * n;
            o.addProperty("cost", fmt(cost));
            o.addProperty("discount", "0");
            o.addProperty("coupon", "");
            o.addProperty("address_id", r.s("address_id"));
            o.addProperty("pay_token", st.randomHex(12));
            // a free order has nothing to bill: it is settled when placed
            o.addProperty("pay_status", cost == 0 ? "1" : "0");
            o.addProperty("checked_num", "0");
            String id = st.orders.add(o);
            JsonObject out = new JsonObject();
            out.addProperty("order_id", id);
            return out;
        }, "/api/event/SignupNew");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            JsonObject o = st.orders.get(r.s("order_id"));
            if (o == null) {
                o = openOrder(st, uid, r.s("event_id"));
                if (o == null) {
                    o = paidOrder(st, uid, r.s("event_id"));
                }
            }
            if (o == null) {
                throw new StubServer.ApiError(StubServer.FAIL, "订单不存在");
            }
            JsonObject e = st.events.get(str(o, "event_id"));
            if (!str(o, "uid").equals(uid) && (e == null || !str(e, "uid").equals(uid))) {
                throw new StubServer.ApiError(StubServer.FAIL, "订单不存在");
            }
            return orderView(st, o);
        }, "/api/event/orderDetail");

        s.on(r -> {
            JsonObject o = ownOrder(st, r, st.orders.get(r.s("order_id")));
            if ("1".equals(str(o, "pay_status"))) {
                throw new StubServer.ApiError(StubServer.FAIL, "订单已支付");
            }
            JsonObject out = new JsonObject();
            out.addProperty("pay_token", str(o, "pay_token"));
            return out;
        }, "/api/event/PrePay");

        // paying by token: the token names the order; the order itself stays unpaid
        s.on(r -> {
            JsonObject o = null;
            for (JsonObject x : st.orders.all()) {
                if (str(x, "pay_token").equals(r.s("pay_token"))) {
                    o = x;
                }
            }
            o = ownOrder(st, r, o);
            return str(o, "pay_token");
        }, "/api/event/Pay");

        s.on(r -> {
            JsonObject o = null;
            for (JsonObject x : st.orders.all()) {
                if (str(x, "pay_token").equals(r.s("pay_token"))) {
                    o = x;
                }
            }
            o = ownOrder(st, r, o);
            cancel(o);
            return "1";
        }, "/api/event/Cancel");

        // giving up the payment screen: the order stays, unpaid, in the buyer's list to pay later
        s.on(r -> {
            ownOrder(st, r, openOrder(st, str(r.me(), "uid"), r.s("event_id")));
            return "1";
        }, "/api/event/CancelPay");

        // Payment preparation: answers what the pay SDKs take; the payment itself stays unpaid.
        s.on(r -> {
            String uid = str(r.me(), "uid");
            String orderNo = r.s("order_no");
            String digits = orderNo.replaceAll("^[^0-9]*", "");
            String kind = r.s("notifyclass");
            JsonObject pay = new JsonObject();
            pay.addProperty("uid", uid);
            pay.addProperty("order_no", orderNo);
            pay.addProperty("paytype", r.s("paytype"));
            pay.addProperty("notifyclass", kind);
            pay.addProperty("amount", r.s("amount"));
            pay.addProperty("subject", r.s("subject"));
            if ("Event".equals(kind)) {
                JsonObject o = ownOrder(st, r, st.orders.get(digits));
                if ("1".equals(str(o, "pay_status"))) {
                    throw new StubServer.ApiError(StubServer.FAIL, "订单已支付");
                }
                if (Math.abs(Double.parseDouble(r.s("amount", "0")) - Double.parseDouble(str(o, "cost"))) > 0.001) {
                    throw new StubServer.ApiError(StubServer.FAIL, "订单金额不符");
                }
            }
            if ("Jiav".equals(kind)) {
                JsonObject c = st.certs.get(digits);
                if (c == null || !str(c, "uid").equals(uid)) {
                    throw new StubServer.ApiError(StubServer.FAIL, "订单不存在");
                }
                if ("1".equals(str(c, "pay_status"))) {
                    throw new StubServer.ApiError(StubServer.FAIL, "订单已支付");
                }
                if (Math.abs(Double.parseDouble(r.s("amount", "0")) - Double.parseDouble(str(c, "price"))) > 0.001) {
                    throw new StubServer.ApiError(StubServer.FAIL, "订单金额不符");
                }
            }
            pay.addProperty("status", "0");
            String payId = st.payments.add(pay);
            JsonObject conf = st.ref.getAsJsonObject("pay");
            if ("wx".equals(r.s("paytype"))) {
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", str(conf, "wx_appid"));
                wx.addProperty("partnerid", str(conf, "wx_partnerid"));
                wx.addProperty("prepayid", "prepay" + payId);
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("noncestr", st.randomHex(8));
                wx.addProperty("timestamp", Store.now());
                // The sign here is random hex and is not computed from the other fields, whereas
                // WeChat Pay expects an app payment request to carry a signature over its
                // parameters made with the merchant key, so these values would not pass WeChat's
                // own check.
                wx.addProperty("sign", st.randomHex(16));
                return wx;
            }
            // The sign on this Alipay order string is random hex and does not cover the other
            // parameters, whereas Alipay expects an app payment string to be signed with the
            // merchant's private key, so Alipay itself would reject it.
            return "app_id=" + str(conf, "alipay_app_id") + "&method=alipay.trade.app.pay&charset=utf-8"
                    + "&out_trade_no=" + orderNo + "&total_amount=" + r.s("amount") + "&subject=" + r.s("subject")
                    + "&timestamp=" + Store.now() + "&sign=" + st.randomHex(16);
        }, "/api/pay/payment");

        // ------------------------------------------------------------ tickets and check-in
        s.on(r -> {
            JsonObject e = ownEvent(st, r);
            int used = 0;
            int not = 0;
            for (JsonObject o : paidOrders(st, str(e, "event_id"))) {
                used += num(o, "checked_num");
                not += num(o, "num") - num(o, "checked_num");
            }
            JsonObject out = new JsonObject();
            out.addProperty("UsedCount", String.valueOf(used));
            out.addProperty("NotCount", String.valueOf(not));
            return out;
        }, "/api/event/GetTicketCount");

        // type "1": tickets used (fully or partly), otherwise tickets not yet used
        s.on(r -> {
            JsonObject e = ownEvent(st, r);
            boolean used = "1".equals(r.s("type"));
            List<JsonObject> l = paidOrders(st, str(e, "event_id"));
            l.removeIf(o -> used ? num(o, "checked_num") == 0 : num(o, "checked_num") >= num(o, "num"));
            return views(l, r, o -> {
                JsonObject u = st.userView(str(o, "uid"), r.uid());
                u.add("ticket", ticketBean(o));
                return u;
            });
        }, "/api/event/GetTicketStatusList");

        s.on(r -> {
            JsonObject e = ownEvent(st, r);
            JsonObject o = orderByTicket(st, str(e, "event_id"), r.s("ticket"));
            JsonObject out = new JsonObject();
            out.addProperty("event_id", str(e, "event_id"));
            out.addProperty("title", str(e, "title"));
            out.addProperty("cover", str(e, "cover"));
            out.add("price_data", price(e, str(o, "price_id")));
            out.addProperty("total_num", str(o, "num"));
            out.addProperty("surplus_num", String.valueOf(num(o, "num") - num(o, "checked_num")));
            return out;
        }, "/api/event/CheckTicketPage");

        s.on(r -> {
            JsonObject e = ownEvent(st, r);
            // the app reads the answer as a code: "1" checked in, "2" used up, "-3" wrong count, "0" invalid
            JsonObject o;
            try {
                o = orderByTicket(st, str(e, "event_id"), r.s("ticket"));
            } catch (StubServer.ApiError invalid) {
                return "0";
            }
            int n = Math.max(1, r.i("checked_num", 1));
            if (num(o, "checked_num") >= num(o, "num")) {
                return "2";
            }
            if (num(o, "checked_num") + n > num(o, "num")) {
                return "-3";
            }
            Store.inc(o, "checked_num", n);
            return "1";
        }, "/api/event/CheckTicket");

        s.on(r -> {
            JsonObject e = st.events.need(r.s("event_id"), "活动");
            List<JsonObject> l = paidOrders(st, str(e, "event_id"));
            JsonObject out = new JsonObject();
            out.addProperty("count", l.size());
            out.add("list", views(l, r, o -> st.userView(str(o, "uid"), r.uid())));
            return out;
        }, "/api/event/PeopleList");

        s.on(r -> {
            JsonObject e = st.events.need(r.s("event_id"), "活动");
            JsonObject out = new JsonObject();
            out.addProperty("url", str(e, "cover"));
            return out;
        }, "/api/event/EventCode");

        s.on(r -> {
            String uid = str(r.me(), "uid");
            List<JsonObject> l = st.events.where(e -> str(e, "uid").equals(uid)
                    && str(e, "event_id").equals(r.s("event_id")));
            JsonObject o = paidOrder(st, uid, r.s("event_id"));
            return o == null ? (l.isEmpty() ? "0" : "owner") : "1";
        }, "/api/event/GetOrderStatus");

        // ------------------------------------------------------------ resume (type 9 events)
        s.on(r -> {
            JsonObject me = r.me();
            JsonObject p = me.has("perfect") ? me.getAsJsonObject("perfect").deepCopy() : new JsonObject();
            p.addProperty("uid", str(me, "uid"));
            p.addProperty("mobile", str(me, "mobile"));
            for (String k : new String[]{"chinese_name", "email", "school_name", "professional"}) {
                if (!p.has(k)) {
                    p.addProperty(k, "");
                }
            }
            if (!p.has("resume_img")) {
                p.add("resume_img", new JsonArray());
            }
            return p;
        }, "/api/event/GetResume");

        s.on(r -> {
            JsonObject me = r.me();
            JsonObject p = new JsonObject();
            for (String k : new String[]{"chinese_name", "email", "school_name", "professional"}) {
                p.addProperty(k, r.s(k));
            }
            p.add("resume_img", st.album(r.s("resume_img")));
            me.add("perfect", p);
            return null;
        }, "/api/event/EditResume");

        // ------------------------------------------------------------ withdrawals
        s.on(r -> {
            JsonObject me = r.me();
            JsonObject out = new JsonObject();
            out.addProperty("account", str(me, "withdraw_account"));
            out.addProperty("name", str(me, "withdraw_name"));
            return out;
        }, "/api/event/GetWithdrawAccount");

        s.on(r -> {
            JsonObject me = r.me();
            JsonObject e = ownEvent(st, r);
            if (r.s("account").trim().isEmpty() || r.s("name").trim().isEmpty()) {
                throw new StubServer.ApiError(StubServer.FAIL, "请填写收款账号和姓名");
            }
            if (!"0".equals(str(e, "withdraw_status"))) {
                throw new StubServer.ApiError(StubServer.FAIL, "已申请提现");
            }
            me.addProperty("withdraw_account", r.s("account"));
            me.addProperty("withdraw_name", r.s("name"));
            double income = 0;
            for (JsonObject o : paidOrders(st, str(e, "event_id"))) {
                income += Double.parseDouble(str(o, "cost"));
            }
            JsonObject w = new JsonObject();
            w.addProperty("uid", str(me, "uid"));
            w.addProperty("event_id", str(e, "event_id"));
            w.addProperty("account", r.s("account"));
            w.addProperty("name", r.s("name"));
            w.addProperty("amount", fmt(income));
            st.withdrawals.add(w);
            e.addProperty("withdraw_status", "1");
            return "1";
        }, "/api/event/Withdraw");

        // banner ads by position
        s.on(r -> {
            JsonArray out = new JsonArray();
            for (JsonElement a : st.refArr("banner_ads")) {
                out.add(Feeds.absAll(s, a.getAsJsonObject().deepCopy()));
            }
            return out;
        }, "/api/public/ad");
    }

    // ------------------------------------------------------------ helpers

    static JsonArray parseList(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new JsonArray();
        }
        try {
            JsonElement e = new JsonParser().parse(json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException ex) {
            return new JsonArray();
        }
    }

    /** A time field in seconds ("1600000000"); anything else counts as 0. */
    static long seconds(JsonObject o, String key) {
        try {
            return Long.parseLong(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String either(JsonObject o, String a, String b) {
        return str(o, a).isEmpty() ? str(o, b) : str(o, a);
    }

    /** A price or count as sent ("10", "10.5"); anything else counts as 0. */
    static String number(String v) {
        try {
            return fmt(Double.parseDouble(v.trim()));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    static String fmt(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.format("%.2f", d);
    }

    static List<JsonObject> filter(Store st, StubServer.Req r) {
        return st.events.where(e -> "1".equals(str(e, "status"))
                && (!r.has("type") || str(e, "type").equals(r.s("type")))
                && (!r.has("city") || "-1".equals(r.s("city")) || "0".equals(r.s("city")) || str(e, "city").equals(r.s("city")))
                && (!r.has("citycode") || r.s("citycode").equals(cityCode(st, str(e, "city"))))
                && (!r.has("city_id") || str(e, "city").equals(r.s("city_id")) || str(e, "city").isEmpty()));
    }

    /** The phone area code the city list gives a city id ("440300" -> "0755"), or "". */
    static String cityCode(Store st, String cityId) {
        JsonObject c = st.refFind("cities", "city_id", cityId);
        return c == null ? "" : str(c, "citycode");
    }

    static JsonObject price(JsonObject e, String priceId) {
        if (e == null || !e.has("price_data")) {
            return null;
        }
        for (JsonElement p : e.getAsJsonArray("price_data")) {
            if (str(p.getAsJsonObject(), "price_id").equals(priceId)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** Places left for one price (or the whole event when priceId is empty); 0 limit = unlimited. */
    static int left(Store st, JsonObject e, String priceId) {
        int limit = 0;
        int taken = 0;
        for (JsonElement p : e.getAsJsonArray("price_data")) {
            JsonObject price = p.getAsJsonObject();
            if (priceId.isEmpty() || str(price, "price_id").equals(priceId)) {
                if (num(price, "num") == 0) {
                    return Integer.MAX_VALUE;
                }
                limit += num(price, "num");
            }
        }
        if (e.getAsJsonArray("price_data").size() == 0) {
            return Integer.MAX_VALUE;
        }
        for (JsonObject o : st.orders.where(o -> str(o, "event_id").equals(str(e, "event_id"))
                && !"1".equals(str(o, "canceled")) && (priceId.isEmpty() || str(o, "price_id").equals(priceId)))) {
            taken += num(o, "num");
        }
        return limit - taken;
    }

    /** The most tickets of the price one order may take now: its own limit, if any, within the places left. */
    static int limit(Store st, JsonObject e, JsonObject price) {
        int left = Math.max(0, left(st, e, str(price, "price_id")));
        return num(price, "limit") > 0 ? Math.min(num(price, "limit"), left) : left;
    }

    static List<JsonObject> paidOrders(Store st, String eventId) {
        return st.orders.where(o -> str(o, "event_id").equals(eventId) && "1".equals(str(o, "pay_status"))
                && !"1".equals(str(o, "canceled")));
    }

    static JsonObject paidOrder(Store st, String uid, String eventId) {
        for (JsonObject o : paidOrders(st, eventId)) {
            if (str(o, "uid").equals(uid)) {
                return o;
            }
        }
        return null;
    }

    static JsonObject openOrder(Store st, String uid, String eventId) {
        for (JsonObject o : st.orders.where(o -> str(o, "uid").equals(uid) && str(o, "event_id").equals(eventId)
                && !"1".equals(str(o, "pay_status")) && !"1".equals(str(o, "canceled")))) {
            return o;
        }
        return null;
    }

    static JsonObject ownOrder(Store st, StubServer.Req r, JsonObject o) {
        String uid = str(r.me(), "uid");
        if (o == null || !str(o, "uid").equals(uid) || "1".equals(str(o, "canceled"))) {
            throw new StubServer.ApiError(StubServer.FAIL, "订单不存在");
        }
        return o;
    }

    /** The event named by event_id, which the caller must have posted. */
    static JsonObject ownEvent(Store st, StubServer.Req r) {
        String uid = str(r.me(), "uid");
        JsonObject e = st.events.need(r.s("event_id"), "活动");
        if (!str(e, "uid").equals(uid)) {
            throw new StubServer.ApiError(StubServer.FAIL, "只有活动发布者可以操作");
        }
        return e;
    }

    static void cancel(JsonObject o) {
        if ("1".equals(str(o, "pay_status"))) {
            throw new StubServer.ApiError(StubServer.FAIL, "订单已支付，不能取消");
        }
        o.addProperty("canceled", "1");
    }

    /** Ticket codes of a paid order: one code per order, used num times at most. */
    static JsonArray tickets(Store st, JsonObject o) {
        JsonArray out = new JsonArray();
        if (!"1".equals(str(o, "pay_status"))) {
            return out;
        }
        if (!o.has("ticket")) {
            o.addProperty("ticket", String.valueOf(10000000 + Integer.parseInt(str(o, "order_id")) * 7919 % 90000000));
        }
        JsonObject t = new JsonObject();
        t.addProperty("ticket", str(o, "ticket"));
        // the ticket's picture: its code drawn as text (no QR encoder here); the organizer's
        // check-in takes the code itself
        t.addProperty("qr_url", st.textImage("ticket_" + str(o, "ticket") + ".png", str(o, "ticket")));
        out.add(t);
        return out;
    }

    static JsonObject orderByTicket(Store st, String eventId, String ticket) {
        for (JsonObject o : paidOrders(st, eventId)) {
            tickets(st, o);
            if (str(o, "ticket").equals(ticket)) {
                return o;
            }
        }
        throw new StubServer.ApiError(StubServer.FAIL, "无效的票");
    }

    static JsonObject ticketBean(JsonObject o) {
        JsonObject t = new JsonObject();
        t.addProperty("uid", str(o, "uid"));
        t.addProperty("order_id", str(o, "order_id"));
        t.addProperty("order_str", str(o, "ticket"));
        t.addProperty("num", str(o, "num"));
        t.addProperty("checked_num", str(o, "checked_num"));
        t.addProperty("unchecked_num", String.valueOf(num(o, "num") - num(o, "checked_num")));
        t.addProperty("status", num(o, "checked_num") >= num(o, "num") ? "1" : "0");
        return t;
    }

    static JsonObject orderView(Store st, JsonObject o) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"order_id", "uid", "event_id", "num", "price_id", "cost", "discount", "coupon",
                "pay_status", "ctime"}) {
            v.addProperty(k, str(o, k));
        }
        JsonObject price = price(st.events.get(str(o, "event_id")), str(o, "price_id"));
        v.add("price_data", price == null ? new JsonObject() : price);
        JsonObject a = st.addresses.get(str(o, "address_id"));
        v.add("address_data", a == null ? new JsonObject() : a);
        v.add("ticket", tickets(st, o));
        return v;
    }

    static JsonObject eventView(Store st, JsonObject e, String viewer) {
        if (e == null) {
            return new JsonObject();
        }
        JsonObject v = e.deepCopy();
        String id = str(e, "event_id");
        v.add("userInfo", st.userView(str(e, "uid"), viewer));
        int applied = 0;
        double income = 0;
        JsonArray avatars = new JsonArray();
        for (JsonObject o : paidOrders(st, id)) {
            applied += num(o, "num");
            income += Double.parseDouble(str(o, "cost"));
            if (avatars.size() < 8) {
                avatars.add(str(st.user(str(o, "uid")), "avatar"));
            }
        }
        v.addProperty("apply_number", String.valueOf(applied));
        v.addProperty("joinEventUserCount", applied);
        v.add("joinEventUserAvatarList", avatars);
        v.addProperty("people", String.valueOf(applied));
        // what the organizer's lists and the withdrawal show: paying buyers and the money paid
        v.addProperty("pay_num", String.valueOf(paidOrders(st, id).size()));
        v.addProperty("total", fmt(income));
        v.addProperty("people_full", left(st, e, "") <= 0 ? "1" : "0");
        double min = -1;
        for (JsonElement p : e.getAsJsonArray("price_data")) {
            double c = Double.parseDouble(str(p.getAsJsonObject(), "cost"));
            min = min < 0 || c < min ? c : min;
        }
        for (JsonElement p : v.getAsJsonArray("price_data")) {
            p.getAsJsonObject().addProperty("limit", String.valueOf(limit(st, e, p.getAsJsonObject())));
        }
        v.addProperty("cost", fmt(Math.max(0, min)));
        v.addProperty("cost_new", fmt(Math.max(0, min)));
        v.addProperty("browse_count", String.valueOf(st.browses.getOrDefault(Feeds.AID_EVENT + "|" + id, 0)));
        v.addProperty("comment_count", String.valueOf(st.commentsOn(Feeds.AID_EVENT, id).size()));
        v.addProperty("digg_count", String.valueOf(st.countMarks(st.diggs, Feeds.AID_EVENT, id)));
        v.addProperty("digg_status", viewer != null && st.diggs.contains(Store.mark(viewer, Feeds.AID_EVENT, id)));
        v.addProperty("join_btn", "");
        JsonObject paid = viewer == null ? null : paidOrder(st, viewer, id);
        JsonObject open = viewer == null ? null : openOrder(st, viewer, id);
        v.addProperty("reg_status", paid != null ? "2" : open != null ? "true" : "false");
        v.addProperty("order_id", paid != null ? str(paid, "order_id") : open != null ? str(open, "order_id") : "");
        v.add("ticket", paid != null ? tickets(st, paid) : new JsonArray());
        v.add("share_info", Feeds.shareInfo(str(e, "title"), str(e, "content"), str(e, "cover"),
                st.server.base() + "/api/event/Detail?event_id=" + id));
        return v;
    }
}
