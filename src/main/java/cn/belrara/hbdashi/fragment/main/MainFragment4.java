/*
 * Switches a child container between two list fragments using two toggle buttons, and offers a
 * pop-up for picking or capturing media to publish. onCreateView binds the views, shows the
 * release fragment first, and builds the pop-up with a Handler. The pop-up's choice reaches that
 * Handler, which records fileType and starts a picker. GoToPush is then called with the picked
 * media and opens the publish screen with the type and list, under request code 2002. clickstate
 * tracks which child is showing, so repeated taps do not replace it again.
 */
package cn.belrara.hbdashi.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.MyApplication;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.TalentPublishActivity;
import cn.belrara.hbdashi.fragment.main.main4.FocusFragment;
import cn.belrara.hbdashi.fragment.main.main4.ReleaseFragment;
import cn.belrara.hbdashi.popwindow.ReleasePopwindow;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.PictureSelectorUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MainFragment4 extends Fragment {
    private View view;
    /**
     * Binding returned in onCreateView; its unbind clears the bound views and listeners.
     */
    Unbinder unbinder;

    @BindView(R.id.ckick_procurement)
    TextView ckick_procurement;
    @BindView(R.id.click_cooperation)
    TextView click_cooperation;
    @BindView(R.id.paishe)
    ImageView paishe;

    @BindView(R.id.click_item)
    LinearLayout click_item;
    private List rows;
    /**
     * -1 until onCreateView shows the first child, then 0 for the release child and 1 for the
     * focus child.
     */
    private int clickstate = -1;//点击状态  0:采购  1：发布
    private List<String> data = new ArrayList<>();
    private ReleaseFragment releaseFragment;
    private FocusFragment focusFragment;
    private static final String FRAGMENT_TAG_Release = "fragment_release";
    private static final String FRAGMENT_TAG_Focus = "fragment_focus";
    private ReleasePopwindow releasePopwindow;

    /**
     * Set by mHandler before a picker starts, so GoToPush forwards the matching type: "0" album,
     * "1" video, "2" camera.
     */
    private String fileType = "0";//类型 0 图片 1视频 2 拍摄
    private PictureSelectorUtil pictureSelectorUtil;
    private List<LocalMedia> selectList;

    /**
     * Both children are created once and reused on every switch, so the same instances come back
     * when switching back and forth.
     */
    public MainFragment4() {
        releaseFragment = new ReleaseFragment();
        focusFragment = new FocusFragment();
        selectList = new ArrayList<>();
        pictureSelectorUtil = new PictureSelectorUtil();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_main4, null);
        // Binding happens before the transaction and the pop-up, since later click handling relies
        // on the bound views.
        unbinder = ButterKnife.bind(this, view);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, releaseFragment, FRAGMENT_TAG_Release);
        transaction.commit();
        // Matches the release child committed just above, so a tap on the procurement button then
        // does nothing.
        clickstate = 0;
        releasePopwindow = new ReleasePopwindow(getContext(), mHandler);
        return view;
    }

    /**
     * setBackground needs API 16, hence the annotation on this handler.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.ckick_procurement, R.id.click_cooperation, R.id.paishe})
    public void onViewClicked(View view) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.ckick_procurement:   //采购
                // Acts only when the other child is showing: swaps the filled and outlined styles
                // of the two buttons, then replaces the container's content.
                if (clickstate != 0) {
                    clickstate = 0;
                    ckick_procurement.setBackground(getResources().getDrawable(R.drawable.shape_rect_blue1));
                    ckick_procurement.setTextColor(getResources().getColor(R.color.white));

                    click_cooperation.setBackground(getResources().getDrawable(R.drawable.shape_rect_main_border4));
                    click_cooperation.setTextColor(getResources().getColor(R.color.blue));

                    transaction.replace(R.id.fragment_container, releaseFragment, FRAGMENT_TAG_Release);
                    transaction.commit();
                }
                break;
            case R.id.click_cooperation:   //发布
                if (clickstate != 1) {
                    clickstate = 1;
                    ckick_procurement.setBackground(getResources().getDrawable(R.drawable.shape_rect_main_border4));
                    ckick_procurement.setTextColor(getResources().getColor(R.color.blue));

                    click_cooperation.setBackground(getResources().getDrawable(R.drawable.shape_rect_blue1));
                    click_cooperation.setTextColor(getResources().getColor(R.color.white));

                    transaction.replace(R.id.fragment_container, focusFragment, FRAGMENT_TAG_Focus);
                    transaction.commit();
                }
                break;
            case R.id.paishe: //拍摄
                // With no user id the login screen opens; otherwise the pop-up is toggled only
                // when ToolUtil.CheckWritePermission returns true.
                if (Constant.UserId.equals("")) {
                    OpenUtil.openActivity(getContext(), LoginActivity.class);
                } else {
                    if(ToolUtil.CheckWritePermission(getActivity())){
                        Popwindow();
                    }
                }
                break;
        }
    }

    /**
     * Shows the media pop-up at the bottom centre of the window that click_item belongs to, or
     * dismisses it if already showing.
     */
    public void Popwindow() {
        if (releasePopwindow != null) {
            if (!releasePopwindow.isShowing()) {
                releasePopwindow.showAtLocation(click_item, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                releasePopwindow.dismiss();
            }
        }
    }

    /**
     * Receives the pop-up's choices: 110 camera, 111 video, 112 album. Each sets fileType first,
     * then starts the picker through MyApplication.mainActivity with selectList. Other codes are
     * ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110://拍摄
                    fileType = "2";
                    pictureSelectorUtil.TakePhoto(MyApplication.mainActivity, 3, selectList);
                    break;
                case 111://视频
                    fileType = "1";
                    pictureSelectorUtil.Video(MyApplication.mainActivity, 1, selectList);
                    break;
                case 112://相册
                    fileType = "0";
                    pictureSelectorUtil.PhotoAlbum(MyApplication.mainActivity, 3, selectList);
                    break;
            }
        }
    };

    /**
     * Copies the picked media into a fresh ArrayList, which makes the cast for the Parcelable
     * extra hold. It then passes the list and fileType as extras and starts the publish screen
     * with request code 2002.
     */
    public void GoToPush(List<LocalMedia> localMedia) {
        selectList = new ArrayList<>();
        selectList.addAll(localMedia);
        Intent intent = new Intent(getContext(), TalentPublishActivity.class);//创建人才发布（商机发布）
        intent.putExtra("fileType", fileType);
        intent.putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) selectList);
        startActivityForResult(intent, 2002);
        // Resets the list so the next picker session starts empty.
        selectList = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the publish screen started in GoToPush passes this check.
        if (resultCode == Activity.RESULT_OK && requestCode == 2002) {
            ReleaseFragment releaseFragment = this.releaseFragment;
        }
    }
}
