package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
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
import static backend.Server.s;

/**
 * Catalogue: open cities, category trees, home page data, slides, headlines, constants and the
 * app version; agencies, courses and activities (lists by city, district, category, keyword and
 * distance; details; reviews); favourites; consultations, feedback and custom requests; trials.
 */
final class Catalogue {

    private static final String[] KINDS = {"", "agencies", "courses", "activities", "products"};
    private static final String[] KIND_IDS = {"", "agencyId", "courseId", "activityId", "productId"};

    private final Server s;
    private final Orders orders;

    Catalogue(Server s, Orders orders) {
        this.s = s;
        this.orders = orders;
        s.on("/util/openCity.shtml", this::openCities);
        s.on("/util/type/agency.shtml", r -> tree(r, "agencyTypes"));
        s.on("/util/type/activity.shtml", r -> tree(r, "activityTypes"));
        s.on("/util/indexData.shtml", this::indexData);
        s.on("/util/indexSlide.shtml", this::slides);
        s.on("/util/getSystemConstant.shtml", r -> ok("content", s(constant(r.i("id", 2)), "content")));
        s.on("/util/constant.shtml", r -> {
            JsonObject c = constant(r.has("constantId") ? r.i("constantId", 0) : r.i("id", 0));
            return ok("content", s(c, "content"), "imgUrl", s.url(s(c, "imgUrl")), "defaultSourceUserId", l(c, "defaultSourceUserId"));
        });
        s.on("/sys/newVersion.shtml", r -> {
            JsonObject v = s.seed.getAsJsonObject("version");
            JsonObject reply = ok();
            for (Map.Entry<String, JsonElement> e : v.entrySet()) reply.add(e.getKey(), e.getValue());
            reply.addProperty("downUrl", s.link(s(v, "downUrl")));
            return reply;
        });
        s.on("/news/list.shtml", this::news);
        s.on("/news/details.shtml", r -> {
            JsonObject n = s.need("news", "newsId", r.l("newsId"), "资讯不存在");
            return ok("newsDetails", o("title", s(n, "title"), "createTime", l(n, "time"), "content", s(n, "content")));
        });
        s.on("/agency/list.shtml", this::agencies);
        s.on("/agency/details.shtml", this::agency);
        s.on("/course/courseList.shtml", this::courses);
        s.on("/course/details.shtml", this::course);
        s.on("/course/evaluate.shtml", this::courseReviews);
        s.on("/activity/list.shtml", this::activities);
        s.on("/activity/details.shtml", this::activity);
        s.on("/user/collect/collect-1.shtml", r -> collect(r, true));
        s.on("/user/collect/collect-0.shtml", r -> collect(r, false));
        s.on("/user/collect/collectList.shtml", this::collections);
        s.on("/agency/sendAdvisory.shtml", this::advisory);
        s.on("/util/submitOpinionFeedback.shtml", r -> {
            long uid = r.uid();
            if (r.s("msg").isEmpty()) throw fail("请输入反馈内容");
            s.insert("feedback", "feedbackId", o("userId", uid, "msg", r.s("msg"), "time", System.currentTimeMillis()));
            return ok("msg", "感谢您的反馈");
        });
        s.on("/util/submitSpecific.shtml", this::customRequest);
        s.on("/course/courseTry.shtml", this::applyTrial);
        s.on("/user/courseTry/list.shtml", this::trials);
        s.on("/user/courseTry/getCourseTry.shtml", r -> ok("tryDetails", trialDetail(ownTrial(r))));
        s.on("/user/courseTry/cancelApply.shtml", r -> {
            JsonObject t = ownTrial(r);
            if (i(t, "status") != 0 && i(t, "status") != 1) throw fail("当前状态不可取消");
            t.addProperty("status", 3);
            return ok("msg", "已取消试听申请");
        });
    }

    private JsonObject constant(int id) {
        return s.need("constants", "id", id, "配置不存在");
    }

    // ---------------------------------------------------------------- cities, trees, home

    private JsonObject region(long code) {
        return s.find("regions", "adcode", code);
    }

