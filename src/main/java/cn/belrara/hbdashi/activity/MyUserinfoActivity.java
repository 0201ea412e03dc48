/*
 * Collects and submits a user's profile. The data is major-field tags loaded from the server as
 * soon as the screen opens, education and work-year options fetched when their rows are tapped, a
 * professional title from a fixed local list, several text fields, up to three certificate images
 * and one avatar. Every selection is kept as an id string in a field. The submit click checks
 * those fields in a fixed order and hands text and image parts to MyPresenter.userperfectinfo. All
 * presenter responses come back through onSuccess, which branches on the bean type. Image picking
 * runs from PhotoPopwindow through mHandler to onActivityResult, and takepicstate decides whether
 * the certificate grid or the avatar receives the result.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.MainActivity;
import cn.belrara.hbdashi.MyApplication;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.GridImageAdapter;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.manager.FullyGridLayoutManager;
import cn.belrara.hbdashi.myretrofit.bean.EducationlistBean;
import cn.belrara.hbdashi.myretrofit.bean.MajorfieldlistBean;
import cn.belrara.hbdashi.myretrofit.bean.UserPerfectinfoBean;
import cn.belrara.hbdashi.myretrofit.bean.WorkyearListBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.PhotoPopwindow;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.PictureSelectorUtil;
import cn.belrara.hbdashi.util.SharedPreferencesUtility;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import fj.dropdownmenu.lib.ion.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the presenter's view, so every network result for this screen arrives in onSuccess or
 * onFailed below.
 */
