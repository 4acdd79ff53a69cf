package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.Server.DAY;
import static backend.Server.Req;
import static backend.Server.d;
import static backend.Server.dayStart;
import static backend.Server.fail;
import static backend.Server.fmt;
import static backend.Server.hash;
import static backend.Server.i;
import static backend.Server.l;
import static backend.Server.money;
import static backend.Server.o;
import static backend.Server.ok;
import static backend.Server.page;
import static backend.Server.r2;
import static backend.Server.s;
import static backend.Server.sold;
import static backend.Server.time;

/**
 * Users: SMS codes, register, login (password and WeChat openId), password reset, profile and
 * real-name check, the "My" summary, wallet (balance, bills, recharge, withdraw, bank cards),
 * referral (fans, dividends, referrer, QR), agency staff tools, messages and coupons.
 */
final class Users {

    private final Server s;
    /** Phones that passed the SMS check of the password reset, with the time it runs out. */
    private final Map<String, Long> resetVerified = new LinkedHashMap<>();

    Users(Server s) {
        this.s = s;
        for (JsonObject c : s.t("userCoupons")) fillCoupon(c, s.need("couponTemplates", "couponId", l(c, "templateId"), "seed"));
        s.on("/util/sms/getSms.shtml", this::sendSms);
        s.on("/util/sms/codeVerify.shtml", this::verifyForReset);
        s.on("/sys/resetPwd.shtml", this::resetPassword);
        s.on("/sys/register.shtml", this::register);
        s.on("/sys/login.shtml", this::login);
        s.on("/sys/weixinGetOpenIdByCode.shtml", this::openId);
        s.on("/user/personalInfo.shtml", this::profile);
        s.on("/user/updatePersonalInfo.shtml", this::updateProfile);
        s.on("/user/getRealVerify.shtml", this::realVerifyInfo);
        s.on("/user/realVerify.shtml", this::realVerify);
        s.on("/user/indexBasicInfo.shtml", this::summary);
        s.on("/user/account/getOver.shtml", r -> ok("over", money(d(r.user(), "over"))));
        s.on("/user/account/list.shtml", this::bills);
        s.on("/user/account/recharge.shtml", this::recharge);
        s.on("/user/account/extractApply.shtml", this::withdraw);
        s.on("/util/bankList.shtml", r -> ok("list", s.t("banks").stream().map(this::bank).collect(Collectors.toList())));
        s.on("/user/bank/list.shtml", r -> ok("list", s.where("bankCards", "userId", r.uid()).stream().map(this::card).collect(Collectors.toList())));
        s.on("/user/bank/getBank.shtml", r -> ok("userBank", card(ownCard(r))));
        s.on("/user/bank/saveBank.shtml", this::saveCard);
        s.on("/user/bank/del.shtml", r -> {
            s.t("bankCards").remove(ownCard(r));
            return ok("msg", "银行卡已解绑");
        });
        s.on("/user/fansNum.shtml", this::fansNum);
        s.on("/user/fansList.shtml", this::fansList);
        s.on("/user/dividends/total.shtml", this::dividendTotal);
        s.on("/user/dividends/list.shtml", this::dividendList);
        s.on("/sales/addReferrer.shtml", this::addReferrer);
        s.on("/user/recommendQrCodeContent.shtml", r -> ok("qrCode", s.link("/m/qrCodeSpread.jsp?sourceId=" + r.uid())));
        s.on("/user/agency/myAgency.shtml", this::myAgencies);
        s.on("/user/agency/agencyClient.shtml", r -> customers(r, false));
        s.on("/user/agency/employeeClient.shtml", r -> customers(r, true));
        s.on("/user/agency/salesReport.shtml", this::salesReport);
        s.on("/user/msg/list.shtml", this::messages);
        s.on("/user/msg/update/read.shtml", r -> messagesDo(r, false));
        s.on("/user/msg/update/del.shtml", r -> messagesDo(r, true));
        s.on("/util/popCoupon.shtml", this::popCoupon);
        s.on("/util/utilCouponList.shtml", this::couponCenter);
        s.on("/util/receiveCoupon.shtml", this::claimCoupon);
        s.on("/user/coupon/list.shtml", this::myCoupons);
        s.on("/user/coupon/give.shtml", this::giveCoupon);
        s.on("/user/coupon/available.shtml", this::usableCoupons);
    }

