/*
 * Registers handlers in the shared StubServer's routes and pages maps for companies, trends,
 * products, cooperation posts, jobs, applications and resumes; each handler reads its Req and
 * replies through ok, or throws Fail. The handlers share the server's named collections and its
 * follow and collect marks, so one handler's writes show in the others' lists. Publishing or
 * editing a post resets auditState to "0", and the public post and company lists keep only
 * auditState "1" entries. addresume creates a resume only when the user has none, and jobapply
 * answers result "0" without one and fails on a repeat application.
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

import java.time.Year;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in server endpoints for companies (a company page has its owner's user id), their
 * products and trends, business cooperation posts (types 1-4), jobs and resumes with applications.
 * Posts wait for review (auditState "0") and the public lists show approved ones only.
 */
class CompanyApi {
    private final StubServer s;

    CompanyApi(StubServer s) {
        this.s = s;
        s.routes.put("company/list.aspx", r -> ok(page(r, companies(), this::company)));
        s.routes.put("company/businesscompany.aspx", r -> ok(array(companies().stream().map(this::company).collect(Collectors.toList()))));
        s.routes.put("company/detail.aspx", r -> ok(with(company(s.get("company", r.need("id"))),
                "isFollow", s.flag("follow-company", r.uid(), r.s("id")))));
        s.routes.put("company/attention.aspx", r -> s.toggle(r, "follow-company", "company", "关注成功", "已取消关注"));
        s.routes.put("user/myfollowcompanylist.aspx", r -> ok(page(r, s.markedItems("follow-company", "company", str(r.user(), "id")), this::company)));
        s.routes.put("company/trendlist.aspx", r -> ok(page(r, s.where("trend", o -> str(o, "companyId").equals(r.need("id"))
                && InfoApi.match(o, "type", r.s("type"))), o -> o)));
        s.routes.put("company/trenddetail.aspx", r -> ok(s.get("trend", r.need("id"))));
        s.routes.put("company/productclasslist.aspx", r -> ok(array(s.where("productclass", o -> !o.has("parentId")).stream()
                .map(c -> with(c, "child", array(s.where("productclass", eq("parentId", str(c, "id")))))).collect(Collectors.toList()))));
        // a class lists its own products and those of its child classes
        s.routes.put("company/productlist.aspx", r -> ok(page(r, s.where("product", o -> str(o, "companyId").equals(r.need("id"))
                && (InfoApi.match(o, "classId", r.s("classId"))
                || str(s.find("productclass", str(o, "classId")), "parentId").equals(r.s("classId")))), o -> o)));
        s.routes.put("company/productdetail.aspx", r -> ok(s.get("product", r.need("id"))));

        // business cooperation: one kind, read through the beans of both screens' versions
        s.routes.put("company/businesspublish.aspx", this::publish);
        s.routes.put("company/businesslist.aspx", r -> ok(page(r, s.where("business", b -> approved(b)
                && InfoApi.match(b, "type", r.s("type")) && (r.s("id").isEmpty() || str(b, "userId").equals(r.s("id")))), o -> o)));
        s.routes.put("company/businessdefault.aspx", r -> ok(array(s.where("business", b -> approved(b)
                && InfoApi.match(b, "type", r.s("type"))).stream().limit(StubServer.PAGE_SIZE).collect(Collectors.toList()))));
        s.routes.put("company/businessdetail.aspx", r -> {
            JsonObject b = s.get("business", r.need("id"));
            b.addProperty("clickRate", String.valueOf(Integer.parseInt(str(b, "clickRate").isEmpty() ? "0" : str(b, "clickRate")) + 1));
            return ok(b);
        });
        s.routes.put("company/businessdelete.aspx", r -> {
            JsonObject b = s.get("business", r.need("id"));
            if (!str(b, "userId").equals(str(r.user(), "id"))) throw new Fail("只能删除自己发布的信息");
            s.remove("business", str(b, "id"));
            return ok("删除成功");
        });
        s.pages.put("mobile/entrustxq.html", r -> {
            JsonObject b = s.get("business", r.need("id"));
            return InfoApi.html(str(b, "title"), str(s.find("businesstype", str(b, "type")), "title") + "｜金额：" + str(b, "money")
                    + "｜联系人：" + str(b, "contactName") + " " + str(b, "contactPhone") + "</p><p>" + str(b, "introduce"));
        });
        s.routes.put("user/mybusinesslist.aspx", r -> ok(page(r, s.where("business", b -> str(b, "userId").equals(str(r.user(), "id"))
                && InfoApi.match(b, "type", r.s("type")) && InfoApi.match(b, "auditState", r.s("auditState"))), o -> o)));

        // jobs
        s.routes.put("company/joblist.aspx", this::joblist);
        s.routes.put("company/jobdetail.aspx", r -> {
            JsonObject j = s.get("job", r.need("id"));
            return ok(with(job(j), "isCollection", s.flag("collect-job", r.uid(), str(j, "id"))));
        });
        s.routes.put("user/addrecruitment.aspx", this::addrecruitment);
        s.routes.put("user/deleterecruitment.aspx", r -> {
            s.remove("job", str(ownJob(r, r.need("id")), "id"));
            return ok("删除成功");
        });
        s.routes.put("user/changerecruitmentstate.aspx", r -> {
            ownJob(r, r.need("recruitmentId")).addProperty("state", r.need("state"));
            return ok("修改成功");
        });
        s.routes.put("company/jobcollection.aspx", r -> s.toggle(r, "collect-job", "job", "收藏成功", "已取消收藏"));
        s.routes.put("user/mycollectionjoblist.aspx", r -> ok(page(r, s.markedItems("collect-job", "job", str(r.user(), "id")), this::job)));
        s.routes.put("company/jobapply.aspx", this::jobapply);
        s.routes.put("company/receiveresumelist.aspx", r -> ok(page(r, s.where("application", eq("companyId", str(r.user(), "id"))), a -> {
            JsonObject resume = resume(s.get("resume", str(a, "resumeId")));
            return with(resume, "resumeId", str(resume, "id"));
        })));

        // resumes: one a user
        s.routes.put("user/myresume.aspx", r -> {
            JsonObject resume = myResume(r.user());
            return ok(resume == null ? obj("isExist", "0") : with(resume(resume), "isExist", "1"));
        });
        s.routes.put("user/addresume.aspx", this::addresume);
        s.routes.put("user/deleteresume.aspx", r -> {
            JsonObject resume = myResume(r.user());
            if (resume == null) throw new Fail("暂无简历");
            s.remove("resume", str(resume, "id"));
            return ok("删除成功");
        });
        s.routes.put("user/changeresumestate.aspx", r -> {
            JsonObject resume = myResume(r.user());
            if (resume == null) throw new Fail("暂无简历");
            resume.addProperty("state", r.need("state"));
            return ok("修改成功");
        });
        s.routes.put("company/resumecount.aspx", r -> ok(obj("count", String.valueOf(openResumes().size()))));
        s.routes.put("company/resumelist.aspx", r -> {
            List<JsonObject> list = openResumes().stream().filter(v -> InfoApi.match(v, "cityId", r.s("areaId"))
                    && InfoApi.match(v, "monthlyPayId", r.s("monthlyPayId"))
                    && (str(v, "post") + str(v, "major") + str(v, "userName")).contains(r.s("search"))).collect(Collectors.toList());
            JsonObject reply = ok(page(r, list, this::resume));
            reply.addProperty("resumeCount", String.valueOf(list.size()));
            return reply;
        });
        s.routes.put("company/resumedetail.aspx", r -> {
            if (!"1".equals(UserApi.vip(r.user(), "enterpriseVipEndDate"))) throw new Fail("非会员企业，不可以查看详情！");
            return ok(resume(s.get("resume", r.need("id"))));
        });
    }

