/*
 * Screen for publishing a cooperation listing: the user fills six text fields, attaches up to
 * three pictures, and submits everything through MyPresenter.companybusinesspublish, which reports
 * back through the BaseView callbacks. Picture picking runs from the add-picture listener through
 * a write-permission check, PhotoPopwindow, a mHandler message and PictureSelectorUtil, and ends
 * in onActivityResult. The static Constant.isTakePhoto carries the camera-or-album choice from the
 * handler to the result. selectList is the one picture list shared by the adapter, the preview
 * click handler and the upload. onSuccess handles two replies: a publish reply, which closes the
 * screen with RESULT_OK, and a detail reply, which refills the form and the picture grid from
 * server data.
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
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.GridImageAdapter;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.manager.FullyGridLayoutManager;
import cn.belrara.hbdashi.myretrofit.bean.CompanyBusinessdetailBean;
import cn.belrara.hbdashi.myretrofit.bean.CompanyBusinesspublishBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.PhotoPopwindow;
import cn.belrara.hbdashi.util.PictureSelectorUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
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

//发布合作
public class ReleaseCooperationActivity extends BaseActivty implements BaseView {
    @BindView(R.id.titleLeft)//左上角返回
            LinearLayout titleLeft;
    @BindView(R.id.titleContent)//中间文字部分
            TextView titleContent;
    @BindView(R.id.et_title)//项目标题输入框
            EditText et_title;
    @BindView(R.id.et_money)//金额输入框
            EditText et_money;
    @BindView(R.id.et_contactname)//联系人姓名输入框
            EditText et_contactname;
    @BindView(R.id.et_contactphone)//联系人电话输入框
            EditText et_contactphone;
    @BindView(R.id.et_company)//公司名称
            EditText et_company;
    @BindView(R.id.et_introduce)//项目要求
            EditText et_introduce;
    @BindView(R.id.click_commit)//提交
            LinearLayout click_commit;
    @BindView(R.id.recycler)//图片
            RecyclerView recycler;

    private PhotoPopwindow mPhotoPopwindow;

    private GridImageAdapter adapter;


    /**
     * Form values, copied from the inputs only when submit is pressed; introduce is also set from
     * a detail response.
     */
    private String title = "";

    private String money = "";

    private String contactname = "";

    private String contactphone = "";

    private String company = "";

    private String introduce = "";

    /**
     * Comma-separated image paths from the last detail response, which onSuccess splits into
     * selectList.
     */
    private String images = "";

    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_releasecooperation;
    }

    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();

    /**
     * Pictures currently attached. The adapter, the preview listener and the upload all read this
     * field, and onActivityResult may replace it with a new list object, so it has to be handed to
     * the adapter again after every reassignment.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("发合作");
        // The popup is given mHandler, so the user's camera or album choice arrives as a message
        // handled in mHandler below.
        mPhotoPopwindow = new PhotoPopwindow(this, mHandler, false);

        // A four-column vertical grid shows the picked pictures.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);

        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // Caps the grid at three pictures, the same limit passed to TakePhoto and PhotoAlbum in
        // mHandler.
        adapter.setSelectMax(3);
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size guard avoids get() on an empty list. pictureToVideo turns the stored
                // picture type into 1, 2 or 3, which select image, video or audio preview; image
                // preview opens the whole list at the tapped position.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ReleaseCooperationActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ReleaseCooperationActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ReleaseCooperationActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * 图片添加的listener
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The popup opens only when CheckWritePermission returns true; otherwise nothing opens
            // from this tap.
            if (ToolUtil.CheckWritePermission(ReleaseCooperationActivity.this)) {
                photoPopwindow();
            }
        }

        @Override
        public void onDeleteClick() {

        }
    };

    /**
     * Toggles the choice popup at the bottom of fl_content, so a call while it is showing
     * dismisses it. It does nothing before onCreate has created the popup.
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

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 110 sets isTakePhoto and runs the camera path, so onActivityResult appends
            // the shot; 111 clears it and runs the album path, so the result replaces the list.
            // The flag must be set before the picker starts, because it is only read when the
            // result comes back.
            switch (msg.what) {
                case 110:
                    Constant.isTakePhoto = true;
                    pictureSelectorUtil.TakePhoto(ReleaseCooperationActivity.this, 3, selectList);
                    break;

                case 111:
                    Constant.isTakePhoto = false;
                    pictureSelectorUtil.PhotoAlbum(ReleaseCooperationActivity.this, 3, selectList);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result changes the pictures; a cancelled picker leaves
        // selectList as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: //选取图片
                    // Camera results add to the existing pictures, while album results replace the
                    // whole list. For example, two pictures plus one camera shot give three
                    // entries, but an album pick of two leaves exactly those two.
                    if (Constant.isTakePhoto) {
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                    }
                    // setList is needed again because the album branch swapped in a new list
                    // object.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick({R.id.click_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_commit://提交

                title = et_title.getText().toString();
                money = et_money.getText().toString();
                contactname = et_contactname.getText().toString();
                contactphone = et_contactphone.getText().toString();
                company = et_company.getText().toString();
                String introduceText = et_introduce.getText().toString();
                if (!introduceText.equals("已填写") || introduce.equals("")) {
                    introduce = introduceText;
                }

                // Fields are checked top to bottom and only the first empty one is reported;
                // nothing is sent until all six hold text.
                if (title.equals("") || title.equals(null)) {
                    ToolUtil.showTip("请输入项目标题");
                } else if (money.equals("") || money.equals(null)) {
                    ToolUtil.showTip("请输入项目金额");
                } else if (contactname.equals("") || contactname.equals(null)) {
                    ToolUtil.showTip("请输入联系人姓名");
                } else if (contactphone.equals("") || contactphone.equals(null)) {
                    ToolUtil.showTip("请输入联系人电话");
                } else if (company.equals("") || company.equals(null)) {
                    ToolUtil.showTip("请输入公司名称");
                } else if (introduce.equals("") || introduce.equals(null)) {
                    ToolUtil.showTip("请输入项目要求");
                } else {

                    // The same fields go out three ways: text/plain bodies keyed by server field
                    // name, a plain string map, and file parts. type is fixed at "2", and
                    // imageCount tells the server how many image parts follow.
                    Map<String, RequestBody> params_body = new HashMap<>();
                    RequestBody body_uid = RequestBody.create(MediaType.parse("text/plain"), Constant.UserId);
                    RequestBody body_type = RequestBody.create(MediaType.parse("text/plain"), "2");
                    RequestBody body_title = RequestBody.create(MediaType.parse("text/plain"), title);
                    RequestBody body_money = RequestBody.create(MediaType.parse("text/plain"), money);
                    RequestBody body_contactname = RequestBody.create(MediaType.parse("text/plain"), contactname);
                    RequestBody body_contactphone = RequestBody.create(MediaType.parse("text/plain"), contactphone);
                    RequestBody body_company = RequestBody.create(MediaType.parse("text/plain"), company);
                    RequestBody body_introduce = RequestBody.create(MediaType.parse("text/plain"), introduce);

                    RequestBody body_imageCount = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size()));
                    params_body.put("uid", body_uid);
                    params_body.put("type", body_type);
                    params_body.put("title", body_title);
                    params_body.put("money", body_money);
                    params_body.put("contactName", body_contactname);
                    params_body.put("contactPhone", body_contactphone);
                    params_body.put("company", body_company);
                    params_body.put("introduce", body_introduce);
                    params_body.put("imageCount", body_imageCount);


                    Map<String, Object> param = new HashMap<>();
                    param.put("uid", Constant.UserId);
                    param.put("type", "2");
                    param.put("title", title);
                    param.put("money", money);
                    param.put("contactName", contactname);
                    param.put("contactPhone", contactphone);
                    param.put("company", company);
                    param.put("introduce", introduce);
                    param.put("imageCount", String.valueOf(selectList.size()));


                    // Each picture becomes a form part named image1, image2 and so on, in list
                    // order, carrying the file's own name. For example, two pictures give parts
                    // image1 and image2 with imageCount "2".
                    MultipartBody.Builder params = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (int i = 0; i < selectList.size(); i++) {
                        File file = new File(selectList.get(i).getPath());
                        RequestBody bodyImage = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        params.addFormDataPart("image" + (i + 1), file.getName(), bodyImage);
                    }

                    List<MultipartBody.Part> parts = null;
                    // 首先判断图片集合是否为空
                    if (selectList.size() > 0) {
                        parts = params.build().parts();
                    } else {
                        parts = new ArrayList<>();
                    }
                    myPresenter.companybusinesspublish(param, params_body, parts);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // A publish reply with code "200" returns RESULT_OK to the caller and closes the screen;
        // any other code shows the server message and keeps the form.
        if (obj instanceof CompanyBusinesspublishBean) {
            CompanyBusinesspublishBean bean = (CompanyBusinesspublishBean) obj;
            if (bean.getCode().equals("200")) {
                ToolUtil.showTip("发布成功");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        } else if (obj instanceof CompanyBusinessdetailBean) {
            CompanyBusinessdetailBean bean = (CompanyBusinessdetailBean) obj;
            if (bean.getCode().equals("200")) {

                // Title, contact name, company and introduce arrive URL-encoded and are decoded
                // with Uri.decode; money and phone are shown as received.
                et_title.setText(Uri.decode(bean.getData().title));
                et_money.setText(bean.getData().money);
                et_contactname.setText(Uri.decode(bean.getData().contactName));
                et_contactphone.setText(bean.getData().contactPhone);
                et_company.setText(Uri.decode(bean.getData().company));
                // The introduce box shows a fixed placeholder, while the decoded text is kept in
                // the introduce field.
                et_introduce.setText("已填写");
                introduce = Uri.decode(bean.getData().introduce);
                images = bean.getData().image;
                // The comma-separated image string is split into LocalMedia entries that hold only
                // a path, and these are appended to selectList; for example "a.jpg,b.jpg" adds two
                // entries.
                String[] imageStr = images.split(",");
                for (int i = 0; i < imageStr.length; i++) {
                    if (imageStr[i].equals("")) continue;
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imageStr[i]);
                    selectList.add(localMedia);
                }
                // The grid, adapter and preview listener are rebuilt the same way as in onCreate,
                // so the grid shows the loaded pictures.
                FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
                recycler.setLayoutManager(manager);

                adapter = new GridImageAdapter(this, onAddPicClickListener);
                adapter.setList(selectList);
                adapter.setSelectMax(3);
                recycler.setAdapter(adapter);

                adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        if (selectList.size() > 0) {
                            LocalMedia media = selectList.get(position);
                            String pictureType = media.getPictureType();
                            int mediaType = PictureMimeType.pictureToVideo(pictureType);
                            switch (mediaType) {
                                case 1:
                                    // 预览图片
                                    PictureSelector.create(ReleaseCooperationActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                                    break;
                                case 2:
                                    // 预览视频
                                    PictureSelector.create(ReleaseCooperationActivity.this).externalPictureVideo(media.getPath());
                                    break;
                                case 3:
                                    // 预览音频
                                    PictureSelector.create(ReleaseCooperationActivity.this).externalPictureAudio(media.getPath());
                                    break;
                            }
                        }
                    }
                });


            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    /**
     * The presenter's failure and loading callbacks leave this screen unchanged.
     */
    @Override
    public void onFailed(String errormsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * When the permission dialog for request code 102 returns, the popup is toggled only if the
     * permission was granted; other codes go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoPopwindow();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); //统计时长
    }

    /**
     * Pairs with the MobclickAgent.onResume call; both are needed for the visit length to be
     * recorded.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