    // ---------------------------------------------------------------- sign-up and sign-in

    private static String phone(Req r, String key) {
        String phone = r.s(key);
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return phone;
    }

    private static String password(Req r) {
        String pw = r.s("password");
        if (pw.length() < 6 || pw.length() > 20) throw fail("密码长度为6-20位");
        return pw;
    }

    /** 12: a 6-digit code per phone, valid 5 minutes, printed to the log. */
    private JsonObject sendSms(Req r) {
        String phone = phone(r, r.has("toPhone") ? "toPhone" : "phone");
        String code = String.format("%06d", s.random.nextInt(1_000_000));
        s.smsCodes.put(phone, code);
        s.smsExpiry.put(phone, System.currentTimeMillis() + 5 * 60_000L);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("msg", "验证码已发送");
    }

    private void checkSms(String phone, String code) {
        Long until = s.smsExpiry.get(phone);
        if (code.isEmpty()) throw fail("请输入验证码");
        if (until == null || until < System.currentTimeMillis() || !code.equals(s.smsCodes.get(phone))) {
            throw fail("验证码错误或已过期");
        }
        s.smsCodes.remove(phone);
        s.smsExpiry.remove(phone);
    }

    /** 17: the SMS step of the password reset; the phone may reset for 10 minutes. */
    private JsonObject verifyForReset(Req r) {
        String phone = phone(r, "phone");
        if (s.userByPhone(phone) == null) throw fail("该手机号未注册");
        checkSms(phone, r.s("smsCode"));
        resetVerified.put(phone, System.currentTimeMillis() + 10 * 60_000L);
        return ok("msg", "验证成功");
    }

    /** 16: the new password; the old one and the user's tokens stop working. */
    private JsonObject resetPassword(Req r) {
        String phone = phone(r, "phone");
        String pw = password(r);
        JsonObject u = s.userByPhone(phone);
        Long until = resetVerified.get(phone);
        if (u == null || until == null || until < System.currentTimeMillis()) throw fail("请先验证手机号");
        u.addProperty("password", hash(pw));
        s.tokens.values().removeIf(id -> id == l(u, "userId"));
        resetVerified.remove(phone);
        return ok("msg", "密码重置成功，请重新登录");
    }

    private JsonObject signedIn(JsonObject u, String msg) {
        return ok("msg", msg, "user", o("userId", l(u, "userId"), "roleType", i(u, "roleType"),
                "phone", s(u, "phone"), "token", s.newToken(u)));
    }

    private JsonObject byOpenId(String openId) {
        for (JsonObject u : s.t("users")) if (!openId.isEmpty() && openId.equals(s(u, "openId"))) return u;
        return null;
    }

    /** 15: register with the SMS code (and the WeChat openId to bind, the referrer of the web page). */
    private JsonObject register(Req r) {
        String phone = phone(r, "phone");
        String pw = password(r);
        if (s.userByPhone(phone) != null) throw fail("该手机号已注册");
        String openId = r.s("openId");
        if (byOpenId(openId) != null) throw fail("该微信已绑定其他账号");
        checkSms(phone, r.s("smsCode"));
        Long source = r.L("sourceId");
        JsonObject u = s.insert("users", "userId", o("phone", phone, "password", hash(pw),
                "nickName", phone.substring(0, 3) + "****" + phone.substring(7), "sex", 1, "birthday", "", "avatar", "",
                "roleType", 0, "real", 0, "realName", "", "idCard", "", "openId", openId,
                "sourceUserId", source != null && s.find("users", "userId", source) != null ? source : 0,
                "over", money(0), "accountStatus", 1, "buyStatus", 0, "createTime", System.currentTimeMillis()));
        return signedIn(u, "注册成功");
    }

