/*
 * Lets the user fill in a job resume and send it as a multipart form, either as a new resume or as
 * an edit of the one already on the server. When the launching Intent's "type" extra is "1", the
 * screen first loads the saved resume, fills the form, and turns the saved names for salary, work
 * years and province/city back into their ids. Each dropdown is filled from a server list that
 * comes back through onSuccess, and each picker writes both the visible label and a matching id
 * field. Photos come from a popup whose choice arrives in mHandler, then from the picture
 * selector's onActivityResult, with takepicstate deciding whether the grid or the avatar gets
 * them. On submit every field is checked in turn, the text fields are packed into two parallel
 * maps, and only new local files are attached as parts.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.GridImageAdapter;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.manager.FullyGridLayoutManager;
import cn.belrara.hbdashi.myretrofit.bean.BaseMonthlypaylistBean;
import cn.belrara.hbdashi.myretrofit.bean.ProvicecitylistBean;
import cn.belrara.hbdashi.myretrofit.bean.UserAddresumeBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMyresumeBean;
import cn.belrara.hbdashi.myretrofit.bean.WorkyearListBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.PhotoPopwindow;
import cn.belrara.hbdashi.popwindow.bottomdialog.AddressSelector;
import cn.belrara.hbdashi.popwindow.bottomdialog.BottomDialog;
import cn.belrara.hbdashi.popwindow.bottomdialog.OnAddressSelectedListener;
import cn.belrara.hbdashi.util.Lists;
import cn.belrara.hbdashi.util.PictureSelectorUtil;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.CircleImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 编辑简历
 */

