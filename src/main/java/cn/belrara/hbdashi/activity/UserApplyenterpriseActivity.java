/*
 * Collects and submits an enterprise-user application: company name, contact name and phone,
 * address, profile text, a logo and a licence image. onCreate reads the audit state from the
 * intent. "0" locks every input and hides the submit button. Any state other than "-1" switches to
 * update mode ("1") and loads the stored application through the presenter. An image pick runs
 * from an image click through the permission check, PhotoPopwindow, mHandler (message 110 or 111)
 * and the picture selector to onActivityResult, with takepicstate recording which image the pick
 * is for. Submit validates the fields, builds text and multipart bodies and calls one of two
 * presenter methods; every reply lands in onSuccess or onFailed, both of which hide loadIcon.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.UserApplyenterpriseBean;
import cn.belrara.hbdashi.myretrofit.bean.UserEnterpriseinfoBean;
import cn.belrara.hbdashi.myretrofit.bean.UserPerfectinfoBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.PhotoPopwindow;
import cn.belrara.hbdashi.util.EmptyUtil;
import cn.belrara.hbdashi.util.PictureSelectorUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserApplyenterpriseActivity extends BaseActivty implements BaseView {
    @BindView(R.id.load_icon)
    LinearLayout loadIcon;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;//返回键
    @BindView(R.id.titleContent)
    TextView titleContent; //标题
    @BindView(R.id.et_companyname)
    EditText et_companyname;
    @BindView(R.id.et_contactname)
    EditText et_contactname;
    @BindView(R.id.et_contactphone)
    EditText et_contactphone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.click_address)
    LinearLayout click_address;
    @BindView(R.id.tv_companyprofile)
    TextView tv_companyprofile;
    @BindView(R.id.click_companyprofile)
    LinearLayout click_companyprofile;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.iv_licenceimg)
    ImageView iv_licenceimg;
    @BindView(R.id.click_registered)
    TextView click_registered;
    @BindView(R.id.titleRight)
    TextView titleRight;
    @BindView(R.id.auditReason)
    TextView auditReason;
    private PhotoPopwindow mPhotoPopwindow;

    /**
     * The text fields are copied from the views only when submit is pressed. companyprofile is the
     * exception: it is set from the profile editor's result or from the loaded data, and never
     * read back from a view.
     */
    private String companyname = "";
    private String contactname = "";
    private String contactphone = "";
    private String companyprofile = "";
    private String address = "";
    /**
     * Coordinates sent when no stored coordinates have been loaded. The submit check only rejects
     * empty strings, so these defaults always pass it. onSuccess overwrites them with the values
     * returned by the enterprise-info load, and a place picked from a location fix with its own.
     */
    private String longitude = "117.1732900000";
    private String latitude = "34.2637400000";

    /**
     * Selection lists from the picture selector, of which only index 0 is ever read. In create
     * mode both must be non-empty before submit is allowed.
     */
    private List<LocalMedia> licenceImg = new ArrayList<>();
    private List<LocalMedia> logo = new ArrayList<>();
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * "0" means a new application and "1" an update of an existing one. The value is sent as the
     * "type" field and also decides whether both images are mandatory.
     */
    private String operationtype = "0";
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();
    /**
     * Request code for the company-profile editor. 0x01 equals 1, which differs from 1001, the
     * code used for the address picker.
     */
    private int REQUEST_INSTRUCTION = 0x01;
    /**
     * Audit state passed in by the caller. onCreate calls equals on it right away, so the starting
     * intent has to carry the "enterpriseauditstate" extra.
     */
    private String enterpriseauditstate = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_applyenterprise;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("企业用户申请");
        // mHandler is passed in so the popup can post the user's choice. handleMessage maps 110 to
        // the camera and 111 to the album.
        mPhotoPopwindow = new PhotoPopwindow(UserApplyenterpriseActivity.this, mHandler, false);
        enterpriseauditstate = getIntent().getStringExtra("enterpriseauditstate");
        // State "0" makes the form read-only: the edit fields stop taking focus, the address,
        // profile and image views stop reacting to clicks, and the submit button is hidden. In
        // every other state the address view is pre-filled from Constant.address.
        if (enterpriseauditstate.equals("0")) {
            et_companyname.setFocusable(false);
            et_contactname.setFocusable(false);
            et_contactphone.setFocusable(false);
            tv_address.setClickable(false);
            click_address.setClickable(false);
            tv_companyprofile.setClickable(false);
            click_companyprofile.setClickable(false);
            iv_logo.setClickable(false);
            iv_licenceimg.setClickable(false);
            click_registered.setVisibility(View.GONE);
        } else {
            tv_address.setText(Constant.address);
        }
        // "-1" means there is no application yet, so the screen runs in create mode and nothing is
        // loaded. Any other value, "0" included, fetches the saved application, so the locked form
        // shows its data.
        if (enterpriseauditstate.equals("-1")) {
            operationtype = "0";
        } else {
            operationtype = "1";
            Map<String, Object> map2 = new HashMap<>();
            map2.put("uid", Constant.UserId);
            loadIcon.setVisibility(View.VISIBLE);
            myPresenter.userenterpriseinfo(map2);
        }
    }

    /**
     * Toggles the photo popup anchored at the bottom centre of fl_content: it shows the popup if
     * hidden and dismisses it if visible. It is called from the image clicks and again from
     * onRequestPermissionsResult for request code 102.
     */
    public void photoPopwindow() {
        if (mPhotoPopwindow != null) {
            if (!mPhotoPopwindow.isShowing()) {
                mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                mPhotoPopwindow.dismiss();
            }
        }
    }

    /**
     * Which image the current pick is for: 0 is the logo, 1 the licence, and -1 means nothing
     * chosen yet. It must be set before the popup opens, as the click cases do, because mHandler
     * and onActivityResult read it later. onActivityResult treats any value other than 0 as the
     * licence.
     */
    private int takepicstate = -1;


    @OnClick({R.id.click_registered, R.id.iv_logo, R.id.iv_licenceimg, R.id.click_companyprofile, R.id.click_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                takepicstate = 0;
                // The popup opens here only when the permission check returns true. Otherwise it
                // can still open from onRequestPermissionsResult for code 102.
                if (ToolUtil.CheckWritePermission(UserApplyenterpriseActivity.this)) {
                    photoPopwindow();
                }
                break;
            case R.id.iv_licenceimg:
                takepicstate = 1;
                if (ToolUtil.CheckWritePermission(UserApplyenterpriseActivity.this)) {
                    photoPopwindow();
                }
                break;
            case R.id.click_companyprofile://公司简介
                Intent intent = new Intent(UserApplyenterpriseActivity.this, CompanyProfileActivity.class);
                intent.putExtra("title", "公司简介'");
                // Existing profile text is passed as "data" so the editor starts from it. The
                // reply is handled in onActivityResult under REQUEST_INSTRUCTION.
                if (!EmptyUtil.isEmpty(companyprofile)) {
                    intent.putExtra("data", companyprofile);
                }
                startActivityForResult(intent, REQUEST_INSTRUCTION);
                break;
            case R.id.click_address:
                // The picked address comes back with request code 1001 and is handled in
                // onActivityResult.
                startActivityForResult(new Intent(UserApplyenterpriseActivity.this, AmapActivity.class), 1001);
                break;
            case R.id.click_registered:
                companyname = et_companyname.getText().toString();
                contactname = et_contactname.getText().toString();
                contactphone = et_contactphone.getText().toString();
                address = tv_address.getText().toString();
                // Both images are required only in create mode. In update mode the form can be
                // submitted without picking new images.
                if (operationtype.equals("0")) {
                    if (logo.size() < 1) {
                        ToolUtil.showTip("请上传公司LOGO");
                        return;
                    }
                    if (licenceImg.size() < 1) {
                        ToolUtil.showTip("请上传公司营业执照");
                        return;
                    }
                }
                // The checks run in order and stop at the first empty field, showing only its tip.
                // For example, an empty company name and an empty phone produce only the
                // company-name tip.
                if (companyname.equals("") || companyname.equals(null)) {
                    ToolUtil.showTip("请填写公司名称");
                    return;
                }
                if (contactname.equals("") || contactname.equals(null)) {
                    ToolUtil.showTip("请填写联系人姓名");
                    return;
                }
                if (contactphone.equals("") || contactphone.equals(null)) {
                    ToolUtil.showTip("请填写联系人电话");
                    return;
                }
                if (companyprofile.equals("") || companyprofile.equals(null)) {
                    ToolUtil.showTip("请填写公司简介");
                    return;
                }
                if (address.equals("") || address.equals(null)) {
                    ToolUtil.showTip("请选择公司地址");
                    return;
                }
                if (latitude.equals("") || longitude.equals("")) {
                    ToolUtil.showTip("请选择公司地址");
                    return;
                }
                // The same values are built twice: as text/plain RequestBody parts in map and as
                // plain values in map2. Both maps are handed to the presenter.
                Map<String, RequestBody> map = new HashMap<>();
                RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), Constant.UserId);
                RequestBody type = RequestBody.create(MediaType.parse("text/plain"), operationtype);
                RequestBody companyNameBody = RequestBody.create(MediaType.parse("text/plain"), companyname);
                RequestBody contactNameBody = RequestBody.create(MediaType.parse("text/plain"), contactname);
                RequestBody contactPhoneBody = RequestBody.create(MediaType.parse("text/plain"), contactphone);
                RequestBody addressBody = RequestBody.create(MediaType.parse("text/plain"), address);
                RequestBody longitudeBody = RequestBody.create(MediaType.parse("text/plain"), longitude);
                RequestBody latitudeBody = RequestBody.create(MediaType.parse("text/plain"), latitude);
                RequestBody companyProfileBody = RequestBody.create(MediaType.parse("text/plain"), companyprofile);
                map.put("uid", uid);
                map.put("type", type);
                map.put("companyName", companyNameBody);
                map.put("contactName", contactNameBody);
                map.put("contactphone", contactPhoneBody);
                map.put("address", addressBody);
                map.put("longitude", longitudeBody);
                map.put("latitude", latitudeBody);
                map.put("companyProfile", companyProfileBody);
                Map<String, Object> map2 = new HashMap<>();
                map2.put("uid", Constant.UserId);
                map2.put("type", operationtype);
                map2.put("companyName", companyname);
                map2.put("contactName", contactname);
                map2.put("contactphone", contactphone);
                map2.put("address", address);
                map2.put("longitude", longitude);
                map2.put("latitude", latitude);
                map2.put("companyProfile", companyprofile);
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // i counts the image parts added to builder and decides which presenter method
                // sends the request.
                int i = 0;
                // 只上传本地新选的图片，网络地址的图片不再上传
                if (logo.size() > 0 && !logo.get(0).getPath().startsWith("http")) {
                    // The compressed copy is uploaded, and the part's file name is that file's own
                    // name.
                    File file = new File(logo.get(0).getCompressPath());
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("logo", file.getName(), body);
                    i++;
                }
                if (licenceImg.size() > 0 && !licenceImg.get(0).getPath().startsWith("http")) {
                    File file = new File(licenceImg.get(0).getCompressPath());
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("licenceImg", file.getName(), body);
                    i++;
                }
                // The indicator is shown before the call; onSuccess or onFailed hides it again.
                loadIcon.setVisibility(View.VISIBLE);
                // For example, a new logo alone gives i = 1 and a call to userapplyenterprise with
                // one part. With no new images (possible only in update mode) i = 0 and
                // userapplyenterprise1 is called without parts.
                if (i > 0) {
                    List<MultipartBody.Part> parts = builder.build().parts();
                    myPresenter.userapplyenterprise(map2, map, parts);
                } else {
                    myPresenter.userapplyenterprise1(map2, map);
                }
                break;
        }
    }

    /**
     * Receives the popup's choice: 110 opens the camera and 111 the album. Each is limited to 1
     * image and given the list for the target that takepicstate selects; any other message is
     * ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    if (takepicstate == 0) {
                        pictureSelectorUtil.TakePhoto(UserApplyenterpriseActivity.this, 1, logo);
                    } else if (takepicstate == 1) {
                        pictureSelectorUtil.TakePhoto(UserApplyenterpriseActivity.this, 1, licenceImg);
                    }
                    break;
                case 111:
                    if (takepicstate == 0) {
                        pictureSelectorUtil.PhotoAlbum(UserApplyenterpriseActivity.this, 1, logo);
                    } else if (takepicstate == 1) {
                        pictureSelectorUtil.PhotoAlbum(UserApplyenterpriseActivity.this, 1, licenceImg);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled in this branch; all other results go to the else
        // branch below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    if (takepicstate == 0) {
                        // The selector's result replaces the whole list. The preview is loaded
                        // from the compressed path, the same file that submit uploads.
                        logo = PictureSelector.obtainMultipleResult(data);
                        Glide.with(UserApplyenterpriseActivity.this).load(logo.get(0).getCompressPath()).into(iv_logo);
                    } else {
                        licenceImg = PictureSelector.obtainMultipleResult(data);
                        Glide.with(UserApplyenterpriseActivity.this).load(licenceImg.get(0).getCompressPath()).into(iv_licenceimg);
                    }
                    break;
                case 1001://选址
                    if (data == null) {
                        return;
                    } else {
                        // The view shows province, city, area and detail joined together, while
                        // the address field keeps only the detail. Submit re-reads address from
                        // tv_address, so the joined text is what is sent.
                        String provinceName = data.getStringExtra("provinceName");
                        String cityName = data.getStringExtra("cityName");
                        String areaName = data.getStringExtra("area");
                        address = data.getStringExtra("address");
                        tv_address.setText(provinceName + cityName + areaName + address);
                        // A typed place comes back without coordinates and keeps the current ones.
                        latitude = data.getExtras().getString("latitude", latitude);
                        longitude = data.getExtras().getString("longitude", longitude);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // The profile editor's text is read here, in the branch where resultCode is not
            // RESULT_OK. A non-empty text marks the row as filled ("已填写").
            if (requestCode == REQUEST_INSTRUCTION) {
                companyprofile = data.getStringExtra("data");
                if (!companyprofile.equals("")) {
                    tv_companyprofile.setText("已填写");
                }
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        loadIcon.setVisibility(View.GONE);
        if (result instanceof UserPerfectinfoBean) {
            if (((UserPerfectinfoBean) result).getCode().equals("200")) {
                ToolUtil.showTip(((UserPerfectinfoBean) result).getMessage());
                finish();
            } else {
                ToolUtil.showTip(((UserPerfectinfoBean) result).getMessage());
            }
        } else if (result instanceof UserEnterpriseinfoBean) {
            UserEnterpriseinfoBean bean = (UserEnterpriseinfoBean) result;
            if (bean.getCode().equals("200")) {
                // Stored text fields are decoded with Uri.decode before display, and the returned
                // coordinates replace the defaults. Both images are loaded from the returned
                // addresses into the views only, so logo and licenceImg stay empty unless new
                // images are picked.
                et_companyname.setText(Uri.decode(bean.getData().companyName));
                et_contactname.setText(Uri.decode(bean.getData().contactName));
                et_contactphone.setText(Uri.decode(bean.getData().contactPhone));
                tv_address.setText(Uri.decode(bean.getData().address));
                tv_companyprofile.setText("已填写");
                companyprofile=Uri.decode(bean.getData().companyProfile);
                latitude = bean.getData().latitude;
                longitude = bean.getData().longitude;
                Glide.with(UserApplyenterpriseActivity.this).load(bean.getData().licenceImg).into(iv_licenceimg);
                Glide.with(UserApplyenterpriseActivity.this).load(bean.getData().logo).into(iv_logo);
                // The badge and the reason are hidden first, so only the matching state shows
                // them. 0 is under review (blue), 1 approved (green), 2 rejected (red, with the
                // decoded reason), and 3 expired (red). Any other state leaves both hidden.
                titleRight.setVisibility(View.GONE);
                auditReason.setVisibility(View.GONE);
                if (bean.getData().auditState.equals("0")) {
                    titleRight.setVisibility(View.VISIBLE);
                    titleRight.setText("审核中");
                    titleRight.setTextColor(getResources().getColor(R.color.blue));
                } else if (bean.getData().auditState.equals("1")) {
                    titleRight.setVisibility(View.VISIBLE);
                    titleRight.setText("已通过");
                    titleRight.setTextColor(getResources().getColor(R.color.green));
                } else if (bean.getData().auditState.equals("2")) {
                    titleRight.setVisibility(View.VISIBLE);
                    titleRight.setText("未通过");
                    titleRight.setTextColor(getResources().getColor(R.color.red));
                    //审核未通过
                    auditReason.setVisibility(View.VISIBLE);
                    auditReason.setText(Uri.decode(bean.data.auditReason));
                } else if (bean.getData().auditState.equals("3")) {
                    titleRight.setVisibility(View.VISIBLE);
                    titleRight.setText("已到期");
                    titleRight.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        } else if (result instanceof UserApplyenterpriseBean) {
            UserApplyenterpriseBean bean = (UserApplyenterpriseBean) result;
            if (bean.getCode().equals("200")) {
                // The logo list is cleared and the screen finished, then the server's message is
                // shown as a tip.
                logo = new ArrayList<>();
                finish();
                ToolUtil.showTip(bean.getMessage());
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        loadIcon.setVisibility(View.GONE);
        ToastUtils.showLong(msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 102 toggles the photo popup again once the permission is granted. All other codes
        // go to the superclass.
        switch (requestCode) {
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoPopwindow();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * Loading is shown and hidden through loadIcon directly, so these callbacks are left empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onResume() {
        // Page analytics: each onResume call is paired with the onPause call below.
        super.onResume();
        //友盟页面统计
        MobclickAgent.onResume(UserApplyenterpriseActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(UserApplyenterpriseActivity.this);
    }

}
