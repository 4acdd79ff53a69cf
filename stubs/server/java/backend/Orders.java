/*
 * Handles the order endpoints that the constructor registers with the server: preview, placing,
 * paying, lists, detail, cancel, refund request, review and course groups. Orders, stock rows and
 * coupons are JsonObject rows changed in place. Placing an order takes stock and marks the chosen
 * coupon used; cancelling puts the stock back and frees a coupon still marked used. Group state is
 * settled lazily by settleGroups at the start of pay, list and the group lookups, so a group past
 * its deadline is closed only when one of those requests arrives.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static backend.Server.DAY;
import static backend.Server.Req;
import static backend.Server.arr;
import static backend.Server.d;
import static backend.Server.fail;
import static backend.Server.i;
import static backend.Server.l;
import static backend.Server.money;
import static backend.Server.o;
import static backend.Server.ok;
import static backend.Server.page;
import static backend.Server.pick;
import static backend.Server.put;
import static backend.Server.r2;
import static backend.Server.s;
import static backend.Server.time;

/**
 * Course and activity orders: preview with the best coupon, placing (coupon, stock, group buying),
 * paying (balance for real; WeChat/Alipay = billing, the order stays unpaid; offline), lists for
 * the user and for agency staff, detail, cancel, refund request, review; course groups.
 * Order status: 0 unpaid, 1 cancelled, 10 paid, 11 completed, 20-23 refund states.
 */
final class Orders {

    private final Server s;

    Orders(Server s) {
        this.s = s;
        s.on("/order/confirm.shtml", this::confirm);
        s.on("/order/order.shtml", this::place);
        s.on("/order/pay.shtml", this::pay);
        s.on("/order/orderPayInfo.shtml", this::payInfo);
        s.on("/order/list.shtml", this::list);
        s.on("/order/details.shtml", r -> ok("details", detail(visibleOrder(r))));
        s.on("/order/applyRefund.shtml", r -> {
            JsonObject o = ownOrder(r);
            if (i(o, "groupOrder") == 1) throw fail("拼团订单不支持退款");
            if (i(o, "status") != 10) throw fail("当前订单状态不能申请退款");
            o.addProperty("status", 20);
            o.addProperty("applyMsg", r.s("applyMsg"));
            return ok("msg", "退款申请已提交，请等待审核");
        });
        s.on("/order/cancelApplyRefund.shtml", r -> {
            JsonObject o = ownOrder(r);
            if (i(o, "status") != 20) throw fail("当前订单没有待审核的退款申请");
            o.addProperty("status", 10);
            return ok("msg", "已撤销退款申请");
        });
        s.on("/order/cancel.shtml", r -> {
            JsonObject o = ownOrder(r);
            if (i(o, "status") != 0) throw fail("只能取消待付款的订单");
            cancel(o);
            return ok("msg", "订单已取消");
        });
        s.on("/order/submitOrderEvaluate.shtml", this::review);
        s.on("/user/evaluate/evaluateList.shtml", r -> {
            int evaluate = r.i("evaluate", 0);
            return page(r, newest(s.where("orders", "userId", r.uid()).stream()
                    .filter(o -> i(o, "orderType") == 0 && i(o, "status") == 11 && i(o, "evaluate") == evaluate)
                    .collect(Collectors.toList())).stream().map(this::view).collect(Collectors.toList()), "dataList");
        });
        s.on("/course/groupList.shtml", r -> ok("group", openGroups(r.l("courseId"))));
        s.on("/course/groupMember.shtml", r -> ok("data", members(s.need("groups", "groupNum", r.l("groupNum"), "该团不存在"))));
        s.on("/course/groupDetails.shtml", this::groupDetail);
    }

    // ---------------------------------------------------------------- the thing bought

    /** A course (type 0) or an activity format (type 1) as ordered. */
    private static final class Item {
        int type;
        long id;
        long formatId;
        JsonObject row;
        JsonObject stock;
        String name;
        String formatName = "";
        double price;
        long agencyId;
        String agencyName = "";
    }

