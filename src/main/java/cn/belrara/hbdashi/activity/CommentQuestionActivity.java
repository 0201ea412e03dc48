/*
 * Collects an answer of text and up to three pictures, then sends them with the question id and
 * the current user id through MyPresenter as text fields plus file parts. Results return through
 * the BaseView callbacks onSuccess and onFailed. Choosing pictures runs from the add button
 * through the write-permission check, then PhotoPopwindow, then mHandler (message 110 calls
 * TakePhoto, 111 calls PhotoAlbum), then onActivityResult for request 188. That last step updates
 * selectList, which the GridImageAdapter displays.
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
import android.text.TextUtils;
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
import cn.belrara.hbdashi.myretrofit.bean.ProfessionQuestioncollectBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.PhotoPopwindow;
import cn.belrara.hbdashi.util.PictureSelectorUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.luck.picture.lib.PictureSelector;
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

/**
 * 回答问题：文字（最多500字）加最多3张图片，提交 profession/commentquestion（higherID 为空）。
 * 成功后以 RESULT_OK 结束，打开它的详情页据此刷新回答列表。
 */
public class CommentQuestionActivity extends BaseActivty implements BaseView {
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_click)
    TextView tv_click;
    @BindView(R.id.load_icon)
    LinearLayout load_icon;

    /**
     * Taken from the intent extra "id" in onCreate and sent unchanged with the answer.
     */
    private String id = "";//问题id
    private GridImageAdapter adapter;
    /**
     * The adapter is given this list object. When onActivityResult replaces it, the adapter must
     * be handed the new one.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();
    private PhotoPopwindow mPhotoPopwindow;
    /**
     * The presenter gets this activity as its BaseView, so replies arrive in onSuccess and
     * onFailed below.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_askquestions;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        titleContent.setText("回答");
        tv_click.setText("提交");
        // The popup reports the user's choice as a message to mHandler.
        mPhotoPopwindow = new PhotoPopwindow(this, mHandler, false);
        recycler.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (ToolUtil.CheckWritePermission(CommentQuestionActivity.this)) {
                    photoPopwindow();
                }
            }

            @Override
            public void onDeleteClick() {
            }
        });
        adapter.setList(selectList);
        // This limit matches the 3 passed to TakePhoto and PhotoAlbum in mHandler.
        adapter.setSelectMax(3);
        recycler.setAdapter(adapter);
        et_content.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // The count is set before the cut. The delete then calls this watcher again, which
                // shows the trimmed length. For example, pasting 520 characters shows 520, cuts to
                // 500, and the nested call shows 500.
                tv_num.setText(String.valueOf(s.length()));
                if (s.length() > 500) {
                    s.delete(500, s.length());
                    ToolUtil.showTip("你输入的字数已达到上限了！");
                }
            }
        });
    }

    @OnClick({R.id.click_nextstep})
    public void onViewClicked(View view) {
        String content = et_content.getText().toString();
        // Only an empty field is refused. Text of spaces alone is sent.
        if (TextUtils.isEmpty(content)) {
            ToolUtil.showTip("请填写回答内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", Constant.UserId);
        map.put("comment", content);
        map.put("higherID", "");
        // The count tells the server how many image parts follow, named image1 to imageN.
        map.put("imageCount", String.valueOf(selectList.size()));
        Map<String, RequestBody> bodyMap = new HashMap<>();
        // Every value is cast to String, so only strings may be put in map.
        for (Map.Entry<String, Object> e : map.entrySet()) {
            bodyMap.put(e.getKey(), RequestBody.create(MediaType.parse("text/plain"), (String) e.getValue()));
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // With no pictures, an empty part list is sent. Otherwise the form builder gives each file
        // its own part with a field name and file name.
        if (selectList.size() > 0) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < selectList.size(); i++) {
                File file = new File(selectList.get(i).getPath());
                // Field names count from 1: three pictures give image1, image2 and image3.
                builder.addFormDataPart("image" + (i + 1), file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
            parts = builder.build().parts();
        }
        // The loading view stays on until onSuccess or onFailed hides it.
        load_icon.setVisibility(View.VISIBLE);
        myPresenter.professioncommentquestion(map, bodyMap, parts);
    }

    public void photoPopwindow() {
        if (!mPhotoPopwindow.isShowing()) {
            mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            mPhotoPopwindow.dismiss();
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Records whether the camera was used. onActivityResult reads this to choose between
            // appending and replacing. Any message other than 110 sets it to false.
            Constant.isTakePhoto = msg.what == 110;
            if (msg.what == 110) {
                pictureSelectorUtil.TakePhoto(CommentQuestionActivity.this, 3, selectList);
            } else if (msg.what == 111) {
                pictureSelectorUtil.PhotoAlbum(CommentQuestionActivity.this, 3, selectList);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Camera results are added to the pictures already chosen. Any other result replaces
            // the list.
            if (Constant.isTakePhoto) {
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
            } else {
                selectList = PictureSelector.obtainMultipleResult(data);
            }
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 102) {
            // An empty grant array counts as refused. Otherwise every entry must be granted: for
            // example, [GRANTED, DENIED] gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                photoPopwindow();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Other result types are ignored. The server message is shown in every case, but only code
        // "200" returns RESULT_OK and closes the screen, so the user can retry after any other
        // code.
        if (obj instanceof ProfessionQuestioncollectBean) {
            load_icon.setVisibility(View.GONE);
            ProfessionQuestioncollectBean bean = (ProfessionQuestioncollectBean) obj;
            ToolUtil.showTip(bean.getMessage());
            if (bean.getCode().equals("200")) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        load_icon.setVisibility(View.GONE);
        ToolUtil.showTip(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session stats, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