    /** 14: phone + password; openId alone (WeChat login, code 2 = not bound); both = bind. */
    private JsonObject login(Req r) {
        String openId = r.s("openId");
        if (!r.has("phone")) {
            if (openId.isEmpty()) throw fail("请输入手机号");
            JsonObject u = byOpenId(openId);
            if (u == null) return o("code", 2, "msg", "该微信尚未绑定账号", "openId", openId);
            return signedIn(u, "登录成功");
        }
        JsonObject u = s.userByPhone(r.s("phone"));
        if (u == null || !hash(r.s("password")).equals(s(u, "password"))) throw fail("账号或密码错误");
        if (!openId.isEmpty()) {
            JsonObject other = byOpenId(openId);
            if (other != null && other != u) throw fail("该微信已绑定其他账号");
            u.addProperty("openId", openId);
        }
        return signedIn(u, openId.isEmpty() ? "登录成功" : "绑定成功");
    }

    /** 79: no WeChat here; the auth code maps to a stable openId. */
    private JsonObject openId(Req r) {
        if (!r.has("code")) throw fail("微信授权失败");
        return ok("openId", "wx_" + hash(r.s("code")).substring(0, 16));
    }

    // ---------------------------------------------------------------- profile

    private JsonObject profile(Req r) {
        JsonObject u = r.user();
        return ok("nickName", s(u, "nickName"), "sex", i(u, "sex"), "birthday", s(u, "birthday"),
                "avatar", s.url(s(u, "avatar")), "phone", s(u, "phone"), "realName", s(u, "realName"), "real", i(u, "real"));
    }

    /** 20: one field by key (nickName, avatar = uploaded src, birthday yyyy-MM-dd, sex 0/1). */
    private JsonObject updateProfile(Req r) {
        JsonObject u = r.user();
        String key = r.s("key");
        String value = r.s("value");
        switch (key) {
            case "nickName":
                if (value.isEmpty() || value.length() > 20) throw fail("昵称长度为1-20个字");
                u.addProperty(key, value);
                break;
            case "avatar":
                if (value.isEmpty()) throw fail("请上传头像");
                u.addProperty(key, value);
                break;
            case "birthday":
                time(value, false);
                u.addProperty(key, value);
                break;
            case "sex":
                u.addProperty(key, "0".equals(value) ? 0 : 1);
                break;
            default:
                throw fail("不支持修改该项资料");
        }
        return ok("msg", "修改成功");
    }

    private JsonObject realVerifyInfo(Req r) {
        JsonObject u = r.user();
        String id = s(u, "idCard");
        return ok("real", i(u, "real"), "realName", s(u, "realName"),
                "idCard", id.length() > 8 ? id.substring(0, 4) + "**********" + id.substring(id.length() - 4) : id);
    }

    /** 27: name and ID number (and the SMS code of the user's phone when sent). */
    private JsonObject realVerify(Req r) {
        JsonObject u = r.user();
        if (r.s("realName").isEmpty()) throw fail("请输入真实姓名");
        if (!r.s("idCard").matches("\\d{17}[\\dXx]")) throw fail("请输入正确的身份证号");
        if (r.has("smsCode")) checkSms(s(u, "phone"), r.s("smsCode"));
        u.addProperty("real", 1);
        u.addProperty("realName", r.s("realName"));
        u.addProperty("idCard", r.s("idCard").toUpperCase());
        return ok("msg", "实名认证成功");
    }

