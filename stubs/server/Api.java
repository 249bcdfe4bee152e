// Stand-in for the app's backend server (an in-memory replacement; see BackendServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's backend server (part of package server): the endpoints on api.example —
 * UserApi, FundApi, CommonApi, LoveService, MessageService, MineDataService and the legacy
 * BizProtocol paths — answering the data part of the envelope from the stored state.
 */
final class Api {

    static final class Error extends Exception {
        final int code;

        Error(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final String[] GRADES = {"种子", "生根", "发芽", "长叶", "开花", "结果", "成熟"};
    private static final String TYPED_SCHOOL = "schoolnameuserinput";

    private final Store s;
    private final Random random = new Random();

    Api(Store store) {
        this.s = store;
    }

    static Error fail(String message) {
        return new Error(1, message);
    }

    Store.User me(Req r) throws Error {
        String token = r.token();
        String uid = token.isEmpty() ? null : s.tokens.get(token);
        if (uid == null) {
            if (!token.isEmpty() && s.replacedTokens.containsKey(token)) {
                throw new Error(13, "您的账号已在其他设备登录");
            }
            throw new Error(12, "登录已过期，请重新登录");
        }
        Store.User u = s.users.get(uid);
        u.active = System.currentTimeMillis();
        return u;
    }

    Store.User member(String id) throws Error {
        Store.User u = s.users.get(id);
        if (u == null) {
            throw fail("用户不存在");
        }
        return u;
    }

    /** Data of the envelope for one request; the path has no leading slash. */
    JsonElement handle(Req r, String path) throws Error {
        switch (path) {
            // ---- UserApi / legacy user paths ----
            case "user/login": {
                Store.User u = s.userByPhone(r.p("username"));
                if (u == null || !u.password.equals(r.p("password"))) {
                    throw fail("账号或密码错误");
                }
                return loginInfo(u);
            }
            case "user/signup": {
                String phone = r.p("username");
                checkPasswords(r.p("password"), r.p("repassword"));
                if (s.userByPhone(phone) != null) {
                    throw fail("该手机号已注册");
                }
                checkCode(phone, r.p("code"));
                return loginInfo(s.addUser(phone, r.p("password")));
            }
            case "user/forget":
            case "user/password": {
                Store.User u = s.userByPhone(r.p("username"));
                if (u == null) {
                    throw fail("该手机号未注册");
                }
                checkPasswords(r.p("password"), r.p("repassword"));
                checkCode(u.phone, r.p("code"));
                u.password = r.p("password");
                return new JsonArray();
            }
            case "user/trade_password": {
                Store.User u = me(r);
                if (!u.phone.equals(r.p("username"))) {
                    throw fail("手机号与当前账号不符");
                }
                String pwd = r.p("trade_password");
                if (!pwd.matches("\\d{6}")) {
                    throw fail("交易密码为6位数字");
                }
                if (!pwd.equals(r.p("retrade_password"))) {
                    throw fail("两次输入的密码不一致");
                }
                checkCode(u.phone, r.p("code"));
                u.tradePassword = pwd;
                return new JsonArray();
            }
            case "verifysms": {
                String phone = r.p("username");
                if (!phone.matches("1\\d{10}")) {
                    throw fail("手机号格式不正确");
                }
                s.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return new JsonArray();
            }
            case "user/logout": {
                me(r);
                s.tokens.remove(r.token());
                return new JsonArray();
            }
            case "user/set_registration_id":
                me(r).registrationId = r.p("registration_id");
                return new JsonArray();
            case "user/identity_auth":
                return authStatus(me(r));
            case "user/identity_upload_pic": {
                Store.User u = me(r);
                Req.Part img = firstFile(r, "img");
                return Json.o("url", s.addUpload(u.id, "auth", img.fileName, img.contentType, img.data).url);
            }
            case "user/identity_submit": {
                Store.User u = me(r);
                if (r.p("user_card_pic").isEmpty() || r.p("card_front_pic").isEmpty() || r.p("card_back_pic").isEmpty()) {
                    throw fail("请上传完整的认证照片");
                }
                u.auth.status = 1;
                u.auth.from = r.p("from");
                u.auth.user_card_pic = r.p("user_card_pic");
                u.auth.card_front_pic = r.p("card_front_pic");
                u.auth.card_back_pic = r.p("card_back_pic");
                u.auth.remark = "";
                s.notify(u.id, 3812, null, "您的实名认证已提交，正在审核中");
                return authStatus(u);
            }
            case "user/bind_wechat": {
                Store.User u = me(r);
                if (r.p("code").isEmpty()) {
                    throw fail("微信授权失败");
                }
                u.wechatOpenId = "wx_" + r.p("code");
                return Json.o("openid", u.wechatOpenId, "status", 1);
            }
            // ---- FundApi ----
            case "fund/withdraw_check": {
                Store.User u = me(r);
                return Json.o("cash", Store.money(u.cash), "minAmount", "1.00", "wechatStatus", u.wechatOpenId.isEmpty() ? 0 : 1,
                        "tradePasswordStatus", u.tradePassword.isEmpty() ? 0 : 1, "auth", authStatus(u));
            }
            case "fund/recharge_check": {
                Store.User u = me(r);
                return Json.o("cash", Store.money(u.cash), "manaExchangeRate", 1.0, "rechargeMinAmount", 1.0,
                        "tradePasswordStatus", u.tradePassword.isEmpty() ? 0 : 1,
                        "payType", Json.o("yepay", 1, "wxpay", 1, "alipay", 1));
            }
            case "cash/record":
                return cashRecords(me(r), Store.toInt(r.p("page"), 1), Store.toInt(r.p("perPage"), 10));
            case "fund/withdraw": {
                Store.User u = me(r);
                long amount = Store.cents(r.p("amount"));
                checkTradePassword(u, r.p("trade_password"));
                if (amount < 100) {
                    throw fail("提现金额不能低于1.00元");
                }
                if (amount > u.cash) {
                    throw fail("余额不足");
                }
                if (u.wechatOpenId.isEmpty()) {
                    throw fail("请先绑定微信");
                }
                s.cash(u, -amount, 2, "提现");
                s.notify(u.id, 3811, null, "您的提现申请已提交，金额" + Store.money(amount) + "元");
                return null;
            }
            case "fund/recharge_yepay": {
                Store.User u = me(r);
                Store.Order o = payOrder(u, r);
                checkTradePassword(u, r.p("trade_password"));
                if (u.cash < o.amount) {
                    throw fail("余额不足");
                }
                s.cash(u, -o.amount, 3, o.kind.equals("liao") ? "撩TA支付" : "余额支付");
                paid(o, "yepay");
                return Json.o("amount", Store.money(o.amount), "orderNo", o.no);
            }
            case "fund/recharge_wxpay": {
                Store.User u = me(r);
                Store.Order o = payOrder(u, r);
                o.prepayId = "wx" + o.no + Integer.toHexString(random.nextInt());
                String nonce = Long.toHexString(random.nextLong());
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                String sign = Integer.toHexString((o.prepayId + nonce + timestamp).hashCode()).toUpperCase();
                return Json.o("amount", Store.money(o.amount), "orderNo", o.no, "appPayParams", Json.o("appid", "wxlove0000000001",
                        "partnerid", "1900000001", "prepayid", o.prepayId, "noncestr", nonce, "timestamp", timestamp, "sign", sign));
            }
            case "fund/recharge_alipay": {
                Store.User u = me(r);
                Store.Order o = payOrder(u, r);
                o.orderInfo = "app_id=2016000000000001&out_trade_no=" + o.no + "&total_amount=" + Store.money(o.amount)
                        + "&subject=" + (o.kind.equals("liao") ? "撩TA" : "充值余额") + "&sign=" + Integer.toHexString((o.no + o.amount).hashCode());
                return Json.o("orderInfo", o.orderInfo, "amount", Store.money(o.amount), "orderNo", o.no);
            }
            case "love/upload": {
                Store.User u = me(r);
                Req.Part file = firstFile(r, null);
                if (file.data.length == 0) {
                    throw fail("请选择图片");
                }
                Store.Upload up = s.addUpload(u.id, "photo", file.fileName, file.contentType, file.data);
                return Json.o("id", up.id, "full_path", up.url);
            }
            // ---- MessageService ----
            case "love/message": {
                Store.User u = me(r);
                int[] unread = new int[3];
                for (Store.Notice n : s.notices) {
                    if (n.uid.equals(u.id) && n.read == 2) {
                        unread[n.category - 1]++;
                    }
                }
                return Json.a(java.util.Arrays.asList(unread[0], unread[1], unread[2]));
            }
            case "love/message/flipped/follow":
            case "love/message/flipped/fans":
                return follows(me(r), path.endsWith("fans"), Store.toInt(r.p("page"), 1));
            case "love/message/hiton/someone":
            case "love/message/hiton/desire":
                return hitOns(me(r), path.endsWith("desire"), Store.toInt(r.p("page"), 1));
            case "message/notify":
                return notices(me(r), Store.toInt(r.p("page"), 1), Store.toInt(r.p("type"), 0));
            case "home/messageUpdate": {
                Store.User u = me(r);
                String index = r.p("index");
                for (Store.Notice n : s.notices) {
                    if (n.uid.equals(u.id) && ("all".equals(index) || n.index.equals(index))) {
                        n.read = 1;
                    }
                }
                return null;
            }
            case "love/message/hiton/ons":
                decide(me(r), r.p("orderno"), "1".equals(r.p("ispass")));
                return null;
            // ---- LoveService / MineDataService ----
            case "love/garden/fall":
                return garden(me(r), r);
            case "love/rank":
                return rank(me(r), Store.toInt(r.p("page"), 1), Store.toInt(r.p("limit"), 10), Store.toInt(r.p("orderby"), 4));
            case "love/report": {
                Store.User u = me(r);
                member(r.p("mana_user_id"));
                s.reports.add(map("reporter", u.id, "target", r.p("mana_user_id"),
                        "reason_type", r.p("reason_type"), "reason", r.p("reason"), "created_at", Store.time(System.currentTimeMillis())));
                return new JsonArray();
            }
            case "love/edit/dealstore": {
                Store.User u = me(r);
                u.tradeAuthorization = Store.toInt(r.p("trade_authorization"), 0);
                u.tradePricing = r.p("trade_pricing");
                return null;
            }
            case "love/edit/osdatastore":
                me(r).p.put("base_heart_os", r.p("base_heart_os"));
                return null;
            case "love/edit/mateastore": {
                Store.User u = me(r);
                for (String key : new String[]{"age_uuper", "age_floor", "heigh_uuper", "heigh_floor", "base_live_place", "base_live_city",
                        "base_h_education", "base_marriage", "base_salary_range"}) {
                    u.mate.put(key, r.p(key));
                }
                return null;
            }
            case "love/edit/storetag": {
                Store.User u = me(r);
                JsonElement tags = Json.parse(r.p("tags"));
                if (tags == null || !tags.isJsonObject()) {
                    throw fail("标签格式不正确");
                }
                for (Map.Entry<String, JsonElement> e : tags.getAsJsonObject().entrySet()) {
                    List<String> ids = new ArrayList<>();
                    for (String id : e.getValue().getAsString().split(",")) {
                        if (s.cat("base_label", id.trim()) != null) {
                            ids.add(id.trim());
                        }
                    }
                    u.tags.put(e.getKey(), ids);
                }
                return null;
            }
            case "love/order":
                return order(me(r), r.p("target"), r.header("dimension"));
            case "love/perfectdata":
                return material(me(r));
            case "love/perfectstore": {
                Store.User u = me(r);
                putAll(u, r, "base_nickname", "base_gender", "base_health_height", "base_h_education", "base_marriage", "base_salary_range",
                        "base_live_place", "base_qq", "base_wechat", "base_profession_type", "base_love_purpose");
                u.p.put("base_birthday", Store.formatDate(r.p("base_birthday"), "yyyy-MM-dd"));
                u.tradeAuthorization = Store.toInt(r.p("trade_authorization"), u.tradeAuthorization);
                if (r.has("trade_pricing")) {
                    u.tradePricing = r.p("trade_pricing");
                }
                JsonElement school = Json.parse(r.p("base_love_school"));
                if (school != null && school.isJsonArray() && school.getAsJsonArray().size() == 2) {
                    u.p.put("base_school_city", Json.str(school.getAsJsonArray().get(0), "id"));
                    setSchool(u, school.getAsJsonArray().get(1));
                }
                u.perfected = true;
                return new JsonArray();
            }
            case "love/edit/baseeditstore": {
                Store.User u = me(r);
                putAll(u, r, "base_name", "base_nickname", "base_gender", "base_health_height", "base_h_education", "base_marriage",
                        "base_live_place", "base_salary_range", "base_house_status", "base_car_status", "base_qq", "base_wechat",
                        "base_school_city", "base_profession_type", "base_love_purpose");
                if (r.has("base_birthday")) {
                    u.p.put("base_birthday", Store.formatDate(r.p("base_birthday"), "yyyy-MM-dd"));
                }
                if (r.has("base_love_school")) {
                    setSchool(u, Json.parse(r.p("base_love_school")));
                }
                return new JsonArray();
            }
            case "love/edit/storearchives":
                putAll(me(r), r, "base_place", "base_residence", "base_nation", "base_zodiac", "base_constellation", "base_blood_type",
                        "base_health_weight", "base_belief", "base_if_drink", "base_if_smoke", "base_life_cycle", "base_work_status");
                return new JsonArray();
            case "love/edit/storeplan":
                putAll(me(r), r, "base_marriage_plan", "base_want_kid", "base_with_parents", "base_house_work", "base_cook_level");
                return null;
            case "love/picture/life/save": {
                Store.User u = me(r);
                List<String> album = new ArrayList<>();
                for (int i = 0; r.has("ids[" + i + "]"); i++) {
                    Store.Upload up = s.uploads.get(r.p("ids[" + i + "]"));
                    if (up != null && up.uid.equals(u.id) && !album.contains(up.id)) {
                        album.add(up.id);
                    }
                }
                for (Req.Part part : r.files("pics")) {
                    album.add(s.addUpload(u.id, "album", part.fileName, part.contentType, part.data).id);
                }
                u.album = album;
                return null;
            }
            case "love/picture/life": {
                JsonArray list = new JsonArray();
                for (String id : me(r).album) {
                    Store.Upload up = s.uploads.get(id);
                    list.add(Json.o("id", up.id, "big_src", up.url, "sma_src", up.thumb, "status", 1));
                }
                return list;
            }
            case "love/user/like": {
                Store.User u = me(r);
                Store.User target = member(r.p("object_id"));
                if (target == u) {
                    throw fail("不能关注自己");
                }
                boolean like = !u.likes.remove(target.id);
                if (like) {
                    u.likes.add(target.id);
                    s.notify(target.id, 3808, u.id, nick(u) + " 喜欢了你");
                }
                return Json.o("is_like", like ? 1 : 0, "like_sum", s.likesReceived(target));
            }
            case "love/cover/upload": {
                Store.User u = me(r);
                Req.Part img = firstFile(r, null);
                Store.Upload up = s.addUpload(u.id, "cover", img.fileName, img.contentType, img.data);
                u.avatar = up.id;
                return Json.o("id", up.id, "url", up.url, "thumbnail", up.thumb, "text", "封面已更新");
            }
            case "love/persondatum":
                return personData(me(r));
            case "love/lovemydata":
                return mineData(me(r));
            case "words/publish":
                return publish(me(r), r);
            case "words/expression":
                me(r);
                return Json.a(s.expressions);
            case "words/list":
                return wordList(me(r), r.p("userId"), Store.toInt(r.p("msg_type"), 0), Store.toInt(r.p("page"), 1),
                        Store.toInt(r.p("limit"), 15));
            case "love/sign/praise": {
                Store.User u = me(r);
                Store.User target = member(r.p("id"));
                if (!u.praisedSigns.add(target.id)) {
                    throw fail("您已赞过");
                }
                target.signPraise++;
                s.notify(target.id, 3809, u.id, nick(u) + " 赞了你的爱情宣言");
                return new JsonArray();
            }
            case "love/edit/educationindex": {
                Store.User u = me(r);
                JsonArray list = new JsonArray();
                for (int i = 0; i < u.edus.size(); i++) {
                    list.add(studyEntry(u.edus.get(i), i));
                }
                return list;
            }
            case "love/edit/workindex": {
                JsonArray list = new JsonArray();
                for (Store.Work w : me(r).works) {
                    list.add(workEntry(w));
                }
                return list;
            }
            case "love/edit/educationadd":
                saveEdu(me(r), r);
                return new JsonArray();
            case "love/edit/workadd":
                saveWork(me(r), r);
                return new JsonArray();
            case "love/edit/educationdel": {
                Store.User u = me(r);
                Store.Edu e = find(u.edus, r.p("id"));
                if (e.selected != 0) {
                    throw fail("正在展示的档案不能删除");
                }
                u.edus.remove(e);
                return new JsonArray();
            }
            case "love/edit/workdel": {
                Store.User u = me(r);
                Store.Work w = find(u.works, r.p("id"));
                if (w.selected != 0) {
                    throw fail("正在展示的档案不能删除");
                }
                u.works.remove(w);
                return new JsonArray();
            }
            case "love/edit/educationselect": {
                Store.User u = me(r);
                Store.Edu chosen = find(u.edus, r.p("education_group_id"));
                for (Store.Edu e : u.edus) {
                    e.selected = e == chosen ? 1 : 0;
                }
                return null;
            }
            case "love/edit/workselect": {
                Store.User u = me(r);
                Store.Work chosen = find(u.works, r.p("work_group_id"));
                for (Store.Work w : u.works) {
                    w.selected = w == chosen ? 1 : 0;
                }
                return null;
            }
            default:
                break;
        }
        if (path.startsWith("love/edit/tag/")) {
            Store.User u = me(r);
            String pid = path.substring("love/edit/tag/".length());
            List<String> chosen = u.tags.get(pid);
            JsonArray list = new JsonArray();
            for (Store.Cat c : s.group("base_label")) {
                if (pid.equals(c.parent)) {
                    list.add(Json.o("id", c.ide, "name", c.name, "icon", "http://static.example/label/" + c.ide + ".png",
                            "checked", chosen != null && chosen.contains(c.ide)));
                }
            }
            return list;
        }
        if (path.startsWith("love/user/detail/data/")) {
            return detail(me(r), member(path.substring("love/user/detail/data/".length())));
        }
        if (path.startsWith("databuild/datalist/")) {
            return dataList(me(r), path.substring("databuild/datalist/".length()), Store.toInt(r.p("page"), 1), Store.toInt(r.p("limit"), 12));
        }
        throw new Error(404, "not found");
    }

    // ---- account ----

    private JsonObject loginInfo(Store.User u) {
        return Json.o("token", s.login(u), "tourist", u.perfected ? 0 : 1, "IM", Json.o("username", u.imUser, "key", u.imKey));
    }

    private void checkPasswords(String password, String repeat) throws Error {
        if (password.length() < 6 || password.length() > 20) {
            throw fail("密码长度为6-20位");
        }
        if (!password.equals(repeat)) {
            throw fail("两次输入的密码不一致");
        }
    }

    private void checkCode(String phone, String code) throws Error {
        if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) {
            throw fail("验证码错误");
        }
        s.smsCodes.remove(phone);
    }

