/*
 * Collects one publication request on a single form and submits it through MyPresenter. The form
 * serves three request kinds, chosen by the "type" intent extra: "找写手", "找管家" or "找专家". onCreate
 * relabels and hides rows for the chosen kind, ties the image grid to selectList and registers the
 * click handlers. Choosing a project type goes through ProjectTypeActivity; adding images goes
 * through PhotoPopwindow, then mHandler, then the picture selector, and both results come back
 * through onActivityResult. On submit, onClick checks the shared fields, builds the values as a
 * plain map and as text/plain bodies with image parts, checks the kind-specific fields and calls
 * the matching presenter method, whose outcome arrives in onSuccess or onFailed.
 */
package cn.belrara.hbdashi.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.GridImageAdapter;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.manager.FullyGridLayoutManager;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.PhotoPopwindow;
import cn.belrara.hbdashi.util.PictureSelectorUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发需求
 */
public class HairNeedsActivity<T> extends BaseActivty implements View.OnClickListener, BaseView<T> {

    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    TextView titleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.project_title)
    EditText projectTitle;
    /**
     * Works as a button that opens ProjectTypeActivity; it only displays the chosen name, while
     * the id is kept in typeId.
     */
    @BindView(R.id.project_type)
    TextView projectType;
    /**
     * Read as expertCount for "找专家" and as servicePeriod for "找管家"; the "找写手" path never reads it.
     */
    @BindView(R.id.specialist_count)
    EditText specialistCount;
    @BindView(R.id.linkman)
    EditText linkman;
    @BindView(R.id.phone)
    EditText phone;
    /**
     * Filled only by the date and time pickers, as "year-month-day  hour:minute". It is sent as
     * completeDate for "找写手" and as conferenceDate for "找专家".
     */
    @BindView(R.id.meeting_time)
    TextView meetingTime;
    /**
     * Sent as address for "找管家" and as conferenceAddress for the other two kinds.
     */
    @BindView(R.id.meeting_address)
    EditText meetingAddress;
    /**
     * Sent as payMoney; it is one of the shared required fields.
     */
    @BindView(R.id.with_gift)
    EditText withGift;
    @BindView(R.id.radio01)
    RadioButton radio01;
    @BindView(R.id.radio02)
    RadioButton radio02;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.imageLeft)
    ImageView imageLeft;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.specialist_l)
    LinearLayout specialistL;
    @BindView(R.id.time_name)
    TextView timeName;
    @BindView(R.id.object_type)
    TextView objectType;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.time_l)
    LinearLayout timeL;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_icon)
    TextView addressIcon;
    @BindView(R.id.introduce)
    EditText introduce;
    @BindView(R.id.line01)
    View line01;
    @BindView(R.id.line02)
    View line02;
    /**
     * Overlay shown just before a presenter call and hidden again in onSuccess (for BaseBean
     * results) or onFailed.
     */
    @BindView(R.id.load_icon)
    LinearLayout loadIcon;
    private GridImageAdapter adapter;
    /**
     * Stays null until ProjectTypeActivity returns RESULT_OK. All three kinds refuse to submit
     * while it is empty.
     */
    private String typeId;
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();
    /**
     * Shared with the adapter and used for both preview and upload. onActivityResult may append to
     * it or replace it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Results come back through this activity's BaseView callbacks, onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Taken once at construction and never refreshed, so the pickers open at the moment the
     * activity was created.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    @Override
    protected int setLayoutId() {
        // BaseActivty inflates this layout, which must hold every id bound by the view binding.
        return R.layout.activity_hair_needs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("发需求");
        // "找专家" and any other value keep the layout's default labels and rows; only the other two
        // kinds change the form.
        if (getIntent().getStringExtra("type").equals("找写手")){
            timeName.setText("完成时间");
            addressTv.setText("项目地点");
            specialistL.setVisibility(View.GONE);
            line01.setVisibility(View.GONE);
        }else if (getIntent().getStringExtra("type").equals("找管家")){
            objectType.setText("行业类别");
            type1.setText("服务期(年)");
            timeL.setVisibility(View.GONE);
            line02.setVisibility(View.GONE);
            addressTv.setText("地址");
            addressIcon.setText("*        ");
        }
        // The popup is given mHandler so that the user's choice comes back as message 111 or 110.
        mPhotoPopwindow = new PhotoPopwindow(HairNeedsActivity.this, mHandler, false);

        //相册或拍照
        FullyGridLayoutManager manager = new FullyGridLayoutManager(HairNeedsActivity.this, 4, GridLayoutManager.VERTICAL, false);
        // Four columns, so three images plus the add tile fit in one row.
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(HairNeedsActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        // Matches the limit of 3 passed to the picker in mHandler.
        adapter.setSelectMax(3);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against a click when selectList is empty.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Only media whose type maps to 1 open the full-screen preview; any other
                    // value does nothing.
                    int videoTpe = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (videoTpe) {
                        case 1:
                            PictureSelector.create(HairNeedsActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });




        // All three views share onClick, which switches on the view id.
        next.setOnClickListener(this);
        projectType.setOnClickListener(this);
        meetingTime.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.meeting_time://选择时间
                showDatePickerDialog();
                break;
            case R.id.project_type://选择类型
                // The current type is forwarded so the list fits the request kind. Request code
                // 1001 is matched in onActivityResult.
                Intent intent = new Intent(this, ProjectTypeActivity.class);
                intent.putExtra("type", getIntent().getStringExtra("type"));
                startActivityForResult(intent, 1001);//期待回调
                break;
            case R.id.next:
                // Shared fields are checked first, in this order. The first empty one shows its
                // toast and stops the submit.
                if (TextUtils.isEmpty(projectTitle.getText().toString().trim())) {
                    ToastUtils.showLong("请输入项目标题");
                    return;
                }
                if (TextUtils.isEmpty(linkman.getText().toString().trim())) {
                    ToastUtils.showLong("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    ToastUtils.showLong("请输入电话");
                    return;
                }
                if (TextUtils.isEmpty(withGift.getText().toString().trim())) {
                    ToastUtils.showLong("请输入酬劳");
                    return;
                }
                // The same values go into this string map and into requestBodyMap, and both are
                // passed to the presenter together with the image parts.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("uid", Constant.UserId);
                map.put("title", projectTitle.getText().toString().trim());
                map.put("projectTypeId", typeId);

                map.put("contactName", linkman.getText().toString().trim());
                map.put("contactPhone", phone.getText().toString().trim());
                map.put("payMoney", withGift.getText().toString().trim());
                map.put("introduce", introduce.getText().toString().trim());
                // The count is sent as text; with two images it is "2".
                map.put("imageCount", String.valueOf(selectList.size()));
                // 创建表单请求体
                Map<String, RequestBody> requestBodyMap = new HashMap<>();
                RequestBody body = RequestBody.create(MediaType.parse("text/plain"), Constant.UserId);
                RequestBody body1 = RequestBody.create(MediaType.parse("text/plain"), projectTitle.getText().toString().trim());
                // typeId is still null until a type is chosen; the check below reports that
                RequestBody body2 = RequestBody.create(MediaType.parse("text/plain"), typeId == null ? "" : typeId);
                RequestBody body3 = RequestBody.create(MediaType.parse("text/plain"), linkman.getText().toString().trim());
                RequestBody body4 = RequestBody.create(MediaType.parse("text/plain"), phone.getText().toString().trim());
                RequestBody body5 = RequestBody.create(MediaType.parse("text/plain"), withGift.getText().toString().trim());
                RequestBody body6 = RequestBody.create(MediaType.parse("text/plain"), introduce.getText().toString().trim());
                RequestBody body7 = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size()));
                requestBodyMap.put("uid", body);
                requestBodyMap.put("title", body1);
                requestBodyMap.put("projectTypeId", body2);
                requestBodyMap.put("contactName", body3);
                requestBodyMap.put("contactPhone", body4);
                requestBodyMap.put("payMoney", body5);
                requestBodyMap.put("introduce", body6);
                requestBodyMap.put("imageCount", body7);

                // Used only to build the image parts; its FORM type is not sent itself, because
                // only parts() is passed on.
                MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (int i = 0; i < selectList.size(); i++) {
                    // The file comes from each LocalMedia path as it is. Parts are named image1,
                    // image2 and so on, so two picks give image1 and image2.
                    File file = new File(selectList.get(i).getPath());
                    // 创建RequestBody，文件封装为request body
                    RequestBody requestImage = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // 添加表单上传的文件
                    requestBody.addFormDataPart("image" + (i + 1), file.getName(), requestImage);
                }
                List<MultipartBody.Part> parts = new ArrayList<>();
                // OkHttp's MultipartBody.Builder.build() throws IllegalStateException when no part
                // was added. With no images, the empty list is kept instead.
                if (selectList.size() > 0) {
                    MultipartBody requestBody2 = requestBody.build();
                    parts = requestBody2.parts();
                }
                // Kind-specific checks run only after the shared bodies exist; a failed check
                // returns and those bodies are dropped.
                if (getIntent().getStringExtra("type").equals("找管家")) {
                    if (TextUtils.isEmpty(typeId)) {
                        ToastUtils.showLong("请输入行业类别");
                        return;
                    }
                    if (TextUtils.isEmpty(specialistCount.getText().toString().trim())) {
                        ToastUtils.showLong("请输入服务期");
                        return;
                    }
                    if (TextUtils.isEmpty(meetingAddress.getText().toString().trim())) {
                        ToastUtils.showLong("请输入地址");
                        return;
                    }
                    // "找管家" sends its extra fields under servicePeriod and address.
                    map.put("servicePeriod", specialistCount.getText().toString().trim());
                    map.put("address", meetingAddress.getText().toString().trim());

                    RequestBody body8 = RequestBody.create(MediaType.parse("text/plain"), specialistCount.getText().toString().trim());
                    RequestBody body9 = RequestBody.create(MediaType.parse("text/plain"), meetingAddress.getText().toString().trim());
                    requestBodyMap.put("servicePeriod", body8);
                    requestBodyMap.put("address", body9);
                    // The overlay is shown only once every check for this kind has passed.
                    loadIcon.setVisibility(View.VISIBLE);
                    myPresenter.releasefindbutler(map, requestBodyMap, parts);

                } else if (getIntent().getStringExtra("type").equals("找写手")) {
                    if (TextUtils.isEmpty(typeId)) {
                        ToastUtils.showLong("请输入项目类型");
                        return;
                    }
                    if (TextUtils.isEmpty(meetingTime.getText().toString().trim())) {
                        ToastUtils.showLong("请输入完成时间");
                        return;
                    }
                    if (TextUtils.isEmpty(meetingAddress.getText().toString().trim())) {
                        ToastUtils.showLong("请输入项目地点");
                        return;
                    }
                    // "找写手" sends the picked time as completeDate, along with conferenceAddress.
                    map.put("completeDate", meetingTime.getText().toString().trim());
                    map.put("conferenceAddress", meetingAddress.getText().toString().trim());
                    RequestBody body8 = RequestBody.create(MediaType.parse("text/plain"), meetingTime.getText().toString().trim());
                    RequestBody body9 = RequestBody.create(MediaType.parse("text/plain"), meetingAddress.getText().toString().trim());
                    requestBodyMap.put("completeDate", body8);
                    requestBodyMap.put("conferenceAddress", body9);
                    loadIcon.setVisibility(View.VISIBLE);
                    myPresenter.releasefindwriter(map, requestBodyMap, parts);
                } else if (getIntent().getStringExtra("type").equals("找专家")) {
                    if (TextUtils.isEmpty(typeId)) {
                        ToastUtils.showLong("请输入项目类型");
                        return;
                    }
                    if (TextUtils.isEmpty(specialistCount.getText().toString().trim())) {
                        ToastUtils.showLong("请输入专家数");
                        return;
                    }
                    if (TextUtils.isEmpty(meetingTime.getText().toString().trim())) {
                        ToastUtils.showLong("请输入会议时间");
                        return;
                    }
                    if (TextUtils.isEmpty(meetingAddress.getText().toString().trim())) {
                        ToastUtils.showLong("请输入会议地点");
                        return;
                    }
                    // "找专家" needs three extra fields: expertCount, conferenceDate and
                    // conferenceAddress.
                    map.put("expertCount", specialistCount.getText().toString().trim());
                    map.put("conferenceDate", meetingTime.getText().toString().trim());
                    map.put("conferenceAddress", meetingAddress.getText().toString().trim());
                    RequestBody body8 = RequestBody.create(MediaType.parse("text/plain"), specialistCount.getText().toString().trim());
                    RequestBody body9 = RequestBody.create(MediaType.parse("text/plain"), meetingTime.getText().toString().trim());
                    RequestBody body10 = RequestBody.create(MediaType.parse("text/plain"), meetingAddress.getText().toString().trim());
                    requestBodyMap.put("expertCount", body8);
                    requestBodyMap.put("conferenceDate", body9);
                    requestBodyMap.put("conferenceAddress", body10);
                    loadIcon.setVisibility(View.VISIBLE);
                    myPresenter.releasefindexpert(map, requestBodyMap, parts);


                }
                // A type matching none of the three branches sends nothing and shows no toast.
                break;

        }
    }


    //    拍照
    private PhotoPopwindow mPhotoPopwindow;//拍照弹框
    /**
     * Toggles the popup: it opens when hidden and closes when showing. A null popup, before
     * onCreate assigns it, does nothing.
     */
    public void photoPopwindow() {
        if (mPhotoPopwindow != null) {
            if (!mPhotoPopwindow.isShowing()) {
                // Anchored at the bottom centre of the fl_content view.
                mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                mPhotoPopwindow.dismiss();
            }
        }

    }

    /**
     * The popup opens only when ToolUtil.CheckWritePermission returns true; otherwise this click
     * does nothing further here.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            if (ToolUtil.CheckWritePermission(HairNeedsActivity.this)) {
                photoPopwindow();
            }
        }

        @Override
        public void onDeleteClick() {
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous selection and typeId stay.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    // mHandler sets the flag before launching the picker. Camera results are
                    // appended, album results replace the list: two images plus one photo gives
                    // three.
                    if (Constant.isTakePhoto) {
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                    }
                    // setList is needed because the album branch points selectList at a new list
                    // that the adapter does not hold yet.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                case 1001://回调
                    // The id goes to typeId for submission; the name is only shown.
                    typeId = data.getStringExtra("id");
                    projectType.setText(data.getStringExtra("name"));
                    break;
            }
        }
    }

    /**
     * Receives the choice posted by PhotoPopwindow: 111 for the album and 110 for the camera.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111: //选择相册
                    // The flag must be set before launching, because onActivityResult reads it to
                    // decide between append and replace.
                    Constant.isTakePhoto = false;
                    // The current selection and the limit of 3 are passed to the picker.
                    pictureSelectorUtil.PhotoAlbum(HairNeedsActivity.this, 3, selectList);
                    break;
                case 110: //选择拍照
                    Constant.isTakePhoto = true;
                    pictureSelectorUtil.TakePhoto(HairNeedsActivity.this, 3, selectList);
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 102 goes to photoPopwindow once every permission is granted; every
            // other code goes to the superclass.
            case 102:
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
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
        // Umeng session tracking; it must stay paired with MobclickAgent.onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Only BaseBean results are handled, so the overlay stays visible for any other result type.
     */
    @Override
    public void onSuccess(T data) {
        if (data instanceof BaseBean) {
            loadIcon.setVisibility(View.GONE);
            BaseBean baseBean = (BaseBean) data;
            // Code "200" closes the form, and the toast below still shows after finish().
            if (baseBean.getCode().equals("200")) {
                finish();
            }
            // The toast uses msg when it is non-empty and falls back to getMessage().
            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                ToastUtils.showLong(baseBean.getMsg());
            } else {
                ToastUtils.showLong(baseBean.getMessage());
            }

        }
    }

    @Override
    public void onFailed(String msg) {
        // Any failure hides the overlay and shows the message; the form stays open for another
        // try.
        loadIcon.setVisibility(View.GONE);
        ToastUtils.showLong(msg);
    }

    @SuppressLint("ResourceType")
    private void showDatePickerDialog() {
        DatePickerDialog dialog = new DatePickerDialog(this, 2,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based, so index 2 shows as 3. Setting the date
                        // replaces the earlier text, so a new pick never stacks on an old time.
                        meetingTime.setText(year + "-" + (monthOfYear + 1)
                                + "-" + dayOfMonth);
                        /**
                         * 选择完日期后弹出选择时间对话框
                         */
                        showTimePickerDialog();
                    }
                }
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH) //月
                , calendar.get(Calendar.DAY_OF_MONTH));  //日
        // The time picker follows only once a date has been set, through onDateSet.
        dialog.show();
    }

    /**
     * 弹出选择时间
     */
    private void showTimePickerDialog() {
        TimePickerDialog dialog = new TimePickerDialog(this, 2,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Appends two spaces and the time, so 14 and 30 give "…  14:30". If the
                        // time dialog is cancelled, only the date remains.
                        meetingTime.setText(meetingTime.getText().toString() + "  " + hourOfDay + ":" + minute);
                    }
                },
                calendar.get(Calendar.HOUR_OF_DAY)
                , calendar.get(Calendar.MINUTE),
                true);
        // The final argument true asks for a 24-hour view.
        dialog.show();
    }
}