    /** 55: the "My" tab: user, favourite counts, order badges, mall order badges. */
    private JsonObject summary(Req r) {
        JsonObject u = r.user();
        long uid = r.uid;
        int[] collects = new int[5];
        for (JsonObject c : s.where("collections", "userId", uid)) collects[i(c, "type")]++;
        int[] orders = new int[4];
        for (JsonObject o : s.where("orders", "userId", uid)) {
            int st = i(o, "status");
            int k = st == 0 ? 0 : st == 10 ? 1 : st == 11 ? 2 : st >= 20 && st <= 23 ? 3 : -1;
            if (k >= 0) orders[k]++;
        }
        int[] mall = new int[4];
        for (JsonObject o : s.where("mallOrders", "userId", uid)) {
            int st = i(o, "status");
            if (st >= 10 && st <= 13) mall[st - 10]++;
        }
        long unread = s.where("messages", "userId", uid).stream().filter(m -> i(m, "status") == 0).count();
        return ok("user", o("userId", uid, "nickName", s(u, "nickName"), "avatar", s.url(s(u, "avatar")),
                        "roleType", i(u, "roleType"), "real", i(u, "real"),
                        "bank", s.where("bankCards", "userId", uid).isEmpty() ? 0 : 1, "unreadMessageNum", unread),
                "collect", o("agency", collects[1], "course", collects[2], "activity", collects[3], "product", collects[4]),
                "order", o("waitp", orders[0], "already", orders[1], "complete", orders[2], "refund", orders[3]),
                "mallOrder", o("waitPayOrderNum", mall[0], "waitShipOrderNum", mall[1], "waitReceiptOrderNum", mall[2],
                        "waitEvaluateOrderNum", mall[3]),
                "buyStatus", i(u, "buyStatus"), "guestPhone", s(s.need("constants", "id", 2, "no phone"), "content"),
                "commonProblemUrl", s.link("/m/faq.html"));
    }

    // ---------------------------------------------------------------- wallet

    /** 34: bills, newest first; "source" filters (-2 withdraw, -1 spending, 1 recharge, 2/3/4 dividends). */
    private JsonObject bills(Req r) {
        Long source = r.L("source");
        List<JsonObject> rows = s.where("bills", "userId", r.uid()).stream()
                .filter(b -> source == null || l(b, "source") == source)
                .sorted(Comparator.comparingLong((JsonObject b) -> l(b, "time")).thenComparingLong(b -> l(b, "logId")).reversed())
                .map(b -> Server.pick(b, "logId", "logType", "logDesc", "amount", "over", "time"))
                .collect(Collectors.toList());
        return page(r, rows, "dataList");
    }

    /** 47: a recharge by WeChat (1) or Alipay (2): the payment request; credited when paid outside. */
    private JsonObject recharge(Req r) {
        long uid = r.uid();
        Double amount = r.D("money");
        int method = r.i("method", 0);
        if (amount == null || amount <= 0) throw fail("请输入正确的充值金额");
        if (method != 1 && method != 2) throw fail("请选择支付方式");
        String num = s.orderNum("R");
        s.insert("recharges", "rechargeId", o("userId", uid, "orderNum", num, "money", money(amount), "method", method,
                "status", 0, "time", System.currentTimeMillis()));
        JsonObject reply = s.billing(method, num, amount, "账户充值");
        reply.addProperty("code", 0);
        return reply;
    }

    /** 46: withdraw to one of the user's cards; the balance goes down now, the transfer is pending. */
    private JsonObject withdraw(Req r) {
        JsonObject u = r.user();
        Double amount = r.D("money");
        if (amount == null || amount <= 0) throw fail("请输入正确的提现金额");
        if (amount > d(u, "over") + 1e-9) throw fail("提现金额超过可用余额");
        JsonObject card = s.find("bankCards", "userBankId", r.i("userBankId", 0));
        if (card == null || l(card, "userId") != r.uid) throw fail("请选择提现银行卡");
        String no = s(card, "bankCard");
        s.bill(u, -2, -r2(amount), "提现到" + s(bankOf(card), "bankName") + "(" + no.substring(Math.max(0, no.length() - 4)) + ")");
        s.insert("withdrawals", "withdrawId", o("userId", r.uid, "userBankId", l(card, "userBankId"), "money", money(amount),
                "status", 0, "time", System.currentTimeMillis()));
        return ok("msg", "提现申请已提交");
    }

    private JsonObject bankOf(JsonObject card) {
        return s.need("banks", "bankId", l(card, "bankId"), "银行不存在");
    }

    private JsonObject bank(JsonObject b) {
        return o("bankId", l(b, "bankId"), "bankName", s(b, "bankName"), "logoImg", s.url(s(b, "logoImg")));
    }

    private JsonObject card(JsonObject c) {
        JsonObject o = bank(bankOf(c));
        o.add("userBankId", Server.j(l(c, "userBankId")));
        o.add("userId", Server.j(l(c, "userId")));
        for (String k : new String[]{"bankCard", "openName", "openRow"}) o.addProperty(k, s(c, k));
        return o;
    }

