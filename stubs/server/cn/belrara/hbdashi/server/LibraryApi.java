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

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in server endpoints for the library: tool classes and their documents (laws and
 * standards), technical data, courses and handouts, with reading marks, collections, VIP views
 * and purchases. Files marked VIP-only or paid are handed out only to users entitled to them.
 */
class LibraryApi {
    private final StubServer s;

    LibraryApi(StubServer s) {
        this.s = s;
        s.routes.put("basic/toolchildclass.aspx", r -> ok(array(s.where("toolclass", o -> str(o, "parentId").equals(r.need("id")))
                .stream().map(this::childClass).collect(Collectors.toList()))));
        s.routes.put("toolinfolist.aspx", r -> ok(page(r, s.where("toolinfo", o -> str(o, "childId").equals(r.need("childId"))), d -> tool(r, d))));
        s.routes.put("toolinfosearch.aspx", r -> ok(page(r, search("toolinfo", r.s("search")), d -> tool(r, d))));
        s.routes.put("toolinfodetail.aspx", r -> read(r, "toolinfo"));
        s.routes.put("toolinfocollect.aspx", r -> s.toggle(r, "collect-toolinfo", "toolinfo", "收藏成功", "已取消收藏"));
        s.routes.put("user/toolcollectlist.aspx", r -> {
            List<JsonObject> docs = s.markedItems("collect-toolinfo", "toolinfo", str(r.user(), "id")).stream()
                    .filter(d -> r.s("rootclassId").isEmpty() || root(str(d, "childId")).equals(r.s("rootclassId")))
                    .collect(Collectors.toList());
            return ok(obj("list", page(r, docs, d -> with(d, "collectId", str(d, "id"))), "total", String.valueOf(docs.size())));
        });
        s.routes.put("user/toolcollectdelete.aspx", r -> {
            r.user();
            for (String id : r.need("deleteids").split(",")) s.mark("collect-toolinfo", r.uid(), id, false);
            return ok("删除成功");
        });
        s.routes.put("technicaldatalist.aspx", r -> ok(page(r, search("technicaldata", r.s("key")).stream()
                .filter(d -> InfoApi.match(d, "classId", r.s("classId"))).collect(Collectors.toList()), d -> doc(r, d, "technicaldata"))));
        s.routes.put("technicaldatadetail.aspx", r -> read(r, "technicaldata"));
        s.routes.put("technicaldataview.aspx", r -> {
            JsonObject d = s.get("technicaldata", r.need("id"));
            if (!entitled(r.user(), d, "technicaldata")) throw new Fail("您不是会员，没有查看权限");
            s.mark("view-technicaldata", r.uid(), str(d, "id"), true);
            return ok("查看成功");
        });
        s.routes.put("technicaldatacollection.aspx", r -> s.toggle(r, "collect-technicaldata", "technicaldata", "收藏成功", "已取消收藏"));
        s.routes.put("user/mytechnicaldatalist.aspx", r -> ok(page(r, s.markedItems("collect-technicaldata", "technicaldata", str(r.user(), "id")),
                d -> doc(r, d, "technicaldata"))));
        s.routes.put("coursewarelist.aspx", r -> {
            List<JsonObject> list = s.where("courseware", o -> InfoApi.match(o, "type", r.s("type")) && InfoApi.match(o, "industryId", r.s("industryId")));
            if ("1".equals(r.s("sequence"))) list.sort(Comparator.comparing((JsonObject o) -> clicks(o)).reversed());
            else list.sort(Comparator.comparing((JsonObject o) -> str(o, "addTime")).reversed());
            return ok(page(r, list, d -> doc(r, d, "courseware")));
        });
        s.routes.put("coursewaredetail.aspx", r -> ok(detail(s, r, "courseware")));
        s.routes.put("coursewarecollect.aspx", r -> s.toggle(r, "collect-courseware", "courseware", "收藏成功", "已取消收藏"));
        s.routes.put("user/mycollectioncoursewarelist.aspx", r -> ok(page(r, s.markedItems("collect-courseware", "courseware", str(r.user(), "id"))
                .stream().filter(o -> InfoApi.match(o, "type", r.s("type"))).collect(Collectors.toList()), d -> doc(r, d, "courseware"))));
        s.routes.put("talent/coursewarelist.aspx", r -> ok(page(r, s.where("courseware", StubServer.eq("authorId", r.need("id"))),
                d -> with(doc(r, d, "courseware"), "coursewareId", str(d, "id")))));
    }

