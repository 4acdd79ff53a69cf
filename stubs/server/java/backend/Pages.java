/*
 * Builds HTML strings for the /m/ paths from the query parameters and the server's tables. An
 * unknown path or a missing row gives null, and a query value that is absent or not a number
 * becomes id 0.
 */
package backend;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static backend.Server.d;
import static backend.Server.l;
import static backend.Server.money;
import static backend.Server.s;

/**
 * The web pages the app opens or shares (/m/...): course, activity and agency share pages, the
 * group invite, the referral page (registration with the referrer), the agreement and the FAQ.
 */
final class Pages {

    private Pages() {
    }

    static String page(Server s, String path, String rawQuery) {
        Map<String, String> q = new HashMap<>();
        for (String kv : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int at = kv.indexOf('=');
            if (at > 0) q.put(kv.substring(0, at), URLDecoder.decode(kv.substring(at + 1), StandardCharsets.UTF_8));
        }
        JsonObject texts = s.seed.getAsJsonObject("pages");
        switch (path) {
            case "/m/register-pact.html":
                return html("用户注册协议", s(texts, "register-pact"));
            case "/m/faq.html":
                return html("常见问题", s(texts, "faq"));
            case "/m/course.jsp": {
                JsonObject c = s.find("courses", "courseId", num(q.get("courseId")));
                return c == null ? null : html(s(c, "courseName"), img(s, s(c, "listImg")) + "<h3>" + s(c, "courseName")
                        + "</h3><p>￥" + money(d(c, "sellingPrice")) + "</p><p>" + s(c, "courseDesc") + "</p><p>"
                        + s(c, "teachAddr") + "</p>" + download());
            }
            case "/m/activity.jsp": {
                JsonObject a = s.find("activities", "activityId", num(q.get("activityId")));
                return a == null ? null : html(s(a, "activityName"), img(s, s(a, "listImg")) + "<h3>" + s(a, "activityName")
                        + "</h3><p>￥" + money(d(a, "sellingPrice")) + "</p><p>" + s(a, "activityDesc") + "</p><p>"
                        + s(a, "address") + "</p>" + download());
            }
            case "/m/agency.jsp": {
                JsonObject a = s.find("agencies", "agencyId", num(q.get("agencyId")));
                return a == null ? null : html(s(a, "agencyName"), img(s, s(a, "logoImg")) + "<h3>" + s(a, "agencyName")
                        + "</h3><p>" + s(a, "agencyDesc") + "</p><p>" + s(a, "address") + " " + s(a, "phone") + "</p>" + download());
            }
            case "/m/courseGroup.jsp": {
                JsonObject order = s.find("orders", "orderId", num(q.get("orderId")));
                JsonObject g = order == null ? null : s.find("groups", "groupNum", l(order, "groupNum"));
                JsonObject c = g == null ? null : s.find("courses", "courseId", l(g, "courseId"));
                return c == null ? null : html("一起拼团", img(s, s(c, "listImg")) + "<h3>" + s(c, "courseName") + "</h3><p>拼团价 ￥"
                        + money(d(c, "groupPrice")) + "（原价 ￥" + money(d(c, "sellingPrice")) + "）</p><p>"
                        + l(g, "size") + "人成团，打开APP参团吧！</p>" + download());
            }
            case "/m/qrCodeSpread.jsp":
                return referral(s, num(q.get("sourceId")));
            default:
                return null;
        }
    }

    private static long num(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body style=\"font-family:sans-serif;padding:12px\">" + body + "</body></html>";
    }

    private static String img(Server s, String path) {
        return "<img style=\"width:100%\" src=\"" + s.url(path) + "\">";
    }

    private static String download() {
        return "<p style=\"color:#888\">下载APP查看更多课程与活动</p>";
    }

    /** The referral landing page: registration (SMS code + password) with the referrer set. */
    private static String referral(Server s, long sourceId) {
        JsonObject ref = s.find("users", "userId", sourceId);
        String who = ref == null ? "" : "<p>" + s(ref, "nickName") + " 邀请您加入</p>";
        return html("注册有礼", who + "<h3>注册会员</h3>"
                + "<p><input id=\"p\" placeholder=\"手机号\"></p><p><input id=\"c\" placeholder=\"验证码\">"
                + "<button onclick=\"post('/util/sms/getSms.shtml',{toPhone:v('p')})\">获取验证码</button></p>"
                + "<p><input id=\"w\" type=\"password\" placeholder=\"密码(6-20位)\"></p>"
                + "<p><button onclick=\"post('/sys/register.shtml',{phone:v('p'),smsCode:v('c'),password:v('w'),sourceId:"
                + sourceId + "})\">注册</button></p><p id=\"m\"></p><script>function v(i){return document.getElementById(i).value}"
                + "function post(u,b){fetch(u,{method:'POST',headers:{'Content-Type':'application/json'},body:JSON.stringify(b)})"
                + ".then(function(r){return r.json()}).then(function(j){document.getElementById('m').innerText=j.msg})}</script>");
    }
}