    private JsonObject ownCard(Req r) {
        JsonObject c = s.find("bankCards", "userBankId", r.i("userBankId", 0));
        if (c == null || l(c, "userId") != r.uid()) throw fail("银行卡不存在");
        return c;
    }

    /** 25: add (userBankId absent or -1) or edit a card. */
    private JsonObject saveCard(Req r) {
        long uid = r.uid();
        s.need("banks", "bankId", r.i("bankId", 0), "请选择开户银行");
        if (!r.s("bankCard").matches("\\d{12,19}")) throw fail("请输入正确的银行卡号");
        if (r.s("openName").isEmpty()) throw fail("请输入开户人姓名");
        if (r.s("openRow").isEmpty()) throw fail("请输入开户支行");
        JsonObject c = r.i("userBankId", -1) > 0 ? ownCard(r) : s.insert("bankCards", "userBankId", o("userId", uid));
        c.addProperty("bankId", r.l("bankId"));
        for (String k : new String[]{"bankCard", "openName", "openRow"}) c.addProperty(k, r.s(k));
        return ok("msg", "保存成功");
    }

    // ---------------------------------------------------------------- referral and agency staff

    private List<JsonObject> fans(long uid, int level) {
        List<JsonObject> one = s.where("users", "sourceUserId", uid);
        if (level == 1) return one;
        List<JsonObject> two = new ArrayList<>();
        for (JsonObject f : one) two.addAll(s.where("users", "sourceUserId", l(f, "userId")));
        return two;
    }

    private JsonObject person(JsonObject u, long time) {
        return o("name", s(u, "nickName"), "imageUrl", s.url(s(u, "avatar")), "dateTime", time);
    }

    private JsonObject fansNum(Req r) {
        int n1 = fans(r.uid(), 1).size();
        int n2 = fans(r.uid, 2).size();
        return ok("num1", n1, "num2", n2, "fansCount", n1 + n2);
    }

    private JsonObject fansList(Req r) {
        int level = r.i("level", 1) == 2 ? 2 : 1;
        List<JsonObject> rows = fans(r.uid(), level).stream()
                .sorted(Comparator.comparingLong((JsonObject u) -> l(u, "createTime")).reversed())
                .map(u -> person(u, l(u, "createTime"))).collect(Collectors.toList());
        JsonObject reply = page(r, rows, "dataList");
        reply.addProperty("level", level);
        return reply;
    }

    /** Dividend rows of the user by the request's filters (status left out when withStatus is off). */
    private List<JsonObject> dividends(Req r, boolean withStatus) {
        Long type = r.L("type");
        Long status = r.L("status");
        Long agency = r.L("agencyId");
        long from = time(r.s("startTime"), false);
        long to = time(r.s("endTime"), true);
        return s.where("dividends", "userId", r.uid()).stream()
                .filter(x -> type == null || l(x, "type") == type)
                .filter(x -> !withStatus || status == null || l(x, "status") == status)
                .filter(x -> agency == null || agency <= 0 || l(x, "agencyId") == agency)
                .filter(x -> l(x, "time") >= from && l(x, "time") < to)
                .sorted(Comparator.comparingLong((JsonObject x) -> l(x, "time")).reversed())
                .collect(Collectors.toList());
    }

    private static double sum(List<JsonObject> rows, int status) {
        return rows.stream().filter(x -> i(x, "status") == status).mapToDouble(x -> d(x, "amount")).sum();
    }

    private JsonObject dividendTotal(Req r) {
        List<JsonObject> all = dividends(r, false);
        return ok("settled", money(sum(all, 1)), "unsettlement", money(sum(all, 0)));
    }

    private JsonObject dividendList(Req r) {
        List<JsonObject> all = dividends(r, false);
        JsonObject reply = page(r, dividends(r, true).stream().map(x -> o("orderTitle", s(x, "orderTitle"),
                "datetime", l(x, "time"), "accountOfMoney", money(d(x, "amount")))).collect(Collectors.toList()), "dataList");
        reply.add("settled", Server.j(money(sum(all, 1))));
        reply.add("unsettlement", Server.j(money(sum(all, 0))));
        return reply;
    }

