/*
 * Registers request handlers on the shared StubServer, keyed by page path, for a feed of posts
 * with likes, comments and follows, for guest messages and nearby users, and for demands and
 * people in three roles. Each handler reads the request through Req, reads and writes records
 * through StubServer's lookups such as where, get, add and toggle, and wraps its reply with ok and
 * page. The ROLES loop registers the same five routes for each role code. Demands are saved by
 * release with auditState "0", while the role listings show only demands whose auditState is "1".
 */
package cn.belrara.hbdashi.server;

import static cn.belrara.hbdashi.server.StubServer.array;
import static cn.belrara.hbdashi.server.StubServer.copy;
import static cn.belrara.hbdashi.server.StubServer.eq;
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
 * Stand-in server endpoints for the talent feed (check-in posts with likes and comments, follows,
 * guest messages, people nearby) and for finding experts, writers and stewards (their demands and
 * the people approved in each role).
 */
class TalentApi {
    /** Role codes of findperson: 1 expert, 2 writer, 3 steward. */
    private static final String[][] ROLES = {{"expert", "1", "专家"}, {"writer", "2", "写手"}, {"butler", "3", "管家"}};
    private final StubServer s;

    TalentApi(StubServer s) {
        this.s = s;
        s.routes.put("talent/list.aspx", r -> ok(page(r, s.where("talent", t -> InfoApi.match(t, "type", r.s("type"))), t -> post(r, t))));
        s.routes.put("user/talentlist.aspx", r -> ok(page(r, s.where("talent", eq("uid", str(r.user(), "id"))), t -> post(r, t))));
        s.routes.put("talent/showlist.aspx", r -> ok(page(r, s.where("talent", eq("uid", r.need("id"))), t -> post(r, t))));
        s.routes.put("user/mytalentshowlist.aspx", r -> ok(page(r, s.where("talent", eq("uid", str(r.user(), "id"))), t -> post(r, t))));
        s.routes.put("talent/publish.aspx", this::publish);
        s.routes.put("talent/delete.aspx", r -> {
            delete(r, r.need("id"));
            return ok("删除成功");
        });
        s.routes.put("talent/delTalent.aspx", r -> {
            for (String id : LibraryApi.split(r.need("ids"))) delete(r, id);
            return ok("删除成功");
        });
        s.routes.put("talent/like.aspx", r -> {
            JsonObject reply = s.toggle(r, "like-talent", "talent", "点赞成功", "已取消点赞");
            if ("1".equals(r.s("type"))) s.users.add(r.uid(), "6", 1);
            return reply;
        });
        s.routes.put("talent/comment.aspx", r -> {
            r.user();
            s.get("talent", r.need("id"));
            s.add("comment", obj("target", "talent", "targetId", r.s("id"), "uid", r.uid(), "comment", r.need("comment")));
            return ok("评论成功");
        });
        s.routes.put("talent/commentlist.aspx", r -> ok(page(r, comments(r.need("id")), this::comment)));
        s.routes.put("talent/attention.aspx", r -> {
            if (r.s("id").equals(r.uid())) throw new Fail("不能关注自己");
            return s.toggle(r, "follow-talent", "user", "关注成功", "已取消关注");
        });
        s.routes.put("talent/attentionlist.aspx", r -> ok(page(r, s.markedItems("follow-talent", "user", r.need("id")),
                u -> with(fan(u), "isFollowed", s.flag("follow-talent", r.uid(), str(u, "id"))))));
        s.routes.put("user/myattentiontalentlist.aspx", r -> ok(page(r, s.markedItems("follow-talent", "user", str(r.user(), "id")), this::fan)));
        s.routes.put("talent/userinfo.aspx", r -> ok(userinfo(r, "follow-talent")));
        s.routes.put("findperson/userinfo.aspx", r -> ok(userinfo(r, "follow-person")));
        s.routes.put("talent/messagelist.aspx", r -> ok(page(r, s.where("message", eq("toId", r.need("id"))),
                m -> with(m, "user", s.person(str(m, "uid"))))));
        s.routes.put("talent/messagepublish.aspx", r -> {
            r.user();
            s.get("user", r.need("id"));
            s.add("message", obj("toId", r.s("id"), "uid", r.uid(), "remark", r.need("remark")));
            s.users.add(r.uid(), "7", 1);
            return ok("留言成功");
        });
        s.routes.put("findperson/peoplenearby.aspx", r -> ok(page(r, s.where("user", u -> !str(u, "id").equals(r.uid())
                && InfoApi.match(u, "cityId", r.s("cityId")) && str(u, "nickname").contains(r.s("key"))), u -> obj("id", str(u, "id"),
                "userName", str(u, "nickname"), "headImg", str(u, "headImg"), "roleName", roleName(u)))));

        for (String[] role : ROLES) {
            String name = role[0], code = role[1];
            s.routes.put("findperson/find" + name + "default.aspx", r -> ok(obj(
                    "demand", array(demands(code).stream().limit(3).map(this::demand).collect(Collectors.toList())),
                    "person", array(people(code).stream().map(this::person).collect(Collectors.toList())))));
            s.routes.put("findperson/find" + name + "list.aspx", r -> ok(page(r, demands(code), this::demand)));
            s.routes.put("findperson/find" + name + "info.aspx", r -> ok(demand(s.get("demand", r.need("id")))));
            s.routes.put("user/myfind" + name + "list.aspx", r -> ok(page(r, s.where("demand",
                    d -> str(d, "role").equals(code) && str(d, "uid").equals(str(r.user(), "id"))), this::demand)));
            s.routes.put("findperson/releasefind" + name + ".aspx", r -> release(r, code));
        }
        s.pages.put("mobile/zhaozhuanjia_xq.html", r -> {
            JsonObject d = demand(s.get("demand", r.need("id")));
            return InfoApi.html(str(d, "title"), str(d, "projectTypeName") + "｜金额：" + str(d, "payMoney")
                    + (str(d, "expertCount").isEmpty() ? "" : "｜人数：" + str(d, "expertCount"))
                    + "｜联系人：" + str(d, "contactName") + " " + str(d, "contactPhone") + "</p><p>" + str(d, "introduce"));
        });
        s.routes.put("findperson/attention.aspx", r -> s.toggle(r, "follow-person", "user", "关注成功", "已取消关注"));
        s.routes.put("findperson/attentionlist.aspx", r -> ok(page(r, s.markedItems("follow-person", "user", str(r.user(), "id")).stream()
                .filter(u -> r.s("role").isEmpty() || "1".equals(s.users.roleState(u, r.s("role")))).collect(Collectors.toList()), this::person)));
    }

