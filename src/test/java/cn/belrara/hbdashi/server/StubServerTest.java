/*
 * Exercises `StubServer` over HTTP with OkHttp, signing each request as the app does.
 * `StringUtil.getKeyValues` of the signed fields, then the timestamp, then `Constant.RequestKey`
 * are joined and hashed with MD5, and the result is sent as `requestCheck` beside a `timeStamp`
 * header. One server is started in `start()` and stopped in `stop()` for the whole class, so
 * records made by one test remain for later ones. `post()` turns key/value pairs into a form and
 * `send()` signs it, executes it and parses the JSON reply.
 */
package cn.belrara.hbdashi.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.util.StringUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in server over HTTP, with requests signed and encoded as MyPresenter sends them. */
public class StubServerTest {
    private static StubServer server;
    private static final OkHttpClient client = new OkHttpClient();

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static String md5(String s) throws Exception {
        // The signum 1 makes `BigInteger` read the digest as positive, and `%032x` pads with
        // leading zeros. For example, a digest whose first byte is `0x0a` prints as "0a…" and not
        // "a…".
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }

    /**
     * Reads arguments as key, value, key, value. An odd count throws
     * `ArrayIndexOutOfBoundsException` on the last key, a repeated key keeps its later value, and
     * `HashMap` does not keep insertion order.
     */
    private static Map<String, Object> map(String... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    private static JsonObject send(String path, Map<String, Object> signed, RequestBody body, String requestCheck) throws Exception {
        // The time is taken once, so the header and the signed string carry the same value.
        String time = String.valueOf(System.currentTimeMillis());
        // A non-null `requestCheck` replaces the computed signature, which lets a test send a
        // forged one.
        String check = requestCheck != null ? requestCheck : md5(StringUtil.getKeyValues(signed) + time + Constant.RequestKey);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(body)
                .header("timeStamp", time).header("requestCheck", check).build();
        // The body is read once as a string and must be a JSON object. Any other reply makes
        // parsing throw.
        return new JsonParser().parse(client.newCall(request).execute().body().string()).getAsJsonObject();
    }

    private static JsonObject post(String path, String... kv) throws Exception {
        Map<String, Object> map = map(kv);
        FormBody.Builder form = new FormBody.Builder();
        // The form and the signature come from the same map, so exactly the fields sent are the
        // fields signed.
        map.forEach((k, v) -> form.add(k, v.toString()));
        return send(path, map, form.build(), null);
    }

    private static String data(JsonObject reply, String field) {
        return reply.getAsJsonObject("data").get(field).getAsString();
    }

    @Test
    public void aWrongSignatureIsRejected() throws Exception {
        FormBody body = new FormBody.Builder().add("mobile", "13800000001").build();
        JsonObject reply = send("user/login.aspx", map("mobile", "13800000001"), body, md5("forged"));
        assertEquals("401", reply.get("code").getAsString());
        assertEquals("签名错误", reply.get("message").getAsString());
    }

    @Test
    public void registeringNeedsTheSmsCodeAndThenLogsIn() throws Exception {
        // The password travels as an MD5 hash salted with the request key. Registration and login
        // must use the same hash, and a different hash gets the wrong-password message.
        String pwd = md5("secret" + Constant.RequestKey);
        assertEquals("200", post("user/obtainverifycode.aspx", "mobile", "13900000009", "type", "1").get("code").getAsString());
        JsonObject wrong = post("user/register.aspx", "mobile", "13900000009", "code", "x", "pwd", pwd);
        assertEquals("验证码错误", wrong.get("message").getAsString());
        // `lastSmsCode` reads the code the server issued to that mobile by the earlier
        // `obtainverifycode` call.
        JsonObject reply = post("user/register.aspx", "mobile", "13900000009", "code", server.lastSmsCode("13900000009"), "pwd", pwd);
        JsonObject login = post("user/login.aspx", "mobile", "13900000009", "pwd", pwd);
        assertEquals(data(reply, "id"), data(login, "id"));
        // A freshly registered user logs in with the same id as the registration reply and
        // `infoFinished` of 0.
        assertEquals("0", data(login, "infoFinished"));
        assertEquals("密码错误", post("user/login.aspx", "mobile", "13900000009", "pwd", md5("other")).get("message").getAsString());
    }

    @Test
    public void pagesFollowPageAndLimit() throws Exception {
        // Pages count from 1 with `limit` items each. Page 2 with limit 2 covers indexes 2 and 3,
        // and with three announcements stored it holds one item, the record at index 2.
        JsonObject page2 = post("announcementlist.aspx", "page", "2", "limit", "2");
        assertEquals(1, page2.getAsJsonArray("data").size());
        assertEquals(server.items("announcement").get(2).get("title"), page2.getAsJsonArray("data").get(0).getAsJsonObject().get("title"));
    }

    @Test
    public void anAskedQuestionIsListedWithItsImage() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        Map<String, Object> signed = map("uid", "1", "introduce", "沉淀池出水浑浊怎么办", "type", "1", "pid", "", "imageCount", "1");
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every signed field is also sent as a form part. The `image1` file part is added
        // afterwards and is not part of the signature, while `imageCount` of 1 is.
        signed.forEach((k, v) -> body.addFormDataPart(k, v.toString()));
        body.addFormDataPart("image1", "a.png", RequestBody.create(MediaType.parse("multipart/form-data"), png));
        JsonObject asked = send("profession/askquestion.aspx", signed, body.build(), null);
        assertEquals("0", data(asked, "payMoeny"));

        // The first question listed is the one just asked, and fetching its image URL returns
        // exactly the uploaded bytes.
        JsonObject first = post("profession/questionlist.aspx", "type", "0", "page", "1").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(data(asked, "id"), first.get("id").getAsString());
        assertEquals("沉淀池出水浑浊怎么办", first.get("introduce").getAsString());
        byte[] served = client.newCall(new Request.Builder().url(first.get("image").getAsString()).build()).execute().body().bytes();
        assertArrayEquals(png, served);
    }

    @Test
    public void aVipOrderStaysUnpaidUntilMarkedPaid() throws Exception {
        // A new order stays at `payState` 0 and leaves the user non-VIP until `markPaid`. After
        // that, both the order and the user's VIP flag read 1.
        JsonObject order = post("vip/alipay/signature.aspx", "id", "1", "payMoney", "30", "uid", "1");
        String orderId = data(order, "buyVIPOrderID");
        assertEquals("0", data(post("vip/paycheck.aspx", "buyVIPOrderID", orderId, "uid", "1"), "payState"));
        assertEquals("0", data(post("user/getIsVip.aspx", "uid", "1"), "isVIP"));
        server.markPaid(orderId);
        assertEquals("1", data(post("vip/paycheck.aspx", "buyVIPOrderID", orderId, "uid", "1"), "payState"));
        assertEquals("1", data(post("user/getIsVip.aspx", "uid", "1"), "isVIP"));
    }
}