    /** 109: bind the referrer once; no cycles. */
    private JsonObject addReferrer(Req r) {
        JsonObject u = r.user();
        long source = r.l("sourceUserId");
        if (l(u, "sourceUserId") > 0) throw fail("您已绑定推荐人");
        if (source == r.uid) throw fail("不能绑定自己为推荐人");
        JsonObject ref = s.find("users", "userId", source);
        if (ref == null) throw fail("推荐人不存在，请核对推荐人ID");
        for (JsonObject x = ref; x != null; x = s.find("users", "userId", l(x, "sourceUserId"))) {
            if (l(x, "sourceUserId") == r.uid) throw fail("不能绑定您推荐的用户为推荐人");
        }
        u.addProperty("sourceUserId", source);
        return ok("msg", "推荐人绑定成功");
    }

    /** Sold orders of an agency. */
    private List<JsonObject> agencyOrders(long agencyId) {
        return s.t("orders").stream().filter(o -> sold(o) && s.agencyOf(o) == agencyId).collect(Collectors.toList());
    }

    /** Buyer id -> first sold order time, for an agency (only buyers referred by referrer when > 0). */
    private Map<Long, Long> clients(long agencyId, long referrer) {
        Map<Long, Long> first = new LinkedHashMap<>();
        for (JsonObject o : agencyOrders(agencyId)) {
            JsonObject buyer = s.find("users", "userId", l(o, "userId"));
            if (buyer == null || referrer > 0 && l(buyer, "sourceUserId") != referrer) continue;
            first.merge(l(buyer, "userId"), l(o, "payTime"), Math::min);
        }
        return first;
    }

    /** 56: the agencies the user works for, with today's and yesterday's figures. */
    private JsonObject myAgencies(Req r) {
        long uid = r.uid();
        long today = dayStart(0);
        long yesterday = today - DAY;
        JsonArray list = new JsonArray();
        for (JsonObject st : s.where("staff", "userId", uid)) {
            long agencyId = l(st, "agencyId");
            List<JsonObject> orders = agencyOrders(agencyId);
            List<JsonObject> todays = orders.stream().filter(o -> l(o, "payTime") >= today).collect(Collectors.toList());
            List<JsonObject> yest = orders.stream().filter(o -> l(o, "payTime") >= yesterday && l(o, "payTime") < today)
                    .collect(Collectors.toList());
            Map<Long, Long> all = clients(agencyId, 0);
            Map<Long, Long> mine = clients(agencyId, uid);
            List<JsonObject> divs = s.where("dividends", "userId", uid).stream()
                    .filter(x -> l(x, "agencyId") == agencyId).collect(Collectors.toList());
            list.add(o("agencyId", agencyId, "agencyName", s(s.need("agencies", "agencyId", agencyId, "机构不存在"), "agencyName"),
                    "agencyData", o("todayOrderNum", todays.size(), "yesterdayOrderNum", yest.size(),
                            "todaySales", money(todays.stream().mapToDouble(o -> d(o, "realPrice")).sum()),
                            "yesterdaySales", money(yest.stream().mapToDouble(o -> d(o, "realPrice")).sum()),
                            "agencyClient", all.size(), "todayAddedAgencyClient", all.values().stream().filter(t -> t >= today).count(),
                            "myClient", mine.size(), "todayAddedMyClient", mine.values().stream().filter(t -> t >= today).count(),
                            "todayDividends", money(divs.stream().filter(x -> l(x, "time") >= today).mapToDouble(x -> d(x, "amount")).sum()),
                            "totalDividends", money(divs.stream().mapToDouble(x -> d(x, "amount")).sum()))));
        }
        return ok("agencyList", list);
    }

    /** 57 (all buyers of the agency) and 66 (buyers the user referred). */
    private JsonObject customers(Req r, boolean mine) {
        long agencyId = r.l("agencyId");
        s.needStaff(r.uid(), agencyId);
        List<JsonObject> rows = clients(agencyId, mine ? r.uid : 0).entrySet().stream()
                .sorted(Map.Entry.<Long, Long>comparingByValue().reversed())
                .map(e -> person(s.find("users", "userId", e.getKey()), e.getValue())).collect(Collectors.toList());
        JsonObject reply = page(r, rows, "dataList");
        reply.addProperty("level", 0);
        return reply;
    }

