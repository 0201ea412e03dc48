/*
 * Drives MyPresenter through a view stub that records its callbacks, in order, into calls, and
 * keeps any success payload in reply. One test sends a signed login and expects a LoginBean, then
 * the order show, success, hide. The other points Constant.Base_Url at a port with no listener and
 * expects show, failed, hide.
 */
package cn.belrara.hbdashi.myretrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.belrara.hbdashi.AppTestBase;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.myretrofit.bean.LoginBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.blankj.utilcode.util.EncryptUtils;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MyPresenterTest extends AppTestBase {
    /**
     * Each test compares the whole list as a string, so an extra, missing or reordered callback
     * fails it.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Stays null until onSuccess runs.
     */
    Object reply;

    final BaseView<Object> view = new BaseView<Object>() {
        public void showLoading() { calls.add("show"); }
        public void hideLoading() { calls.add("hide"); }
        public void onFailed(String msg) { calls.add("failed"); }
        public void onSuccess(Object o) { reply = o; calls.add("success"); }
    };

    @Test
    public void signedRequestReachesTheViewAsTheBeanMapApiNames() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", "13800000001");
        // The password is sent as the MD5 of the plain password plus Constant.RequestKey,
        // lowercased because EncryptUtils returns upper-case hex.
        map.put("pwd", EncryptUtils.encryptMD5ToString("123456" + Constant.RequestKey).toLowerCase());
        new MyPresenter(view).login(map);
        // The wait is on "hide" because it is the last callback expected, so the assertions below
        // see the full sequence.
        idleUntil(() -> calls.contains("hide"));
        assertTrue(reply instanceof LoginBean);
        assertEquals("200", ((LoginBean) reply).getCode());
        assertEquals("1", ((LoginBean) reply).getData().id);
        assertEquals("[show, success, hide]", calls.toString());
    }

    @Test
    public void failedRequestIsReportedAndLoadingHides() throws Exception {
        // Port 0 makes the OS pick a free port, and the try block closes the socket, so nothing
        // listens there when workyearlist connects.
        try (ServerSocket closed = new ServerSocket(0)) {
            Constant.Base_Url = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        new MyPresenter(view).workyearlist();
        idleUntil(() -> calls.contains("hide"));
        assertEquals("[show, failed, hide]", calls.toString());
    }
}
