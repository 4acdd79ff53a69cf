package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static backend.Server.Req;
import static backend.Server.arr;
import static backend.Server.d;
import static backend.Server.fail;
import static backend.Server.fmt;
import static backend.Server.has;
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

/**
 * The mall: categories, products (list, detail with specs, reviews), cart, delivery addresses and
 * the region tree, checkout, orders (pay, list, detail, cancel, receipt, logistics, reviews).
 * Mall order status: 0 cancelled, 10 unpaid, 11 paid, 12 shipped, 13 received, 14 reviewed.
 */
final class Mall {

    private final Server s;
    /** The gift package (bought once, with a referrer; makes the buyer a promoter). */
    private final long giftId;

    Mall(Server s) {
        this.s = s;
        giftId = s.seed.get("giftProductId").getAsLong();
        for (JsonObject o : s.t("mallOrders")) {
            double total = r2(items(o).stream().mapToDouble(x -> d(x, "price") * i(x, "num")).sum() + d(o, "postage"));
            put(o, "totalAmount", money(total), "realAmount", money(total - d(o, "couponDeduction")), "tlDeduction", money(0),
                    "orderNumMother", s(o, "orderNum"), "receipt", receipt(s.find("addresses", "addressId", l(o, "addressId"))));
        }
        s.on("/mall/type/list.shtml", r -> ok("list", s.t("mallTypes").stream()
                .map(t -> pick(t, "typeId", "typeCode", "typeName")).collect(Collectors.toList())));
        s.on("/mall/product/list.shtml", this::products);
        s.on("/mall/product/details.shtml", this::product);
        s.on("/mall/product/evaluateList.shtml", this::reviews);
        s.on("/mall/car/addAndUpdateNum.shtml", this::cartChange);
        s.on("/mall/car/list.shtml", this::cart);
        s.on("/mall/car/del.shtml", r -> {
            long uid = r.uid();
            List<Long> ids = new ArrayList<>();
            for (JsonElement e : array(r.s("carProductIds"))) ids.add(e.getAsLong());
            s.t("carts").removeIf(c -> l(c, "userId") == uid && ids.contains(l(c, "carProductId")));
            return ok("msg", "删除成功", "carProductNum", cartCount(uid));
        });
        s.on("/mall/address/list.shtml", r -> ok("list", s.where("addresses", "userId", r.uid()).stream()
                .sorted(Comparator.comparingInt(a -> -i(a, "defaultAddress"))).map(this::address).collect(Collectors.toList())));
        s.on("/mall/address/update.shtml", this::addressOp);
        s.on("/mall/address/get.shtml", r -> ok("data", address(ownAddress(r.uid(), r.l("addressId")))));
        s.on("/mall/address/save.shtml", this::saveAddress);
        s.on("/code/city.shtml", r -> ok("list", s.where("regions", "parent", r.has("adcode") ? r.l("adcode") : 0).stream()
                .map(x -> pick(x, "adcode", "name")).collect(Collectors.toList())));
        s.on("/mall/order/orderData.shtml", this::checkout);
        s.on("/mall/order/order.shtml", this::submit);
        s.on("/pay/paymentInfo.shtml", this::paymentInfo);
        s.on("/pay/pay.shtml", this::pay);
        s.on("/mall/order/list.shtml", this::orders);
        s.on("/mall/order/cancel.shtml", this::cancel);
        s.on("/mall/order/receipt.shtml", r -> {
            JsonObject o = ownOrder(r);
            if (i(o, "status") != 12) throw fail("当前订单不能确认收货");
            o.addProperty("status", 13);
            return ok("msg", "已确认收货");
        });
        s.on("/mall/order/details.shtml", this::orderDetail);
        s.on("/mall/order/transport.shtml", r -> {
            JsonObject o = ownOrder(r);
            JsonObject t = has(o, "transport") ? o.getAsJsonObject("transport") : null;
            JsonObject transport = t == null ? null : put(pick(t, "transportName", "singleNumber", "searchUrl"),
                    "transportMsgList", arr(t, "transportMsgList"));
            return ok("data", put(pick(o, "orderId", "orderNum", "orderNumMother"), "productList", lines(o), "transport", transport));
        });
        s.on("/mall/order/orderProduct.shtml", r -> {
            JsonObject o = ownOrder(r);
            return ok("orderId", l(o, "orderId"), "productList", lines(o));
        });
        s.on("/mall/order/saveEvaluate.shtml", this::review);
    }