    private void checkTradePassword(Store.User u, String password) throws Error {
        if (u.tradePassword.isEmpty()) {
            throw new Error(14, "请先设置交易密码");
        }
        if (!u.tradePassword.equals(password)) {
            throw new Error(15, "支付密码错误");
        }
    }

    JsonObject authStatus(Store.User u) {
        Store.Auth a = u.auth;
        return Json.o("base_name", a.base_name, "base_id_card", a.base_id_card, "user_card_pic", a.user_card_pic,
                "card_front_pic", a.card_front_pic, "card_back_pic", a.card_back_pic, "status", a.status, "remark", a.remark);
    }

    // ---- pay ----

    JsonObject order(Store.User u, String targetId, String dimension) throws Error {
        Store.User target = member(targetId);
        if (target == u) {
            throw fail("不能撩自己");
        }
        if (s.gender(target) == s.gender(u) && s.gender(u) != 0) {
            throw fail("不能撩同性用户");
        }
        long price = Store.cents(target.tradePricing);
        if (target.tradeAuthorization != 1 || price <= 0) {
            throw fail("对方暂未开放联系方式");
        }
        Store.Order o = s.liaoOrder(u.id, target.id);
        if (o != null && ("0".equals(o.status) || "1".equals(o.status) && !expired(o))) {
            throw fail("您已撩过TA");
        }
        if (o == null || !"4".equals(o.status)) {
            o = newOrder(u, "liao", price);
            o.target = target.id;
        }
        o.amount = price;
        return Json.o("orderNo", o.no, "mobile", u.phone, "name", "撩TA", "type", "liao", "cash", Store.money(u.cash),
                "amount", Store.money(o.amount), "target", target.id, "desc", "撩" + nick(target), "tradePwd", u.tradePassword.isEmpty() ? 0 : 1,
                "isMerchant", 0, "remark", "撩TA-" + target.id, "dimension", dimension == null ? "1000" : dimension);
    }

