package cn.belrara.hbdashi.server;

import static cn.belrara.hbdashi.server.StubServer.array;
import static cn.belrara.hbdashi.server.StubServer.obj;
import static cn.belrara.hbdashi.server.StubServer.ok;
import static cn.belrara.hbdashi.server.StubServer.page;
import static cn.belrara.hbdashi.server.StubServer.str;
import static cn.belrara.hbdashi.server.StubServer.with;

import cn.belrara.hbdashi.server.StubServer.Fail;
import cn.belrara.hbdashi.server.StubServer.Req;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in server endpoints for expert Q&A: questions (free, or paid to an expert and listed once
 * the bounty is paid), answers and replies, adoption with evaluation (the bounty goes to the
 * answerer's balance), experts with their answers and ratings, collections and follows.
 */
class QaApi {
    private final StubServer s;

    QaApi(StubServer s) {
        this.s = s;
        s.routes.put("profession/askquestion.aspx", this::ask);
        s.routes.put("profession/questionlist.aspx", r -> {
            String key = r.s("key");
            if (!key.isEmpty()) searched(key);
            return ok(page(r, s.where("question", q -> listed(q) && str(q, "introduce").contains(key) && (
                    r.s("type").isEmpty()
                    || r.s("type").equals("0") && str(q, "state").equals("1")
                    || r.s("type").equals("1") && money(q) > 0
                    || r.s("type").equals("2") && str(q, "state").equals("2"))), this::question));
        });
        s.routes.put("profession/questiondetail.aspx", r -> {
            JsonObject q = question(s.get("question", r.need("id")));
            q.addProperty("isCollection", s.flag("collect-question", r.uid(), str(q, "id")));
            q.add("user", s.person(str(q, "uid")));
            return ok(q);
        });
        s.routes.put("profession/questioncollect.aspx", r -> s.toggle(r, "collect-question", "question", "收藏成功", "已取消收藏"));
        s.routes.put("profession/commentquestion.aspx", this::answer);
        s.routes.put("profession/questionanswerlist.aspx", r -> ok(page(r, answers(r.need("id"), ""), a -> {
            List<JsonObject> replies = answers(str(a, "questionId"), str(a, "id"));
            return with(a, "answerUser", s.person(str(a, "uid")), "replyCount", String.valueOf(replies.size()),
                    "replyList", array(replies.stream().limit(3).map(this::reply).collect(Collectors.toList())));
        })));
        s.routes.put("profession/questionanswerreplylist.aspx", r -> {
            JsonObject a = s.get("answer", r.need("id"));
            return ok(page(r, answers(str(a, "questionId"), str(a, "id")), this::reply));
        });
        s.routes.put("profession/adoptevaluate.aspx", this::adopt);
        for (String pay : new String[]{"pay/alipay/signature.aspx", "pay/wechatpay/signature.aspx"}) {
            StubServer.Route signature = s.routes.get(pay);
            s.routes.put(pay, r -> {
                bounty(s.get("question", r.need("id")), r.s("payMoney"));
                return signature.handle(r);
            });
        }
        s.routes.put("profession/personlist.aspx", r -> ok(page(r, experts().stream()
                .filter(u -> LibraryApi.split(str(u, "majorFieldId")).contains(r.s("majorFieldId")) || r.s("majorFieldId").isEmpty())
                .collect(Collectors.toList()), this::expert)));
        s.routes.put("profession/userinfo.aspx", r -> ok(with(expert(s.get("user", r.need("id"))),
                "isFollow", s.flag("follow-profession", r.uid(), r.s("id")))));
        s.routes.put("profession/attention.aspx", r -> s.toggle(r, "follow-profession", "user", "关注成功", "已取消关注"));
        s.routes.put("user/myattentionprofessionlist.aspx", r -> ok(page(r, s.markedItems("follow-profession", "user", str(r.user(), "id")), this::expert)));
        s.routes.put("profession/answerlist.aspx", r -> ok(page(r, s.where("answer", a -> str(a, "uid").equals(r.need("id")) && str(a, "higherID").isEmpty()), a -> {
            JsonObject q = s.get("question", str(a, "questionId"));
            return obj("adoptState", str(a, "adoptState"), "answerComment", str(a, "comment"), "answerTime", str(a, "addTime"),
                    "introduce", str(q, "introduce"), "payMoney", str(q, "payMoeny"));
        })));
        s.routes.put("profession/commentedlist.aspx", r -> ok(page(r, s.where("evaluation", StubServer.eq("expertId", r.need("id"))), e -> with(e,
                "user", s.person(str(e, "uid")), "evaluateTag", s.names("evaluatetag", str(e, "evaluateTagId"))))));
        s.routes.put("user/myquestionlist.aspx", r -> ok(page(r, s.where("question", StubServer.eq("uid", str(r.user(), "id"))), this::question)));
        s.routes.put("user/mycollectionquestionlist.aspx", r -> ok(page(r, s.markedItems("collect-question", "question", str(r.user(), "id")), this::question)));
        s.routes.put("user/myanswerlist.aspx", r -> ok(page(r, s.where("answer", a -> str(a, "uid").equals(str(r.user(), "id")) && str(a, "higherID").isEmpty()), a -> {
            JsonObject q = s.get("question", str(a, "questionId"));
            return with(a, "payMoney", str(q, "payMoeny"), "type", str(q, "type"), "reward", obj("id", str(q, "id"), "introduce", str(q, "introduce")));
        })));
    }

    /**
     * type "1" is a free question; any other type is paid: to the expert pid at the expert's price,
     * or, without pid or price, for the bounty the asker then types in RewardActivity.
     */
    private JsonObject ask(Req r) {
        JsonObject u = r.user();
        String introduce = r.need("introduce"), type = r.need("type");
        String price = "0";
        if (!"1".equals(type) && !r.s("pid").isEmpty()) price = str(s.get("user", r.s("pid")), "payMoney").isEmpty() ? "0" : str(s.get("user", r.s("pid")), "payMoney");
        JsonObject q = s.add("question", obj("uid", str(u, "id"), "introduce", introduce, "type", type, "pid", r.s("pid"),
                "image", s.images(r, "image", "", ""), "payMoeny", price, "payState", "1".equals(type) ? "1" : "0",
                "state", "1", "adoptState", "0"));
        return ok(obj("id", str(q, "id"), "payMoeny", price));
    }

    /** An answer to a question (higherID empty) or a reply to the answer higherID. */
    private JsonObject answer(Req r) {
        JsonObject u = r.user();
        JsonObject q = s.get("question", r.need("id"));
        String comment = r.need("comment"), higher = r.s("higherID");
        if (!higher.isEmpty()) s.get("answer", higher);
        else if (str(q, "uid").equals(str(u, "id"))) throw new Fail("不能回答自己的问题");
        s.add("answer", obj("questionId", str(q, "id"), "uid", str(u, "id"), "comment", comment, "higherID", higher,
                "image", s.images(r, "image", "", ""), "adoptState", "0"));
        if (higher.isEmpty()) s.users.mail(str(q, "uid"), "您的问题有了新的回答：" + comment);
        return ok(higher.isEmpty() ? "回答成功" : "回复成功");
    }

    /** The asker adopts an answer: the question is solved and the bounty paid to the answerer. */
    private JsonObject adopt(Req r) {
        JsonObject u = r.user();
        JsonObject q = s.get("question", r.need("id")), a = s.get("answer", r.need("answerId"));
        if (!str(q, "uid").equals(str(u, "id"))) throw new Fail("只有提问者可以采纳");
        if ("2".equals(str(q, "state"))) throw new Fail("该问题已采纳过答案");
        try {
            Double.parseDouble(r.need("score"));
        } catch (NumberFormatException e) {
            throw new Fail("请评分");
        }
        a.addProperty("adoptState", "1");
        q.addProperty("adoptState", "1");
        q.addProperty("state", "2");
        if (money(q) > 0) s.users.balance(str(a, "uid"), money(q), "悬赏收入");
        s.add("evaluation", obj("expertId", str(a, "uid"), "uid", str(u, "id"), "answerId", str(a, "id"),
                "evaluateScore", r.s("score"), "evaluateTagId", r.s("evaluateTagId"), "evaluateContent", r.s("evaluateContent"),
                "evaluateTime", StubServer.now()));
        return ok("评价成功");
    }

    /** A paid question without a price gets the bounty the asker types before paying it. */
    private static void bounty(JsonObject q, String payMoney) {
        if (money(q) > 0 || "1".equals(str(q, "payState"))) return;
        if (!payMoney.matches("\\d{1,6}(\\.\\d{1,2})?") || Double.parseDouble(payMoney) <= 0) throw new Fail("请输入正确的悬赏金额");
        q.addProperty("payMoeny", payMoney);
    }

    /** A paid question is listed once its bounty is paid. */
    private static boolean listed(JsonObject q) {
        return "1".equals(str(q, "payState"));
    }

    private static double money(JsonObject q) {
        return str(q, "payMoeny").isEmpty() ? 0 : Double.parseDouble(str(q, "payMoeny"));
    }

    private JsonObject question(JsonObject q) {
        return with(q, "answerCount", String.valueOf(answers(str(q, "id"), "").size()), "reward_type", str(q, "type"));
    }

    private List<JsonObject> answers(String questionId, String higher) {
        List<JsonObject> list = s.where("answer", a -> str(a, "questionId").equals(questionId) && str(a, "higherID").equals(higher));
        java.util.Collections.reverse(list);
        return list;
    }

    /** MoreReplyBean row: the reply's author and the author of the answer it replies to. */
    private JsonObject reply(JsonObject a) {
        JsonObject to = s.find("answer", str(a, "higherID"));
        return with(a, "fromUser", s.person(str(a, "uid")), "toUser", s.person(str(to, "uid")));
    }

    private void searched(String key) {
        JsonObject h = s.where("hotsearch", StubServer.eq("name", key)).stream().findFirst()
                .orElseGet(() -> s.add("hotsearch", obj("name", key, "count", "0")));
        h.addProperty("count", String.valueOf(Integer.parseInt(str(h, "count")) + 1));
    }

    /** Users approved as experts (role 1). */
    private List<JsonObject> experts() {
        return s.where("user", u -> "1".equals(s.users.roleState(u, "1")));
    }

    /** ProfessionPersonlistBean / ProfessionUserinfoBean fields of an expert. */
    private JsonObject expert(JsonObject u) {
        String id = str(u, "id");
        List<JsonObject> evaluations = s.where("evaluation", StubServer.eq("expertId", id));
        long good = evaluations.stream().filter(e -> Double.parseDouble(str(e, "evaluateScore")) >= 4).count();
        return obj("id", id, "nickname", str(u, "nickname"), "headImg", str(u, "headImg"), "company", str(u, "company"),
                "beGoodAt", str(u, "beGoodAt"), "personProfile", str(u, "personProfile"),
                "payMoney", str(u, "payMoney").isEmpty() ? "0" : str(u, "payMoney"),
                "workYear", s.name("workyear", str(u, "workYearId")), "majorField", s.names("majorfield", str(u, "majorFieldId")),
                "answerCount", String.valueOf(s.where("answer", a -> str(a, "uid").equals(id) && str(a, "higherID").isEmpty()).size()),
                "judgeRate", evaluations.isEmpty() ? "100%" : (100 * good / evaluations.size()) + "%");
    }
}