    private List<JsonObject> companies() {
        return s.where("company", eq("auditState", "1"));
    }

    private JsonObject company(JsonObject c) {
        return with(c, "followCount", String.valueOf(s.count("follow-company", str(c, "id"))));
    }

    private static boolean approved(JsonObject o) {
        return "1".equals(str(o, "auditState"));
    }

    /** Publishes (no id) or edits (id) a cooperation post, with images image1, image2... */
    private JsonObject publish(Req r) {
        JsonObject u = r.user();
        JsonObject b = r.s("id").isEmpty() ? s.add("business", obj("userId", str(u, "id"), "clickRate", "0")) : s.get("business", r.s("id"));
        if (!str(b, "userId").equals(str(u, "id"))) throw new Fail("只能修改自己发布的信息");
        copy(r, b, "type", "title", "money", "contactName", "contactPhone", "company", "introduce");
        if (str(b, "company").isEmpty()) b.addProperty("company", str(s.find("company", str(u, "id")), "name"));
        b.addProperty("image", s.images(r, "image", str(b, "image"), "deleteImg"));
        b.addProperty("auditState", "0");
        return ok("发布成功，请等待审核");
    }

    private JsonObject joblist(Req r) {
        String key = r.s("key") + r.s("search");
        List<JsonObject> list = s.where("job", j -> (r.s("id").isEmpty() ? "2".equals(str(j, "state")) : str(j, "companyId").equals(r.s("id")))
                && InfoApi.match(j, "recruitType", r.s("type")) && InfoApi.match(j, "cityId", r.s("areaId"))
                && InfoApi.match(j, "recruitmentIndustryId", r.s("recruitmentIndustryId")) && str(j, "title").contains(key));
        JsonObject reply = ok(page(r, list, this::job));
        reply.addProperty("jobCount", String.valueOf(list.size()));
        return reply;
    }