    private Store.Order newOrder(Store.User u, String kind, long amount) {
        Store.Order o = new Store.Order();
        o.no = "L" + System.currentTimeMillis() + s.nextId();
        o.kind = kind;
        o.payer = u.id;
        o.amount = amount;
        o.created = System.currentTimeMillis();
        s.orders.put(o.no, o);
        return o;
    }

    /** The unpaid order a pay request is for: the given orderNo, or a new recharge. */
    private Store.Order payOrder(Store.User u, Req r) throws Error {
        if (!r.p("orderNo").isEmpty()) {
            Store.Order o = s.orders.get(r.p("orderNo"));
            if (o == null || !o.payer.equals(u.id)) {
                throw fail("订单不存在");
            }
            if (!"4".equals(o.status)) {
                throw fail("订单已支付");
            }
            return o;
        }
        if (!"recharge".equals(r.p("type"))) {
            throw fail("订单不存在");
        }
        long amount = Store.cents(r.p("amount"));
        if (amount < 100) {
            throw fail("充值金额不能低于1.00元");
        }
        return newOrder(u, "recharge", amount);
    }

    /** Applies a paid order: a recharge credits the balance, a contact order waits for the target. */
    void paid(Store.Order o, String channel) {
        Store.User payer = s.users.get(o.payer);
        o.channel = channel;
        o.created = System.currentTimeMillis();
        if ("recharge".equals(o.kind)) {
            o.status = "1";
            s.cash(payer, o.amount, 1, "充值");
            s.notify(payer.id, 3810, null, "充值成功，金额" + Store.money(o.amount) + "元");
        } else {
            o.status = "0";
            payer.expend += o.amount;
            s.notify(o.target, 3800, payer.id, nick(payer) + " 想要联系你，请尽快处理");
        }
    }

