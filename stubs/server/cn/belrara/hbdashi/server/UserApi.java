package cn.belrara.hbdashi.server;

import static cn.belrara.hbdashi.server.StubServer.copy;
import static cn.belrara.hbdashi.server.StubServer.obj;
import static cn.belrara.hbdashi.server.StubServer.ok;
import static cn.belrara.hbdashi.server.StubServer.page;
import static cn.belrara.hbdashi.server.StubServer.str;
import static cn.belrara.hbdashi.server.StubServer.with;

import cn.belrara.hbdashi.server.StubServer.Fail;
import cn.belrara.hbdashi.server.StubServer.Req;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Stand-in server endpoints for accounts: SMS codes, register, login (password and WeChat), bind
 * mobile, passwords, profile, role and enterprise applications, points, balance and mail.
 */
class UserApi {
    private static final String[] ROLES = {"", "proficient", "writer", "butler"};
    private final StubServer s;

    UserApi(StubServer s) {
        this.s = s;
        s.routes.put("user/obtainverifycode.aspx", this::obtainverifycode);
        s.routes.put("user/register.aspx", this::register);
        s.routes.put("user/login.aspx", this::login);
        s.routes.put("user/getunionid.aspx", r -> ok(obj("unionid", "union" + StubServer.md5(r.need("code")).substring(0, 16))));
        s.routes.put("user/wxLogin.aspx", r -> wxReply(s.where("user", u -> str(u, "unionid").equals(r.need("key"))), r.s("key")));
        s.routes.put("user/bindmobile.aspx", this::bindmobile);
        s.routes.put("user/findpwd.aspx", this::findpwd);
        s.routes.put("user/modifypwd.aspx", this::modifypwd);
        s.routes.put("user/logout.aspx", r -> {
            r.user().addProperty("registrationid", "");
            return ok("已退出登录");
        });
        s.routes.put("user/updatejpushregistrationid.aspx", r -> {
            r.user().addProperty("registrationid", r.s("registrationid"));
            return ok("更新成功");
        });
        s.routes.put("user/mybaseinfo.aspx", r -> ok(baseInfo(r.user())));
        s.routes.put("user/getIsVip.aspx", r -> ok(obj("isVIP", vip(r.user(), "vipEndDate"), "isEnterpriseVIP", vip(r.user(), "enterpriseVipEndDate"))));
        s.routes.put("user/vipenddate.aspx", r -> ok(obj("vipEndDate", str(r.user(), "vipEndDate"), "enterpriseVipEndDate", str(r.user(), "enterpriseVipEndDate"))));
        s.routes.put("user/myuserinfo.aspx", this::myuserinfo);
        s.routes.put("user/perfectinfo.aspx", this::perfectinfo);
        s.routes.put("user/applyroleinfo.aspx", this::applyroleinfo);
        s.routes.put("user/applyrole.aspx", this::applyrole);
        s.routes.put("user/enterpriseinfo.aspx", this::enterpriseinfo);
        s.routes.put("user/applyenterprise.aspx", this::applyenterprise);
        s.routes.put("user/integralrecord.aspx", r -> {
            JsonObject reply = ok(page(r, s.where("integral", StubServer.eq("uid", r.user().get("id").getAsString())), o -> o));
            reply.addProperty("myIntegral", str(r.user(), "integral"));
            return reply;
        });
        s.routes.put("user/mybalance.aspx", r -> ok(obj("balance", money(r.user()), "limit", "10")));
        s.routes.put("user/balancerecord.aspx", r -> ok(page(r, s.where("balancerecord", StubServer.eq("uid", r.user().get("id").getAsString())), o -> o)));
        s.routes.put("user/applywithdrawcash.aspx", this::applywithdrawcash);
        s.routes.put("user/mymaillist.aspx", r -> ok(page(r, s.where("mail", StubServer.eq("uid", r.user().get("id").getAsString())), o -> {
            JsonObject shown = o.deepCopy();
            o.addProperty("state", "1");
            return shown;
        })));
        s.routes.put("user/feedback.aspx", r -> {
            r.user();
            s.add("feedback", copy(r, obj("uid", r.uid(), "title", r.need("title"), "remark", r.need("remark")), "title"));
            return ok("感谢您的反馈");
        });
        s.routes.put("user/onlinemessage.aspx", r -> {
            r.user();
            s.add("onlinemessage", copy(r, obj("uid", r.uid(), "remark", r.need("remark")), "title", "contactname", "contactphone"));
            add(r.uid(), "7", 1);
            return ok("留言成功");
        });
        s.routes.put("appversion.aspx", r -> ok(s.all("appversion").isEmpty() ? new JsonObject() : s.all("appversion").get(0)));
    }

