/*
 * Receives WeChat SDK callbacks for login and sharing. handleIntent routes the incoming intent to
 * onReq or onResp, and the activity finishes after each callback or when the SDK does not handle
 * the intent. A login result stores its code in Constant.CODE, and a share result is broadcast
 * back inside this app.
 */
package cn.belrara.hbdashi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.share.WXShare;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录与分享的回调页：登录的授权码交给 Constant.CODE（LoginActivity.onResume 用它换 unionid），
 * 分享结果以广播交给 WXShare，然后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // setIntent makes getIntent return the latest callback when the activity is reused.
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
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The code is kept only for an auth made while RESULT_STATE is WXLogin and ending in
            // ERR_OK; otherwise Constant.CODE is left as it was.
            if ("WXLogin".equals(Constant.RESULT_STATE) && resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Constant.CODE = ((SendAuth.Resp) resp).code;
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            Intent intent = new Intent(WXShare.ACTION_SHARE_RESPONSE);
            // setPackage limits the broadcast to receivers in this app.
            intent.setPackage(getPackageName());
            intent.putExtra(WXShare.EXTRA_RESULT, new WXShare.Response(resp));
            sendBroadcast(intent);
        }
        finish();
    }
}