    /** A check-in post; files image1, image2... or a video with its cover videoImg. */
    private JsonObject publish(Req r) {
        JsonObject u = r.user();
        JsonObject t = copy(r, obj("uid", str(u, "id"), "type", r.s("type").isEmpty() ? "1" : r.s("type"),
                "introduce", r.need("introduce")), "address");
        String video = s.upload(r, "video");
        t.addProperty("fileContent", video.isEmpty() ? s.images(r, "image", "", "") : video);
        t.addProperty("videoImg", video.isEmpty() ? "" : s.upload(r, "videoImg"));
        s.add("talent", t);
        s.users.add(str(u, "id"), "3", 2);
        return ok("发布成功");
    }

    private void delete(Req r, String id) {
        JsonObject t = s.get("talent", id);
        if (!str(t, "uid").equals(str(r.user(), "id"))) throw new Fail("只能删除自己的动态");
        s.remove("talent", id);
    }

    private List<JsonObject> comments(String id) {
        return s.where("comment", c -> str(c, "target").equals("talent") && str(c, "targetId").equals(id));
    }

    private JsonObject comment(JsonObject c) {
        return with(c, "user", s.person(str(c, "uid")));
    }

    /** A post as the feed shows it to the user uid. */
    private JsonObject post(Req r, JsonObject t) {
        String id = str(t, "id");
        List<JsonObject> comments = comments(id);
        return with(t, "user", s.person(str(t, "uid")), "likeCount", String.valueOf(s.count("like-talent", id)),
                "isLike", s.flag("like-talent", r.uid(), id), "commentCount", String.valueOf(comments.size()),
                "commentList", array(comments.stream().limit(3).map(this::comment).collect(Collectors.toList())),
                "likeList", s.markers("like-talent", id).stream().map(uid -> str(s.find("user", uid), "nickname")).collect(Collectors.toList()));
    }