    void decide(Store.User u, String orderNo, boolean pass) throws Error {
        Store.Order o = s.orders.get(orderNo);
        if (o == null || !"liao".equals(o.kind) || !u.id.equals(o.target)) {
            throw fail("订单不存在");
        }
        if (!"0".equals(o.status)) {
            throw fail("该请求已处理");
        }
        Store.User payer = s.users.get(o.payer);
        o.decided = System.currentTimeMillis();
        if (pass) {
            o.status = "1";
            u.income += o.amount;
            s.cash(u, o.amount, 4, "撩TA收入");
            s.notify(payer.id, 3802, u.id, nick(u) + " 同意了你的联系请求");
        } else {
            o.status = "3";
            payer.expend -= o.amount;
            s.cash(payer, o.amount, 5, "撩TA退款");
            s.notify(payer.id, 3803, u.id, nick(u) + " 拒绝了你的联系请求，费用已退回余额");
        }
    }

    private static final long VALID_MILLIS = 7L * 24 * 3600 * 1000;

    private boolean expired(Store.Order o) {
        return "1".equals(o.status) && System.currentTimeMillis() - o.decided > VALID_MILLIS;
    }

    private JsonObject cashRecords(Store.User u, int page, int perPage) {
        List<Store.CashRecord> mine = new ArrayList<>();
        for (Store.CashRecord c : s.cashRecords) {
            if (c.uid.equals(u.id)) {
                mine.add(0, c);
            }
        }
        JsonArray data = new JsonArray();
        for (Store.CashRecord c : page(mine, page, perPage)) {
            data.add(Json.o("ide", c.ide, "title", c.title, "remark", c.title, "type", String.valueOf(c.type), "cash", Store.money(c.cash),
                    "amount", Store.money(Math.abs(c.cash)), "balance", Store.money(c.balance), "status", "1", "created_at", Store.time(c.created)));
        }
        return Json.o("fund", Json.o("cash", Store.money(u.cash), "mana", "0", "frozen_money", Store.money(frozen(u))),
                "page", pageBean(page, perPage, mine.size()), "data", data);
    }

    /** Paid contact orders waiting for this user's answer. */
    private long frozen(Store.User u) {
        long sum = 0;
        for (Store.Order o : s.orders.values()) {
            if ("liao".equals(o.kind) && u.id.equals(o.target) && "0".equals(o.status)) {
                sum += o.amount;
            }
        }
        return sum;
    }

    // ---- lists ----

