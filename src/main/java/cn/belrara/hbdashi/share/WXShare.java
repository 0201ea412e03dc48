/*
 * Builds WeChat share requests for web pages, local images and video links and sends them through
 * the WeChat open SDK. Each share method fills a WXMediaMessage, adds a thumbnail through
 * setThumb, and hands the message to send, which reports an immediate send failure to the
 * listener. The later result comes back as a broadcast carrying a Response parcel. The receiver
 * only hears that broadcast between register and unregister, and it maps the error code onto the
 * listener's three callbacks.
 */
package cn.belrara.hbdashi.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 分享网页、图片、视频到微信好友或朋友圈。
 * 微信的回执由 wxapi.WXEntryActivity 以广播 ACTION_SHARE_RESPONSE 发回，register 之后交给 OnResponseListener
 */
public class WXShare {

    /**
     * Action and extra key that a result broadcast must carry: the receiver filters on this action
     * and reads the Response parcel under EXTRA_RESULT.
     */
    public static final String ACTION_SHARE_RESPONSE = "action_wx_share_response";
    public static final String EXTRA_RESULT = "result";
    /**
     * Thumbnail edge in pixels; every source bitmap is scaled to this square whatever its aspect
     * ratio.
     */
    private static final int THUMB_SIZE = 150;

    private final Context context;
    private final IWXAPI api;
    private OnResponseListener listener;
    /**
     * Guards against registering the receiver twice, and against unregistering one that was never
     * registered, which Android reports with an exception.
     */
    private boolean registered = false;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Response response = intent.getParcelableExtra(EXTRA_RESULT);
            // Results that arrive with no listener set, or without a Response extra, are dropped.
            if (listener == null || response == null) {
                return;
            }
            if (response.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onSuccess();
            } else if (response.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel();
            } else {
                // Any code other than OK or user cancel counts as a failure; a null errStr falls
                // back to a default message.
                listener.onFail(response.errStr == null ? "分享失败" : response.errStr);
            }
        }
    };

    public WXShare(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, Constant.APP_ID);
    }

    public IWXAPI getApi() {
        return api;
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    public void register() {
        // registerApp runs on every call, while the receiver is added only once.
        api.registerApp(Constant.APP_ID);
        if (!registered) {
            context.registerReceiver(receiver, new IntentFilter(ACTION_SHARE_RESPONSE));
            registered = true;
        }
    }

    public void unregister() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    /**
     * 分享网页；scene 为 SendMessageToWX.Req.WXSceneSession（好友）或 WXSceneTimeline（朋友圈）
     */
    public void shareUrl(int scene, Activity activity, String url, String title, String description) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        // The launcher icon serves as the thumbnail; if decoding yields null, the message goes out
        // without one.
        setThumb(msg, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher));
        send("webpage", msg, scene);
    }

    /**
     * 分享本地图片
     */
    public void sharePicture(String path, int scene) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile returns null for a missing or undecodable file; in that case the listener
        // gets onFail and nothing is sent.
        if (bitmap == null) {
            if (listener != null) {
                listener.onFail("图片不存在");
            }
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is scaled before recycle, because a recycled bitmap can no longer be read.
        setThumb(msg, bitmap);
        bitmap.recycle();
        send("img", msg, scene);
    }

    /**
     * 分享视频链接
     */
    public void WXVideoShare(String videoUrl, String title, String description, int scene) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        msg.description = description;
        setThumb(msg, BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        send("video", msg, scene);
    }

    /**
     * 删除分享或查看时缓存的文件
     */
    public void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    private void setThumb(WXMediaMessage msg, Bitmap bitmap) {
        if (bitmap != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
    }

    private void send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the content type plus the current time in milliseconds, for
        // example "img" followed by the millis, so requests sent at different moments get
        // different ids.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // sendReq returns false when the request can't be handed to WeChat, and only then does
        // onFail fire here; success and cancel arrive later through the broadcast.
        if (!api.sendReq(req) && listener != null) {
            listener.onFail("请先安装微信");
        }
    }

    /**
     * 微信分享回执，可放进 Intent 传递
     */
    public static class Response implements Parcelable {
        public int errCode;
        public String errStr;

        public Response(BaseResp resp) {
            errCode = resp.errCode;
            errStr = resp.errStr;
        }

        protected Response(Parcel in) {
            errCode = in.readInt();
            errStr = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel layout is errCode, then errStr; writeToParcel and the Parcel constructor
            // must keep the same order or the fields are misread.
            dest.writeInt(errCode);
            dest.writeString(errStr);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };
    }
}
