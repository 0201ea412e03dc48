/*
 * Shows one expert's profile screen. On creation it requests the profile for the intent's id and
 * the current user, and onSuccess fills the header, the follow icon and a collapsible introduction
 * from the reply. Four fragments are paged below the header by the base pager activity, which
 * takes its pages from initFragmentList and its adapter from getPagerAdapter. The follow button
 * sends an attention request using the shared type field, and each successful reply flips both
 * that field and the icon. Clicks reach onViewClicked through WastegasActivity_ViewBinding.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.MyBasePagerActivity;
import cn.belrara.hbdashi.fragment.wastegas.WastgasFragment1;
import cn.belrara.hbdashi.fragment.wastegas.WastgasFragment2;
import cn.belrara.hbdashi.fragment.wastegas.WastgasFragment3;
import cn.belrara.hbdashi.fragment.wastegas.WastgasFragment4;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionAttentionBean;
import cn.belrara.hbdashi.myretrofit.bean.ProfessionUserinfoBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.ToolUtil;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WastegasActivity extends MyBasePagerActivity implements BaseView {

    /**
     * These views are set by WastegasActivity_ViewBinding before use and set back to null by its
     * unbind.
     */
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_cart)
    ImageView iv_cart;
    @BindView(R.id.iv_userheader)
    ImageView iv_userheader;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_companyname)
    TextView tv_companyname;
    @BindView(R.id.tv_judgerte)
    TextView tv_judgerte;
    @BindView(R.id.tv_answercount)
    TextView tv_answercount;
    @BindView(R.id.iv_follow)
    ImageView iv_follow;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_begoodat)
    TextView tv_begoodat;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rl_click)
    RelativeLayout rl_click;

    /**
     * Replaced in onCreate by the intent extra, so the empty default only holds before then.
     */
    private String id = "";
    /**
     * The presenter gets this activity as its BaseView, so request results come back through
     * onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Value sent as type by the next follow request. It starts at 1, is reset from isFollow by the
     * profile reply, and is flipped after each successful attention reply.
     */
    private String type = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent has no "id" extra, this becomes null, and both request maps then hold null
        // for id.
        id = getIntent().getStringExtra("id");
        // Stores the id in the static Constant.TalentId, which outlives this screen and is
        // overwritten by the next profile opened.
        Constant.TalentId = id;
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("uid", Constant.UserId);
        // The reply arrives in onSuccess as a ProfessionUserinfoBean; no header view is filled
        // until then.
        myPresenter.professionuserinfo(map);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wastegas;
    }

    /**
     * Null until initFragmentList runs; getPagerAdapter passes whatever it holds to the adapter.
     */
    private List<Fragment> list;
    /**
     * Created with the activity, so initFragmentList always adds these same four instances.
     */
    private WastgasFragment1 wastgasFragment1 = new WastgasFragment1();
    private WastgasFragment2 wastgasFragment2 = new WastgasFragment2();
    private WastgasFragment3 wastgasFragment3 = new WastgasFragment3();
    private WastgasFragment4 wastgasFragment4 = new WastgasFragment4();

    @Override
    protected void initFragmentList() {
        // The order here sets the tab positions: indexes 0 to 3 must line up with the titles in
        // getPagetitle.
        list = new ArrayList<>();
        list.add(wastgasFragment1);
        list.add(wastgasFragment2);
        list.add(wastgasFragment3);
        list.add(wastgasFragment4);
    }

    /**
     * Dispatches by view id. Only the three ids bound with listeners in
     * WastegasActivity_ViewBinding ever arrive here.
     */
    @OnClick({R.id.titleLeft,R.id.iv_cart,R.id.iv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_follow:   //关注
                // Reuses the profile id and user id and adds the current type. The icon changes
                // only after the reply comes back with code 200.
                Map<String , Object> map = new HashMap<>();
                map.put("id",id);
                map.put("uid",Constant.UserId);
                map.put("type",type);  //关注或取消
                myPresenter.professionattention(map);
                break;
            case R.id.iv_cart:   //提问
                // Extra type "2" is the same value the expert list's ask button sends.
                Intent intent = new Intent(this, AskQuestionsActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.titleLeft:
                finish();
                break;
        }
    }
    @Override
    protected String getContent() {
        return "环保达人";
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        // Each call builds a new adapter over the current list, with titles chosen by position.
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {

            @Override
            protected CharSequence getPagetitle(int position) {
                switch (position) {
                    case 0:
                        return "动态";
                    case 1:
                        return "课件";
                    case 2:
                        return "解答";
                }
                // Position 3, and any other index, falls through to this title.
                return "评价";
            }
        };
    }

    /**
     * Lays out an off-screen TextView and returns the height its text needs. The result depends
     * only on the arguments, not on any view on screen.
     */
    private int measureTextViewHeight(String text, int textSize, int maxWidth)
    {
        TextView textView = new TextView(this);
        textView.setText(text);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so textSize is taken as raw pixels, not sp.
        textView.setTextSize(0, textSize);
        // Width is capped at maxWidth (AT_MOST) and height mode 0 is UNSPECIFIED, so the measured
        // height covers every wrapped line.
        textView.measure(View.MeasureSpec.makeMeasureSpec(maxWidth,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, 0));
        return textView.getMeasuredHeight();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object t) {
        // Results are routed by bean type; other types are ignored.
        if(t instanceof ProfessionUserinfoBean) {
            ProfessionUserinfoBean professionUserinfoBean = (ProfessionUserinfoBean) t;
            // Any code other than "200" only shows the server message and leaves the header as it
            // was.
            if (professionUserinfoBean.getCode().equals("200")) {
                //头像
                Glide.with(this)
                        .load(professionUserinfoBean.getData().headImg)
                        .into(iv_userheader);

                // isFollow "1" shows the followed icon and sets type to 0 for the next request;
                // any other value shows the other icon and sets type to 1.
                if (professionUserinfoBean.getData().isFollow.equals("1")){  //收藏
                    Glide.with(this)
                            .load(ContextCompat.getDrawable(this, R.drawable.shoucang02))
                            .into(iv_follow);
                    type = "0";
                }else {                                                      //未收藏
                    Glide.with(this)
                            .load(ContextCompat.getDrawable(this, R.drawable.shoucang01))
                            .into(iv_follow);
                    type = "1";
                }
                // Text fields are percent-decoded with Uri.decode before display; the rate and
                // answer count are shown as received.
                tv_username.setText(Uri.decode(professionUserinfoBean.getData().nickname));
                tv_judgerte.setText(professionUserinfoBean.getData().judgeRate);
                tv_answercount.setText(professionUserinfoBean.getData().answerCount);
                tv_companyname.setText(Uri.decode(professionUserinfoBean.getData().company));
                tv_content.setText("简介：" + Uri.decode(professionUserinfoBean.getData().personProfile));
                tv_begoodat.setText("擅长：" + Uri.decode(professionUserinfoBean.getData().beGoodAt));

                int lineHeight = tv_content.getLineHeight();
                int measuredHeight = tv_content.getMeasuredHeight();
                int textHeight = 0;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                displayMetrics = this.getApplicationContext().getResources().getDisplayMetrics();

                //实际的view的宽度，除去padding 要根据xml的设定修改
                float effectivewidth = displayMetrics.widthPixels
                        - tv_content.getPaddingLeft()
                        - tv_content.getPaddingRight()
                        - 159;
                // Height of the introduction text as laid out by measureTextViewHeight.
                textHeight = this.measureTextViewHeight(tv_content.getText().toString(),(int) tv_content.getTextSize(),(int) effectivewidth);

                TextPaint paint = tv_content.getPaint();
                float textwidth = paint.measureText(tv_content.getText().toString());

                int needLines = (int) Math.ceil(textwidth / effectivewidth); //需要的行数
                int currentLines = 0; //当前的行数
                // Rounds textHeight / lineHeight up. For example, 100 and 40 give 2 with remainder
                // 20, so 3 lines; 80 and 40 give exactly 2.
                if (textHeight % lineHeight > 0) {
                    currentLines = textHeight / lineHeight + 1;
                } else {
                    currentLines = textHeight / lineHeight;
                }
                if (currentLines > 2) {
                    //大于2行，才显示open
                    tv_content.setMaxLines(2);
                    iv_close.setVisibility(View.GONE);
                    iv_open.setVisibility(View.VISIBLE);
                } else {
                    // 999 acts as no practical line limit; with 2 lines or fewer, both arrows stay
                    // hidden.
                    tv_content.setMaxLines(999);
                    iv_open.setVisibility(View.GONE);
                    iv_close.setVisibility(View.GONE);
                }

                // Toggles by iv_open's visibility. When it shows, the text expands and the close
                // arrow appears; otherwise the text collapses to 2 lines and the open arrow
                // appears.
                rl_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(iv_open.getVisibility() == View.VISIBLE){
                            tv_content.setMaxLines(999);
                            iv_open.setVisibility(View.GONE);
                            iv_close.setVisibility(View.VISIBLE);
                        }else {
                            tv_content.setMaxLines(2);
                            iv_close.setVisibility(View.GONE);
                            iv_open.setVisibility(View.VISIBLE);
                        }
                    }
                });


            }else {
                ToolUtil.showTip(professionUserinfoBean.getMessage());
            }
        }else if (t instanceof ProfessionAttentionBean){
            ProfessionAttentionBean professionAttentionBean = (ProfessionAttentionBean) t;
            if (professionAttentionBean.getCode().equals("200")){
                // type still holds the value just sent. A sent 0 switches the icon to shoucang01
                // and makes the next request send 1; a sent 1 does the reverse.
                if(type.equals("0")){
                    Glide.with(this)
                            .load(ContextCompat.getDrawable(this, R.drawable.shoucang01))
                            .into(iv_follow);
                    type = "1";
                }else {
                    Glide.with(this)
                            .load(ContextCompat.getDrawable(this, R.drawable.shoucang02))
                            .into(iv_follow);
                    type = "0";
                }
                // The server message is shown on success and on failure alike; only a success
                // changes the icon and type.
                ToolUtil.showTip(professionAttentionBean.getMessage());
            }else {
                ToolUtil.showTip(professionAttentionBean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume and pause of this screen to Umeng analytics, paired with onPause
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