    static <T> List<T> page(List<T> list, int page, int limit) {
        int from = Math.max(page - 1, 0) * Math.max(limit, 1);
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + Math.max(limit, 1)));
    }

    static JsonObject pageBean(int page, int limit, int total) {
        int last = Math.max(1, (total + Math.max(limit, 1) - 1) / Math.max(limit, 1));
        return Json.o("current_page", page, "per_page", limit, "total", total, "last_page", last, "more", page < last);
    }

    private JsonObject garden(Store.User u, Req r) {
        int page = Store.toInt(r.p("page"), 1), limit = Store.toInt(r.p("limit"), 15), orderby = Store.toInt(r.p("orderby"), 6);
        // the matching order pages by 50, whatever limit the app asks for
        limit = orderby == 6 ? 50 : limit;
        int myGender = s.gender(u);
        int ageFloor = Store.toInt(r.p("age_floor"), 0), ageUpper = Store.toInt(r.p("age_uuper"), 0);
        int hFloor = Store.toInt(r.p("heigh_floor"), 0), hUpper = Store.toInt(r.p("heigh_uuper"), 0);
        int income = Store.toInt(r.p("income"), 0), education = Store.toInt(r.p("education"), 0);
        List<String> marriages = new ArrayList<>();
        for (String m : r.all("marital_status[]")) {
            if (!m.isEmpty()) {
                marriages.add(m);
            }
        }
        List<Store.User> list = new ArrayList<>();
        for (Store.User m : s.users.values()) {
            int age = s.age(m), height = s.height(m);
            if (m == u || !m.perfected || myGender != 0 && s.gender(m) == myGender
                    || ageFloor > 0 && age < ageFloor || ageUpper > 0 && age > ageUpper
                    || hFloor > 0 && height < hFloor || hUpper > 0 && height > hUpper
                    || income > 0 && Store.toInt(m.p.get("base_salary_range"), 0) < income
                    || education > 0 && Store.toInt(m.p.get("base_h_education"), 0) < education
                    || !marriages.isEmpty() && !marriages.contains(m.p.get("base_marriage"))
                    || "1".equals(r.p("citywide")) && !s.province(m).equals(s.province(u))) {
                continue;
            }
            list.add(m);
        }
        Comparator<Store.User> order = orderby == 1 ? byInt(m -> s.beauty(m)) : orderby == 7 ? byLong(m -> m.created)
                : byInt(m -> s.matching(u, m));
        Collections.sort(list, order);
        JsonArray data = new JsonArray();
        if (page == 1) {
            for (Map<String, String> b : s.banners) {
                data.add(Json.o("format_type", 2, "banner", Json.of(b)));
            }
        }
        int index = Math.max(page - 1, 0) * limit;
        for (Store.User m : page(list, page, limit)) {
            data.add(Json.o("format_type", 1, "person", love(u, m, ++index)));
        }
        List<String> marriageIds = new ArrayList<>();
        for (Store.Cat c : s.group("base_marriage")) {
            marriageIds.add(c.ide);
        }
        return Json.o("tourist", u.perfected ? 0 : 1, "base_sex", myGender, "data", data, "base_marriage", marriageIds);
    }

    interface IntOf {
        long of(Store.User u);
    }

    /** Descending by the value, then by id. */
    private static Comparator<Store.User> byLong(IntOf f) {
        return (a, b) -> {
            int c = Long.compare(f.of(b), f.of(a));
            return c != 0 ? c : a.id.compareTo(b.id);
        };
    }

    private static Comparator<Store.User> byInt(IntOf f) {
        return byLong(f);
    }

    private JsonObject love(Store.User viewer, Store.User m, int index) {
        return Json.o("mana_user_id", m.id, "base_nickname", nick(m), "base_gender", s.gender(m), "effort", s.effort(m),
                "love_like_num", s.likesReceived(m), "user_avatar", avatar(m), "base_heart_os", str(m, "base_heart_os"),
                "identity_status", m.auth.status == 2 ? 1 : -1, "verify_wechat", m.verifyWechat, "verify_qq", m.verifyQq,
                "beauty_value", String.valueOf(s.beauty(m)), "index", index, "live_province", s.province(m),
                "base_age", String.valueOf(s.age(m)), "new_registration", System.currentTimeMillis() - m.created < VALID_MILLIS ? 1 : 0,
                "matching_rate", String.valueOf(s.matching(viewer, m)));
    }

    private JsonObject rank(Store.User u, int page, int limit, int orderby) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User m : s.users.values()) {
            if (m.perfected && (orderby == 4 ? s.gender(m) == 1 : orderby != 5 || s.gender(m) == 2)) {
                list.add(m);
            }
        }
        Collections.sort(list, orderby == 3 ? byLong(m -> m.income) : orderby == 5 ? byInt(m -> s.bought(m))
                : byLong(m -> s.likesReceived(m) * 100000L + s.beauty(m)));
        JsonArray data = new JsonArray();
        int from = Math.max(page - 1, 0) * limit;
        List<Store.User> rows = page(list, page, limit);
        for (int i = 0; i < rows.size(); i++) {
            data.add(rankBean(u, rows.get(i), from + i + 1));
        }
        return Json.o("data", data, "my_val", rankBean(u, u, list.indexOf(u) + 1), "from", rows.isEmpty() ? 0 : from + 1,
                "to", from + rows.size());
    }

    private JsonObject rankBean(Store.User viewer, Store.User m, int index) {
        return Json.o("mana_user_id", m.id, "base_nickname", nick(m), "base_gender", s.gender(m), "effort", s.effort(m),
                "love_bought_value", s.bought(m), "love_income", Store.money(m.income), "love_like_num", s.likesReceived(m),
                "user_avatar", avatar(m), "beauty_value", String.valueOf(s.beauty(m)), "index", index,
                "mark", viewer.likes.contains(m.id) ? 1 : 0);
    }

    private JsonObject follows(Store.User u, boolean fans, int page) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User m : s.users.values()) {
            if (fans ? m.likes.contains(u.id) : u.likes.contains(m.id)) {
                list.add(m);
            }
        }
        JsonArray data = new JsonArray();
        for (Store.User m : page(list, page, 15)) {
            data.add(record(u, m, "", "", m.active));
        }
        return Json.o("data", data, "page", pageBean(page, 15, list.size()));
    }

    private JsonObject hitOns(Store.User u, boolean desire, int page) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : s.orders.values()) {
            if ("liao".equals(o.kind) && (desire ? u.id.equals(o.target) && !"4".equals(o.status) : u.id.equals(o.payer))) {
                list.add(0, o);
            }
        }
        JsonArray data = new JsonArray();
        for (Store.Order o : page(list, page, 15)) {
            String status = expired(o) ? "5" : o.status;
            data.add(record(u, s.users.get(desire ? o.payer : o.target), status, o.no, o.created));
        }
        return Json.o("data", data, "page", pageBean(page, 15, list.size()));
    }

    private JsonObject record(Store.User viewer, Store.User m, String status, String orderNo, long time) {
        return Json.o("user_id", m.id, "user_avatar", avatar(m), "created_at", Store.time(time), "matching_rate", String.valueOf(s.matching(viewer, m)),
                "base_live_place", s.province(m), "base_health_height", s.text("base_health_height", m.p.get("base_health_height")),
                "base_age", String.valueOf(s.age(m)), "base_nickname", nick(m), "effort", s.effort(m), "status", status, "order_no", orderNo);
    }

    private JsonObject notices(Store.User u, int page, int type) {
        List<Store.Notice> list = new ArrayList<>();
        for (Store.Notice n : s.notices) {
            if (n.uid.equals(u.id) && (type == 0 || n.category == type)) {
                list.add(0, n);
            }
        }
        JsonArray data = new JsonArray();
        for (Store.Notice n : page(list, page, 15)) {
            data.add(Json.o("index", n.index, "type", n.type, "content", n.content, "created_at", Store.time(n.created),
                    "read_status", n.read, "from_uid", n.fromUid));
        }
        return Json.o("data", data, "page", pageBean(page, 15, list.size()));
    }

    private JsonObject dataList(Store.User u, String type, int page, int limit) {
        List<Store.Upload> list = new ArrayList<>();
        for (Store.Upload up : s.uploads.values()) {
            if (up.uid.equals(u.id) && !"auth".equals(up.kind) && ("album".equals(type) || type.equals(up.kind))) {
                list.add(0, up);
            }
        }
        JsonArray data = new JsonArray();
        for (Store.Upload up : page(list, page, limit)) {
            data.add(Json.o("full_path", up.url, "id", up.id, "width", 0, "length", 0, "thumbnail", up.thumb));
        }
        return Json.o("data", data, "total", list.size());
    }

    // ---- words ----

    private JsonObject publish(Store.User u, Req r) throws Error {
        Store.User to = member(r.p("receiverId"));
        int msgType = Store.toInt(r.p("msg_type"), 0);
        if (r.p("content").trim().isEmpty()) {
            throw fail("内容不能为空");
        }
        if (msgType == 1) {
            Store.Order o = s.liaoOrder(u.id, to.id);
            if (o == null || !"1".equals(o.status) || expired(o)) {
                throw fail("对方同意联系后才能留下联系方式");
            }
        }
        Store.Word w = new Store.Word();
        w.id = s.nextId();
        w.sender = u.id;
        w.receiver = to.id;
        w.msgType = msgType;
        w.contentType = Store.toInt(r.p("content_type"), 0);
        w.content = r.p("content");
        w.created = System.currentTimeMillis();
        s.words.add(w);
        s.notify(to.id, 3807, u.id, nick(u) + (msgType == 1 ? " 给你留下了联系方式" : " 向你打了招呼"));
        return Json.o("user_name", nick(u), "created_at", Store.time(w.created), "user_avatar", avatar(u), "msgType", msgType);
    }

    JsonObject wordList(Store.User viewer, String userId, int msgType, int page, int limit) {
        List<Store.Word> list = new ArrayList<>();
        for (Store.Word w : s.words) {
            boolean involved = viewer.id.equals(w.sender) || viewer.id.equals(w.receiver);
            if (w.msgType == msgType && w.receiver.equals(userId) && (msgType == 0 || involved)) {
                list.add(0, w);
            }
        }
        JsonArray messages = new JsonArray();
        for (Store.Word w : page(list, page, limit)) {
            Store.User from = s.users.get(w.sender), to = s.users.get(w.receiver);
            messages.add(Json.o("id", w.id, "c_type", w.contentType == 1 ? "image" : "text", "user_id", w.receiver, "receiver", nick(to),
                    "sender", nick(from), "sender_avatar", avatar(from), "receiver_avatar", avatar(to), "content", w.content,
                    "created_at", Store.time(w.created), "receiver_id", w.receiver, "sender_id", w.sender, "reply", new JsonArray()));
        }
        return Json.o("page", pageBean(page, limit, list.size()), "messages", messages);
    }

    // ---- profile views ----

    String nick(Store.User u) {
        return u == null ? "" : str(u, "base_nickname");
    }

    String avatar(Store.User u) {
        Store.Upload up = u == null ? null : s.uploads.get(u.avatar);
        return up == null ? "" : up.url;
    }

    private static String str(Store.User u, String key) {
        String v = u.p.get(key);
        return v == null ? "" : v;
    }

    /** {"id","text"} of a stored category id; empty strings when unset. */
    private JsonObject cat(String key, String ide) {
        return Json.o("id", ide == null ? "" : ide, "text", s.text(key, ide));
    }

    private JsonArray catPath(String key, String ide) {
        JsonArray arr = new JsonArray();
        for (Store.Cat c : s.path(key, ide)) {
            arr.add(Json.o("id", c.ide, "text", c.name));
        }
        return arr;
    }

    private JsonObject school(Store.User u) {
        String name = str(u, "base_love_school_name");
        return name.isEmpty() ? cat("base_love_school", u.p.get("base_love_school")) : Json.o("id", TYPED_SCHOOL, "text", name);
    }

    private void setSchool(Store.User u, JsonElement category) {
        String id = Json.str(category, "id");
        String name = Json.str(category, "text");
        if (name.isEmpty()) {
            name = Json.str(category, "name");
        }
        if (s.cat("base_love_school", id) != null) {
            u.p.put("base_love_school", id);
            u.p.remove("base_love_school_name");
        } else {
            u.p.put("base_love_school", "");
            u.p.put("base_love_school_name", name);
        }
    }

    private void putAll(Store.User u, Req r, String... keys) {
        for (String key : keys) {
            if (r.has(key)) {
                u.p.put(key, r.p(key));
            }
        }
    }

    private JsonObject material(Store.User u) {
        JsonObject m = Json.o("base_qq", str(u, "base_qq"), "base_wechat", str(u, "base_wechat"), "user_avatar", avatar(u),
                "trade_authorization", u.tradeAuthorization, "trade_pricing", u.tradePricing, "isReal_flag", u.auth.status == 2 ? 1 : 0,
                "base_birthday", Store.formatDate(u.p.get("base_birthday"), "yyyy-MM-dd"), "base_nickname", str(u, "base_nickname"),
                "base_live_place", catPath("base_live_place", u.p.get("base_live_place")));
        for (String key : new String[]{"base_gender", "base_profession_type", "base_marriage", "base_health_height", "base_love_purpose",
                "base_h_education", "base_salary_range"}) {
            m.add(key, cat(key, u.p.get(key)));
        }
        JsonArray school = catPath("base_love_school", u.p.get("base_school_city"));
        if (school.size() == 2 && (s.cat("base_love_school", u.p.get("base_love_school")) != null || !str(u, "base_love_school_name").isEmpty())) {
            school.add(school(u));
        } else {
            school = new JsonArray();
        }
        m.add("base_love_school", school);
        return m;
    }

    private JsonObject personData(Store.User u) {
        JsonObject basic = Json.o("base_nickname", str(u, "base_nickname"), "base_name", str(u, "base_name"),
                "base_birthday", Store.formatDate(u.p.get("base_birthday"), "yyyy-MM-dd"), "base_age", String.valueOf(s.age(u)),
                "base_qq", str(u, "base_qq"), "base_wechat", str(u, "base_wechat"),
                "base_live_place", catPath("base_live_place", u.p.get("base_live_place")),
                "base_school_city", catPath("base_love_school", u.p.get("base_school_city")), "base_love_school", school(u));
        for (String key : new String[]{"base_gender", "base_health_height", "base_h_education", "base_marriage", "base_salary_range",
                "base_house_status", "base_car_status", "base_profession_type", "base_love_purpose"}) {
            basic.add(key, cat(key, u.p.get(key)));
        }
        JsonObject archives = Json.o("base_place", catPath("base_place", u.p.get("base_place")),
                "base_residence", catPath("base_residence", u.p.get("base_residence")));
        for (String key : new String[]{"base_nation", "base_zodiac", "base_constellation", "base_blood_type", "base_health_weight",
                "base_belief", "base_if_drink", "base_if_smoke", "base_life_cycle", "base_work_status"}) {
            archives.add(key, cat(key, u.p.get(key)));
        }
        JsonObject plan = new JsonObject();
        for (String key : new String[]{"base_marriage_plan", "base_want_kid", "base_with_parents", "base_cook_level", "base_house_work"}) {
            plan.add(key, cat(key, u.p.get(key)));
        }
        Store.Edu e = selected(u.edus);
        JsonObject edu = e == null ? Json.o("base_edu_starttime", "", "base_edu_endtime", "", "base_edu_school", cat("base_edu_school", null),
                "base_major", new JsonArray()) : Json.o("base_edu_starttime", e.start, "base_edu_endtime", e.end,
                "base_edu_school", eduSchool(e), "base_major", catPath("base_major", e.major));
        Store.Work w = selected(u.works);
        JsonObject work = Json.o("base_duty", cat("base_duty", w == null ? null : w.duty),
                "base_industry", cat("base_industry", w == null ? null : w.industry),
                "base_company_type", cat("base_company_type", w == null ? null : w.companyType));
        return Json.o("basic", basic, "edu", edu, "archives", archives, "work", work, "lovePlan", plan);
    }

    private JsonObject mineData(Store.User u) {
        List<String> pics = new ArrayList<>(), thumbs = new ArrayList<>();
        for (String id : u.album) {
            pics.add(s.uploads.get(id).url);
            thumbs.add(s.uploads.get(id).thumb);
        }
        int labels = 0;
        for (List<String> ids : u.tags.values()) {
            labels += ids.size();
        }
        Map<String, String> c = u.mate;
        JsonObject mate = Json.o("age_floor", Store.toInt(c.get("age_floor"), 0), "heigh_uuper", Store.toInt(c.get("heigh_uuper"), 0),
                "heigh_floor", Store.toInt(c.get("heigh_floor"), 0), "age_uuper", Store.toInt(c.get("age_uuper"), 0),
                "income", nz(c.get("base_salary_range")), "education", nz(c.get("base_h_education")), "marital_status", nz(c.get("base_marriage")),
                "base_live_place", nz(c.get("base_live_place")), "base_live_city", nz(c.get("base_live_city")),
                "mate_total", 6, "mate_integrity", s.mateIntegrity(u));
        return Json.o("trade_authorization", u.tradeAuthorization, "trade_pricing", u.tradePricing, "effort", String.valueOf(s.effort(u)),
                "base_label", labels, "heart_os", Json.o("base_heart_os", str(u, "base_heart_os"), "base_os_flag", str(u, "base_heart_os").isEmpty() ? "0" : "1"),
                "integrity", s.integrity(u), "love_pic", pics, "love_pic_min", thumbs, "base_nickname", nick(u),
                "base_live_place", s.livePlace(u), "base_age", s.age(u) == 0 ? "" : String.valueOf(s.age(u)),
                "base_health_height", s.text("base_health_height", u.p.get("base_health_height")), "user_avatar", avatar(u),
                "love_income", Store.money(u.income), "love_expend", Store.money(u.expend),
                "love_like_num", String.valueOf(s.likesReceived(u)), "mate", mate);
    }

    private static String nz(String v) {
        return v == null ? "" : v;
    }

    private JsonObject detail(Store.User viewer, Store.User m) {
        Store.Order o = s.liaoOrder(viewer.id, m.id);
        String orderStatus = o == null ? "not" : "0".equals(o.status) ? "unpass" : "1".equals(o.status) && !expired(o) ? "success" : "not";
        boolean open = "success".equals(orderStatus) || viewer == m;
        long daysLeft = "success".equals(orderStatus) ? Math.max(1, (o.decided + VALID_MILLIS - System.currentTimeMillis()) / 86400000L) : 0;
        JsonObject basic = Json.o("base_nickname", nick(m), "base_name", str(m, "base_name"), "base_gender", s.text("base_gender", m.p.get("base_gender")),
                "base_age", String.valueOf(s.age(m)), "base_live_place", s.livePlace(m),
                "base_qq", open ? str(m, "base_qq") : "", "base_wechat", open ? str(m, "base_wechat") : "",
                "base_love_school", school(m).get("text").getAsString(), "verify_wechat", m.verifyWechat, "verify_qq", m.verifyQq,
                "beauty_value", String.valueOf(s.beauty(m)));
        for (String key : new String[]{"base_health_height", "base_h_education", "base_marriage", "base_salary_range", "base_house_status",
                "base_car_status", "base_profession_type", "base_love_purpose"}) {
            basic.addProperty(key, s.text(key, m.p.get(key)));
        }
        JsonObject archives = new JsonObject();
        for (String key : new String[]{"base_nation", "base_zodiac", "base_constellation", "base_blood_type", "base_health_weight",
                "base_belief", "base_if_drink", "base_if_smoke", "base_life_cycle", "base_work_status", "base_place", "base_residence"}) {
            archives.addProperty(key, key.equals("base_place") || key.equals("base_residence") ? placeText(key, m.p.get(key)) : s.text(key, m.p.get(key)));
        }
        JsonObject plan = new JsonObject();
        for (String key : new String[]{"base_marriage_plan", "base_want_kid", "base_with_parents", "base_house_work", "base_cook_level"}) {
            plan.addProperty(key, s.text(key, m.p.get(key)));
        }
        Store.Edu e = selected(m.edus);
        JsonObject edu = Json.o("base_edu_starttime", e == null ? "" : e.start, "base_edu_endtime", e == null ? "" : e.end,
                "base_edu_school", e == null ? "" : eduSchool(e).get("text").getAsString(), "base_edu_time", "",
                "base_major", e == null ? "" : s.text("base_major", e.major));
        Store.Work w = selected(m.works);
        JsonObject work = Json.o("base_company_type", w == null ? "" : s.text("base_company_type", w.companyType),
                "base_industry", w == null ? "" : s.text("base_industry", w.industry), "base_duty", w == null ? "" : s.text("base_duty", w.duty));
        Map<String, String> c = m.mate;
        String age = c.isEmpty() || Store.toInt(c.get("age_floor"), 0) <= 1 && Store.toInt(c.get("age_uuper"), 100) >= 100 ? ""
                : c.get("age_floor") + "-" + c.get("age_uuper") + "岁";
        String height = c.isEmpty() || Store.toInt(c.get("heigh_floor"), 0) <= 1 && Store.toInt(c.get("heigh_uuper"), 230) >= 230 ? ""
                : c.get("heigh_floor") + "-" + c.get("heigh_uuper") + "cm";
        String city = Store.unlimited(c.get("base_live_place")) ? "" : c.get("base_live_place") + "-" + nz(c.get("base_live_city"));
        JsonObject mate = Json.o("sex", s.text("base_gender", m.p.get("base_gender")), "mate_age", age, "mate_heigh", height,
                "income", Store.unlimited(c.get("base_salary_range")) ? "" : c.get("base_salary_range"),
                "education", Store.unlimited(c.get("base_h_education")) ? "" : c.get("base_h_education"),
                "marital_status", Store.unlimited(c.get("base_marriage")) ? "" : c.get("base_marriage"), "city", city,
                "trade_pricing", m.tradePricing, "trade_authorization", m.tradeAuthorization);
        List<String> pics = new ArrayList<>(), thumbs = new ArrayList<>(), labels = new ArrayList<>();
        for (String id : m.album) {
            pics.add(s.uploads.get(id).url);
            thumbs.add(s.uploads.get(id).thumb);
        }
        for (List<String> ids : m.tags.values()) {
            for (String id : ids) {
                labels.add(s.text("base_label", id));
            }
        }
        Store.Upload cover = s.uploads.get(m.avatar);
        JsonObject other = Json.o("effort", GRADES[s.effort(m)], "effort_value", String.valueOf(s.effort(m)),
                "user_avatar", Json.o("big_src", cover == null ? null : cover.url, "sma_src", cover == null ? null : cover.thumb),
                "love_pic", Json.o("big_src", pics, "sma_src", thumbs), "base_label", labels);
        return Json.o("is_status", active(m.active), "identity", m.auth.status == 2 ? 1 : 0, "mana_user_id", m.id,
                "love_count", s.likesReceived(m), "is_like", viewer.likes.contains(m.id) ? 1 : 0, "expiry_date", daysLeft,
                "orderStatus", orderStatus, "archives", archives, "sex", s.text("base_gender", viewer.p.get("base_gender")), "basic", basic,
                "edu", edu, "lovePlan", plan, "work", work,
                "heart_os", Json.o("base_heart_os", str(m, "base_heart_os"), "sign_praise_num", m.signPraise), "mate", mate,
                "ifTourist", viewer.perfected ? 0 : 1, "message", wordList(viewer, m.id, 0, 1, 15), "other", other,
                "is_sign_praise", viewer.praisedSigns.contains(m.id) ? 1 : 0, "matching_rate", String.valueOf(s.matching(viewer, m)));
    }

    private String placeText(String key, String ide) {
        StringBuilder sb = new StringBuilder();
        for (Store.Cat c : s.path(key, ide)) {
            sb.append(sb.length() == 0 ? "" : "-").append(c.name);
        }
        return sb.toString();
    }

    private static String active(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        return minutes < 1 ? "刚刚" : minutes < 60 ? minutes + "分钟前" : minutes < 1440 ? minutes / 60 + "小时前" : minutes / 1440 + "天前";
    }

    // ---- education / work ----

    private static <T> T selected(List<T> list) {
        for (T item : list) {
            if ((item instanceof Store.Edu ? ((Store.Edu) item).selected : ((Store.Work) item).selected) == 1) {
                return item;
            }
        }
        return null;
    }

    private static <T> T find(List<T> list, String id) throws Error {
        for (T item : list) {
            if ((item instanceof Store.Edu ? ((Store.Edu) item).id : ((Store.Work) item).id).equals(id)) {
                return item;
            }
        }
        throw fail("档案不存在");
    }

    private JsonObject eduSchool(Store.Edu e) {
        return s.cat("base_edu_school", e.school) != null ? cat("base_edu_school", e.school) : Json.o("id", TYPED_SCHOOL, "text", e.school);
    }

    private JsonObject studyEntry(Store.Edu e, int sort) {
        return Json.o("id", e.id, "base_edu_starttime", e.start, "base_edu_endtime", e.end, "base_education", cat("base_education", e.education),
                "base_edu_school", eduSchool(e), "base_major", catPath("base_major", e.major), "base_remarks", e.remarks,
                "base_safety", e.safety, "base_edu_city", catPath("base_edu_city", e.city), "base_edu_cert", e.certs,
                "selected_flag", e.selected, "sort", sort);
    }

    private JsonObject workEntry(Store.Work w) {
        return Json.o("id", w.id, "base_work_starttime", w.start, "base_work_endtime", w.end, "base_corporate_name", w.corporate,
                "base_industry", cat("base_industry", w.industry), "base_duty", cat("base_duty", w.duty), "base_description", w.description,
                "base_safety", w.safety, "base_company_type", cat("base_company_type", w.companyType), "base_work_cert", w.certs,
                "selected_flag", w.selected);
    }

    /** Kept certificate URLs (a JSON list) followed by the newly uploaded files. */
    private List<String> certs(Store.User u, Req r, String keptKey, String fileKey) {
        List<String> certs = new ArrayList<>();
        JsonElement kept = Json.parse(r.p(keptKey));
        if (kept != null && kept.isJsonArray()) {
            for (JsonElement url : kept.getAsJsonArray()) {
                certs.add(url.getAsString());
            }
        }
        for (Req.Part part : r.files(fileKey)) {
            certs.add(s.addUpload(u.id, "cert", part.fileName, part.contentType, part.data).url);
        }
        return certs;
    }

    private void saveEdu(Store.User u, Req r) throws Error {
        Store.Edu e;
        if (r.p("group_id").isEmpty()) {
            e = new Store.Edu();
            e.id = s.nextId();
            e.selected = selected(u.edus) == null ? 1 : 0;
            u.edus.add(e);
        } else {
            e = find(u.edus, r.p("group_id"));
        }
        e.start = r.p("base_edu_starttime");
        e.end = r.p("base_edu_endtime");
        e.education = r.p("base_education");
        e.city = r.p("base_edu_city");
        e.school = r.p("base_edu_school");
        e.major = r.p("base_major");
        e.remarks = r.p("base_remarks");
        e.safety = r.p("base_safety").isEmpty() ? "0" : r.p("base_safety");
        e.certs = certs(u, r, "edu_change_pic", "base_edu_cert");
    }

    private void saveWork(Store.User u, Req r) throws Error {
        Store.Work w;
        if (r.p("group_id").isEmpty()) {
            w = new Store.Work();
            w.id = s.nextId();
            w.selected = selected(u.works) == null ? 1 : 0;
            u.works.add(w);
        } else {
            w = find(u.works, r.p("group_id"));
        }
        w.start = r.p("base_work_starttime");
        w.end = r.p("base_work_endtime");
        w.corporate = r.p("base_corporate_name");
        w.companyType = r.p("base_company_type");
        w.industry = r.p("base_industry");
        w.duty = r.p("base_duty");
        w.description = r.p("base_description");
        w.safety = r.p("base_safety").isEmpty() ? "0" : r.p("base_safety");
        w.certs = certs(u, r, "work_change_pic", "base_work_cert");
    }

    private static Req.Part firstFile(Req r, String name) throws Error {
        List<Req.Part> files = r.files(name);
        if (files.isEmpty()) {
            files = r.files(null);
        }
        if (files.isEmpty()) {
            throw fail("请选择图片");
        }
        return files.get(0);
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }
}
