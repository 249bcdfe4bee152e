// Stand-in for the app's backend server (an in-memory replacement; see BackendServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend server (part of the in-memory replacement in package server):
 * the stored state of one BackendServer — users, orders, notifications, words, uploads, cash
 * records — and the category dictionary with its versions. Callers hold the Store's lock.
 */
public class Store {

    static class Cat {
        String ide, name, parent;
        int level;

        Cat(String ide, String name, String parent, int level) {
            this.ide = ide;
            this.name = name;
            this.parent = parent;
            this.level = level;
        }
    }

    static class Auth {
        int status;
        String base_name = "", base_id_card = "", user_card_pic = "", card_front_pic = "", card_back_pic = "", remark = "", from = "";
    }

    static class Edu {
        String id, start = "", end = "", education = "", city = "", school = "", major = "", remarks = "", safety = "0";
        List<String> certs = new ArrayList<>();
        int selected;
    }

    static class Work {
        String id, start = "", end = "", corporate = "", companyType = "", industry = "", duty = "", description = "", safety = "0";
        List<String> certs = new ArrayList<>();
        int selected;
    }

    static class User {
        String id, phone, password, tradePassword = "", imUser, imKey, registrationId = "", wechatOpenId = "";
        long created, active;
        /** base_* values as sent: category ids, base_birthday yyyy-MM-dd, plain texts. */
        Map<String, String> p = new LinkedHashMap<>();
        /** mate criteria: age/height bounds and the names the criteria screen sends. */
        Map<String, String> mate = new LinkedHashMap<>();
        /** label group id → chosen label ids. */
        Map<String, List<String>> tags = new LinkedHashMap<>();
        int verifyQq = -1, verifyWechat = -1, tradeAuthorization, signPraise;
        String tradePricing = "", avatar = "";
        boolean perfected;
        List<String> album = new ArrayList<>();
        List<Edu> edus = new ArrayList<>();
        List<Work> works = new ArrayList<>();
        Set<String> likes = new LinkedHashSet<>();
        Set<String> praisedSigns = new LinkedHashSet<>();
        /** cents */
        long cash, income, expend;
        Auth auth = new Auth();
    }

    static class Order {
        /** kind: "liao" (pay to contact) or "recharge"; status: 4 unpaid, 0 paid/waiting, 1 passed, 3 refused (liao) — recharge: 4 unpaid, 1 paid */
        String no, kind, payer, target = "", status = "4", channel = "", prepayId = "", orderInfo = "";
        long amount, created, decided;
    }

    static class Notice {
        String index, uid, fromUid = "", content;
        int type, category, read = 2;
        long created;
    }

    static class Word {
        String id, sender, receiver, content;
        int msgType, contentType;
        long created;
    }

    static class Upload {
        String id, uid, kind, url, thumb, contentType;
        transient byte[] data;
    }

    static class CashRecord {
        String ide, uid, title;
        int type;
        long cash, balance, created;
    }

    int seq = 10000;
    Map<String, User> users = new LinkedHashMap<>();
    Map<String, String> tokens = new HashMap<>();
    /** tokens replaced by a later login of the same user (answered with 13) */
    Map<String, String> replacedTokens = new HashMap<>();
    Map<String, String> smsCodes = new HashMap<>();
    Map<String, Order> orders = new LinkedHashMap<>();
    List<Notice> notices = new ArrayList<>();
    List<Word> words = new ArrayList<>();
    Map<String, Upload> uploads = new LinkedHashMap<>();
    List<CashRecord> cashRecords = new ArrayList<>();
    List<Map<String, String>> reports = new ArrayList<>();
    List<Map<String, String>> feedbacks = new ArrayList<>();
    List<Map<String, String>> banners = new ArrayList<>();
    List<String> expressions = new ArrayList<>();
    Map<String, Object> update = new LinkedHashMap<>();
    transient byte[] apk;

