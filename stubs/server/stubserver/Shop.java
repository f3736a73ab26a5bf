// Stands in for the shop's server (http://api.example/), which cannot be had: the in-memory shop
// (members, stores, goods, stock, carts, orders, money) and one method per API call.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Shop {

    /** A refusal: answered as {"code":400,"message":...,"data":null}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    private static final int PAGE_SIZE = 10;
    private static final Pattern REL_TIME = Pattern.compile("-(\\d+)d(?: (\\d{1,2}):(\\d{2}))?");

    private final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    private final Random random = new Random();
    private final long baseTime = System.currentTimeMillis();
    private final Map<String, Integer> counters = new HashMap<String, Integer>();

    private final JsonObject settings;
    private final Map<String, JsonObject> members = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> stores = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> goods = new LinkedHashMap<String, JsonObject>();
    /** specsId -> spec item, with _productId and _group added. */
    private final Map<String, JsonObject> skus = new HashMap<String, JsonObject>();
    private final Map<String, JsonObject> labels = new LinkedHashMap<String, JsonObject>();
    /** storeId -> productId -> {is_sell, specs:{specsId:count}}. */
    private final Map<String, Map<String, JsonObject>> stock = new HashMap<String, Map<String, JsonObject>>();
    private final JsonArray styles;
    private final JsonArray techan;
    private final JsonArray slides;
    private final JsonArray vips;
    private final JsonObject home;
    private final List<JsonObject> carts = new ArrayList<JsonObject>();
    private final List<JsonObject> addresses = new ArrayList<JsonObject>();
    private final List<JsonObject> coupons = new ArrayList<JsonObject>();
    private final List<JsonObject> orders = new ArrayList<JsonObject>();
    private final List<JsonObject> records = new ArrayList<JsonObject>();
    private final List<JsonObject> messages = new ArrayList<JsonObject>();
    private final List<JsonObject> cash = new ArrayList<JsonObject>();
    private final List<JsonObject> points = new ArrayList<JsonObject>();
    private final List<JsonObject> storeCash = new ArrayList<JsonObject>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    /** memberId -> the store the member last shopped at (sent with cart and order calls). */
    private final Map<String, String> currentStore = new HashMap<String, String>();
    /** prepayid / out_trade_no -> pending payment {kind, id, method}. */
    private final Map<String, JsonObject> payments = new LinkedHashMap<String, JsonObject>();
    /** storeId|yyyy-MM-dd -> shop page views. */
    private final Map<String, Integer> looks = new HashMap<String, Integer>();

    Shop(JsonObject seed) {
        settings = seed.getAsJsonObject("settings");
        for (JsonObject m : objects(seed, "members")) {
            fixTimes(m);
            members.put(s(m, "memberId"), m);
            seen("member", s(m, "memberId"));
        }
        for (JsonObject st : objects(seed, "stores")) {
            JsonObject plan = st.getAsJsonObject("stock");
            st.remove("stock");
            fixTimes(st);
            stores.put(s(st, "storeId"), st);
            seen("store", s(st, "storeId"));
            JsonObject owner = members.get(s(st, "memberId"));
            if (owner != null) {
                owner.addProperty("_storeId", s(st, "storeId"));
            }
            stock.put(s(st, "storeId"), new LinkedHashMap<String, JsonObject>());
            if (plan != null) {
                pendingStock.put(s(st, "storeId"), plan);
            }
        }
        styles = seed.getAsJsonArray("styles");
        techan = seed.getAsJsonArray("techan");
        slides = seed.getAsJsonArray("slides");
        vips = seed.getAsJsonArray("vip");
        home = seed.getAsJsonObject("home");
        for (JsonObject l : objects(seed, "labels")) {
            labels.put(s(l, "id"), l);
        }
        for (JsonObject g : objects(seed, "goods")) {
            fixTimes(g);
            String pid = s(g, "productId");
            goods.put(pid, g);
            for (JsonObject group : objects(g, "specs")) {
                for (JsonObject item : objects(group, "specs")) {
                    item.addProperty("_productId", pid);
                    item.addProperty("_group", s(group, "name"));
                    skus.put(s(item, "specsId"), item);
                }
            }
        }
        for (Map.Entry<String, JsonObject> e : pendingStock.entrySet()) {
            JsonObject plan = e.getValue();
            int def = n(s(plan, "default"));
            Set<String> off = strings(plan.getAsJsonArray("off"));
            Set<String> none = strings(plan.getAsJsonArray("none"));
            JsonObject special = plan.has("specs") ? plan.getAsJsonObject("specs") : new JsonObject();
            for (JsonObject g : goods.values()) {
                String pid = s(g, "productId");
                if (none.contains(pid)) {
                    continue;
                }
                JsonObject entry = stockEntry(e.getKey(), pid, true);
                entry.addProperty("is_sell", off.contains(pid) ? "2" : "1");
                for (JsonObject item : items(g)) {
                    String sid = s(item, "specsId");
                    entry.getAsJsonObject("specs").addProperty(sid, special.has(sid) ? n(s(special, sid)) : def);
                }
            }
        }
        pendingStock.clear();
        for (JsonObject msg : objects(seed, "messages")) {
            fixTimes(msg);
            messages.add(msg);
        }
        for (JsonObject a : objects(seed, "addresses")) {
            addresses.add(a);
            seen("address", s(a, "addressId"));
        }
        for (JsonObject c : objects(seed, "coupons")) {
            coupons.add(c);
            seen("coupon", s(c, "recordId"));
        }
        for (JsonObject r : objects(seed, "records")) {
            fixTimes(r);
            r.addProperty("id", newId("record"));
            records.add(r);
        }
        for (JsonObject c : objects(seed, "cash")) {
            fixTimes(c);
            c.addProperty("cashId", newId("cash"));
            cash.add(c);
        }
        for (JsonObject c : objects(seed, "points")) {
            fixTimes(c);
            c.addProperty("cashId", newId("point"));
            points.add(c);
        }
        for (JsonObject c : objects(seed, "storeCash")) {
            fixTimes(c);
            c.addProperty("cashId", newId("storecash"));
            storeCash.add(c);
        }
        for (JsonObject so : objects(seed, "orders")) {
            seedOrder(so);
        }
        for (JsonObject o : orders) {
            seen("order", s(o, "orderId"));
        }
    }

    private final Map<String, JsonObject> pendingStock = new LinkedHashMap<String, JsonObject>();

    // ------------------------------------------------------------------ dispatch

    /** Runs one API call; returns null when there is no such call. */
    JsonElement call(String name, JsonObject p) {
        switch (name) {
            case "checkupdate":
                return o("android_banben", s(settings, "android_banben"), "android_url", s(settings, "android_url"));
            case "about":
                return o("tel", s(settings, "tel"), "duigong_zhanghao", s(settings, "duigong_zhanghao"),
                        "duigong_qiye", s(settings, "duigong_qiye"));
            case "sendSmsMessage": return sendSmsMessage(p);
            case "regist": return regist(p);
            case "login": return login(p);
            case "codelogin": return codelogin(p);
            case "resetpass": return resetpass(p);
            case "index": return loginBean(member(p));
            case "changeInfo": return changeInfo(p);
            case "doChange": return doChange(p);
            case "goodsIndex": return goodsIndex();
            case "goodsList": return goodsList(p);
            case "goodsInfo": return goodsInfo(p);
            case "styleList":
            case "storeStyleList":
                return styles.deepCopy();
            case "storeList": return storeList(p);
            case "storeIndex": return storeIndex(p);
            case "messageList": return messageList(p);
            case "addrecord": return addrecord(p);
            case "recordList": return recordList(p);
            case "delRecord": return delRecord(p);
            case "addCart": return addCart(p);
            case "cartList": return cartList(p);
            case "delCart": return delCart(p);
            case "changeCartNum": return changeCartNum(p);
            case "addCartcomfirmOrderBuy": return confirmBuy(p, false);
            case "comfirmCartOrder": return confirmBuy(p, true);
            case "addOrderBuy": return addOrder(p, false);
            case "addCartOrder": return addOrder(p, true);
            case "orderPay": return orderPay(p);
            case "orderList": return orderList(p);
            case "orderInfo":
            case "storeOrderInfo":
                return orderView(order(req(p, "orderId")), false);
            case "orderChange": return orderChange(p);
            case "refundList": return refundList(p);
            case "addressList": return addressList(p);
            case "addaddress": return addaddress(p);
            case "addressInfo": return addressInfo(p);
            case "deladdress": return deladdress(p);
            case "setaddress": return setaddress(p);
            case "vipPrice": return vipPrice();
            case "vipPay": return vipPay(p);
            case "couponRecord": return couponRecord(p);
            case "jifenList": return jifenList(p);
            case "cashlist": return cashlist(p);
            case "myspread": return myspread(p);
            case "addstore": return addstore(p);
            case "storeOrderList": return storeOrderList(p);
            case "storeOrderChange": return storeOrderChange(p);
            case "storeGoodsList": return storeGoodsList(p);
            case "addProduct": return addProduct(p);
            case "changeProduct": return changeProduct(p);
            case "storeFinance": return storeFinance(p);
            case "storeInfoIndex": return storeInfoIndex(p);
            case "storeCashlist": return storeCashlist(p);
            case "storeDoChange": return storeDoChange(p);
            case "storeMemberlist": return storeMemberlist(p);
            case "storeChangeInfo": return storeChangeInfo(p);
            default:
                return null;
        }
    }

    String lastSmsCode(String tel) {
        return smsCodes.get(tel);
    }

    // ------------------------------------------------------------------ accounts

    private JsonElement sendSmsMessage(JsonObject p) {
        String tel = req(p, "tel");
        if (!tel.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(tel, code);
        System.out.println("[stubserver] SMS code for " + tel + ": " + code);
        return new JsonObject();
    }

    private void useCode(String tel, String code) {
        String kept = smsCodes.get(tel);
        if (kept == null || !kept.equals(code)) {
            throw new Fail("验证码错误");
        }
        smsCodes.remove(tel);
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) {
            throw new Fail("密码不能少于6位");
        }
    }

    private JsonObject memberByTel(String tel) {
        for (JsonObject m : members.values()) {
            if (tel.equals(s(m, "tel"))) {
                return m;
            }
        }
        return null;
    }

    private JsonElement regist(JsonObject p) {
        String tel = req(p, "tel");
        String code = req(p, "code");
        String password = req(p, "password");
        if (!tel.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        if (memberByTel(tel) != null) {
            throw new Fail("该手机号已注册");
        }
        checkPassword(password);
        useCode(tel, code);
        String spreadId = p(p, "spreadId");
        JsonObject m = o("memberId", newId("member"), "tel", tel, "password", password,
                "nickName", "惠京用户" + tel.substring(7), "image_head", "", "create_time", now(),
                "login_time", now(), "point", "0", "wallet", "0.00", "is_vip", "1", "vip_stop_time", "",
                "spreadId", members.containsKey(spreadId) ? spreadId : "", "store_ok", "0",
                "is_agent", "0", "is_merchant", "0");
        members.put(s(m, "memberId"), m);
        return loginBean(m);
    }

    private JsonElement login(JsonObject p) {
        String tel = req(p, "tel");
        String password = req(p, "password");
        JsonObject m = memberByTel(tel);
        if (m == null) {
            throw new Fail("该手机号未注册");
        }
        if (!password.equals(s(m, "password"))) {
            throw new Fail("密码错误");
        }
        m.addProperty("login_time", now());
        return loginBean(m);
    }

    private JsonElement codelogin(JsonObject p) {
        String tel = req(p, "tel");
        String code = req(p, "code");
        JsonObject m = memberByTel(tel);
        if (m == null) {
            throw new Fail("该手机号未注册");
        }
        useCode(tel, code);
        m.addProperty("login_time", now());
        return loginBean(m);
    }

    private JsonElement resetpass(JsonObject p) {
        String tel = req(p, "tel");
        String code = req(p, "code");
        String password = req(p, "password");
        JsonObject m = memberByTel(tel);
        if (m == null) {
            throw new Fail("该手机号未注册");
        }
        checkPassword(password);
        useCode(tel, code);
        m.addProperty("password", password);
        return new JsonObject();
    }

    private JsonElement changeInfo(JsonObject p) {
        JsonObject m = member(p);
        boolean done = false;
        if (p.has("nickName")) {
            String nick = p(p, "nickName");
            if (nick.isEmpty()) {
                throw new Fail("昵称不能为空");
            }
            m.addProperty("nickName", nick);
            done = true;
        }
        if (p.has("image_head")) {
            m.addProperty("image_head", p(p, "image_head"));
            done = true;
        }
        if (!done) {
            throw new Fail("没有要修改的内容");
        }
        return loginBean(m);
    }

    private JsonElement doChange(JsonObject p) {
        JsonObject m = member(p);
        String type = p(p, "type");
        if ("2".equals(type)) {
            String password = req(p, "password");
            checkPassword(password);
            useCode(s(m, "tel"), req(p, "code"));
            m.addProperty("password", password);
        } else if ("5".equals(type)) {
            double amount = amount(p);
            if (amount > d(s(m, "wallet")) + 1e-9) {
                throw new Fail("可提现余额不足");
            }
            String account = bankLine(p);
            m.addProperty("wallet", money(d(s(m, "wallet")) - amount));
            JsonObject c = o("cashId", newId("cash"), "memberId", s(m, "memberId"), "amount", money(amount),
                    "cash_type", "2", "kind", "withdraw", "status", "1", "content", "提现到" + account,
                    "create_time", now(), "trueName", p(p, "trueName"), "tel", p(p, "tel"));
            cash.add(c);
        } else {
            throw new Fail("不支持的操作类型");
        }
        return new JsonObject();
    }

    private static double amount(JsonObject p) {
        double amount = r2(d(p(p, "amount")));
        if (amount <= 0) {
            throw new Fail("提现金额必须大于0");
        }
        return amount;
    }

    private static String bankLine(JsonObject p) {
        if (p(p, "trueName").isEmpty() || p(p, "account").isEmpty()) {
            throw new Fail("请填写完整的收款信息");
        }
        String account = p(p, "account");
        String tail = account.length() > 4 ? account.substring(account.length() - 4) : account;
        String bank = p(p, "bank_name");
        return (bank.isEmpty() ? "银行卡" : bank) + "(尾号" + tail + ")";
    }

    private boolean isVip(JsonObject m) {
        String stop = s(m, "vip_stop_time");
        return "2".equals(s(m, "is_vip")) && stop.length() >= 10 && stop.substring(0, 10).compareTo(today()) >= 0;
    }

    private JsonObject storeOf(JsonObject m) {
        JsonObject st = stores.get(s(m, "_storeId"));
        return st;
    }

    private JsonObject loginBean(JsonObject m) {
        String id = s(m, "memberId");
        boolean vip = isVip(m);
        JsonObject st = storeOf(m);
        JsonObject b = o("memberId", id, "tel", s(m, "tel"), "nickName", s(m, "nickName"),
                "image_head", s(m, "image_head"), "create_time", s(m, "create_time"), "login_time", s(m, "login_time"),
                "point", String.valueOf(n(s(m, "point"))), "wallet", money(d(s(m, "wallet"))),
                "spreadId", s(m, "spreadId"), "status", "1", "is_ok", "1",
                "is_vip", vip ? "2" : "1", "vip_stop_time", vip ? s(m, "vip_stop_time").substring(0, 10) : "",
                "grade_name", vip ? "VIP会员" : "", "days", vip ? String.valueOf(daysUntil(s(m, "vip_stop_time"))) : "0",
                "is_agent", s(m, "is_agent"), "agent_url", s(m, "agent_url"),
                "erweima", "static/qr/member_" + id + ".png",
                "store_ok", s(m, "store_ok").isEmpty() ? "0" : s(m, "store_ok"),
                "storeId", st != null ? s(st, "storeId") : "",
                "apply_time", st != null ? s(st, "apply_time") : "", "reason", st != null ? s(st, "reason") : "",
                "collect_count", String.valueOf(countRecords(id, "1")), "focus_count", String.valueOf(countRecords(id, "2")),
                "share_count", String.valueOf(countRecords(id, "3")), "comment_count", String.valueOf(countRecords(id, "4")),
                "start_time", s(m, "create_time"), "login_ip", "", "password", "");
        return b;
    }

    private int countRecords(String memberId, String type) {
        int c = 0;
        for (JsonObject r : records) {
            if (memberId.equals(s(r, "memberId")) && type.equals(s(r, "type"))) {
                c++;
            }
        }
        return c;
    }

    private int daysUntil(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date.substring(0, 10));
            return (int) Math.max(0, (d.getTime() - System.currentTimeMillis()) / 86400000L + 1);
        } catch (Exception e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ browsing

    private JsonElement goodsIndex() {
        JsonObject b = new JsonObject();
        b.add("label1", labelList(home.getAsJsonArray("label1"), false));
        b.add("label2", labelList(home.getAsJsonArray("label2"), false));
        b.add("label3", labelList(home.getAsJsonArray("label3"), true));
        b.add("slide", slides.deepCopy());
        b.add("style", techan.deepCopy());
        JsonArray msg = new JsonArray();
        List<JsonObject> sorted = newestFirst(messages);
        for (int i = 0; i < sorted.size() && i < 5; i++) {
            msg.add(s(sorted.get(i), "title"));
        }
        b.add("message", msg);
        return b;
    }

    private JsonArray labelList(JsonArray ids, boolean withProducts) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ids) {
            JsonObject l = labels.get(e.getAsString());
            if (l == null) {
                continue;
            }
            JsonObject b = o("id", s(l, "id"), "name", s(l, "name"), "index_image", s(l, "index_image"));
            if (withProducts) {
                JsonArray list = new JsonArray();
                for (JsonObject g : goods.values()) {
                    if (hasLabel(g, s(l, "id")) && list.size() < 6) {
                        list.add(goodBean(g, null, false));
                    }
                }
                b.add("product", list);
            }
            out.add(b);
        }
        return out;
    }

    private static boolean hasLabel(JsonObject g, String labelId) {
        return Arrays.asList(s(g, "labelIds").split(",")).contains(labelId);
    }

    private static boolean isVipGood(JsonObject g) {
        return hasLabel(g, "1");
    }

    private JsonElement goodsList(JsonObject p) {
        String keyword = p(p, "keyword");
        String labelId = p(p, "labelId");
        String styleId = p(p, "styleId");
        String styleId2 = p(p, "styleId2");
        String techanId = p(p, "techanId");
        List<JsonElement> hits = new ArrayList<JsonElement>();
        for (JsonObject g : goods.values()) {
            if (!keyword.isEmpty() && !s(g, "product_name").contains(keyword)) continue;
            if (!labelId.isEmpty() && !hasLabel(g, labelId)) continue;
            if (!styleId.isEmpty() && !styleId.equals(s(g, "styleId")) && !styleId.equals(s(g, "styleId2"))) continue;
            if (!styleId2.isEmpty() && !styleId2.equals(s(g, "styleId2"))) continue;
            if (!techanId.isEmpty() && !techanId.equals(s(g, "techanId"))) continue;
            hits.add(goodBean(g, null, false));
        }
        return page(hits, p);
    }

    private JsonObject good(String productId) {
        JsonObject g = goods.get(productId);
        if (g == null) {
            throw new Fail("商品不存在");
        }
        return g;
    }

    private static List<JsonObject> items(JsonObject g) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject group : objects(g, "specs")) {
            out.addAll(objects(group, "specs"));
        }
        return out;
    }

    private static String fullSpecName(JsonObject item) {
        return (s(item, "_group") + " " + s(item, "specs_name")).trim();
    }

    /** GoodBean. storeId null: stock summed over open stores; raw: the store's stock whatever its shelf state. */
    private JsonObject goodBean(JsonObject g, String storeId, boolean raw) {
        String pid = s(g, "productId");
        JsonObject cheapest = null;
        JsonArray specs = new JsonArray();
        int total = 0;
        StringBuilder groups = new StringBuilder();
        for (JsonObject group : objects(g, "specs")) {
            if (groups.length() > 0) groups.append("/");
            groups.append(s(group, "name"));
        }
        for (JsonObject item : items(g)) {
            if (cheapest == null || d(s(item, "sell_price")) < d(s(cheapest, "sell_price"))) {
                cheapest = item;
            }
            int count = storeId == null ? totalStock(pid, s(item, "specsId"))
                    : (raw ? rawStock(storeId, pid, s(item, "specsId")) : available(storeId, pid, s(item, "specsId")));
            total += count;
            JsonObject spec = o("id", s(item, "specsId"), "specsId", s(item, "specsId"), "specs_name", fullSpecName(item),
                    "sell_price", s(item, "sell_price"), "market_price", s(item, "market_price"), "store_count", count);
            specs.add(spec);
        }
        JsonObject b = o("id", pid, "productId", pid, "product_name", s(g, "product_name"), "list_img", s(g, "list_img"),
                "labelIds", s(g, "labelIds"), "sell_price", cheapest == null ? "0.00" : s(cheapest, "sell_price"),
                "market_price", cheapest == null ? "0.00" : s(cheapest, "market_price"),
                "mark_price", cheapest == null ? "0.00" : s(cheapest, "market_price"),
                "specs_name", groups.toString(), "store_count", String.valueOf(total),
                "sell_count", String.valueOf(n(s(g, "sell_count"))), "give_point", n(s(g, "give_point")),
                "create_time", s(g, "create_time"));
        if (storeId != null) {
            JsonObject entry = stockEntry(storeId, pid, false);
            b.addProperty("is_sell", entry == null ? "0" : s(entry, "is_sell"));
            b.addProperty("is_store", entry == null ? 0 : 1);
        }
        b.add("specs", specs);
        return b;
    }

    private JsonElement goodsInfo(JsonObject p) {
        JsonObject g = good(req(p, "productId"));
        String pid = s(g, "productId");
        JsonObject m = members.get(p(p, "memberId"));
        String storeId = p(p, "storeId");
        boolean named = isOpen(storeId);
        if (!named) {
            storeId = m != null ? currentStore.get(s(m, "memberId")) : null;
        }
        if (!isOpen(storeId)) {
            storeId = firstOpenStore();
        }
        if (m != null) {
            touchRecord(s(m, "memberId"), pid, "4");
        }
        JsonObject b = o("productId", pid, "product_name", s(g, "product_name"), "list_img", s(g, "list_img"),
                "intro", s(g, "intro"), "labelIds", s(g, "labelIds"), "video_path", s(g, "video_path"),
                "video_img", s(g, "video_img"), "sell_count", String.valueOf(n(s(g, "sell_count"))),
                "is_freight", "1".equals(s(g, "is_freight")) ? "1" : "0", "freight", s(settings, "freight"),
                "is_delivery", "1");
        JsonObject entry = storeId == null ? null : stockEntry(storeId, pid, false);
        b.addProperty("is_sell", entry != null && "1".equals(s(entry, "is_sell")) ? "1" : "0");
        JsonArray groups = new JsonArray();
        JsonObject cheapest = null;
        int total = 0;
        StringBuilder names = new StringBuilder();
        for (JsonObject group : objects(g, "specs")) {
            JsonArray specs = new JsonArray();
            for (JsonObject item : objects(group, "specs")) {
                // With no store named, the stock over all open stores, not the guessed store's.
                int count = named ? available(storeId, pid, s(item, "specsId")) : totalStock(pid, s(item, "specsId"));
                total += count;
                if (cheapest == null || d(s(item, "sell_price")) < d(s(cheapest, "sell_price"))) {
                    cheapest = item;
                }
                specs.add(o("id", s(item, "specsId"), "specsId", s(item, "specsId"), "specs_name", s(item, "specs_name"),
                        "sell_price", s(item, "sell_price"), "market_price", s(item, "market_price"), "store_count", count));
            }
            groups.add(o("id", s(group, "id"), "name", s(group, "name"), "specs", specs));
            if (names.length() > 0) names.append(" ");
            names.append(s(group, "name"));
        }
        b.add("specs", groups);
        b.addProperty("specs_name", names.toString());
        b.addProperty("sell_price", cheapest == null ? "0.00" : s(cheapest, "sell_price"));
        b.addProperty("market_price", cheapest == null ? "0.00" : s(cheapest, "market_price"));
        b.addProperty("store_count", String.valueOf(total));
        JsonArray slide = new JsonArray();
        JsonArray images = new JsonArray();
        int i = 1;
        for (JsonElement e : arr(g, "slide")) {
            slide.add(o("slideId", pid + "-" + i++, "image_path", e.getAsString(), "url", "", "href_type", "0", "productId", pid));
            images.add(o("image_path", e.getAsString()));
        }
        b.add("slide", slide);
        b.add("images", images);
        String mid = m != null ? s(m, "memberId") : "";
        b.addProperty("is_collect", hasRecord(mid, pid, "1") ? "1" : "0");
        b.addProperty("is_focus", hasRecord(mid, pid, "2") ? "1" : "0");
        b.addProperty("is_share", hasRecord(mid, pid, "3") ? "1" : "0");
        int carCount = 0;
        for (JsonObject c : carts) {
            if (mid.equals(s(c, "memberId")) && s(c, "storeId").equals(storeId)) {
                carCount += n(s(c, "num"));
            }
        }
        b.addProperty("car_count", String.valueOf(carCount));
        return b;
    }

    private boolean isOpen(String storeId) {
        JsonObject st = storeId == null ? null : stores.get(storeId);
        return st != null && "2".equals(s(st, "status"));
    }

    private String firstOpenStore() {
        for (JsonObject st : stores.values()) {
            if ("2".equals(s(st, "status"))) {
                return s(st, "storeId");
            }
        }
        return null;
    }

    private JsonObject openStore(String storeId) {
        if (storeId.isEmpty()) {
            throw new Fail("请先选择门店");
        }
        JsonObject st = stores.get(storeId);
        if (st == null || !"2".equals(s(st, "status"))) {
            throw new Fail("门店不存在或未营业");
        }
        return st;
    }

    private JsonElement storeList(JsonObject p) {
        String city = p(p, "city");
        String keyword = p(p, "keyword");
        final String lat = p(p, "lat");
        final String lng = p(p, "lng");
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject st : stores.values()) {
            if (!"2".equals(s(st, "status"))) continue;
            String c = s(st, "city");
            if (!city.isEmpty() && !c.equals(city) && !c.startsWith(city) && !city.startsWith(c)) continue;
            if (!keyword.isEmpty() && !s(st, "store_name").contains(keyword) && !s(st, "location").contains(keyword)) continue;
            hits.add(st);
        }
        if (!lat.isEmpty() && !lng.isEmpty()) {
            Collections.sort(hits, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(distance(a, lat, lng), distance(b, lat, lng));
                }
            });
        }
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonObject st : hits) {
            list.add(storeBean(st, lat, lng));
        }
        String mid = p(p, "memberId");
        if (members.containsKey(mid) && city.isEmpty() && keyword.isEmpty() && !hits.isEmpty()) {
            currentStore.put(mid, s(hits.get(0), "storeId"));
        }
        return page(list, p);
    }

    private static double distance(JsonObject st, String lat, String lng) {
        double la1 = Math.toRadians(d(lat)), lo1 = Math.toRadians(d(lng));
        double la2 = Math.toRadians(d(s(st, "lat"))), lo2 = Math.toRadians(d(s(st, "lng")));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static JsonObject storeBean(JsonObject st, String lat, String lng) {
        String dist = "";
        if (!lat.isEmpty() && !lng.isEmpty()) {
            double m = distance(st, lat, lng);
            dist = m < 1000 ? Math.round(m) + "m" : String.format(Locale.ROOT, "%.1fkm", m / 1000);
        }
        return o("storeId", s(st, "storeId"), "store_name", s(st, "store_name"), "store_img", s(st, "store_img"),
                "location", s(st, "location"), "work_time", s(st, "work_time"), "tel", s(st, "tel"),
                "lng", s(st, "lng"), "lat", s(st, "lat"), "distance", dist);
    }

    private JsonElement storeIndex(JsonObject p) {
        JsonObject st = openStore(req(p, "storeId"));
        String storeId = s(st, "storeId");
        String key = storeId + "|" + today();
        looks.put(key, (looks.containsKey(key) ? looks.get(key) : 0) + 1);
        String keyword = p(p, "keyword");
        final String orderType = p(p, "order_type");
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject g : goods.values()) {
            JsonObject entry = stockEntry(storeId, s(g, "productId"), false);
            if (entry == null || !"1".equals(s(entry, "is_sell"))) continue;
            if (!keyword.isEmpty() && !s(g, "product_name").contains(keyword)) continue;
            hits.add(g);
        }
        Collections.sort(hits, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if ("1".equals(orderType)) {
                    return s(b, "create_time").compareTo(s(a, "create_time"));
                } else if ("2".equals(orderType)) {
                    int c = s(b, "is_recommend").compareTo(s(a, "is_recommend"));
                    return c != 0 ? c : n(s(b, "sell_count")) - n(s(a, "sell_count"));
                } else if ("3".equals(orderType)) {
                    return n(s(b, "sell_count")) - n(s(a, "sell_count"));
                }
                return n(s(a, "productId")) - n(s(b, "productId"));
            }
        });
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonObject g : hits) {
            list.add(goodBean(g, storeId, false));
        }
        JsonObject b = page(list, p);
        b.add("store", storeBean(st, "", ""));
        return b;
    }

    private JsonElement messageList(JsonObject p) {
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonObject msg : newestFirst(messages)) {
            list.add(o("title", s(msg, "title"), "content", s(msg, "content"), "create_time", s(msg, "create_time")));
        }
        return page(list, p);
    }

    // ------------------------------------------------------------------ collect / follow / share / footprints

    private boolean hasRecord(String memberId, String productId, String type) {
        return findRecord(memberId, productId, type) != null;
    }

    private JsonObject findRecord(String memberId, String productId, String type) {
        for (JsonObject r : records) {
            if (memberId.equals(s(r, "memberId")) && productId.equals(s(r, "productId")) && type.equals(s(r, "type"))) {
                return r;
            }
        }
        return null;
    }

    private void touchRecord(String memberId, String productId, String type) {
        JsonObject r = findRecord(memberId, productId, type);
        if (r == null) {
            records.add(o("id", newId("record"), "memberId", memberId, "productId", productId, "type", type, "create_time", now()));
        } else {
            r.addProperty("create_time", now());
        }
    }

    private JsonElement addrecord(JsonObject p) {
        JsonObject m = member(p);
        String pid = s(good(req(p, "productId")), "productId");
        String type = req(p, "type");
        String mid = s(m, "memberId");
        if ("1".equals(type) || "2".equals(type)) {
            JsonObject r = findRecord(mid, pid, type);
            if (r != null) {
                records.remove(r);
                return o("state", "0");
            }
            touchRecord(mid, pid, type);
            return o("state", "1");
        } else if ("3".equals(type) || "4".equals(type)) {
            touchRecord(mid, pid, type);
            return o("state", "1");
        }
        throw new Fail("不支持的记录类型");
    }

    private JsonElement recordList(JsonObject p) {
        JsonObject m = member(p);
        String type = req(p, "type");
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonObject r : newestFirst(records)) {
            if (s(m, "memberId").equals(s(r, "memberId")) && type.equals(s(r, "type")) && goods.containsKey(s(r, "productId"))) {
                JsonObject b = goodBean(goods.get(s(r, "productId")), null, false);
                b.addProperty("id", s(r, "id"));
                b.addProperty("create_time", s(r, "create_time"));
                list.add(b);
            }
        }
        return page(list, p);
    }

    private JsonElement delRecord(JsonObject p) {
        Set<String> ids = idList(req(p, "ids"));
        int removed = 0;
        for (Iterator<JsonObject> it = records.iterator(); it.hasNext(); ) {
            if (ids.contains(s(it.next(), "id"))) {
                it.remove();
                removed++;
            }
        }
        if (removed == 0) {
            throw new Fail("记录不存在");
        }
        return o("count", removed);
    }

    // ------------------------------------------------------------------ stock

    private JsonObject stockEntry(String storeId, String productId, boolean create) {
        Map<String, JsonObject> map = stock.get(storeId);
        if (map == null) {
            if (!create) return null;
            map = new LinkedHashMap<String, JsonObject>();
            stock.put(storeId, map);
        }
        JsonObject e = map.get(productId);
        if (e == null && create) {
            e = o("is_sell", "1");
            e.add("specs", new JsonObject());
            map.put(productId, e);
        }
        return e;
    }

    private int rawStock(String storeId, String productId, String specsId) {
        JsonObject e = stockEntry(storeId, productId, false);
        return e == null ? 0 : n(s(e.getAsJsonObject("specs"), specsId));
    }

    private int available(String storeId, String productId, String specsId) {
        JsonObject e = stockEntry(storeId, productId, false);
        return e == null || !"1".equals(s(e, "is_sell")) ? 0 : n(s(e.getAsJsonObject("specs"), specsId));
    }

    private int totalStock(String productId, String specsId) {
        int t = 0;
        for (JsonObject st : stores.values()) {
            if ("2".equals(s(st, "status"))) {
                t += available(s(st, "storeId"), productId, specsId);
            }
        }
        return t;
    }

    private void addStock(String storeId, String productId, String specsId, int delta) {
        JsonObject e = stockEntry(storeId, productId, true);
        JsonObject specs = e.getAsJsonObject("specs");
        specs.addProperty(specsId, Math.max(0, n(s(specs, specsId)) + delta));
    }

    // ------------------------------------------------------------------ cart

    private JsonObject sku(String specsId) {
        JsonObject item = skus.get(specsId);
        if (item == null) {
            throw new Fail("商品规格不存在");
        }
        return item;
    }

    private JsonElement addCart(JsonObject p) {
        JsonObject m = member(p);
        JsonObject st = openStore(req(p, "storeId"));
        JsonObject item = sku(req(p, "specsId"));
        int num = n(p(p, "num"));
        if (num < 1) {
            throw new Fail("数量不能少于1");
        }
        String mid = s(m, "memberId");
        String storeId = s(st, "storeId");
        currentStore.put(mid, storeId);
        String pid = s(item, "_productId");
        JsonObject cart = null;
        for (JsonObject c : carts) {
            if (mid.equals(s(c, "memberId")) && storeId.equals(s(c, "storeId")) && s(item, "specsId").equals(s(c, "specsId"))) {
                cart = c;
            }
        }
        int want = num + (cart == null ? 0 : n(s(cart, "num")));
        if (want > available(storeId, pid, s(item, "specsId"))) {
            throw new Fail("库存不足");
        }
        if (cart == null) {
            cart = o("cartId", newId("cart"), "memberId", mid, "storeId", storeId, "productId", pid,
                    "specsId", s(item, "specsId"), "num", String.valueOf(want), "create_time", now());
            carts.add(cart);
        } else {
            cart.addProperty("num", String.valueOf(want));
            cart.addProperty("create_time", now());
        }
        return o("cartId", s(cart, "cartId"));
    }

    private JsonElement cartList(JsonObject p) {
        JsonObject m = member(p);
        String storeId = p(p, "storeId");
        String mid = s(m, "memberId");
        if (isOpen(storeId)) {
            currentStore.put(mid, storeId);
        }
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonObject c : newestFirst(carts)) {
            if (!mid.equals(s(c, "memberId")) || !storeId.equals(s(c, "storeId"))) continue;
            JsonObject g = goods.get(s(c, "productId"));
            JsonObject item = skus.get(s(c, "specsId"));
            JsonObject b = o("cartId", s(c, "cartId"), "productId", s(c, "productId"), "specsId", s(c, "specsId"),
                    "product_name", s(g, "product_name"), "list_img", s(g, "list_img"), "specs_name", fullSpecName(item),
                    "labelIds", s(g, "labelIds"), "num", n(s(c, "num")),
                    "sell_price", d(s(item, "sell_price")), "market_price", d(s(item, "market_price")),
                    "store_count", available(storeId, s(c, "productId"), s(c, "specsId")));
            list.add(b);
        }
        return page(list, p);
    }

    private JsonElement delCart(JsonObject p) {
        Set<String> ids = idList(req(p, "cartIds"));
        int removed = 0;
        for (Iterator<JsonObject> it = carts.iterator(); it.hasNext(); ) {
            if (ids.contains(s(it.next(), "cartId"))) {
                it.remove();
                removed++;
            }
        }
        if (removed == 0) {
            throw new Fail("购物车商品不存在");
        }
        return o("count", removed);
    }

    private JsonObject cart(String cartId) {
        for (JsonObject c : carts) {
            if (cartId.equals(s(c, "cartId"))) {
                return c;
            }
        }
        throw new Fail("购物车商品不存在");
    }

    private JsonElement changeCartNum(JsonObject p) {
        JsonObject c = cart(req(p, "cartId"));
        String type = req(p, "type");
        int step = p(p, "num").isEmpty() ? 1 : Math.max(1, n(p(p, "num")));
        int num = n(s(c, "num"));
        if ("1".equals(type)) {
            num += step;
            if (num > available(s(c, "storeId"), s(c, "productId"), s(c, "specsId"))) {
                throw new Fail("库存不足");
            }
        } else if ("2".equals(type)) {
            num -= step;
            if (num < 1) {
                throw new Fail("数量不能少于1");
            }
        } else {
            throw new Fail("不支持的操作类型");
        }
        c.addProperty("num", String.valueOf(num));
        return o("num", num);
    }

    // ------------------------------------------------------------------ quote and order creation

    private static final class Item {
        JsonObject good;
        JsonObject sku;
        int num;
        String cartId = "";
        double unit;
    }

    private static final class Quote {
        double goodsAmt;
        double vipAmt;
        double couponAmt;
        double pointAmt;
        int pointsUsable;
        int pointsUsed;
        double total;
        double freight;
        double pay;
        int qty;
        JsonObject coupon;
        JsonArray usable = new JsonArray();
    }

    private List<Item> itemsFrom(JsonObject p, boolean fromCart, JsonObject m) {
        List<Item> items = new ArrayList<Item>();
        if (fromCart) {
            for (String id : idList(req(p, "cartIds"))) {
                JsonObject c = cart(id);
                if (!s(m, "memberId").equals(s(c, "memberId"))) {
                    throw new Fail("购物车商品不存在");
                }
                Item it = new Item();
                it.sku = sku(s(c, "specsId"));
                it.good = good(s(c, "productId"));
                it.num = n(s(c, "num"));
                it.cartId = s(c, "cartId");
                items.add(it);
            }
        } else {
            Item it = new Item();
            it.sku = sku(req(p, "specsId"));
            it.good = good(s(it.sku, "_productId"));
            it.num = n(p(p, "num"));
            if (it.num < 1) {
                throw new Fail("数量不能少于1");
            }
            items.add(it);
        }
        if (items.isEmpty()) {
            throw new Fail("请选择商品");
        }
        return items;
    }

    private String storeIdFor(JsonObject p, JsonObject m, boolean fromCart) {
        String storeId = p(p, "storeId");
        if (storeId.isEmpty() && fromCart) {
            storeId = s(cart(idList(req(p, "cartIds")).iterator().next()), "storeId");
        }
        return storeId;
    }

    private void checkStock(String storeId, List<Item> items) {
        Map<String, Integer> want = new HashMap<String, Integer>();
        for (Item it : items) {
            String sid = s(it.sku, "specsId");
            want.put(sid, (want.containsKey(sid) ? want.get(sid) : 0) + it.num);
        }
        for (Item it : items) {
            String sid = s(it.sku, "specsId");
            if (want.get(sid) > available(storeId, s(it.good, "productId"), sid)) {
                throw new Fail("库存不足：" + s(it.good, "product_name") + " " + fullSpecName(it.sku));
            }
        }
    }

    private double unitPrice(JsonObject m, JsonObject good, JsonObject item) {
        return d(s(item, isVipGood(good) || isVip(m) ? "sell_price" : "market_price"));
    }

    private boolean couponOpen(JsonObject c) {
        return !"1".equals(s(c, "used")) && s(c, "stop_time").compareTo(today()) >= 0;
    }

    private static double discount(JsonObject c, double base) {
        if ("2".equals(s(c, "user_type"))) {
            double z = d(s(c, "zhekou"));
            return z <= 0 || z >= 10 ? 0 : r2(base * (1 - z / 10));
        }
        return Math.min(base, d(s(c, "amount")));
    }

    private Quote quote(JsonObject m, List<Item> items, int isPoint, String recordId) {
        Quote q = new Quote();
        for (Item it : items) {
            it.unit = unitPrice(m, it.good, it.sku);
            double amt = r2(it.unit * it.num);
            q.goodsAmt += amt;
            q.qty += it.num;
            if (isVipGood(it.good)) {
                q.vipAmt += amt;
            }
        }
        q.goodsAmt = r2(q.goodsAmt);
        q.vipAmt = r2(q.vipAmt);
        double normal = r2(q.goodsAmt - q.vipAmt);
        for (JsonObject c : coupons) {
            if (!s(m, "memberId").equals(s(c, "memberId")) || !couponOpen(c)) continue;
            double base = "1".equals(s(c, "type")) ? q.vipAmt : normal;
            if (base > 0 && base >= d(s(c, "min_price"))) {
                JsonObject bean = couponBean(c);
                if ("2".equals(s(c, "user_type"))) {
                    bean.addProperty("amount", money(discount(c, base)));
                }
                q.usable.add(bean);
                if (recordId.equals(s(c, "recordId"))) {
                    q.coupon = c;
                    q.couponAmt = r2(discount(c, base));
                }
            }
        }
        if (!recordId.isEmpty() && q.coupon == null) {
            throw new Fail("该优惠券不可用");
        }
        double after = r2(q.goodsAmt - q.couponAmt);
        int rate = Math.max(1, n(s(settings, "point_rate")));
        double maxAmt = Math.floor(after * d(s(settings, "point_max_percent")) + 1e-6) / 100.0;
        q.pointsUsable = (int) Math.max(0, Math.min(n(s(m, "point")), Math.floor(maxAmt * rate + 1e-6)));
        q.pointAmt = r2(q.pointsUsable / (double) rate);
        double used = 0;
        if (isPoint == 2) {
            q.pointsUsed = q.pointsUsable;
            used = q.pointAmt;
        }
        q.total = r2(after - used);
        boolean free = q.goodsAmt >= d(s(settings, "free_freight_min"));
        boolean allFree = true;
        for (Item it : items) {
            allFree &= "1".equals(s(it.good, "is_freight"));
        }
        q.freight = free || allFree ? 0 : d(s(settings, "freight"));
        q.pay = r2(q.total + q.freight);
        return q;
    }

    private JsonObject couponBean(JsonObject c) {
        return o("recordId", s(c, "recordId"), "name", s(c, "name"), "amount", s(c, "amount"), "type", s(c, "type"),
                "zhekou", s(c, "zhekou"), "min_price", s(c, "min_price"), "user_type", s(c, "user_type"),
                "stop_time", s(c, "stop_time"), "status", s(c, "stop_time").compareTo(today()) >= 0 ? 0 : 2);
    }

    private JsonObject defaultAddress(String memberId) {
        JsonObject first = null;
        for (JsonObject a : addresses) {
            if (memberId.equals(s(a, "memberId"))) {
                if ("2".equals(s(a, "is_default"))) {
                    return a;
                }
                if (first == null) {
                    first = a;
                }
            }
        }
        return first;
    }

    private JsonElement confirmBuy(JsonObject p, boolean fromCart) {
        JsonObject m = member(p);
        List<Item> items = itemsFrom(p, fromCart, m);
        JsonObject st = openStore(storeIdFor(p, m, fromCart));
        currentStore.put(s(m, "memberId"), s(st, "storeId"));
        checkStock(s(st, "storeId"), items);
        Quote q = quote(m, items, n(p(p, "is_point")), p(p, "recordId"));
        JsonObject b = new JsonObject();
        JsonObject addr = defaultAddress(s(m, "memberId"));
        b.add("address", addr == null ? JsonNull.INSTANCE : addressBean(addr));
        b.add("store", storeBean(st, "", ""));
        b.add("coupon_record", q.usable);
        b.addProperty("num", String.valueOf(q.qty));
        b.addProperty("total", money(q.total));
        b.addProperty("freight", q.freight == 0 ? "0" : money(q.freight));
        b.addProperty("point_amount", q.pointAmt);
        b.addProperty("pay_amount", money(q.pay));
        b.addProperty("point", (double) q.pointsUsable);
        b.addProperty("coupon_amount", money(q.couponAmt));
        b.addProperty("goods_amount", money(q.goodsAmt));
        JsonArray list = new JsonArray();
        for (Item it : items) {
            list.add(o("productId", s(it.good, "productId"), "cartId", it.cartId, "list_img", s(it.good, "list_img"),
                    "product_name", s(it.good, "product_name"), "sell_price", money(it.unit),
                    "market_price", s(it.sku, "market_price"), "specsId", s(it.sku, "specsId"),
                    "specs_name", fullSpecName(it.sku), "num", String.valueOf(it.num), "labelIds", s(it.good, "labelIds"),
                    "store_count", String.valueOf(available(s(st, "storeId"), s(it.good, "productId"), s(it.sku, "specsId")))));
        }
        b.add("list", list);
        return b;
    }

    private JsonElement addOrder(JsonObject p, boolean fromCart) {
        JsonObject m = member(p);
        List<Item> items = itemsFrom(p, fromCart, m);
        JsonObject st = openStore(storeIdFor(p, m, fromCart));
        String orderType = p(p, "order_type");
        if (!"1".equals(orderType) && !"2".equals(orderType)) {
            throw new Fail("请选择配送方式");
        }
        JsonObject addr = null;
        if ("1".equals(orderType)) {
            String addressId = p(p, "addressId");
            for (JsonObject a : addresses) {
                if (addressId.equals(s(a, "addressId")) && s(m, "memberId").equals(s(a, "memberId"))) {
                    addr = a;
                }
            }
            if (addr == null) {
                throw new Fail("请选择收货地址");
            }
        }
        String storeId = s(st, "storeId");
        currentStore.put(s(m, "memberId"), storeId);
        checkStock(storeId, items);
        Quote q = quote(m, items, n(p(p, "is_point")), p(p, "recordId"));
        JsonObject order = buildOrder(m, st, items, q, orderType, addr, p(p, "leave_word"), now());
        for (Item it : items) {
            addStock(storeId, s(it.good, "productId"), s(it.sku, "specsId"), -it.num);
        }
        if (q.coupon != null) {
            q.coupon.addProperty("used", "1");
            order.addProperty("_recordId", s(q.coupon, "recordId"));
        }
        if (q.pointsUsed > 0) {
            m.addProperty("point", String.valueOf(n(s(m, "point")) - q.pointsUsed));
            order.addProperty("_pointsUsed", q.pointsUsed);
            addPoints(m, -q.pointsUsed, "订单抵扣 " + s(order, "order_number"));
        }
        if (fromCart) {
            Set<String> ids = new HashSet<String>();
            for (Item it : items) {
                ids.add(it.cartId);
            }
            for (Iterator<JsonObject> i = carts.iterator(); i.hasNext(); ) {
                if (ids.contains(s(i.next(), "cartId"))) {
                    i.remove();
                }
            }
        }
        orders.add(order);
        if (d(s(order, "orders_total")) <= 0) {
            markPaid(order, "1");
        }
        return o("orderId", s(order, "orderId"));
    }

    private JsonObject buildOrder(JsonObject m, JsonObject st, List<Item> items, Quote q, String orderType,
                                  JsonObject addr, String leaveWord, String createTime) {
        String id = newId("order");
        boolean mail = "1".equals(orderType);
        double freight = mail ? q.freight : 0;
        double total = mail ? q.pay : q.total;
        JsonObject o = o("orderId", id, "order_number", "HJ" + createTime.replaceAll("\\D", "") + pad(id),
                "memberId", s(m, "memberId"), "storeId", s(st, "storeId"), "order_type", orderType, "delivery_type", orderType,
                "order_status", "1", "pay_status", "0", "pay_method", "", "pay_time", "", "pay_image", "",
                "create_time", createTime, "leave_word", leaveWord, "num", String.valueOf(q.qty),
                "product_total", money(q.goodsAmt), "coupon_amount", money(q.couponAmt),
                "point_amount", money(q.pointsUsed > 0 ? q.pointAmt : 0), "freight", money(freight),
                "orders_total", money(total), "pay_amount", money(total),
                "addressId", addr == null ? "" : s(addr, "addressId"),
                "trueName", addr == null ? s(m, "nickName") : s(addr, "trueName"),
                "tel", addr == null ? s(m, "tel") : s(addr, "tel"),
                "area", addr == null ? "" : s(addr, "area"), "address", addr == null ? "" : s(addr, "address"),
                "courier_number", "", "company_name", "", "send_time", "", "take_time", "", "end_time", "",
                "is_cancel", "1", "is_comment", "0", "is_bill", "0", "bill_image", "", "status", "",
                "sell_earnings", "0.00", "send_earnings", "0.00", "tui_number", "", "refund_tel", s(st, "tel"));
        clearRefund(o);
        JsonArray products = new JsonArray();
        for (Item it : items) {
            products.add(o("infoId", newId("info"), "productId", s(it.good, "productId"), "list_img", s(it.good, "list_img"),
                    "product_name", s(it.good, "product_name"), "specsId", s(it.sku, "specsId"),
                    "specs_name", fullSpecName(it.sku), "num", String.valueOf(it.num), "sell_price", money(it.unit),
                    "market_price", s(it.sku, "market_price"), "labelIds", s(it.good, "labelIds"),
                    "give_point", n(s(it.good, "give_point")), "is_refund", 1, "orderId", id, "create_time", createTime,
                    "_amount", money(it.unit * it.num)));
        }
        o.add("products", products);
        o.add("refund_products", new JsonArray());
        return o;
    }

    private static void clearRefund(JsonObject o) {
        for (String k : new String[]{"refund_number", "refund_status", "refund_type", "refund_reason", "refund_word",
                "refuse_refund_time", "refuse_refund_reason", "refuse_refund_content", "refuse_refund_images",
                "refund_apply_time", "refund_end_time", "refund_images", "refund_company_name", "refund_courier_number"}) {
            o.addProperty(k, "");
        }
        o.addProperty("refund_amount", "0.00");
        o.add("refund_products", new JsonArray());
    }

    private static String pad(String id) {
        String s = "0000" + id;
        return s.substring(s.length() - 4);
    }

    // ------------------------------------------------------------------ payment

    private JsonObject order(String orderId) {
        for (JsonObject o : orders) {
            if (orderId.equals(s(o, "orderId"))) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    private JsonElement orderPay(JsonObject p) {
        JsonObject o = order(req(p, "orderId"));
        String method = p(p, "pay_method");
        if (!"1".equals(s(o, "order_status"))) {
            throw new Fail("订单已支付或已关闭");
        }
        JsonObject m = members.get(s(o, "memberId"));
        double total = d(s(o, "orders_total"));
        String subject = "惠京易购订单" + s(o, "order_number");
        if ("1".equals(method)) {
            if (d(s(m, "wallet")) + 1e-9 < total) {
                throw new Fail("余额不足");
            }
            m.addProperty("wallet", money(d(s(m, "wallet")) - total));
            addCash(m, total, "2", "pay", "订单支付 " + s(o, "order_number"));
            markPaid(o, "1");
            return o("pay_method", "1");
        } else if ("2".equals(method) || "3".equals(method)) {
            o.addProperty("_pending_method", method);
            return payParams(method, total, subject, o("kind", "order", "id", s(o, "orderId"), "method", method));
        } else if ("4".equals(method)) {
            String image = p(p, "pay_image");
            if (image.isEmpty()) {
                throw new Fail("请上传转账凭证");
            }
            o.addProperty("pay_method", "4");
            o.addProperty("pay_image", image);
            return o("pay_method", "4");
        }
        throw new Fail("请选择支付方式");
    }

    /** PayBean with the parameters a WeChat or Alipay SDK would be started with; the payment stays pending. */
    private JsonObject payParams(String method, double total, String subject, JsonObject pending) {
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        String tradeNo = "P" + stamp + newId("pay");
        pending.addProperty("tradeNo", tradeNo);
        payments.put(tradeNo, pending);
        if ("2".equals(method)) {
            String nonce = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            JsonObject w = o("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", tradeNo,
                    "noncestr", nonce, "timestamp", stamp, "package", "Sign=WXPay");
            w.addProperty("sign", md5("appid=" + s(w, "appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + s(w, "partnerid") + "&prepayid=" + tradeNo + "&timestamp=" + stamp + "&key=stubserver").toUpperCase(Locale.ROOT));
            JsonObject b = o("pay_method", "2");
            b.add("weixin", w);
            return b;
        }
        String biz = "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + money(total) + "\",\"subject\":\""
                + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String content = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + now() + "&version=1.0";
        // The sign added here is an MD5 hex digest of the content string, while the string names
        // sign_type RSA2; Alipay's RSA2 signing uses an RSA signature over SHA-256, so this value
        // does not match what Alipay would compute for the same content.
        return o("pay_method", "3", "alipay", content + "&sign=" + md5(content));
    }

    /** Confirms a pending payment (by orderId, prepayid or out_trade_no), as the payment service would. */
    boolean confirmPayment(String id) {
        JsonObject pending = payments.remove(id);
        if (pending == null) {
            String latest = null;
            for (Map.Entry<String, JsonObject> e : payments.entrySet()) {
                if ("order".equals(s(e.getValue(), "kind")) && id.equals(s(e.getValue(), "id"))) {
                    latest = e.getKey();
                }
            }
            pending = latest == null ? null : payments.remove(latest);
        }
        if (pending != null && "vip".equals(s(pending, "kind"))) {
            JsonObject m = members.get(s(pending, "memberId"));
            JsonObject plan = vipPlan(s(pending, "id"));
            grantVip(m, n(s(plan, "days")));
            addCash(m, d(s(plan, "price")), "2", "pay", "开通" + s(plan, "content"));
            return true;
        }
        String orderId = pending != null ? s(pending, "id") : id;
        for (JsonObject o : orders) {
            if (orderId.equals(s(o, "orderId")) && "1".equals(s(o, "order_status"))) {
                String method = pending != null ? s(pending, "method") : s(o, "pay_method");
                if (pending == null && !"4".equals(method) && s(o, "_pending_method").isEmpty()) {
                    return false;
                }
                if (method.isEmpty()) {
                    method = s(o, "_pending_method");
                }
                markPaid(o, method);
                return true;
            }
        }
        return false;
    }

    private void markPaid(JsonObject o, String method) {
        o.addProperty("order_status", "2");
        o.addProperty("pay_status", "1");
        o.addProperty("pay_method", method);
        o.addProperty("pay_time", now());
        o.remove("_pending_method");
        JsonObject m = members.get(s(o, "memberId"));
        boolean allVip = true;
        for (JsonObject line : objects(o, "products")) {
            JsonObject g = goods.get(s(line, "productId"));
            g.addProperty("sell_count", n(s(g, "sell_count")) + n(s(line, "num")));
            if (isVipGood(g)) {
                grantVip(m, n(s(g, "vip_days")) * n(s(line, "num")));
            } else {
                allVip = false;
            }
        }
        if (allVip) {
            complete(o, now());
        }
    }

    private void grantVip(JsonObject m, int days) {
        Calendar c = Calendar.getInstance();
        if (isVip(m)) {
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(s(m, "vip_stop_time").substring(0, 10)));
            } catch (Exception ignored) {
                // keeps today
            }
        }
        c.add(Calendar.DAY_OF_MONTH, Math.max(days, 1));
        m.addProperty("is_vip", "2");
        m.addProperty("vip_stop_time", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()));
    }

    /** Marks an order done and settles it: store income, referral income, points. */
    private void complete(JsonObject o, String when) {
        o.addProperty("order_status", "4");
        o.addProperty("end_time", when);
        o.addProperty("is_cancel", "0");
        settle(o, when);
    }

    private void settle(JsonObject o, String when) {
        if (o.has("_settled")) {
            return;
        }
        o.addProperty("_settled", "1");
        JsonObject st = stores.get(s(o, "storeId"));
        JsonObject m = members.get(s(o, "memberId"));
        double total = d(s(o, "orders_total"));
        double goodsAmt = d(s(o, "product_total"));
        double vipAmt = 0;
        int give = 0;
        for (JsonObject line : objects(o, "products")) {
            if (hasLabel(goods.get(s(line, "productId")), "1")) {
                vipAmt += d(s(line, "_amount"));
            }
            give += n(s(line, "give_point")) * n(s(line, "num"));
        }
        double vipShare = goodsAmt <= 0 ? 0 : r2(total * vipAmt / goodsAmt);
        if (vipShare > 0) {
            addStoreCash(st, vipShare, "1", "1", "会员开通收益 " + s(o, "order_number"), when);
        }
        if (total - vipShare > 0.001) {
            addStoreCash(st, r2(total - vipShare), "1", "2", "门店销售收益 " + s(o, "order_number"), when);
        }
        o.addProperty("sell_earnings", money(total));
        JsonObject referrer = members.get(s(m, "spreadId"));
        double pct = d(s(settings, "spread_percent"));
        if (referrer != null && pct > 0) {
            double fee = r2(total * pct / 100);
            if (fee > 0) {
                referrer.addProperty("wallet", money(d(s(referrer, "wallet")) + fee));
                JsonObject c = addCash(referrer, fee, "1", "income", "推荐收益（" + s(m, "nickName") + "的订单）");
                c.addProperty("create_time", when);
                o.addProperty("send_earnings", money(fee));
            }
        }
        if (give > 0) {
            m.addProperty("point", String.valueOf(n(s(m, "point")) + give));
            addPoints(m, give, "购物赠送积分 " + s(o, "order_number")).addProperty("create_time", when);
        }
    }

    private JsonObject addCash(JsonObject m, double amount, String cashType, String kind, String content) {
        JsonObject c = o("cashId", newId("cash"), "memberId", s(m, "memberId"), "amount", money(amount),
                "cash_type", cashType, "kind", kind, "status", "2", "content", content, "create_time", now());
        cash.add(c);
        return c;
    }

    private JsonObject addPoints(JsonObject m, int delta, String content) {
        JsonObject c = o("cashId", newId("point"), "memberId", s(m, "memberId"), "change_type", delta >= 0 ? "1" : "2",
                "point", String.valueOf(Math.abs(delta)), "content", content, "create_time", now());
        points.add(c);
        return c;
    }

    private void addStoreCash(JsonObject st, double amount, String cashType, String cat, String content, String when) {
        st.addProperty("wallet", money(d(s(st, "wallet")) + ("1".equals(cashType) ? amount : -amount)));
        storeCash.add(o("cashId", newId("storecash"), "storeId", s(st, "storeId"), "amount", money(amount),
                "cash_type", cashType, "cat", cat, "status", "2", "content", content, "create_time", when));
    }

    // ------------------------------------------------------------------ orders (shopper)

    /** OrderInfoBean / OrderBean: the order without internal keys, with its store. */
    private JsonObject orderView(JsonObject o, boolean refundLines) {
        JsonObject v = pub(o);
        JsonObject st = stores.get(s(o, "storeId"));
        v.add("store", storeBean(st, "", ""));
        v.addProperty("store_name", s(st, "store_name"));
        v.addProperty("location", s(st, "location"));
        if (refundLines && v.getAsJsonArray("refund_products").size() > 0) {
            v.add("products", v.getAsJsonArray("refund_products").deepCopy());
        }
        return v;
    }

    private JsonElement orderList(JsonObject p) {
        JsonObject m = member(p);
        String status = p(p, "order_status");
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonObject o : newestFirst(orders)) {
            if (!s(m, "memberId").equals(s(o, "memberId"))) continue;
            String st = s(o, "order_status");
            String type = s(o, "order_type");
            boolean hit;
            if (status.isEmpty()) {
                hit = true;
            } else if ("3".equals(status)) {
                hit = "3".equals(st) && "1".equals(type);
            } else if ("5".equals(status)) {
                hit = "3".equals(st) && "2".equals(type);
            } else {
                hit = status.equals(st);
            }
            if (hit) {
                list.add(orderView(o, false));
            }
        }
        return page(list, p);
    }

    private JsonElement refundList(JsonObject p) {
        JsonObject m = member(p);
        String status = p(p, "status");
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject o : orders) {
            if (s(m, "memberId").equals(s(o, "memberId")) && !s(o, "refund_status").isEmpty()
                    && (status.isEmpty() || status.equals(s(o, "refund_status")))) {
                hits.add(o);
            }
        }
        Collections.sort(hits, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return s(b, "refund_apply_time").compareTo(s(a, "refund_apply_time"));
            }
        });
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonObject o : hits) {
            list.add(orderView(o, true));
        }
        JsonObject page = page(list, p);
        double sum = 0;
        for (JsonObject o : hits) {
            sum += d(s(o, "refund_amount"));
        }
        page.addProperty("sum", money(sum));
        return page;
    }

    private JsonElement orderChange(JsonObject p) {
        JsonObject o = order(req(p, "orderId"));
        String type = req(p, "type");
        String status = s(o, "order_status");
        if ("1".equals(type)) {
            if (!"3".equals(status) && !"4".equals(status)) {
                throw new Fail("当前订单状态不能申请售后");
            }
            String refundType = req(p, "refund_type");
            if (!"1".equals(refundType) && !"2".equals(refundType)) {
                throw new Fail("请选择售后类型");
            }
            String reason = p(p, "refund_reason");
            if (reason.isEmpty()) {
                throw new Fail("请填写售后原因");
            }
            Set<String> ids = idList(req(p, "infoIds"));
            JsonArray chosen = new JsonArray();
            for (JsonObject line : objects(o, "products")) {
                if (ids.contains(s(line, "infoId"))) {
                    if (n(s(line, "is_refund")) != 1) {
                        throw new Fail("该商品不能再次申请售后");
                    }
                    chosen.add(line);
                }
            }
            if (chosen.size() == 0 || chosen.size() != ids.size()) {
                throw new Fail("请选择售后商品");
            }
            o.addProperty("_prev_status", status);
            o.addProperty("order_status", "5");
            o.addProperty("refund_status", "1");
            o.addProperty("refund_type", refundType);
            o.addProperty("refund_reason", reason);
            o.addProperty("refund_word", p(p, "refund_word"));
            o.addProperty("refund_images", p(p, "refund_images"));
            o.addProperty("refund_number", "TK" + now().replaceAll("\\D", "") + pad(s(o, "orderId")));
            o.addProperty("refund_apply_time", now());
            for (JsonElement e : chosen) {
                e.getAsJsonObject().addProperty("_in_refund", "1");
                e.getAsJsonObject().addProperty("is_refund", 2);
            }
            o.add("refund_products", pubArray(chosen));
            o.addProperty("refund_amount", money(refundAmount(o, chosen)));
        } else if ("2".equals(type)) {
            if (!"1".equals(status) && !"2".equals(status)) {
                throw new Fail("当前订单状态不能取消");
            }
            cancel(o);
        } else if ("3".equals(type)) {
            if (!"3".equals(status)) {
                throw new Fail("当前订单状态不能确认收货");
            }
            complete(o, now());
        } else if ("6".equals(type)) {
            if (!"5".equals(status) || !"2".equals(s(o, "refund_status")) || !"2".equals(s(o, "refund_type"))) {
                throw new Fail("商家同意退货后才能填写物流单号");
            }
            o.addProperty("refund_courier_number", req(p, "refund_courier_number"));
            o.addProperty("refund_company_name", p(p, "refund_company_name"));
            if (!p(p, "refund_word").isEmpty()) {
                o.addProperty("refund_word", p(p, "refund_word"));
            }
            if (!p(p, "refund_images").isEmpty()) {
                o.addProperty("refund_images", p(p, "refund_images"));
            }
        } else if ("7".equals(type)) {
            if (!"5".equals(status) || (!"1".equals(s(o, "refund_status")) && !"2".equals(s(o, "refund_status")))) {
                throw new Fail("当前售后状态不能撤销");
            }
            o.addProperty("order_status", s(o, "_prev_status").isEmpty() ? "3" : s(o, "_prev_status"));
            o.remove("_prev_status");
            for (JsonObject line : objects(o, "products")) {
                if (line.has("_in_refund")) {
                    line.remove("_in_refund");
                    line.addProperty("is_refund", 1);
                }
            }
            clearRefund(o);
        } else {
            throw new Fail("不支持的操作类型");
        }
        return new JsonObject();
    }

    private static double refundAmount(JsonObject o, JsonArray chosen) {
        double lines = 0;
        for (JsonElement e : chosen) {
            lines += d(s(e.getAsJsonObject(), "_amount"));
        }
        double goodsAmt = d(s(o, "product_total"));
        double total = d(s(o, "orders_total"));
        if (chosen.size() == o.getAsJsonArray("products").size()) {
            return total;
        }
        double base = total - d(s(o, "freight"));
        return goodsAmt <= 0 ? 0 : r2(base * lines / goodsAmt);
    }

    private void cancel(JsonObject o) {
        JsonObject m = members.get(s(o, "memberId"));
        if ("2".equals(s(o, "order_status"))) {
            double total = d(s(o, "orders_total"));
            if (total > 0) {
                m.addProperty("wallet", money(d(s(m, "wallet")) + total));
                addCash(m, total, "1", "refund", "取消订单退款 " + s(o, "order_number"));
            }
        }
        for (JsonObject line : objects(o, "products")) {
            addStock(s(o, "storeId"), s(line, "productId"), s(line, "specsId"), n(s(line, "num")));
        }
        for (JsonObject c : coupons) {
            if (s(c, "recordId").equals(s(o, "_recordId"))) {
                c.addProperty("used", "0");
            }
        }
        int pts = n(s(o, "_pointsUsed"));
        if (pts > 0) {
            m.addProperty("point", String.valueOf(n(s(m, "point")) + pts));
            addPoints(m, pts, "取消订单退还积分 " + s(o, "order_number"));
        }
        o.addProperty("order_status", "6");
        o.addProperty("is_cancel", "0");
        o.addProperty("end_time", now());
        payments.values().removeIf(e -> s(o, "orderId").equals(s(e, "id")) && "order".equals(s(e, "kind")));
    }

    /** Refund approved by the store: money back to the buyer's wallet, stock back for returns. */
    private void finishRefund(JsonObject o) {
        JsonObject m = members.get(s(o, "memberId"));
        double amount = d(s(o, "refund_amount"));
        o.addProperty("refund_status", "4");
        o.addProperty("refund_end_time", now());
        for (JsonObject line : objects(o, "products")) {
            if (line.has("_in_refund")) {
                line.addProperty("is_refund", 3);
                if ("2".equals(s(o, "refund_type"))) {
                    addStock(s(o, "storeId"), s(line, "productId"), s(line, "specsId"), n(s(line, "num")));
                }
            }
        }
        syncRefundLines(o);
        if (amount > 0) {
            m.addProperty("wallet", money(d(s(m, "wallet")) + amount));
            addCash(m, amount, "1", "refund", "售后退款 " + s(o, "order_number"));
            if (o.has("_settled")) {
                addStoreCash(stores.get(s(o, "storeId")), amount, "2", "0", "售后退款 " + s(o, "order_number"), now());
            }
        }
    }

    private static void syncRefundLines(JsonObject o) {
        JsonArray chosen = new JsonArray();
        for (JsonObject line : objects(o, "products")) {
            if (line.has("_in_refund")) {
                chosen.add(line);
            }
        }
        o.add("refund_products", pubArray(chosen));
    }

    // ------------------------------------------------------------------ addresses

    private static JsonObject addressBean(JsonObject a) {
        return o("addressId", s(a, "addressId"), "trueName", s(a, "trueName"), "tel", s(a, "tel"), "area", s(a, "area"),
                "address", s(a, "address"), "is_default", s(a, "is_default"), "sex", s(a, "sex"));
    }

    private JsonObject address(String addressId) {
        for (JsonObject a : addresses) {
            if (addressId.equals(s(a, "addressId"))) {
                return a;
            }
        }
        throw new Fail("地址不存在");
    }

    private JsonElement addressList(JsonObject p) {
        JsonObject m = member(p);
        JsonArray list = new JsonArray();
        for (JsonObject a : addresses) {
            if (s(m, "memberId").equals(s(a, "memberId")) && "2".equals(s(a, "is_default"))) {
                list.add(addressBean(a));
            }
        }
        for (JsonObject a : addresses) {
            if (s(m, "memberId").equals(s(a, "memberId")) && !"2".equals(s(a, "is_default"))) {
                list.add(addressBean(a));
            }
        }
        return list;
    }

    private void makeDefault(JsonObject target) {
        for (JsonObject a : addresses) {
            if (s(a, "memberId").equals(s(target, "memberId"))) {
                a.addProperty("is_default", a == target ? "2" : "1");
            }
        }
    }

    private JsonElement addaddress(JsonObject p) {
        JsonObject m = member(p);
        String trueName = p(p, "trueName");
        String tel = p(p, "tel");
        String area = p(p, "area");
        String addr = p(p, "address");
        if (trueName.isEmpty()) throw new Fail("请填写收货人");
        if (!tel.matches("1\\d{10}")) throw new Fail("请填写正确的手机号");
        if (area.isEmpty()) throw new Fail("请选择所在地区");
        if (addr.isEmpty()) throw new Fail("请填写详细地址");
        String addressId = p(p, "addressId");
        JsonObject a;
        if (addressId.isEmpty()) {
            a = o("addressId", newId("address"), "memberId", s(m, "memberId"), "is_default", "1");
            addresses.add(a);
        } else {
            a = address(addressId);
            if (!s(m, "memberId").equals(s(a, "memberId"))) {
                throw new Fail("地址不存在");
            }
        }
        a.addProperty("trueName", trueName);
        a.addProperty("tel", tel);
        a.addProperty("area", area);
        a.addProperty("address", addr);
        a.addProperty("sex", p(p, "sex"));
        if ("2".equals(p(p, "is_default")) || defaultAddress(s(m, "memberId")) == a) {
            makeDefault(a);
        } else {
            a.addProperty("is_default", "1");
        }
        return o("addressId", s(a, "addressId"));
    }

    private JsonElement addressInfo(JsonObject p) {
        String id = p(p, "addressId");
        if (id.isEmpty()) {
            return new JsonObject();
        }
        return addressBean(address(id));
    }

    private JsonElement deladdress(JsonObject p) {
        JsonObject a = address(req(p, "addressId"));
        addresses.remove(a);
        if ("2".equals(s(a, "is_default"))) {
            JsonObject next = defaultAddress(s(a, "memberId"));
            if (next != null) {
                makeDefault(next);
            }
        }
        return new JsonObject();
    }

    private JsonElement setaddress(JsonObject p) {
        JsonObject a = address(req(p, "addressId"));
        String mid = p(p, "memberId");
        if (!mid.isEmpty() && !mid.equals(s(a, "memberId"))) {
            throw new Fail("地址不存在");
        }
        makeDefault(a);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ member money, points, coupons, team

    private JsonObject vipPlan(String id) {
        for (JsonElement e : vips) {
            if (id.equals(s(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("会员类型不存在");
    }

    private JsonElement vipPrice() {
        JsonArray out = new JsonArray();
        for (JsonElement e : vips) {
            JsonObject v = e.getAsJsonObject();
            out.add(o("id", s(v, "id"), "price", s(v, "price"), "price2", s(v, "price2"), "intro", s(v, "intro"),
                    "content", s(v, "content")));
        }
        return out;
    }

    private JsonElement vipPay(JsonObject p) {
        JsonObject m = member(p);
        String id = p(p, "id");
        if (id.isEmpty()) id = p(p, "vipId");
        if (id.isEmpty()) id = req(p, "vip_id");
        JsonObject plan = vipPlan(id);
        double price = d(s(plan, "price"));
        String method = p(p, "pay_method");
        if ("1".equals(method)) {
            if (d(s(m, "wallet")) + 1e-9 < price) {
                throw new Fail("余额不足");
            }
            m.addProperty("wallet", money(d(s(m, "wallet")) - price));
            addCash(m, price, "2", "pay", "开通" + s(plan, "content"));
            grantVip(m, n(s(plan, "days")));
            return o("pay_method", "1");
        } else if ("2".equals(method) || "3".equals(method)) {
            return payParams(method, price, s(plan, "content"), o("kind", "vip", "id", id, "memberId", s(m, "memberId")));
        }
        throw new Fail("请选择支付方式");
    }

    private JsonElement couponRecord(JsonObject p) {
        JsonObject m = member(p);
        String type = p(p, "type");
        JsonArray out = new JsonArray();
        for (JsonObject c : coupons) {
            if (!s(m, "memberId").equals(s(c, "memberId")) || "1".equals(s(c, "used"))) continue;
            boolean expired = s(c, "stop_time").compareTo(today()) < 0;
            if ("2".equals(type) ? expired : !expired) {
                out.add(couponBean(c));
            }
        }
        return out;
    }

    private JsonElement jifenList(JsonObject p) {
        JsonObject m = member(p);
        String type = p(p, "type");
        List<JsonElement> list = new ArrayList<JsonElement>();
        int earned = 0;
        for (JsonObject c : newestFirst(points)) {
            if (!s(m, "memberId").equals(s(c, "memberId"))) continue;
            if ("1".equals(s(c, "change_type"))) {
                earned += n(s(c, "point"));
            }
            if (("1".equals(type) || "2".equals(type)) && !type.equals(s(c, "change_type"))) continue;
            list.add(o("cashId", s(c, "cashId"), "change_type", s(c, "change_type"), "point", s(c, "point"),
                    "content", s(c, "content"), "create_time", s(c, "create_time")));
        }
        JsonObject b = page(list, p);
        b.add("member", o("nickName", s(m, "nickName"), "point", String.valueOf(n(s(m, "point"))),
                "point_num", String.valueOf(earned), "image_head", s(m, "image_head")));
        return b;
    }

    private JsonElement cashlist(JsonObject p) {
        JsonObject m = member(p);
        double today = 0, total = 0, pending = 0, withdrawn = 0;
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonObject c : newestFirst(cash)) {
            if (!s(m, "memberId").equals(s(c, "memberId"))) continue;
            double a = d(s(c, "amount"));
            if ("income".equals(s(c, "kind"))) {
                total += a;
                if (s(c, "create_time").startsWith(today())) today += a;
            } else if ("withdraw".equals(s(c, "kind"))) {
                if ("1".equals(s(c, "status"))) pending += a;
                else withdrawn += a;
            }
            list.add(o("cashId", s(c, "cashId"), "cash_type", s(c, "cash_type"), "amount", s(c, "amount"),
                    "content", s(c, "content"), "create_time", s(c, "create_time")));
        }
        JsonObject b = page(list, p);
        b.addProperty("today_total", money(today));
        b.addProperty("total", money(total));
        b.addProperty("expend_amount1", money(d(s(m, "wallet"))));
        b.addProperty("expend_amount2", money(pending));
        b.addProperty("expend_amount3", money(withdrawn));
        return b;
    }

    private String spreadType(JsonObject m) {
        if ("2".equals(s(m, "store_ok"))) return "2";
        if ("1".equals(s(m, "is_merchant"))) return "3";
        return "1";
    }

    private double[] orderStats(String memberId) {
        double count = 0, total = 0;
        for (JsonObject o : orders) {
            if (memberId.equals(s(o, "memberId")) && isValid(o)) {
                count++;
                total += d(s(o, "orders_total"));
            }
        }
        return new double[]{count, total};
    }

    private static boolean isValid(JsonObject o) {
        String st = s(o, "order_status");
        return !"1".equals(st) && !"6".equals(st);
    }

    private JsonObject userInfo(JsonObject m) {
        double[] stats = orderStats(s(m, "memberId"));
        return o("memberId", s(m, "memberId"), "image_head", s(m, "image_head"), "nickName", s(m, "nickName"),
                "tel", s(m, "tel"), "is_vip", isVip(m) ? "2" : "1", "order_count", String.valueOf((int) stats[0]),
                "total", money(stats[1]));
    }

    private JsonElement myspread(JsonObject p) {
        JsonObject me = member(p);
        String type = p(p, "type").isEmpty() ? "1" : p(p, "type");
        int[] counts = new int[4];
        double teamOrders = 0, teamTotal = 0;
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonObject m : members.values()) {
            if (!s(me, "memberId").equals(s(m, "spreadId"))) continue;
            String t = spreadType(m);
            counts[n(t)]++;
            double[] stats = orderStats(s(m, "memberId"));
            teamOrders += stats[0];
            teamTotal += stats[1];
            if (t.equals(type)) {
                list.add(userInfo(m));
            }
        }
        JsonObject b = page(list, p);
        JsonObject info = userInfo(me);
        info.addProperty("spread_count1", String.valueOf(counts[1]));
        info.addProperty("spread_count2", String.valueOf(counts[2]));
        info.addProperty("spread_count3", String.valueOf(counts[3]));
        info.addProperty("spread_count", String.valueOf(counts[1] + counts[2] + counts[3]));
        info.addProperty("order_count", String.valueOf((int) teamOrders));
        info.addProperty("total", money(teamTotal));
        b.add("member", info);
        return b;
    }

    // ------------------------------------------------------------------ store owner

    private JsonElement addstore(JsonObject p) {
        JsonObject m = member(p);
        String ok = s(m, "store_ok");
        if ("1".equals(ok)) throw new Fail("入驻申请审核中，请耐心等待");
        if ("2".equals(ok)) throw new Fail("您已开通门店");
        String[][] need = {{"store_name", "请填写门店名称"}, {"trueName", "请填写负责人姓名"}, {"store_img", "请上传门店头像"},
                {"location", "请选择门店地址"}, {"card_image1", "请上传身份证正面"}, {"card_image2", "请上传身份证反面"},
                {"zhizhao", "请上传营业执照"}};
        for (String[] k : need) {
            if (p(p, k[0]).isEmpty()) {
                throw new Fail(k[1]);
            }
        }
        String id = newId("store");
        JsonObject st = o("storeId", id, "memberId", s(m, "memberId"), "status", "1", "store_name", p(p, "store_name"),
                "store_img", p(p, "store_img"), "trueName", p(p, "trueName"), "tel", s(m, "tel"), "city", p(p, "city"),
                "area", p(p, "city"), "location", p(p, "location"), "lat", p(p, "lat"), "lng", p(p, "lng"),
                "work_time", "09:00-21:00", "card_image1", p(p, "card_image1"), "card_image2", p(p, "card_image2"),
                "zhizhao", p(p, "zhizhao"), "create_time", now(), "apply_time", now(), "wallet", "0.00");
        stores.put(id, st);
        stock.put(id, new LinkedHashMap<String, JsonObject>());
        m.addProperty("store_ok", "1");
        m.addProperty("_storeId", id);
        return o("storeId", id);
    }

    /** The platform's review of a store application: open it, or refuse it. */
    boolean auditStore(String storeId, boolean approve) {
        JsonObject st = stores.get(storeId);
        if (st == null || !"1".equals(s(st, "status"))) {
            return false;
        }
        st.addProperty("status", approve ? "2" : "3");
        if (!approve) {
            st.addProperty("reason", "资料不完整");
        }
        JsonObject m = members.get(s(st, "memberId"));
        if (m != null) {
            m.addProperty("store_ok", approve ? "2" : "3");
        }
        return true;
    }

    private JsonObject myStore(JsonObject p) {
        JsonObject st = stores.get(req(p, "storeId"));
        if (st == null) {
            throw new Fail("门店不存在");
        }
        return st;
    }

    private JsonElement storeOrderList(JsonObject p) {
        JsonObject st = myStore(p);
        String storeId = s(st, "storeId");
        String status = p(p, "order_status");
        List<JsonElement> list = new ArrayList<JsonElement>();
        int all = 0;
        for (JsonObject o : newestFirst(orders)) {
            if (!storeId.equals(s(o, "storeId"))) continue;
            if (isValid(o)) all++;
            if (status.isEmpty() || status.equals(s(o, "order_status"))) {
                list.add(orderView(o, false));
            }
        }
        JsonObject b = page(list, p);
        b.addProperty("wallet", money(d(s(st, "wallet"))));
        b.addProperty("order_count", String.valueOf(all));
        b.addProperty("total", money(storeIncome(storeId, null)));
        return b;
    }

    private double storeIncome(String storeId, String day) {
        double t = 0;
        for (JsonObject c : storeCash) {
            if (storeId.equals(s(c, "storeId")) && "1".equals(s(c, "cash_type"))
                    && (day == null || s(c, "create_time").startsWith(day))) {
                t += d(s(c, "amount"));
            }
        }
        return t;
    }

    private JsonElement storeOrderChange(JsonObject p) {
        JsonObject o = order(req(p, "orderId"));
        String storeId = p(p, "storeId");
        if (!storeId.isEmpty() && !storeId.equals(s(o, "storeId"))) {
            throw new Fail("订单不属于本门店");
        }
        String type = req(p, "type");
        String refund = s(o, "refund_status");
        boolean inRefund = "5".equals(s(o, "order_status"));
        if ("1".equals(type)) {
            if (!"2".equals(s(o, "order_status"))) {
                throw new Fail("当前订单状态不能发货");
            }
            if ("1".equals(s(o, "order_type"))) {
                String number = p(p, "courier_number");
                if (number.isEmpty()) {
                    throw new Fail("请填写快递单号");
                }
                o.addProperty("courier_number", number);
                o.addProperty("company_name", p(p, "company_name"));
                o.addProperty("send_time", now());
            } else {
                o.addProperty("take_time", now());
            }
            o.addProperty("order_status", "3");
        } else if ("2".equals(type)) {
            if (!inRefund || !("2".equals(refund) || ("1".equals(refund) && "1".equals(s(o, "refund_type"))))) {
                throw new Fail("当前售后状态不能确认退款");
            }
            finishRefund(o);
        } else if ("3".equals(type)) {
            if (!inRefund || !"1".equals(refund) || !"2".equals(s(o, "refund_type"))) {
                throw new Fail("当前售后状态不能同意退货");
            }
            o.addProperty("refund_status", "2");
        } else if ("4".equals(type)) {
            if (!inRefund || (!"1".equals(refund) && !"2".equals(refund))) {
                throw new Fail("当前售后状态不能拒绝");
            }
            o.addProperty("refund_status", "3");
            o.addProperty("refuse_refund_time", now());
            String reason = p(p, "refuse_refund_reason");
            o.addProperty("refuse_refund_reason", reason.isEmpty() ? "商家拒绝售后" : reason);
            o.addProperty("refuse_refund_content", p(p, "refuse_refund_content"));
            for (JsonObject line : objects(o, "products")) {
                if (line.has("_in_refund")) {
                    line.addProperty("is_refund", 3);
                }
            }
            syncRefundLines(o);
        } else {
            throw new Fail("不支持的操作类型");
        }
        return new JsonObject();
    }

    private JsonElement storeGoodsList(JsonObject p) {
        JsonObject st = myStore(p);
        String storeId = s(st, "storeId");
        String style1 = p(p, "styleId1");
        String style2 = p(p, "styleId2");
        String isSell = p(p, "is_sell");
        String keyword = p(p, "keyword");
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonObject g : goods.values()) {
            if (!style1.isEmpty() && !style1.equals(s(g, "styleId"))) continue;
            if (!style2.isEmpty() && !style2.equals(s(g, "styleId2"))) continue;
            if (!keyword.isEmpty() && !s(g, "product_name").contains(keyword)) continue;
            JsonObject entry = stockEntry(storeId, s(g, "productId"), false);
            String state = entry == null ? "0" : s(entry, "is_sell");
            if (("1".equals(isSell) || "2".equals(isSell)) && !isSell.equals(state)) continue;
            list.add(goodBean(g, storeId, true));
        }
        return page(list, p);
    }

    private JsonElement addProduct(JsonObject p) {
        JsonObject st = myStore(p);
        JsonObject g = good(req(p, "productId"));
        JsonObject item = sku(req(p, "specsId"));
        if (!s(g, "productId").equals(s(item, "_productId"))) {
            throw new Fail("商品规格不存在");
        }
        int num = n(p(p, "num"));
        if (num < 1) {
            throw new Fail("加购数量不能少于1");
        }
        boolean fresh = stockEntry(s(st, "storeId"), s(g, "productId"), false) == null;
        addStock(s(st, "storeId"), s(g, "productId"), s(item, "specsId"), num);
        if (fresh) {
            stockEntry(s(st, "storeId"), s(g, "productId"), false).addProperty("is_sell", "1");
        }
        return o("store_count", rawStock(s(st, "storeId"), s(g, "productId"), s(item, "specsId")));
    }

    private JsonElement changeProduct(JsonObject p) {
        JsonObject st = myStore(p);
        JsonObject g = good(req(p, "productId"));
        String isSell = req(p, "is_sell");
        if (!"1".equals(isSell) && !"2".equals(isSell)) {
            throw new Fail("不支持的上下架状态");
        }
        JsonObject entry = stockEntry(s(st, "storeId"), s(g, "productId"), false);
        if (entry == null) {
            throw new Fail("请先加购");
        }
        entry.addProperty("is_sell", isSell);
        return new JsonObject();
    }

    private JsonElement storeFinance(JsonObject p) {
        JsonObject st = myStore(p);
        String storeId = s(st, "storeId");
        String year = req(p, "year");
        int month = n(req(p, "month"));
        if (month < 1 || month > 12) {
            throw new Fail("月份不正确");
        }
        String prefix = year + "-" + (month < 10 ? "0" : "") + month;
        Map<String, double[]> days = new HashMap<String, double[]>();
        for (JsonObject o : orders) {
            if (!storeId.equals(s(o, "storeId")) || !s(o, "create_time").startsWith(prefix)) continue;
            double[] row = row(days, s(o, "create_time").substring(0, 10));
            row[0]++;
            if (isValid(o)) {
                row[1]++;
                row[2] += d(s(o, "orders_total"));
            }
        }
        for (JsonObject c : storeCash) {
            if (storeId.equals(s(c, "storeId")) && "1".equals(s(c, "cash_type")) && s(c, "create_time").startsWith(prefix)) {
                row(days, s(c, "create_time").substring(0, 10))[3] += d(s(c, "amount"));
            }
        }
        List<String> keys = new ArrayList<String>(days.keySet());
        Collections.sort(keys, Collections.<String>reverseOrder());
        double[] sum = new double[4];
        JsonArray list = new JsonArray();
        for (String k : keys) {
            double[] r = days.get(k);
            for (int i = 0; i < 4; i++) sum[i] += r[i];
            list.add(o("date", k, "sum1", String.valueOf((int) r[0]), "sum2", String.valueOf((int) r[1]),
                    "sum3", money(r[2]), "sum4", money(r[3])));
        }
        JsonObject b = o("sum1", String.valueOf((int) sum[0]), "sum2", String.valueOf((int) sum[1]),
                "sum3", money(sum[2]), "sum4", money(sum[3]));
        b.add("list", list);
        return b;
    }

    private static double[] row(Map<String, double[]> days, String day) {
        double[] r = days.get(day);
        if (r == null) {
            r = new double[4];
            days.put(day, r);
        }
        return r;
    }

    private JsonObject storeInfoBean(JsonObject st, String day) {
        String storeId = s(st, "storeId");
        int dayOrders = 0, dayPaid = 0, dayUnpaid = 0, dayRefund = 0, all = 0;
        double daySales = 0;
        Map<String, String> firstOrder = new HashMap<String, String>();
        for (JsonObject o : orders) {
            if (!storeId.equals(s(o, "storeId"))) continue;
            String created = s(o, "create_time");
            if (isValid(o)) {
                all++;
                String mid = s(o, "memberId");
                if (!firstOrder.containsKey(mid) || created.compareTo(firstOrder.get(mid)) < 0) {
                    firstOrder.put(mid, created);
                }
            }
            if (created.startsWith(day)) {
                dayOrders++;
                if ("1".equals(s(o, "order_status"))) dayUnpaid++;
            }
            if (s(o, "pay_time").startsWith(day) && !"6".equals(s(o, "order_status"))) {
                dayPaid++;
                daySales += d(s(o, "orders_total"));
            }
            if (s(o, "refund_apply_time").startsWith(day)) dayRefund++;
        }
        int newMembers = 0;
        for (String t : firstOrder.values()) {
            if (t.startsWith(day)) newMembers++;
        }
        JsonObject b = o("storeId", storeId, "memberId", s(st, "memberId"), "create_type", "1",
                "create_time", s(st, "create_time"), "apply_time", s(st, "apply_time"), "is_ok", s(st, "status"),
                "status", s(st, "status"), "store_name", s(st, "store_name"), "store_img", s(st, "store_img"),
                "trueName", s(st, "trueName"), "tel", s(st, "tel"), "area", s(st, "area"), "location", s(st, "location"),
                "lng", s(st, "lng"), "lat", s(st, "lat"), "work_time", s(st, "work_time"),
                "card_image1", s(st, "card_image1"), "card_image2", s(st, "card_image2"), "zhizhao", s(st, "zhizhao"),
                "wallet", money(d(s(st, "wallet"))), "total", money(storeIncome(storeId, null)),
                "day_order", String.valueOf(dayOrders), "day_order2", String.valueOf(dayPaid),
                "day_order3", String.valueOf(dayRefund), "pay_count", String.valueOf(dayUnpaid),
                "member_count", String.valueOf(firstOrder.size()), "member_count2", String.valueOf(newMembers),
                "look_count", String.valueOf(looks.containsKey(storeId + "|" + day) ? looks.get(storeId + "|" + day) : 0),
                "sell_total", money(daySales), "income", money(storeIncome(storeId, day)),
                "order_count", String.valueOf(all));
        return b;
    }

    private JsonElement storeInfoIndex(JsonObject p) {
        JsonObject st = myStore(p);
        String day = p(p, "date");
        if (!day.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            day = today();
        } else {
            String[] parts = day.split("-");
            day = parts[0] + "-" + (parts[1].length() < 2 ? "0" : "") + parts[1] + "-" + (parts[2].length() < 2 ? "0" : "") + parts[2];
        }
        return storeInfoBean(st, day);
    }

    private JsonElement storeCashlist(JsonObject p) {
        JsonObject st = myStore(p);
        String type = p(p, "type");
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonObject c : newestFirst(storeCash)) {
            if (!s(st, "storeId").equals(s(c, "storeId"))) continue;
            boolean hit;
            if ("6".equals(type)) hit = "1".equals(s(c, "cash_type"));
            else if (type.matches("[1-5]")) hit = type.equals(s(c, "cat"));
            else hit = true;
            if (hit) {
                list.add(o("cashId", s(c, "cashId"), "cash_type", s(c, "cash_type"), "amount", s(c, "amount"),
                        "content", s(c, "content"), "create_time", s(c, "create_time")));
            }
        }
        JsonObject b = page(list, p);
        b.add("store", storeInfoBean(st, today()));
        return b;
    }

    private JsonElement storeDoChange(JsonObject p) {
        JsonObject st = p(p, "storeId").isEmpty() ? null : stores.get(p(p, "storeId"));
        if (st == null) {
            st = storeOf(member(p));
        }
        if (st == null || !"2".equals(s(st, "status"))) {
            throw new Fail("门店不存在");
        }
        double amount = amount(p);
        if (amount > d(s(st, "wallet")) + 1e-9) {
            throw new Fail("可提现余额不足");
        }
        String account = bankLine(p);
        st.addProperty("wallet", money(d(s(st, "wallet")) - amount));
        storeCash.add(o("cashId", newId("storecash"), "storeId", s(st, "storeId"), "amount", money(amount),
                "cash_type", "2", "cat", "5", "status", "1", "content", "提现到" + account, "create_time", now()));
        return new JsonObject();
    }

    private JsonElement storeMemberlist(JsonObject p) {
        JsonObject st = myStore(p);
        Map<String, double[]> buyers = new LinkedHashMap<String, double[]>();
        for (JsonObject o : newestFirst(orders)) {
            if (!s(st, "storeId").equals(s(o, "storeId")) || !isValid(o)) continue;
            double[] r = buyers.get(s(o, "memberId"));
            if (r == null) {
                r = new double[2];
                buyers.put(s(o, "memberId"), r);
            }
            r[0]++;
            r[1] += d(s(o, "orders_total"));
        }
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (Map.Entry<String, double[]> e : buyers.entrySet()) {
            JsonObject m = members.get(e.getKey());
            list.add(o("memberId", e.getKey(), "image_head", s(m, "image_head"), "nickName", s(m, "nickName"),
                    "order_count", String.valueOf((int) e.getValue()[0]), "total", money(e.getValue()[1])));
        }
        return page(list, p);
    }

    private JsonElement storeChangeInfo(JsonObject p) {
        JsonObject st = myStore(p);
        boolean done = false;
        if (p.has("store_name")) {
            if (p(p, "store_name").isEmpty()) throw new Fail("门店名称不能为空");
            st.addProperty("store_name", p(p, "store_name"));
            done = true;
        }
        if (p.has("store_img")) {
            st.addProperty("store_img", p(p, "store_img"));
            done = true;
        }
        if (p.has("location")) {
            if (p(p, "location").isEmpty()) throw new Fail("门店地址不能为空");
            st.addProperty("location", p(p, "location"));
            for (String k : new String[]{"lat", "lng", "city"}) {
                if (!p(p, k).isEmpty()) st.addProperty(k, p(p, k));
            }
            done = true;
        }
        if (p.has("work_time")) {
            st.addProperty("work_time", p(p, "work_time"));
            done = true;
        }
        if (!done) {
            throw new Fail("没有要修改的内容");
        }
        return new JsonObject();
    }

    // ------------------------------------------------------------------ seed orders

    private void seedOrder(JsonObject so) {
        fixTimes(so);
        JsonObject m = members.get(s(so, "memberId"));
        JsonObject st = stores.get(s(so, "storeId"));
        List<Item> items = new ArrayList<Item>();
        for (JsonElement e : arr(so, "lines")) {
            Item it = new Item();
            it.sku = sku(e.getAsJsonArray().get(0).getAsString());
            it.good = goods.get(s(it.sku, "_productId"));
            it.num = e.getAsJsonArray().get(1).getAsInt();
            items.add(it);
        }
        JsonObject addr = null;
        for (JsonObject a : addresses) {
            if (s(a, "addressId").equals(s(so, "addressId"))) addr = a;
        }
        Quote q = quote(m, items, 1, "");
        counters.put("order", n(s(so, "orderId")) - 1);
        JsonObject o = buildOrder(m, st, items, q, s(so, "order_type"), addr, s(so, "leave_word"), s(so, "create_time"));
        String status = s(so, "order_status");
        o.addProperty("order_status", status);
        for (String k : new String[]{"pay_method", "pay_time", "send_time", "take_time", "end_time", "company_name",
                "courier_number", "pay_image"}) {
            if (so.has(k)) o.addProperty(k, s(so, k));
        }
        boolean paid = !"1".equals(status) && !"6".equals(status);
        o.addProperty("pay_status", paid ? "1" : "0");
        if (!"1".equals(status) && !"2".equals(status)) o.addProperty("is_cancel", "0");
        JsonObject r = so.getAsJsonObject("refund");
        if (r != null) {
            fixTimes(r);
            JsonArray chosen = new JsonArray();
            JsonArray lines = o.getAsJsonArray("products");
            for (JsonElement e : arr(r, "lines")) {
                JsonObject line = lines.get(e.getAsInt()).getAsJsonObject();
                line.addProperty("_in_refund", "1");
                line.addProperty("is_refund", "1".equals(s(r, "status")) || "2".equals(s(r, "status")) ? 2 : 3);
                chosen.add(line);
            }
            o.addProperty("_prev_status", status);
            o.addProperty("order_status", "5");
            o.addProperty("refund_status", s(r, "status"));
            o.addProperty("refund_type", s(r, "type"));
            o.addProperty("refund_reason", s(r, "reason"));
            o.addProperty("refund_word", s(r, "word"));
            o.addProperty("refund_apply_time", s(r, "time"));
            o.addProperty("refund_number", "TK" + s(r, "time").replaceAll("\\D", "") + pad(s(o, "orderId")));
            o.addProperty("refund_amount", money(refundAmount(o, chosen)));
            if ("4".equals(s(r, "status"))) o.addProperty("refund_end_time", s(r, "end"));
            if ("3".equals(s(r, "status"))) {
                o.addProperty("refuse_refund_time", s(r, "end"));
                o.addProperty("refuse_refund_reason", "商家拒绝售后");
            }
            o.add("refund_products", pubArray(chosen));
        }
        orders.add(o);
        if ("4".equals(status)) {
            settle(o, s(o, "end_time"));
        }
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject member(JsonObject p) {
        JsonObject m = members.get(req(p, "memberId"));
        if (m == null) {
            throw new Fail("用户不存在，请重新登录");
        }
        return m;
    }

    private JsonObject page(List<JsonElement> all, JsonObject p) {
        int page = Math.max(1, n(p(p, "page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < all.size() && i < page * PAGE_SIZE; i++) {
            list.add(all.get(i));
        }
        JsonObject b = new JsonObject();
        b.addProperty("count", all.size());
        b.add("list", list);
        return b;
    }

    private List<JsonObject> newestFirst(Collection<JsonObject> src) {
        List<JsonObject> out = new ArrayList<JsonObject>(src);
        Collections.reverse(out);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return s(b, "create_time").compareTo(s(a, "create_time"));
            }
        });
        return out;
    }

    private String newId(String kind) {
        int v = (counters.containsKey(kind) ? counters.get(kind) : 0) + 1;
        counters.put(kind, v);
        return String.valueOf(v);
    }

    private void seen(String kind, String id) {
        int v = n(id);
        if (!counters.containsKey(kind) || counters.get(kind) < v) {
            counters.put(kind, v);
        }
    }

    String now() {
        return fmt.format(new Date());
    }

    private String today() {
        return now().substring(0, 10);
    }

    /** Seed times "-Nd HH:mm" mean N days before start. */
    private void fixTimes(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : new ArrayList<Map.Entry<String, JsonElement>>(o.entrySet())) {
            String k = e.getKey();
            if ((k.contains("time") || "end".equals(k)) && e.getValue().isJsonPrimitive()) {
                Matcher mt = REL_TIME.matcher(e.getValue().getAsString());
                if (mt.matches()) {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(baseTime);
                    c.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(mt.group(1)));
                    if (mt.group(2) != null) {
                        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(mt.group(2)));
                        c.set(Calendar.MINUTE, Integer.parseInt(mt.group(3)));
                    }
                    c.set(Calendar.SECOND, 0);
                    o.addProperty(k, fmt.format(c.getTime()));
                }
            }
        }
    }

    private static JsonObject pub(JsonObject src) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            JsonElement v = e.getValue();
            if (v.isJsonObject()) v = pub(v.getAsJsonObject());
            else if (v.isJsonArray()) v = pubArray(v.getAsJsonArray());
            else v = v.deepCopy();
            out.add(e.getKey(), v);
        }
        return out;
    }

    private static JsonArray pubArray(JsonArray src) {
        JsonArray out = new JsonArray();
        for (JsonElement e : src) {
            out.add(e.isJsonObject() ? pub(e.getAsJsonObject()) : e.deepCopy());
        }
        return out;
    }

    static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String p(JsonObject p, String k) {
        return s(p, k).trim();
    }

    static String req(JsonObject p, String k) {
        String v = p(p, k);
        if (v.isEmpty()) {
            throw new Fail("缺少参数：" + k);
        }
        return v;
    }

    static double d(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static int n(String v) {
        return (int) Math.round(d(v));
    }

    static double r2(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Set<String> idList(String v) {
        Set<String> out = new LinkedHashSet<String>();
        for (String part : v.replaceAll("[\\[\\]\"\\s]", "").split("[,，]")) {
            if (!part.isEmpty()) out.add(part);
        }
        return out;
    }

    private static Set<String> strings(JsonArray a) {
        Set<String> out = new HashSet<String>();
        if (a != null) {
            for (JsonElement e : a) out.add(e.getAsString());
        }
        return out;
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<JsonObject> objects(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : arr(o, k)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e;
            if (v == null) e = JsonNull.INSTANCE;
            else if (v instanceof JsonElement) e = (JsonElement) v;
            else if (v instanceof Number) e = new JsonPrimitive((Number) v);
            else if (v instanceof Boolean) e = new JsonPrimitive((Boolean) v);
            else e = new JsonPrimitive(String.valueOf(v));
            out.add((String) kv[i], e);
        }
        return out;
    }

    private static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            String hex = new BigInteger(1, h).toString(16);
            while (hex.length() < 32) hex = "0" + hex;
            return hex;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
