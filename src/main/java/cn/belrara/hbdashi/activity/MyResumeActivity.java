/*
 * Shows the signed-in user's resume and lets them make it public or closed, delete it, edit it, or
 * view its certificate image. Each onResume asks the presenter for the resume. Replies arrive in
 * onSuccess: a UserMyresumeBean fills the screen, and a BaseBean answers a delete or a state
 * change. isDelete, set in the click handler just before the request, tells those two replies
 * apart. state holds the last known visibility code, and "1" shows the close option. Scrolling
 * fades in the title bar.
 */
package cn.belrara.hbdashi.activity;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.BaseBean;
import cn.belrara.hbdashi.myretrofit.bean.UserMyresumeBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;
import cn.belrara.hbdashi.widget.CircleImageView;
import cn.belrara.hbdashi.widget.MyScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import fj.dropdownmenu.lib.ion.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class MyResumeActivity extends BaseActivty implements BaseView {
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.click_editor)
    ImageView clickEditor;
    @BindView(R.id.click_image)
    LinearLayout clickImage;
    @BindView(R.id.imageLeft)
    ImageView imageLeft;
    @BindView(R.id.titleRight)
    ImageView titleRight;
    @BindView(R.id.more_l)
    LinearLayout moreL;
    @ViewInject(R.id.iv_userheader)
    @BindView(R.id.iv_userheader)
    CircleImageView iv_userheader;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_userage)
    TextView tv_userage;
    @BindView(R.id.tv_usertel)
    TextView tv_usertel;
    @BindView(R.id.tv_monthlypay)
    TextView tv_monthlypay;
    @BindView(R.id.tv_major)
    TextView tv_major;
    @BindView(R.id.tv_professionaltitle)
    TextView tv_professionaltitle;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_workExperience)
    TextView tv_workExperience;
    @BindView(R.id.tv_useradress)
    TextView tv_useradress;
    @BindView(R.id.jianli_state)
    TextView jianliState;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    /**
     * Certificate image from the last loaded resume; stays empty until a load succeeds and is
     * passed on to CertificateShowActivity.
     */
    private String image = "";
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Visibility code from the server. It starts empty, which counts as "not 1", so the open
     * button would request "1" before any load.
     */
    private String state = "";

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object result) {
        // Tested before BaseBean, so a resume reply takes this branch even if it is also a
        // BaseBean. A reply whose code is not "200" updates nothing.
        if (result instanceof UserMyresumeBean) {
            UserMyresumeBean bean = (UserMyresumeBean) result;
            if (bean.getCode().equals("200")) {
                Glide.with(this).load(bean.getData().headImg).into(iv_userheader);
                // Free-text fields arrive URL-encoded and are decoded for display. Phone and
                // monthly pay are shown as received.
                tv_username.setText(Uri.decode(bean.getData().userName));
                tv_userage.setText(bean.getData().age + "岁");
                tv_usertel.setText(bean.getData().contactPhone);
                // Province and city are joined with no separator.
                tv_useradress.setText(bean.getData().province + bean.getData().city);
                tv_monthlypay.setText(bean.getData().monthlyPay);
                tv_major.setText(Uri.decode(bean.getData().major));
                tv_professionaltitle.setText(Uri.decode(bean.getData().professionalTitle));
                tv_post.setText(Uri.decode(bean.getData().post));
                tv_workExperience.setText(Uri.decode(bean.getData().workExperience));
                image = bean.getData().image;
                state = bean.data.state;
                // "1" gets the close label and icon; any other value gets the open label and icon.
                if (state.equals("1")) {
                    jianliState.setText("关 闭 简 历");
                    imgIcon.setImageResource(R.mipmap.close);
                } else {
                    jianliState.setText("公 开 简 历");
                    imgIcon.setImageResource(R.mipmap.open);

                }
            }
        } else if (result instanceof BaseBean) {
            BaseBean bean = (BaseBean) result;
            ToastUtils.showLong(bean.getMessage());
            if (bean.getCode().equals("200")) {
                // Delete and state change both return a BaseBean, so the flag chosen at click time
                // decides whether to leave the screen or flip the label.
                if (isDelete) {
                    finish();
                } else {
                    // Local state changes only after the server confirms, mirroring the value sent
                    // in the open_btn case: "1" becomes "2", anything else becomes "1".
                    if (state.equals("1")) {
                        state = "2";
                        jianliState.setText("公 开 简 历");
                        imgIcon.setImageResource(R.mipmap.open);
                    } else {
                        state = "1";
                        jianliState.setText("关 闭 简 历");
                        imgIcon.setImageResource(R.mipmap.close);

                    }
                }
                // The action menu is hidden only on a "200" reply; on failure it stays open with
                // the toast shown.
                moreL.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailed(String error) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myresume;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContent.setText("我的简历");
        // Needs moreL to already have a LayoutTransition (set in the layout). Otherwise
        // getLayoutTransition returns null and this line throws.
        moreL.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        scrollview.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Alpha grows linearly over the first 70 px. For example, scrollY 35 gives 0.5,
                // and 70 or more gives full opacity.
                float mAlpha = 1;
                if (scrollY < 70) {
                    mAlpha = scrollY / (70 * 1.0f);
                }
                title.setVisibility(View.VISIBLE);
                title.setAlpha(mAlpha);
            }
        });
    }

    /**
     * Set by the delete and open buttons right before their requests; read in onSuccess to route
     * the BaseBean reply.
     */
    private boolean isDelete = false;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloads on every return to the screen, so edits made in EditorResumeActivity show up
        // without an explicit callback.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", Constant.UserId);
        myPresenter.usermyresume(map);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.open_btn,R.id.delete_btn, R.id.edit_btn, R.id.click_editor, R.id.click_image, R.id.titleRight, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_editor:
            // The editor icon and the title-bar right icon both toggle the same action menu.
            case R.id.titleRight:
                if (moreL.getVisibility() == View.VISIBLE) {
                    moreL.setVisibility(View.GONE);
                } else {
                    moreL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.delete_btn:
                // Marked before sending so the confirming reply finishes the activity.
                isDelete = true;
                Map<String, Object> map = new HashMap<>();
                map.put("uid", Constant.UserId);
                myPresenter.deleteresume(map);
                break;
            case R.id.click_image:
                // A null or empty image means no certificate, so a tip is shown instead of opening
                // the viewer.
                if (image != null && !image.equals("")) {
                    Intent i = new Intent(MyResumeActivity.this, CertificateShowActivity.class);
                    i.putExtra("image", image);
                    startActivity(i);
                } else {
                    ToolUtil.showTip("当前暂无证书");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.edit_btn:
                Intent intent = new Intent(MyResumeActivity.this, EditorResumeActivity.class);
                // Sends type "1" to the editor, whereas the resume list screen sends "0".
                intent.putExtra("type", "1");
                startActivity(intent);
                moreL.setVisibility(View.GONE);
                break;
            case R.id.open_btn:
                isDelete = false;
                Map<String, Object> map01 = new HashMap<>();
                // Requests the opposite of the current state. The displayed state is not touched
                // until onSuccess confirms.
                if (state.equals("1")) {
                    map01.put("state", "2");
                } else {
                    map01.put("state", "1");

                }
                map01.put("uid", Constant.UserId);
                myPresenter.changeresumestate(map01);
                break;
        }
    }
}