    private JsonObject fan(JsonObject u) {
        return obj("id", str(u, "id"), "nickname", str(u, "nickname"), "headImg", str(u, "headImg"),
                "followedCount", String.valueOf(s.count("follow-talent", str(u, "id"))));
    }

    /** TalentUserInfoBean: the user, the role application's details, follows and likes. */
    private JsonObject userinfo(Req r, String follow) {
        JsonObject u = s.get("user", r.need("id"));
        String id = str(u, "id");
        JsonObject a = s.where("roleapply", eq("uid", id)).stream().findFirst().orElse(new JsonObject());
        int likes = s.where("talent", eq("uid", id)).stream().mapToInt(t -> s.count("like-talent", str(t, "id"))).sum();
        return obj("nickname", str(u, "nickname"), "headImg", str(u, "headImg"), "username", str(a, "userName"),
                "majorField", s.names("majorfield", str(u, "majorFieldId")), "workYear", s.name("workyear", str(u, "workYearId")),
                "professionalTitle", str(a, "professionalTitle"), "territory", str(a, "territory"), "email", str(a, "email"),
                "contactPhone", str(a, "contactPhone"), "cityName", s.cityName(str(a, "cityID")),
                "isFollow", s.flag(follow, r.uid(), id), "followedCount", String.valueOf(s.count(follow, id)),
                "selfFollowCount", String.valueOf(s.marked(follow, id).size()), "likeCount", String.valueOf(likes));
    }

    private String roleName(JsonObject u) {
        for (String[] role : ROLES) if ("1".equals(s.users.roleState(u, role[1]))) return role[2];
        return "达人";
    }

    private List<JsonObject> demands(String role) {
        return s.where("demand", d -> str(d, "role").equals(role) && "1".equals(str(d, "auditState")));
    }

    private List<JsonObject> people(String role) {
        return s.where("user", u -> "1".equals(s.users.roleState(u, role)));
    }

    /** SpecialistMoreBean / DefaultBean row of a demand. */
    private JsonObject demand(JsonObject d) {
        return StubServer.blanks(with(d, "payMoeny", str(d, "payMoney"), "projectTypeName", s.name("projecttype", str(d, "projectTypeId"))),
                "address", "servicePeriod", "completeDate", "conferenceAddress", "conferenceDate");
    }

    /** AttentionBean / DefaultBean person: the user with the details of a role application. */
    private JsonObject person(JsonObject u) {
        JsonObject a = s.where("roleapply", eq("uid", str(u, "id"))).stream().findFirst().orElse(new JsonObject());
        return obj("id", str(u, "id"), "userName", str(a, "userName").isEmpty() ? str(u, "nickname") : str(a, "userName"),
                "headImg", str(u, "headImg"), "cityName", s.cityName(str(a, "cityID")), "contactPhone", str(a, "contactPhone"),
                "professionalTitle", str(a, "professionalTitle"));
    }

    /** A demand for an expert, writer or steward; it is listed once reviewed. */
    private JsonObject release(Req r, String role) {
        JsonObject u = r.user();
        JsonObject d = copy(r, obj("uid", str(u, "id"), "role", role, "title", r.need("title"), "projectTypeId", r.need("projectTypeId"),
                "contactName", r.need("contactName"), "contactPhone", r.need("contactPhone"), "auditState", "0"),
                "payMoney", "introduce", "servicePeriod", "address", "completeDate", "conferenceAddress", "conferenceDate", "expertCount");
        d.addProperty("image", s.images(r, "image", "", ""));
        s.add("demand", d);
        s.users.add(str(u, "id"), "9", 2);
        return ok("发布成功，请等待审核");
    }
}
