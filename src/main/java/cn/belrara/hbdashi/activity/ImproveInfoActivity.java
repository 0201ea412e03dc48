/*
 * Shows a role-application form and either starts it empty or fills it from an earlier
 * application. initView reads the "type" extra to pick a role code and shows the certificate
 * section only for the fallback role; a "state" extra of "0" makes the form read-only. initData
 * loads the earlier application through the presenter unless "state" is "-1". Every presenter
 * response comes back through onSuccess, which branches on the bean class. Pickers, the address
 * dialog, the major screen and loaded data all fill the same id fields, and submit checks and
 * sends these before any request is made.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.GridImageAdapter;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.manager.FullyGridLayoutManager;
import cn.belrara.hbdashi.myretrofit.bean.ApplyroleinfoBean;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.ProvicecitylistBean;
import cn.belrara.hbdashi.myretrofit.bean.WorkyearListBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.PhotoPopwindow;
import cn.belrara.hbdashi.popwindow.bottomdialog.AddressSelector;
import cn.belrara.hbdashi.popwindow.bottomdialog.BottomDialog;
import cn.belrara.hbdashi.popwindow.bottomdialog.OnAddressSelectedListener;
import cn.belrara.hbdashi.util.PictureSelectorUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 完善信息
 */
public class ImproveInfoActivity<T> extends BaseActivty implements BaseView<T>, OnAddressSelectedListener,
        AddressSelector.onSelectorAreaPositionListener {

    @BindView(R.id.titleContent)               TextView       titleContent;
    @BindView(R.id.name)                       EditText       name;
    @BindView(R.id.year)                       TextView       year;
    @BindView(R.id.technical)                  TextView       technical;
    @BindView(R.id.city)                       TextView       city;
    @BindView(R.id.major)                      TextView       major;
    @BindView(R.id.e_mail)                     EditText       eMail;
    @BindView(R.id.link_type)                  EditText       linkType;
    @BindView(R.id.recycler)                   RecyclerView   recycler;
    @BindView(R.id.fl_content)                 LinearLayout   flContent;
    @BindView(R.id.submit)                     TextView       submit;
    @BindView(R.id.titleRight)                 TextView       titleRight;
    @BindView(R.id.layout01)                   LinearLayout   layout01;
    @BindView(R.id.auditReason)                TextView       auditReason;
    @BindView(R.id.load_icon)                  LinearLayout   loadIcon;
    //图片管理类
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();
    //选择好的照片
    private List<LocalMedia> selectList = new ArrayList<>();
    //拍照适配器
    private GridImageAdapter adapter;
    //上传类型
    private String type;
    //图片弹出窗口
    private PhotoPopwindow mPhotoPopwindow;
    //职称
    private List<String> professionaltitlelistname = new ArrayList<>();
    /**
     * Kept parallel with professionaltitlelistname: the name at index i is shown in the picker and
     * the id at the same index is what gets sent.
     */
    private List<String> professionaltitlelistid   = new ArrayList<>();
    //年限
    private List<String> workyearlistid   = new ArrayList<>();
    /**
     * Filled from the server's work-year list in onSuccess, in step with workyearlistid, so a
     * picker index maps straight to an id.
     */
    private List<String> workyearlistname = new ArrayList<>();
    /**
     * An empty string means nothing chosen yet; submit rejects the form while either id is still
     * empty.
     */
    private String       professionaltitleid = "";
    private String       workyearid         = "";
    //第三方类管理类
    private MyPresenter myPresenter = new MyPresenter(this);
    //省市
    private BottomDialog dialog;
    //市县id
    private String CityId    = "";
    /**
     * Set by onAddressSelected or from loaded application data; the province/city list response is
     * matched against these two ids to show the place name.
     */
    private String provinceid    = "";
    //专业领域
    private String majorTxt = "";
    //工龄是否显示
    boolean isShow = false;
    //证书
    private String titleCertificateImg   = "";
    /**
     * Role code sent with both the load and submit requests: "2" for 写手, "3" for 管家, "1" for any
     * other type.
     */
    private String role         = "";
    /**
     * Sent as the "type" field on submit: "0" when the screen opened with state "-1", otherwise
     * "1".
     */
    private String typeState = "";

/********************************************system method********************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // The "type" extra decides the role and whether the certificate row and image grid are
        // visible.
        type = getIntent().getStringExtra("type");
        titleContent.setText("角色申请");
        // Only the fallback branch shows layout01 and the recycler. Submit requires an image only
        // when type is exactly 专家, so a type other than the three literals gets role "1" without
        // that check.
        if (type.equals("写手")){
            role="2";
            layout01.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
        }else if (type.equals("管家")){
            role="3";
            layout01.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
        }else {
            role="1";
            layout01.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.VISIBLE);
        }
        // PhotoPopwindow is built here with mHandler, and field initializers have already run by
        // now, so the handler it receives is not null.
        initPickerData();
        initAdapter();
        // State "0" turns the form into a read-only view: text inputs lose focus and editing, the
        // picker rows stop taking clicks and the submit button is hidden.
        if (getIntent().getStringExtra("state").equals("0")){
            name.setEnabled(false);
            name.setFocusable(false);
            technical.setClickable(false);
            year.setClickable(false);
            eMail.setEnabled(false);
            eMail.setFocusable(false);
            linkType.setEnabled(false);
            linkType.setFocusable(false);
            city.setClickable(false);
            major.setClickable(false);
            submit.setVisibility(View.GONE);
        }else {
            submit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fixed list of four titles with ids "1" to "4"; onSuccess maps a loaded professionalTitle
     * back to these same names.
     */
    private void initPickerData(){
        //职称
        professionaltitlelistid    = new ArrayList<>();
        professionaltitlelistname  = new ArrayList<>();
        professionaltitlelistid.add("1");
        professionaltitlelistid.add("2");
        professionaltitlelistid.add("3");
        professionaltitlelistid.add("4");
        professionaltitlelistname.add("高级工程师");
        professionaltitlelistname.add("中级工程师");
        professionaltitlelistname.add("初级工程师");
        professionaltitlelistname.add("技术员");
        //图片弹出框
        mPhotoPopwindow = new PhotoPopwindow(this, mHandler, false);
    }

    private void initAdapter(){
        // Four images per row in a vertical grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // At most one image can be selected, and submit only uploads selectList item 0.
        adapter.setSelectMax(1);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position is used as an index into selectList, so the adapter's items must
                // line up with that list; only media type 1 opens the full-screen preview and
                // other types are ignored.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ImproveInfoActivity.this).themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // State "-1" means there is no earlier application to load, so the form starts empty and
        // typeState is "0".
        if (getIntent().getStringExtra("state").equals("-1")){
            typeState="0";
            //不用调接口
        }else {
            typeState="1";
            // The loader stays visible until onSuccess or onFailed hides it.
            loadIcon.setVisibility(View.VISIBLE);
            Map<String,Object>params=new HashMap<>();
            params.put("uid", Constant.UserId);
            // Sends the role code picked in initView so the server returns the application for
            // that role.
            params.put("role",role);
            myPresenter.applyroleinfo(params);
        }
    }

/********************************************system method implement********************************/

    @OnClick({R.id.year, R.id.technical,  R.id.submit,R.id.city,R.id.major})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.year://工作年限
                // Set before the request so that onSuccess, when the list arrives, opens the year
                // picker instead of only refreshing the lists.
                isShow=true;
                myPresenter.workyearlist();
                break;
            case R.id.technical://职称
                // The picker shows titles by name; the index picked is looked up in
                // professionaltitlelistid, so both lists must keep the same order.
                OptionPicker picker = new OptionPicker(this, professionaltitlelistname);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                // Starts on the first entry and does not wrap from last to first.
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        technical.setText(item);
                        professionaltitleid = professionaltitlelistid.get(index);
                    }
                });
                picker.show();
                break;
            case R.id.city://省市
                // After first use the same dialog is shown again, keeping its listeners and
                // previous selection instead of building a new one.
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                dialog = new BottomDialog(this);
                dialog.setOnAddressSelectedListener(this);
                dialog.setTextSize(14);
                dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                dialog.setTextSelectedColor(android.R.color.holo_orange_light);
                dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                dialog.setSelectorAreaPositionListener(this);
                // The dialog's close control dismisses it; picking an address also dismisses it in
                // onAddressSelected.
                dialog.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
                    @Override
                    public void dialogclose() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.major://专业
                // The current major text is passed in so it can be edited; the result comes back
                // under request code 1001 in onActivityResult.
                Intent intent=new Intent(this,MajorActivity.class);
                intent.putExtra("content",major.getText().toString());
                startActivityForResult(intent,1001);
                break;
            case R.id.submit://提交
                // Checks run top to bottom, and the first empty field shows its toast and stops
                // the submit with nothing sent.
                if (TextUtils.isEmpty(name.getText().toString())) {
                    ToastUtils.showLong("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(professionaltitleid)) {
                    ToastUtils.showLong("请选择职称");
                    return;
                }

                if (TextUtils.isEmpty(workyearid)) {
                    ToastUtils.showLong("请选择年限");
                    return;
                }

                if (TextUtils.isEmpty(eMail.getText().toString())) {
                    ToastUtils.showLong("请输入邮箱");
                    return;
                }
                if (TextUtils.isEmpty(linkType.getText().toString())) {
                    ToastUtils.showLong("请输入联系方式");
                    return;
                }
                if (TextUtils.isEmpty(CityId)) {
                    ToastUtils.showLong("请选择城市");
                    return;
                }
                if (TextUtils.isEmpty(majorTxt)) {
                    ToastUtils.showLong("请输入专业领域");
                    return;
                }
                // Only the 专家 type must have a certificate image selected.
                if (type.equals("专家")){
                    if (selectList.size()<1){
                        ToastUtils.showLong("请上传高工证书");
                        return;
                    }
                }
                // The same fields go out twice: as a plain map and as text/plain parts.
                Map<String, Object> params = new HashMap<>();
                params.put("uid", Constant.UserId);
                params.put("role", role);
                params.put("type",typeState);
                params.put("userName", name.getText().toString());
                params.put("professionalTitle", professionaltitleid);
                params.put("workYearId", workyearid);
                params.put("email", eMail.getText().toString());
                params.put("contactPhone", linkType.getText().toString());
                params.put("cityID", CityId);
                params.put("provinceID",provinceid);
                params.put("territory", majorTxt);
                //其他
                Map<String, RequestBody> requestBodyMap = new HashMap<>();
                // Each field is wrapped as a text/plain body under the same key used in params, so
                // both forms of the request carry matching values.
                RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), Constant.UserId);
                RequestBody rolebody = RequestBody.create(MediaType.parse("text/plain"), role);
                RequestBody previewtype = RequestBody.create(MediaType.parse("text/plain"), typeState);
                RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), name.getText().toString());
                RequestBody professionalTitle = RequestBody.create(MediaType.parse("text/plain"), professionaltitleid);
                RequestBody workYear = RequestBody.create(MediaType.parse("text/plain"), workyearid);
                RequestBody email = RequestBody.create(MediaType.parse("text/plain"), eMail.getText().toString());
                RequestBody contactPhone = RequestBody.create(MediaType.parse("text/plain"), linkType.getText().toString());
                RequestBody cityID = RequestBody.create(MediaType.parse("text/plain"),CityId);
                RequestBody provinceID = RequestBody.create(MediaType.parse("text/plain"),provinceid);
                RequestBody territory = RequestBody.create(MediaType.parse("text/plain"), majorTxt);
                requestBodyMap.put("uid", uid);
                requestBodyMap.put("role", rolebody);
                requestBodyMap.put("type", previewtype);
                requestBodyMap.put("userName", userName);
                requestBodyMap.put("professionalTitle", professionalTitle);
                requestBodyMap.put("workYearId", workYear);
                requestBodyMap.put("email", email);
                requestBodyMap.put("contactPhone", contactPhone);
                requestBodyMap.put("cityID", cityID);
                requestBodyMap.put("provinceID",provinceID);
                requestBodyMap.put("territory", territory);
                //图片

                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                int size = 0;
                // Only the first selected item is uploaded, and only when its path does not start
                // with "http". A certificate loaded from the server is stored by URL and is
                // therefore not uploaded again.
                if (selectList.size() > 0 && !selectList.get(0).getPath().startsWith("http")) {
                    File file = new File(selectList.get(0).getPath());
                    RequestBody imgbody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("certificateImg", file.getName(), imgbody);
                    size++;
                }

                List<MultipartBody.Part> parts;
                // size is 0 or 1 here. With no image, an empty list is passed, because OkHttp's
                // MultipartBody.Builder refuses to build a body with no parts.
                if (size > 0) {
                    MultipartBody multipartBody = builder.build();
                    parts = multipartBody.parts();
                } else {
                    parts = new ArrayList<>();
                }
                // The loader is shown until the BaseBean response reaches onSuccess or onFailed
                // hides it.
                loadIcon.setVisibility(View.VISIBLE);
                myPresenter.applyrole(params,requestBodyMap,parts);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // Result of the MajorActivity launched from the major row; majorTxt is what
                    // submit validates and sends, the TextView only displays it.
                    majorTxt=data.getStringExtra("content");
                    major.setText(data.getStringExtra("content"));
                    break;
                // Constant.isTakePhoto is set by mHandler just before launching: a camera result
                // is appended to selectList, and an album result replaces the whole list with what
                // was picked.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    if (Constant.isTakePhoto) {
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                    }
                    // The adapter is given the list again because the album branch swaps
                    // selectList for a new list object.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) { // 请求权限 0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1
            // 102 is handled as the storage permission result and reopens the photo popup once
            // the permission is granted.
            case 102:
                // Code 102 reopens the photo popup only when the first result is granted; a denial
                // or an empty result does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoPopwindow();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Tapping the add tile opens the photo popup only when ToolUtil.CheckWritePermission returns
     * true; otherwise the popup is opened later by case 102 in onRequestPermissionsResult if
     * permission is granted.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (ToolUtil.CheckWritePermission(ImproveInfoActivity.this)) {
                //动态申请读写权限
                photoPopwindow();
            }
        }

        @Override
        public void onDeleteClick() {

        }
    };

    /**
     * Receives the popup's choice: what 110 launches the camera and 111 launches the album, both
     * with a limit of one and the current selectList. Each records in Constant.isTakePhoto how
     * onActivityResult should merge the result.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110://相机拍照
                    Constant.isTakePhoto = true;
                    pictureSelectorUtil.TakePhoto(ImproveInfoActivity.this, 1, selectList);
                    break;
                case 111://从相册中选择
                    Constant.isTakePhoto = false;
                    pictureSelectorUtil.PhotoAlbum(ImproveInfoActivity.this, 1, selectList);
                    break;
            }
        }
    };

    public void photoPopwindow() {
        // Toggles the popup: it opens at the bottom centre of fl_content if hidden and closes if
        // already showing.
        if (mPhotoPopwindow != null) {//非空判断，防止出现空指针异常
            if (!mPhotoPopwindow.isShowing()) {
                mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                mPhotoPopwindow.dismiss();//关闭图片弹出窗口
            }
        }
    }

/********************************************custom method implement********************************/

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {
        // Any failed request hides the loader and shows the message as a tip.
        loadIcon.setVisibility(View.GONE);
        ToolUtil.showTip(msg);
    }

    @Override
    public void onSuccess(T tBean) {
        loadIcon.setVisibility(View.GONE);
        // The instanceof branches are tried in order and the first matching class handles the
        // response.
        if (tBean instanceof WorkyearListBean){
            WorkyearListBean entity=(WorkyearListBean)tBean;
            if (entity.getCode().equals("200")){
                // Clears the old lists so that fetching again, such as on each year tap, does not
                // pile up duplicate entries.
                if (workyearlistid.size()>0){//清除数据
                    workyearlistid.clear();
                    workyearlistname.clear();
                }
                for (int i=0;i<entity.getData().size();i++){
                    workyearlistid.add(entity.getData().get(i).id);
                    workyearlistname.add(Uri.decode(entity.getData().get(i).name));
                    // Recovers the id for a year name that came from loaded data: if year shows
                    // "3年" and workyearid is still empty, the entry whose decoded name is "3年"
                    // supplies workyearid. An id already set by the picker is left alone.
                    if (!TextUtils.isEmpty(year.getText().toString())&&TextUtils.isEmpty(workyearid)) {
                        if (year.getText().toString().equals(Uri.decode(entity.getData().get(i).name))) {
                            workyearid = entity.getData().get(i).id;
                        }
                    }
                }
                if (isShow) {
                        OptionPicker workyear = new OptionPicker(this, workyearlistname);
                        workyear.setOffset(2);
                        workyear.setSelectedIndex(0);
                        workyear.setTextSize(18);
                        workyear.setCycleDisable(true);
                        workyear.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                year.setText(item);
                                workyearid = workyearlistid.get(index);
                            }
                        });
                        workyear.show();
                }
            }else {
                ToolUtil.showTip(entity.getMessage());
            }
        }else if (tBean instanceof BaseBean){
            BaseBean entity=(BaseBean)tBean;
            // On code "200" the screen returns RESULT_OK and closes; the server message is shown
            // as a tip whether or not it succeeded.
            if (entity.getCode().equals("200")){
                setResult(RESULT_OK);
                finish();
            }
            ToolUtil.showTip(entity.getMessage());
        }else  if (tBean instanceof ApplyroleinfoBean){
            ApplyroleinfoBean entity=(ApplyroleinfoBean)tBean;
            if (entity.getCode().equals("200")){
                // Text fields from the server are URL-decoded with Uri.decode before display.
                name.setText(Uri.decode(entity.getData().userName));//姓名
                eMail.setText(Uri.decode(entity.getData().email));//邮箱
                linkType.setText(Uri.decode(entity.getData().contactPhone));//电话号码
                CityId=entity.getData().cityID;
                provinceid=entity.getData().provinceID;
                major.setText(Uri.decode(entity.getData().territory));
                majorTxt=Uri.decode(entity.getData().territory);
                year.setText(Uri.decode(entity.getData().workYearName));
                // The loaded data has only ids for the city and a name for the year, so both lists
                // are fetched to resolve them. isShow is still false here unless the year row was
                // tapped, so no picker opens.
                myPresenter.workyearlist();
                myPresenter.provicecitylist();
                // Maps title ids "1" to "4" to the same names used in initPickerData; any other
                // value leaves the title unset, so submit will ask for it.
                if (entity.getData().professionalTitle.equals("1")){
                    technical.setText("高级工程师");
                    professionaltitleid="1";
                }else if (entity.getData().professionalTitle.equals("2")){
                    technical.setText("中级工程师");
                    professionaltitleid="2";
                }else if (entity.getData().professionalTitle.equals("3")){
                    technical.setText("初级工程师");
                    professionaltitleid="3";
                }else  if (entity.getData().professionalTitle.equals("4")){
                    technical.setText("技术员");
                    professionaltitleid="4";
                }
                titleCertificateImg=entity.getData().certificateImg;
                // The certificate is added as a LocalMedia whose path is the stored value; submit
                // uploads it again only if that path does not start with "http".
                if (type.equals("专家")&&!TextUtils.isEmpty(titleCertificateImg)) {
                    LocalMedia localMedia2 = new LocalMedia();
                    localMedia2.setPath(titleCertificateImg);
                    selectList.add(localMedia2);
                    // In read-only state, the max is set to the current count and setShow(false)
                    // is passed, so no further image can be added.
                    if (getIntent().getStringExtra("state").equals("0")){
                        adapter.setShow(false);
                        adapter.setSelectMax(selectList.size());
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
            }
            // The status label and reason start hidden, and only a recognised audit state shows
            // them again.
            titleRight.setVisibility(View.GONE);
            auditReason.setVisibility(View.GONE);
            // The audit status needs data; a response without data stops here with both labels
            // hidden.
            if (entity.getData() == null){
                return;
            }
            // auditState "0" to "3" each set a label text and colour; any other value leaves the
            // label hidden.
            if (entity.getData().auditState.equals("0")){//审核中
                titleRight.setVisibility(View.VISIBLE);
                titleRight.setText("审核中");
                titleRight.setTextColor(getResources().getColor(R.color.blue));
            }else if (entity.getData().auditState.equals("1")){//已通过
                titleRight.setVisibility(View.VISIBLE);
                titleRight.setText("已通过");
                titleRight.setTextColor(getResources().getColor(R.color.green));
            } else if (entity.getData().auditState.equals("2")){//未通过
                titleRight.setVisibility(View.VISIBLE);
                titleRight.setText("未通过");
                titleRight.setTextColor(getResources().getColor(R.color.red));
                auditReason.setVisibility(View.VISIBLE);
                // The rejection reason is shown only for state "2", the only state that makes
                // auditReason visible.
                auditReason.setText(Uri.decode(entity.data.auditReason));
            }else if (entity.getData().auditState.equals("3")){//已到期
                titleRight.setVisibility(View.VISIBLE);
                titleRight.setText("已到期");
                titleRight.setTextColor(getResources().getColor(R.color.red));
            }

        }else if (tBean instanceof ProvicecitylistBean){
            ProvicecitylistBean entity=(ProvicecitylistBean)tBean;
            if (entity.getCode().equals("200")){
                List<ProvicecitylistBean.Data> dataList = entity.getData();
                // Finds the province whose id equals provinceid, then the city in it whose id
                // equals CityId, and shows "province  city" with two spaces. The inner break ends
                // the city scan and the outer break ends the province scan. If nothing matches,
                // the city text is left unchanged.
                for (int i=0;i<dataList.size();i++){
                    if(dataList.get(i).id.equals(provinceid)){
                        for (int k=0;k<dataList.get(i).city.size();k++) {
                            if (dataList.get(i).city.get(k).id.equals(CityId)) {
                                city.setText(dataList.get(i).name   + "  " + dataList.get(i).city.get(k).name);
                                break;
                            }
                        }
                        break;
                    }
                }
            }else {
                ToolUtil.showTip(entity.getMessage());
            }
        }
    }

    @Override
    public void onAddressSelected(ProvicecitylistBean.Data province, ProvicecitylistBean.CityBean city) {
        // A null city or province clears the matching id to "", and a null city also clears the
        // text, so submit will reject the form until a city is chosen.
        CityId = city == null ? "" : city.id;
        provinceid = province == null ? "" : province.id;
        String provinceName = province == null ? "" : province.name;
        String cityName = city == null ? "" : city.name;
        this.city.setText(city == null ? "" :  provinceName + "  "+cityName);
        // The dialog is dismissed once an address is chosen, but it is kept for reuse by the city
        // row.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition) {

    }

    @Override
    protected int setLayoutId() {
        // Layout inflated for this screen.
        return R.layout.activity_improve_info;
    }
}