    private static JsonArray array(String text) {
        try {
            JsonElement e = new JsonParser().parse(text.startsWith("[") ? text : "[" + text + "]");
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw fail("参数格式错误");
        }
    }

    // ---------------------------------------------------------------- products

    private JsonObject product(long id) {
        JsonObject p = s.find("products", "productId", id);
        if (p == null) throw fail("商品不存在");
        return p;
    }

    private static JsonObject spec(JsonObject p, long specId) {
        for (JsonElement e : arr(p, "specs")) if (specId <= 0 || l(e.getAsJsonObject(), "specId") == specId) return e.getAsJsonObject();
        throw fail("商品规格不存在");
    }

    private JsonObject products(Req r) {
        Long type = r.L("typeId");
        Long store = r.L("storeId");
        Long activity = r.L("activityType");
        String kw = r.has("keyword") ? r.s("keyword") : r.s("keywords");
        return page(r, s.t("products").stream().filter(p -> i(p, "status") == 1)
                .filter(p -> type == null || l(p, "typeId") == type)
                .filter(p -> store == null || l(p, "storeId") == store)
                .filter(p -> activity == null || l(p, "activityType") == activity)
                .filter(p -> s(p, "productTitle").contains(kw) || s(p, "productViceTitle").contains(kw))
                .map(p -> {
                    JsonObject sp = spec(p, 0);
                    return put(pick(p, "productId", "productTitle", "productNumber", "postage", "realThing", "storeId", "storeName",
                                    "activityType"), "coverImg", s.url(s(p, "coverImg")), "productIntro", s(p, "productViceTitle"),
                            "storeLogo", s.url(s(p, "storeLogo")), "price", sp.get("price"), "originalPrice", sp.get("originalPrice"),
                            "specId", l(sp, "specId"), "specName", s(sp, "specName"), "tlDeduction", sp.get("tlDeduction"));
                }).collect(Collectors.toList()), "list");
    }

    /** 93: product detail at the chosen spec (default the first), with the user's flags. */
    private JsonObject product(Req r) {
        JsonObject p = product(r.l("productId"));
        JsonObject sp = spec(p, r.i("specId", 0));
        JsonObject u = r.uid == null ? null : r.user();
        int buyStatus = 0;
        if (u != null && l(p, "productId") == giftId) {
            for (JsonObject o : giftOrders(r.uid)) buyStatus = Math.max(buyStatus, i(o, "status") == 10 ? 1 : 2);
        }
        JsonObject type = s.find("mallTypes", "typeId", l(p, "typeId"));
        JsonArray specs = new JsonArray();
        for (JsonElement e : arr(p, "specs")) {
            specs.add(pick(e.getAsJsonObject(), "specId", "specName", "price", "originalPrice", "groupPrice", "tlDeduction", "stockNum", "salesNum"));
        }
        boolean collected = u != null && s.where("collections", "userId", r.uid).stream()
                .anyMatch(c -> i(c, "type") == 4 && l(c, "collectId") == l(p, "productId"));
        return ok("data", put(pick(p, "productId", "productTitle", "productViceTitle", "productNumber", "postage", "status",
                        "realThing", "activityType"),
                "coverImg", s.url(s(p, "coverImg")), "revealImg", s.urls(arr(p, "revealImg")), "contentDetails", s.urls(arr(p, "contentDetails")),
                "price", sp.get("price"), "originalPrice", sp.get("originalPrice"), "groupPrice", sp.get("groupPrice"),
                "tlDeduction", sp.get("tlDeduction"), "productActivityId", 0, "activityStartTime", 0, "activityEndTime", 0,
                "curSpecId", l(sp, "specId"), "curSpecName", s(sp, "specName"), "specList", specs,
                "type", pick(type, "typeId", "typeCode", "typeName"), "collect", collected ? 1 : 0,
                "carProductNum", u == null ? 0 : cartCount(r.uid), "buyStatus", buyStatus,
                "referrerStatus", u != null && l(u, "sourceUserId") > 0 ? 1 : 0));
    }

