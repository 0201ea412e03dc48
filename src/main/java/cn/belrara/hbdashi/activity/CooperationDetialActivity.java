/*
 * Shows an existing cooperation posting for editing. initData asks the presenter for the posting
 * named by the "id" intent extra, and onSuccess fills the form and the image grid. onClick either
 * republishes the edited fields with any newly picked image or sends a delete request. Images
 * arrive through the grid's add button, a permission check, the photo popup and mHandler, which
 * launches the camera or album picker; onActivityResult then folds the result into selectList.
 * selectList is shared by the adapter, the preview and the upload loop, and isDelete tells
 * onSuccess whether a plain BaseBean reply belongs to a delete.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.GridImageAdapter;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.manager.FullyGridLayoutManager;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.BusinessDetailBean;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The presenter reports back through the BaseView callbacks implemented here, and onSuccess is the
 * only one that acts.
 */
public class CooperationDetialActivity<T> extends BaseActivty implements BaseView<T>, View.OnClickListener {

    @BindView(R.id.titleContent)
    TextView titleContent;// 标题内容
    @BindView(R.id.object_type)
    TextView objectType;// 对象类型
    @BindView(R.id.linkman)
    EditText linkman;// 联系人
    @BindView(R.id.link_phone)
    EditText linkPhone;// 联系电话
    @BindView(R.id.money)
    EditText money;// 金额
    @BindView(R.id.content)
    EditText content;// 介绍
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.push)
    TextView push;
    @BindView(R.id.load_icon)
    LinearLayout loadIcon;
    private PhotoPopwindow mPhotoPopwindow;
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();
    /**
     * Backing list for the image grid, the preview and the upload; the adapter holds this list
     * object, so after the field is reassigned it must be passed to setList again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * True only between a delete click and the next publish click; onSuccess uses it to decide
     * whether a BaseBean reply should toast and close the screen.
     */
    private boolean isDelete = false;
    /**
     * Type code sent on publish: the loaded detail's, until another type is picked.
     */
    private String TypeId = "";
    /**
     * Picker options in display order; an option's position plus one becomes TypeId.
     */
    private String[] tabs = {"检测分包", "危废转移", "耗材采购", "仪器设备采购"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cooperation_detial;
    }

    @Override
    protected void initView() {
        super.initView();
        titleContent.setText("详情");
        // The popup gets mHandler, so its camera and album choices arrive as messages 110 and 111
        // below.
        mPhotoPopwindow = new PhotoPopwindow(this, mHandler, false);
        // Four image cells per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // The grid offers a single image slot, matching the single image the detail loads.
        adapter.setSelectMax(1);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Ignores taps while the list is still empty.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Only media type 1 opens the preview; other types fall through the switch and
                    // do nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(CooperationDetialActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
        push.setOnClickListener(this);
        objectType.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Detail request keyed by the current user and the posting id passed in the intent.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Constant.UserId);
        params.put("id", getIntent().getStringExtra("id"));
        myPresenter.businessdetail(params);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(T response) {
        // The detail type is tested before BaseBean, so a detail reply goes to the form-filling
        // branch and never to the delete handling.
        if (response instanceof BusinessDetailBean) {
            BusinessDetailBean detailBean = (BusinessDetailBean) response;
            if (detailBean.getCode().equals("200")) {
                // Server fields arrive URL-encoded and are decoded before display, so "a%20b"
                // shows as "a b".
                linkman.setText(Uri.decode(detailBean.getData().getContactName()));
                linkPhone.setText(Uri.decode(detailBean.getData().getContactPhone()));
                money.setText(Uri.decode(detailBean.getData().getMoney()));
                content.setText(Uri.decode(detailBean.getData().getIntroduce()));
                TypeId = detailBean.getData().getType();
                objectType.setText(tabs[Integer.parseInt(TypeId) - 1]);
                // Kept so that a publish which uploads a replacement can name the old image in
                // deleteImg.
                oldImage = Uri.decode(detailBean.getData().getImage());
                // The existing remote image is wrapped as a LocalMedia so the grid shows it like a
                // picked file; its path keeps the http prefix that the upload loop uses to skip
                // it.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Uri.decode(detailBean.getData().getImage()));
                selectList.add(localMedia);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        } else if (response instanceof BaseBean) {
            // Plain replies are acted on only after a delete request; a publish reply is ignored
            // and the screen stays open.
            if (isDelete) {
                BaseBean baseBean = (BaseBean) response;
                if (baseBean.getCode().equals("200")) {
                    // On code "200" the screen closes, and the server message is toasted whether
                    // or not the delete succeeded.
                    finish();
                }
                ToastUtils.showLong(baseBean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.object_type:
                // Opens on the first option, with wrap-around scrolling turned off.
                OptionPicker picker = new OptionPicker(this, tabs);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The index is zero-based, so picking the third option gives TypeId "3".
                        TypeId = String.valueOf(index + 1);
                        objectType.setText(item);
                    }
                });
                picker.show();
                break;
            case R.id.push:
                // The same fields are built twice: as plain strings in params and as text/plain
                // bodies in partParams. Both maps go to the presenter together with the file
                // parts.
                Map<String, Object> params = new HashMap<>();
                params.put("uid", Constant.UserId);
                params.put("id", getIntent().getStringExtra("id"));
                params.put("type", TypeId);
                params.put("money", money.getText().toString());
                params.put("contactName", linkman.getText().toString());
                params.put("contactPhone", linkPhone.getText().toString());
                // Counts every entry in selectList, including a remote image that is not uploaded
                // again.
                params.put("imageCount", String.valueOf(selectList.size()));
                params.put("introduce", content.getText().toString());
                Map<String, RequestBody> partParams = new HashMap<>();
                RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), Constant.UserId);
                RequestBody id = RequestBody.create(MediaType.parse("text/plain"), getIntent().getStringExtra("id"));
                RequestBody type = RequestBody.create(MediaType.parse("text/plain"), TypeId);
                RequestBody money = RequestBody.create(MediaType.parse("text/plain"), this.money.getText().toString());
                RequestBody contactName = RequestBody.create(MediaType.parse("text/plain"), linkman.getText().toString());
                RequestBody contactPhone = RequestBody.create(MediaType.parse("text/plain"), linkPhone.getText().toString());
                RequestBody imageCount = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size()));
                RequestBody introduce = RequestBody.create(MediaType.parse("text/plain"), content.getText().toString());
                partParams.put("uid", uid);
                partParams.put("id", id);
                partParams.put("type", type);
                partParams.put("money", money);
                partParams.put("contactName", contactName);
                partParams.put("contactPhone", contactPhone);
                partParams.put("imageCount", imageCount);
                partParams.put("introduce", introduce);
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // 创建 RequestBody，用于封装构建RequestBody
                for (int i = 0; i < selectList.size(); i++) {
                    if (!selectList.get(i).getPath().startsWith("http")) {
                        // The upload reads the cropped file path rather than getPath.
                        File file = new File(selectList.get(i).getCutPath());
                        // 生成requestBody
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // MultipartBody.Part 的Key是image加序号
                        builder.addFormDataPart("image" + String.valueOf(i + 1), file.getName(), requestBody);
                        // Every uploaded file also attaches oldImage as deleteImg; repeated
                        // uploads overwrite the same map key.
                        params.put("deleteImg", oldImage);
                        RequestBody deleteImg = RequestBody.create(MediaType.parse("text/plain"), oldImage);
                        partParams.put("deleteImg", deleteImg);
                    }
                }
                List<MultipartBody.Part> parts;
                // Without a picked file (deleteImg is put only beside one) no multipart body is
                // built, and an empty part list is sent instead.
                if (params.containsKey("deleteImg")) {
                    parts = builder.build().parts();
                } else {
                    parts = new ArrayList<>();
                }
                // Cleared so that the publish reply is not handled as a delete reply.
                isDelete = false;
                myPresenter.businesspublish(params, partParams, parts);
                break;
            case R.id.delete:
                // Set before the request so onSuccess can recognise the reply to this call.
                isDelete = true;
                Map<String, Object> params1 = new HashMap<>();
                params1.put("uid", Constant.UserId);
                params1.put("id", getIntent().getStringExtra("id"));
                myPresenter.businessdelete(params1);
                break;
        }
    }

    /**
     * Decoded URL of the image loaded with the detail; it stays empty until a detail has loaded.
     */
    private String oldImage = "";

    // 拍照监听
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The popup opens only when write permission is held; otherwise nothing happens here.
            if (ToolUtil.CheckWritePermission(CooperationDetialActivity.this)) {
                photoPopwindow();
            }
        }

        @Override
        public void onDeleteClick() {

        }
    };
    // 拍照弹窗
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 110: // 拍照
                    // The flag tells onActivityResult to append the camera result instead of
                    // replacing the list.
                    Constant.isTakePhoto = true;
                    pictureSelectorUtil.TakePhoto(CooperationDetialActivity.this, 1, selectList);
                    break;
                case 111: // 相册
                    Constant.isTakePhoto = false;
                    pictureSelectorUtil.PhotoAlbum(CooperationDetialActivity.this, 1, selectList);
                    break;
            }
        }
    };

    public void photoPopwindow() {
        // Works as a toggle: a second tap while the popup is showing dismisses it.
        if (mPhotoPopwindow != null) {
            if (!mPhotoPopwindow.isShowing()) {
                mPhotoPopwindow.showAtLocation((View) this.findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                mPhotoPopwindow.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 判断是否是拍照
            if (Constant.isTakePhoto) {
                // A camera shot is appended to the existing entries, so an image loaded with the
                // detail stays in the list.
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
            } else {
                // The field is reassigned to the album's returned list, so setList below is needed
                // to hand the adapter the new object.
                selectList = PictureSelector.obtainMultipleResult(data);
            }
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }
}