    private JsonObject obtainverifycode(Req r) {
        String mobile = r.need("mobile");
        boolean known = byMobile(mobile) != null;
        if ("1".equals(r.s("type")) && known) throw new Fail("该手机号已注册");
        if ("2".equals(r.s("type")) && !known) throw new Fail("该手机号未注册");
        s.smsCode(mobile);
        return ok("验证码已发送");
    }

    private void checkCode(Req r) {
        if (!r.need("code").equals(s.smsCodes.get(r.need("mobile")))) throw new Fail("验证码错误");
        s.smsCodes.remove(r.s("mobile"));
    }

    private JsonObject register(Req r) {
        String pwd = r.need("pwd");
        if (byMobile(r.need("mobile")) != null) throw new Fail("该手机号已注册");
        checkCode(r);
        JsonObject u = newUser(r.s("mobile"));
        u.addProperty("pwd", pwd);
        return ok(obj("id", str(u, "id")), "注册成功");
    }

    private JsonObject login(Req r) {
        JsonObject u = byMobile(r.need("mobile"));
        if (u == null) throw new Fail("该手机号未注册");
        if (!str(u, "pwd").equals(r.need("pwd"))) throw new Fail("密码错误");
        add(str(u, "id"), "1", 1);
        return ok(loginData(u, "id"), "登录成功");
    }

    /** WXLoginBean: uid "0" (with the key) when no account holds the unionid yet. */
    private JsonObject wxReply(java.util.List<JsonObject> users, String key) {
        if (users.isEmpty()) return ok(obj("uid", "0", "key", key));
        JsonObject data = loginData(users.get(0), "uid");
        data.addProperty("key", key);
        return ok(data, "登录成功");
    }

    private JsonObject bindmobile(Req r) {
        String key = r.need("key");
        checkCode(r);
        JsonObject u = byMobile(r.s("mobile"));
        if (u == null) u = newUser(r.s("mobile"));
        u.addProperty("unionid", key);
        return wxReply(java.util.Collections.singletonList(u), key);
    }

    private JsonObject findpwd(Req r) {
        String pwd = r.need("pwd");
        JsonObject u = byMobile(r.need("mobile"));
        if (u == null) throw new Fail("该手机号未注册");
        checkCode(r);
        u.addProperty("pwd", pwd);
        return ok("密码已重置");
    }

    private JsonObject modifypwd(Req r) {
        JsonObject u = r.user();
        if (!str(u, "pwd").equals(r.need("oldpwd"))) throw new Fail("原密码错误");
        u.addProperty("pwd", r.need("newpwd"));
        return ok("密码修改成功");
    }

    private JsonObject myuserinfo(Req r) {
        JsonObject u = r.user();
        JsonObject info = with(u, "workYear", s.name("workyear", str(u, "workYearId")),
                "education", s.name("education", str(u, "educationId")),
                "majorField", s.names("majorfield", str(u, "majorFieldId")));
        info.remove("pwd");
        return ok(StubServer.blanks(info, "userName", "email", "company", "major", "beGoodAt", "personProfile",
                "professionalTitle", "titleCertificateImg"));
    }

