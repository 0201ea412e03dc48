/*
 * Collects a purchase request from six text fields and up to three attached pictures, then sends
 * it through MyPresenter as text parts plus multipart file parts. Pictures come from a bottom
 * popup whose choice reaches mHandler as message 110 or 111, which starts camera or album
 * selection through PictureSelectorUtil. The picked media return in onActivityResult and refill
 * selectList, which the grid adapter displays. Server replies arrive in onSuccess: a publish bean
 * with code "200" closes the screen with RESULT_OK, while a detail bean fills the fields and
 * appends stored image paths. selectList is shared by the adapter, the preview clicks, the submit
 * step and the handler.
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

/**
 * Describe:发采购
 **/
public class PurchasingActivity extends BaseActivty implements BaseView {


    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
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
    @BindView(R.id.click_commit)
    LinearLayout click_commit;
    @BindView(R.id.recycler)
    RecyclerView recycler;



    /**
     * Values captured from the edit texts on each submit press. They start empty and are
     * overwritten before validation; introduce is also set from a detail response, and submit
     * keeps that value while et_introduce still shows the placeholder.
     */
    private String title = "";
    private String money = "";
    private String contactname = "";
    private String contactphone = "";
    private String company = "";
    private String introduce = "";
    /**
     * Comma-separated image addresses from a detail response; each piece becomes the path of a new
     * LocalMedia in selectList.
     */
    private String images;//已经发过得图片地址




    /**
     * Built in onCreate with mHandler, so the camera or album choice made in the popup arrives in
     * handleMessage.
     */
    private PhotoPopwindow mPhotoPopwindow;
    private MyPresenter myPresenter = new MyPresenter(this);
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();
    /**
     * Current picks, read by the adapter, the preview listener, the submit loop and the picker
     * calls. onActivityResult may swap in a new list instance, and it then passes the new list to
     * adapter.setList so the grid and this field stay in step.
     */
    private List<LocalMedia> selectList = new ArrayList<LocalMedia>();
    private GridImageAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleContent.setText("发采购");

        mPhotoPopwindow = new PhotoPopwindow(this,mHandler, false);


        // Four thumbnails per row. setSelectMax(3) caps the grid at three pictures, matching the
        // limit of 3 passed to the picker in mHandler.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(3);
        recycler.setAdapter(adapter);