    private Item item(int type, long id, long formatId, boolean group) {
        Item it = new Item();
        it.type = type;
        it.id = id;
        it.row = s.commodity(type, id);
        if (it.row == null) throw fail(type == 0 ? "课程不存在" : "活动不存在");
        it.stock = it.row;
        if (type == 0) {
            it.name = s(it.row, "courseName");
            it.price = d(it.row, group ? "groupPrice" : "sellingPrice");
            if (group && i(it.row, "fightGroup") != 1) throw fail("该课程未开启拼团");
        } else {
            it.name = s(it.row, "activityName");
            JsonArray formats = arr(it.row, "formats");
            for (JsonElement f : formats) {
                if (l(f.getAsJsonObject(), "formatId") == formatId || formatId <= 0 && formats.size() == 1) it.stock = f.getAsJsonObject();
            }
            if (it.stock == it.row) throw fail("请选择活动规格");
            it.formatId = l(it.stock, "formatId");
            it.formatName = s(it.stock, "formatName");
            it.price = d(it.stock, "sellingPrice");
        }
        it.agencyId = l(it.row, "agencyId");
        JsonObject agency = s.find("agencies", "agencyId", it.agencyId);
        if (agency != null) it.agencyName = s(agency, "agencyName");
        return it;
    }

    private Item itemOf(JsonObject order) {
        return item(i(order, "orderType"), l(order, "commodityId"), l(order, "formatId"), i(order, "groupOrder") == 1);
    }

    private JsonObject commodity(Item it, int num) {
        return o("commodityId", it.id, "commodityType", it.type, "commodityName", it.name, "business", it.agencyName,
                "agencyId", it.agencyId, "agencyName", it.agencyName, "formatId", it.formatId, "formatName", it.formatName,
                "img", s.url(s(it.row, "listImg")), "price", money(it.price), "commodityNum", num, "totalPrice", money(it.price * num));
    }

    /** Usable for the item: platform-wide, or the course's agency. */
    private boolean usable(JsonObject c, long uid, Item it) {
        return l(c, "userId") == uid && i(c, "status") == 10 && l(c, "validityEnd") > System.currentTimeMillis()
                && (l(c, "agencyId") == 0 || it.type == 0 && l(c, "agencyId") == it.agencyId);
    }

    /** The request's commodity, quantity and group checks, shared by 43 and 44. */
    private Item checked(Req r, int type, long uid) {
        boolean group = type == 0 && r.i("groupOrder", 0) == 1;
        Item it = item(type, r.l("commodityId"), r.i("formatId", 0), group);
        if (i(it.row, "status") != 1) throw fail(type == 0 ? "该课程已下架" : "该活动已结束报名");
        int num = group ? 1 : Math.max(1, r.i("commodityNum", 1));
        if (i(it.stock, "stock") < num) throw fail("库存不足");
        if (group && r.has("groupNum")) joinable(r.l("groupNum"), uid, it.id);
        return it;
    }

    /** 43: order preview with the best usable coupon and the balance. */
    private JsonObject confirm(Req r) {
        JsonObject u = r.user();
        Item it = checked(r, r.has("type") ? r.i("type", 0) : r.i("commodityType", 0), r.uid);
        int num = it.type == 0 && r.i("groupOrder", 0) == 1 ? 1 : Math.max(1, r.i("commodityNum", 1));
        JsonObject best = s.t("userCoupons").stream().filter(c -> usable(c, r.uid, it))
                .max(Comparator.comparingDouble(c -> d(c, "money"))).orElse(null);
        return ok("offlinePay", i(it.row, "offlinePay"), "commodity", commodity(it, num), "account", s.account(u),
                "coupon", best == null ? null : o("maxFaceValue", money(d(best, "money")), "maxFaceValueCouponId", l(best, "userCouponId")));
    }

    /** 44: places the order (status 0; paid at once when nothing is left to pay). */
    private JsonObject place(Req r) {
        long uid = r.uid();
        int type = r.has("commodityType") ? r.i("commodityType", 0) : r.i("type", 0);
        Item it = checked(r, type, uid);
        boolean group = type == 0 && r.i("groupOrder", 0) == 1;
        int num = group ? 1 : Math.max(1, r.i("commodityNum", 1));
        int method = r.i("payMethod", 3);
        if (method < 1 || method > 5 || method == 4) throw fail("请选择支付方式");
        if (method == 5 && i(it.row, "offlinePay") != 1) throw fail("该商品不支持线下付款");
        JsonObject coupon = null;
        if (r.i("couponId", 0) > 0) {
            coupon = s.find("userCoupons", "userCouponId", r.l("couponId"));
            if (coupon == null || !usable(coupon, uid, it)) throw fail("该优惠券不可用");
        }
        double total = r2(it.price * num);
        double face = coupon == null ? 0 : Math.min(total, d(coupon, "money"));
        long now = System.currentTimeMillis();
        long groupNum = 0;
        if (group) {
            groupNum = r.has("groupNum") ? r.l("groupNum") : l(s.insert("groups", "groupNum", o("courseId", it.id, "headUserId", uid,
                    "size", Math.max(2, i(it.row, "groupSize")), "deadline", now + DAY, "createTime", now, "state", 1)), "groupNum");
        }
        it.stock.addProperty("stock", i(it.stock, "stock") - num);
        JsonObject order = s.insert("orders", "orderId", o("orderNum", s.orderNum(""), "userId", uid, "orderType", type,
                "commodityId", it.id, "formatId", it.formatId, "commodityNum", num, "unitPrice", money(it.price),
                "totalPrice", money(total), "couponFaceValue", money(face), "userCouponId", coupon == null ? 0 : l(coupon, "userCouponId"),
                "realPrice", money(total - face), "payMethod", method, "status", 0, "evaluate", 0, "groupOrder", group ? 1 : 0,
                "groupNum", groupNum, "createTime", now, "payTime", 0, "cancelTime", 0));
        if (coupon != null) {
            coupon.addProperty("status", 1);
            coupon.addProperty("orderId", l(order, "orderId"));
        }
        if (d(order, "realPrice") <= 0) paid(order);
        return ok("order", pick(order, "orderId", "orderNum", "status", "payMethod", "totalPrice", "realPrice"));
    }