    Map<String, List<Cat>> categories = new LinkedHashMap<>();
    Map<String, Integer> categoryVersions = new LinkedHashMap<>();
    int categoryVersion;

    Store() {
        Categories.baseline(this);
        for (int i = 1; i <= 16; i++) {
            expressions.add("http://static.example/emoji/" + i + ".png");
        }
        update.put("versionCode", 29);
        update.put("versionName", "2.9.0");
        update.put("downloadUrl", "http://static.example/update/app.apk");
        update.put("description", "");
        update.put("force", false);
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    // ---- categories ----

    List<Cat> group(String key) {
        List<Cat> list = categories.get(key);
        return list == null ? new ArrayList<Cat>() : list;
    }

    Cat cat(String key, String ide) {
        for (Cat c : group(key)) {
            if (c.ide.equals(ide)) {
                return c;
            }
        }
        return null;
    }

    Cat catByName(String key, String name) {
        for (Cat c : group(key)) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        return null;
    }

    String text(String key, String ide) {
        Cat c = ide == null ? null : cat(key, ide);
        return c == null ? "" : c.name;
    }

    /** The path root → ide within a key, e.g. province, city for a city id. */
    List<Cat> path(String key, String ide) {
        List<Cat> path = new ArrayList<>();
        Cat c = ide == null ? null : cat(key, ide);
        while (c != null) {
            path.add(0, c);
            c = c.parent == null ? null : cat(key, c.parent);
        }
        return path;
    }

    /** {"1":[{ide,name}],"2":{parent:[...]},"3":{...}} as CategoryPresenter parses a group. */
    JsonObject groupJson(String key) {
        JsonObject group = new JsonObject();
        for (Cat c : group(key)) {
            JsonObject item = Json.o("ide", c.ide, "name", c.name);
            if (c.level == 1) {
                if (!group.has("1")) {
                    group.add("1", new JsonArray());
                }
                group.getAsJsonArray("1").add(item);
            } else {
                String level = String.valueOf(c.level);
                if (!group.has(level)) {
                    group.add(level, new JsonObject());
                }
                JsonObject byParent = group.getAsJsonObject(level);
                if (!byParent.has(c.parent)) {
                    byParent.add(c.parent, new JsonArray());
                }
                byParent.getAsJsonArray(c.parent).add(item);
            }
        }
        return group;
    }

    /** Replaces a group from its JSON form and records it under a new version. */
    int putGroup(String key, JsonObject group) {
        List<Cat> list = new ArrayList<>();
        for (int level = 1; level <= 3; level++) {
            JsonElement e = group.get(String.valueOf(level));
            if (e == null) {
                continue;
            }
            if (level == 1) {
                for (JsonElement item : e.getAsJsonArray()) {
                    list.add(new Cat(Json.str(item, "ide"), Json.str(item, "name"), null, 1));
                }
            } else {
                for (Map.Entry<String, JsonElement> byParent : e.getAsJsonObject().entrySet()) {
                    for (JsonElement item : byParent.getValue().getAsJsonArray()) {
                        list.add(new Cat(Json.str(item, "ide"), Json.str(item, "name"), byParent.getKey(), level));
                    }
                }
            }
        }
        categories.put(key, list);
        categoryVersion++;
        categoryVersions.put(key, categoryVersion);
        return categoryVersion;
    }

    // ---- users ----

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User addUser(String phone, String password) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.password = password;
        u.imUser = "im" + u.id;
        u.imKey = Long.toHexString(Double.doubleToLongBits(Math.random()));
        u.created = u.active = System.currentTimeMillis();
        users.put(u.id, u);
        return u;
    }

    String login(User u) {
        for (Map.Entry<String, String> e : new ArrayList<>(tokens.entrySet())) {
            if (e.getValue().equals(u.id)) {
                tokens.remove(e.getKey());
                replacedTokens.put(e.getKey(), u.id);
            }
        }
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(System.nanoTime());
        tokens.put(token, u.id);
        u.active = System.currentTimeMillis();
        return token;
    }

