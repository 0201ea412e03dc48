/*
 * Turns each server call into one three-step flow: the view is told to show a loader, a
 * millisecond timestamp is taken and signed, and the call built by mMapApi is handed to
 * addSubscription inside a MySubsriber whose ApiCallback reports back to the view. Requests that
 * carry a parameter map are signed by encryptMD5ToString over that map plus the timestamp and
 * Constant.RequestKey. Parameterless requests use MD5ToString over the timestamp and key alone.
 * Multipart requests sign the map but send bodyMap and parts instead. The single BaseView attached
 * in the constructor is shared by every method: it receives every success through
 * onSuccess(Object), every failure message through onFailed, and hideLoading from onCompleted, so
 * a view that starts several of these calls must tell the untyped results apart itself.
 */
package cn.belrara.hbdashi.myretrofit.present;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.myretrofit.ApiCallback;
import cn.belrara.hbdashi.myretrofit.MySubsriber;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.StringUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyPresenter extends BasePresenter<BaseView> {

    public MyPresenter(BaseView mvpView) {
        // Hands the view to the base class; every request method below calls mvpView on its first
        // line, so the view given here is the one that every later call reports its loader, result
        // and error to.
        attachView(mvpView);
    }

    /**
     * 用户注册
     */
    public void register(Map<String, Object> map) {
        // Shown before the request is even built, so the loader covers the whole round trip; the
        // only matching hideLoading is in onCompleted below.
        mvpView.showLoading();
        // Read once and reused for both the timestamp argument and the signature, so the two
        // always agree; reading the clock twice could put different milliseconds in each, and the
        // digest would then cover a time other than the one sent.
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map with the timestamp and sends that same map object to mMapApi.register, so the
        // signed and sent parameters come from one source; the returned call is wrapped in
        // MySubsriber and registered through addSubscription from BasePresenter.
        addSubscription(mMapApi.register(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                // The response reaches the view untyped; since every method in this presenter
                // delivers through this same onSuccess, the view casts or inspects the model to
                // know what it got.
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message is forwarded; the numeric code the subscriber supplies is
                // dropped here, so the view cannot branch on it.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                // The only place the loader is cleared; onFailure above does not call hideLoading
                // itself.
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 获取验证码
     */
    public void obtainverifycode(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same signing as register: the timestamp from the line above goes out as its own argument
        // and also salts the digest of map, and mMapApi.obtainverifycode receives map itself as
        // the parameters.
        addSubscription(mMapApi.obtainverifycode(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 找回密码
     */
    public void findpwd(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // mMapApi.findpwd receives timestamp, lowercase signature and map in that order; both the
        // signature and the sent parameters are read here from the same map object, so they
        // describe the same entries.
        addSubscription(mMapApi.findpwd(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户登录
     */
    public void login(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Passes timestamp, signature of map, and map to mMapApi.login; the result object goes
        // untouched to the view's onSuccess, so anything in it is read by the view and nothing is
        // stored in this presenter.
        addSubscription(mMapApi.login(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 微信登录
     */
    public void wxLogin(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow as login but through mMapApi.wxLogin; the presenter keeps no state between
        // calls, so each is signed with its own fresh timestamp.
        addSubscription(mMapApi.wxLogin(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 获取微信unionid
     */
    public void getunionid(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs and sends map via mMapApi.getunionid; the response is not parsed here, it goes as
        // an Object straight to onSuccess for the view to read.
        addSubscription(mMapApi.getunionid(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 绑定手机接口
     */
    public void bindmobile(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // mMapApi.bindmobile gets the same three values as the other map requests; a failure
        // reaches the view only as onFailed(msg), without the code.
        addSubscription(mMapApi.bindmobile(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 更新用户jpushregistrationid
     */
    public void updatejpushregistrationid(Map<String, Object> map) {
        // Shows the loader like every other request, so the view sees showLoading for this call
        // and hideLoading when it completes.
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map with this call's timestamp and passes timestamp, signature and map to
        // mMapApi.updatejpushregistrationid.
        addSubscription(mMapApi.updatejpushregistrationid(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户工作年限接口
     */
    public void workyearlist() {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // No parameter map here: the signature comes from MD5ToString, which hashes only the
        // timestamp and Constant.RequestKey, and mMapApi.workyearlist receives just those two
        // strings.
        addSubscription(mMapApi.workyearlist(currentTime, MD5ToString(currentTime)), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户学历接接口
     */
    public void educationlist() {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Parameterless request signed over time and key alone, so two calls in the same
        // millisecond send the same timestamp and the same signature.
        addSubscription(mMapApi.educationlist(currentTime, MD5ToString(currentTime)), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户所学专业接接口
     */
    public void majorfieldlist() {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Like the other parameterless lists, mMapApi.majorfieldlist gets only the timestamp and
        // its MD5ToString signature, leaving the caller nothing to vary.
        addSubscription(mMapApi.majorfieldlist(currentTime, MD5ToString(currentTime)), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 地区列表接口
     */
    public void provicecitylist() {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed with MD5ToString because no map is sent; the name provicecitylist is used exactly
        // as the mMapApi method is spelled, or this would not compile.
        addSubscription(mMapApi.provicecitylist(currentTime, MD5ToString(currentTime)), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 会员套餐列表接口
     */
    public void vipmeallist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Back to the map form: encryptMD5ToString digests the key-value string built from map,
        // salted with the timestamp and key, and map goes to mMapApi.vipmeallist as the
        // parameters.
        addSubscription(mMapApi.vipmeallist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 会员接口
     */
    public void getIsVip(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // The reply reaches the view as a raw Object; any parsing happens in the view's onSuccess,
        // since this callback does not look inside it.
        addSubscription(mMapApi.getIsVip(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 首页接口
     */
    public void homedata(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.homedata; like every method here it returns nothing,
        // and its outcome is delivered only through the view callbacks.
        addSubscription(mMapApi.homedata(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 技术资料分类列表
     */
    public void technicaldata_classification(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Calls the underscore-named technicaldata_classification on mMapApi unchanged; signing
        // and callbacks match the other map requests.
        addSubscription(mMapApi.technicaldata_classification(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 工具父类列表接口
     */
    public void toolrootclass() {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Parameterless: only the timestamp and MD5ToString signature go to mMapApi.toolrootclass,
        // whereas toolchildclass below takes a map and is signed over it.
        addSubscription(mMapApi.toolrootclass(currentTime, MD5ToString(currentTime)), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 工具子类列表接口
     */
    public void toolchildclass(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Unlike toolrootclass this call carries a map, so its signature covers the map's
        // key-value string as well as the time and key.
        addSubscription(mMapApi.toolchildclass(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 资讯列表接口
     */
    public void infonewslist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // mMapApi.infonewslist receives the map that was just signed; a caller paging through
        // results builds a new map per call, and each call gets its own timestamp and signature.
        addSubscription(mMapApi.infonewslist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 阅读评论接口
     */
    public void infonewscomment(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and sends it through mMapApi.infonewscomment; the view learns of success only
        // via onSuccess, and the presenter does not refresh any list afterwards.
        addSubscription(mMapApi.infonewscomment(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 行业咨询列表
     */
    public void industrynewslist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same signed-map pattern, routed to mMapApi.industrynewslist; results go untyped to the
        // shared onSuccess.
        addSubscription(mMapApi.industrynewslist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 行业动态详情
     */
    public void industrynewsdetail(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Timestamp, digest of map, and map itself go to mMapApi.industrynewsdetail; the digest is
        // lowercase hex because encryptMD5ToString lowercases it.
        addSubscription(mMapApi.industrynewsdetail(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 行业动态评论列表
     */
    public void industrynewscommentlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.industrynewscommentlist; if the view also calls
        // industrynewsdetail, both replies arrive through the same onSuccess and must be told
        // apart there.
        addSubscription(mMapApi.industrynewscommentlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 行业动态、资讯评论接口
     */
    public void industrynewscomment(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Routes to mMapApi.industrynewscomment with the usual three arguments; note this is a
        // separate endpoint from infonewscomment even though both follow the same flow.
        addSubscription(mMapApi.industrynewscomment(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 订阅接口
     */
    public void getXinList(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.getXinList; the callback is the same anonymous ApiCallback
        // shape used throughout, forwarding to the view without change.
        addSubscription(mMapApi.getXinList(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 行业动态、资讯收藏接口
     */
    public void industrynewscollect(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // mMapApi.industrynewscollect gets timestamp, signature and map; infonewscollect further
        // down follows the same flow against its own endpoint.
        addSubscription(mMapApi.industrynewscollect(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 工具收藏列表
     */
    public void toolcollectlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map sent to mMapApi.toolcollectlist; the loader shown above stays up until
        // onCompleted runs.
        addSubscription(mMapApi.toolcollectlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 工具收藏删除接口
     */
    public void toolcollectdelete(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same three-argument call on mMapApi.toolcollectdelete; on failure the view receives only
        // the message string.
        addSubscription(mMapApi.toolcollectdelete(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 所属行业列表
     */
    public void industrylist() {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // No map: mMapApi.industrylist is called with the timestamp and an MD5ToString signature
        // over time and key only.
        addSubscription(mMapApi.industrylist(currentTime, MD5ToString(currentTime)), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 课程列表
     */
    public void coursewarelist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and requests mMapApi.coursewarelist; the map's entries affect the signature,
        // so whatever the caller puts in it is both hashed and sent.
        addSubscription(mMapApi.coursewarelist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 人才列表
     */
    public void talentlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // mMapApi.talentlist receives the signed map; the untyped result goes to the view's
        // onSuccess unchanged.
        addSubscription(mMapApi.talentlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 附近的人
     */
    public void peoplenearby(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request via mMapApi.peoplenearby; whatever the caller places in map is what
        // both the digest and the request carry.
        addSubscription(mMapApi.peoplenearby(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户人才秀列表
     */
    public void usertalentlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same signed flow through mMapApi.usertalentlist; the presenter holds no cached results,
        // so each call goes to the network.
        addSubscription(mMapApi.usertalentlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 人才秀打卡
     */
    public void userDaKa(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Calls mMapApi.userDaKa with timestamp, signature of map and map; the method name is used
        // exactly as declared on the API.
        addSubscription(mMapApi.userDaKa(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 人才秀点赞接口
     */
    public void talentlike(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map goes to mMapApi.talentlike; calling this twice quickly sends two independent
        // requests, each with its own timestamp, since nothing here de-duplicates.
        addSubscription(mMapApi.talentlike(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 人才秀评论接口
     */
    public void talentcomment(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // mMapApi.talentcomment receives the three usual arguments; a reply goes to onSuccess and
        // an error string to onFailed.
        addSubscription(mMapApi.talentcomment(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 人才秀评论列表
     */
    public void talentcommentlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.talentcommentlist; the view must separate this reply from
        // talentcomment's if it issues both.
        addSubscription(mMapApi.talentcommentlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 人才秀关注人列表
     */
    public void talentattentionlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same signed-map call routed to mMapApi.talentattentionlist.
        addSubscription(mMapApi.talentattentionlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 人才秀删除接口
     */
    public void talentDelete(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // mMapApi.talentDelete receives the signed map; the presenter does not update any view
        // list itself, it only reports the result.
        addSubscription(mMapApi.talentDelete(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户完善信息接口
     */
    public void userperfectinfo(Map<String, Object> map, Map<String, RequestBody> bodyMap, List<MultipartBody.Part> parts) {
        // Multipart request: the loader is shown first, as in the plain requests.
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // map is used only to compute the signature and is not passed to the API; the request
        // itself carries bodyMap and parts, so what is signed and what is sent come from different
        // objects the caller fills.
        addSubscription(mMapApi.userperfectinfo(currentTime, encryptMD5ToString(map, currentTime), bodyMap, parts), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Same failure handling as the plain requests even for uploads: only the message
                // reaches the view.
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }


    /**
     * 用户申请权限接口
     */
    public void applyrole(Map<String, Object> map, Map<String, RequestBody> bodyMap, List<MultipartBody.Part> parts) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Another multipart call: the signature is computed over map while mMapApi.applyrole
        // receives bodyMap and the list of parts as the request content.
        addSubscription(mMapApi.applyrole(currentTime, encryptMD5ToString(map, currentTime), bodyMap, parts), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }


    /**
     * 用户获取资讯详情接口
     */
    public void infonewsdetail(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.infonewsdetail; its reply comes back to the same
        // onSuccess as infonewslist's.
        addSubscription(mMapApi.infonewsdetail(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户获取资讯评论列表接口
     */
    public void infonewscommentlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // mMapApi.infonewscommentlist gets timestamp, signature and map; the digest is 32
        // lowercase hex characters, as MD5 gives 16 bytes.
        addSubscription(mMapApi.infonewscommentlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 当前登录用户信息接口
     */
    public void myuserinfo(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.myuserinfo; the returned user data is not kept by the
        // presenter, only passed to the view.
        addSubscription(mMapApi.myuserinfo(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 获取申请权限信息接口
     */
    public void applyroleinfo(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same signed flow through mMapApi.applyroleinfo, the plain-map counterpart to the
        // multipart applyrole above.
        addSubscription(mMapApi.applyroleinfo(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 升级接口
     */
    public void getUpData(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.getUpData; the view decides what to do with the untyped
        // reply.
        addSubscription(mMapApi.getUpData(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 退出登录
     */
    public void logout(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // mMapApi.logout is called like any other request; this presenter clears no local state on
        // success, leaving that to the view's onSuccess.
        addSubscription(mMapApi.logout(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 行业动态、资讯收藏接口
     */
    public void infonewscollect(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map sent to mMapApi.infonewscollect, a separate endpoint from industrynewscollect
        // though the Javadoc text is the same.
        addSubscription(mMapApi.infonewscollect(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 人才秀发布
     */
    public void talentpublish(Map<String, Object> map, Map<String, RequestBody> bodyMap, List<MultipartBody.Part> parts) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Multipart: the digest covers map, while mMapApi.talentpublish receives bodyMap and parts
        // as the content.
        addSubscription(mMapApi.talentpublish(currentTime, encryptMD5ToString(map, currentTime), bodyMap, parts), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /*
     * 人才秀用户信息接口
     */
    public void talentuserinfo(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.talentuserinfo; the comment block above this method is a
        // plain block comment, not Javadoc, so documentation tools skip it.
        addSubscription(mMapApi.talentuserinfo(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 找个人信息接口
     */
    public void findpersonuserinfo(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same signed-map flow through mMapApi.findpersonuserinfo.
        addSubscription(mMapApi.findpersonuserinfo(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 技术秀列表
     */
    public void talentshowlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // mMapApi.talentshowlist receives timestamp, digest and map; the reply arrives untyped at
        // onSuccess.
        addSubscription(mMapApi.talentshowlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 技术秀课件
     */
    public void talentcoursewarelist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request via mMapApi.talentcoursewarelist.
        addSubscription(mMapApi.talentcoursewarelist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 技术秀私信
     */
    public void talentmessagelist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.talentmessagelist; repeated calls each read a fresh
        // timestamp.
        addSubscription(mMapApi.talentmessagelist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 写私信
     */
    public void talentmessagepublish(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // mMapApi.talentmessagepublish receives the signed map; posting is sent as plain map
        // parameters, not multipart.
        addSubscription(mMapApi.talentmessagepublish(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 专家列表
     */
    public void professionpersonlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same three-argument call through mMapApi.professionpersonlist.
        addSubscription(mMapApi.professionpersonlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 专家详情
     */
    public void professionuserinfo(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.professionuserinfo; the result goes straight to the view.
        addSubscription(mMapApi.professionuserinfo(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 专家答案列表
     */
    public void professionanswerlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map sent to mMapApi.professionanswerlist.
        addSubscription(mMapApi.professionanswerlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 获取更多答案列表
     */
    public void professioncommentedlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // mMapApi.professioncommentedlist gets the usual timestamp, signature and map.
        addSubscription(mMapApi.professioncommentedlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 关注接口
     */
    public void professionattention(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.professionattention; the generic attention and
        // companyattention methods further down use their own endpoints in the same way.
        addSubscription(mMapApi.professionattention(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 提问接口
     */
    public void professionaskquestion(Map<String, Object> map, Map<String, RequestBody> bodyMap, List<MultipartBody.Part> parts) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Multipart question submission: map is signed only, while bodyMap and parts are what
        // mMapApi.professionaskquestion sends.
        addSubscription(mMapApi.professionaskquestion(currentTime, encryptMD5ToString(map, currentTime), bodyMap, parts), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 找专家发布接口
     */
    public void releasefindexpert(Map<String, Object> map, Map<String, RequestBody> bodyMap, List<MultipartBody.Part> parts) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Multipart: the digest of map is sent alongside bodyMap and parts to
        // mMapApi.releasefindexpert; map itself is not transmitted.
        addSubscription(mMapApi.releasefindexpert(currentTime, encryptMD5ToString(map, currentTime), bodyMap, parts), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 找管家发布接口
     */
    public void releasefindbutler(Map<String, Object> map, Map<String, RequestBody> bodyMap, List<MultipartBody.Part> parts) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same multipart shape as releasefindexpert, routed to mMapApi.releasefindbutler.
        addSubscription(mMapApi.releasefindbutler(currentTime, encryptMD5ToString(map, currentTime), bodyMap, parts), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 找写手发布接口
     */
    public void releasefindwriter(Map<String, Object> map, Map<String, RequestBody> bodyMap, List<MultipartBody.Part> parts) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same multipart shape, routed to mMapApi.releasefindwriter; the three release methods
        // differ only in the API method they call.
        addSubscription(mMapApi.releasefindwriter(currentTime, encryptMD5ToString(map, currentTime), bodyMap, parts), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 发布商务信息
     */
    public void businesspublish(Map<String, Object> map, Map<String, RequestBody> bodyMap, List<MultipartBody.Part> parts) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Multipart: mMapApi.businesspublish receives timestamp, signature of map, bodyMap and
        // parts.
        addSubscription(mMapApi.businesspublish(currentTime, encryptMD5ToString(map, currentTime), bodyMap, parts), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 微信支付签名
     */
    public void wechatpaysignature(Map<String, Object> map) {
        // Payment requests start the same way as any other: loader first, then a timestamp.
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.wechatpaysignature; the reply goes to the view untouched, so
        // any payment parameters in it are read and used by the view.
        addSubscription(mMapApi.wechatpaysignature(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 支付宝签名接口
     */
    public void alipaysignature(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow through mMapApi.alipaysignature; this presenter does not launch any payment
        // itself.
        addSubscription(mMapApi.alipaysignature(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 其他接口 - 支付结果检查接口
     */
    public void paycheck(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map sent to mMapApi.paycheck; calling it is up to the view, as nothing here links
        // it to the signature calls above.
        addSubscription(mMapApi.paycheck(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 专家问题列表
     */
    public void professionquestionlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.professionquestionlist.
        addSubscription(mMapApi.professionquestionlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 专家问题答案列表
     */
    public void professionquestionanswerlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // mMapApi.professionquestionanswerlist receives timestamp, digest and map.
        addSubscription(mMapApi.professionquestionanswerlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 专家问题详情
     */
    public void professionquestiondetail(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.professionquestiondetail.
        addSubscription(mMapApi.professionquestiondetail(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 专家回答追问列表
     */
    public void questionanswerreplylist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same signed flow via mMapApi.questionanswerreplylist.
        addSubscription(mMapApi.questionanswerreplylist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 管理问题收藏、取消收藏
     */
    public void professionquestioncollect(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.professionquestioncollect; the same method is used whether
        // the map asks to add or remove, so the map's contents decide the action.
        addSubscription(mMapApi.professionquestioncollect(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 回答用户问题接口
     */
    public void professioncommentquestion(Map<String, Object> map, Map<String, RequestBody> bodyMap, List<MultipartBody.Part> parts) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Multipart: only map is signed; bodyMap and parts are what
        // mMapApi.professioncommentquestion sends.
        addSubscription(mMapApi.professioncommentquestion(currentTime, encryptMD5ToString(map, currentTime), bodyMap, parts), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 找管家详情接口
     */
    public void findbutlerinfo(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.findbutlerinfo.
        addSubscription(mMapApi.findbutlerinfo(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 找管家列表接口
     */
    public void findbutlerlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.findbutlerlist.
        addSubscription(mMapApi.findbutlerlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 找管家推荐列表
     */
    public void findbutlerdefault(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.findbutlerdefault; its reply shares onSuccess with
        // findbutlerlist's if both are called.
        addSubscription(mMapApi.findbutlerdefault(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 找写手详情接口
     */
    public void findwriterinfo(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.findwriterinfo.
        addSubscription(mMapApi.findwriterinfo(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 找写手推荐列表
     */
    public void findwriterdefault(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.findwriterdefault.
        addSubscription(mMapApi.findwriterdefault(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 找写手列表接口
     */
    public void findwriterlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same three-argument call on mMapApi.findwriterlist.
        addSubscription(mMapApi.findwriterlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 找专家-找专家详情
     */
    public void findexpertinfo(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.findexpertinfo.
        addSubscription(mMapApi.findexpertinfo(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 找专家推荐列表
     */
    public void findexpertdefault(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.findexpertdefault.
        addSubscription(mMapApi.findexpertdefault(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 找专家列表接口
     */
    public void findexpertlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same three-argument call on mMapApi.findexpertlist.
        addSubscription(mMapApi.findexpertlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 资源类型
     */
    public void projecttypelist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Unlike the other type lists, this one takes a map, so it is signed with
        // encryptMD5ToString rather than MD5ToString.
        addSubscription(mMapApi.projecttypelist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 商务洽谈 - 我的商务列表
     */
    public void mybusinesslist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.mybusinesslist.
        addSubscription(mMapApi.mybusinesslist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 商务信息列表
     */
    public void businesslist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.businesslist.
        addSubscription(mMapApi.businesslist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 商务推荐列表
     */
    public void businessdefault(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.businessdefault.
        addSubscription(mMapApi.businessdefault(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 公司列表
     */
    public void businesscompany(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.businesscompany.
        addSubscription(mMapApi.businesscompany(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 商务类型
     */
    public void getDemoType(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.getDemoType; the method name is used as declared on
        // the API.
        addSubscription(mMapApi.getDemoType(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 地方政策列表
     */
    public void localpolicylist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.localpolicylist.
        addSubscription(mMapApi.localpolicylist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的收藏-地方政策列表
     */
    public void mylocalpolicylist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.mylocalpolicylist.
        addSubscription(mMapApi.mylocalpolicylist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 政策详情
     */
    public void localpolicydetail(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.localpolicydetail.
        addSubscription(mMapApi.localpolicydetail(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 政策详情收藏
     */
    public void localpolicycollect(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.localpolicycollect.
        addSubscription(mMapApi.localpolicycollect(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 商务信息详情
     */
    public void businessdetail(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.businessdetail.
        addSubscription(mMapApi.businessdetail(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 商务信息删除
     */
    public void businessdelete(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same three-argument call on mMapApi.businessdelete; the result is reported but no local
        // list is updated here.
        addSubscription(mMapApi.businessdelete(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 在线留言
     */
    public void onlinemessage(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.onlinemessage; the text is sent as map parameters, not as a
        // multipart body.
        addSubscription(mMapApi.onlinemessage(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 意见反馈
     */
    public void feedback(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.feedback.
        addSubscription(mMapApi.feedback(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 企业信息列表
     */
    public void companylist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.companylist.
        addSubscription(mMapApi.companylist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 企业详情
     */
    public void companydetail(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.companydetail.
        addSubscription(mMapApi.companydetail(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 企业动态列表
     */
    public void companytrendlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.companytrendlist.
        addSubscription(mMapApi.companytrendlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 企业动态详情、评论列表
     */
    public void trenddetail(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.trenddetail; one reply is expected to cover both detail and
        // comments, as only one request is made.
        addSubscription(mMapApi.trenddetail(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 企业招聘列表
     */
    public void companyjoblist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.companyjoblist.
        addSubscription(mMapApi.companyjoblist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 行业人才招聘chart接口
     */
    public void recruitmentindustrylist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.recruitmentindustrylist.
        addSubscription(mMapApi.recruitmentindustrylist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 招聘福利
     */
    public void welfaretreatmentlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.welfaretreatmentlist.
        addSubscription(mMapApi.welfaretreatmentlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 企业商务列表
     */
    public void companybusinesslist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.companybusinesslist.
        addSubscription(mMapApi.companybusinesslist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 热搜
     */
    public void questionhotsearch(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.questionhotsearch.
        addSubscription(mMapApi.questionhotsearch(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 企业产品列表
     */
    public void companyproductlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.companyproductlist.
        addSubscription(mMapApi.companyproductlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 企业产品详情
     */
    public void companyproductdetail(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.companyproductdetail.
        addSubscription(mMapApi.companyproductdetail(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 公司产品分类
     */
    public void companyproductclasslist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.companyproductclasslist.
        addSubscription(mMapApi.companyproductclasslist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 查询简历总数
     */
    public void companyresumecount() {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // No parameters: mMapApi.companyresumecount receives the timestamp and an MD5ToString
        // signature over time and key alone.
        addSubscription(mMapApi.companyresumecount(currentTime, MD5ToString(currentTime)), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 招聘详情
     */
    public void companyjobdetail(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.companyjobdetail.
        addSubscription(mMapApi.companyjobdetail(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 发布招聘
     */
    public void addrecruitment(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.addrecruitment; this posting goes as plain map
        // parameters, not multipart.
        addSubscription(mMapApi.addrecruitment(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 招聘详情接口 - 收藏
     */
    public void companyjobcollection(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.companyjobcollection.
        addSubscription(mMapApi.companyjobcollection(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 删除招聘
     */
    public void deleterecruitment(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.deleterecruitment.
        addSubscription(mMapApi.deleterecruitment(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 招聘详情接口 - 申请
     */
    public void companyjobapply(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.companyjobapply.
        addSubscription(mMapApi.companyjobapply(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 获取我的简历
     */
    public void usermyresume(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.usermyresume.
        addSubscription(mMapApi.usermyresume(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 删除简历
     */
    public void deleteresume(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.deleteresume.
        addSubscription(mMapApi.deleteresume(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 修改求职状态
     */
    public void changeresumestate(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.changeresumestate.
        addSubscription(mMapApi.changeresumestate(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 修改招聘状态
     */
    public void changerecruitmentstate(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.changerecruitmentstate.
        addSubscription(mMapApi.changerecruitmentstate(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户简历添加接口
     */
    public void useraddresume(Map<String, Object> map, Map<String, RequestBody> bodyMap, List<MultipartBody.Part> parts) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Multipart: map is signed while bodyMap and parts go to mMapApi.useraddresume.
        addSubscription(mMapApi.useraddresume(currentTime, encryptMD5ToString(map, currentTime), bodyMap, parts), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户简历添加接口 no part
     */
    public void useraddresume1(Map<String, Object> map, Map<String, RequestBody> bodyMap) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Variant without a parts list: mMapApi.useraddresume1 receives only timestamp, signature
        // and bodyMap, for calls where there is nothing to attach.
        addSubscription(mMapApi.useraddresume1(currentTime, encryptMD5ToString(map, currentTime), bodyMap), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 招聘月薪列表
     */
    public void basemonthlypaylist() {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Parameterless: mMapApi.basemonthlypaylist receives only the timestamp and its
        // MD5ToString signature.
        addSubscription(mMapApi.basemonthlypaylist(currentTime, MD5ToString(currentTime)), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 投递简历 - 查看简历列表
     */
    public void companyresumelist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.companyresumelist.
        addSubscription(mMapApi.companyresumelist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 发现工具列表
     */
    public void toolinfolist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.toolinfolist.
        addSubscription(mMapApi.toolinfolist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 发现-工具收藏、取消收藏
     */
    public void toolinfocollect(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.toolinfocollect.
        addSubscription(mMapApi.toolinfocollect(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 热门阅读
     */
    public void getYiDu(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.getYiDu; the name is used as declared.
        addSubscription(mMapApi.getYiDu(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 在线课程、技术资料收藏、取消收藏
     */
    public void technicaldatacollection(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.technicaldatacollection.
        addSubscription(mMapApi.technicaldatacollection(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 技术资料阅读
     */
    public void getJiShuYiDu(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.getJiShuYiDu.
        addSubscription(mMapApi.getJiShuYiDu(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 搜索工具列表
     */
    public void toolinfosearch(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.toolinfosearch; every search goes to the network, since nothing
        // here caches results.
        addSubscription(mMapApi.toolinfosearch(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户信息修改
     */
    public void usermybaseinfo(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.usermybaseinfo; the changes travel as map parameters.
        addSubscription(mMapApi.usermybaseinfo(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的积分
     */
    public void integralrecord(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.integralrecord.
        addSubscription(mMapApi.integralrecord(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户金额
     */
    public void usermybalance(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.usermybalance.
        addSubscription(mMapApi.usermybalance(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户金额明细
     */
    public void userbalancerecord(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.userbalancerecord.
        addSubscription(mMapApi.userbalancerecord(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户申请提现
     */
    public void userapplywithdrawcash(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.userapplywithdrawcash; the outcome reaches the view
        // only through onSuccess or onFailed.
        addSubscription(mMapApi.userapplywithdrawcash(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户认证
     */
    public void userapplyenterprise(Map<String, Object> map, Map<String, RequestBody> bodyMap, List<MultipartBody.Part> parts) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Multipart: the digest covers map, while bodyMap and parts are sent to
        // mMapApi.userapplyenterprise.
        addSubscription(mMapApi.userapplyenterprise(currentTime, encryptMD5ToString(map, currentTime), bodyMap, parts), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户认证 no part
     */
    public void userapplyenterprise1(Map<String, Object> map, Map<String, RequestBody> bodyMap) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Counterpart without parts: mMapApi.userapplyenterprise1 receives timestamp, signature
        // and bodyMap only.
        addSubscription(mMapApi.userapplyenterprise1(currentTime, encryptMD5ToString(map, currentTime), bodyMap), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 获取认证信息
     */
    public void userenterpriseinfo(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.userenterpriseinfo.
        addSubscription(mMapApi.userenterpriseinfo(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 用户站内信列表
     */
    public void usermymaillist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.usermymaillist.
        addSubscription(mMapApi.usermymaillist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 修改密码
     */
    public void usermodifypwd(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.usermodifypwd; whatever map holds is both hashed into the
        // signature and sent.
        addSubscription(mMapApi.usermodifypwd(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 企业商务信息接口
     */
    public void companybusinesspublish(Map<String, Object> map, Map<String, RequestBody> bodyMap, List<MultipartBody.Part> parts) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Multipart: map is signed, bodyMap and parts go to mMapApi.companybusinesspublish.
        addSubscription(mMapApi.companybusinesspublish(currentTime, encryptMD5ToString(map, currentTime), bodyMap, parts), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 企业商务信息详情查看
     */
    public void companybusinessdetail(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.companybusinessdetail.
        addSubscription(mMapApi.companybusinessdetail(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的人才秀
     */
    public void usermytalentshowlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.usermytalentshowlist.
        addSubscription(mMapApi.usermytalentshowlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的商务信息列表
     */
    public void usermybusinesslist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.usermybusinesslist.
        addSubscription(mMapApi.usermybusinesslist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 获取我的问题列表
     */
    public void usermyquestionlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.usermyquestionlist.
        addSubscription(mMapApi.usermyquestionlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的回答列表
     */
    public void usermyanswerlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.usermyanswerlist.
        addSubscription(mMapApi.usermyanswerlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的收藏-在线课程、技术资料列表
     */
    public void usermycollectioncoursewarelist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.usermycollectioncoursewarelist.
        addSubscription(mMapApi.usermycollectioncoursewarelist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的收藏-招聘列表
     */
    public void usermycollectionjoblist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.usermycollectionjoblist.
        addSubscription(mMapApi.usermycollectionjoblist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的收藏-专家列表
     */
    public void usermyattentionprofessionlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.usermyattentionprofessionlist.
        addSubscription(mMapApi.usermyattentionprofessionlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的收藏-人才列表
     */
    public void usermyattentiontalentlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.usermyattentiontalentlist.
        addSubscription(mMapApi.usermyattentiontalentlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的收藏=问题列表
     */
    public void usermycollectionquestionlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.usermycollectionquestionlist.
        addSubscription(mMapApi.usermycollectionquestionlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 获取我关注的公司信息
     */
    public void usermyfollowcompanylist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.usermyfollowcompanylist.
        addSubscription(mMapApi.usermyfollowcompanylist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的收藏-资讯列表
     */
    public void usermycollectioninfoindustrylist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.usermycollectioninfoindustrylist.
        addSubscription(mMapApi.usermycollectioninfoindustrylist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 在线课程、技术资料详情
     */
    public void coursewaredetail(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.coursewaredetail.
        addSubscription(mMapApi.coursewaredetail(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 删除企业商务信息
     */
    public void companybusinessdelete(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.companybusinessdelete.
        addSubscription(mMapApi.companybusinessdelete(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 在线课程、技术资料详情收藏
     */
    public void coursewarecollect(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.coursewarecollect.
        addSubscription(mMapApi.coursewarecollect(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 关注人才秀打赏人员
     */
    public void talentattention(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.talentattention.
        addSubscription(mMapApi.talentattention(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 关注接口
     */
    public void attention(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.attention, a separate endpoint from professionattention and
        // companyattention.
        addSubscription(mMapApi.attention(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 公司关注接口
     */
    public void companyattention(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.companyattention.
        addSubscription(mMapApi.companyattention(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 展会列表
     */
    public void exhibitionlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.exhibitionlist.
        addSubscription(mMapApi.exhibitionlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 展会详情
     */
    public void exhibitiondetail(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.exhibitiondetail.
        addSubscription(mMapApi.exhibitiondetail(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 获取圈子列表
     */
    public void discusslist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.discusslist.
        addSubscription(mMapApi.discusslist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 圈子详情评论列表
     */
    public void discusscommentlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.discusscommentlist.
        addSubscription(mMapApi.discusscommentlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 话题详情
     */
    public void discussdetail(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.discussdetail.
        addSubscription(mMapApi.discussdetail(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 采纳&评价
     */
    public void professionadoptevaluate(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.professionadoptevaluate; both actions go in the one
        // map, as this is a single request.
        addSubscription(mMapApi.professionadoptevaluate(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 留言评论
     */
    public void discusscomment(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.discusscomment.
        addSubscription(mMapApi.discusscomment(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 评价标签列表
     */
    public void evaluatetaglist() {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Parameterless: mMapApi.evaluatetaglist gets only the timestamp and the MD5ToString
        // signature over time and key.
        addSubscription(mMapApi.evaluatetaglist(currentTime, MD5ToString(currentTime)), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 查看投递的简历详情
     */
    public void companyresumedetail(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.companyresumedetail.
        addSubscription(mMapApi.companyresumedetail(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 投递列表
     */
    public void companyreceiveresumelist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.companyreceiveresumelist.
        addSubscription(mMapApi.companyreceiveresumelist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 人才秀-vip
     */
    public void vipenddate(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.vipenddate.
        addSubscription(mMapApi.vipenddate(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 成为会员信息-微信支付
     */
    public void vipwechatpaysignature(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.vipwechatpaysignature; the reply goes untyped to the view,
        // which is where any payment step continues.
        addSubscription(mMapApi.vipwechatpaysignature(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 成为会员-支付宝支付
     */
    public void vipalipaypaysignature(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.vipalipaypaysignature; the name is used exactly as
        // declared on the API.
        addSubscription(mMapApi.vipalipaypaysignature(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 会员支付结果检查
     */
    public void vippaycheck(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.vippaycheck; this presenter does not tie it to the two
        // signature calls above, the view chooses when to call it.
        addSubscription(mMapApi.vippaycheck(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 在线课程、技术资料详情-支付宝签名
     */
    public void coursewarealipaysignature(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.coursewarealipaysignature.
        addSubscription(mMapApi.coursewarealipaysignature(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 在线课程、技术资料详情-微信签名
     */
    public void coursewarewechatpaysignature(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.coursewarewechatpaysignature.
        addSubscription(mMapApi.coursewarewechatpaysignature(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 在线课程、技术资料详情-支付检查
     */
    public void coursewarepaycheck(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.coursewarepaycheck.
        addSubscription(mMapApi.coursewarepaycheck(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 技术资料详情下载-支付宝签名
     */
    public void technicaldataalipaysignature(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.technicaldataalipaysignature.
        addSubscription(mMapApi.technicaldataalipaysignature(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 技术资料详情下载-微信签名
     */
    public void technicaldatawechatpaysignature(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.technicaldatawechatpaysignature.
        addSubscription(mMapApi.technicaldatawechatpaysignature(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 技术资料详情下载-支付检查
     */
    public void technicaldatapaycheck(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.technicaldatapaycheck.
        addSubscription(mMapApi.technicaldatapaycheck(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 技术资料列表
     */
    public void technicaldatalist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.technicaldatalist.
        addSubscription(mMapApi.technicaldatalist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的技术资料列表
     */
    public void mytechnicaldatalist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.mytechnicaldatalist.
        addSubscription(mMapApi.mytechnicaldatalist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的找专家
     */
    public void myfindexpertlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.myfindexpertlist.
        addSubscription(mMapApi.myfindexpertlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的找管家
     */
    public void myfindbutlerlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.myfindbutlerlist.
        addSubscription(mMapApi.myfindbutlerlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 我的找写手
     */
    public void myfindwriterlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signs map and calls mMapApi.myfindwriterlist.
        addSubscription(mMapApi.myfindwriterlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 首页-关注列表
     */
    public void attentionlist(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Same flow via mMapApi.attentionlist.
        addSubscription(mMapApi.attentionlist(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 首页-技术资料id检索查看
     */
    public void technicaldataview(Map<String, Object> map) {
        mvpView.showLoading();
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Signed map request through mMapApi.technicaldataview.
        addSubscription(mMapApi.technicaldataview(currentTime, encryptMD5ToString(map, currentTime), map), new MySubsriber<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                mvpView.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailed(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoading();
            }
        }));
    }

    /**
     * 加密排序
     *
     * @param map         map任意类型
     * @param currentTime 当前时间
     * @return 小写加密字符串
     */
    public String encryptMD5ToString(Map<String, Object> map, String currentTime) {
        // Passes StringUtil.getKeyValues(map) as the data and currentTime + Constant.RequestKey as
        // the salt, so the MD5 covers the map string followed by the salt; the 16-byte digest
        // comes back as 32 hex characters and is lowercased here. For a currentTime of "42" the
        // salt is "42" followed by the key, appended after the map string, so changing any map
        // entry, the time or the key changes the result.
        return EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), currentTime + Constant.RequestKey)
                .toLowerCase();
    }

    /**
     * 加密
     *
     * @param currentTime 当前时间
     * @return 小写加密字符串
     */
    public String MD5ToString(String currentTime) {
        // Same digest without a map part: only currentTime + Constant.RequestKey is hashed, so
        // calls made in the same millisecond get identical signatures; the result is likewise 32
        // lowercase hex characters, and the parameterless list requests use it.
        return EncryptUtils.encryptMD5ToString(currentTime + Constant.RequestKey)
                .toLowerCase();
    }
}