    /** type "0" fills in the profile after registering, "1" edits it. */
    private JsonObject perfectinfo(Req r) {
        JsonObject u = r.user();
        if ("0".equals(r.s("type"))) {
            r.need("nickname");
            r.need("userName");
        }
        copy(r, u, "userName", "nickname", "email", "professionalTitle", "majorFieldId", "workYearId",
                "educationId", "major", "company", "beGoodAt", "personProfile");
        String head = s.upload(r, "headImg");
        if (!head.isEmpty()) u.addProperty("headImg", head);
        u.addProperty("titleCertificateImg", s.images(r, "titleCertificateImg", str(u, "titleCertificateImg"), "deleteTitleCertificateImg"));
        u.addProperty("infoFinished", "1");
        return ok("保存成功");
    }

    private JsonObject applyroleinfo(Req r) {
        JsonObject a = role(r.user(), r.need("role"));
        if (a == null) throw new Fail("404", "暂无申请记录");
        return ok(StubServer.blanks(with(a, "workYearName", s.name("workyear", str(a, "workYearId"))), "auditReason"));
    }

    /** role 1 expert, 2 writer, 3 steward; type "0" applies, "1" edits; both wait for review. */
    private JsonObject applyrole(Req r) {
        JsonObject u = r.user();
        String role = r.need("role");
        r.need("userName");
        JsonObject a = role(u, role);
        if (a == null) a = s.add("roleapply", obj("uid", str(u, "id"), "role", role));
        copy(r, a, "userName", "professionalTitle", "workYearId", "email", "contactPhone", "territory");
        a.addProperty("cityID", r.s("cityID").isEmpty() ? r.s("cityid") : r.s("cityID"));
        a.addProperty("provinceID", r.s("provinceID").isEmpty() ? r.s("provinceid") : r.s("provinceID"));
        String img = s.upload(r, "certificateImg");
        if (!img.isEmpty()) a.addProperty("certificateImg", img);
        a.addProperty("auditState", "0");
        a.addProperty("auditReason", "");
        return ok("提交成功，请等待审核");
    }

    private JsonObject enterpriseinfo(Req r) {
        JsonObject c = s.find("company", str(r.user(), "id"));
        if (c == null) throw new Fail("404", "暂无申请记录");
        return ok(StubServer.blanks(with(c, "companyName", str(c, "name"), "companyProfile", str(c, "introduction")), "auditReason"));
    }

    /** The company page of an enterprise user has the user's id; it shows once approved. */
    private JsonObject applyenterprise(Req r) {
        JsonObject u = r.user();
        JsonObject c = s.find("company", str(u, "id"));
        if (c == null) {
            c = obj("id", str(u, "id"), "level", "1", "addTime", StubServer.now());
            s.all("company").add(0, c);
        }
        c.addProperty("name", r.need("companyName"));
        c.addProperty("contactName", r.need("contactName"));
        c.addProperty("contactPhone", r.need("contactphone"));
        c.addProperty("introduction", r.s("companyProfile"));
        copy(r, c, "address", "longitude", "latitude");
        for (String part : new String[]{"logo", "licenceImg"}) {
            String url = s.upload(r, part);
            if (!url.isEmpty()) c.addProperty(part, url);
        }
        c.addProperty("auditState", "0");
        c.addProperty("auditReason", "");
        return ok("提交成功，请等待审核");
    }

    private JsonObject applywithdrawcash(Req r) {
        JsonObject u = r.user();
        r.need("alipayAccount");
        r.need("alipayName");
        double amount;
        try {
            amount = Double.parseDouble(r.need("money"));
        } catch (NumberFormatException e) {
            throw new Fail("提现金额有误");
        }
        if (amount <= 0 || amount > Double.parseDouble(money(u))) throw new Fail("余额不足");
        balance(str(u, "id"), -amount, "余额提现");
        return ok("提现申请已提交");
    }

    // ---------------------------------------------------------------- shared with other areas

