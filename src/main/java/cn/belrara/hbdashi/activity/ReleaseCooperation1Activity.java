/*
 * Loads an existing cooperation or procurement entry by the id passed in the Intent, lets the user
 * edit its text fields and its image grid (at most 3 images), and submits the changes. onCreate
 * requests the detail; onSuccess fills the form and seeds both selectList and oldselectList with
 * the remote image URLs. Picking images goes through the grid's add button, then PhotoPopwindow,
 * then mHandler, then the picture selector, and finally onActivityResult, which updates
 * selectList. On commit the two lists are compared: local files are uploaded, and remote URLs that
 * are no longer selected are sent as deleteImg. Both network replies come back through the single
 * onSuccess callback, which tells them apart by bean type.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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

public class ReleaseCooperation1Activity extends BaseActivty implements BaseView {

    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_contactname)
    EditText et_contactname;
    @BindView(R.id.et_contactphone)
    EditText et_contactphone;
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.et_introduce)
    EditText et_introduce;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.click_commit)
    LinearLayout click_commit;

    /**
     * Filled from the Intent extra "id" in onCreate. The same value keys the detail request and is
     * sent as the "id" part when the edit is submitted.
     */
    private String item_id = "";
    private String title = "";
    private String money = "";
    private String contactname = "";
    private String contactphone = "";
    private String company = "";
    private String introduce = "";
    /**
     * Raw comma-separated image URL string taken from the detail reply. It is kept only so it can
     * be split into grid entries.
     */
    private String images = "";

    /**
     * Chooses the title text in onCreate: exactly "0" gives 编辑合作, and any other value, including
     * the initial empty string, gives 编辑采购.
     */
    private String ComFlg = "";

    private MyPresenter myPresenter = new MyPresenter(this);
    private PhotoPopwindow mPhotoPopwindow;
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();
    /**
     * Current grid contents, shared by reference with the adapter. It mixes remote entries (an
     * http URL as the path) loaded from the detail with local files picked by the user.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Snapshot of the remote images as loaded. On submit every entry that is still selected is
     * removed from it, and whatever is left over becomes the deleteImg list.
     */
    private List<LocalMedia> oldselectList = new ArrayList<>();
    private GridImageAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, and that null then goes into both
        // the detail request and the submit parts.
        item_id = getIntent().getStringExtra("id");

        if (ComFlg.equals("0")) {
            titleContent.setText("编辑合作");
        } else {
            titleContent.setText("编辑采购");
        }

        // The reply arrives asynchronously in onSuccess as a CompanyBusinessdetailBean, which
        // fills the form and the image lists.
        Map<String, Object> param = new HashMap<>();
        param.put("id", item_id);
        myPresenter.companybusinessdetail(param);

        // The popup reports the user's camera or album choice by posting messages to mHandler.
        mPhotoPopwindow = new PhotoPopwindow(this, mHandler, false);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ReleaseCooperation1Activity.this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(ReleaseCooperation1Activity.this, onAddPicClickListener);
        adapter.setList(selectList);
        // The limit of 3 matches the count passed to the picker in mHandler, so the grid and the
        // picker agree on the maximum.
        adapter.setSelectMax(3);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Prevents get(position) from being called on an empty list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ReleaseCooperation1Activity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ReleaseCooperation1Activity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ReleaseCooperation1Activity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }


    public void photoPopwindow() {
        if (mPhotoPopwindow != null) {
            if (!mPhotoPopwindow.isShowing()) {
                // Acts as a toggle: a second tap on add while the popup is open dismisses it
                // instead of showing it again.
                mPhotoPopwindow.showAtLocation((View) ReleaseCooperation1Activity.this.findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                mPhotoPopwindow.dismiss();
            }
        }
    }


    /**
     * Receives the choice made in PhotoPopwindow: 110 opens the camera and 111 opens the album,
     * both capped at 3 and given the current selectList. Constant.isTakePhoto is set before the
     * picker starts so that onActivityResult knows whether to append to the list or replace it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    Constant.isTakePhoto = true;
                    pictureSelectorUtil.TakePhoto(ReleaseCooperation1Activity.this, 3, selectList);
                    break;
                case 111:
                    Constant.isTakePhoto = false;
                    pictureSelectorUtil.PhotoAlbum(ReleaseCooperation1Activity.this, 3, selectList);
                    break;
            }
        }
    };


    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The popup opens only when the write-permission check passes; otherwise the tap does
            // nothing here.
            if (ToolUtil.CheckWritePermission(ReleaseCooperation1Activity.this)) {
                photoPopwindow();
            }
        }

        @Override
        public void onDeleteClick() {

        }
    };


    @OnClick(R.id.click_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_commit:
                title = et_title.getText().toString();
                money = et_money.getText().toString();
                contactname = et_contactname.getText().toString();
                contactphone = et_contactphone.getText().toString();
                company = et_company.getText().toString();
                if (!et_introduce.getText().toString().equals("已填写")) {
                    introduce = et_introduce.getText().toString();
                }

                // Fields are checked in form order. The first empty one shows its tip and returns,
                // so nothing is sent until all six are filled.
                if (title.equals("") || title.equals(null)) {
                    ToolUtil.showTip("请输入项目标题");
                    return;
                }
                if (money.equals("") || money.equals(null)) {
                    ToolUtil.showTip("请输入项目金额");
                    return;
                }
                if (contactname.equals("") || contactname.equals(null)) {
                    ToolUtil.showTip("请输入联系人姓名");
                    return;
                }
                if (contactphone.equals("") || contactphone.equals(null)) {
                    ToolUtil.showTip("请输入联系人电话");
                    return;
                }
                if (company.equals("") || company.equals(null)) {
                    ToolUtil.showTip("请输入公司名称");
                    return;
                }
                if (introduce.equals("") || introduce.equals(null)) {
                    ToolUtil.showTip("请输入项目要求");
                    return;
                }

                // Plain-text parts keyed by the server field names, with type fixed to "2".
                // params1 below carries the same values as plain objects, and both maps go to the
                // presenter together.
                Map<String, RequestBody> params = new HashMap<>();
                RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), Constant.UserId);
                RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "2");
                RequestBody request_title = RequestBody.create(MediaType.parse("text/plain"), title);
                RequestBody request_money = RequestBody.create(MediaType.parse("text/plain"), money);
                RequestBody request_contactname = RequestBody.create(MediaType.parse("text/plain"), contactname);
                RequestBody request_contactphone = RequestBody.create(MediaType.parse("text/plain"), contactphone);
                RequestBody request_company = RequestBody.create(MediaType.parse("text/plain"), company);
                RequestBody request_introduce = RequestBody.create(MediaType.parse("text/plain"), introduce);
                RequestBody request_imageCount = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size()));
                RequestBody id = RequestBody.create(MediaType.parse("text/plain"), item_id);

                params.put("uid", uid);
                params.put("id", id);
                params.put("type", type);
                params.put("title", request_title);
                params.put("money", request_money);
                params.put("contactName", request_contactname);
                params.put("contactPhone", request_contactphone);
                params.put("company", request_company);
                params.put("introduce", request_introduce);

                Map<String, Object> params1 = new HashMap<>();
                params1.put("uid", Constant.UserId);
                params1.put("id", item_id);
                params1.put("type", "2");
                params1.put("title", title);
                params1.put("money", money);
                params1.put("contactName", contactname);
                params1.put("contactPhone", contactphone);
                params1.put("company", company);
                params1.put("introduce", introduce);

                // This builder collects only the file parts; all text fields travel in the maps.
                MultipartBody.Builder mFileBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                String deleteImg = "";
                int imageCount = 0;
                // Remote images still selected are kept; local files are uploaded as new parts
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getPath().contains("http://")) {
                        for (int j = 0; j < oldselectList.size(); j++) {
                            if (oldselectList.get(j).getPath().equals(selectList.get(i).getPath())) {
                                oldselectList.remove(j);
                                break;
                            }
                        }
                    } else {
                        // A local file becomes a part named image1, image2 and so on, numbered
                        // only among new uploads. For example, a selection of [remote, local,
                        // local] yields image1 and image2, and imageCount ends at 2.
                        File file = new File(selectList.get(i).getPath());
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        imageCount++;
                        mFileBuilder.addFormDataPart("image" + String.valueOf(imageCount), file.getName(), requestFile);
                    }
                }

                // Old images no longer selected are reported as deleted
                for (int i = 0; i < oldselectList.size(); i++) {
                    // Joins the leftover old paths with commas and no trailing separator. For
                    // example, old [a, b, c] with a still selected gives "b,c"; if every old image
                    // is kept, deleteImg stays "".
                    if (TextUtils.isEmpty(deleteImg)) {
                        deleteImg = deleteImg + oldselectList.get(i).getPath();
                    } else {
                        deleteImg = deleteImg + "," + oldselectList.get(i).getPath();
                    }
                }

                params.put("deleteImg", RequestBody.create(MediaType.parse("text/plain"), deleteImg));
                params1.put("deleteImg", deleteImg);

                List<MultipartBody.Part> requestBody;
                // OkHttp's MultipartBody.Builder.build() throws when no part was added, so an
                // empty part list is used when there are no new uploads.
                if (imageCount > 0) {
                    requestBody = mFileBuilder.build().parts();
                } else {
                    requestBody = new ArrayList<>();
                }

                // Counts only newly uploaded files and not the remote images that were kept. For
                // example, 3 selected with 2 remote gives "1".
                params.put("imageCount", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(imageCount)));
                params1.put("imageCount", String.valueOf(imageCount));

                Log.v("map", params.toString());
                Log.v("map1", params1.toString());

                // The reply comes back in onSuccess as a CompanyBusinesspublishBean.
                myPresenter.companybusinesspublish(params1, params, requestBody);
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object data) {
        // The detail request and the publish request share this one callback, so the branch is
        // chosen by the runtime type of the bean.
        if (data instanceof CompanyBusinesspublishBean) {
            CompanyBusinesspublishBean bean = (CompanyBusinesspublishBean) data;
            // Only the string code "200" counts as success. The activity then returns RESULT_OK
            // with an empty Intent and closes; any other code shows the server message and leaves
            // the form open.
            if (bean.getCode().equals("200")) {
                ToolUtil.showTip("成功");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        } else if (data instanceof CompanyBusinessdetailBean) {
            CompanyBusinessdetailBean bean = (CompanyBusinessdetailBean) data;
            if (bean.getCode().equals("200")) {
                // Title, contact name, company and introduction are URL-decoded with Uri.decode,
                // while money and phone are shown as received.
                et_title.setText(Uri.decode(bean.getData().title));
                et_money.setText(bean.getData().money);
                et_contactname.setText(Uri.decode(bean.getData().contactName));
                et_contactphone.setText(bean.getData().contactPhone);
                et_company.setText(Uri.decode(bean.getData().company));
                // The field shows placeholder text, and the decoded introduction is held in the
                // introduce field.
                et_introduce.setText("已填写");
                introduce = Uri.decode(bean.getData().introduce);
                images = bean.getData().image;
                if (!TextUtils.isEmpty(images)) {
                    // Each URL becomes a LocalMedia that has only its path set. The same object
                    // goes into both selectList and oldselectList, which is what lets the submit
                    // loop match kept images by path.
                    String[] imgList = images.split(",");
                    for (int i = 0; i < imgList.length; i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(imgList[i]);
                        selectList.add(localMedia);
                        oldselectList.add(localMedia);
                    }
                }
                // The layout manager, adapter and click listener are rebuilt here as in onCreate,
                // so the grid shows the freshly loaded selectList.
                FullyGridLayoutManager manager = new FullyGridLayoutManager(ReleaseCooperation1Activity.this, 4, GridLayoutManager.VERTICAL, false);
                recycler.setLayoutManager(manager);
                adapter = new GridImageAdapter(ReleaseCooperation1Activity.this, onAddPicClickListener);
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
                                    PictureSelector.create(ReleaseCooperation1Activity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                                    break;
                                case 2:
                                    // 预览视频
                                    PictureSelector.create(ReleaseCooperation1Activity.this).externalPictureVideo(media.getPath());
                                    break;
                                case 3:
                                    // 预览音频
                                    PictureSelector.create(ReleaseCooperation1Activity.this).externalPictureAudio(media.getPath());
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

    @Override
    public void onFailed(String code) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, and the current selection is kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // A camera shot is appended to the existing selection, while the album result
                // replaces the whole list.
                if (Constant.isTakePhoto) {
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                } else {
                    selectList = PictureSelector.obtainMultipleResult(data);
                }
                // The adapter must be given the list again because the album branch assigns a new
                // list object to selectList, and the adapter would otherwise still point at the
                // old one.
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_releasecooperation;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent session tracking is paired with onPause so each screen visit is recorded.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