    /** 67: pay an unpaid order: 3 balance, 1/2 billing (code 2, stays unpaid), 5 offline. */
    private JsonObject pay(Req r) {
        JsonObject u = r.user();
        JsonObject order = ownOrder(r);
        settleGroups();
        if (i(order, "status") != 0) throw fail("订单已支付或已关闭");
        Item it = itemOf(order);
        int method = r.i("payMethod", i(order, "payMethod"));
        double amount = d(order, "realPrice");
        switch (method) {
            case 3:
                s.payByBalance(u, amount, "购买：" + it.name);
                order.addProperty("payMethod", 3);
                paid(order);
                return ok("msg", "支付成功", "payMethod", 3);
            case 1:
            case 2:
                order.addProperty("payMethod", method);
                return s.billing(method, s(order, "orderNum"), amount, it.name);
            case 5:
                if (i(it.row, "offlinePay") != 1) throw fail("该商品不支持线下付款");
                order.addProperty("payMethod", 5);
                return ok("msg", "已选择线下付款，请联系机构完成付款", "payMethod", 5);
            default:
                throw fail("请选择支付方式");
        }
    }

    /** A paid order: sales, message, dividends, group progress. */
    private void paid(JsonObject order) {
        Item it = itemOf(order);
        order.addProperty("status", 10);
        order.addProperty("payTime", System.currentTimeMillis());
        it.row.addProperty("sellNum", i(it.row, "sellNum") + i(order, "commodityNum"));
        JsonObject buyer = s.find("users", "userId", l(order, "userId"));
        s.message(l(buyer, "userId"), "订单支付成功", "您购买的“" + it.name + "”已支付成功，订单号" + s(order, "orderNum") + "。", 1);
        s.dividends(buyer, it.name, d(order, "realPrice"), it.agencyId, s(order, "orderNum"));
        settleGroups();
    }

    private void cancel(JsonObject order) {
        Item it = itemOf(order);
        order.addProperty("status", 1);
        order.addProperty("cancelTime", System.currentTimeMillis());
        it.stock.addProperty("stock", i(it.stock, "stock") + i(order, "commodityNum"));
        JsonObject coupon = s.find("userCoupons", "userCouponId", l(order, "userCouponId"));
        if (coupon != null && i(coupon, "status") == 1) coupon.addProperty("status", 10);
    }

    private JsonObject payInfo(Req r) {
        JsonObject u = r.user();
        JsonObject order = ownOrder(r);
        Item it = itemOf(order);
        return ok("orderId", order.get("orderId"), "orderNum", order.get("orderNum"), "totalPrice", order.get("totalPrice"),
                "realPrice", order.get("realPrice"), "commodity", commodity(it, i(order, "commodityNum")), "account", s.account(u),
                "offlinePay", i(it.row, "offlinePay"), "payMethod", String.valueOf(i(order, "payMethod")));
    }

    // ---------------------------------------------------------------- lists and detail

    private JsonObject ownOrder(Req r) {
        long uid = r.uid();
        JsonObject o = s.find("orders", "orderId", r.l("orderId"));
        if (o == null || l(o, "userId") != uid || i(o, "status") == -1) throw fail("订单不存在");
        return o;
    }

    /** The user's own order, or one of an agency the user works for. */
    private JsonObject visibleOrder(Req r) {
        long uid = r.uid();
        JsonObject o = s.find("orders", "orderId", r.l("orderId"));
        if (o == null || l(o, "userId") != uid && s.where("staff", "userId", uid).stream()
                .noneMatch(st -> l(st, "agencyId") == s.agencyOf(o))) {
            throw fail("订单不存在");
        }
        return o;
    }