    JsonObject byMobile(String mobile) {
        return s.where("user", StubServer.eq("mobile", mobile)).stream().findFirst().orElse(null);
    }

    private JsonObject newUser(String mobile) {
        return s.add("user", obj("mobile", mobile, "nickname", mobile.length() > 4 ? "用户" + mobile.substring(mobile.length() - 4) : mobile,
                "infoFinished", "0", "balance", "0", "integral", "0"));
    }

    /** LoginBean / WXLoginBean fields of a user, the id under idKey. */
    private JsonObject loginData(JsonObject u, String idKey) {
        return obj(idKey, str(u, "id"), "infoFinished", str(u, "infoFinished"), "isVIP", vip(u, "vipEndDate"),
                "isEnterpriseVIP", vip(u, "enterpriseVipEndDate"), "isEnterpriseUser", enterprise(u));
    }

    /** "1" while the end date has not passed. */
    static String vip(JsonObject u, String endField) {
        String end = str(u, endField);
        return !end.isEmpty() && !LocalDate.parse(end).isBefore(LocalDate.now()) ? "1" : "0";
    }

    /** "1" when the user's company page is approved. */
    String enterprise(JsonObject u) {
        return "1".equals(str(s.find("company", str(u, "id")), "auditState")) ? "1" : "0";
    }

    private JsonObject role(JsonObject u, String role) {
        return s.where("roleapply", o -> str(o, "uid").equals(str(u, "id")) && str(o, "role").equals(role))
                .stream().findFirst().orElse(null);
    }

    /** Audit state of the user's application for a role, "-1" when none. */
    String roleState(JsonObject u, String role) {
        JsonObject a = role(u, role);
        return a == null ? "-1" : str(a, "auditState");
    }

    private JsonObject baseInfo(JsonObject u) {
        JsonObject c = s.find("company", str(u, "id"));
        JsonObject o = obj("nickname", str(u, "nickname"), "headImg", str(u, "headImg"), "mobile", str(u, "mobile"),
                "isVIP", vip(u, "vipEndDate"), "vipEndDate", str(u, "vipEndDate"),
                "isEnterpriseVIP", vip(u, "enterpriseVipEndDate"), "enterpriseVipEndDate", str(u, "enterpriseVipEndDate"),
                "companyName", str(c, "name"), "enterpriseAuditState", c == null ? "-1" : str(c, "auditState"));
        for (int role = 1; role < ROLES.length; role++) {
            String state = roleState(u, String.valueOf(role));
            String name = ROLES[role];
            o.addProperty("is" + Character.toUpperCase(name.charAt(0)) + name.substring(1), "1".equals(state) ? "1" : "0");
            o.addProperty(name + "AuditState", state);
        }
        return o;
    }

    private static String money(JsonObject u) {
        return String.format("%.2f", str(u, "balance").isEmpty() ? 0 : Double.parseDouble(str(u, "balance")));
    }

    /** Adds to the user's balance and records it under the given type. */
    void balance(String uid, double amount, String type) {
        JsonObject u = s.get("user", uid);
        u.addProperty("balance", String.format("%.2f", Double.parseDouble(money(u)) + amount));
        s.add("balancerecord", obj("uid", uid, "type", type, "money", String.format("%.2f", Math.abs(amount))));
    }

    /** Awards points: type 1 login, 3 check-in, 4 resume, 5 job application, 6 like, 7 message, 9 demand. */
    void add(String uid, String type, int integral) {
        JsonObject u = s.find("user", uid);
        if (u == null) return;
        u.addProperty("integral", String.valueOf((str(u, "integral").isEmpty() ? 0 : Integer.parseInt(str(u, "integral"))) + integral));
        s.add("integral", obj("uid", uid, "type", type, "integral", String.valueOf(integral)));
    }

    /** Sends a message to the user's mailbox. */
    void mail(String uid, String content) {
        s.add("mail", obj("uid", uid, "content", content, "state", "0"));
    }
}
