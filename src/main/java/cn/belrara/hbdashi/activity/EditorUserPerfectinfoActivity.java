/*
 * Shows and edits the signed-in user's profile. It loads the profile for Constant.UserId through
 * MyPresenter and fills the form; the title-bar button then switches the screen from read-only to
 * edit mode and later submits the form. Every server reply arrives in onSuccess, which tells
 * replies apart by bean type. For the work-year and education lists, onSuccess either restores the
 * id of the value already shown or opens a picker, depending on flags set by the click that asked
 * for the list. Avatar and certificate images come from PictureSelector through PhotoPopwindow and
 * mHandler, and takepicstate records which of the two a pick is for. On submit, the certificate
 * grid is compared with the URLs first loaded to decide which images to upload, which to delete
 * and how many are new.
 */
package cn.belrara.hbdashi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.belrara.hbdashi.myretrofit.bean.EducationlistBean;
import cn.belrara.hbdashi.myretrofit.bean.MajorfieldlistBean;
import cn.belrara.hbdashi.myretrofit.bean.MyUserInfoBean;
import cn.belrara.hbdashi.myretrofit.bean.UserPerfectinfoBean;
import cn.belrara.hbdashi.myretrofit.bean.WorkyearListBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.PhotoPopwindow;
import cn.belrara.hbdashi.util.EmptyUtil;
import cn.belrara.hbdashi.util.Lists;
import cn.belrara.hbdashi.util.PictureSelectorUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 编辑个人信息
 */