        // A tapped thumbnail is routed by PictureMimeType.pictureToVideo on its picture type: 1
        // opens the image previewer over the whole list at that position, 2 plays the video and 3
        // the audio from its path, and any other value does nothing. The size check skips the
        // lookup while nothing is selected.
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
                            PictureSelector.create(PurchasingActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);

                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(PurchasingActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(PurchasingActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

    }



    /**
     * 创建PopuWindow
     */
    public void photoPopwindow(){
        // Toggles the popup: if hidden it is shown at the bottom centre over fl_content, otherwise
        // it is dismissed. Nothing happens before onCreate has created it.
        if(mPhotoPopwindow!=null){
            if(!mPhotoPopwindow.isShowing()){
                mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }else{
                mPhotoPopwindow.dismiss();
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_purchasing;
    }


    @OnClick({R.id.click_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.click_commit:
                // All six fields are read first and then checked in on-screen order. The first
                // empty one shows its tip and breaks out of the switch, so no request is sent; for
                // example, a filled title with an empty money field shows only "请输入采购金额".
                title = et_title.getText().toString();
                money = et_money.getText().toString();
                contactname = et_contactname.getText().toString();
                contactphone = et_contactphone.getText().toString();
                company = et_company.getText().toString();
                if (!et_introduce.getText().toString().equals("已填写") || introduce.equals("")) {
                    introduce = et_introduce.getText().toString();
                }

                if (title.equals("") || title.equals(null)) {
                    ToolUtil.showTip("请输入采购需求");
                    break;
                }

                if (money.equals("") || money.equals(null)) {
                    ToolUtil.showTip("请输入采购金额");
                    break;
                }

                if (contactname.equals("") || contactname.equals(null)) {
                    ToolUtil.showTip("请输入联系人姓名");
                    break;
                }

                if (contactphone.equals("") || contactphone.equals(null)) {
                    ToolUtil.showTip("请输入联系人电话");
                    break;
                }

                if (company.equals("") || company.equals(null)) {
                    ToolUtil.showTip("请输入公司名称");
                    break;
                }

                if (introduce.equals("") || introduce.equals(null)) {
                    ToolUtil.showTip("请输入项目要求");
                    break;
                }

                // The same values are built twice: params holds them as text/plain RequestBody
                // parts and params1 as plain strings, and both go to companybusinesspublish
                // together with the file parts. type is always "1", and imageCount is the size of
                // selectList, e.g. "2" for two pictures.
                Map<String, RequestBody> params = new HashMap<>();
                RequestBody userid = RequestBody.create(MediaType.parse("text/plain"), Constant.UserId);
                RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "1");
                RequestBody mtitle = RequestBody.create(MediaType.parse("text/plain"), title);
                RequestBody mmoney = RequestBody.create(MediaType.parse("text/plain"), money);
                RequestBody mcontactname = RequestBody.create(MediaType.parse("text/plain"), contactname);
                RequestBody mcontactphone = RequestBody.create(MediaType.parse("text/plain"), contactphone);
                RequestBody mcompany = RequestBody.create(MediaType.parse("text/plain"), company);
                RequestBody mintroduce = RequestBody.create(MediaType.parse("text/plain"), introduce);
                RequestBody mimageCount = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size()));

                params.put("uid", userid);
                params.put("type", type);
                params.put("title", mtitle);
                params.put("money", mmoney);
                params.put("contactName", mcontactname);
                params.put("contactPhone", mcontactphone);
                params.put("company", mcompany);
                params.put("introduce", mintroduce);
                params.put("imageCount", mimageCount);

                Map<String, Object> params1 = new HashMap<String,Object>();
                params1.put("uid", Constant.UserId);
                params1.put("type", "1");
                params1.put("title", title);
                params1.put("money", money);
                params1.put("contactName", contactname);
                params1.put("contactPhone", contactphone);
                params1.put("company", company);
                params1.put("introduce", introduce);
                params1.put("imageCount", String.valueOf(selectList.size()));

                MultipartBody.Builder builder  = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);



                // Each picture becomes a form part named image1, image2, … in list order, carrying
                // its file name from the path. For example, two picks give parts image1 and
                // image2.
                for (int i = 0; i < selectList.size(); i++) {
                    //参数：1.上传文件类型 2.上传文件的地址（也就是File对象）
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),new File(selectList.get(i).getPath()));
                    builder.addFormDataPart("image"+String.valueOf(i+1),new File(selectList.get(i).getPath()).getName(),requestBody);
                }
                List<MultipartBody.Part> parts;

                // The builder is only built when at least one part was added, because OkHttp
                // refuses to build a multipart body with no parts. With no pictures an empty list
                // is sent instead.
                if(selectList.size()>0){
                 parts    = builder.build().parts();

                }else {
                    parts    = new ArrayList<>();
                }

                myPresenter.companybusinesspublish(params1, params, parts);





                break;

            default:
                break;
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful CHOOSE_REQUEST is handled. After a camera pick (Constant.isTakePhoto
        // true) the new media are appended to the current list; after an album pick the returned
        // list replaces selectList outright. The adapter is then given the list again and redrawn.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    if(Constant.isTakePhoto){
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    }else{
                        selectList =PictureSelector.obtainMultipleResult(data);
                    }

                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

    }


    /**
     * The grid's add tile opens the photo popup only when ToolUtil.CheckWritePermission passes.
     * Request code 102 in onRequestPermissionsResult also opens it once granted. A delete tap gets
     * no extra handling here.
     */
    private  GridImageAdapter.onAddPicClickListener onAddPicClickListener =  new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (ToolUtil.CheckWritePermission(PurchasingActivity.this)) {
                photoPopwindow();
            }
        }

        @Override
        public void onDeleteClick() {

        }
    };

    @Override
    public void onSuccess(Object o) {
        // Publish reply: code "200" shows a tip, returns RESULT_OK to the caller and closes the
        // screen. Any other code shows the server's message and leaves the form filled for another
        // attempt.
        if (o instanceof CompanyBusinesspublishBean) {
            CompanyBusinesspublishBean b = (CompanyBusinesspublishBean) o;
            if (b.getCode().equals("200")) {
                ToolUtil.showTip(" 发布成功");
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                ToolUtil.showTip(b.getMessage());
            }

        }


        // Detail reply: title, contact name, company and introduce are URI-decoded before use. The
        // intro box only shows "已填写", while the decoded text is kept in introduce. Each
        // comma-separated image address is then appended to selectList, so "a.jpg,b.jpg" adds two
        // entries.
        if (o instanceof CompanyBusinessdetailBean) {
            CompanyBusinessdetailBean b = (CompanyBusinessdetailBean) o;
            if (b.getCode().equals("200")) {



                et_title.setText(Uri.decode(b.getData().title));
                et_money.setText(b.getData().money);
                et_contactname.setText(Uri.decode(b.getData().contactName));
                et_contactphone.setText(b.getData().contactPhone);
                et_company.setText(Uri.decode(b.getData().company));
                et_introduce.setText("已填写");
                introduce = Uri.decode(b.getData().introduce);


                images = b.getData().image;

                if (images != null && !images.isEmpty()) {
                String  [] splittext2 =  images.split(",");
                for (int i = 0; i < splittext2.length; i++) {
                    LocalMedia localMedia0 = new LocalMedia();

                    localMedia0.setPath(splittext2[i]);
                    selectList.add(localMedia0);
                }
                }
                // The grid is rebuilt with a fresh manager and adapter over selectList, with the
                // same three-picture cap and the same preview routing as in onCreate.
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
                                    PictureSelector.create(PurchasingActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);

                                    break;
                                case 2:
                                    // 预览视频
                                    PictureSelector.create(PurchasingActivity.this).externalPictureVideo(media.getPath());
                                    break;
                                case 3:
                                    // 预览音频
                                    PictureSelector.create(PurchasingActivity.this).externalPictureAudio(media.getPath());
                                    break;
                            }
                        }
                    }
                });

            } else {
                ToolUtil.showTip(b.getMessage());
            }

        }

    }


    @Override
    public void onFailed(String message) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            // Request code 102 opens the photo popup when granted; every other code goes to the
            // default handling.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking is paired: onResume reports the start of a visit and onPause reports
        // its end.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }




    // 110: 拍照, 111: 相册
    private Handler mHandler = new Handler() {
        // Message 110 sets Constant.isTakePhoto and 111 clears it before opening the picker with a
        // limit of 3 and the current selectList. onActivityResult reads that flag later to decide
        // between appending to the list and replacing it.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    Constant.isTakePhoto = true;
                    pictureSelectorUtil. TakePhoto(PurchasingActivity.this,3,selectList);
                    break;
                case 111:
                    Constant.isTakePhoto = false;
                    pictureSelectorUtil. PhotoAlbum(PurchasingActivity.this,3,selectList);
                    break;
                default:
                    break;
            }
        }
    };

}
