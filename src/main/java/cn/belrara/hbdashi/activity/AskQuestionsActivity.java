/*
 * Lets the user write a question of up to 500 characters, attach up to three images from the
 * camera or album, and submit it through MyPresenter as text fields plus multipart image parts.
 * The "type" extra selects free mode ("1") or paid mode. In paid mode an accepted question opens
 * RewardActivity with request 1001, and that result closes this screen with RESULT_OK. Images flow
 * from the adapter's add button through a permission check to PhotoPopwindow, back as a Handler
 * message, then through onActivityResult code 188 into selectList. load_icon shows while a submit
 * is pending.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.belrara.hbdashi.myretrofit.bean.ProfessionAskquestionBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.PhotoPopwindow;
import cn.belrara.hbdashi.util.PictureSelectorUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.luck.picture.lib.PictureSelector;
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

public class AskQuestionsActivity extends BaseActivty implements BaseView {
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.load_icon)
    LinearLayout load_icon;
    @BindView(R.id.tv_click)
    TextView tv_click;
    private GridImageAdapter adapter;
    private String content = "";
    private MyPresenter myPresenter = new MyPresenter(this);
    private List<LocalMedia> selectList = new ArrayList<>();
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();
    /**
     * The default is overwritten in onCreate by the "type" extra.
     */
    private String type = "1";//1为免费提问，否则为付费提问

    @Override
    protected int setLayoutId() {
        return R.layout.activity_askquestions;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        if (type == null) type = "";
        // A missing, empty or any other value gets the paid labels; only exactly "1" gets the free
        // labels.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            titleContent.setText("免费提问");
            tv_click.setText("提交");
        } else {
            titleContent.setText("付费提问");
            tv_click.setText("下一步");
        }

        // The popup is given mHandler, so the user's camera or album choice is posted back as
        // message 110 or 111.
        mPhotoPopwindow = new PhotoPopwindow(this, mHandler, false);
        // Four thumbnails per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter shares this list instance, and onActivityResult hands it the list again
        // whenever the reference is replaced.
        adapter.setList(selectList);
        // The cap of 3 matches the maximum passed to the camera and album pickers in mHandler.
        adapter.setSelectMax(3);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Any category other than 1, 2 or 3 falls through with no preview.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(AskQuestionsActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(AskQuestionsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(AskQuestionsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // Keeps the counter in tv_num in step with the text and stops the text from growing past
        // mMaxNum characters.
        et_content.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//变化后的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置
            private int mMaxNum = 500;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Captured here because afterTextChanged needs the length of the updated text.
                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = et_content.getSelectionStart();
                editEnd = et_content.getSelectionEnd();
                int number = temp.length();
                // The count is written before any trimming.
                tv_num.setText(String.valueOf(number));
                // Past the limit, the excess just before the cursor, or the tail when the cursor
                // is too near the start, is removed, the text is written back with the cursor
                // where the removed span began, and a tip is shown.
                if (temp.length() > mMaxNum) {
                    int excess = temp.length() - mMaxNum;
                    int from = editStart >= excess ? editStart - excess : mMaxNum;
                    s.delete(from, from + excess);
                    int tempSelection = from;
                    et_content.setText(s);
                    et_content.setSelection(tempSelection);
                    ToolUtil.showTip("你输入的字数已达到上限了！");
                }
            }
        });
    }

    @OnClick({R.id.click_nextstep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_nextstep:
                content = et_content.getText().toString();
                // Empty content blocks the submission with a tip.
                if (content.equals("") || content.equals(null)) {
                    ToolUtil.showTip("请填写提问内容");
                } else {
                    load_icon.setVisibility(View.VISIBLE);
                    // Two maps carry the same five fields: mapIamges as text/plain request bodies
                    // for a multipart request, and map as plain values. Both go to the presenter.
                    Map<String, RequestBody> mapIamges = new HashMap<>();
                    RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), Constant.UserId);
                    RequestBody Tcontent = RequestBody.create(MediaType.parse("text/plain"), content);
                    RequestBody Ttype = RequestBody.create(MediaType.parse("text/plain"), type);
                    RequestBody pid = RequestBody.create(MediaType.parse("text/plain"), Constant.TalentId);
                    // imageCount equals the number of attached files. For example, two images give
                    // "2" and the parts image1 and image2.
                    RequestBody size = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size()));
                    mapIamges.put("uid", uid);
                    mapIamges.put("introduce", Tcontent);
                    mapIamges.put("type", Ttype);
                    mapIamges.put("pid", pid);
                    mapIamges.put("imageCount", size);
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", Constant.UserId);
                    map.put("introduce", content);
                    map.put("type", type);
                    map.put("pid", Constant.TalentId);
                    map.put("imageCount", String.valueOf(selectList.size()));
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    // Part names number from 1 in selection order, each with the file's own name.
                    for (int i = 0; i < selectList.size(); i++) {
                        File file = new File(selectList.get(i).getPath());
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("image" + String.valueOf(i + 1), file.getName(), requestFile);
                    }
                    List<MultipartBody.Part> parts = new ArrayList<>();
                    // build() is called only when there is at least one image, because OkHttp's
                    // MultipartBody.Builder refuses to build with no parts. With no images an
                    // empty parts list is sent.
                    if (selectList.size() > 0) {
                        MultipartBody requestBody = builder.build();
                        parts = requestBody.parts();
                    }
                    load_icon.setVisibility(View.VISIBLE);
                    myPresenter.professionaskquestion(map, mapIamges, parts);
                }
                break;
        }
    }

    /**
     * Toggles the picker popup, anchored to the bottom centre of fl_content.
     */
    public void photoPopwindow(){
        if (mPhotoPopwindow != null) {
            if (!mPhotoPopwindow.isShowing()) {
                mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                mPhotoPopwindow.dismiss();
            }
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
           // The popup opens here only when the permission check returns true. Otherwise it opens
           // later from onRequestPermissionsResult for request code 102.
           if (ToolUtil.CheckWritePermission(AskQuestionsActivity.this)){
               photoPopwindow();
           }
        }

        @Override
        public void onDeleteClick() {
        }
    };

    /**
     * Receives the popup's choice. Constant.isTakePhoto records which picker ran, so
     * onActivityResult knows whether to append to selectList or replace it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110://拍照
                    Constant.isTakePhoto = true;
                    // Both pickers get the cap of 3 and the current selection.
                    pictureSelectorUtil.TakePhoto(AskQuestionsActivity.this, 3, selectList);
                    break;
                case 111://相册
                    Constant.isTakePhoto = false;
                    pictureSelectorUtil.PhotoAlbum(AskQuestionsActivity.this, 3, selectList);
                    break;

            }
        }
    };

    private PhotoPopwindow mPhotoPopwindow;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // A camera result is appended to the existing list, while an album result
                    // replaces it. A replaced list is a new reference, so the adapter is handed it
                    // again.
                    if (Constant.isTakePhoto) {
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                // RewardActivity finished successfully, so RESULT_OK is passed up to this screen's
                // caller.
                case 1001:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess(Object object) {
        // The loader is hidden for any reply of this type, whatever its code.
        if (object instanceof ProfessionAskquestionBean) {
            load_icon.setVisibility(View.GONE);
            ProfessionAskquestionBean bean = (ProfessionAskquestionBean) object;
            if (bean.getCode().equals("200")) {
                if (type.equals("1")) {
                    // In free mode the screen closes only when payMoeny is "0". Any other value
                    // leaves it open with no tip.
                    if (bean.getData().payMoeny.equals("0")) {
                        ToolUtil.showTip("提问成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    // In paid mode the question id and amount go to RewardActivity, whose result
                    // is handled as 1001 in onActivityResult.
                    Intent intent = new Intent(AskQuestionsActivity.this, RewardActivity.class);
                    intent.putExtra("id", bean.getData().id);
                    intent.putExtra("payMoeny", bean.getData().payMoeny);
                    startActivityForResult(intent, 1001);
                }
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // Hiding the loader on failure leaves the form ready for another attempt.
        ToolUtil.showTip(msg);
        load_icon.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 102 opens the popup once the permission is granted; other codes go to
            // the superclass.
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
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