    /** 71: the agency's sales per day, the last dayNum (7) days up to today. */
    private JsonObject salesReport(Req r) {
        long agencyId = r.l("agencyId");
        s.needStaff(r.uid(), agencyId);
        int days = Math.max(1, r.i("dayNum", 7));
        List<JsonObject> orders = agencyOrders(agencyId);
        List<JsonObject> rows = new ArrayList<>();
        for (int k = days - 1; k >= 0; k--) {
            long from = dayStart(k);
            rows.add(o("dateTime", fmt("yyyy-MM-dd", from), "profit", money(orders.stream()
                    .filter(o -> l(o, "payTime") >= from && l(o, "payTime") < from + DAY).mapToDouble(o -> d(o, "realPrice")).sum())));
        }
        return ok("dataList", rows);
    }

    // ---------------------------------------------------------------- messages

    private JsonObject messages(Req r) {
        return page(r, s.where("messages", "userId", r.uid()).stream()
                .sorted(Comparator.comparingLong((JsonObject m) -> l(m, "createTime")).thenComparingLong(m -> l(m, "messageId")).reversed())
                .map(m -> Server.pick(m, "messageId", "title", "msg", "msgType", "status", "createTime"))
                .collect(Collectors.toList()), "dataList");
    }

    /** 31 (read) and 32 (delete): messageIds as a number or a "3,7" string. */
    private JsonObject messagesDo(Req r, boolean delete) {
        long uid = r.uid();
        List<Long> ids = new ArrayList<>();
        for (String x : r.s("messageIds").replaceAll("[\\[\\]\"]", "").split(",")) {
            if (!x.trim().isEmpty()) ids.add(Long.parseLong(x.trim()));
        }
        if (ids.isEmpty()) throw fail("请选择消息");
        List<JsonObject> mine = s.where("messages", "userId", uid).stream()
                .filter(m -> ids.contains(l(m, "messageId"))).collect(Collectors.toList());
        if (delete) s.t("messages").removeAll(mine);
        else mine.forEach(m -> m.addProperty("status", 1));
        return ok("msg", delete ? "删除成功" : "已读");
    }

    // ---------------------------------------------------------------- coupons

    private static void fillCoupon(JsonObject c, JsonObject tpl) {
        c.add("money", tpl.get("faceValue"));
        if (!Server.has(c, "validityEnd")) c.add("validityEnd", tpl.get("validityEnd"));
        c.add("agencyId", tpl.get("agencyId"));
        c.add("agencyName", tpl.get("useAgencyName"));
        if (!Server.has(c, "claimedBy")) c.add("claimedBy", c.get("userId"));
    }

    private boolean claimed(Long uid, JsonObject tpl) {
        return uid != null && s.where("userCoupons", "templateId", l(tpl, "couponId")).stream()
                .anyMatch(c -> l(c, "claimedBy") == uid);
    }

    /** A coupon template as the user sees it: status 0 claimable, 1 claimed, 2 none left. */
    private JsonObject template(Long uid, JsonObject tpl) {
        int status = claimed(uid, tpl) ? 1 : i(tpl, "remaining") <= 0 ? 2 : 0;
        return o("couponId", l(tpl, "couponId"), "faceValue", money(d(tpl, "faceValue")), "validityEnd", l(tpl, "validityEnd"),
                "useAgencyName", s(tpl, "useAgencyName"), "agencyId", l(tpl, "agencyId"), "remaining", i(tpl, "remaining"),
                "status", status);
    }

    private List<JsonObject> openTemplates() {
        long now = System.currentTimeMillis();
        return s.t("couponTemplates").stream().filter(t -> l(t, "validityEnd") > now).collect(Collectors.toList());
    }

    /** 72: the pop-up coupon the user has not claimed yet (null when none). */
    private JsonObject popCoupon(Req r) {
        for (JsonObject tpl : openTemplates()) {
            if (i(tpl, "popup") == 1 && i(tpl, "remaining") > 0 && !claimed(r.uid, tpl)) return ok("popCoupon", template(r.uid, tpl));
        }
        return ok("popCoupon", null);
    }

