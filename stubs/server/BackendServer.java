// Stand-in for the app's backend server (an in-memory replacement; see BackendServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server: a small in-memory replacement, on the JDK's HTTP server,
 * of every host the app talks to. It listens on 127.0.0.1 and acts as an HTTP proxy (request
 * lines with absolute URIs, dispatched on host + path); origin-form requests are dispatched on
 * the Host header, or on the path when the host is not one of these:
 * <ul>
 * <li>api.example — the Retrofit-2 API (UserApi, FundApi, CommonApi, LoveService, MessageService,
 * MineDataService) and the legacy BizProtocol paths /user/identity_upload_pic,
 * /user/identity_submit, /user/logout. Envelope {"respCode":0,"respMsg":"success","data":...} for
 * both; respCode 12 = no/unknown token, 13 = token replaced by a later login, 14 = no trade
 * password yet, 15 = wrong trade password, 1 = any other refusal (message in respMsg).
 * Auth: "Authorization: Bearer &lt;token&gt;" (H5 pages: ?token=).</li>
 * <li>static.example — /public/category/json/4000.json (the baseline dictionary, "version":"0"),
 * /update/android.json, /update/app.apk, /uploads/&lt;id&gt;.&lt;ext&gt; (uploaded files), /emoji/*, /label/*.</li>
 * <li>h5.example — /love/words, /love/protocol, /user/feedback (GET form, POST content+contact),
 * /user/invitation/invite_friend.</li>
 * <li>im.example — POST /login (username, password of the IM account user/login hands out):
 * 200 {"ok":true} or 401.</li>
 * <li>pay.example — POST /notify (channel=wxpay|alipay, order=&lt;prepayid | orderInfo | order no&gt;):
 * marks that order paid and applies it. Nothing else marks an order paid.</li>
 * </ul>
 * The category endpoint answers {version, update_category:{key: group}} with every group changed
 * after the given version (groups put through {@link #putCategoryGroup} bump the version).
 * <p>
 * Java API for tests (data is per instance; every method is thread-safe):
 * start(port) / port() / stop(); addMember(phone, password, profile) → user id (profile keys as the
 * app sends them: base_* category ids, base_birthday yyyy-MM-dd, base_heart_os, trade_authorization,
 * trade_pricing; a base_gender makes the member complete, i.e. no tourist); setProfile;
 * lastSmsCode(phone); userId(phone); tokenFor(userId) (logs the user in); setBalance / balance;
 * bindWechat(userId, code) (what user/bind_wechat does with a code of the WeChat sign-in);
 * setAuthStatus (the review that the app cannot do; with name and ID card number for a pass); like(from, to);
 * contactOrder(payer, target) → unpaid order no; notifyPaid(channel, order) (what the pay stand-ins post);
 * answerContact(target, no, pass) (the target's answer); greet(from, to, text); addAlbumPhoto(userId) / addCloudPhoto(userId) → URL;
 * addStudy / addWork (an education / work entry) → id; orderStatus(no);
 * notice(userId, type, fromId, content) (a back-office notice);
 * orderNos(userId); authStatus(userId); likes(from, to); unreadNotices(userId);
 * categoryVersion() / putCategoryGroup(key, groupJson) / bumpCategoryVersion(); addBanner;
 * setUpdate; setExpressions; feedbacks(); reports(); dump() (the whole store as JSON).
 */
public class BackendServer {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final String[] H5_PATHS = {"/love/words", "/love/protocol", "/user/feedback", "/user/invitation/invite_friend"};

    private final Store store = new Store();
    private final Api api = new Api(store);
    private final String baseline;
    private HttpServer http;
    private ExecutorService executor;

    private BackendServer() {
        JsonObject all = new JsonObject();
        all.addProperty("version", "0");
        for (String key : store.categories.keySet()) {
            all.add(key, store.groupJson(key));
        }
        baseline = all.toString();
    }

