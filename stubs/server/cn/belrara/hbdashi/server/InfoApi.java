package cn.belrara.hbdashi.server;

import static cn.belrara.hbdashi.server.StubServer.array;
import static cn.belrara.hbdashi.server.StubServer.eq;
import static cn.belrara.hbdashi.server.StubServer.obj;
import static cn.belrara.hbdashi.server.StubServer.ok;
import static cn.belrara.hbdashi.server.StubServer.page;
import static cn.belrara.hbdashi.server.StubServer.str;
import static cn.belrara.hbdashi.server.StubServer.with;

import cn.belrara.hbdashi.server.StubServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in server endpoints for the home page, lookups (industries, cities, work years...),
 * news of both kinds with comments and collections, announcements, local policies, exhibitions and
 * discussions.
 */
class InfoApi {
    private final StubServer s;

    InfoApi(StubServer s) {
        this.s = s;
        // lookups: path -> kind, filtered by the request's type where the kind has one
        String[][] lookups = {
                {"basic/industrylist.aspx", "industry"}, {"basic/provicecitylist.aspx", "province"},
                {"basic/workyearlist.aspx", "workyear"}, {"basic/educationlist.aspx", "education"},
                {"basic/majorfieldlist.aspx", "majorfield"}, {"basic/evaluatetaglist.aspx", "evaluatetag"},
                {"basic/monthlypaylist.aspx", "monthlypay"}, {"basic/recruitmentindustrylist.aspx", "recruitmentindustry"},
                {"basic/welfaretreatmentlist.aspx", "welfare"}, {"findperson/projecttypelist.aspx", "projecttype"},
                {"basic/vipmeallist.aspx", "vipmeal"}, {"technicaldata_classification.aspx", "technicalclass"},
                {"basic/toolrootclass.aspx", "toolclass"}, {"company/businesstypelist.aspx", "businesstype"}};
        for (String[] l : lookups) {
            s.routes.put(l[0], r -> ok(array(s.where(l[1], o -> match(o, "type", r.s("type")) && !o.has("parentId")))));
        }
        s.routes.put("profession/questionhotsearch.aspx", r -> ok(array(s.all("hotsearch").stream()
                .sorted((a, b) -> Integer.parseInt(str(b, "count")) - Integer.parseInt(str(a, "count")))
                .limit(10).collect(Collectors.toList()))));
        s.routes.put("newhomedata.aspx", this::homedata);
        s.routes.put("announcementlist.aspx", r -> ok(page(r, s.all("announcement"), o -> o)));
        for (String kind : new String[]{"industrynews", "infonews"}) {
            s.routes.put(kind + "list.aspx", r -> ok(page(r, news(kind, r), o -> o)));
            s.routes.put(kind + "detail.aspx", r -> {
                JsonObject n = s.get(kind, r.need("id"));
                click(n);
                return ok(with(n, "commentCount", String.valueOf(comments(kind, str(n, "id")).size()),
                        "isCollection", s.flag("collect-" + kind, r.uid(), str(n, "id"))));
            });
            s.routes.put(kind + "collect.aspx", r -> s.toggle(r, "collect-" + kind, kind, "收藏成功", "已取消收藏"));
            s.routes.put(kind + "comment.aspx", r -> comment(r, kind));
            s.routes.put(kind + "commentlist.aspx", r -> ok(page(r, comments(kind, r.need("id")),
                    c -> with(c, "user", s.person(str(c, "uid"))))));
        }
        s.routes.put("user/mycollectioninfoindustrylist.aspx", r -> {
            String kind = "1".equals(r.s("type")) ? "industrynews" : "infonews";
            return ok(page(r, s.markedItems("collect-" + kind, kind, str(r.user(), "id")),
                    n -> with(n, "image", str(n, "imgs").split(",")[0])));
        });
        s.routes.put("localpolicylist.aspx", r -> ok(page(r, s.where("localpolicy",
                o -> match(o, "type", r.s("type")) && match(o, "cityId", r.s("cityId"))), o -> o)));
        s.routes.put("localpolicydetail.aspx", r -> ok(LibraryApi.detail(s, r, "localpolicy")));
        s.routes.put("localpolicycollect.aspx", r -> s.toggle(r, "collect-localpolicy", "localpolicy", "收藏成功", "已取消收藏"));
        s.routes.put("user/mylocalpolicylist.aspx", r -> ok(page(r, s.markedItems("collect-localpolicy", "localpolicy", str(r.user(), "id")), o -> o)));
        s.routes.put("exhibitionlist.aspx", r -> ok(page(r, s.all("exhibition"), o -> o)));
        s.routes.put("exhibitiondetail.aspx", r -> ok(click(s.get("exhibition", r.need("id")))));
        s.routes.put("discusslist.aspx", r -> ok(page(r, s.all("discuss"), o -> o)));
        s.routes.put("discussdetail.aspx", r -> {
            JsonObject d = click(s.get("discuss", r.need("id")));
            return ok(with(d, "commentCount", String.valueOf(comments("discuss", str(d, "id")).size())));
        });
        s.routes.put("discusscomment.aspx", r -> comment(r, "discuss"));
        for (JsonObject p : s.all("page")) s.pages.put(str(p, "id") + ".aspx", r -> html(str(p, "title"), str(p, "content")));
        s.pages.put("announcement.aspx", r -> {
            JsonObject a = s.get("announcement", r.need("i"));
            return html(str(a, "title"), str(a, "addTime"));
        });
        s.pages.put("contactus.aspx", r -> html("联系我们", "客服电话：" + str(s.all("contact").get(0), "servicePhone")));
        s.routes.put("discusscommentlist.aspx", r -> ok(page(r, comments("discuss", r.need("id")),
                c -> with(c, "fromUser", s.person(str(c, "uid"))))));
    }

