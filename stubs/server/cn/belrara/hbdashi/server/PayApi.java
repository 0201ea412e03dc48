package cn.belrara.hbdashi.server;

import static cn.belrara.hbdashi.server.StubServer.obj;
import static cn.belrara.hbdashi.server.StubServer.ok;
import static cn.belrara.hbdashi.server.StubServer.str;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.server.StubServer.Fail;
import cn.belrara.hbdashi.server.StubServer.Req;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Stand-in server endpoints for payments: each signature endpoint creates an unpaid order for a
 * VIP meal, a course, a technical document or a question's bounty and answers what the Alipay or
 * WeChat SDK is handed. No payment provider is here, so every paycheck answers unpaid ("0") until
 * a test calls StubServer.markPaid; paying then grants what was bought.
 */
class PayApi {
    private final StubServer s;

    PayApi(StubServer s) {
        this.s = s;
        s.routes.put("vip/alipay/signature.aspx", r -> alipay(order(r, "vip", "vipmeal"), "buyVIPOrderID"));
        s.routes.put("vip/wechatpay/signature.aspx", r -> ok(wechat(order(r, "vip", "vipmeal"), "buyVIPOrderID")));
        s.routes.put("vip/paycheck.aspx", r -> check(r, r.need("buyVIPOrderID")));
        for (String kind : new String[]{"courseware", "technicaldata"}) {
            s.routes.put(kind + "/alipay/signature.aspx", r -> alipay(order(r, kind, kind), "buyOrderID"));
            s.routes.put(kind + "/wechatpay/signature.aspx", r -> ok(wechat(order(r, kind, kind), "buyOrderID")));
            s.routes.put(kind + "/paycheck.aspx", r -> check(r, r.need("buyOrderID")));
        }
        s.routes.put("pay/alipay/signature.aspx", r -> ok(payInfo(order(r, "reward", "question")), "成功"));
        s.routes.put("pay/wechatpay/signature.aspx", r -> ok(wechat(order(r, "reward", "question"), null)));
        s.routes.put("pay/paycheck.aspx", r -> {
            String id = r.need("id");
            JsonObject order = s.where("order", o -> str(o, "what").equals("reward") && str(o, "targetId").equals(id)
                    && str(o, "uid").equals(r.uid())).stream().findFirst().orElseThrow(() -> new Fail("订单不存在"));
            return check(r, str(order, "id"));
        });
    }

    /** A new unpaid order of the user for the item the request names by id. */
    private JsonObject order(Req r, String what, String kind) {
        r.user();
        JsonObject item = s.get(kind, r.need("id"));
        String money = str(item, what.equals("reward") ? "payMoeny" : "money");
        return s.add("order", obj("what", what, "uid", r.uid(), "targetId", str(item, "id"), "money", money,
                "subject", str(item, what.equals("vip") ? "name" : what.equals("reward") ? "introduce" : "title"), "payState", "0"));
    }

    private static String payInfo(JsonObject order) {
        // The order string carries only the trade number, amount and subject, with no app_id,
        // method, biz_content or sign, unlike the signed order string that Alipay's SDK expects
        // from a merchant server.
        return "out_trade_no=" + str(order, "id") + "&total_amount=" + str(order, "money") + "&subject=" + str(order, "subject");
    }

    private static JsonObject alipay(JsonObject order, String idKey) {
        return ok(obj(idKey, str(order, "id"), "payInfo", payInfo(order)));
    }

    /** What WXPay's PayReq is filled with; prepayId names the order. */
    private JsonObject wechat(JsonObject order, String idKey) {
        String nonce = Long.toHexString(s.random.nextLong()), time = String.valueOf(System.currentTimeMillis() / 1000);
        // The sign is an uppercase MD5 of the order id, nonce and timestamp only, unlike WeChat
        // Pay, whose PayReq sign covers appid, partnerid, prepayid, package, noncestr and
        // timestamp together with the merchant key.
        JsonObject o = obj("appId", Constant.APP_ID, "partnerId", "stand-in", "prepayId", str(order, "id"),
                "packageValue", "Sign=WXPay", "nonceStr", nonce, "timeStamp", time,
                "sign", StubServer.md5(str(order, "id") + nonce + time).toUpperCase());
        if (idKey != null) o.addProperty(idKey, str(order, "id"));
        return o;
    }

    private JsonObject check(Req r, String orderId) {
        JsonObject order = s.get("order", orderId);
        if (!str(order, "uid").equals(r.uid())) throw new Fail("订单不存在");
        return ok(obj("payState", str(order, "payState")));
    }

    /** Grants what a paid order bought. */
    static void paid(StubServer s, JsonObject order) {
        String uid = str(order, "uid"), target = str(order, "targetId");
        switch (str(order, "what")) {
            case "vip":
                JsonObject meal = s.get("vipmeal", target), u = s.get("user", uid);
                String field = "2".equals(str(meal, "type")) ? "enterpriseVipEndDate" : "vipEndDate";
                LocalDate from = "1".equals(UserApi.vip(u, field)) ? LocalDate.parse(str(u, field)) : LocalDate.now();
                u.addProperty(field, from.plusMonths(Long.parseLong(str(meal, "month"))).toString());
                break;
            case "reward":
                s.get("question", target).addProperty("payState", "1");
                break;
            default:
                s.mark("buy-" + str(order, "what"), uid, target, true);
        }
    }
}
