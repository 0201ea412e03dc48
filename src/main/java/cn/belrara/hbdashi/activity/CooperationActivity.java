/*
 * Runs a screen where the user publishes a cooperation request with a project type, contact name,
 * phone, optional budget, description and at most one picture, and browses a paged grid of
 * companies. initFragmentList turns the string array passed in the "json" intent extra into one
 * CooperationFragment and one tab title per entry. The type picker and getPagerAdapter read tabs,
 * so initFragmentList must run before either is used. The presenter sends each server reply to
 * onSuccess, which chooses a branch by the reply's class. The two Handlers take messages from the
 * popups, one to start the camera or album and one to switch the fragment pager.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.adapter.GridImageAdapter;
import cn.belrara.hbdashi.adapter.GridViewAdapter;
import cn.belrara.hbdashi.adapter.ViewPagerAdapter;
import cn.belrara.hbdashi.base.BasePager02Activity;
import cn.belrara.hbdashi.fragment.technical.CooperationFragment;
import cn.belrara.hbdashi.manager.FullyGridLayoutManager;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.BusinessCompanyBean;
import cn.belrara.hbdashi.myretrofit.bean.XinList_Bean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.popwindow.CooperationPopwindow;
import cn.belrara.hbdashi.popwindow.PhotoPopwindow;
import cn.belrara.hbdashi.util.DensityUtils;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.PictureSelectorUtil;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.ViewPagerForScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * T is left open so one onSuccess can take every reply type the presenter sends; the branches
 * below test each reply with instanceof.
 */
public class CooperationActivity<T> extends BasePager02Activity implements BaseView<T>, View.OnClickListener {