public class EditorUserPerfectinfoActivity extends BaseActivty implements BaseView {
    /**
     * Tag grid of major fields. Its adapter and selection listener are set only after the
     * major-field list arrives in onSuccess, and its selection is what fills majorfieldid.
     */
    @ViewInject(R.id.id_flowlayout)
    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    TextView titleRight;
    @BindView(R.id.iv_headimg)
    ImageView iv_headimg;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_userphone)
    EditText et_userphone;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_major)
    EditText et_major;
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.tv_workyearid)
    TextView tv_workyearid; //工作年限
    @BindView(R.id.tv_educationid)
    TextView tv_educationid; //学历
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_perfectinfo)
    TextView tv_perfectinfo; //专业方向
    @BindView(R.id.tv_professionaltitle)
    TextView tv_professionaltitle; //职称
    @BindView(R.id.tv_begoodat)
    TextView tv_begoodat; //擅长
    @BindView(R.id.tv_personprofile)
    TextView tv_personprofile; //个人简介
    @BindView(R.id.tv_certificateimg)
    TextView tv_certificateimg; //证书数量
    @BindView(R.id.load_icon)
    LinearLayout load_icon;
    /**
     * tv and tv1 swap visibility between modes: tv1 shows in read-only mode and tv in edit mode.
     * tv2 is only hidden when edit mode starts.
     */
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * Each read-only row (click_perfectinfo, ckick_certificateimg) has an edit-mode twin ending in
     * 1, and only one of each pair is visible at a time.
     */
    @BindView(R.id.click_perfectinfo)
    LinearLayout click_perfectinfo; //选择专业方向
    @BindView(R.id.click_perfectinfo1)
    LinearLayout click_perfectinfo1;  //选择专业方向(编辑状态)
    @BindView(R.id.ckick_certificateimg)
    LinearLayout ckick_certificateimg; //查看证书
    @BindView(R.id.ckick_certificateimg1)
    LinearLayout ckick_certificateimg1; //查看证书(编辑状态)

    /**
     * Bottom camera/album chooser; it reports the user's choice by sending messages to mHandler.
     */
    private PhotoPopwindow mPhotoPopwindow;

    /**
     * Sends the requests; since this class implements BaseView, every reply comes back through
     * onSuccess or onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Starts from the launching intent and is overwritten with the field text on submit.
     */
    private String nickname = "";
    /**
     * beGoodAt and personProfile hold decoded texts, taken from the loaded profile or returned by
     * the child editor screens; empty means not filled in.
     */
    private String beGoodAt = "";
    private String personProfile = "";
    /**
     * Raw comma-separated certificate URL string from the server. It is passed to the certificate
     * viewer, and sent whole as the delete list when every original certificate was removed.
     */
    private String titleCertificateImg = "";

    /**
     * Ids sent on submit; an empty one blocks submission in updateuserperfectinfo. majorfieldid is
     * a comma-joined list of field ids.
     */
    private String majorfieldid = "";
    private String educationid = "";
    private String workyearid = "";
    private String professionaltitleid = "";
    /**
     * Parallel id/name lists: index i of a name list, as shown in a picker or tag grid, maps to
     * index i of its id list, so each pair is cleared and refilled together.
     */
    private List<String> majorfieldlistid = new ArrayList<>();
    private List<String> majorfieldlistname = new ArrayList<>();
    private List<String> educationlistid = new ArrayList<>();
    private List<String> educationlistname = new ArrayList<>();
    private List<String> workyearlistid = new ArrayList<>();
    private List<String> workyearlistname = new ArrayList<>();
    private List<String> professionaltitlelistid = new ArrayList<>();
    private List<String> professionaltitlelistname = new ArrayList<>();

    /**
     * Certificate images in the grid: server URLs wrapped as LocalMedia plus newly picked local
     * files. Its size drives the count sent on submit.
     */
    private List<LocalMedia> selectList = new ArrayList<>(); //证书选择集合
    /**
     * Avatar pick result. It is non-empty only after a new avatar is chosen, and then its first
     * item's compressed file is uploaded.
     */
    private List<LocalMedia> headimg = new ArrayList<>(); //头像选择集合
    /**
     * Filled with the paths of selectList at submit time, for the intersection with UrlList.
     */
    private List<String> selectList1 = new ArrayList<>(); //转变过的证书路径
    /**
     * Local certificate paths queued for upload; non-empty means file parts were built.
     */
    private List<String> nohttpList = new ArrayList<>(); //非网络地址的集合
    /**
     * UrlList and UrlList1 both start as the certificate URLs loaded from the server. At submit,
     * a copy of UrlList is narrowed to the URLs still in the grid, while UrlList1 stays the
     * baseline to compare against.
     */
    private List<String> UrlList = new ArrayList<>(); //服务端接口请求url集合
    private List<String> UrlList1 = new ArrayList<>(); //服务端接口请求url集合副本
    /**
     * majorFieldSelectedList holds the ids, and majorFieldSelectedListid the tag positions, of the
     * fields the user already had, matched by name against majorFieldList.
     */
    private List<String> majorFieldSelectedList = new ArrayList<>(); //多选集合
    private List<Integer> majorFieldSelectedListid = new ArrayList<>(); //多选集合id
    private List<String> majorFieldList = new ArrayList<>(); //接口请求集合

    private GridImageAdapter adapter;
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();

    /**
     * Sent as "type". It starts as "1" and nothing in this class changes it, so submit takes the
     * certificate-diff branch.
     */
    private String operationtype = "1";

    /**
     * 1 means edit mode and -1 read-only. The avatar, work-year, education and title rows act only
     * when this is 1, and the value is passed to the good-at and profile screens as "state".
     */
    private int iv_headimg_state = -1;
    /**
     * state and state1 stay -1 while the work-year and education lists are fetched during the
     * initial load, so those replies only restore the id. A click in edit mode sets them to 1, so
     * later replies open a picker.
     */
    private int state = -1;
    private int state1 = -1;
    /**
     * 0 when the pick is for certificates (the add button), 1 for the avatar; mHandler and
     * onActivityResult read it to route the result.
     */
    private int takepicstate = -1;
    /**
     * Request codes for the good-at and personal profile editors, matched in onActivityResult.
     */
    private int REQUEST_INSTRUCTION = 1;
    private int REQUEST_INSTRUCTION1 = 2;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_editmyuserinfo;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("个人资料");
        titleRight.setText("编辑");
        titleRight.setTextColor(ContextCompat.getColor(EditorUserPerfectinfoActivity.this, R.color.btn_bg));
        // The title was just set to "编辑", so this branch always runs and starts the form
        // read-only: text fields can't take focus and the view-only rows are shown.
        if (titleRight.getText().toString().equals("编辑")) {
            iv_headimg_state = -1;
            et_username.setFocusable(false);
            et_userphone.setFocusable(false);
            et_nickname.setFocusable(false);
            et_email.setFocusable(false);
            et_major.setFocusable(false);
            et_company.setFocusable(false);
            tv1.setVisibility(View.VISIBLE);
            click_perfectinfo.setVisibility(View.VISIBLE);
            ckick_certificateimg.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            click_perfectinfo1.setVisibility(View.GONE);
            ckick_certificateimg1.setVisibility(View.GONE);
        }

        // Avatar URL and nickname come from the launching intent and show before the profile
        // request returns.
        String headimg = getIntent().getStringExtra("headimg");
        nickname = getIntent().getStringExtra("nickname");
        Glide.with(EditorUserPerfectinfoActivity.this).load(headimg).into(iv_headimg);
        et_nickname.setText(nickname);

        // Certificate grid with four columns and at most three images. The adapter is given the
        // selectList object, so onActivityResult must call setList again whenever it replaces that
        // list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(EditorUserPerfectinfoActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(EditorUserPerfectinfoActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(3);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a thumbnail opens the PictureSelector viewer chosen by media type; the
                // size check avoids indexing an empty list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(EditorUserPerfectinfoActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(EditorUserPerfectinfoActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(EditorUserPerfectinfoActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        //加载中
        load_icon.setVisibility(View.VISIBLE);
        // Starts the profile load. The spinner is hidden again in onSuccess or onFailed, and the
        // reply also triggers the list requests.
        Map<String, Object> myuserinfo = new HashMap<>();
        myuserinfo.put("uid", Constant.UserId);
        myPresenter.myuserinfo(myuserinfo);
        //初始化popwindow
        mPhotoPopwindow = new PhotoPopwindow(this, mHandler, false);
    }

    /**
     * One handler for all row clicks. Rows that change data check iv_headimg_state, so they do
     * nothing in read-only mode; the certificate viewer, good-at and profile rows always open and
     * pass the mode along.
     */
    @OnClick({R.id.click_headimg, R.id.click_begoodat, R.id.ckick_certificateimg, R.id.click_workyearid, R.id.titleRight, R.id.click_personprofile, R.id.click_professionaltitle, R.id.click_educationid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_headimg: //头像
                if (iv_headimg_state == 1) {
                    takepicstate = 1;
                    photoPopwindow();
                }
                break;
            // Opens the viewer with the comma-separated URL string loaded from the server, not
            // with locally picked images.
            case R.id.ckick_certificateimg: //查看证件
                Intent intent = new Intent(EditorUserPerfectinfoActivity.this, CertificateShowActivity.class);
                intent.putExtra("image", titleCertificateImg);
                startActivity(intent);
                break;
            case R.id.click_begoodat: //擅长
                Intent intent1 = new Intent(EditorUserPerfectinfoActivity.this, PersonalGoodActivity.class);
                intent1.putExtra("state", iv_headimg_state);
                // The stored text was already decoded once and is decoded again before being
                // handed over.
                if (!EmptyUtil.isEmpty(beGoodAt)) {
                    intent1.putExtra("data", Uri.decode(beGoodAt));
                }
                startActivityForResult(intent1, REQUEST_INSTRUCTION);
                break;
            case R.id.click_workyearid: //工作经验
                if (iv_headimg_state == 1) {
                    // Setting state to 1 makes the coming WorkyearListBean reply open a picker
                    // instead of just restoring the id.
                    state = 1;
                    myPresenter.workyearlist();
                }
                break;
            case R.id.titleRight:
                // The button text is the mode: "编辑" switches to edit mode and becomes "保存", and
                // "保存" submits. A successful save finishes the activity, so the text never returns
                // to "编辑".
                if (titleRight.getText().toString().equals("编辑")) {
                    titleRight.setText("保存");
                    iv_headimg_state = 1;
                    // Each field needs both setFocusable and setFocusableInTouchMode to accept
                    // taps again. The successive requestFocus calls leave focus on et_company, the
                    // last one.
                    et_username.setFocusable(true);
                    et_username.setFocusableInTouchMode(true);
                    et_username.requestFocus();
                    et_userphone.setFocusable(true);
                    et_userphone.setFocusableInTouchMode(true);
                    et_userphone.requestFocus();
                    et_nickname.setFocusable(true);
                    et_nickname.setFocusableInTouchMode(true);
                    et_nickname.requestFocus();
                    et_email.setFocusable(true);
                    et_email.setFocusableInTouchMode(true);
                    et_email.requestFocus();
                    et_major.setFocusable(true);
                    et_major.setFocusableInTouchMode(true);
                    et_major.requestFocus();
                    et_company.setFocusable(true);
                    et_company.setFocusableInTouchMode(true);
                    et_company.requestFocus();
                    tv1.setVisibility(View.GONE);
                    tv.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.GONE);
                    click_perfectinfo.setVisibility(View.GONE); //选择专业方向
                    ckick_certificateimg.setVisibility(View.GONE); //查看证书
                    click_perfectinfo1.setVisibility(View.VISIBLE); //选择专业方向
                    ckick_certificateimg1.setVisibility(View.VISIBLE); //查看证书
                } else if (titleRight.getText().toString().equals("保存")) {
                    updateuserperfectinfo();
                }
                break;
            case R.id.click_personprofile: //个人简介
                Intent intent2 = new Intent(EditorUserPerfectinfoActivity.this, PersonalProfileActivity.class);
                intent2.putExtra("state", iv_headimg_state);
                if (!EmptyUtil.isEmpty(personProfile)) {
                    intent2.putExtra("data", Uri.decode(personProfile));
                }
                startActivityForResult(intent2, REQUEST_INSTRUCTION1);
                break;
            case R.id.click_professionaltitle: //职称
                if (iv_headimg_state == 1) {
                    // The title list is built locally, so no request is needed.
                    professionaltitlelistSelect();
                }
                break;
            case R.id.click_educationid: //学历
                if (iv_headimg_state == 1) {
                    // Setting state1 to 1 makes the coming EducationlistBean reply open a picker.
                    state1 = 1;
                    myPresenter.educationlist();
                }
                break;
        }
    }

    /**
     * 提交个人资料
     */
    public void updateuserperfectinfo() {
        // Reads the form and checks the required values, stopping at the first missing one with a
        // tip. It then builds the request and hands it to the presenter; the reply is handled as
        // UserPerfectinfoBean in onSuccess.
        load_icon.setVisibility(View.VISIBLE);
        String huecation = tv_educationid.getText().toString();
        String huecationid = educationid;
        String workyear = tv_workyearid.getText().toString();
        String workyearid1 = workyearid;
        String username = et_username.getText().toString();
        nickname = et_nickname.getText().toString();
        String useremail = et_email.getText().toString();
        String usertitle = tv_professionaltitle.getText().toString();
        String userprofessionaltitle = professionaltitleid;
        String majorname = et_major.getText().toString();
        String majorfiledid = majorfieldid;
        String companyname = et_company.getText().toString();

        // Checks run in a fixed order: major field, education, work year, title, name, nickname,
        // email. For picker values, both the shown text and the stored id must be non-empty.
        if (TextUtils.isEmpty(majorfiledid)) {
            ToolUtil.showTip("请选择专业方向");
            return;
        }

        if (huecationid.equals("") || huecation.equals("")) {
            ToolUtil.showTip("请选择学历");
            return;
        }
        if (workyearid1.equals("") || workyear.equals("")) {
            ToolUtil.showTip("请选择从业年限");
            return;
        }
        if (userprofessionaltitle.equals("") || usertitle.equals("")) {
            ToolUtil.showTip("请选择职称");
            return;
        }
        if (TextUtils.isEmpty(username)) {
            ToolUtil.showTip("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            ToolUtil.showTip("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(useremail)) {
            ToolUtil.showTip("请输入邮箱");
            return;
        }
        // The same fields go into two maps: map holds text/plain RequestBody values for a
        // multipart form, and notempty holds plain values. Both are passed to the presenter.
        Map<String, RequestBody> map = new HashMap<>();//其他数据集合
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), Constant.UserId); //用户ID
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), operationtype); //操作类型
        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), username); //真实姓名
        RequestBody nickname1 = RequestBody.create(MediaType.parse("text/plain"), nickname); //昵称
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), useremail); //邮箱
        RequestBody professionalTitle = RequestBody.create(MediaType.parse("text/plain"), professionaltitleid); //职称
        RequestBody majorFieldId = RequestBody.create(MediaType.parse("text/plain"), majorfieldid); //专业方向
        RequestBody workYearId = RequestBody.create(MediaType.parse("text/plain"), workyearid); //工作经验
        // Provisional count of all grid images; the certificate branch below overwrites it with
        // the number of new images.
        RequestBody titleCertificateImgCount = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size())); //职称证书数量
        map.put("uid", uid);
        map.put("type", type);
        map.put("userName", userName);
        map.put("nickname", nickname1);
        map.put("email", email);
        map.put("professionalTitle", professionalTitle);
        map.put("majorFieldId", majorFieldId);
        map.put("workYearId", workYearId);
        map.put("titleCertificateImgCount", titleCertificateImgCount);

        Map<String, Object> notempty = new HashMap<>();//其他数据集合(不为空的时候使用)
        notempty.put("uid", Constant.UserId); //用户ID
        notempty.put("type", operationtype); //操作类型
        notempty.put("userName", username); //真实姓名
        notempty.put("nickname", nickname); //昵称
        notempty.put("email", useremail); //邮箱
        notempty.put("professionalTitle", professionaltitleid); //职称
        notempty.put("majorFieldId", majorfieldid); //专业方向
        notempty.put("workYearId", workyearid); //从业年限
        notempty.put("titleCertificateImgCount", String.valueOf(selectList.size())); //选择职称证书数量

        // Optional fields are always sent, as an empty string when blank, so every key is present
        // in both maps.
        if (TextUtils.isEmpty(huecationid)) { //学历
            map.put("educationId", RequestBody.create(MediaType.parse("text/plain"), ""));
            notempty.put("educationId", "");
        } else {
            map.put("educationId", RequestBody.create(MediaType.parse("text/plain"), huecationid));
            notempty.put("educationId", huecationid);
        }
        if (TextUtils.isEmpty(majorname)) {
            map.put("major", RequestBody.create(MediaType.parse("text/plain"), ""));
            notempty.put("major", ""); //专业
        } else {
            map.put("major", RequestBody.create(MediaType.parse("text/plain"), majorname));
            notempty.put("major", majorname);
        }
        if (TextUtils.isEmpty(companyname)) {
            map.put("company", RequestBody.create(MediaType.parse("text/plain"), ""));
            notempty.put("company", ""); //所属单位
        } else {
            map.put("company", RequestBody.create(MediaType.parse("text/plain"), companyname));
            notempty.put("company", companyname);
        }
        if (TextUtils.isEmpty(beGoodAt)) {
            map.put("beGoodAt", RequestBody.create(MediaType.parse("text/plain"), ""));
            notempty.put("beGoodAt", beGoodAt); //擅长
        } else {
            map.put("beGoodAt", RequestBody.create(MediaType.parse("text/plain"), beGoodAt));
            notempty.put("beGoodAt", beGoodAt);
        }
        if (TextUtils.isEmpty(personProfile)) {
            map.put("personProfile", RequestBody.create(MediaType.parse("text/plain"), ""));
            notempty.put("personProfile", personProfile); //个人简介
        } else {
            map.put("personProfile", RequestBody.create(MediaType.parse("text/plain"), personProfile));
            notempty.put("personProfile", personProfile);
        }

        // Works out which certificates are new or deleted. Example: the server had A,B,C (UrlList1
        // size 3); the user removed C and added local x,y, so the paths are A,B,x,y. retainAll
        // leaves UrlList as A,B (2 < 3), UrlList1 becomes C, the delete list is built from it, and
        // the count is 4 - 2 = 2.
        if (operationtype.equals("1")) {
            List<String> UrlList = new ArrayList<>(this.UrlList);
            List<String> UrlList1 = new ArrayList<>(this.UrlList1);
            selectList1.clear();
            for (int i = 0; i < selectList.size(); i++) {
                selectList1.add(selectList.get(i).getPath());
            }

            // UrlList becomes the original URLs still in the grid; selectList1 was filled just
            // above for this intersection.
            UrlList.retainAll(selectList1);
            if (UrlList.size() > 0) {  //取交集
                // Nothing deleted: the count is the grid size minus the originals. For example,
                // A,B,C plus x gives 4 - 3 = 1 new image, and no delete key is sent.
                if (UrlList.size() == UrlList1.size()) { //原有证书未删除
                    map.put("titleCertificateImgCount", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size() - UrlList1.size()))); //职称证书数量
                    notempty.put("titleCertificateImgCount", String.valueOf(selectList.size() - UrlList1.size())); //职称证书数量
                } else if (UrlList.size() < UrlList1.size()) {  //找出原有证书中被删除的部分
                    UrlList1.removeAll(UrlList);
                    String deleteimg = Lists.getListToString(UrlList1, "");
                    map.put("titleCertificateImgCount", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size() - UrlList.size()))); //职称证书数量
                    notempty.put("titleCertificateImgCount", String.valueOf(selectList.size() - UrlList.size())); //职称证书数量

                    map.put("deleteTitleCertificateImg", RequestBody.create(MediaType.parse("text/plain"), deleteimg));
                    notempty.put("deleteTitleCertificateImg", deleteimg); //删除的职称证书
                }
            } else {
                // No original URL remains, or there never was one: the whole stored URL string
                // goes as the delete list and every grid image counts as new.
                map.put("deleteTitleCertificateImg", RequestBody.create(MediaType.parse("text/plain"), titleCertificateImg));
                notempty.put("deleteTitleCertificateImg", titleCertificateImg); //删除的职称证书
                map.put("titleCertificateImgCount", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size())));
                notempty.put("titleCertificateImgCount", String.valueOf(selectList.size()));
            }
        } else if (operationtype.equals("0")) {
            // Type "0" sends the full grid size and no delete list.
            map.put("titleCertificateImgCount", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size())));
            notempty.put("titleCertificateImgCount", String.valueOf(selectList.size()));
        }

        // Files go into one form builder, and only its parts list is handed to the presenter.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (headimg.size() > 0) {
            // Uses the compressed path of the avatar pick, the same file onActivityResult
            // previews.
            File file = new File(headimg.get(0).getCompressPath());
            RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("headImg", file.getName(), photo);
        }
        //只上传非网络地址的证书
        nohttpList.clear();
        if (selectList.size() > 0) {
            int nohttpnum = 0;
            for (int i = 0; i < selectList.size(); i++) {
                // Entries starting with "http" are server images already stored, so only local
                // files are uploaded. Parts are numbered among local files only: for A (URL), x, y
                // the parts are titleCertificateImg1 and titleCertificateImg2, matching the count
                // computed above.
                if (!selectList.get(i).getPath().startsWith("http")) {
                    nohttpnum++;
                    nohttpList.add(selectList.get(i).getPath());
                    File file = new File(selectList.get(i).getPath());
                    RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("titleCertificateImg" + String.valueOf(nohttpnum), file.getName(), photo);
                }
            }
        }
        // The form is built only when it has a file part; otherwise an empty parts list is sent.
        if (headimg.size() > 0 || nohttpList.size() > 0) {
            List<MultipartBody.Part> parts = builder.build().parts();
            myPresenter.userperfectinfo(notempty, map, parts);
        } else {
            List<MultipartBody.Part> parts = new ArrayList<>();
            myPresenter.userperfectinfo(notempty, map, parts);
        }
    }

    /**
     * 头像选择的popwindow
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Receives the popup's choice; per the case comments, 110 is the camera and 111 the
            // album. takepicstate picks the target: certificates use the plain pickers with
            // selectList, and the avatar uses the round variants with a fresh empty list.
            // Constant.isTakePhoto records camera or album so onActivityResult knows whether to
            // append or replace.
            switch (msg.what) {
                case 110: //拍照
                    if (takepicstate == 0) {
                        Constant.isTakePhoto = true;
                        pictureSelectorUtil.TakePhoto(EditorUserPerfectinfoActivity.this, 3, selectList);
                    } else {
                        if (takepicstate == 1) {
                            pictureSelectorUtil.TakeRoundPhoto(EditorUserPerfectinfoActivity.this, 1, new ArrayList<LocalMedia>());
                        }
                    }
                    break;
                case 111: //相册
                    if (takepicstate == 0) {
                        Constant.isTakePhoto = false;
                        pictureSelectorUtil.PhotoAlbum(EditorUserPerfectinfoActivity.this, 3, selectList);
                    } else {
                        if (takepicstate == 1) {
                            pictureSelectorUtil.PhotoRoundAlbum(EditorUserPerfectinfoActivity.this, 1, new ArrayList<LocalMedia>());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 调起popwindow的窗口
     */
    public void photoPopwindow() {
        // Toggles the popup: shows it at the bottom of fl_content, or closes it if it is already
        // open. It does nothing while mPhotoPopwindow is still null.
        if (mPhotoPopwindow != null) {
            if (!mPhotoPopwindow.isShowing()) {
                mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            } else {
                mPhotoPopwindow.dismiss();
            }
        }
    }

    /**
     * 选择图片操作
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Marks the pick as a certificate pick. When ToolUtil.CheckWritePermission returns
            // false the chooser isn't shown here; onRequestPermissionsResult for code 102 shows
            // it.
            takepicstate = 0;
            if (ToolUtil.CheckWritePermission(EditorUserPerfectinfoActivity.this))
                photoPopwindow();
        }

        @Override
        public void onDeleteClick() {

        }
    };

    /**
     * 选择职称列表
     */
    public void professionaltitlelistSelect() {
        // Titles are a fixed local list: ids 1-4 line up by index with the names, and onSuccess
        // uses the same mapping to turn the stored code into a label. Clearing first stops
        // repeated opens from duplicating entries.
        if (professionaltitlelistid.size() > 0) {
            professionaltitlelistid.clear();
            professionaltitlelistname.clear();
        }
        professionaltitlelistid.add(String.valueOf(1));
        professionaltitlelistid.add(String.valueOf(2));
        professionaltitlelistid.add(String.valueOf(3));
        professionaltitlelistid.add(String.valueOf(4));
        professionaltitlelistname.add("高级工程师");
        professionaltitlelistname.add("中级工程师");
        professionaltitlelistname.add("初级工程师");
        professionaltitlelistname.add("技术员");

        // The picker starts on the first item and doesn't wrap. The picked index selects the
        // matching id, e.g. index 1 gives "中级工程师" and id "2".
        OptionPicker picker = new OptionPicker(EditorUserPerfectinfoActivity.this, professionaltitlelistname);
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
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Single callback for every presenter reply, told apart by bean type. Each branch acts only
     * when the code is "200"; the list and save branches otherwise show the server message, and
     * the profile branch shows nothing.
     */
    @Override
    public void onSuccess(Object data) {
        load_icon.setVisibility(View.GONE);
        if (data instanceof MyUserInfoBean) {
            MyUserInfoBean myUserInfoBean = (MyUserInfoBean) data;
            if (myUserInfoBean.getCode().equals("200")) {
                // Server text is URL-encoded, so each value is decoded before display.
                et_username.setText(Uri.decode(myUserInfoBean.getData().userName));
                et_email.setText(Uri.decode(myUserInfoBean.getData().email));
                et_company.setText(Uri.decode(myUserInfoBean.getData().company));
                et_major.setText(Uri.decode(myUserInfoBean.getData().major));
                tv_workyearid.setText(Uri.decode(myUserInfoBean.getData().workYear));
                tv_educationid.setText(Uri.decode(myUserInfoBean.getData().education));
                // These list requests run with state and state1 still -1, so their replies only
                // look up ids for the names just shown. The major-field list is requested after
                // majorFieldList is filled, because its reply matches against it.
                myPresenter.workyearlist();
                myPresenter.educationlist();
                majorFieldList.addAll(myUserInfoBean.getData().majorField);
                tv_perfectinfo.setText(Lists.getListToString(myUserInfoBean.getData().majorField, ""));
                myPresenter.majorfieldlist();

                // Maps the stored title code to its label and id. Any other value leaves the title
                // empty, which blocks saving until a title is picked.
                if (myUserInfoBean.getData().professionalTitle.equals("1")) {
                    tv_professionaltitle.setText("高级工程师");
                    professionaltitleid = "1";
                } else if (myUserInfoBean.getData().professionalTitle.equals("2")) {
                    tv_professionaltitle.setText("中级工程师");
                    professionaltitleid = "2";
                } else if (myUserInfoBean.getData().professionalTitle.equals("3")) {
                    tv_professionaltitle.setText("初级工程师");
                    professionaltitleid = "3";
                } else if (myUserInfoBean.getData().professionalTitle.equals("4")) {
                    tv_professionaltitle.setText("技术员");
                    professionaltitleid = "4";
                }

                // Filled texts are kept decoded, and the row just shows "已填写".
                if (!myUserInfoBean.getData().beGoodAt.equals("")) {
                    beGoodAt = Uri.decode(myUserInfoBean.getData().beGoodAt);
                    tv_begoodat.setText("已填写");
                }
                if (!myUserInfoBean.getData().personProfile.equals("")) {
                    personProfile = Uri.decode(myUserInfoBean.getData().personProfile);
                    tv_personprofile.setText("已填写");
                }
                titleCertificateImg = myUserInfoBean.getData().titleCertificateImg;

                // The URL string is comma-separated, and empty pieces are skipped, so an empty
                // string yields no images. Each URL goes into selectList for display and into both
                // UrlList copies as the baseline used on submit.
                String[] split = titleCertificateImg.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(split[i]);
                        UrlList.add(split[i]);
                        UrlList1.add(split[i]);
                        selectList.add(localMedia);
                    }
                }
                tv_certificateimg.setText(selectList.size() + "张");
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        } else if (data instanceof MajorfieldlistBean) {
            MajorfieldlistBean majorfieldlistBean = (MajorfieldlistBean) data;
            if (majorfieldlistBean.getCode().equals("200")) {
                // Refills the id and name lists together so their indexes stay aligned.
                if (majorfieldlistname.size() > 0) {
                    majorfieldlistname.clear();
                    majorfieldlistid.clear();
                }
                for (int i = 0; i < majorfieldlistBean.getData().size(); i++) {
                    majorfieldlistid.add(majorfieldlistBean.getData().get(i).id);
                    majorfieldlistname.add(Uri.decode(majorfieldlistBean.getData().get(i).name));
                }

                if (majorFieldSelectedList.size() > 0) {
                    majorFieldSelectedList.clear();
                }
                // Marks every field whose decoded name equals one of the user's current field
                // names, recording its id and tag position. For example, names [A,B,C] with
                // current [C] record the id of C and position 2.
                for (int i = 0; i < majorfieldlistname.size(); i++) {
                    for (int j = 0; j < majorFieldList.size(); j++) {
                        if (majorfieldlistname.get(i).equals(majorFieldList.get(j))) {
                            majorFieldSelectedList.add(majorfieldlistid.get(i));
                            majorFieldSelectedListid.add(i);
                        }
                    }
                }

                if (majorfieldid.length() > 0) {
                    majorfieldid = "";
                }
                // Starts majorfieldid from the already-selected ids, so saving without touching
                // the tags keeps them.
                majorfieldid = Lists.getListToString(majorFieldSelectedList, "");
                LayoutInflater mInflater = LayoutInflater.from(mContext);
                TagAdapter mAdapter = new TagAdapter<String>(majorfieldlistname) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        // Each tag is a CheckBox inflated from tag_checkbox. The name was decoded
                        // when stored and is decoded again here.
                        CheckBox btn = (CheckBox) mInflater.inflate(R.layout.tag_checkbox, id_flowlayout, false);
                        btn.setText(Uri.decode(o));
                        return btn;
                    }
                };
                // Preselects the user's current fields in the grid.
                mAdapter.setSelectedList(new HashSet<Integer>(majorFieldSelectedListid));
                id_flowlayout.setAdapter(mAdapter);
                id_flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        // Rebuilds majorfieldid from scratch on every change: ids joined with
                        // commas, no trailing comma, in the set's iteration order. For example,
                        // positions {1,3} with ids "5","7" give "5,7"; one position gives just its
                        // id; an empty set gives "", which blocks saving.
                        if (majorfieldid.length() > 0) {
                            majorfieldid = "";
                        }
                        Object[] obj = selectPosSet.toArray();
                        for (int i = 0; i < selectPosSet.size(); i++) {
                            if (i == 0 && selectPosSet.size() == 1) {
                                majorfieldid += majorfieldlistid.get((int) obj[i]);
                            } else if (i == selectPosSet.size() - 1) {
                                majorfieldid += majorfieldlistid.get((int) obj[i]);
                            } else {
                                majorfieldid += majorfieldlistid.get((int) obj[i]) + ",";
                            }
                        }
                    }
                });
            } else {
                ToolUtil.showTip(majorfieldlistBean.getMessage());
            }
        } else if (data instanceof EducationlistBean) {
            EducationlistBean educationlistBean = (EducationlistBean) data;
            if (educationlistBean.getCode().equals("200")) {
                if (educationlistid.size() > 0) {
                    educationlistid.clear();
                    educationlistname.clear();
                }
                for (int i = 0; i < educationlistBean.getData().size(); i++) {
                    educationlistid.add(educationlistBean.getData().get(i).id);
                    educationlistname.add(Uri.decode(educationlistBean.getData().get(i).name));
                }
                // On the initial load (state1 == -1), finds the id whose name matches the shown
                // text; with no match educationid stays empty. After an edit-mode click, opens a
                // picker starting at the first item instead.
                if (state1 == -1) {
                    for (int i = 0; i < educationlistname.size(); i++) {
                        if (educationlistname.get(i).equals(tv_educationid.getText().toString())) {
                            tv_educationid.setText(educationlistname.get(i));
                            educationid = educationlistid.get(i);
                        }
                    }
                } else {
                    OptionPicker picker = new OptionPicker(EditorUserPerfectinfoActivity.this, educationlistname);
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
                }
            } else {
                ToolUtil.showTip(educationlistBean.getMessage());
            }
        } else if (data instanceof WorkyearListBean) {
            WorkyearListBean workyearListBean = (WorkyearListBean) data;
            if (workyearListBean.getCode().equals("200")) {
                if (workyearlistid.size() > 0) {
                    workyearlistid.clear();
                    workyearlistname.clear();
                }
                for (int i = 0; i < workyearListBean.getData().size(); i++) {
                    workyearlistid.add(workyearListBean.getData().get(i).id);
                    workyearlistname.add(Uri.decode(workyearListBean.getData().get(i).name));
                }
                // Same two paths as education: restore workyearid by matching the shown name on
                // the initial load, or open a picker after a click.
                if (state == -1) {
                    for (int i = 0; i < workyearlistname.size(); i++) {
                        if (workyearlistname.get(i).equals(tv_workyearid.getText().toString())) {
                            tv_workyearid.setText(workyearlistname.get(i));
                            workyearid = workyearlistid.get(i);
                        }
                    }
                } else {
                    OptionPicker picker = new OptionPicker(EditorUserPerfectinfoActivity.this, workyearlistname);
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
                }
            } else {
                ToolUtil.showTip(workyearListBean.getMessage());
            }
        } else if (data instanceof UserPerfectinfoBean) {
            load_icon.setVisibility(View.GONE);
            UserPerfectinfoBean userPerfectinfoBean = (UserPerfectinfoBean) data;
            if (userPerfectinfoBean.getCode().equals("200")) {
                // On success, clears the avatar pick and closes the screen; the tip is still shown
                // after finish().
                headimg = new ArrayList<>();
                finish();
                ToolUtil.showTip(userPerfectinfoBean.getMessage());
            } else {
                ToolUtil.showTip(userPerfectinfoBean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String error) {
        // A failed request only shows the error and hides the spinner. The form state is left as
        // it was, so the user can try again.
        ToolUtil.showTip(error);
        load_icon.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is handled only for the PictureSelector pick. The good-at and profile editors
        // are read only when the result is not RESULT_OK and data is present.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                if (takepicstate == 1) {
                    // Avatar pick: keeps the result for upload and previews its compressed file.
                    headimg = PictureSelector.obtainMultipleResult(data);
                    Glide.with(EditorUserPerfectinfoActivity.this).load(headimg.get(0).getCompressPath()).into(iv_headimg);
                } else {
                    // Camera results are added to the grid, while album results replace
                    // selectList, which was passed to the album call as the current selection.
                    // setList is needed because the list object may be new.
                    if (Constant.isTakePhoto) {
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (data != null) {
            if (requestCode == REQUEST_INSTRUCTION) {
                // The returned text replaces the stored one even when empty; the label changes to
                // "已填写" only when it is non-empty.
                beGoodAt = data.getStringExtra("begoodat");
                if (!TextUtils.isEmpty(beGoodAt)) {
                    tv_begoodat.setText("已填写");
                }
            } else if (requestCode == REQUEST_INSTRUCTION1) {
                personProfile = data.getStringExtra("profile");
                if (!TextUtils.isEmpty(personProfile)) {
                    tv_personprofile.setText("已填写");
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Once the storage permission is granted, shows the photo chooser that
            // onAddPicClick didn't open.
            case 102: //存储权限
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    granted &= result == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    photoPopwindow();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page resume and pause to the MobclickAgent analytics library; the two calls pair
        // up.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
