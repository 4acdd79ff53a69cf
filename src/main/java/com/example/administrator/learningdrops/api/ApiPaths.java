/*
 * Maps each integer request code to one server endpoint path and joins it to a host read from the
 * api.host system property, or to a built-in default host when that property is unset. ApiRequests
 * casts the code it receives to Integer and calls buildUrl, then passes the same code to
 * RequestManager alongside the URL. Unmatched codes leave the path empty, so the result is the
 * bare host rather than an error. Codes are not ordered by path prefix, so find an existing path
 * by its text, not by numeric range.
 */
package com.example.administrator.learningdrops.api;

public class ApiPaths {

    /**
     * Worked example: with api.host unset, buildUrl(14) returns the default host followed by
     * /sys/login.shtml, and with api.host set to a host H it returns H followed by the same path.
     * Any code outside 1 to 116, including 0 and negatives, returns the host alone.
     */
    public static String buildUrl(int requestCode) {
        // Starts empty so that the default branch, which assigns nothing, yields just the host.
        String path = "";

        // Every case must end in break, because a missing break lets control fall into the next
        // case and that case's path silently replaces this one. Cases 69, 76, 77 and 78 are
        // stacked so that all four share one path.
        switch (requestCode) {
            // 机构分类
            case 1:
                path = "/util/type/agency.shtml";
                break;

            // 课程列表
            case 2:
                path = "/course/courseList.shtml";
                break;

            // 查看课程详情
            case 3:
                path = "/course/details.shtml";
                break;

            // Codes 4 and 5 point at sibling paths that differ only in the digit before .shtml, so
            // swapping the two codes reaches the other endpoint without any error.
            case 4:
                path = "/user/collect/collect-1.shtml";
                break;

            case 5:
                path = "/user/collect/collect-0.shtml";
                break;

            case 6:
                path = "/course/evaluate.shtml";
                break;

            case 7:
                path = "/course/courseTry.shtml";
                break;

            case 8:
                path = "/util/openCity.shtml";
                break;

            // Courses (3), agencies (10), activities (42), news (65), course orders (49), mall
            // products (93) and mall orders (105) each have their own details path, so every
            // content type needs its own code.
            case 9:
                path = "/agency/list.shtml";
                break;

            case 10:
                path = "/agency/details.shtml";
                break;

            case 11:
                path = "/agency/sendAdvisory.shtml";
                break;

            case 12:
                path = "/util/sms/getSms.shtml";
                break;

            case 13:
                path = "/sys/isPhoneExist.shtml";
                break;

            case 14:
                path = "/sys/login.shtml";
                break;

            case 15:
                path = "/sys/register.shtml";
                break;

            case 16:
                path = "/sys/resetPwd.shtml";
                break;

            case 17:
                path = "/util/sms/codeVerify.shtml";
                break;

            case 18:
                path = "/manage/util/file/upload.shtml";
                break;

            case 19:
                path = "/user/personalInfo.shtml";
                break;

            case 20:
                path = "/user/updatePersonalInfo.shtml";
                break;

            case 21:
                path = "/util/type/activity.shtml";
                break;

            case 22:
                path = "/util/bankList.shtml";
                break;

            case 23:
                path = "/user/bank/list.shtml";
                break;

            case 24:
                path = "/user/bank/getBank.shtml";
                break;

            case 25:
                path = "/user/bank/saveBank.shtml";
                break;

            case 26:
                path = "/user/getRealVerify.shtml";
                break;

            case 27:
                path = "/user/realVerify.shtml";
                break;

            case 28:
                path = "/user/collect/collectList.shtml";
                break;

            case 29:
                path = "/user/bank/del.shtml";
                break;

            case 30:
                path = "/user/msg/list.shtml";
                break;

            case 31:
                path = "/user/msg/update/read.shtml";
                break;

            case 32:
                path = "/user/msg/update/del.shtml";
                break;

            case 33:
                path = "/user/account/getOver.shtml";
                break;

            case 34:
                path = "/user/account/list.shtml";
                break;

            case 35:
                path = "/user/fansList.shtml";
                break;

            case 36:
                path = "/user/dividends/total.shtml";
                break;

            case 37:
                path = "/user/dividends/list.shtml";
                break;

            case 38:
                path = "/user/coupon/list.shtml";
                break;

            case 39:
                path = "/user/coupon/give.shtml";
                break;

            case 40:
                path = "/activity/list.shtml";
                break;

            case 41:
                path = "/user/fansNum.shtml";
                break;

            case 42:
                path = "/activity/details.shtml";
                break;

            // 确认订单
            case 43:
                path = "/order/confirm.shtml";
                break;

            // 保存订单
            case 44:
                path = "/order/order.shtml";
                break;

            // 获取优惠券
            case 45:
                path = "/user/coupon/available.shtml";
                break;

            //提现
            case 46:
                path = "/user/account/extractApply.shtml";
                break;

            case 47:
                path = "/user/account/recharge.shtml";
                break;

            case 48:
                // Course order paths (43, 44, 48 to 53, 67, 68) sit under /order, while mall order
                // paths (96, 97, 102 to 108) sit under /mall/order, and both groups have list,
                // details and cancel endpoints, so pick the code that matches the order's kind.
                path = "/order/list.shtml";
                break;

            case 49:
                path = "/order/details.shtml";
                break;

            //申请退款
            case 50:
                path = "/order/applyRefund.shtml";
                break;

            //取消申请退款
            case 51:
                path = "/order/cancelApplyRefund.shtml";
                break;

            //取消订单
            case 52:
                path = "/order/cancel.shtml";
                break;

            //提交评价
            case 53:
                path = "/order/submitOrderEvaluate.shtml";
                break;

            case 54:
                path = "/user/evaluate/evaluateList.shtml";
                break;

            case 55:
                path = "/user/indexBasicInfo.shtml";
                break;

            case 56:
                path = "/user/agency/myAgency.shtml";
                break;

            case 57:
                path = "/user/agency/agencyClient.shtml";
                break;

            case 58:
                path = "/util/indexSlide.shtml";
                break;

            case 59:
                path = "/user/courseTry/list.shtml";
                break;

            case 60:
                path = "/user/courseTry/getCourseTry.shtml";
                break;

            case 61:
                path = "/user/courseTry/cancelApply.shtml";
                break;

            case 62:
                path = "/util/submitOpinionFeedback.shtml";
                break;

            case 63:
                path = "/news/typeList.shtml";
                break;

            case 64:
                path = "/news/list.shtml";
                break;

            case 65:
                path = "/news/details.shtml";
                break;

            case 66:
                path = "/user/agency/employeeClient.shtml";
                break;

            case 67:
                path = "/order/pay.shtml";
                break;

            case 68:
                path = "/order/orderPayInfo.shtml";
                break;

            case 69:
            case 76:
            case 77:
            case 78:
                // Four codes resolve to one URL, so buildUrl cannot tell them apart; only the
                // request code handed to RequestManager next to the URL still differs.
                path = "/util/getSystemConstant.shtml";
                break;

            case 70:
                path = "/util/submitSpecific.shtml";
                break;

            case 71:
                path = "/user/agency/salesReport.shtml";
                break;

            case 72:
                path = "/util/popCoupon.shtml";
                break;

            case 73:
                path = "/util/receiveCoupon.shtml";
                break;

            case 74:
                path = "/util/utilCouponList.shtml";
                break;

            case 75:
                path = "/sys/newVersion.shtml";
                break;

            case 79:
                path = "/sys/weixinGetOpenIdByCode.shtml";
                break;

            case 80:
                // The page codes 80, 81, 82, 84 and 116 end in a question mark, so text appended
                // to the returned URL lands as a query string; this method appends nothing itself.
                path = "/m/course.jsp?";
                break;

            case 81:
                path = "/m/activity.jsp?";
                break;

            case 82:
                path = "/m/agency.jsp?";
                break;

            case 83:
                path = "/sys/appStartAd.shtml";
                break;

            case 84:
                path = "/m/qrCodeSpread.jsp?";
                break;

            case 85:
                // Unlike the other page codes, this static page has no trailing question mark, so
                // anything appended to it needs its own separator.
                path = "/m/register-pact.html";
                break;

            case 86:
                path = "/mall/address/list.shtml";
                break;
            case 87:
                path = "/mall/address/update.shtml";
                break;
            case 88:
                path = "/mall/address/get.shtml";
                break;
            case 89:
                path = "/mall/address/save.shtml";
                break;
            case 90:
                path = "/code/city.shtml";
                break;
            case 91:
                path = "/mall/product/list.shtml";
                break;
            case 92:
                path = "/mall/type/list.shtml";
                break;
            case 93:
                path = "/mall/product/details.shtml";
                break;
            case 94:
                path = "/mall/car/addAndUpdateNum.shtml";
                break;
            case 95:
                path = "/mall/product/evaluateList.shtml";
                break;
            case 96:
                path = "/mall/order/order.shtml";
                break;
            case 97:
                path = "/mall/order/orderData.shtml";
                break;
            case 98:
                path = "/mall/car/list.shtml";
                break;
            case 99:
                path = "/mall/car/del.shtml";
                break;
            case 100:
                path = "/pay/paymentInfo.shtml";
                break;
            case 101:
                path = "/pay/pay.shtml";
                break;
            case 102:
                path = "/mall/order/list.shtml";
                break;
            case 103:
                path = "/mall/order/cancel.shtml";
                break;
            case 104:
                path = "/mall/order/receipt.shtml";
                break;
            case 105:
                path = "/mall/order/details.shtml";
                break;
            case 106:
                path = "/mall/order/transport.shtml";
                break;
            case 107:
                path = "/mall/order/orderProduct.shtml";
                break;
            case 108:
                path = "/mall/order/saveEvaluate.shtml";
                break;
            case 109:
                path = "/sales/addReferrer.shtml";
                break;
            case 110:
                path = "/util/constant.shtml";
                break;
            case 111:
                path = "/user/recommendQrCodeContent.shtml";
                break;

            /* 课程组  */
            case 112:
                path = "/course/groupList.shtml";
                break;
            case 113:
                path = "/course/groupDetails.shtml";
                break;
            case 114:
                path = "/course/groupMember.shtml";
                break;

            case 115:
                path = "/util/indexData.shtml";
                break;

            case 116:
                // This is the page counterpart of the course-group endpoints 112 to 114, and it
                // follows the same trailing question mark convention as 80 to 84.
                path = "/m/courseGroup.jsp?";
                break;

            default:
                // Unknown codes land here and leave the path empty. No exception or log marks
                // them, so a mistyped code shows up only as a request to the host root.
                break;
        }

        // The property is read on every call, so setting api.host at runtime changes all later
        // URLs. The host is joined without any separator check: every path here starts with a
        // slash, so a host ending in a slash produces a double slash.
        return System.getProperty("api.host", "http://api.coursehub.example") + path;
    }

}