    private static List<JsonObject> newest(List<JsonObject> orders) {
        orders.sort(Comparator.comparingLong((JsonObject o) -> l(o, "createTime")).thenComparingLong(o -> l(o, "orderId")).reversed());
        return orders;
    }

    /** 48: the user's orders, or (agencyId) an agency's orders for its staff; status 20 = 20-23. */
    private JsonObject list(Req r) {
        long uid = r.uid();
        settleGroups();
        Long agencyId = r.L("agencyId");
        if (agencyId != null) s.needStaff(uid, agencyId);
        Long status = r.L("status");
        Long type = r.L("orderType");
        long from = time(r.s("startTime"), false);
        long to = time(r.s("endTime"), true);
        return page(r, newest(s.t("orders").stream()
                .filter(o -> agencyId != null ? s.agencyOf(o) == agencyId : l(o, "userId") == uid)
                .filter(o -> i(o, "status") != -1)
                .filter(o -> status == null || (status == 20 ? i(o, "status") >= 20 && i(o, "status") <= 23 : i(o, "status") == status))
                .filter(o -> type == null || l(o, "orderType") == type)
                .filter(o -> l(o, "createTime") >= from && l(o, "createTime") < to)
                .collect(Collectors.toList())).stream().map(this::view).collect(Collectors.toList()), "dataList");
    }

    private JsonObject view(JsonObject order) {
        Item it = itemOf(order);
        JsonObject o = put(pick(order, "orderId", "orderNum", "orderType", "status", "evaluate", "commodityId", "commodityNum",
                "realPrice", "groupOrder"), "commodityName", it.name, "commodityImg", s.url(s(it.row, "listImg")),
                "formatName", it.formatName, "agencyName", it.agencyName);
        JsonObject g = s.find("groups", "groupNum", l(order, "groupNum"));
        if (i(order, "groupOrder") == 1 && g != null) {
            int st = i(order, "status") == 0 ? 0 : i(g, "state") == 2 ? 2 : i(g, "state") == 3 ? 3 : 1;
            o.add("group", o("groupNum", l(g, "groupNum"), "groupStatus", st, "overNum", overNum(g), "overTime", overTime(g)));
        }
        return o;
    }

    private JsonObject detail(JsonObject order) {
        Item it = itemOf(order);
        JsonObject agency = s.find("agencies", "agencyId", it.agencyId);
        JsonObject o = pick(order, "orderId", "orderNum", "orderType", "status", "evaluate", "groupOrder", "userId", "commodityId",
                "commodityNum", "formatId", "unitPrice", "totalPrice", "realPrice", "couponFaceValue", "payMethod", "createTime",
                "payTime", "cancelTime");
        boolean course = it.type == 0;
        return put(o, "commodityName", it.name, "commodityImg", s.url(s(it.row, "listImg")), "formatName", it.formatName,
                "agencyName", it.agencyName, "agencyAddress", s(agency, "address"), "agencyLat", s(agency, "lat"), "agencyLng", s(agency, "lng"),
                "address", s(it.row, course ? "teachAddr" : "address"), "lat", s(it.row, course ? "teachLat" : "latitude"),
                "lng", s(it.row, course ? "teachLng" : "longitude"), "phone", agency != null ? s(agency, "phone") : s(it.row, "phone"));
    }

    /** 53: a review of a completed course order (shown in the course reviews). */
    private JsonObject review(Req r) {
        JsonObject order = ownOrder(r);
        if (i(order, "orderType") != 0 || i(order, "status") != 11 || i(order, "evaluate") != 0) throw fail("该订单暂不能评价");
        int score = Math.min(5, Math.max(1, r.i("score", 5)));
        long courseId = l(order, "commodityId");
        s.insert("courseReviews", "reviewId", o("courseId", courseId, "userId", r.uid, "orderId", l(order, "orderId"),
                "score", score, "evaluateInfo", r.s("desc"), "time", System.currentTimeMillis()));
        order.addProperty("evaluate", 1);
        JsonObject course = s.find("courses", "courseId", courseId);
        course.addProperty("evaluateScore", r2(s.where("courseReviews", "courseId", courseId).stream()
                .mapToDouble(x -> d(x, "score")).average().orElse(score)));
        JsonObject agency = s.find("agencies", "agencyId", l(course, "agencyId"));
        int n = i(agency, "evaluateNum");
        agency.addProperty("evaluateScore", r2((d(agency, "evaluateScore") * n + score) / (n + 1)));
        agency.addProperty("evaluateNum", n + 1);
        return ok("msg", "评价成功");
    }