    /** A job as the lists and the detail read it. */
    private JsonObject job(JsonObject j) {
        return with(j, "city", s.cityName(str(j, "cityId")), "monthlyPay", s.name("monthlypay", str(j, "monthlyPayId")),
                "welfareTreatment", s.names("welfare", str(j, "welfareTreatmentId")),
                "applyCount", String.valueOf(s.where("application", eq("jobId", str(j, "id"))).size()),
                "company", obj("id", str(j, "companyId"), "name", str(s.find("company", str(j, "companyId")), "name")));
    }

    private JsonObject ownJob(Req r, String id) {
        JsonObject j = s.get("job", id);
        if (!str(j, "companyId").equals(str(r.user(), "id"))) throw new Fail("只能修改自己发布的职位");
        return j;
    }

    /** type "1" edits the job id, otherwise a new one is posted by an approved company. */
    private JsonObject addrecruitment(Req r) {
        JsonObject u = r.user();
        if (!"1".equals(s.users.enterprise(u))) throw new Fail("请先完成企业认证");
        r.need("title");
        JsonObject j = "1".equals(r.s("type")) ? ownJob(r, r.need("id"))
                : s.add("job", obj("companyId", str(u, "id"), "state", "2", "recruitType", "1"));
        copy(r, j, "recruitmentIndustryId", "title", "count", "jobNature", "provinceId", "cityId", "address", "contactName",
                "contactPhone", "monthlyPayId", "welfareTreatmentId", "introduce", "requirement");
        return ok("保存成功");
    }

    private JsonObject jobapply(Req r) {
        JsonObject u = r.user(), j = s.get("job", r.need("id"));
        JsonObject resume = myResume(u);
        if (resume == null) return ok(obj("result", "0"));
        if (!s.where("application", a -> str(a, "jobId").equals(str(j, "id")) && str(a, "uid").equals(str(u, "id"))).isEmpty()) {
            throw new Fail("您已申请过该职位");
        }
        s.add("application", obj("jobId", str(j, "id"), "companyId", str(j, "companyId"), "uid", str(u, "id"), "resumeId", str(resume, "id")));
        s.users.add(str(u, "id"), "5", 2);
        s.users.mail(str(j, "companyId"), "您发布的职位“" + str(j, "title") + "”收到一份新简历");
        return ok(obj("result", "1"), "申请成功");
    }

    private JsonObject myResume(JsonObject u) {
        return s.where("resume", eq("uid", str(u, "id"))).stream().findFirst().orElse(null);
    }

    private List<JsonObject> openResumes() {
        return s.where("resume", eq("state", "2"));
    }

    /** A resume with its computed age, place, pay and work years. */
    private JsonObject resume(JsonObject v) {
        String birth = str(v, "birthYear");
        JsonObject province = s.find("province", str(v, "provinceId"));
        return with(v, "age", birth.isEmpty() ? "0" : String.valueOf(Year.now().getValue() - Integer.parseInt(birth)),
                "province", str(province, "name"), "city", s.cityName(str(v, "cityId")),
                "monthlyPay", s.name("monthlypay", str(v, "monthlyPayId")), "workYear", s.name("workyear", str(v, "workYearId")));
    }

    /** type "0" creates the user's resume, "1" edits it; headImg and image1, image2... are files. */
    private JsonObject addresume(Req r) {
        JsonObject u = r.user();
        JsonObject v = myResume(u);
        if (v == null) {
            r.need("userName");
            v = s.add("resume", obj("uid", str(u, "id"), "state", "2"));
            s.users.add(str(u, "id"), "4", 5);
        }
        copy(r, v, "userName", "contactPhone", "birthYear", "provinceId", "cityId", "monthlyPayId", "major",
                "professionalTitle", "post", "workExperience", "workYearId");
        String head = s.upload(r, "headImg");
        if (!head.isEmpty()) v.addProperty("headImg", head);
        v.addProperty("image", s.images(r, "image", str(v, "image"), "deleteImg"));
        return ok("保存成功");
    }
}