    private JsonObject couponCenter(Req r) {
        return page(r, openTemplates().stream().map(t -> template(r.uid, t)).collect(Collectors.toList()), "dataList");
    }

    /** 73: claim a template once (couponId, or userBankId as the coupon center sends it). */
    private JsonObject claimCoupon(Req r) {
        long uid = r.uid();
        long id = r.has("couponId") ? r.l("couponId") : r.l("userBankId");
        JsonObject tpl = s.need("couponTemplates", "couponId", id, "优惠券不存在");
        if (claimed(uid, tpl)) throw fail("您已领取过该优惠券");
        if (l(tpl, "validityEnd") < System.currentTimeMillis()) throw fail("优惠券已过期");
        if (i(tpl, "remaining") <= 0) throw fail("优惠券已领完");
        tpl.addProperty("remaining", i(tpl, "remaining") - 1);
        JsonObject c = s.insert("userCoupons", "userCouponId", o("templateId", id, "userId", uid, "status", 10, "orderId", 0));
        fillCoupon(c, tpl);
        return ok("msg", "领取成功");
    }

    /** The user's coupons (expired ones turn to status 0). */
    private List<JsonObject> coupons(long uid) {
        long now = System.currentTimeMillis();
        List<JsonObject> mine = s.where("userCoupons", "userId", uid);
        for (JsonObject c : mine) if (i(c, "status") == 10 && l(c, "validityEnd") < now) c.addProperty("status", 0);
        mine.sort(Comparator.comparingInt((JsonObject c) -> -i(c, "status")).thenComparingLong(c -> l(c, "validityEnd")));
        return mine;
    }

    private static JsonObject coupon(JsonObject c) {
        return o("couponId", l(c, "userCouponId"), "money", money(d(c, "money")), "validityEnd", l(c, "validityEnd"),
                "agencyId", l(c, "agencyId"), "agencyName", s(c, "agencyName"), "status", i(c, "status"));
    }

    private JsonObject myCoupons(Req r) {
        List<JsonObject> mine = coupons(r.uid());
        JsonObject reply = page(r, mine.stream().map(Users::coupon).collect(Collectors.toList()), "dataList");
        reply.add("totalFaceValue", Server.j(money(mine.stream().filter(c -> i(c, "status") == 10).mapToDouble(c -> d(c, "money")).sum())));
        return reply;
    }

    /** 39: a usable coupon moves to the member with that phone. */
    private JsonObject giveCoupon(Req r) {
        long uid = r.uid();
        JsonObject c = coupons(uid).stream().filter(x -> l(x, "userCouponId") == r.i("couponId", 0)).findFirst().orElse(null);
        if (c == null || i(c, "status") != 10) throw fail("该优惠券不可转赠");
        JsonObject to = s.userByPhone(r.s("phone"));
        if (to == null) throw fail("该手机号未注册");
        if (l(to, "userId") == uid) throw fail("不能转赠给自己");
        c.addProperty("userId", l(to, "userId"));
        s.message(l(to, "userId"), "收到优惠券", s(r.user(), "nickName") + "送给您一张" + money(d(c, "money")) + "元优惠券", 3);
        String phone = s(to, "phone");
        return ok("msg", "优惠券已赠送给" + phone.substring(0, 3) + "****" + phone.substring(7));
    }

    /** 45: usable coupons for an agency (0 or -1: platform-wide ones only). */
    private JsonObject usableCoupons(Req r) {
        long agencyId = r.i("agencyId", 0);
        List<JsonObject> rows = coupons(r.uid()).stream()
                .filter(c -> i(c, "status") == 10 && (l(c, "agencyId") == 0 || agencyId > 0 && l(c, "agencyId") == agencyId))
                .map(Users::coupon).collect(Collectors.toList());
        return ok("pageNo", 1, "pageSize", rows.size(), "totalPage", 1, "totalNum", rows.size(),
                "totalFaceValue", money(rows.stream().mapToDouble(c -> d(c, "money")).sum()), "dataList", rows);
    }
}
