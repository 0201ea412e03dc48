/*
 * Publishes a post: the media chosen earlier arrive as the "selectList" extra and are shown
 * read-only in a four-column grid. release() turns the text fields and the chosen media into a
 * multipart request for the presenter. Text goes as a map of plain-text bodies and files go as
 * form-data parts; for a video, a first-frame JPEG is added as "videoImg". The loading icon is
 * shown while the request runs and is hidden again by onSuccess or onFailed; a response coded
 * "200" ends the screen with RESULT_OK.
 */
package cn.belrara.hbdashi.activity;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.GridImageAdapter;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.TalentPublishBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布打卡：选好的图片或视频（extra selectList）配上文字、地点和类别（1 达人秀，2 技术秀）发到 talentpublish，
 * 成功后 RESULT_OK 返回。视频另传一张封面 videoImg
 */
public class TalentPublishActivity extends BaseActivty implements BaseView<Object> {
    private MyPresenter myPresenter = new MyPresenter(this);
    private List<LocalMedia> selectList;
    private EditText et_content;
    private EditText et_address;
    private RadioGroup rg_type;
    private View load_icon;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_talentpublish;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleContent)).setText("发布");
        et_content = (EditText) findViewById(R.id.et_content);
        et_address = (EditText) findViewById(R.id.et_address);
        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        load_icon = findViewById(R.id.load_icon);
        et_address.setText(Constant.address);
        selectList = getIntent().getParcelableArrayListExtra("selectList");
        // A missing extra becomes an empty list, so the post can go out with text only.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        GridImageAdapter adapter = new GridImageAdapter(this, null);
        adapter.setShow(false);
        // The cap equals the media count, so the grid never shows its add cell and the null add
        // listener is never called; setShow(false) likewise hides every delete button.
        adapter.setSelectMax(selectList.size());
        adapter.setList(selectList);
        recycler.setAdapter(adapter);
        findViewById(R.id.click_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
    }

    private void release() {
        String introduce = et_content.getText().toString();
        // Empty content stops here with a tip, before any request is made or the loading icon
        // appears.
        if (TextUtils.isEmpty(introduce)) {
            ToolUtil.showTip("请输入内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        map.put("introduce", introduce);
        map.put("address", et_address.getText().toString());
        // Any checked button other than rb_technology, or none at all (id -1), sends type "1".
        map.put("type", rg_type.getCheckedRadioButtonId() == R.id.rb_technology ? "2" : "1");
        Map<String, RequestBody> bodyMap = new HashMap<>();
        // Every value in map is a String here, so the cast holds; each value becomes its own
        // text/plain body.
        for (Map.Entry<String, Object> e : map.entrySet()) {
            bodyMap.put(e.getKey(), RequestBody.create(MediaType.parse("text/plain"), (String) e.getValue()));
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Only the first item's type decides: if it is a video, the whole list is sent as video.
        boolean isVideo = selectList.size() > 0 && PictureMimeType.pictureToVideo(selectList.get(0).getPictureType()) == PictureConfig.TYPE_VIDEO;
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia media = selectList.get(i);
            File file = new File(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
            // The ternary binds before the concatenation, so video files all go under the name
            // "video" while images are numbered from one; three images become image1, image2 and
            // image3.
            addFile(builder, isVideo ? "video" : "image" + (i + 1), file);
        }
        if (isVideo) {
            // The cover is cut from the original path, not the compressed one; if no frame can be
            // read, the request goes without "videoImg".
            File cover = cover(selectList.get(0).getPath());
            if (cover != null) {
                addFile(builder, "videoImg", cover);
            }
        }
        // OkHttp's MultipartBody.Builder.build() throws when no part was added, so a post without
        // media passes an empty part list instead.
        List<MultipartBody.Part> parts = selectList.size() > 0 ? builder.build().parts() : new ArrayList<MultipartBody.Part>();
        load_icon.setVisibility(View.VISIBLE);
        myPresenter.talentpublish(map, bodyMap, parts);
    }

    private static void addFile(MultipartBody.Builder builder, String name, File file) {
        // The file body reads from disk when the request is written, so the file must still exist
        // when the presenter sends it.
        builder.addFormDataPart(name, file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
    }

    /** 视频首帧存成 jpg；取不到时为 null */
    private File cover(String videoPath) {
        // ThumbnailUtils returns null when no frame can be decoded, and that null is passed on to
        // the caller.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        // The fixed name means each publish overwrites the previous cover in the cache directory.
        File file = new File(getCacheDir(), "videoImg.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess(Object o) {
        // The icon is hidden for any result, even one of another type or with an error code.
        load_icon.setVisibility(View.GONE);
        if (o instanceof TalentPublishBean) {
            TalentPublishBean bean = (TalentPublishBean) o;
            // The server message is shown for every code; only "200" closes the screen.
            ToolUtil.showTip(bean.getMessage());
            if (bean.getCode().equals("200")) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onFailed(String error) {
        load_icon.setVisibility(View.GONE);
        ToolUtil.showTip(error);
    }
}