    int gender(User u) {
        String g = text("base_gender", u.p.get("base_gender"));
        return "男".equals(g) ? 1 : "女".equals(g) ? 2 : 0;
    }

    int age(User u) {
        Date birthday = parseDate(u.p.get("base_birthday"));
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar b = Calendar.getInstance();
        b.setTime(birthday);
        int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return Math.max(age, 0);
    }

    /** Heights are stored as the base_health_height id, which is the height in cm. */
    int height(User u) {
        return toInt(u.p.get("base_health_height"), 0);
    }

    String province(User u) {
        List<Cat> path = path("base_live_place", u.p.get("base_live_place"));
        return path.isEmpty() ? "" : path.get(0).name;
    }

    /** "省-市" as the profile screens split it. */
    String livePlace(User u) {
        StringBuilder sb = new StringBuilder();
        for (Cat c : path("base_live_place", u.p.get("base_live_place"))) {
            sb.append(sb.length() == 0 ? "" : "-").append(c.name);
        }
        return sb.toString();
    }

    static final String[] INTEGRITY_KEYS = {"base_nickname", "base_name", "base_gender", "base_birthday", "base_health_height",
            "base_h_education", "base_marriage", "base_salary_range", "base_live_place", "base_house_status", "base_car_status",
            "base_profession_type", "base_love_purpose", "base_heart_os", "base_nation", "base_constellation",
            "base_marriage_plan", "base_want_kid", "base_industry", "base_love_school"};

    int integrity(User u) {
        int filled = 0;
        for (String key : INTEGRITY_KEYS) {
            if (!isEmpty(u.p.get(key))) {
                filled++;
            }
        }
        if (!isEmpty(u.avatar)) {
            filled++;
        }
        if (!u.album.isEmpty()) {
            filled++;
        }
        return filled * 100 / (INTEGRITY_KEYS.length + 2);
    }

    int effort(User u) {
        return Math.min(6, integrity(u) / 15);
    }

    int likesReceived(User u) {
        int n = 0;
        for (User other : users.values()) {
            if (other.likes.contains(u.id)) {
                n++;
            }
        }
        return n;
    }

    int beauty(User u) {
        return likesReceived(u) * 10 + u.signPraise * 5 + (isEmpty(u.avatar) ? 0 : 10) + u.album.size() * 2;
    }

    /** Paid contact orders that target the user. */
    int bought(User u) {
        int n = 0;
        for (Order o : orders.values()) {
            if ("liao".equals(o.kind) && u.id.equals(o.target) && !"4".equals(o.status)) {
                n++;
            }
        }
        return n;
    }

    /** Share of the viewer's six mate criteria that the member meets, in percent; unset criteria count as met. */
    int matching(User viewer, User m) {
        Map<String, String> c = viewer.mate;
        int met = 0;
        int ageFloor = toInt(c.get("age_floor"), 0), ageUpper = toInt(c.get("age_uuper"), 0);
        if (ageFloor <= 1 && (ageUpper == 0 || ageUpper >= 100) || age(m) >= ageFloor && age(m) <= ageUpper) {
            met++;
        }
        int hFloor = toInt(c.get("heigh_floor"), 0), hUpper = toInt(c.get("heigh_uuper"), 0);
        if (hFloor <= 1 && (hUpper == 0 || hUpper >= 230) || height(m) >= hFloor && height(m) <= hUpper) {
            met++;
        }
        if (atLeast(c.get("base_h_education"), "base_h_education", m)) {
            met++;
        }
        if (atLeast(c.get("base_salary_range"), "base_salary_range", m)) {
            met++;
        }
        String marriage = c.get("base_marriage");
        if (unlimited(marriage) || marriage.equals(text("base_marriage", m.p.get("base_marriage")))) {
            met++;
        }
        String place = c.get("base_live_place"), city = c.get("base_live_city");
        List<Cat> path = path("base_live_place", m.p.get("base_live_place"));
        boolean placeOk = unlimited(place) || !path.isEmpty() && place.equals(path.get(0).name);
        boolean cityOk = unlimited(city) || city.equals(place) || path.size() > 1 && city.equals(path.get(1).name);
        if (placeOk && cityOk) {
            met++;
        }
        return met * 100 / 6;
    }

