// Stand-in for the app's backend server (an in-memory replacement; see BackendServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Stand-in for the app's backend server (part of package server): the simple H5 pages on
 * h5.example that the app opens in its web view with ?token=.
 */
final class H5 {

    private H5() {
    }

    static void serve(Req r, Store s, Api api) throws IOException {
        Store.User u = null;
        try {
            u = api.me(r);
        } catch (Api.Error ignored) {
            // pages without a valid token show the logged-out variant
        }
        String body;
        switch (r.path) {
            case "/love/protocol":
                body = "<h3>用户协议</h3><p>欢迎使用本服务。注册即表示您同意遵守本协议：请如实填写个人资料，尊重其他用户，"
                        + "不得发布违法或骚扰信息；付费联系的费用在对方拒绝时退回您的余额。</p>";
                break;
            case "/love/words":
                body = u == null ? "<p>请先登录</p>" : words(api, u);
                break;
            case "/user/feedback":
                if ("POST".equals(r.method)) {
                    if (r.p("content").trim().isEmpty()) {
                        body = "<p>请填写反馈内容</p>";
                    } else {
                        s.feedbacks.add(Api.map("user_id", u == null ? "" : u.id, "content", r.p("content"), "contact", r.p("contact"),
                                "created_at", Store.time(System.currentTimeMillis())));
                        body = "<p>感谢您的反馈！</p>";
                    }
                } else {
                    body = "<h3>意见反馈</h3><form method=\"post\" action=\"/user/feedback?token=" + esc(r.p("token")) + "\">"
                            + "<textarea name=\"content\"></textarea><input name=\"contact\" placeholder=\"联系方式\"/>"
                            + "<button type=\"submit\">提交</button></form>";
                }
                break;
            case "/user/invitation/invite_friend":
                body = u == null ? "<p>请先登录</p>" : "<h3>邀请好友</h3><p>我的邀请码：<b>" + u.id + "</b></p><p>邀请链接："
                        + "http://h5.example/user/invitation/register?inviter=" + u.id + "</p>";
                break;
            default:
                r.send(404, "text/plain", "not found");
                return;
        }
        r.send(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/></head><body>" + body + "</body></html>");
    }

    private static String words(Api api, Store.User u) {
        StringBuilder sb = new StringBuilder("<h3>我的留言</h3><ul>");
        for (int msgType = 0; msgType <= 1; msgType++) {
            for (JsonElement m : api.wordList(u, u.id, msgType, 1, 100).getAsJsonArray("messages")) {
                JsonObject o = m.getAsJsonObject();
                sb.append("<li>").append(esc(Json.str(o, "sender"))).append("：").append(esc(Json.str(o, "content")))
                        .append(" <small>").append(Json.str(o, "created_at")).append("</small></li>");
            }
        }
        return sb.append("</ul>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