    public static BackendServer start(int port) {
        BackendServer server = new BackendServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("port=" + server.port());
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            String host = r.host;
            if (!host.endsWith(".example")) {
                host = hostOf(r.path);
            }
            synchronized (store) {
                switch (host) {
                    case "static.example":
                        serveStatic(r);
                        break;
                    case "h5.example":
                        H5.serve(r, store, api);
                        break;
                    case "im.example":
                        serveIm(r);
                        break;
                    case "pay.example":
                        servePay(r);
                        break;
                    case "api.example":
                        serveApi(r);
                        break;
                    default:
                        r.send(404, "text/plain", "unknown host " + host);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static String hostOf(String path) {
        if (path.startsWith("/public/category/") || path.startsWith("/update/") || path.startsWith("/uploads/")
                || path.startsWith("/emoji/") || path.startsWith("/label/")) {
            return "static.example";
        }
        for (String h5 : H5_PATHS) {
            if (path.equals(h5)) {
                return "h5.example";
            }
        }
        return path.equals("/login") ? "im.example" : path.equals("/notify") ? "pay.example" : "api.example";
    }

    private void serveApi(Req r) throws IOException {
        String path = r.path.startsWith("/") ? r.path.substring(1) : r.path;
        JsonObject envelope;
        if (path.equals("category")) {
            int since = Store.toInt(r.p("version"), 0);
            JsonObject updated = new JsonObject();
            for (Map.Entry<String, Integer> e : store.categoryVersions.entrySet()) {
                if (e.getValue() > since) {
                    updated.add(e.getKey(), store.groupJson(e.getKey()));
                }
            }
            envelope = Json.o("respCode", 0, "respMsg", "success",
                    "data", Json.o("version", String.valueOf(store.categoryVersion), "update_category", updated));
        } else {
            try {
                JsonElement data = api.handle(r, path);
                envelope = Json.o("respCode", 0, "respMsg", "success", "data", data);
            } catch (Api.Error e) {
                if (e.code == 404) {
                    r.send(404, "application/json", Json.o("respCode", 404, "respMsg", "not found", "data", null).toString());
                    return;
                }
                envelope = Json.o("respCode", e.code, "respMsg", e.getMessage(), "data", null);
            }
        }
        r.send(200, "application/json; charset=utf-8", Json.GSON.toJson(envelope));
    }

    private void serveStatic(Req r) throws IOException {
        if (r.path.equals("/public/category/json/4000.json")) {
            r.send(200, "application/json; charset=utf-8", baseline);
        } else if (r.path.equals("/update/android.json")) {
            r.send(200, "application/json; charset=utf-8", Json.of(store.update).toString());
        } else if (r.path.equals("/update/app.apk") && store.apk != null) {
            r.send(200, "application/vnd.android.package-archive", store.apk);
        } else if (r.path.startsWith("/uploads/")) {
            String name = r.path.substring("/uploads/".length());
            Store.Upload up = store.uploads.get(name.contains(".") ? name.substring(0, name.indexOf('.')) : name);
            if (up == null) {
                r.send(404, "text/plain", "not found");
            } else {
                r.send(200, up.contentType, up.data);
            }
        } else if (r.path.startsWith("/emoji/") || r.path.startsWith("/label/")) {
            r.send(200, "image/png", PNG);
        } else {
            r.send(404, "text/plain", "not found");
        }
    }

    private void serveIm(Req r) throws IOException {
        if (r.path.equals("/login") && "POST".equals(r.method)) {
            for (Store.User u : store.users.values()) {
                if (u.imUser.equals(r.p("username")) && u.imKey.equals(r.p("password"))) {
                    r.send(200, "application/json", "{\"ok\":true}");
                    return;
                }
            }
            r.send(401, "application/json", "{\"ok\":false}");
        } else {
            r.send(404, "text/plain", "not found");
        }
    }

    private void servePay(Req r) throws IOException {
        if (r.path.equals("/notify") && "POST".equals(r.method) && notify(r.p("channel"), r.p("order"))) {
            r.send(200, "text/plain", "success");
        } else {
            r.send(404, "text/plain", "fail");
        }
    }

    private boolean notify(String channel, String order) {
        for (Store.Order o : store.orders.values()) {
            if (!order.isEmpty() && (order.equals(o.prepayId) || order.equals(o.orderInfo) || order.equals(o.no))) {
                if ("4".equals(o.status)) {
                    api.paid(o, channel);
                }
                return true;
            }
        }
        return false;
    }

    // ---- Java API for tests ----

    private Store.User user(String userId) {
        Store.User u = store.users.get(userId);
        if (u == null) {
            throw new IllegalArgumentException("no user " + userId);
        }
        return u;
    }

    /** Adds a registered member; returns the user id. */
    public String addMember(String phone, String password, Map<String, String> profile) {
        synchronized (store) {
            Store.User u = store.addUser(phone, password);
            if (profile != null) {
                for (Map.Entry<String, String> e : profile.entrySet()) {
                    setProfile(u.id, e.getKey(), e.getValue());
                }
            }
            return u.id;
        }
    }

    /** Sets one profile value as the app would send it (see the class comment for the keys). */
    public void setProfile(String userId, String key, String value) {
        synchronized (store) {
            Store.User u = user(userId);
            if ("trade_authorization".equals(key)) {
                u.tradeAuthorization = Store.toInt(value, 0);
            } else if ("trade_pricing".equals(key)) {
                u.tradePricing = value;
            } else if ("trade_password".equals(key)) {
                u.tradePassword = value;
            } else {
                u.p.put(key, value);
                if ("base_gender".equals(key)) {
                    u.perfected = true;
                }
            }
        }
    }

    public String profile(String userId, String key) {
        synchronized (store) {
            return user(userId).p.get(key);
        }
    }

    /** The last SMS code issued by verifysms for the phone (null if none is pending). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    public String userId(String phone) {
        synchronized (store) {
            Store.User u = store.userByPhone(phone);
            return u == null ? null : u.id;
        }
    }

    /** Logs the user in as user/login does and returns the token. */
    public String tokenFor(String userId) {
        synchronized (store) {
            return store.login(user(userId));
        }
    }

    public void setBalance(String userId, String amount) {
        synchronized (store) {
            user(userId).cash = Store.cents(amount);
        }
    }

    public String balance(String userId) {
        synchronized (store) {
            return Store.money(user(userId).cash);
        }
    }

    public void bindWechat(String userId, String code) {
        synchronized (store) {
            user(userId).wechatOpenId = "wx_" + code;
        }
    }

    /** The review result of a real-name verification: 1 verifying, 2 verified, 3 failed. */
    public void setAuthStatus(String userId, int status, String remark) {
        synchronized (store) {
            Store.User u = user(userId);
            u.auth.status = status;
            u.auth.remark = remark == null ? "" : remark;
        }
    }

    /** A review that also reads the name and the ID card number off the submitted card. */
    public void setAuthStatus(String userId, int status, String remark, String name, String idCard) {
        synchronized (store) {
            setAuthStatus(userId, status, remark);
            user(userId).auth.base_name = name;
            user(userId).auth.base_id_card = idCard;
        }
    }

    public int authStatus(String userId) {
        synchronized (store) {
            return user(userId).auth.status;
        }
    }

    public void like(String fromId, String toId) {
        synchronized (store) {
            user(fromId).likes.add(user(toId).id);
            store.notify(toId, 3808, fromId, api.nick(user(fromId)) + " 喜欢了你");
        }
    }

    public boolean likes(String fromId, String toId) {
        synchronized (store) {
            return user(fromId).likes.contains(toId);
        }
    }

    /** Creates an unpaid contact order as love/order does; returns the order no. */
    public String contactOrder(String payerId, String targetId) {
        synchronized (store) {
            try {
                return api.order(user(payerId), targetId, "1000").get("orderNo").getAsString();
            } catch (Api.Error e) {
                throw new IllegalStateException(e.getMessage());
            }
        }
    }

    /** The target's answer to a paid contact order, as love/message/hiton/ons gives it. */
    public void answerContact(String targetId, String orderNo, boolean pass) {
        synchronized (store) {
            try {
                api.decide(user(targetId), orderNo, pass);
            } catch (Api.Error e) {
                throw new IllegalStateException(e.getMessage());
            }
        }
    }

    /** A notice the back office sends to the user (type as message/notify gives it; fromId may be null). */
    public void notice(String userId, int type, String fromId, String content) {
        synchronized (store) {
            store.notify(user(userId).id, type, fromId, content);
        }
    }

    /** A text greeting from one member to another, as words/publish stores it. */
    public void greet(String fromId, String toId, String content) {
        synchronized (store) {
            Store.Word w = new Store.Word();
            w.id = store.nextId();
            w.sender = user(fromId).id;
            w.receiver = user(toId).id;
            w.content = content;
            w.created = System.currentTimeMillis();
            store.words.add(w);
        }
    }

    /** Adds a life photo to the member's album as love/picture/life/save does; returns its URL. */
    public String addAlbumPhoto(String userId) {
        synchronized (store) {
            Store.Upload up = store.addUpload(userId, "album", "life.png", "image/png", PNG);
            user(userId).album.add(up.id);
            return up.url;
        }
    }

    /** Adds a photo to the member's cloud album only (databuild/datalist/album), not to the life photos; returns its URL. */
    public String addCloudPhoto(String userId) {
        synchronized (store) {
            return store.addUpload(user(userId).id, "album", "cloud.png", "image/png", PNG).url;
        }
    }

    /** Adds an education entry (category ids) as love/edit/educationadd does; the first one is shown; returns its id. */
    public String addStudy(String userId, String start, String end, String education, String school, String major) {
        synchronized (store) {
            Store.Edu e = new Store.Edu();
            e.id = store.nextId();
            e.selected = user(userId).edus.isEmpty() ? 1 : 0;
            e.start = start;
            e.end = end;
            e.education = education;
            e.school = school;
            e.major = major;
            user(userId).edus.add(e);
            return e.id;
        }
    }

    /** Adds a work entry (category ids) as love/edit/workadd does; the first one is shown; returns its id. */
    public String addWork(String userId, String start, String end, String corporate, String companyType, String industry, String duty) {
        synchronized (store) {
            Store.Work w = new Store.Work();
            w.id = store.nextId();
            w.selected = user(userId).works.isEmpty() ? 1 : 0;
            w.start = start;
            w.end = end;
            w.corporate = corporate;
            w.companyType = companyType;
            w.industry = industry;
            w.duty = duty;
            user(userId).works.add(w);
            return w.id;
        }
    }

    /** Same as the payment providers' POST pay.example/notify; false when no order matches. */
    public boolean notifyPaid(String channel, String order) {
        synchronized (store) {
            return notify(channel, order);
        }
    }

    /** 4 unpaid, 0 paid and waiting, 1 passed (recharge: paid), 3 refused; null if unknown. */
    public String orderStatus(String orderNo) {
        synchronized (store) {
            Store.Order o = store.orders.get(orderNo);
            return o == null ? null : o.status;
        }
    }

    public List<String> orderNos(String userId) {
        synchronized (store) {
            List<String> nos = new ArrayList<>();
            for (Store.Order o : store.orders.values()) {
                if (o.payer.equals(userId) || o.target.equals(userId)) {
                    nos.add(o.no);
                }
            }
            return nos;
        }
    }

    public int unreadNotices(String userId) {
        synchronized (store) {
            int n = 0;
            for (Store.Notice notice : store.notices) {
                if (notice.uid.equals(userId) && notice.read == 2) {
                    n++;
                }
            }
            return n;
        }
    }

    public int categoryVersion() {
        synchronized (store) {
            return store.categoryVersion;
        }
    }

    /** Replaces (or adds) a category group, {"1":[{ide,name}],"2":{pid:[...]},...}; returns the new version. */
    public int putCategoryGroup(String key, String groupJson) {
        synchronized (store) {
            return store.putGroup(key, Json.parse(groupJson).getAsJsonObject());
        }
    }

    public int bumpCategoryVersion() {
        synchronized (store) {
            return ++store.categoryVersion;
        }
    }

    public void addBanner(String imageUrl, String imageScale, String uri) {
        synchronized (store) {
            store.banners.add(Api.map("image_url", imageUrl, "image_scale", imageScale, "uri", uri));
        }
    }

    public void setUpdate(int versionCode, String versionName, String description, boolean force, byte[] apk) {
        synchronized (store) {
            store.update.put("versionCode", versionCode);
            store.update.put("versionName", versionName);
            store.update.put("description", description);
            store.update.put("force", force);
            store.apk = apk;
        }
    }

    public void setExpressions(List<String> urls) {
        synchronized (store) {
            store.expressions = new ArrayList<>(urls);
        }
    }

    public List<Map<String, String>> feedbacks() {
        synchronized (store) {
            return new ArrayList<>(store.feedbacks);
        }
    }

    public List<Map<String, String>> reports() {
        synchronized (store) {
            return new ArrayList<>(store.reports);
        }
    }

    /** The whole stored state as JSON (uploaded bytes left out). */
    public String dump() {
        synchronized (store) {
            return Json.GSON.toJson(store);
        }
    }
}
