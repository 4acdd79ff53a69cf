/*
 * Turns typed arguments into org.json JSONObject request bodies, one static builder per request
 * shape, each mapping arguments to fixed key names. The class keeps no state: every call makes and
 * returns a new JSONObject, so callers may add keys to the result without touching other requests.
 * With org.json, putting a null value removes the key, so any null argument is simply left out of
 * the object. A JSONException is caught and printed, not rethrown, and the object built so far is
 * returned; for these literal keys it can arise from a NaN or infinite number. The nearby-search
 * builders chain: buildNearbyParams fills in a null userId, buildNearbyLocationParams adds
 * coordinates from ConfigManager, and buildNearbyFullParams writes every key.
 */
package com.example.administrator.learningdrops.api;

import com.example.administrator.learningdrops.manager.ConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 请求参数构建工具类
 */
public class JsonParams {

    /** 构建固定 id 参数 (id = 2) */
    public static JSONObject buildDefaultIdParams() {
        // Always yields {"id":2}; the value is a literal, so no argument can change it.
        JSONObject params = new JSONObject();
        try { params.put("id", 2); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    // ==================== 规格类 ====================

    /**
     * 构建产品规格参数
     * 字段：productId, specId, activityType
     */
    public static JSONObject buildProductSpecParams(Integer specId, Integer activityType, Long productId) {
        // Arguments arrive as (specId, activityType, productId), which is not the key order below,
        // so callers must match parameters by position. A null activityType gives an object with
        // only productId and specId.
        JSONObject params = new JSONObject();
        try {
            params.put("productId", productId);
            params.put("specId", specId);
            params.put("activityType", activityType);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    // ==================== 商户类 ====================

    /**
     * 构建商户搜索参数
     * 字段：pageNo , pageSize , storeId , typeId , keyword , keywords , activityType
     */
    public static JSONObject buildStoreSearchParams(Integer pageNo, Integer pageSize, Long storeId, Long typeId, String keyword, Integer activityType, String keywords) {
        // Both keyword and keywords are sent as separate keys. A caller who wants only one passes
        // null for the other, and that key is dropped. Note that the last two parameters are
        // activityType and then keywords, not keywords and then activityType.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("storeId", storeId);
            params.put("typeId", typeId);
            params.put("keyword", keyword);
            params.put("keywords", keywords);
            params.put("activityType", activityType);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建订单列表参数
     * 字段：pageNo (当前页码) , pageSize (每页数量) , status (订单状态) , order (排序字段) , orderNum (订单号)
     */
    public static JSONObject buildOrderListParams(Integer pageNo, Integer pageSize, String order, Integer status, String orderNum) {
        // Any null argument drops its key. For example, status = null with pageNo = 1, pageSize =
        // 10 gives {pageNo:1, pageSize:10, order, orderNum} with no status entry.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("order", order);
            params.put("status", status);
            params.put("orderNum", orderNum);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建分类城市分页参数
     * 字段：countyCode (区/县编号) , pageNo (当前页码) , pageSize (每页数量) , typeCode (二级分类编码) , cityCode (市编码) , order (排序字段)
     */
    public static JSONObject buildTypeCityPageParams(Integer pageNo, Integer pageSize, String typeCode, Long cityCode, Long countyCode, String order) {
        // cityCode and countyCode are Long and serialise as JSON numbers, while typeCode stays a
        // string, so a code held as text must be parsed before it is passed here.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("typeCode", typeCode);
            params.put("cityCode", cityCode);
            params.put("countyCode", countyCode);
            params.put("order", order);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    // ==================== 商圈类 ====================

    /**
     * 构建附近商圈参数（userId 为 null）
     * 字段：pageNo (当前页) , pageSize (每页数量) , curLng , curLat , agencyId , typeCode , cityCode , countyCode , order , keywork , indexTj
     */
    public static JSONObject buildNearbyParams(Integer pageNo, Integer pageSize, String typeCode, Long cityCode, Long countyCode, String order, Long agencyId, String keywork, Integer indexTj) {
        // Passes null as userId, so the result never has a userId key. Example: (1, 10, "A", 100L,
        // null, null, null, null, null) yields pageNo, pageSize, typeCode, cityCode and the
        // ConfigManager coordinates only.
        return buildNearbyLocationParams(pageNo, pageSize, typeCode, cityCode, countyCode, order, agencyId, keywork, indexTj, null);
    }

    /**
     * 构建附近商圈位置参数（经纬度取自 ConfigManager）
     * 字段：pageNo , pageSize , typeCode , cityCode , countyCode , curLng , curLat , agencyId , order , keywork , userId , indexTj
     */
    public static JSONObject buildNearbyLocationParams(Integer pageNo, Integer pageSize, String typeCode, Long cityCode, Long countyCode, String order, Long agencyId, String keywork, Integer indexTj, Long userId) {
        // The ConfigManager singleton is read at call time, longitude first into curLng and
        // latitude into curLat. The object therefore holds the position stored at the moment of
        // the call, not a later update.
        return buildNearbyFullParams(pageNo, pageSize, typeCode, cityCode, countyCode, order, agencyId, keywork, indexTj, userId, ConfigManager.getInstance().getLongitude(), ConfigManager.getInstance().getLatitude());
    }

    /**
     * 构建附近商圈完整参数
     * 字段：pageNo , pageSize , typeCode , cityCode , countyCode , curLng , curLat , agencyId , order , keywork , userId , indexTj
     */
    public static JSONObject buildNearbyFullParams(Integer pageNo, Integer pageSize,
                                                     String typeCode, Long cityCode, Long countyCode, String order, Long agencyId,
                                                     String keywork, Integer indexTj, Long userId, Double curLng, Double curLat) {
        // Null-valued puts drop their keys, so only the non-null filters reach the request.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            // 分类
            params.put("typeCode", typeCode);
            // 城市
            params.put("cityCode", cityCode);
            params.put("countyCode", countyCode);
            // 定位
            params.put("curLng", curLng);
            params.put("curLat", curLat);
            params.put("agencyId", agencyId);
            params.put("order", order);
            params.put("keywork", keywork);
            params.put("userId", userId);
            params.put("indexTj", indexTj);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建附近商圈配置位置参数（经纬度取自 ConfigManager）
     * 字段：pageNo , pageSize , typeCode , cityCode , countyCode , curLng , curLat , order , keywork , userId
     */
    public static JSONObject buildNearbyConfigLocationParams(Integer pageNo, Integer pageSize, String typeCode, Long cityCode, Long countyCode, String order, String keywork, Long userId) {
        // Unlike buildNearbyFullParams, this builder has no agencyId or indexTj, and it reads the
        // coordinates itself instead of taking them as arguments.
        JSONObject params = new JSONObject();
        try {
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            // 分类
            params.put("typeCode", typeCode);
            // 城市
            params.put("cityCode", cityCode);
            params.put("countyCode", countyCode);
            // 定位配置
            params.put("curLng", ConfigManager.getInstance().getLongitude());
            params.put("curLat", ConfigManager.getInstance().getLatitude());
            params.put("order", order);
            params.put("keywork", keywork);
            params.put("userId", userId);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    // ==================== 地址类 ====================

    /**
     * 构建地址操作参数
     * 字段：addressId , op
     */
    public static JSONObject buildAddressOpParams(Integer op, Long addressId) {
        JSONObject params = new JSONObject();
        try {
            // Two keys only; either one is dropped when its argument is null.
            params.put("op", op);
            params.put("addressId", addressId);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建咨询提交参数
     * 字段：advisoryId , advisoryType , fullName (姓名) , phone (手机号) , title (标题) , desc (详情) , userId
     */
    public static JSONObject buildAdvisoryParams(Integer advisoryType, Long advisoryId, Long userId, String fullName, String title, String phone, String desc) {
        JSONObject params = new JSONObject();
        try {
            // advisoryType is numeric and advisoryId is Long; fullName, phone, title and desc are
            // strings stored without trimming or validation.
            params.put("advisoryId", advisoryId);
            params.put("advisoryType", advisoryType);
            params.put("fullName", fullName);
            params.put("phone", phone);
            params.put("title", title);
            params.put("desc", desc);
            params.put("userId", userId);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建订单来源参数
     * 字段：orderSource , orderProduct
     */
    public static JSONObject buildOrderSourceParams(Integer orderSource, String orderProduct) {
        JSONObject params = new JSONObject();
        try {
            // orderProduct is stored as the string the caller built; nothing here parses or checks
            // its content.
            params.put("orderSource", orderSource);
            params.put("orderProduct", orderProduct);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建订单来源地址参数
     * 字段：orderSource , orderProduct , addressId (收货地址编号)
     */
    public static JSONObject buildOrderSourceAddressParams(Integer orderSource, String orderProduct, Long addressId) {
        JSONObject params = new JSONObject();
        try {
            // Same keys as buildOrderSourceParams plus addressId. With addressId = null the result
            // equals the two-key object.
            params.put("orderSource", orderSource);
            params.put("orderProduct", orderProduct);
            params.put("addressId", addressId);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    // ==================== 用户类 ====================

    /** 构建用户ID参数 */
    public static JSONObject buildUserIdParams(Long userId) {
        JSONObject params = new JSONObject();
        // Makes {"userId":…}. buildUserIdOnlyParams, buildUserIdBodyParams,
        // buildUserIdPayloadParams, buildUserIdQueryParams, buildUserIdSimpleParams,
        // buildUserIdBareParams and buildUserIdSoloParams build the same content.
        try { params.put("userId", userId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建城市位置参数
     * 字段：cityCode , curLng , curLat
     */
    public static JSONObject buildCityLocationParams(Long cityCode, Double curLng, Double curLat) {
        JSONObject params = new JSONObject();
        try {
            // The coordinates come from the caller, not from ConfigManager. A null curLng omits
            // the key, while a NaN curLng throws and leaves only cityCode.
            params.put("cityCode", cityCode);
            params.put("curLng", curLng);
            params.put("curLat", curLat);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建提现参数
     * 字段：userId , method , money
     */
    public static JSONObject buildWithdrawParams(Long userId, Double money, Integer method) {
        JSONObject params = new JSONObject();
        // money is a Double. If it is NaN or infinite, its put throws, so the object returned
        // holds only userId and no method.
        try { params.put("userId", userId); params.put("money", money); params.put("method", method); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建提现银行卡参数
     * 字段：userId , money , method , userBankId , thirdPartyAccount
     */
    public static JSONObject buildWithdrawBankParams(Long userId, Double money, Integer method, Long userBankId, String thirdPartyAccount) {
        JSONObject params = new JSONObject();
        // Keys go in the order userId, money, method, userBankId, thirdPartyAccount. A non-finite
        // money therefore leaves only userId, and a null userBankId just omits that key.
        try { params.put("userId", userId); params.put("money", money); params.put("method", method); params.put("userBankId", userBankId); params.put("thirdPartyAccount", thirdPartyAccount); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    // ==================== 支付类 ====================
    /** 构建订单支付参数(payMethod 为 1 时附带 tradeType=APP) */
    public static JSONObject buildPayParams(Long orderId, Integer payMethod) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", orderId);
            params.put("payMethod", payMethod);
            // The null check runs before the unboxing comparison, so a null payMethod cannot
            // throw. payMethod = 1 gives {orderId, payMethod:1, tradeType:"APP"}; payMethod = 2
            // gives no tradeType; null omits both payMethod and tradeType.
            if (payMethod != null && payMethod == 1) {
                params.put("tradeType", "APP");
            }
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建课程分页参数
     * 字段：courseId , pageNo (页码) , pageSize (每页数量)
     */
    public static JSONObject buildCoursePageParams(Long courseId, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            // Paging values are passed through unchecked, so a zero or negative pageNo reaches the
            // request as given.
            params.put("courseId", courseId);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID+类型分页参数 */
    public static JSONObject buildUserTypePageParams(Long userId, Integer type, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            // Uses key "type"; compare buildUserTypeSourcePageParams, which adds "source" to the
            // same four keys.
            params.put("userId", userId);
            params.put("type", type);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建用户消息分页参数
     * 字段：userId , pageNo (当前页) , pageSize (每页数量) , status (状态) , msgType (消息类型)
     */
    public static JSONObject buildUserMessagePageParams(Long userId, Integer pageNo, Integer pageSize, Integer status, Integer msgType) {
        JSONObject params = new JSONObject();
        try {
            // status and msgType are optional filters: passing null drops them, leaving userId
            // plus paging.
            params.put("userId", userId);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("status", status);
            params.put("msgType", msgType);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建用户订单状态分页参数
     * 字段：userId , status (状态) , orderType (订单类型) , startTime (开始范围) , endTime (结束范围) , pageNo (当前页) , pageSize (每页数量)
     */
    public static JSONObject buildUserOrderStatusParams(Long userId, Integer status, Integer orderType, String startTime, String endTime, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            // startTime and endTime are stored as raw strings. Nothing here parses them or checks
            // that the start comes before the end.
            params.put("userId", userId);
            params.put("status", status);
            params.put("orderType", orderType);
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建用户订单机构分页参数
     * 字段：userId , type (订单类型) , status (订单状态) , pageNo (当前页) , pageSize (每页数量) , startTime , endTime , agencyId
     */
    public static JSONObject buildUserOrderAgencyParams(Long userId, Integer type, Integer status, String startTime, String endTime, Integer pageNo, Integer pageSize, Long agencyId) {
        JSONObject params = new JSONObject();
        try {
            // The order type goes under key "type" here, while buildUserOrderStatusParams uses
            // "orderType", so the two builders are not interchangeable.
            params.put("userId", userId);
            params.put("status", status);
            params.put("type", type);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("agencyId", agencyId);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建购物车商品参数
     * 字段：carProductId , num , productId , specId
     */
    public static JSONObject buildCartItemParams(Long carProductId, Integer num, Long productId, Long specId) {
        JSONObject params = new JSONObject();
        try {
            // All four identifiers are optional: with only carProductId and num set, productId and
            // specId are omitted.
            params.put("carProductId", carProductId);
            params.put("num", num);
            params.put("productId", productId);
            params.put("specId", specId);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建课程ID+用户ID参数 */
    public static JSONObject buildCourseUserParams(Long courseId, Long userId) {
        JSONObject params = new JSONObject();
        // Two keys; a null courseId leaves a user-only object.
        try { params.put("courseId", courseId); params.put("userId", userId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    // ==================== 收藏类 ====================

    /**
     * 构建机构位置参数
     * 字段：agencyId , userId , curLng , curLat
     */
    public static JSONObject buildAgencyLocationParams(Long agencyId, Long userId, Double curLng, Double curLat) {
        JSONObject params = new JSONObject();
        try {
            // Caller-supplied coordinates. If curLng is non-finite, the throw also skips curLat.
            params.put("agencyId", agencyId);
            params.put("userId", userId);
            params.put("curLng", curLng);
            params.put("curLat", curLat);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建收藏/浏览参数
     * 字段：collectId , userId , type (类型)
     */
    public static JSONObject buildCollectParams(Long collectId, Long userId, Integer type) {
        JSONObject params = new JSONObject();
        try {
            // type is numeric and sent as given. Duplicate calls produce equal but separate
            // objects.
            params.put("collectId", collectId);
            params.put("userId", userId);
            params.put("type", type);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建用户机构分页参数
     * 字段：userId , agencyId , pageNo , pageSize
     */
    public static JSONObject buildUserAgencyPageParams(Long userId, Long agencyId, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            // Same four keys as buildUserPageParams plus agencyId.
            params.put("userId", userId);
            params.put("agencyId", agencyId);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    // ==================== 拼团类 ====================

    /**
     * 构建商品订单参数
     * 字段：userId , commodityId , type (类型) , formatId (规格ID) , commodityNum (数量) , groupOrder (拼团单) , groupNum (拼团编号)
     */
    public static JSONObject buildCommodityOrderParams(Long userId, Long commodityId, Integer type, Integer formatId, Integer commodityNum, Integer groupOrder, Long groupNum) {
        JSONObject params = new JSONObject();
        try {
            // formatId is an Integer here, while specId in the cart builder is a Long. Both
            // serialise as JSON numbers.
            params.put("userId", userId);
            params.put("commodityId", commodityId);
            params.put("type", type);
            params.put("formatId", formatId);
            params.put("commodityNum", commodityNum);
            params.put("groupOrder", groupOrder);
            params.put("groupNum", groupNum);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建支付参数
     * 字段：userId , commodityId , commodityType , formatId , couponId , payMethod , commodityNum , groupOrder , groupNum
     */
    public static JSONObject buildCommodityPaymentParams(Long userId, Long commodityId, Integer commodityType, Integer formatId, Long couponId, Integer payMethod, Integer commodityNum, Integer groupOrder, Long groupNum) {
        JSONObject params = new JSONObject();
        try {
            // Adds commodityType, couponId and payMethod to the commodity order keys. Here the
            // type key is "commodityType", not "type" as in buildCommodityOrderParams.
            params.put("userId", userId);
            params.put("commodityId", commodityId);
            params.put("commodityType", commodityType);
            params.put("formatId", formatId);
            params.put("couponId", couponId);
            params.put("payMethod", payMethod);
            params.put("commodityNum", commodityNum);
            params.put("groupOrder", groupOrder);
            params.put("groupNum", groupNum);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建订单评分参数
     * 字段：userId , orderId , score (评分) , desc (描述)
     */
    public static JSONObject buildOrderScoreParams(Long userId, Long orderId, Integer score, String desc) {
        JSONObject params = new JSONObject();
        try {
            // score is an Integer sent unchecked, so values outside any rating range still reach
            // the request.
            params.put("userId", userId);
            params.put("orderId", orderId);
            params.put("score", score);
            params.put("desc", desc);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建银行卡详细参数
     * 字段：userBankId , bankCard , bankId , openName , openRow , userId
     */
    public static JSONObject buildBankCardParams(Long userId, Long userBankId, Long bankId, String bankCard, String openName, String openRow) {
        JSONObject params = new JSONObject();
        try {
            // bankCard and openRow are strings kept exactly as typed; no masking or format check
            // happens here.
            params.put("userBankId", userBankId);
            params.put("bankCard", bankCard);
            params.put("bankId", bankId);
            params.put("openName", openName);
            params.put("openRow", openRow);
            params.put("userId", userId);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建优惠券手机号参数
     * 字段：userId , couponId , phone
     */
    public static JSONObject buildCouponPhoneParams(Long userId, Long couponId, String phone) {
        JSONObject params = new JSONObject();
        try {
            // couponId is a Long here, while buildUserCouponParams takes an Integer for the same
            // key.
            params.put("userId", userId);
            params.put("couponId", couponId);
            params.put("phone", phone);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建课程试听参数
     * 字段：courseId , userId , fullName , phone , tryDesc
     */
    public static JSONObject buildCourseTryParams(Long courseId, Long userId, String name, String phone, String tryInfo) {
        JSONObject params = new JSONObject();
        try {
            // Parameter names differ from the keys: name goes to "fullName" and tryInfo to
            // "tryDesc".
            params.put("courseId", courseId);
            params.put("userId", userId);
            params.put("fullName", name);
            params.put("phone", phone);
            params.put("tryDesc", tryInfo);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建消息ID列表参数 */
    public static JSONObject buildMessageIdsParams(Long userId, String messageIds) {
        JSONObject params = new JSONObject();
        try {
            // messageIds is a single String here, so any list must already be joined by the
            // caller. buildUserMessageIdsParams sends a Long under the same key.
            params.put("userId", userId);
            params.put("messageIds", messageIds);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建机构可约时间参数
     * 字段：agencyId , timeStart (开始日期) , dayNum (几天)
     */
    public static JSONObject buildAgencyTimeParams(Long agencyId, String timeStart, Integer dayNum) {
        JSONObject params = new JSONObject();
        try {
            // dayNum is sent next to timeStart unchanged; no date arithmetic is done here.
            params.put("agencyId", agencyId);
            params.put("timeStart", timeStart);
            params.put("dayNum", dayNum);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建APP支付提交参数
     * 字段：orderId (订单编号) , orderNum (订单号) , payMethod (支付方式) , tradeType (类型) , openId , spbillCreateIp
     */
    public static JSONObject buildAppPaymentParams(Long orderId, String orderNum, Integer payMethod, Long openId, String spbillCreateIp) {
        JSONObject params = new JSONObject();
        try {
            // tradeType is always "APP", whatever payMethod is, unlike buildPayParams. openId is a
            // Long, so it is written as a JSON number.
            params.put("orderId", orderId);
            params.put("orderNum", orderNum);
            params.put("payMethod", payMethod);
            params.put("tradeType", "APP");
            params.put("openId", openId);
            params.put("spbillCreateIp", spbillCreateIp);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建机构联系提交参数 */
    public static JSONObject buildContactParams(Long userId, String contactName, Integer sex, String phone, String address, Integer age, Long typeId) {
        JSONObject params = new JSONObject();
        try {
            // The keys are written with userId last; sex and age are Integers passed without range
            // checks.
            params.put("contactName", contactName);
            params.put("sex", sex);
            params.put("phone", phone);
            params.put("address", address);
            params.put("age", age);
            params.put("typeId", typeId);
            params.put("userId", userId);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建键值参数
     * 字段：userId , key (键) , value (值)
     */
    public static JSONObject buildKeyValueParams(Long userId, String key, String value) {
        JSONObject params = new JSONObject();
        try {
            // key and value are both free strings; a null value drops the "value" key and does not
            // send an empty one.
            params.put("userId", userId);
            params.put("key", key);
            params.put("value", value);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建地址详细参数 */
    public static JSONObject buildAddressParams(Long addressId
            , String consigneeName
            , String consigneePhone
            , Long addressProvince
            , Long addressCity
            , Long addressCounty
            , String address
            , Integer defaultAddress) {
        JSONObject params = new JSONObject();
        try {
            // Province, city and county are Long codes here, and defaultAddress is an Integer
            // flag. A null addressId omits the key.
            params.put("addressId", addressId);
            params.put("consigneeName", consigneeName);
            params.put("consigneePhone", consigneePhone);
            params.put("addressProvince", addressProvince);
            params.put("addressCity", addressCity);
            params.put("addressCounty", addressCounty);
            params.put("address", address);
            params.put("defaultAddress", defaultAddress);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建实名认证参数
     * 字段：userId , realName (姓名) , idCard (身份证号) , address (地址) , province (省份) , city ,
     * county , smsCode (短信验证码)
     */
    public static JSONObject buildRealNameVerifyParams(Long userId, String realName, String idCard, String address, String province, String city, String county, String smsCode) {
        JSONObject params = new JSONObject();
        try {
            // province, city and county are strings here, unlike the Long codes in
            // buildAddressParams.
            params.put("userId", userId);
            params.put("address", address);
            params.put("idCard", idCard);
            params.put("realName", realName);
            params.put("province", province);
            params.put("city", city);
            params.put("county", county);
            params.put("smsCode", smsCode);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    // ==================== 认证类 ====================

    /**
     * 构建编码参数
     * 字段：code
     */
    public static JSONObject buildCodeParams(String code) {
        JSONObject params = new JSONObject();
        // Single string key; a null code yields an empty object.
        try { params.put("code", code); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建上级类型参数 */
    public static JSONObject buildSuperTypeParams(String superTypeCode, Integer cascade) {
        JSONObject params = new JSONObject();
        // cascade is an Integer sent as given; a null leaves only superTypeCode.
        try { params.put("superTypeCode", superTypeCode); params.put("cascade", cascade); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建登录参数
     * 字段：phone , password
     */
    public static JSONObject buildLoginParams(String phone, String password) {
        JSONObject params = new JSONObject();
        // The password is placed exactly as passed; this method does no hashing or encoding.
        try { params.put("phone", phone); params.put("password", password); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建短信验证码参数 */
    public static JSONObject buildSmsParams(String phone, String templateCode, Long userId) {
        JSONObject params = new JSONObject();
        // The phone number goes under key "toPhone", while buildSmsVerifyParams uses "phone".
        try { params.put("toPhone", phone); params.put("templateCode", templateCode); params.put("userId", userId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建短信验证码校验参数
     * 字段：phone , smsCode (验证码) , templateCode (模板编号)
     */
    public static JSONObject buildSmsVerifyParams(String phone, String smsCode, String templateCode) {
        JSONObject params = new JSONObject();
        try {
            // Three string keys; templateCode must match the one used in buildSmsParams for the
            // same flow.
            params.put("phone", phone);
            params.put("smsCode", smsCode);
            params.put("templateCode", templateCode);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建第三方绑定参数
     * 字段：phone , password , openId , bindType (绑定类型)
     */
    public static JSONObject buildBindParams(String phone, String password, String openId, Integer bindType) {
        JSONObject params = new JSONObject();
        try {
            // openId is a String here, while buildAppPaymentParams types it as Long.
            params.put("phone", phone);
            params.put("password", password);
            params.put("openId", openId);
            params.put("bindType", bindType);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建绑定短信参数
     * 字段：phone , smsCode , password , sourceId (固定为 null) , openId , bindType
     */
    public static JSONObject buildBindSmsParams(String phone, String password, String smsCode, String openId, Integer bindType) {
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phone);
            params.put("smsCode", smsCode);
            params.put("password", password);
            // With org.json a null value removes the key, so this put leaves no sourceId in the
            // result and the object ends up with five keys at most.
            params.put("sourceId", null);
            params.put("openId", openId);
            params.put("bindType", bindType);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    // ==================== 通用 ====================

    /** 构建平台参数 */
    public static JSONObject buildPlatformParams() {
        JSONObject params = new JSONObject();
        // Always {"platform":0}; the value is a fixed literal.
        try { params.put("platform", 0); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建仅用户ID参数 */
    public static JSONObject buildUserIdOnlyParams(Long userId) {
        JSONObject params = new JSONObject();
        try { params.put("userId", userId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户优惠券参数 */
    public static JSONObject buildUserCouponParams(Long userId, Integer couponId) {
        JSONObject params = new JSONObject();
        // couponId is an Integer here; see buildCouponPhoneParams for the Long form.
        try { params.put("userId", userId); params.put("couponId", couponId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户分页参数 */
    public static JSONObject buildUserPageParams(Long userId, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            // Same content as buildUserPagePayloadParams.
            params.put("userId", userId);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户等级分页参数 */
    public static JSONObject buildUserLevelPageParams(Long userId, Integer level, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            // level is an optional Integer filter; null gives the plain user paging keys.
            params.put("level", level);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID+类型+来源+分页 */
    public static JSONObject buildUserTypeSourcePageParams(Long userId, Integer type, Integer source, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            // source is put last, but key order does not matter for lookup, so this is the same
            // request shape as passing source earlier.
            params.put("userId", userId);
            params.put("type", type);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("source", source);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建课程机构订单状态参数
     * 字段：agencyId , status (订单状态) , orderType (订单类型) , startTime (开始时间) , endTime (结束时间) , pageNo (当前页) , pageSize (每页数量)
     */
    public static JSONObject buildAgencyOrderStatusParams(Long agencyId, Integer status, Integer orderType, String startTime, String endTime, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            // The agency version of buildUserOrderStatusParams: agencyId stands where userId was,
            // and the other keys are the same.
            params.put("agencyId", agencyId);
            params.put("status", status);
            params.put("orderType", orderType);
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID+银行参数 */
    public static JSONObject buildUserBankParams(Long userId, Long userBankId) {
        JSONObject params = new JSONObject();
        // Two Long ids; a null userBankId leaves a user-only object.
        try { params.put("userId", userId); params.put("userBankId", userBankId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户订单参数 */
    public static JSONObject buildUserOrderTypeParams(Long userId, Long orderId, Integer orderType) {
        JSONObject params = new JSONObject();
        try {
            // orderType is an optional Integer and is dropped when null.
            params.put("userId", userId);
            params.put("orderId", orderId);
            params.put("orderType", orderType);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建订单申请参数 */
    public static JSONObject buildApplyRefundParams(Long userId, Long orderId, String applyMsg) {
        JSONObject params = new JSONObject();
        // applyMsg is free text stored without length checks.
        try { params.put("userId", userId); params.put("orderId", orderId); params.put("applyMsg", applyMsg); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建用户消息参数
     * 字段：userId , msg (消息内容)
     */
    public static JSONObject buildUserMsgParams(Long userId, String msg) {
        JSONObject params = new JSONObject();
        // msg is free text; null drops the key.
        try { params.put("userId", userId); params.put("msg", msg); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建购物车商品ID列表参数 */
    public static JSONObject buildCarProductIdsParams(String carProductIds) {
        JSONObject params = new JSONObject();
        // A single string; splitting or joining of ids is left to the caller.
        try { params.put("carProductIds", carProductIds); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建银行ID参数 */
    public static JSONObject buildUserBankIdParams(Long userBankId) {
        JSONObject params = new JSONObject();
        // Bank id only; no user id is included.
        try { params.put("userBankId", userBankId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建机构ID+分页参数 */
    public static JSONObject buildAgencyPageParams(Long agencyId, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            // Agency paging; null agencyId yields paging keys only.
            params.put("agencyId", agencyId);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户评价分页参数 */
    public static JSONObject buildUserEvaluatePageParams(Long userId, Integer evaluate, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            // evaluate is an optional Integer filter placed before the paging keys.
            params.put("userId", userId);
            params.put("evaluate", evaluate);
            params.put("pageSize", pageSize);
            params.put("pageNo", pageNo);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID+消息ID */
    public static JSONObject buildUserMessageIdsParams(Long userId, Long messageIds) {
        JSONObject params = new JSONObject();
        try {
            // messageIds is a Long here, so only one id fits, unlike the String form in
            // buildMessageIdsParams.
            params.put("userId", userId);
            params.put("messageIds", messageIds);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建产品+规格ID+活动类型参数 */
    public static JSONObject buildProductSpecActivityParams(Long productId, Long specId, Integer activityType) {
        JSONObject params = new JSONObject();
        try {
            // Same keys as buildProductSpecParams, but the parameters come in key order and specId
            // is a Long.
            params.put("productId", productId);
            params.put("specId", specId);
            params.put("activityType", activityType);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建订单号参数 */
    public static JSONObject buildOrderNumParams(Long orderId, String orderNum) {
        JSONObject params = new JSONObject();
        // Same content as buildOrderNumBodyParams and buildOrderNumPayloadParams.
        try { params.put("orderId", orderId); params.put("orderNum", orderNum); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID参数 */
    public static JSONObject buildUserIdBodyParams(Long userId) {
        JSONObject params = new JSONObject();
        try { params.put("userId", userId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建类型ID分页参数 */
    public static JSONObject buildTypePageParams(Long typeId, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        // typeId is a Long; null yields paging keys only.
        try { params.put("typeId", typeId); params.put("pageNo", pageNo); params.put("pageSize", pageSize); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID+状态分页 */
    public static JSONObject buildUserStatusPageParams(Long userId, Integer status, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            // status is an optional Integer filter.
            params.put("userId", userId);
            params.put("status", status);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID+机构ID参数 */
    public static JSONObject buildUserAgencyParams(Long userId, Long agencyId) {
        JSONObject params = new JSONObject();
        // Two Long ids.
        try { params.put("userId", userId); params.put("agencyId", agencyId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建订单号参数 */
    public static JSONObject buildOrderNumBodyParams(Long orderId, String orderNum) {
        JSONObject params = new JSONObject();
        // orderNum is a string sent next to the numeric orderId.
        try { params.put("orderId", orderId); params.put("orderNum", orderNum); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID参数 */
    public static JSONObject buildUserIdPayloadParams(Long userId) {
        JSONObject params = new JSONObject();
        try { params.put("userId", userId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID+分页 */
    public static JSONObject buildUserPagePayloadParams(Long userId, Integer pageNo, Integer pageSize) {
        // Identical to buildUserPageParams.
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建活动ID+用户ID参数 */
    public static JSONObject buildActivityUserParams(Long activityId, Long userId) {
        JSONObject params = new JSONObject();
        // A null activityId leaves only userId.
        try { params.put("activityId", activityId); params.put("userId", userId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建订单号参数 */
    public static JSONObject buildOrderNumPayloadParams(Long orderId, String orderNum) {
        JSONObject params = new JSONObject();
        try { params.put("orderId", orderId); params.put("orderNum", orderNum); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID参数 */
    public static JSONObject buildUserIdQueryParams(Long userId) {
        JSONObject params = new JSONObject();
        try { params.put("userId", userId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID+订单ID参数 */
    public static JSONObject buildUserOrderParams(Long userId, Long orderId) {
        JSONObject params = new JSONObject();
        // Same content as buildUserOrderIdParams.
        try { params.put("userId", userId); params.put("orderId", orderId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建订单评价参数
     * 字段：orderId , evaluateJson (评价JSON)
     */
    public static JSONObject buildOrderEvaluateParams(Long orderId, String evaluateJson) {
        JSONObject params = new JSONObject();
        // evaluateJson is put as a String, so it is serialised as quoted text, not nested as a
        // JSON object.
        try { params.put("orderId", orderId); params.put("evaluateJson", evaluateJson); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID参数 */
    public static JSONObject buildUserIdSimpleParams(Long userId) {
        JSONObject params = new JSONObject();
        try { params.put("userId", userId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID+订单ID参数 */
    public static JSONObject buildUserOrderIdParams(Long userId, Long orderId) {
        JSONObject params = new JSONObject();
        try { params.put("userId", userId); params.put("orderId", orderId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID参数 */
    public static JSONObject buildUserIdBareParams(Long userId) {
        JSONObject params = new JSONObject();
        try { params.put("userId", userId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID+试听ID参数 */
    public static JSONObject buildUserTryParams(Long userId, Long tryId) {
        JSONObject params = new JSONObject();
        // Same content as buildUserTryIdParams.
        try { params.put("userId", userId); params.put("tryId", tryId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建新闻ID参数 */
    public static JSONObject buildNewsIdParams(Long newsId) {
        JSONObject params = new JSONObject();
        // Single Long key.
        try { params.put("newsId", newsId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID+试听ID参数 */
    public static JSONObject buildUserTryIdParams(Long userId, Long tryId) {
        JSONObject params = new JSONObject();
        try { params.put("userId", userId); params.put("tryId", tryId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建订单ID参数 */
    public static JSONObject buildOrderIdParams(Long orderId) {
        JSONObject params = new JSONObject();
        // Same content as buildOrderIdOnlyParams, buildOrderIdSoleParams, buildOrderIdSingleParams
        // and buildOrderIdBareParams.
        try { params.put("orderId", orderId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建用户ID参数 */
    public static JSONObject buildUserIdSoloParams(Long userId) {
        JSONObject params = new JSONObject();
        try { params.put("userId", userId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建地址ID参数 */
    public static JSONObject buildAddressIdParams(Long addressId) {
        JSONObject params = new JSONObject();
        try { params.put("addressId", addressId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建区市编码参数 */
    public static JSONObject buildAdcodeParams(Long adcode) {
        JSONObject params = new JSONObject();
        // adcode is a Long and is written as a JSON number.
        try { params.put("adcode", adcode); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建订单ID参数
     * 字段：orderId
     */
    public static JSONObject buildOrderIdOnlyParams(Long orderId) {
        JSONObject params = new JSONObject();
        try { params.put("orderId", orderId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建订单ID参数
     * 字段：orderId
     */
    public static JSONObject buildOrderIdSoleParams(Long orderId) {
        JSONObject params = new JSONObject();
        try { params.put("orderId", orderId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /**
     * 构建订单ID参数
     * 字段：orderId
     */
    public static JSONObject buildOrderIdSingleParams(Long orderId) {
        JSONObject params = new JSONObject();
        try { params.put("orderId", orderId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建来源用户ID参数 */
    public static JSONObject buildSourceUserIdParams(Long sourceUserId) {
        JSONObject params = new JSONObject();
        // Single Long key named sourceUserId, not userId.
        try { params.put("sourceUserId", sourceUserId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建常量ID参数 */
    public static JSONObject buildConstantIdParams(Long constantId) {
        JSONObject params = new JSONObject();
        // Single Long key.
        try { params.put("constantId", constantId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建课程ID参数 */
    public static JSONObject buildCourseIdParams(Long courseId) {
        JSONObject params = new JSONObject();
        // Single Long key; null yields an empty object.
        try { params.put("courseId", courseId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建订单ID参数 */
    public static JSONObject buildOrderIdBareParams(Long orderId) {
        JSONObject params = new JSONObject();
        try { params.put("orderId", orderId); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }

    /** 构建拼团编号参数 */
    public static JSONObject buildGroupNumParams(Long groupNum) {
        JSONObject params = new JSONObject();
        // groupNum is a Long, matching the groupNum parameter of the commodity order and payment
        // builders.
        try { params.put("groupNum", groupNum); } catch (JSONException e) { e.printStackTrace(); }
        return params;
    }
}