    static String html(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
    }

    /** An empty wanted value, or an item without the field, matches. */
    static boolean match(JsonObject o, String field, String wanted) {
        return wanted.isEmpty() || !o.has(field) || str(o, field).equals(wanted);
    }

    /** News of the type; type 3 of industry news is the news of the province of the city cid. */
    private List<JsonObject> news(String kind, Req r) {
        String province = provinceOf(r.s("cid"));
        return s.where(kind, o -> match(o, "type", r.s("type"))
                && (!"3".equals(r.s("type")) || province.isEmpty() || str(o, "provinceId").equals(province)));
    }

    private String provinceOf(String cityId) {
        for (JsonObject p : s.all("province")) {
            for (JsonElement c : p.getAsJsonArray("city")) {
                if (str(c.getAsJsonObject(), "id").equals(cityId)) return str(p, "id");
            }
        }
        return "";
    }

    private JsonObject click(JsonObject o) {
        o.addProperty("clickRate", String.valueOf((str(o, "clickRate").isEmpty() ? 0 : Integer.parseInt(str(o, "clickRate"))) + 1));
        return o;
    }

    private List<JsonObject> comments(String kind, String id) {
        return s.where("comment", o -> str(o, "target").equals(kind) && str(o, "targetId").equals(id));
    }

    private JsonObject comment(Req r, String kind) {
        r.user();
        String id = r.need("id");
        s.get(kind, id);
        s.add("comment", obj("target", kind, "targetId", id, "uid", r.uid(), "comment", r.need("comment"), "higherID", r.s("higherID")));
        return ok("评论成功");
    }

    private JsonObject homedata(Req r) {
        JsonObject d = new JsonObject();
        for (String position : new String[]{"topBanner", "midBanner1", "midBanner2", "bottomBanner"}) {
            d.add(position, array(s.where("banner", eq("position", position))));
        }
        d.add("announcement", array(s.all("announcement").stream().limit(5).collect(Collectors.toList())));
        JsonArray classes = new JsonArray();
        String weekAgo = LocalDate.now().minusDays(7).toString();
        for (JsonObject c : s.all("technicalclass")) {
            long fresh = s.where("technicaldata", o -> str(o, "classId").equals(str(c, "id"))
                    && str(o, "addTime").compareTo(weekAgo) >= 0).size();
            classes.add(with(c, "isNew", fresh));
        }
        d.add("technicalDataClass", classes);
        List<JsonObject> roots = s.where("toolclass", o -> !o.has("parentId"));
        d.add("toolRootClass", array("2".equals(r.s("is_showmore")) ? roots : roots.stream().limit(7).collect(Collectors.toList())));
        d.add("industryNews", array(s.all("industrynews").stream().limit(3).collect(Collectors.toList())));
        return ok(d);
    }
}