    @BindView(R.id.titleLeft)
    ImageView titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.object_type)
    TextView objectType;
    @BindView(R.id.linkman)
    EditText linkman;
    @BindView(R.id.link_phone)
    EditText linkPhone;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.push)
    TextView push;
    @BindView(R.id.vptable)
    SlidingTabLayout vptable;
    @BindView(R.id.click_zhankai)
    ImageView clickZhankai;
    @BindView(R.id.click_tab)
    LinearLayout clickTab;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.viewpager01)
    ViewPager viewpager01;
    @BindView(R.id.ll_dot)
    LinearLayout llDot;
    @BindView(R.id.service_l)
    RelativeLayout serviceL;
    @BindView(R.id.fl_content)
    LinearLayout flContent;
    @BindView(R.id.viewPager)
    ViewPagerForScrollView viewPager;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Filled with URL-decoded titles from an XinList_Bean reply; the local list of the same name
     * in initFragmentList is a separate object.
     */
    private List<String> stringList=new ArrayList<>();
    private PhotoPopwindow mPhotoPopwindow;
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();
    /**
     * Picked images, shared by the grid adapter, the picture selector calls and the upload. Some
     * paths replace this list instead of clearing it, so each replacement is followed by
     * adapter.setList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    private CooperationPopwindow popwindow;
    private List<Fragment> list;
    /**
     * Index of the highlighted dot. It starts at 0, which matches the first dot being marked
     * selected in setOvalLayout.
     */
    private int curIndex;
    /**
     * Number of six-company pages in the company grid, set in onSuccess.
     */
    private int pageCount;
    private List<View> mPagerList;
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Empty until a type is picked, then the 1-based picker position as text. An empty value
     * blocks submission and is cleared again after a successful publish.
     */
    private String TypeId="";
    /**
     * Tab titles in the same order as the fragments in list; the pager titles and the type picker
     * both read it by index.
     */
    private String[] tabs;
    ArrayList<String> urls;

    @Override
    protected String getContent() {
        return "分包 委托 合作 采购";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initview and btnClick touch recycler and the click targets.
        ButterKnife.bind(this);
        initview();
        btnClick();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cooperation;
    }

    private void initview() {


        mPhotoPopwindow = new PhotoPopwindow(this, mHandler, false);
        // Four-column grid for the image thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);


        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // One image at most; the camera and album calls in mHandler also pass 1.
        adapter.setSelectMax(1);
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The clicked position indexes selectList directly, so the guard stops a lookup in
                // an empty list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Only type code 1 opens the full-screen preview; other codes fall through and
                    // nothing happens.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:

                            // 预览图片
                            PictureSelector.create(CooperationActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
    }

    private void btnClick() {
        clickZhankai.setOnClickListener(this);
        supplier.setOnClickListener(this);
        objectType.setOnClickListener(this);
        push.setOnClickListener(this);
    }

    @Override
    protected void initFragmentList() {
        list=new ArrayList<>();
        urls=new ArrayList<>();
        // The extra must hold a JSON array of strings. With no extra, fromJson returns null and
        // the addAll below throws.
        String json = getIntent().getStringExtra("json");

        Type type = new TypeToken<List<String>>(){}.getType();

        List<String> stringList = new Gson().fromJson(json, type);

        urls.addAll(stringList);
        // One fragment per entry, each given a 1-based "type" argument. For example, the third
        // entry gets type 3, the same number the type picker writes into TypeId for its third
        // option.
        for (int i=0;i<urls.size();i++){
            Bundle bundle = new Bundle();
            bundle.putInt("type",i+1);
            CooperationFragment<Object> cooperationFragment = new CooperationFragment<>();
            cooperationFragment.setArguments(bundle);
            list.add(cooperationFragment);

        }
        // A plain copy of urls, so tabs and list always have the same length.
        tabs=new String[urls.size()];
        for (int j=0;j<urls.size();j++){

            tabs[j]=urls.get(j);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Asks for the company list with no parameters; the reply arrives in onSuccess as a
        // BusinessCompanyBean.
        myPresenter.businesscompany(new HashMap<String, Object>());
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        // Titles come from tabs by position; this works because tabs and list were built from the
        // same urls list.
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                return tabs[position];
            }
        };
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(T model) {
        if (model instanceof BusinessCompanyBean) {
            BusinessCompanyBean businessCompanyBean = (BusinessCompanyBean) model;
            if (businessCompanyBean.getCode().equals("200")) {
                //获取页数
                pageCount = (int) Math.ceil(businessCompanyBean.getData().size() * 1.0 / 6);
                mPagerList = new ArrayList<>();

                //每页一个GridView放入集合中
                LayoutInflater inflater = LayoutInflater.from(this);
                for (int i = 0; i < pageCount; i++) {
                    GridView gridView = (GridView) inflater.inflate(R.layout.gridview, null);
                    // Every page adapter gets the whole company list plus its page index and the
                    // page size 6.
                    final GridViewAdapter pAdapter = new GridViewAdapter(this, businessCompanyBean.getData(), i, 6);

                    gridView.setAdapter(pAdapter);
                    mPagerList.add(gridView);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(CooperationActivity.this, ConmanyInfoActivity.class);
                            // Turns the position on the page back into a list index as page * 6 +
                            // position. For example, page 1, item 2 gives index 8.
                            intent.putExtra("id", businessCompanyBean
                                    .getData().get(pAdapter.getCurIndex() * 6
                                            + i).getId());
                            startActivity(intent);
                        }
                    });
                }
                //设置适配器
                viewpager01.setAdapter(new ViewPagerAdapter(mPagerList));
                // Dots appear only when there is more than one page, that is more than six
                // companies.
                if (businessCompanyBean.getData().size() > 6) {
                    llDot.setVisibility(LinearLayout.VISIBLE);
                    setOvalLayout();
                } else {
                    llDot.setVisibility(LinearLayout.GONE);
                }
            }
        } else if (model instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) model;
            ToastUtils.showLong(baseBean.getMessage());
            // A successful publish clears every form field, the chosen type and the images. The
            // image list is replaced with a new one and handed to the adapter.
            if (baseBean.getCode().equals("200")) {
                objectType.setText("");
                TypeId="";
                linkman.setText("");
                linkPhone.setText("");
                money.setText("");
                content.setText("");
                selectList = new ArrayList<>();
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                // Rebuilds list, urls and tabs from the same intent extra.
                initFragmentList();
            }
        }else if(model instanceof XinList_Bean){
            XinList_Bean xinListBean = (XinList_Bean) model;
            if (xinListBean.getCode().equals("200")) {
                for (int i = 0; i < xinListBean.getData().size(); i++) {
                    // Titles arrive URL-encoded and are stored decoded.
                    String decode = Uri.decode(xinListBean.getData().get(i).getTitle());
                    stringList.add(decode);
                }
            }
        }
    }

    @Override
    public void onFailed(String error) {

    }


    //设置小圆点
    private void setOvalLayout() {
        // Old dots are removed first so that a repeated company reply does not pile up extra dots.
        llDot.removeAllViews();
        //添加对应ViewPager页数的小圆点
        for (int i = 0; i < pageCount; i++) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.dot, null);
            llDot.addView(view);
        }
        //第一个页面需要设置为选中状态
        View inflaterView = llDot.getChildAt(0);
        inflaterView.findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
        //设置ViewPager页面滑动监听事件
        viewpager01.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //把当前点的页面设置为未选择
                View viewNormal = llDot.getChildAt(curIndex);
                viewNormal.findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
                //再设置新的页面为选中
                View viewSelect = llDot.getChildAt(i);
                viewSelect.findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
                //记录当前选中页
                curIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_zhankai:
               // Adds 48dp to the pager's window y. If the result is past 1100 px, the scroll view
               // is moved so the pager sits near the top before the popup opens. For example, y =
               // 1000 and 48dp = 144 px at density 3 gives 1144, which scrolls.
               if ((getLocation(viewPager)[1] + DensityUtils.dip2px(CooperationActivity.this,48))>1100) {
                   scrollView.scrollTo(0,viewPager.getTop()+250);
               }
                // A new popup is made on every click and given the same y offset and mHandler01,
                // which it uses to switch pages.
                popwindow = new CooperationPopwindow(this, getLocation(viewPager)[1] +
                        DensityUtils.dip2px(CooperationActivity.this, 48), mHandler01);
                if (popwindow != null) {
                    if (!popwindow.isShowing()) {
                        popwindow.showAsDropDown(clickTab);
                    } else {
                        popwindow.dismiss();
                    }
                }
                break;
            case R.id.supplier:
                OpenUtil.openActivity(this, InstitutionsRecyclerActivity.class);
                break;
            case R.id.object_type:
                // The picker lists the tab titles and starts at the first one.
                OptionPicker picker = new OptionPicker(this, tabs);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(final int position, String option) {
                        // The picker position is 0-based and TypeId is 1-based, so picking the
                        // second option stores "2", matching that fragment's "type" argument.
                        TypeId=""+(1+ position);
                        objectType.setText(option);
                    }
                });
                picker.show();
                break;

            case R.id.push:
                // Checks run in this order and stop at the first empty field with a message; the
                // budget is not checked and may be sent empty.
                if (TextUtils.isEmpty(TypeId)) {
                    ToastUtils.showLong("请选择项目类型");
                    return;
                }
                if (TextUtils.isEmpty(linkman.getText().toString())) {
                    ToastUtils.showLong("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(linkPhone.getText().toString())) {
                    ToastUtils.showLong("请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(content.getText().toString())) {
                    ToastUtils.showLong("请输入项目要求");
                    return;
                }
                // The same seven fields go out twice: as a plain map and as text/plain parts. The
                // presenter receives both, along with the image parts.
                Map<String, Object> map = new HashMap<>();
                map.put("uid", Constant.UserId);
                map.put("type", TypeId);
                map.put("money",money.getText().toString());
                map.put("contactName", linkman.getText().toString());
                map.put("contactPhone", linkPhone.getText().toString());
                // Matches the number of image parts added below.
                map.put("imageCount", String.valueOf(selectList.size()));
                map.put("introduce", content.getText().toString());
                Map<String, RequestBody> bodyMap = new HashMap<>();
                RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), Constant.UserId);
                RequestBody type = RequestBody.create(MediaType.parse("text/plain"), TypeId);
                RequestBody money1 = RequestBody.create(MediaType.parse("text/plain"), money.getText().toString());
                RequestBody contactName = RequestBody.create(MediaType.parse("text/plain"), linkman.getText().toString());
                RequestBody contactPhone = RequestBody.create(MediaType.parse("text/plain"), linkPhone.getText().toString());
                RequestBody imageCount = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectList.size()));
                RequestBody introduce = RequestBody.create(MediaType.parse("text/plain"), content.getText().toString());
                bodyMap.put("uid", uid);
                bodyMap.put("type", type);
                bodyMap.put("money", money1);
                bodyMap.put("contactName", contactName);
                bodyMap.put("contactPhone", contactPhone);
                bodyMap.put("imageCount", imageCount);
                bodyMap.put("introduce", introduce);
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM); //表单类型
                for (int i = 0; i < selectList.size(); i++) {
                    // Uploads the cropped file path. The form fields are named image1, image2 and
                    // so on, in selection order.
                    File file = new File(selectList.get(i).getCutPath());
                    RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart(
                            "image" + String.valueOf(i + 1), file.getName(), image); //添加图片数据，body创建的请求体

                }
                List<MultipartBody.Part> parts;
                // OkHttp's MultipartBody.Builder.build() throws when no part was added, so with no
                // images an empty list is sent instead.
                if (selectList.size() > 0) {
                    parts = builder.build().parts();
                } else {
                    parts = new ArrayList<>();
                }
                myPresenter.businesspublish(map, bodyMap, parts);
                break;
        }
    }


    public void photoPopwindow() {
        // The keyboard is hidden first so it does not cover the bottom popup.
        ToolUtil.hintKeyBoard(CooperationActivity.this);//隐藏键盘
        if (mPhotoPopwindow != null) {
            if (!mPhotoPopwindow.isShowing()) {
                // Opens the popup when it is hidden and closes it when it is showing.
                mPhotoPopwindow.showAtLocation((View) findViewById(R.id.fl_content),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                mPhotoPopwindow.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave selectList unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    if (Constant.isTakePhoto) {
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                    }
                    // The list reference may have changed, so it is handed to the adapter again
                    // before the refresh.
                    adapter.setList(selectList);

                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Takes messages from the PhotoPopwindow built in initview: 110 starts the camera and 111
     * opens the album, both limited to one image. Each records the choice in Constant.isTakePhoto
     * for onActivityResult to read.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 110:
                    Constant.isTakePhoto = true;
                    pictureSelectorUtil.TakePhoto(CooperationActivity.this, 1, selectList);

                    break;
                case 111:
                    Constant.isTakePhoto = false;

                    pictureSelectorUtil.PhotoAlbum(CooperationActivity.this, 1, selectList);
                    break;
            }
        }
    };

    /**
     * Takes messages from CooperationPopwindow: codes 101 to 104 select pages 0 to 3 of the
     * fragment pager.
     */
    private Handler mHandler01 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 101:
                    viewPager.setCurrentItem(0);
                    break;
                case 102:
                    viewPager.setCurrentItem(1);
                    break;
                case 103:
                    viewPager.setCurrentItem(2);
                    break;
                case 104:
                    viewPager.setCurrentItem(3);
                    break;
            }
        }
    };


    /**
     * Tapping the add tile opens the photo popup only when the write-permission check passes.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (ToolUtil.CheckWritePermission(CooperationActivity.this)) {
                photoPopwindow();
            }

        }

        @Override
        public void onDeleteClick() {

        }

    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 102:
                // Opens the chooser only when the permission was granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoPopwindow();
                }
                break;
            default:
                // Any other request code goes to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计时长
        MobclickAgent.onPause(this);
    }

    /**
     * 获取指定控件在窗口中的坐标
     */
    public int[] getLocation(View view) {
        // Index 0 holds x and index 1 holds y, both measured from the window's top-left. onClick
        // uses only y to place the popup.
        int[] location = new int[2];
        // 获取控件在窗口中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationInWindow(location);
        return location;
    }
}