    private JsonObject openCities(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : s.t("openCities")) {
            List<JsonObject> counties = s.where("regions", "parent", l(c, "code")).stream()
                    .map(x -> o("code", l(x, "adcode"), "name", s(x, "name"), "list", new JsonArray())).collect(Collectors.toList());
            list.add(o("code", l(c, "code"), "name", s(c, "name"), "list", counties));
        }
        return ok("cityList", list);
    }

    private JsonObject node(JsonObject n) {
        JsonObject o = o("typeId", l(n, "typeId"), "typeCode", s(n, "typeCode"), "typeName", s(n, "typeName"));
        if (has(n, "imgUrl")) o.addProperty("imgUrl", s.url(s(n, "imgUrl")));
        JsonArray kids = new JsonArray();
        for (JsonElement k : arr(n, "list")) kids.add(node(k.getAsJsonObject()));
        o.add("list", kids);
        return o;
    }

    private static JsonObject findNode(List<JsonObject> nodes, String code) {
        for (JsonObject n : nodes) {
            if (s(n, "typeCode").equals(code)) return n;
            List<JsonObject> kids = new ArrayList<>();
            for (JsonElement k : arr(n, "list")) kids.add(k.getAsJsonObject());
            JsonObject hit = findNode(kids, code);
            if (hit != null) return hit;
        }
        return null;
    }

    /** 1 and 21: the whole category tree, or the children of superTypeCode. */
    private JsonObject tree(Req r, String table) {
        List<JsonObject> nodes = s.t(table);
        if (r.has("superTypeCode")) {
            JsonObject n = findNode(nodes, r.s("superTypeCode"));
            nodes = new ArrayList<>();
            if (n != null) for (JsonElement k : arr(n, "list")) nodes.add(k.getAsJsonObject());
        }
        return ok("list", nodes.stream().map(this::node).collect(Collectors.toList()));
    }

    /** 115: category strip, headline ticker, unread messages. */
    private JsonObject indexData(Req r) {
        return ok("typeList", s.t("agencyTypes").stream().map(n -> o("typeId", l(n, "typeId"), "typeCode", s(n, "typeCode"),
                        "typeName", s(n, "typeName"), "imgUrl", s.url(s(n, "imgUrl")))).collect(Collectors.toList()),
                "newsList", newest(s.t("news")).stream().limit(5).map(n -> pick(n, "newsId", "typeId", "title")).collect(Collectors.toList()),
                "unreadMessageNum", r.uid == null ? 0 : s.where("messages", "userId", r.uid).stream().filter(m -> i(m, "status") == 0).count());
    }

    private static List<JsonObject> newest(List<JsonObject> news) {
        return news.stream().sorted(Comparator.comparingLong((JsonObject n) -> l(n, "time")).reversed()).collect(Collectors.toList());
    }

    private JsonObject slides(Req r) {
        JsonObject ad = s.seed.getAsJsonObject("indexAd");
        return ok("dataList", s.t("slides").stream().map(x -> o("imgUrl", s.url(s(x, "imgUrl")), "linkType", i(x, "linkType"),
                        "linkContent", i(x, "linkType") == 1 ? s.link(s(x, "linkContent")) : s(x, "linkContent"))).collect(Collectors.toList()),
                "indexAd", o("imgUrl", s.url(s(ad, "imgUrl")), "href", s.link(s(ad, "href"))));
    }

    private JsonObject news(Req r) {
        Long type = r.L("typeId");
        return page(r, newest(s.t("news")).stream().filter(n -> type == null || l(n, "typeId") == type)
                .map(n -> o("newsId", l(n, "newsId"), "title", s(n, "title"), "time", l(n, "time"), "imageUrl", s.url(s(n, "imageUrl"))))
                .collect(Collectors.toList()), "dataList");
    }

    // ---------------------------------------------------------------- location

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180;
        double a = 0.5 - Math.cos((lat2 - lat1) * p) / 2
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * (1 - Math.cos((lng2 - lng1) * p)) / 2;
        return 12742 * Math.asin(Math.sqrt(a));
    }

    /**
     * The city and district a list is for: cityCode (an open city) or the open city nearest to
     * curLat/curLng, else the first; countyCode when it lies in that city. Echoed as cur* keys
     * (curCountyCode null = the whole city); curLat/curLng default to the city centre.
     */
    private JsonObject place(Req r) {
        Long code = r.L("cityCode");
        Double lat = r.D("curLat");
        Double lng = r.D("curLng");
        JsonObject city = code == null ? null : s.find("openCities", "code", code);
        if (city == null) {
            city = s.t("openCities").stream().min(Comparator.comparingDouble(c -> lat == null || lng == null ? 0
                    : km(lat, lng, d(c, "lat"), d(c, "lng")))).orElseThrow(() -> fail("暂无开通城市"));
        }
        Long county = r.L("countyCode");
        JsonObject cr = county == null ? null : region(county);
        if (cr != null && l(cr, "parent") != l(city, "code")) cr = null;
        return o("curCityCode", l(city, "code"), "curCityName", s(city, "name"),
                "curCountyCode", cr == null ? null : l(cr, "adcode"), "curCountyName", cr == null ? null : s(cr, "name"),
                "curLat", lat != null ? lat : d(city, "lat"), "curLng", lng != null ? lng : d(city, "lng"));
    }

    private static boolean inPlace(JsonObject place, long cityCode, long countyCode) {
        return cityCode == l(place, "curCityCode") && (!has(place, "curCountyCode") || countyCode == l(place, "curCountyCode"));
    }

    private static double distance(JsonObject place, double lat, double lng) {
        return money(km(d(place, "curLat"), d(place, "curLng"), lat, lng)).doubleValue();
    }

    private static JsonObject withPlace(JsonObject reply, JsonObject place) {
        for (Map.Entry<String, JsonElement> e : place.entrySet()) reply.add(e.getKey(), e.getValue());
        return reply;
    }

    private static <T> Comparator<T> order(String order, Comparator<T> byActive, Comparator<T> byOther, Comparator<T> byDefault) {
        return "active".equals(order) ? byActive : "money".equals(order) || "score".equals(order) ? byOther : byDefault;
    }

    private String keyword(Req r) {
        return r.has("keywork") ? r.s("keywork") : r.s("keyword");
    }

    // ---------------------------------------------------------------- agencies

    /** 9: agencies of the city/district, category (courses in the subtree), keyword; sorted. */
    private JsonObject agencies(Req r) {
        JsonObject place = place(r);
        String type = r.s("typeCode");
        String kw = keyword(r);
        List<JsonObject> rows = s.t("agencies").stream()
                .filter(a -> inPlace(place, l(a, "cityCode"), l(a, "countyCode")))
                .filter(a -> type.isEmpty() || s.where("courses", "agencyId", l(a, "agencyId")).stream()
                        .anyMatch(c -> i(c, "status") == 1 && s(c, "typeCode").startsWith(type)))
                .filter(a -> kw.isEmpty() || s(a, "agencyName").contains(kw) || arr(a, "labels").toString().contains(kw))
                .map(a -> {
                    JsonObject o = pick(a, "agencyId", "agencyName", "labels", "evaluateScore", "evaluateNum", "popularity");
                    o.addProperty("logoImg", s.url(s(a, "logoImg")));
                    o.addProperty("distance", distance(place, d(a, "lat"), d(a, "lng")));
                    return o;
                })
                .sorted(order(r.s("order"), Comparator.comparingInt((JsonObject a) -> -i(a, "popularity")),
                        Comparator.comparingDouble((JsonObject a) -> -d(a, "evaluateScore")),
                        Comparator.comparingDouble((JsonObject a) -> d(a, "distance"))))
                .collect(Collectors.toList());
        return withPlace(page(r, rows, "agencyList"), place);
    }

    private boolean collected(Long uid, int type, long id) {
        return uid != null && s.where("collections", "userId", uid).stream()
                .anyMatch(c -> i(c, "type") == type && l(c, "collectId") == id);
    }

    /** 10: agency detail (distance in metres); popularity goes up. */
    private JsonObject agency(Req r) {
        JsonObject a = s.need("agencies", "agencyId", r.l("agencyId"), "机构不存在");
        a.addProperty("popularity", i(a, "popularity") + 1);
        Double lat = r.D("curLat");
        Double lng = r.D("curLng");
        JsonObject o = pick(a, "agencyName", "address", "popularity", "agencyDesc", "phone");
        o.add("imgList", s.urls(arr(a, "imgList")));
        o.add("agencyLat", a.get("lat"));
        o.add("agencyLng", a.get("lng"));
        o.addProperty("distance", lat == null || lng == null ? 0 : Math.round(km(lat, lng, d(a, "lat"), d(a, "lng")) * 1000));
        return ok("agency", o, "collect", collected(r.uid, 1, l(a, "agencyId")) ? 1 : 0);
    }

    // ---------------------------------------------------------------- courses

    private JsonObject agencyOf(JsonObject course) {
        return s.need("agencies", "agencyId", l(course, "agencyId"), "机构不存在");
    }

    /** 2: courses on sale of an agency, or of the city/district by category, keyword, home flag. */
    private JsonObject courses(Req r) {
        JsonObject place = place(r);
        Long agencyId = r.L("agencyId");
        String type = r.s("typeCode");
        String kw = keyword(r);
        boolean recommended = r.i("indexTj", 0) == 1;
        List<JsonObject> rows = s.t("courses").stream().filter(c -> i(c, "status") == 1)
                .filter(c -> agencyId != null ? l(c, "agencyId") == agencyId
                        : inPlace(place, l(agencyOf(c), "cityCode"), l(agencyOf(c), "countyCode")))
                .filter(c -> s(c, "typeCode").startsWith(type))
                .filter(c -> kw.isEmpty() || s(c, "courseName").contains(kw) || s(agencyOf(c), "agencyName").contains(kw))
                .filter(c -> !recommended || i(c, "indexTj") == 1)
                .map(c -> {
                    JsonObject o = pick(c, "courseId", "courseName", "sellingPrice", "marketPrice", "popularity", "sellNum", "evaluateScore");
                    o.addProperty("agencyName", s(agencyOf(c), "agencyName"));
                    o.addProperty("listImg", s.url(s(c, "listImg")));
                    o.addProperty("distance", distance(place, d(c, "teachLat"), d(c, "teachLng")));
                    return o;
                })
                .sorted(order(r.s("order"), Comparator.comparingInt((JsonObject c) -> -i(c, "popularity")),
                        Comparator.comparingDouble((JsonObject c) -> d(c, "sellingPrice")),
                        Comparator.comparingDouble((JsonObject c) -> d(c, "distance"))))
                .collect(Collectors.toList());
        return withPlace(page(r, rows, "courseList"), place);
    }

    /** 3: course detail with the collect flag and open groups; popularity goes up. */
    private JsonObject course(Req r) {
        JsonObject c = s.need("courses", "courseId", r.l("courseId"), "课程不存在");
        c.addProperty("popularity", i(c, "popularity") + 1);
        JsonObject a = agencyOf(c);
        JsonObject d = pick(c, "courseName", "agencyId", "courseDesc", "sellingPrice", "marketPrice", "groupPrice",
                "fightGroup", "popularity", "stock", "status", "teachAddr");
        d.addProperty("agencyName", s(a, "agencyName"));
        d.addProperty("agencyDesc", s(a, "agencyDesc"));
        d.addProperty("phone", s(a, "phone"));
        d.addProperty("listImg", s.url(s(c, "listImg")));
        d.add("imgList", s.urls(arr(c, "imgList")));
        d.addProperty("teachLat", s(c, "teachLat"));
        d.addProperty("teachLng", s(c, "teachLng"));
        List<JsonObject> groups = orders.openGroups(l(c, "courseId"));
        return ok("details", d, "collect", collected(r.uid, 2, l(c, "courseId")) ? 1 : 0, "try", i(c, "try"),
                "group", o("groupNumber", groups.size(), "groupList", groups.stream().limit(2).collect(Collectors.toList())));
    }

    private JsonObject courseReviews(Req r) {
        return page(r, s.where("courseReviews", "courseId", r.l("courseId")).stream()
                .sorted(Comparator.comparingLong((JsonObject x) -> l(x, "time")).reversed())
                .map(x -> {
                    JsonObject u = s.find("users", "userId", l(x, "userId"));
                    return o("name", s(u, "nickName"), "imageUrl", s.url(s(u, "avatar")), "score", d(x, "score"),
                            "evaluateInfo", s(x, "evaluateInfo"), "time", l(x, "time"));
                }).collect(Collectors.toList()), "list");
    }

    // ---------------------------------------------------------------- activities

    private JsonObject activities(Req r) {
        JsonObject place = place(r);
        String type = r.s("typeCode");
        String kw = keyword(r);
        List<JsonObject> rows = s.t("activities").stream()
                .filter(a -> inPlace(place, l(a, "cityCode"), l(a, "countyCode")))
                .filter(a -> s(a, "typeCode").startsWith(type))
                .filter(a -> kw.isEmpty() || s(a, "activityName").contains(kw))
                .sorted(order(r.s("order"), Comparator.comparingInt((JsonObject a) -> -i(a, "popularity")),
                        Comparator.comparingDouble((JsonObject a) -> d(a, "sellingPrice")),
                        Comparator.comparingInt((JsonObject a) -> -i(a, "status")).thenComparingLong(a -> l(a, "startTime"))))
                .map(a -> {
                    JsonObject o = pick(a, "activityId", "activityName", "sellingPrice", "marketPrice", "popularity", "sellNum",
                            "startTime", "endTime", "status");
                    o.addProperty("listImg", s.url(s(a, "listImg")));
                    return o;
                })
                .collect(Collectors.toList());
        return withPlace(page(r, rows, "dataList"), place);
    }

    /** 42: activity detail with its formats; popularity goes up. */
    private JsonObject activity(Req r) {
        JsonObject a = s.need("activities", "activityId", r.l("activityId"), "活动不存在");
        a.addProperty("popularity", i(a, "popularity") + 1);
        JsonObject d = pick(a, "activityId", "activityName", "activityDesc", "address", "latitude", "longitude", "phone",
                "popularity", "sellingPrice", "marketPrice", "startTime", "endTime", "status");
        d.addProperty("listImg", s.url(s(a, "listImg")));
        d.add("imgList", s.urls(arr(a, "imgList")));
        d.addProperty("collect", collected(r.uid, 3, l(a, "activityId")) ? 1 : 0);
        JsonArray formats = new JsonArray();
        for (JsonElement f : arr(a, "formats")) formats.add(pick(f.getAsJsonObject(), "formatId", "formatName", "sellingPrice", "marketPrice", "stock"));
        d.add("formatList", formats);
        return ok("data", d);
    }

    // ---------------------------------------------------------------- favourites

    /** 4 and 5: add or remove a favourite (type 1 agency, 2 course, 3 activity, 4 product). */
    private JsonObject collect(Req r, boolean add) {
        long uid = r.uid();
        int type = r.i("type", 0);
        if (type < 1 || type > 4) throw fail("收藏类型错误");
        long id = r.l("collectId");
        s.need(KINDS[type], KIND_IDS[type], id, "收藏的内容不存在");
        s.t("collections").removeIf(c -> l(c, "userId") == uid && i(c, "type") == type && l(c, "collectId") == id);
        if (add) {
            s.insert("collections", "userCollectId", o("userId", uid, "type", type, "collectId", id, "time", System.currentTimeMillis()));
        }
        return ok("msg", add ? "收藏成功" : "已取消收藏");
    }

    private JsonObject collections(Req r) {
        long uid = r.uid();
        int type = r.i("type", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s.where("collections", "userId", uid)) {
            JsonObject x = i(c, "type") == type ? s.find(KINDS[type], KIND_IDS[type], l(c, "collectId")) : null;
            if (x == null) continue;
            JsonObject o = o("userCollectId", l(c, "userCollectId"), "collectId", l(c, "collectId"), "title", "", "img", "",
                    "address", s(x, "address"), "sellingPrice", money(d(x, "sellingPrice")), "marketPrice", money(d(x, "marketPrice")),
                    "popularity", i(x, "popularity"), "startTime", fmt("yyyy-MM-dd HH:mm", l(x, "startTime")),
                    "endTime", fmt("yyyy-MM-dd HH:mm", l(x, "endTime")), "time", l(c, "time"));
            String[] titleImg = {null, "agencyName/logoImg", "courseName/listImg", "activityName/listImg", "productTitle/coverImg"};
            String[] keys = titleImg[type].split("/");
            o.addProperty("title", s(x, keys[0]));
            o.addProperty("img", s.url(s(x, keys[1])));
            if (type == 4) {
                JsonObject spec = arr(x, "specs").get(0).getAsJsonObject();
                o.add("sellingPrice", Server.j(money(d(spec, "price"))));
                o.add("marketPrice", Server.j(money(d(spec, "originalPrice"))));
            }
            rows.add(o);
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> l(o, "time")).reversed());
        return page(r, rows, "list");
    }

    // ---------------------------------------------------------------- consultations, custom requests, trials

    private JsonObject advisory(Req r) {
        int type = r.i("advisoryType", 0);
        if (type < 0 || type > 2) throw fail("咨询类型错误");
        s.need(KINDS[type + 1], KIND_IDS[type + 1], r.l("advisoryId"), "咨询的内容不存在");
        if (r.s("fullName").isEmpty()) throw fail("请输入您的姓名");
        if (!r.s("phone").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (r.s("title").isEmpty()) throw fail("请输入咨询标题");
        s.insert("advisories", "advisoryNo", o("userId", r.uid == null ? 0 : r.uid, "advisoryType", type,
                "advisoryId", r.l("advisoryId"), "fullName", r.s("fullName"), "phone", r.s("phone"), "title", r.s("title"),
                "desc", r.s("desc"), "time", System.currentTimeMillis()));
        return ok("msg", "咨询已提交，我们会尽快与您联系");
    }

    private JsonObject customRequest(Req r) {
        if (r.s("contactName").isEmpty()) throw fail("请输入联系人");
        if (!r.s("phone").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        s.insert("leads", "leadId", o("userId", r.uid == null ? 0 : r.uid, "contactName", r.s("contactName"),
                "sex", r.i("sex", 1), "phone", r.s("phone"), "address", r.s("address"), "age", r.i("age", 0),
                "typeId", r.i("typeId", 0), "time", System.currentTimeMillis()));
        return ok("msg", "提交成功，顾问会尽快与您联系");
    }

    /** 7: a trial application (status 0 awaiting the agency's reply). */
    private JsonObject applyTrial(Req r) {
        long uid = r.uid();
        JsonObject c = s.need("courses", "courseId", r.l("courseId"), "课程不存在");
        if (i(c, "status") != 1 || i(c, "try") != 1) throw fail("该课程暂不支持试听");
        if (r.s("fullName").isEmpty()) throw fail("请输入联系人姓名");
        if (!r.s("phone").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        boolean pending = s.where("trials", "userId", uid).stream()
                .anyMatch(t -> l(t, "courseId") == l(c, "courseId") && i(t, "status") == 0);
        if (pending) throw fail("您已申请过该课程的试听，请耐心等待回复");
        JsonObject t = s.insert("trials", "tryId", o("userId", uid, "courseId", l(c, "courseId"), "fullName", r.s("fullName"),
                "phone", r.s("phone"), "tryDesc", r.s("tryDesc"), "status", 0, "auditMag", "", "applyTime", System.currentTimeMillis()));
        t.addProperty("tryNum", "T" + fmt("yyyyMMdd", l(t, "applyTime")) + String.format("%04d", l(t, "tryId")));
        return ok("msg", "试听申请已提交");
    }

    private JsonObject trials(Req r) {
        Long status = r.L("status");
        return page(r, s.where("trials", "userId", r.uid()).stream()
                .filter(t -> status == null || l(t, "status") == status)
                .sorted(Comparator.comparingLong((JsonObject t) -> l(t, "applyTime")).reversed())
                .map(t -> {
                    JsonObject c = s.find("courses", "courseId", l(t, "courseId"));
                    return o("tryId", l(t, "tryId"), "courseName", s(c, "courseName"), "agencyName", s(agencyOf(c), "agencyName"),
                            "listImg", s.url(s(c, "listImg")), "tryNum", s(t, "tryNum"), "status", i(t, "status"));
                }).collect(Collectors.toList()), "dataList");
    }

    private JsonObject ownTrial(Req r) {
        long uid = r.uid();
        JsonObject t = r.i("tryId", -1) > 0 ? s.find("trials", "tryId", r.l("tryId")) : null;
        if (t == null || l(t, "userId") != uid) throw fail("试听记录不存在");
        return t;
    }

    private JsonObject trialDetail(JsonObject t) {
        JsonObject c = s.find("courses", "courseId", l(t, "courseId"));
        JsonObject a = agencyOf(c);
        JsonObject o = pick(t, "tryId", "tryNum", "status", "courseId", "tryDesc", "auditMag", "applyTime");
        return withPlace(o, o("courseName", s(c, "courseName"), "listImg", s.url(s(c, "listImg")), "price", money(d(c, "sellingPrice")),
                "agencyId", l(a, "agencyId"), "agencyName", s(a, "agencyName"), "agencyAddress", s(a, "address"),
                "agencyLat", s(a, "lat"), "agencyLng", s(a, "lng"), "teacAddress", s(c, "teachAddr"),
                "teacLat", s(c, "teachLat"), "teacLng", s(c, "teachLng")));
    }
}