    // ---------------------------------------------------------------- groups

    private List<JsonObject> paidMembers(JsonObject g) {
        return s.where("orders", "groupNum", l(g, "groupNum")).stream()
                .filter(o -> i(o, "groupOrder") == 1 && (i(o, "status") == 10 || i(o, "status") == 11 || i(o, "status") == 23))
                .sorted(Comparator.comparingLong(o -> l(o, "payTime"))).collect(Collectors.toList());
    }

    private int overNum(JsonObject g) {
        return Math.max(0, i(g, "size") - paidMembers(g).size());
    }

    private static long overTime(JsonObject g) {
        return i(g, "state") == 1 ? Math.max(0, l(g, "deadline") - System.currentTimeMillis()) : 0;
    }

    /** Full groups succeed (state 2); groups past the deadline fail (3): paid members refunded, unpaid cancelled. */
    private void settleGroups() {
        for (JsonObject g : s.t("groups")) {
            if (i(g, "state") != 1) continue;
            if (overNum(g) == 0) {
                g.addProperty("state", 2);
            } else if (l(g, "deadline") < System.currentTimeMillis()) {
                g.addProperty("state", 3);
                for (JsonObject o : s.where("orders", "groupNum", l(g, "groupNum"))) {
                    if (i(o, "status") == 0) cancel(o);
                    if (i(o, "status") != 10) continue;
                    o.addProperty("status", 23);
                    s.t("dividends").removeIf(x -> s(x, "orderNum").equals(s(o, "orderNum")) && i(x, "status") == 0);
                    JsonObject buyer = s.find("users", "userId", l(o, "userId"));
                    s.bill(buyer, 5, d(o, "realPrice"), "拼团失败退款：" + itemOf(o).name);
                    s.message(l(buyer, "userId"), "拼团失败", "您参与的拼团未能成团，款项已退回账户余额。", 1);
                }
            }
        }
    }

    /** Open groups of a course (at least one paid member, not full, not expired). */
    List<JsonObject> openGroups(long courseId) {
        settleGroups();
        return s.where("groups", "courseId", courseId).stream()
                .filter(g -> i(g, "state") == 1 && !paidMembers(g).isEmpty())
                .map(g -> {
                    JsonObject head = s.find("users", "userId", l(g, "headUserId"));
                    return o("groupNum", l(g, "groupNum"), "nickName", s(head, "nickName"), "avatar", s.url(s(head, "avatar")),
                            "overNum", overNum(g));
                }).collect(Collectors.toList());
    }

    private void joinable(long groupNum, long uid, long courseId) {
        settleGroups();
        JsonObject g = s.find("groups", "groupNum", groupNum);
        if (g == null || l(g, "courseId") != courseId) throw fail("该团不存在");
        if (i(g, "state") != 1) throw fail("该团已结束");
        if (overNum(g) == 0) throw fail("该团已满员");
        boolean in = s.where("orders", "groupNum", groupNum).stream()
                .anyMatch(o -> l(o, "userId") == uid && (i(o, "status") == 0 || i(o, "status") == 10 || i(o, "status") == 11));
        if (in) throw fail("您已参加该团");
    }

    private JsonObject members(JsonObject g) {
        settleGroups();
        return o("courseId", l(g, "courseId"), "groupNum", l(g, "groupNum"),
                "headName", s(s.find("users", "userId", l(g, "headUserId")), "nickName"),
                "overNum", overNum(g), "overTime", overTime(g),
                "memberInList", paidMembers(g).stream().map(o -> {
                    JsonObject u = s.find("users", "userId", l(o, "userId"));
                    return o("userId", l(u, "userId"), "nickName", s(u, "nickName"), "avatar", s.url(s(u, "avatar")));
                }).collect(Collectors.toList()));
    }

    /** 113: the group of one of the user's group orders. */
    private JsonObject groupDetail(Req r) {
        JsonObject order = ownOrder(r);
        JsonObject g = s.need("groups", "groupNum", l(order, "groupNum"), "该订单不是拼团订单");
        JsonObject member = members(g);
        JsonObject c = s.find("courses", "courseId", l(g, "courseId"));
        return ok("data", o("course", o("courseId", l(c, "courseId"), "courseName", s(c, "courseName"),
                "listImg", s.url(s(c, "listImg")), "marketPrice", money(d(c, "marketPrice")), "groupPrice", money(d(c, "groupPrice")),
                "groupNum", i(g, "size"), "participate", i(g, "state")), "member", member));
    }
}