    /** 95: reviews of a product, paged by pageNo. */
    private JsonObject reviews(Req r) {
        long id = r.l("productId");
        return page(r, s.where("productReviews", "productId", id).stream()
                .sorted(Comparator.comparingLong((JsonObject x) -> l(x, "time")).reversed())
                .map(x -> {
                    JsonObject u = s.find("users", "userId", l(x, "userId"));
                    String specName = "";
                    for (JsonElement e : arr(product(id), "specs")) {
                        if (l(e.getAsJsonObject(), "specId") == l(x, "specId")) specName = s(e.getAsJsonObject(), "specName");
                    }
                    return o("evaluateId", l(x, "evaluateId"), "nickName", s(u, "nickName"), "avatar", s.url(s(u, "avatar")),
                            "score", i(x, "score"), "evaluate", s(x, "evaluate"), "evaluateImg", s.urls(arr(x, "img")),
                            "specName", specName, "time", l(x, "time"));
                }).collect(Collectors.toList()), "list");
    }

    // ---------------------------------------------------------------- cart

    private int cartCount(long uid) {
        return s.where("carts", "userId", uid).size();
    }

    /** 94: add num of a product spec, or (carProductId) set a row's quantity. */
    private JsonObject cartChange(Req r) {
        long uid = r.uid();
        int num = r.i("num", 1);
        if (r.has("carProductId")) {
            JsonObject c = s.find("carts", "carProductId", r.l("carProductId"));
            if (c == null || l(c, "userId") != uid) throw fail("购物车商品不存在");
            if (num < 1) throw fail("数量不能少于1");
            if (num > i(spec(product(l(c, "productId")), l(c, "specId")), "stockNum")) throw fail("库存不足");
            c.addProperty("num", num);
            return ok("msg", "修改成功", "carProductNum", cartCount(uid));
        } else {
            JsonObject p = product(r.l("productId"));
            JsonObject sp = spec(p, r.i("specId", 0));
            if (i(p, "status") != 1) throw fail("商品已下架");
            JsonObject c = s.where("carts", "userId", uid).stream()
                    .filter(x -> l(x, "productId") == l(p, "productId") && l(x, "specId") == l(sp, "specId")).findFirst()
                    .orElseGet(() -> s.insert("carts", "carProductId", o("userId", uid, "productId", l(p, "productId"),
                            "specId", l(sp, "specId"), "num", 0, "joinPrice", sp.get("price"), "createTime", System.currentTimeMillis())));
            if (num < 1 || i(c, "num") + num > i(sp, "stockNum")) throw fail("库存不足");
            c.addProperty("num", i(c, "num") + num);
        }
        return ok("msg", "已加入购物车", "carProductNum", cartCount(uid));
    }

