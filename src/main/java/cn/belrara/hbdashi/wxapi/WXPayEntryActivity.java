/*
 * Receives WeChat payment callbacks through the SDK's handleIntent, copies the error code of a
 * payment response into Constant.resultcode, and finishes after every callback or any intent the
 * SDK does not handle.
 */
package cn.belrara.hbdashi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.belrara.hbdashi.Constant;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付的回调页：把结果码（0 成功，-1 错误，-2 取消）交给 Constant.resultcode，
 * 付款页在 onResume 里据此向服务端查询订单，然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step when an existing instance receives a new callback.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Responses of other types are ignored, leaving resultcode as it was.
            Constant.resultcode = resp.errCode;
        }
        finish();
    }
}