public class MyUserinfoActivity extends BaseActivty implements BaseView{
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_headimg)
    CircleImageView ivHeadimg;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_major)
    EditText et_major;
    @BindView(R.id.et_company)
    EditText et_company;
    /**
     * Certificate images shown in the grid adapter. Its size is sent as titleCertificateImgCount,
     * and each entry with a path becomes a numbered titleCertificateImg part.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Avatar selection. Only the first entry is ever read, both for display and for the headImg
     * upload part.
     */
    private List<LocalMedia> headimg = new ArrayList<>();
    private GridImageAdapter adapter;
    @BindView(R.id.click_headimg)
    LinearLayout click_headimg;
    private PhotoPopwindow mPhotoPopwindow;
    private List<Fragment> list;

    /**
     * Built with this activity as its view, so calls such as majorfieldlist() return
     * asynchronously through onSuccess rather than by return value.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Parallel lists: index i of the id list belongs to index i of the name list. Tag positions
     * from the flow layout index into both.
     */
    private List<String> majorfieldlistid = new ArrayList<>();
    private List<String> majorfieldlistname = new ArrayList<>();
    /**
     * Filled from the education response. The picker's index maps straight into educationlistid.
     */
    private List<String> educationlistid = new ArrayList<>();
    private List<String> educationlistname = new ArrayList<>();
    /**
     * Filled from the work-year response and used the same way as the education lists.
     */
    private List<String> workyearlistid = new ArrayList<>();
    private List<String> workyearlistname = new ArrayList<>();
    /**
     * Filled with fixed values in onCreate and never fetched from the server.
     */
    private List<String> professionaltitlelistid = new ArrayList<>();
    private List<String> professionaltitlelistname = new ArrayList<>();
    /**
     * Comma-joined ids of the selected major tags, such as "5,7". While it is empty, submission is
     * refused.
     */
    private String majorfieldid = "";
    /**
     * Set only by the education picker. The matching name is read back from tv_educationid at
     * submit time.
     */
    private String educationid = "";
    private String educationname = "";
    private String workyearid = "";
    private String workyearname = "";
    private String professionaltitleid = "";
    private String professionaltitlename = "";
    /**
     * These text values are copied from their views only when the submit row is clicked, so they
     * are stale between clicks.
     */
    private String username = "";
    private String nickname = "";
    private String email = "";
    private String major = "";
    private String company = "";

    /**
     * Sent as the "type" field. Nothing in this class changes it from "0".
     */
    private String operationtype = "0";
    @BindView(R.id.tv_educationid)
    TextView tv_educationid;
    @BindView(R.id.tv_workyearid)
    TextView tv_workyearid;
    @ViewInject(R.id.id_flowlayout)
    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.tv_professionaltitle)
    TextView tv_professionaltitle;

    /**
     * -1 until a picture source is chosen, 0 while picking certificates, 1 while picking the
     * avatar. Both mHandler and onActivityResult branch on it.
     */
    private int takepicstate = -1;
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();
    /**
     * User id sent as "uid" and, after a successful save, stored as the logged-in user.
     */
    private String id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("个人资料");
        // An empty or missing "id" extra falls back to the globally held Constant.UserId.
        id = getIntent().getStringExtra("id");
        if(TextUtils.isEmpty(id)){
            id = Constant.UserId;
        }

        // Fetched at creation so the tag layout is filled before the user reaches it. The response
        // is handled in onSuccess.
        myPresenter.majorfieldlist();
        if (professionaltitlelistid.size() > 0) {
            professionaltitlelistid.clear();
            professionaltitlelistname.clear();
        }
        // Ids 1 to 4 pair with the four title names by position, so picking the second name stores
        // id "2".
        professionaltitlelistid.add(String.valueOf(1));
        professionaltitlelistid.add(String.valueOf(2));
        professionaltitlelistid.add(String.valueOf(3));
        professionaltitlelistid.add(String.valueOf(4));
        professionaltitlelistname.add("高级工程师");
        professionaltitlelistname.add("中级工程师");
        professionaltitlelistname.add("初级工程师");
        professionaltitlelistname.add("技术员");

        // The popup reports the camera or album choice by posting messages 110 or 111 to mHandler.
        mPhotoPopwindow = new PhotoPopwindow(this, mHandler,false);
        // Four-column grid for the certificate thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // The limit of three matches the "at most three photos" check in onActivityResult.
        adapter.setSelectMax(3);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Without this guard, get(position) would throw on an empty list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // The result picks the preview: 1 opens the whole list at the tapped position,
                    // while 2 and 3 play only that item's path.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(MyUserinfoActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(MyUserinfoActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(MyUserinfoActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myuserinfo;
    }

    /**
     * 照片popwindow
     */
    public void photoPopwindow() {
        ToolUtil.hintKeyBoard(this);
        if (mPhotoPopwindow != null) {
            if (!mPhotoPopwindow.isShowing()) {
                mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                mPhotoPopwindow.dismiss();
            }
        }

    }


    /**
     * Runs the picker for the source chosen in the popup. For certificates it also records
     * Constant.isTakePhoto, which onActivityResult reads to decide between appending and
     * replacing. For the avatar it uses the round-crop variants with a single slot into headimg.
     */
    private Handler mHandler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 拍照
                case 110:
                    // If no target has been set yet (takepicstate is -1), neither branch runs and
                    // the message is ignored.
                    if (takepicstate == 0) {
                        adapter.setSelectMax(3);
                        Constant.isTakePhoto = true;
                        pictureSelectorUtil.TakePhoto(MyUserinfoActivity.this, 3, selectList);
                    } else if (takepicstate == 1) {
                        adapter.setSelectMax(3);
                        pictureSelectorUtil.TakeRoundPhoto(MyUserinfoActivity.this, 1, headimg);
                    }
                    break;
                // 相册
                case 111:
                    if (takepicstate == 0) {
                        adapter.setSelectMax(3);
                        Constant.isTakePhoto = false;
                        pictureSelectorUtil.PhotoAlbum(MyUserinfoActivity.this, 3, selectList);
                    } else if (takepicstate == 1) {
                        adapter.setSelectMax(3);
                        pictureSelectorUtil.PhotoRoundAlbum(MyUserinfoActivity.this, 1, headimg);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The add tile opens the popup only when the write-permission check passes; otherwise this
     * listener does nothing.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (ToolUtil.CheckWritePermission(MyUserinfoActivity.this)) {
                takepicstate = 0;
                photoPopwindow();
            }

        }

        // Deleting a tile needs no extra work here.
        @Override
        public void onDeleteClick() {

        }
    };

    /**
     * One handler for the avatar, option rows and submit row, dispatched by view id.
     */
    @OnClick({R.id.click_headimg, R.id.click_workyearid, R.id.click_registered, R.id.click_educationid,R.id.click_professionaltitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_headimg:
                takepicstate = 1;
                photoPopwindow();
                break;
            case R.id.click_workyearid:
                // Each tap refetches the list, and the picker appears only when the response
                // reaches onSuccess.
                myPresenter.workyearlist();
                break;
            case R.id.click_educationid:
                myPresenter.educationlist();
                break;
            case R.id.click_professionaltitle:
                // Built from the local title list. Offset 2, first item preselected, no
                // wrap-around. The picked index maps into professionaltitlelistid, so index 2
                // gives "3".
                OptionPicker picker = new OptionPicker(this, professionaltitlelistname);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_professionaltitle.setText(item);
                        professionaltitleid = professionaltitlelistid.get(index);
                    }
                });
                picker.show();
                break;
            case R.id.click_registered:
                // Names are re-read from the views so the checks below see what is currently
                // displayed.
                educationname = tv_educationid.getText().toString();
                workyearname = tv_workyearid.getText().toString();
                username = et_username.getText().toString();
                nickname = et_nickname.getText().toString();
                email = et_email.getText().toString();
                professionaltitlename = tv_professionaltitle.getText().toString();
                major = et_major.getText().toString();
                company = et_company.getText().toString();

                // Checks run in this order, and the first failure shows its tip and sends nothing.
                // Education, work year and title each need both a picked id and non-empty
                // displayed text. Major and company are optional.
                if (majorfieldid.equals("") || majorfieldid.equals(null)) {
                    ToolUtil.showTip("请选择专业方向");
                } else if (educationid.equals("") || educationname.equals("")) {
                    ToolUtil.showTip("请选择学历");
                } else if (workyearid.equals("") || workyearname.equals("")) {
                    ToolUtil.showTip("请选择从业年限");
                } else if (professionaltitleid.equals("") || professionaltitlename.equals("")) {
                    ToolUtil.showTip("请选择职称");
                } else if (username.equals("") || username.equals(null)) {
                    ToolUtil.showTip("请输入姓名");
                } else if (nickname.equals("") || nickname.equals(null)) {
                    ToolUtil.showTip("请输入昵称");
                } else if (email.equals("") || email.equals(null)) {
                    ToolUtil.showTip("请输入邮箱");
                } else {
                    // The same fields go out twice, as plain strings in map and as text/plain
                    // bodies in cover, and the presenter receives both.
                    Map<String, Object> map = new HashMap<>();
                    Map<String, RequestBody> cover = new HashMap<>();
                    RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), id);
                    RequestBody type = RequestBody.create(MediaType.parse("text/plain"), operationtype);
                    RequestBody UserName = RequestBody.create(MediaType.parse("text/plain"), username);
                    RequestBody Nickname = RequestBody.create(MediaType.parse("text/plain"), nickname);
                    RequestBody Email = RequestBody.create(MediaType.parse("text/plain"), email);
                    RequestBody professionalTitle = RequestBody.create(MediaType.parse("text/plain"), professionaltitleid);
                    RequestBody majorFieldId = RequestBody.create(MediaType.parse("text/plain"), majorfieldid);
                    RequestBody workYearId = RequestBody.create(MediaType.parse("text/plain"), workyearid);
                    RequestBody imgcount = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size()));

                    cover.put("uid", uid);
                    cover.put("type", type);
                    cover.put("userName", UserName);
                    cover.put("nickname", Nickname);
                    cover.put("email", Email);
                    cover.put("professionalTitle", professionalTitle);
                    cover.put("majorFieldId", majorFieldId);
                    cover.put("workYearId", workYearId);
                    cover.put("titleCertificateImgCount", imgcount);
                    if(!educationid.equals("")&&!educationid.equals(null)){
                        RequestBody educationID = RequestBody.create(MediaType.parse("text/plain"), educationid);
                        cover.put("educationId", educationID);
                    }else {
                        cover.put("educationId", RequestBody.create(MediaType.parse("text/plain"), ""));
                    }
                    // Optional fields are sent as empty strings when blank, so every key is always
                    // present in both maps.
                    if(!major.equals("")&&!major.equals(null)){
                        RequestBody Major = RequestBody.create(MediaType.parse("text/plain"), major);
                        cover.put("major", Major);
                    }else {
                        cover.put("major", RequestBody.create(MediaType.parse("text/plain"), ""));
                    }
                    if(!company.equals("")&&!company.equals(null)){
                        RequestBody Company = RequestBody.create(MediaType.parse("text/plain"), company);
                        cover.put("company", Company);
                    }else {
                        cover.put("company", RequestBody.create(MediaType.parse("text/plain"), ""));
                    }
                    map.put("uid", id);
                    map.put("type", operationtype);
                    map.put("userName", username);
                    map.put("nickname", nickname);
                    map.put("email", email);
                    map.put("professionalTitle", professionaltitleid);
                    map.put("majorFieldId", majorfieldid);
                    map.put("workYearId", workyearid);
                    map.put("titleCertificateImgCount", String.valueOf(selectList.size()));
                    if(!educationid.equals("")&&!educationid.equals(null)){
                        map.put("educationId", educationid);
                    }else {
                        map.put("educationId", "");
                    }
                    if(!major.equals("")&&!major.equals(null)){
                        map.put("major", major);
                    }else {
                        map.put("major", "");
                    }
                    if(!company.equals("")&&!company.equals(null)){
                        map.put("company", company);
                    }else {
                        map.put("company", "");
                    }



                    // FORM type makes the built parts multipart/form-data entries.
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    File file;
                    //获取图片集合
                    for (int i = 0; i < selectList.size(); i++) {
                        // An entry is used only if it has a compressed or original path. When the
                        // compressed path is non-null it takes priority. Part names count from 1,
                        // so the first image is titleCertificateImg1.
                        if (!TextUtils.isEmpty(selectList.get(i).getCompressPath()) || !TextUtils.isEmpty(selectList.get(i).getPath())) {
                            if (selectList.get(i).getCompressPath() != null) {
                                file = new File(selectList.get(i).getCompressPath());
                            } else {
                                file = new File(selectList.get(i).getPath());
                            }
                            // 创建 RequestBody，用于封装 请求RequestBody
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("titleCertificateImg" + String.valueOf(i + 1), file.getName(), requestBody);
                        }

                    }
                    // The avatar is uploaded from its compressed path under the fixed name
                    // headImg.
                    if (headimg.size() > 0) {
                        file = new File(headimg.get(0).getCompressPath());
                        // 创建 RequestBody，用于封装 请求RequestBody
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("headImg", file.getName(), requestBody);
                    }
                    // build() is called only when some image exists, because OkHttp's multipart
                    // builder throws when asked to build with no parts. Otherwise an empty list is
                    // passed instead.
                    List<MultipartBody.Part> parts = new ArrayList<>();
                    if (headimg.size() > 0 || selectList.size() > 0) {
                        parts = builder.build().parts();
                    }
                    myPresenter.userperfectinfo(map, cover, parts);
                }
                break;
        }
    }

    /**
     * Only successful results with request code 188, the picker result, are handled. Cancelled
     * picks leave the current images unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    if (takepicstate == 1) {
                        // A new avatar replaces the previous one completely, and its cropped path
                        // is shown in the circle view.
                        headimg = PictureSelector.obtainMultipleResult(data);
                        Glide.with(this).load(headimg.get(0).getCutPath()).into(ivHeadimg);
                    } else {
                        // Once three certificates are held, any new result is dropped with a tip.
                        // Below that, camera shots are appended, so two images plus one shot gives
                        // three, while album results replace the list.
                        if (selectList.size() >= 3) {
                            ToolUtil.showTip("最多只能上传三张照片");
                        } else {
                            // 图片选择结果回调
                            if (Constant.isTakePhoto) {
                                selectList.addAll(PictureSelector.obtainMultipleResult(data));
                            } else {
                                selectList = PictureSelector.obtainMultipleResult(data);
                            }

                            // The adapter is handed the list again because the album branch swaps
                            // in a new list object.
                            adapter.setList(selectList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * No loading indicator is shown for presenter calls.
     */
    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }

    /**
     * Failed requests produce no message on this screen.
     */
    @Override
    public void onFailed(String msg) {

    }

    /**
     * Branches on the response bean type. Every branch acts only on code "200" and otherwise shows
     * the server's message.
     */
    @Override
    public void onSuccess(Object object) {
        if (object instanceof MajorfieldlistBean) {
            MajorfieldlistBean majorfieldlistBean = (MajorfieldlistBean) object;
            if (majorfieldlistBean.getCode().equals("200")) {
                // Both lists are cleared before refilling so repeated responses don't duplicate
                // entries.
                if (majorfieldlistname.size() > 0) {
                    majorfieldlistname.clear();
                    majorfieldlistid.clear();
                }
                for (int j = 0; j < majorfieldlistBean.getData().size(); j++) {
                    majorfieldlistid.add(majorfieldlistBean.getData().get(j).id);
                    majorfieldlistname.add(majorfieldlistBean.getData().get(j).name);
                }

                final LayoutInflater mInflater = LayoutInflater.from(mContext);
                // Tag labels are URL-decoded only for display. The stored names stay as received,
                // unlike the education and work-year names, which are decoded on storage.
                id_flowlayout.setAdapter(new TagAdapter<String>(majorfieldlistname) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        CheckBox tv = (CheckBox) mInflater.inflate(R.layout.tag_checkbox, id_flowlayout, false);
                        tv.setText(Uri.decode(s));
                        return tv;
                    }

                });

                // Each change rebuilds majorfieldid from scratch: positions from the set become
                // ids joined by commas. Example: positions {0,2} with ids "5","6","7" give "5,7".
                // The order follows the set's iteration order.
                id_flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        // Reset first so ids from the previous selection don't carry over.
                        if (majorfieldid.length() > 0) {
                            majorfieldid = "";
                        }
                        Object[] pos = selectPosSet.toArray();
                        // 拼接所选专业方向的 id，以逗号分隔
                        for (int i = 0; i < selectPosSet.size(); i++) {

                            // Both of these branches append without a comma, so only the last id
                            // lacks a trailing comma.
                            if (i == 0 && selectPosSet.size() == 1) {
                                majorfieldid = majorfieldid + majorfieldlistid.get((int) pos[i]);
                            } else if (i == selectPosSet.size() - 1) {
                                majorfieldid = majorfieldid + majorfieldlistid.get((int) pos[i]);
                            } else {
                                majorfieldid = majorfieldid + majorfieldlistid.get((int) pos[i]) + ",";
                            }

                        }
                    }
                });
            } else {
                ToolUtil.showTip(majorfieldlistBean.getMessage());
            }
        } else if (object instanceof EducationlistBean) {
            EducationlistBean educationlistBean = (EducationlistBean) object;
            if (educationlistBean.getCode().equals("200")) {
                if (educationlistid.size() > 0) {
                    educationlistid.clear();
                    educationlistname.clear();
                }
                for (int j = 0; j < educationlistBean.getData().size(); j++) {
                    educationlistid.add(educationlistBean.getData().get(j).id);
                    educationlistname.add(Uri.decode(educationlistBean.getData().get(j).name));
                }

                // The education picker is built fresh for every response, with settings that match
                // the title picker.
                OptionPicker picker = new OptionPicker(this, educationlistname);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_educationid.setText(item);
                        educationid = educationlistid.get(index);
                    }
                });
                picker.show();
            } else {
                ToolUtil.showTip(educationlistBean.getMessage());
            }
        } else if (object instanceof WorkyearListBean) {
            WorkyearListBean workyearListBean = (WorkyearListBean) object;
            if (workyearListBean.getCode().equals("200")) {
                if (workyearlistid.size() > 0) {
                    workyearlistid.clear();
                    workyearlistname.clear();
                }
                for (int j = 0; j < workyearListBean.getData().size(); j++) {
                    workyearlistid.add(workyearListBean.getData().get(j).id);
                    workyearlistname.add(Uri.decode(workyearListBean.getData().get(j).name));
                }

                // Same flow as education: the picked index selects the id, and the displayed text
                // is what the submit check reads.
                OptionPicker picker = new OptionPicker(this, workyearlistname);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_workyearid.setText(item);
                        workyearid = workyearlistid.get(index);
                    }
                });
                picker.show();
            } else {
                ToolUtil.showTip(((WorkyearListBean) object).getMessage());
            }
        } else if (object instanceof UserPerfectinfoBean) {
            UserPerfectinfoBean userPerfectinfoBean = (UserPerfectinfoBean) object;
            // A successful save stores the user id, the VIP and company flags from the launching
            // intent, and the login state. It then closes the registration screen if the
            // application still holds it, and opens MainActivity.
            if (userPerfectinfoBean.getCode().equals("200")) {
                Constant.UserId = id;
                Constant.isVIP = getIntent().getStringExtra("isVIP");
                Constant.IsCompany = getIntent().getStringExtra("IsCompany");

                SharedPreferencesUtility.setUserId(this, Constant.UserId);
                SharedPreferencesUtility.setIsVIP(this, Constant.isVIP);
                SharedPreferencesUtility.setCompanyId(this, Constant.IsCompany);
                SharedPreferencesUtility.setLoginState(this, "login");

                if (MyApplication.registeredActivity != null) {
                    MyApplication.registeredActivity.finish();
                }
                ToolUtil.showTip(userPerfectinfoBean.getMessage());
                // The avatar selection is cleared before leaving.
                headimg = new ArrayList<>();
                OpenUtil.openActivity(this, MainActivity.class);
                this.finish();
            } else {
                ToolUtil.showTip(userPerfectinfoBean.getMessage());
            }
        }
    }

    /**
     * For request code 102 the popup is toggled again once the permission is granted. Other codes
     * go to the default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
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
     * The MobclickAgent session calls are paired with resume and pause so each visit to the screen
     * is counted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

}