    private boolean atLeast(String name, String key, User m) {
        if (unlimited(name)) {
            return true;
        }
        Cat wanted = catByName(key, name);
        return wanted == null || toInt(m.p.get(key), 0) >= toInt(wanted.ide, 0);
    }

    static boolean unlimited(String value) {
        return isEmpty(value) || "不限".equals(value);
    }

    /** Number of criteria the user has set (not "不限"). */
    int mateIntegrity(User u) {
        Map<String, String> c = u.mate;
        int n = 0;
        if (toInt(c.get("age_floor"), 0) > 1 || toInt(c.get("age_uuper"), 100) < 100) {
            n++;
        }
        if (toInt(c.get("heigh_floor"), 0) > 1 || toInt(c.get("heigh_uuper"), 230) < 230) {
            n++;
        }
        for (String key : new String[]{"base_live_place", "base_h_education", "base_marriage", "base_salary_range"}) {
            if (!unlimited(c.get(key))) {
                n++;
            }
        }
        return n;
    }

    /** Contact order of viewer → target that counts for the profile button, newest first. */
    Order liaoOrder(String payer, String target) {
        Order found = null;
        for (Order o : orders.values()) {
            if ("liao".equals(o.kind) && payer.equals(o.payer) && target.equals(o.target)) {
                found = o;
            }
        }
        return found;
    }

    Notice notify(String uid, int type, String fromUid, String content) {
        Notice n = new Notice();
        n.index = nextId();
        n.uid = uid;
        n.type = type;
        n.category = type >= 3800 && type <= 3804 ? 2 : type == 3808 ? 3 : 1;
        n.fromUid = fromUid == null ? "" : fromUid;
        n.content = content;
        n.created = System.currentTimeMillis();
        notices.add(n);
        return n;
    }

    void cash(User u, long change, int type, String title) {
        u.cash += change;
        CashRecord r = new CashRecord();
        r.ide = nextId();
        r.uid = u.id;
        r.type = type;
        r.title = title;
        r.cash = change;
        r.balance = u.cash;
        r.created = System.currentTimeMillis();
        cashRecords.add(r);
    }

    Upload addUpload(String uid, String kind, String fileName, String contentType, byte[] data) {
        Upload up = new Upload();
        up.id = nextId();
        up.uid = uid;
        up.kind = kind;
        up.contentType = contentType == null ? "image/jpeg" : contentType;
        up.data = data;
        String ext = fileName != null && fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        up.url = "http://static.example/uploads/" + up.id + ext;
        up.thumb = up.url + "?thumb=1";
        uploads.put(up.id, up);
        return up;
    }

    // ---- small helpers ----

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static String money(long cents) {
        return (cents < 0 ? "-" : "") + Math.abs(cents) / 100 + "." + String.format(Locale.US, "%02d", Math.abs(cents) % 100);
    }

    /** "10", "10.5", "10.00" → cents; -1 when not an amount. */
    static long cents(String amount) {
        try {
            return new java.math.BigDecimal(amount.trim()).movePointRight(2).longValueExact();
        } catch (Exception e) {
            return -1;
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** Accepts yyyy-MM-dd, yyyy年MM月dd日 and unix seconds. */
    static Date parseDate(String s) {
        if (isEmpty(s)) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd", "yyyy年MM月dd日"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
                f.setLenient(false);
                return f.parse(s.trim());
            } catch (Exception ignored) {
            }
        }
        try {
            return new Date(Long.parseLong(s.trim()) * 1000L);
        } catch (Exception e) {
            return null;
        }
    }

    static String formatDate(String s, String pattern) {
        Date d = parseDate(s);
        return d == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(d);
    }
}