    private static int clicks(JsonObject o) {
        return str(o, "clickRate").isEmpty() ? 0 : Integer.parseInt(str(o, "clickRate"));
    }

    private List<JsonObject> search(String kind, String key) {
        return s.where(kind, o -> str(o, "title").contains(key));
    }

    /** The root class above a tool class. */
    private String root(String classId) {
        JsonObject c = s.find("toolclass", classId);
        return c == null || !c.has("parentId") ? classId : root(str(c, "parentId"));
    }

    private JsonObject childClass(JsonObject c) {
        boolean leaf = s.where("toolclass", o -> str(o, "parentId").equals(str(c, "id"))).isEmpty();
        String weekAgo = LocalDate.now().minusDays(7).toString();
        return with(c, "hasChild", leaf ? "1" : "0", "new_count", s.where("toolinfo",
                d -> str(d, "childId").equals(str(c, "id")) && str(d, "addTime").compareTo(weekAgo) >= 0).size());
    }

    private JsonObject tool(Req r, JsonObject d) {
        return with(d, "addtime", str(d, "addTime"), "is_read", s.marked("read-toolinfo", r.uid(), str(d, "id")) ? 1 : 0,
                "isCollection", s.flag("collect-toolinfo", r.uid(), str(d, "id")));
    }

    /** Marks a document read by the user. */
    private JsonObject read(Req r, String kind) {
        JsonObject d = s.get(kind, r.need("id"));
        if (!r.uid().isEmpty()) s.mark("read-" + kind, r.uid(), str(d, "id"), true);
        return ok("已读");
    }

    /** viewAuthority 1 free, 2 for VIPs, 3 bought one by one. */
    static boolean entitled(StubServer s, JsonObject user, JsonObject d, String kind) {
        switch (str(d, "viewAuthority")) {
            case "2":
                return user != null && ("1".equals(UserApi.vip(user, "vipEndDate")) || "1".equals(UserApi.vip(user, "enterpriseVipEndDate")));
            case "3":
                return user != null && s.marked("buy-" + kind, str(user, "id"), str(d, "id"));
            default:
                return true;
        }
    }

    private boolean entitled(JsonObject user, JsonObject d, String kind) {
        return entitled(s, user, d, kind);
    }

    /** A list row of a course, handout or technical document, as the user sees it. */
    private JsonObject doc(Req r, JsonObject d, String kind) {
        String id = str(d, "id"), uid = r.uid();
        return with(d, "isBuy", s.flag("buy-" + kind, uid, id), "isView", s.flag("view-" + kind, uid, id),
                "isCollection", s.flag("collect-" + kind, uid, id), "is_read", s.flag("read-" + kind, uid, id),
                "collectionCount", String.valueOf(s.count("collect-" + kind, id)));
    }

    /** CoursewareDetailBean: the file (when the user may see it), counts and related items. */
    static JsonObject detail(StubServer s, Req r, String kind) {
        JsonObject d = s.get(kind, r.need("id"));
        d.addProperty("clickRate", String.valueOf(clicks(d) + 1));
        String id = str(d, "id"), uid = r.uid();
        JsonObject user = s.find("user", uid);
        List<JsonObject> related = s.where(kind, o -> !str(o, "id").equals(id) && str(o, "type").equals(str(d, "type")))
                .stream().limit(4).map(o -> with(o, "industry", s.name("industry", str(o, "industryId")),
                        "isBuy", s.flag("buy-" + kind, uid, str(o, "id")))).collect(Collectors.toList());
        return with(d, "fileContent", entitled(s, user, d, kind) ? str(d, "fileContent") : "",
                "isBuy", s.flag("buy-" + kind, uid, id), "isCollection", s.flag("collect-" + kind, uid, id),
                "collectionCount", String.valueOf(s.count("collect-" + kind, id)),
                "servicePhone", str(s.all("contact").isEmpty() ? null : s.all("contact").get(0), "servicePhone"),
                "recommand", array(related));
    }

    static List<String> split(String csv) {
        return Arrays.stream(csv.split(",")).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }
}