public class EditorResumeActivity extends BaseActivty implements BaseView, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener,AddressSelector.onSelectorAreaPositionListener {
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.load_icon)
    LinearLayout loadIcon;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.fl_content)
    RelativeLayout flContent;
    @BindView(R.id.tv_monthlypay)
    TextView tv_monthlypay;
    @BindView(R.id.tv_birthyear)
    TextView tv_birthyear;
    @BindView(R.id.tv_province)
    TextView tv_province;
    private GridImageAdapter adapter;
    private PhotoPopwindow mPhotoPopwindow;
    @BindView(R.id.age_limit)
    TextView ageLimit;
    @BindView(R.id.iv_userheader)
    CircleImageView iv_userheader;
    @BindView(R.id.et_username)
      EditText et_username;
    @BindView(R.id.et_usertel)
       EditText et_usertel;
    @BindView(R.id.et_major)
    EditText et_major;
    @BindView(R.id.et_professionaltitle)
     EditText et_professionaltitle;
    @BindView(R.id.et_post)
    EditText et_post;
    @BindView(R.id.et_workexperience)
    EditText et_workexperience;
    /**
     * Every field starts as "" so the submit checks can compare against the empty string;
     * provinceId, cityId and monthlyPayId are filled only by a picker or by the matching done
     * after the saved resume loads.
     */
    private String userName = "", contactPhone ="", birthYear="", provinceId = "", cityId = "", monthlyPayId = "", major = "", professionalTitle = "", post = "", workExperience = "", province = "", city = "";
    private String deleteImg ="",image="";
    /**
     * Parallel lists: the salary picker returns an index into monthlyPayList, and the same index
     * read from monthlyPayListId gives the id to submit.
     */
    private List<String> monthlyPayListId = new ArrayList<>(), monthlyPayList = new ArrayList<>();
    private List<String> birthYearList = new ArrayList<>();
    /**
     * Avatar picked in this session; only this list is uploaded as headImg, and in new-resume mode
     * it must hold an entry to submit.
     */
    private List<LocalMedia> headimg = new ArrayList<>();
    /**
     * Shared by reference with the grid adapter; it holds server image URLs loaded in edit mode
     * and local files picked now, which are told apart on submit by the "http" prefix.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<String> selectList1 = new ArrayList<>();
    private List<String> nohttpList = new ArrayList<>();
    /**
     * UrlList and UrlList1 both start as the saved image URLs; on submit a copy of UrlList shrinks
     * to those still shown and a copy of UrlList1 to those removed.
     */
    private List<String> UrlList = new ArrayList<>();
    private List<String> UrlList1 = new ArrayList<>();
    /**
     * Holds the avatar URL of the saved resume, so edit mode passes the avatar check without
     * picking a new one.
     */
    private List<String> headimgList = new ArrayList<>();
    private List<String>   workyearlistid= new ArrayList<>(),workyearlistname= new ArrayList<>();
    /**
     * Set when the user taps the work-year row, so the next work-year response opens a picker and
     * does more than resolve an id.
     */
    boolean isShow=false;
    private String workyearid="";
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();
    private String operationtype = "0";
    /**
     * -1 at start, 0 while edit mode resolves the saved salary label to an id, and 1 once the user
     * taps the salary row and wants the picker.
     */
    private int tv_monthlypay_state=-1;
    /**
     * Routes photo results: 0 means the three-image grid, 1 means the single round avatar, -1
     * means neither has been asked for yet.
     */
    private int takepicstate=-1;
    /**
     * Left empty because the screen shows and hides loadIcon itself around each request.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void selectorAreaPosition(int FirstPosition, int SecondPosition) {
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_editorresume;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Constant.isTakePhoto is static and decides in onActivityResult whether grid results are
        // appended (camera) or replace the list (album), so a value left over from another screen
        // is cleared here.
        Constant.isTakePhoto = false;
        titleContent.setText("编辑简历");
        // The submit path calls equals on this value, so the launching Intent is expected to carry
        // a "type" extra; "1" means edit an existing resume.
        operationtype = getIntent().getStringExtra("type");
        FullyGridLayoutManager manager = new FullyGridLayoutManager(EditorResumeActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // The adapter gets the same selectList object; whenever selectList is reassigned later,
        // setList is called again to rebind it.
        adapter = new GridImageAdapter(EditorResumeActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(3);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The library maps the media type to 1, 2 or 3, and the cases below open an
                    // image preview, a video player or an audio player to match.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            PictureSelector.create(EditorResumeActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            PictureSelector.create(EditorResumeActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            PictureSelector.create(EditorResumeActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        if (headimg.size() > 0) {
            Glide.with(EditorResumeActivity.this).load(headimg.get(0).getCompressPath()).into(iv_userheader);
        }
        // In edit mode the saved resume is fetched first, and tv_monthlypay_state is set to 0 so
        // the salary list requested during prefill is used only to find the saved salary's id.
        if (!TextUtils.isEmpty(operationtype)&&operationtype.equals("1")) {
            loadIcon.setVisibility(View.VISIBLE);
            Map<String, Object> map = new HashMap<>();
            map.put("uid", Constant.UserId);
            myPresenter.usermyresume(map);
           tv_monthlypay_state=0;
        }
        // The popup reports the user's camera or album choice back through mHandler.
        mPhotoPopwindow = new PhotoPopwindow(EditorResumeActivity.this, mHandler,false);
    }
    /**
     * Field initialisers run when the object is built, before onCreate, so myPresenter and
     * mHandler already exist when onCreate uses them.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    @OnClick({R.id.age_limit,R.id.age_layout,R.id.tv_monthlypay, R.id.tv_birthyear, R.id.tv_province, R.id.tv_submit,R.id.iv_userheader})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Values are read again from the views at submit time, so text the user edited
                // after a picker is what gets sent.
                userName = et_username.getText().toString();
                contactPhone = et_usertel.getText().toString();
                birthYear = tv_birthyear.getText().toString();
                major = et_major.getText().toString();
                professionalTitle = et_professionaltitle.getText().toString();
                post = et_post.getText().toString();
                workExperience = et_workexperience.getText().toString();
                // In edit mode the saved avatar URL is enough; a new resume needs an avatar picked
                // in this session.
                if (operationtype.equals("1")) {
                    if (headimgList.size()<1){
                        ToolUtil.showTip("请选择用户头像");
                        return;
                    }
                } else {
                    if (headimg.size() < 1) {
                        ToolUtil.showTip("请选择用户头像");
                        return;
                    }
                }
                if (userName.equals("") || userName.equals(null)) {
                    ToolUtil.showTip("请填写姓名");
                    return;
                }

                // Only the length is checked: 10 characters are rejected, 11 or more pass.
                if (contactPhone.equals("") || contactPhone.equals(null)) {
                    ToolUtil.showTip("请填写联系电话");
                    return;
                } else if (contactPhone.length() < 11) {
                    ToolUtil.showTip("请填写正确的手机号码");
                    return;
                }
                if (birthYear.equals("") || birthYear.equals(null)) {
                    ToolUtil.showTip("请选择出生年份");
                    return;
                }
                // workyearid comes either from the work-year picker or from matching the saved
                // label when the work-year list loads.
                if(TextUtils.isEmpty(workyearid)){
                    ToolUtil.showTip("请选择工作年限");
                    return;
                }
                if (provinceId.equals("") || cityId.equals("")) {
                    ToolUtil.showTip("请选择工作地区");
                    return;
                }
                if (monthlyPayId.equals("") || monthlyPayId.equals(null)) {
                    ToolUtil.showTip("请选择薪资范围");
                    return;
                }
                if (major.equals("") || major.equals(null)) {
                    ToolUtil.showTip("请填写专业");
                    return;
                }

                if (professionalTitle.equals("") || professionalTitle.equals(null)) {
                    ToolUtil.showTip("请填写职称");
                    return;
                }
                if (post.equals("") || post.equals(null)) {
                    ToolUtil.showTip("请填写意向岗位");
                    return;
                }
                if (workExperience.equals("") || workExperience.equals(null)) {
                    ToolUtil.showTip("请填写工作经历");
                    return;
                }
                // The same fields are built twice, once as text/plain RequestBody parts and once
                // as plain values in map1, and both maps go to the presenter.
                Map<String, RequestBody> map = new HashMap<>();
                RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), Constant.UserId);
                RequestBody type = RequestBody.create(MediaType.parse("text/plain"), operationtype);
                RequestBody userName1 = RequestBody.create(MediaType.parse("text/plain"), userName);
                RequestBody contactPhone1 = RequestBody.create(MediaType.parse("text/plain"), contactPhone);
                RequestBody birthYear1 = RequestBody.create(MediaType.parse("text/plain"), birthYear);
                RequestBody provinceId1 = RequestBody.create(MediaType.parse("text/plain"), provinceId);
                RequestBody cityId1 = RequestBody.create(MediaType.parse("text/plain"), cityId);
                RequestBody monthlyPayId1 = RequestBody.create(MediaType.parse("text/plain"), monthlyPayId);
                RequestBody major1 = RequestBody.create(MediaType.parse("text/plain"), major);
                RequestBody professionalTitle1 = RequestBody.create(MediaType.parse("text/plain"), professionalTitle);
                RequestBody post1 = RequestBody.create(MediaType.parse("text/plain"), post);
                RequestBody workExperience1 = RequestBody.create(MediaType.parse("text/plain"), workExperience);
                RequestBody workyearid1 = RequestBody.create(MediaType.parse("text/plain"), workyearid);
                map.put("uid", uid);
                map.put("type", type);
                map.put("userName", userName1);
                map.put("contactPhone", contactPhone1);
                map.put("birthYear", birthYear1);
                map.put("provinceId", provinceId1);
                map.put("cityId", cityId1);
                map.put("monthlyPayId", monthlyPayId1);
                map.put("major", major1);
                map.put("professionalTitle", professionalTitle1);
                map.put("post", post1);
                map.put("workExperience", workExperience1);
                map.put("workYearId", workyearid1);

                Map<String, Object> map1 = new HashMap<>();
                map1.put("uid", Constant.UserId);
                map1.put("type", operationtype);
                map1.put("userName", userName);
                map1.put("contactPhone", contactPhone);
                map1.put("birthYear", birthYear);
                map1.put("provinceId", provinceId);
                map1.put("cityId", cityId);
                map1.put("monthlyPayId", monthlyPayId);
                map1.put("major", major);
                map1.put("professionalTitle", professionalTitle);
                map1.put("post", post);
                map1.put("workExperience", workExperience);
                map1.put("workYearId",workyearid);
                // Example: saved images A, B and C, the user removes B and adds a local D, so
                // selectList1 is A, C, D; retainAll leaves UrlList as A, C; since 2 is less than
                // 3, UrlList1 becomes B, which feeds deleteImg, and imageCount is 3 minus 2, which
                // is 1 new image.
                if (operationtype.equals("1")) {
                    /**
                     *删除的操作
                     */
                    selectList1.clear();
                    List<String> UrlList = new ArrayList<>(this.UrlList);
                    List<String> UrlList1 = new ArrayList<>(this.UrlList1);
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList1.add(selectList.get(i).getPath());
                    }
                    UrlList.retainAll(selectList1);
                    if (UrlList.size() > 0) {
                        // Nothing was removed, so no deleteImg is sent and imageCount is just the
                        // number of newly added images.
                        if (UrlList.size() == UrlList1.size()) {
                            map.put("imageCount", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size() - UrlList1.size())));
                            map1.put("imageCount",String.valueOf(selectList.size() - UrlList1.size()));
                        } else if (UrlList.size() < UrlList1.size()) {
                            UrlList1.removeAll(UrlList);
                            Lists util = new Lists();
                            deleteImg = util.getListToString(UrlList1, "");
                            map.put("imageCount", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size() - UrlList.size())));
                            map1.put("imageCount",String.valueOf(selectList.size() - UrlList.size()));
                            map.put("deleteImg", RequestBody.create(MediaType.parse("text/plain"), deleteImg));
                            map1.put("deleteImg",deleteImg);
                        }
                    } else {
                        map.put("deleteImg", RequestBody.create(MediaType.parse("text/plain"), image));
                        map1.put("deleteImg",image);
                        map.put("imageCount", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size())));
                        map1.put("imageCount",String.valueOf(selectList.size()));
                    }
                } else if (operationtype.equals("0")) {
                    // A new resume has no saved images, so every selected image counts.
                    map.put("imageCount", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size())));
                    map1.put("imageCount", String.valueOf(selectList.size()));
                }
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (headimg.size() > 0) {
                    File file = new File(headimg.get(0).getCompressPath());
                    RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("headImg", file.getName(), requestBody2);
                }
                // number counts only the local files, so they are named image1, image2 and so on
                // with no gaps, whatever their place in the grid.
                int number = 0;
                nohttpList.clear();
                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        if (!selectList.get(i).getPath().startsWith("http")) {
                            nohttpList.add(selectList.get(i).getPath());
                            File file = new File(selectList.get(i).getPath());
                            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            number = number + 1;
                            builder.addFormDataPart("image" + String.valueOf(number), file.getName(), requestBody2);
                        }
                    }
                }
                loadIcon.setVisibility(View.VISIBLE);
                // OkHttp's MultipartBody.Builder.build() throws when no part was added, so a
                // submit with no new files takes the call without parts.
                if (headimg.size() == 0 && nohttpList.size() == 0) {
                    myPresenter.useraddresume1(map1, map);
                } else {
                    List<MultipartBody.Part> parts = builder.build().parts();
                    myPresenter.useraddresume(map1, map, parts);
                }
                break;
            // The address dialog is built once on first use, with this activity as its selection
            // and close listener, and is reused after that.
            case R.id.tv_province:
                if (dialog != null) {
                    dialog.show();
                } else {
                    dialog = new BottomDialog(this);
                    dialog.setOnAddressSelectedListener(this);
                    dialog.setDialogDismisListener(this);
                    dialog.setTextSize(14);
                    dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                    dialog.setTextSelectedColor(android.R.color.holo_orange_light);
                    dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                    dialog.setSelectorAreaPositionListener(this);
                    dialog.show();
                }
                break;
            case R.id.tv_birthyear:
                birthYearSelect();
                break;
            case R.id.iv_userheader:
                // Set before the popup opens so that mHandler and onActivityResult send the result
                // to the avatar, not to the grid.
                takepicstate = 1;
                boolean success4 = ToolUtil.CheckWritePermission(EditorResumeActivity.this);
                // If the permission check fails the popup is not opened here; a result for request
                // 102 in onRequestPermissionsResult opens it instead.
                if (success4) {
                    photoPopwindow();
                }
                break;
            case R.id.age_layout:
            case R.id.age_limit:
                isShow=true;
                myPresenter.workyearlist();
                break;
            case R.id.tv_monthlypay:
                // Moves past the prefill state, so the salary response now opens a picker and does
                // not just match the label.
                tv_monthlypay_state=1;
                myPresenter.basemonthlypaylist();
                break;
        }
    }
    /**
     * 拍照
     */
    public void photoPopwindow(){
        ToolUtil.hintKeyBoard(EditorResumeActivity.this);
        if (mPhotoPopwindow != null) {
            if (!mPhotoPopwindow.isShowing()) {
                mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                mPhotoPopwindow.dismiss();
            }
        }
    }
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // takepicstate picks the target: grid picks allow up to 3 into selectList, avatar
                // picks allow 1 into headimg; the grid adapter's maximum stays 3 either way.
                case 110:
                    //拍照
                    if (takepicstate==0){
                    adapter.setSelectMax(3);
                    // Marks this as a camera pick so onActivityResult appends the shot to the
                    // images already in the grid.
                    Constant.isTakePhoto = true;
                    pictureSelectorUtil.TakePhoto(EditorResumeActivity.this, 3, selectList);}
                    else if (takepicstate==1){
                        adapter.setSelectMax(3);
                        pictureSelectorUtil.TakeRoundPhoto(EditorResumeActivity.this, 1, headimg);
                    }
                    break;
                case 111:
                    if (takepicstate==0){
                        adapter.setSelectMax(3);
                        //相册
                        Constant.isTakePhoto = false;
                        pictureSelectorUtil.PhotoAlbum(EditorResumeActivity.this, 3, selectList);
                    }else if (takepicstate==1){
                    adapter.setSelectMax(3);
                        pictureSelectorUtil.PhotoRoundAlbum(EditorResumeActivity.this,1,headimg);
                        }
                    break;
             default:
                    break;
            }
        }
    };
    /**
     * The grid's add tile sets the target to the image grid before opening the same popup the
     * avatar uses.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            takepicstate=0;
            photoPopwindow();
        }

        @Override
        public void onDeleteClick() {
        }
    };
    /**
     * 出生年份
     */
    public void birthYearSelect() {
        // The list is rebuilt on each open, running from 1949 to one year before the current year,
        // so it holds (current year minus 1949) entries and opens on 1949.
        if (birthYearList.size() > 0) {
            birthYearList.clear();
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for(int i =1949; i < year; i++) {
            birthYearList.add(String.valueOf(i));
        }
        OptionPicker picker = new OptionPicker(this, birthYearList);
        picker.setOffset(2);
        picker.setSelectedIndex(0);
        picker.setTextSize(18);
        picker.setCycleDisable(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tv_birthyear.setText(item);
                birthYear = item;
            }

        });
        picker.show();
    }
    private BottomDialog dialog;
    @Override
    public void onSuccess(Object b) {
        loadIcon.setVisibility(View.GONE);
        if (b instanceof BaseMonthlypaylistBean) {
            BaseMonthlypaylistBean bean = (BaseMonthlypaylistBean) b;
            if (bean.getCode().equals("200")) {
                if (bean.getCode().equals("200")) {
                    if (monthlyPayListId.size() > 0) {
                        monthlyPayListId.clear();
                        monthlyPayList.clear();
                    }
                    // During edit prefill the saved salary label is matched against the decoded
                    // names to get its id; if none matches, the label goes back to the prompt so
                    // the user has to choose again.
                    if (operationtype.equals("1")&&tv_monthlypay_state==0) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (tv_monthlypay.getText().toString().equals(Uri.decode(bean.getData().get(i).name))) {
                                monthlyPayId = bean.getData().get(i).id;
                            }
                        }
                     if(TextUtils.isEmpty(monthlyPayId)){
                         tv_monthlypay.setText("请选择");
                     }
                    } else {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            monthlyPayListId.add(bean.getData().get(i).id);
                            monthlyPayList.add(Uri.decode(bean.getData().get(i).name));
                        }
                        // The picker shows the decoded names, and the chosen index reads the id
                        // from the parallel monthlyPayListId list.
                        OptionPicker picker = new OptionPicker(this, monthlyPayList);
                        picker.setOffset(2);
                        picker.setSelectedIndex(0);
                        picker.setTextSize(18);
                        picker.setCycleDisable(true);
                        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                 tv_monthlypay.setText(item);
                                 monthlyPayId = monthlyPayListId.get(index);
                            }

                        });
                        picker.show();
                    }
                }
            }
        } else if (b instanceof UserAddresumeBean) {
            UserAddresumeBean bean = (UserAddresumeBean) b;
            // On success the screen closes; on failure the server message is shown and the form
            // keeps its values for another try.
            if (bean.getCode().equals("200")) {
                ToolUtil.showTip(bean.getMessage());
                headimg = new ArrayList<>();
                finish();
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        } else if (b instanceof UserMyresumeBean) {
            UserMyresumeBean bean = (UserMyresumeBean) b;
            if (bean.getCode().equals("200")) {
                Glide.with(EditorResumeActivity.this).load(bean.getData().headImg).into(iv_userheader);
                headimgList.add(bean.getData().headImg);
                et_username.setText(Uri.decode(bean.getData().userName));
                // The birth year is worked out from the saved age: an age of 30 gives the current
                // year minus 30. An age that is not a number makes parseInt throw
                // NumberFormatException.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                int age = Integer.parseInt(bean.getData().age);
                tv_birthyear.setText(String.valueOf(year - age));
                ageLimit.setText(Uri.decode(bean.data.workYear));
                // Requested with isShow still false, so the response only matches the label set
                // just above to a workyearid.
                myPresenter.workyearlist();
                et_usertel.setText(Uri.decode(bean.getData().contactPhone));
                // The province, city and salary labels are set before their lists are requested,
                // because those responses match against these values.
                province = Uri.decode(bean.getData().province);
                city = Uri.decode(bean.getData().city);
                tv_province.setText(province + city);
                tv_monthlypay.setText(Uri.decode(bean.getData().monthlyPay));
                myPresenter.basemonthlypaylist();
                myPresenter.provicecitylist();
                et_major.setText(Uri.decode(bean.getData().major));
                et_professionaltitle.setText(Uri.decode(bean.getData().professionalTitle));
                et_post.setText(Uri.decode(bean.getData().post));
                et_workexperience.setText(Uri.decode(bean.getData().workExperience));
                // The saved images arrive as one comma-separated string; each URL becomes a
                // LocalMedia path in the grid and is recorded in both URL lists for the deletion
                // check on submit.
                image = bean.getData().image;
                if (!TextUtils.isEmpty(image)) {
                    String[] arry = image.split(",");
                    for (int i = 0; i < arry.length; i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(arry[i]);
                        UrlList.add(arry[i]);
                        UrlList1.add(arry[i]);
                        selectList.add(localMedia);
                    }
                } else {
                    selectList = new ArrayList<>();
                }
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        } else if (b instanceof ProvicecitylistBean) {
            ProvicecitylistBean bean = (ProvicecitylistBean) b;
            if (bean.getCode().equals("200")) {
                if (bean.getCode().equals("200")) {
                    // Every province and every city is scanned; the city is matched across all
                    // provinces, and when names repeat the last match in list order wins.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (bean.getData().get(i).name.equals(province)) {
                            provinceId = bean.getData().get(i).id;
                        }
                        for (int j = 0; j < bean.getData().get(i).city.size(); j++) {
                            if (bean.getData().get(i).city.get(j).name.equals(city)) {
                                cityId = bean.getData().get(i).city.get(j).id;
                            }
                        }
                    }
                }
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }else if(b instanceof  WorkyearListBean){
            WorkyearListBean bean= (WorkyearListBean) b;
            if (bean.getCode().equals("200")) {
                if (workyearlistid.size() > 0) {
                    workyearlistid.clear();
                    workyearlistname.clear();
                }
                // Only the first matching name sets workyearid, and only while the label is not
                // empty and no id is set yet; if nothing matches, the label is reset to the
                // prompt.
                for (int i = 0; i < bean.getData().size(); i++) {
                    workyearlistid.add(bean.getData().get(i).id);
                    workyearlistname.add(Uri.decode(bean.getData().get(i).name));
                        if (!TextUtils.isEmpty(ageLimit.getText().toString())&&TextUtils.isEmpty(workyearid)){
                        if ( ageLimit.getText().toString().equals(Uri.decode(bean.getData().get(i).name))){
                         workyearid=bean.getData().get(i).id;
                         }}
                }
                if (TextUtils.isEmpty(workyearid)){
                    ageLimit.setText("请选择");
                }
                // After the first tap isShow stays true, so any later work-year response also
                // opens the picker.
                if(isShow){
                    OptionPicker picker = new OptionPicker(this, workyearlistname);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(18);
                    picker.setCycleDisable(true);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            ageLimit.setText(item);
                            workyearid = workyearlistid.get(index);
                        }
                    });
                    picker.show();
                }
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String error) {
        // Hides the loader in every failure case, so the screen never stays stuck on loading.
        loadIcon.setVisibility(View.GONE);
        ToastUtils.showLong(error);
    }

    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAddressSelected(ProvicecitylistBean.Data data, ProvicecitylistBean.CityBean city) {
        // A missing province or city clears its id, so choosing a province with no city leaves
        // cityId empty and the submit check for the area fails.
        provinceId = data == null ? "" : data.id;
        cityId = city == null ? "" : city.id;
        // The label depends on city alone: with no city both halves are blank, even if a province
        // was chosen.
        String provinceStr = city == null ? "" : data.name;
        String cityStr = city == null ? "" : city.name;
        tv_province.setText(provinceStr + cityStr);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: picture selector result
        if (resultCode == RESULT_OK && requestCode == 188) {
            // An avatar pick replaces headimg and shows its compressed file, which is the same
            // path uploaded on submit.
            if (takepicstate==1) {
                headimg = PictureSelector.obtainMultipleResult(data);
                Glide.with(EditorResumeActivity.this).load(headimg.get(0).getCompressPath()).into(iv_userheader);
            }else {
            // Camera shots are added to what is already there; an album pick replaces the whole
            // list, so selectList may be a new object and is bound to the adapter again.
            if (Constant.isTakePhoto) {
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
            } else {
                selectList = PictureSelector.obtainMultipleResult(data);
            }
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request 102 opens the photo popup once the permission is granted; every other request
            // code goes to the superclass.
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoPopwindow();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * umeng 统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called in pairs in the matching lifecycle methods
        // so each visible period of the screen is counted.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
