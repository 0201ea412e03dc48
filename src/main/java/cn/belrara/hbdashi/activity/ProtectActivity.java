/*
 * Hosts two tab fragments and a title-bar camera button through which a logged-in user picks
 * photos or a video to publish. The button toggles a popup whose choices come back as messages
 * 110, 111 and 112 on mHandler. Each message sets fileType and Constant.isTakePhoto and starts the
 * picture selector. onActivityResult then forwards fileType and selectList to
 * TalentPublishActivity under request code 2002, and a successful return from that screen
 * refreshes both fragments.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.ButtonBasePagerActivity;
import cn.belrara.hbdashi.fragment.protect.ProtectFragment1;
import cn.belrara.hbdashi.fragment.protect.ProtectFragment2;
import cn.belrara.hbdashi.popwindow.ReleasePopwindow;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.PictureSelectorUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ProtectActivity extends ButtonBasePagerActivity {

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleRight)
    ImageView titleRight;

    private List<Fragment> list;
    private ProtectFragment1 fragment1;
    private ProtectFragment2 fragment2;


    @Override
    protected String getContent() {
        return "环保达人";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_protect;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.paishe));
        // mHandler is built by its field initializer before onCreate runs, so the popup always
        // receives a live handler to post its choices to.
        releasePopwindow = new ReleasePopwindow(this, mHandler);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty Constant.UserId sends the user to LoginActivity. Otherwise the popup
                // opens only when CheckWritePermission returns true; request code 102 in
                // onRequestPermissionsResult is the other path to it.
                if(Constant.UserId.equals("")){
                    OpenUtil.openActivity(ProtectActivity.this, LoginActivity.class);
                }else {
                    if (ToolUtil.CheckWritePermission(ProtectActivity.this)) {
                        Popwindow();
                    }
                }

            }
        });
    }

    @Override
    protected void initFragmentList() {
        list = new ArrayList<>();
        fragment1 = new ProtectFragment1();
        fragment2 = new ProtectFragment2();
        list.add(fragment1);
        list.add(fragment2);
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        // Titles follow the order of list from initFragmentList. Position 0 is the first fragment,
        // and every other position gets the second title.
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                switch (position){
                    case 0:
                        return "达人秀";
                    default:
                        return "技术秀";
                }
            }
        };
    }

    @Override
    protected String[] getmTitles() {
        return new String[]{"达人秀", "技术秀",};
    }

    /**
     * Media chosen in the selector. It is handed into each selector call and then sent on to the
     * publish screen.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private PictureSelectorUtil pictureSelectorUtil = new PictureSelectorUtil();

    private ReleasePopwindow releasePopwindow;

    /**
     * Toggles the popup, showing it at the bottom centre of the click_item view. It does nothing
     * until onCreate has created releasePopwindow.
     */
    public void Popwindow() {
        if (releasePopwindow != null) {
            if (!releasePopwindow.isShowing()) {
                releasePopwindow.showAtLocation((View) findViewById(R.id.click_item), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                releasePopwindow.dismiss();
            }
        }
    }

    /**
     * Sent to the publish screen with the media. It is "2" after a camera photo or a video and "0"
     * after a gallery pick.
     */
    private String fileType = "0";
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110://拍照
                    fileType = "2";
                    // isTakePhoto must be set before the selector starts, because onActivityResult
                    // reads it to choose between appending to selectList and replacing it.
                    Constant.isTakePhoto = true;
                    pictureSelectorUtil.TakePhoto(ProtectActivity.this, 1, selectList);
                    break;
                case 111://视频
                    fileType = "2";
                    Constant.isTakePhoto = false;
                    pictureSelectorUtil.Video(ProtectActivity.this, 1, selectList);
                    break;
                case 112://图库
                    fileType = "0";
                    Constant.isTakePhoto = false;
                    pictureSelectorUtil.PhotoAlbum(ProtectActivity.this, 3, selectList);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选择图片
                    // Camera shots are appended, so they accumulate. For example, two photos taken
                    // in turn leave two items, while a later gallery pick of three replaces them
                    // with exactly those three.
                    if (Constant.isTakePhoto) {
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    } else {
                        selectList = PictureSelector.obtainMultipleResult(data);
                    }
                    Intent intent = new Intent(ProtectActivity.this, TalentPublishActivity.class);
                    intent.putExtra("fileType", fileType);
                    // The cast needs selectList to be an ArrayList at run time. It starts as one;
                    // after a replace, it is whatever obtainMultipleResult returned.
                    intent.putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) selectList);
                    startActivityForResult(intent,2002);
                    break;
                // 2002 is the request code used above for TalentPublishActivity; only a RESULT_OK
                // return reaches this refresh.
                case 2002:
                    if (fragment2 != null) {
                        fragment2.setRefresh();
                    }
                    if (fragment1 !=null){
                        fragment1.setRefresh();
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 102 opens the popup once granted; any other code is left to the
            // superclass.
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Popwindow();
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