    private JsonObject cart(Req r) {
        long uid = r.uid();
        return ok("carProductNum", cartCount(uid), "productList", s.where("carts", "userId", uid).stream()
                .sorted(Comparator.comparingLong((JsonObject c) -> l(c, "createTime")).reversed())
                .map(c -> {
                    JsonObject p = product(l(c, "productId"));
                    JsonObject sp = spec(p, l(c, "specId"));
                    return put(pick(c, "carProductId", "productId", "specId", "num", "joinPrice", "createTime"),
                            "productTitle", s(p, "productTitle"), "coverImg", s.url(s(p, "coverImg")), "specName", s(sp, "specName"),
                            "price", sp.get("price"), "stockNum", i(sp, "stockNum"), "status", i(p, "status"));
                }).collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- addresses

    private String regionName(long code) {
        JsonObject x = s.find("regions", "adcode", code);
        return x == null ? "" : s(x, "name");
    }

    private JsonObject address(JsonObject a) {
        return put(pick(a, "addressId", "consigneeName", "consigneePhone", "addressProvince", "addressCity", "addressCounty",
                "address", "defaultAddress"), "ppcName", regionName(l(a, "addressProvince")) + regionName(l(a, "addressCity"))
                + regionName(l(a, "addressCounty")));
    }

    private JsonObject ownAddress(long uid, long id) {
        JsonObject a = s.find("addresses", "addressId", id);
        if (a == null || l(a, "userId") != uid) throw fail("收货地址不存在");
        return a;
    }

    private void makeDefault(long uid, JsonObject a) {
        for (JsonObject x : s.where("addresses", "userId", uid)) x.addProperty("defaultAddress", x == a ? 1 : 0);
    }

    /** 87: op 1 = set as default, 9 = delete (another address becomes the default). */
    private JsonObject addressOp(Req r) {
        long uid = r.uid();
        JsonObject a = ownAddress(uid, r.l("addressId"));
        int op = r.i("op", 0);
        if (op == 1) {
            makeDefault(uid, a);
            return ok("msg", "已设为默认地址");
        }
        if (op != 9) throw fail("不支持的操作");
        s.t("addresses").remove(a);
        List<JsonObject> rest = s.where("addresses", "userId", uid);
        if (i(a, "defaultAddress") == 1 && !rest.isEmpty()) makeDefault(uid, rest.get(0));
        return ok("msg", "地址已删除");
    }

    /** 89: add (no addressId) or edit; the first address becomes the default. */
    private JsonObject saveAddress(Req r) {
        long uid = r.uid();
        if (r.s("consigneeName").isEmpty()) throw fail("请输入收货人");
        if (!r.s("consigneePhone").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (!r.has("addressProvince")) throw fail("请选择所在地区");
        if (r.s("address").isEmpty()) throw fail("请输入详细地址");
        JsonObject a = r.i("addressId", 0) > 0 ? ownAddress(uid, r.l("addressId"))
                : s.insert("addresses", "addressId", o("userId", uid, "defaultAddress", 0));
        put(a, "consigneeName", r.s("consigneeName"), "consigneePhone", r.s("consigneePhone"), "addressProvince", r.l("addressProvince"),
                "addressCity", r.has("addressCity") ? r.l("addressCity") : 0, "addressCounty", r.has("addressCounty") ? r.l("addressCounty") : 0,
                "address", r.s("address"));
        if (r.i("defaultAddress", 0) == 1 || s.where("addresses", "userId", uid).stream().noneMatch(x -> i(x, "defaultAddress") == 1)) {
            makeDefault(uid, a);
        }
        return ok("msg", "保存成功");
    }

    private JsonObject receipt(JsonObject a) {
        String text = a == null ? "" : s(address(a), "ppcName") + s(a, "address");
        return o("receiptName", s(a, "consigneeName"), "receiptPhone", s(a, "consigneePhone"),
                "receiptMobile", s(a, "consigneePhone"), "address", text);
    }

    // ---------------------------------------------------------------- checkout and orders

    /** One line of a checkout ({num, productId, specId}) checked and priced. */
    private JsonObject line(JsonObject in) {
        JsonObject p = product(l(in, "productId"));
        JsonObject sp = spec(p, l(in, "specId"));
        int num = Math.max(1, i(in, "num"));
        if (i(p, "status") != 1) throw fail(s(p, "productTitle") + " 已下架");
        if (num > i(sp, "stockNum")) throw fail(s(p, "productTitle") + " 库存不足");
        if (i(p, "limitQuantity") > 0 && num > i(p, "limitQuantity")) throw fail(s(p, "productTitle") + " 限购" + i(p, "limitQuantity") + "件");
        return put(pick(p, "productId", "productTitle", "activityType", "limitQuantity", "postage"), "specId", l(sp, "specId"),
                "specName", s(sp, "specName"), "coverImg", s.url(s(p, "coverImg")), "price", sp.get("price"),
                "originalPrice", sp.get("originalPrice"), "tlDeduction", sp.get("tlDeduction"), "num", num, "stockNum", i(sp, "stockNum"));
    }

    private List<JsonObject> lines(JsonArray products) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : products) lines.add(line(e.getAsJsonObject()));
        if (lines.isEmpty()) throw fail("请选择商品");
        return lines;
    }

    private static double postage(List<JsonObject> lines) {
        return lines.stream().mapToDouble(x -> d(x, "postage")).max().orElse(0);
    }

    private JsonObject defaultAddress(long uid) {
        return s.where("addresses", "userId", uid).stream().filter(a -> i(a, "defaultAddress") == 1).findFirst()
                .map(this::address).orElse(null);
    }

    /** 97: checkout preview of the products (orderProduct: a JSON array in a string). */
    private JsonObject checkout(Req r) {
        long uid = r.uid();
        List<JsonObject> lines = lines(array(r.s("orderProduct")));
        return ok("data", o("productList", lines, "postage", money(postage(lines)), "deliveryMethod", "快递",
                "address", defaultAddress(uid), "orderSource", r.i("orderSource", 0), "payPwd", 0));
    }

    private List<JsonObject> giftOrders(long uid) {
        return s.where("mallOrders", "userId", uid).stream().filter(o -> i(o, "status") != 0
                && items(o).stream().anyMatch(x -> l(x, "productId") == giftId)).collect(Collectors.toList());
    }

    /** 96: the order (status 10) with address snapshot, stock reserved, coupons used, cart cleared. */
    private JsonObject submit(Req r) {
        JsonObject u = r.user();
        long uid = r.uid;
        JsonArray in = array(r.s("orderProduct"));
        JsonObject first = in.size() > 0 && in.get(0).isJsonObject() ? in.get(0).getAsJsonObject() : new JsonObject();
        JsonArray products = has(first, "product") ? arr(first, "product") : in;
        List<JsonObject> lines = lines(products);
        if (r.i("addressId", 0) <= 0) throw fail("请选择收货地址");
        JsonObject address = ownAddress(uid, r.l("addressId"));
        boolean gift = lines.stream().anyMatch(x -> l(x, "productId") == giftId);
        if (gift && l(u, "sourceUserId") <= 0) throw fail("购买大礼包前请先绑定推荐人");
        if (gift && !giftOrders(uid).isEmpty()) throw fail("大礼包每位用户限购一次");
        double total = r2(lines.stream().mapToDouble(x -> d(x, "price") * i(x, "num")).sum() + postage(lines));
        double coupons = 0;
        List<JsonObject> used = new ArrayList<>();
        for (JsonElement e : gift ? new JsonArray() : arr(first, "userCouponId")) {
            JsonObject c = s.find("userCoupons", "userCouponId", e.getAsLong());
            if (c == null || l(c, "userId") != uid || i(c, "status") != 10 || l(c, "agencyId") != 0
                    || l(c, "validityEnd") < System.currentTimeMillis()) {
                throw fail("优惠券不可用");
            }
            coupons += d(c, "money");
            used.add(c);
        }
        coupons = Math.min(total, coupons);
        JsonArray items = new JsonArray();
        for (JsonObject x : lines) {
            items.add(pick(x, "productId", "specId", "num", "price"));
            JsonObject sp = spec(product(l(x, "productId")), l(x, "specId"));
            sp.addProperty("stockNum", i(sp, "stockNum") - i(x, "num"));
            if (r.i("orderSource", 0) == 1) {
                s.t("carts").removeIf(c -> l(c, "userId") == uid && l(c, "productId") == l(x, "productId") && l(c, "specId") == l(x, "specId"));
            }
        }
        String num = s.orderNum("M");
        JsonObject order = s.insert("mallOrders", "orderId", o("orderNum", num, "orderNumMother", num, "userId", uid, "status", 10,
                "items", items, "postage", money(postage(lines)), "couponDeduction", money(coupons), "tlDeduction", money(0),
                "userCouponIds", used.stream().map(c -> l(c, "userCouponId")).collect(Collectors.toList()),
                "addressId", l(address, "addressId"), "receipt", receipt(address), "totalAmount", money(total),
                "realAmount", money(total - coupons), "createTime", System.currentTimeMillis(), "payTime", 0, "evaluated", 0));
        for (JsonObject c : used) put(c, "status", 1, "orderId", l(order, "orderId"));
        if (d(order, "realAmount") <= 0) paid(order);
        return ok("data", pick(order, "orderNum", "totalAmount", "realAmount"));
    }

    private JsonObject ownOrder(Req r) {
        long uid = r.uid();
        for (JsonObject o : s.where("mallOrders", "userId", uid)) {
            if (r.has("orderId") ? l(o, "orderId") == r.l("orderId") : s(o, "orderNum").equals(r.s("orderNum"))) return o;
        }
        throw fail("订单不存在");
    }

    private static List<JsonObject> items(JsonObject order) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : arr(order, "items")) items.add(e.getAsJsonObject());
        return items;
    }

    /** The order's products, with the keys the list, detail, logistics and review screens read. */
    private List<JsonObject> lines(JsonObject order) {
        return items(order).stream().map(x -> {
            JsonObject p = product(l(x, "productId"));
            JsonObject sp = spec(p, l(x, "specId"));
            return put(pick(x, "productId", "specId", "num", "price"), "productTitle", s(p, "productTitle"),
                    "coverImg", s.url(s(p, "coverImg")), "specName", s(sp, "specName"), "originalPrice", sp.get("originalPrice"),
                    "quantity", i(x, "num"), "score", 5, "evaluate", "");
        }).collect(Collectors.toList());
    }

    /** 100: what the payment page shows; balance pre-selected. */
    private JsonObject paymentInfo(Req r) {
        JsonObject u = r.user();
        JsonObject o = ownOrder(r);
        return ok("data", put(pick(o, "orderId", "orderNum", "totalAmount", "realAmount"), "orderType", 70, "orderTypeName", "商城订单",
                "time", l(o, "createTime"), "account", s.account(u), "payMethodList", Arrays.asList(
                        o("id", 1, "name", "微信支付", "ico", s.url("/img/pay_wechat.png"), "on", 0),
                        o("id", 2, "name", "支付宝", "ico", s.url("/img/pay_alipay.png"), "on", 0),
                        o("id", 3, "name", "余额支付", "ico", s.url("/img/pay_balance.png"), "on", 1))));
    }

    /** 101: balance pays for real; WeChat/Alipay = billing, the order stays unpaid. */
    private JsonObject pay(Req r) {
        JsonObject u = r.user();
        JsonObject o = ownOrder(r);
        if (i(o, "status") != 10) throw fail("订单已支付或已关闭");
        int method = r.i("payMethod", 0);
        if (method == 1 || method == 2) return s.billing(method, s(o, "orderNum"), d(o, "realAmount"), "商城订单");
        if (method != 3) throw fail("请选择支付方式");
        s.payByBalance(u, d(o, "realAmount"), "商城购物：" + s(o, "orderNum"));
        paid(o);
        return ok("msg", "支付成功", "payMethod", 3);
    }

    private void paid(JsonObject order) {
        put(order, "status", 11, "payTime", System.currentTimeMillis());
        JsonObject buyer = s.find("users", "userId", l(order, "userId"));
        String title = "";
        for (JsonObject x : items(order)) {
            JsonObject p = product(l(x, "productId"));
            JsonObject sp = spec(p, l(x, "specId"));
            sp.addProperty("salesNum", i(sp, "salesNum") + i(x, "num"));
            if (l(p, "productId") == giftId) buyer.addProperty("buyStatus", 1);
            if (title.isEmpty()) title = s(p, "productTitle");
        }
        s.message(l(buyer, "userId"), "订单支付成功", "您的商城订单" + s(order, "orderNum") + "已支付成功，我们将尽快为您发货。", 1);
        s.dividends(buyer, title, d(order, "realAmount"), 0, s(order, "orderNum"));
    }

    private JsonObject orders(Req r) {
        long uid = r.uid();
        Long status = r.L("status");
        return page(r, s.where("mallOrders", "userId", uid).stream()
                .filter(o -> status == null || l(o, "status") == status)
                .sorted(Comparator.comparingLong((JsonObject o) -> l(o, "createTime")).reversed())
                .map(o -> put(pick(o, "orderId", "orderNum", "status", "totalAmount", "realAmount"),
                        "createTime", fmt("yyyy-MM-dd HH:mm:ss", l(o, "createTime")),
                        "orderProductNum", String.valueOf(items(o).stream().mapToInt(x -> i(x, "num")).sum()), "productList", lines(o)))
                .collect(Collectors.toList()), "list");
    }

    /** 103: unpaid -> cancelled (stock and coupons back); paid -> cancelled with the money back to the balance. */
    private JsonObject cancel(Req r) {
        JsonObject o = ownOrder(r);
        int st = i(o, "status");
        if (st != 10 && st != 11) throw fail("当前订单不能取消");
        for (JsonObject x : items(o)) {
            JsonObject sp = spec(product(l(x, "productId")), l(x, "specId"));
            sp.addProperty("stockNum", i(sp, "stockNum") + i(x, "num"));
        }
        for (JsonElement e : arr(o, "userCouponIds")) {
            JsonObject c = s.find("userCoupons", "userCouponId", e.getAsLong());
            if (c != null) c.addProperty("status", 10);
        }
        o.addProperty("status", 0);
        if (st == 11) {
            JsonObject u = r.user();
            s.bill(u, 5, d(o, "realAmount"), "商城订单退款：" + s(o, "orderNum"));
            s.t("dividends").removeIf(x -> s(x, "orderNum").equals(s(o, "orderNum")) && i(x, "status") == 0);
            if (items(o).stream().anyMatch(x -> l(x, "productId") == giftId)) u.addProperty("buyStatus", 0);
        }
        return ok("msg", st == 11 ? "订单已取消，款项已退回余额" : "订单已取消");
    }

    private JsonObject orderDetail(Req r) {
        JsonObject o = ownOrder(r);
        return ok("data", put(pick(o, "orderId", "orderNum", "orderNumMother", "status", "createTime", "postage", "couponDeduction",
                "tlDeduction", "totalAmount", "realAmount"), "deliveryMethod", "快递", "address", o.get("receipt"), "productList", lines(o)));
    }

    /** 108: one review per product of a received order (photos = uploaded src paths); then status 14. */
    private JsonObject review(Req r) {
        long uid = r.uid();
        JsonObject o = ownOrder(r);
        if (!(i(o, "status") == 13 || i(o, "status") == 14 && i(o, "evaluated") == 0)) throw fail("该订单暂不能评价");
        JsonArray in = array(r.s("evaluateJson"));
        if (in.size() == 0) throw fail("请填写评价");
        for (JsonElement e : in) {
            JsonObject x = e.getAsJsonObject();
            if (items(o).stream().noneMatch(it -> l(it, "productId") == l(x, "productId"))) throw fail("评价的商品不在订单中");
            JsonArray imgs = new JsonArray();
            for (JsonElement img : arr(x, "img")) {
                String src = img.getAsString();
                imgs.add(src.startsWith(s.base + "/files") ? src.substring((s.base + "/files").length()) : src);
            }
            s.insert("productReviews", "evaluateId", o("productId", l(x, "productId"), "specId", l(x, "specId"), "userId", uid,
                    "orderId", l(o, "orderId"), "score", Math.min(5, Math.max(1, i(x, "score"))), "evaluate", s(x, "evaluate"),
                    "img", imgs, "time", System.currentTimeMillis()));
        }
        put(o, "status", 14, "evaluated", 1);
        return ok("msg", "评价成功");
    }
}
