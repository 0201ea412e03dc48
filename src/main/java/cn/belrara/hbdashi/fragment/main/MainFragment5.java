/*
 * Shows the signed-in user's profile page. It asks MyPresenter for the user's base info when the
 * view is created, on every resume, and when an activity started with request code 1001 returns
 * RESULT_OK. onSuccess then fills the header image, name and phone, maps the enterprise audit code
 * to a label and the upgrade entry, and chooses personal or enterprise VIP text. For VIP users
 * only, it also shows writer, butler and specialist application rows. Several results are also
 * written to Constant fields and persisted through SharedPreferencesUtility. Taps on the bound
 * views open other activities and pass along state cached from the last successful response.
 */
package cn.belrara.hbdashi.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.ContactUsActivity;
import cn.belrara.hbdashi.activity.EditorUserPerfectinfoActivity;
import cn.belrara.hbdashi.activity.ImproveInfoActivity;
import cn.belrara.hbdashi.activity.LinkUrlActivity;
import cn.belrara.hbdashi.activity.MyBalanceActivity;
import cn.belrara.hbdashi.activity.MyCollectActivity;
import cn.belrara.hbdashi.activity.MyIntegralActivity;
import cn.belrara.hbdashi.activity.MyMaillistActivity;
import cn.belrara.hbdashi.activity.MyReleaseActivity;
import cn.belrara.hbdashi.activity.MySetttingActivity;
import cn.belrara.hbdashi.activity.PunchCardActivity;
import cn.belrara.hbdashi.activity.UserApplyenterpriseActivity;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.myretrofit.bean.UserMybaseinfoBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.SharedPreferencesUtility;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements BaseView so the presenter can deliver results to onSuccess and onFailed. The loading
 * callbacks and onFailed are empty, so a failed request leaves the last rendered values on screen.
 */
public class MainFragment5 extends Fragment implements BaseView{
    /**
     * Fragment needs a public no-argument constructor so the framework can re-create the fragment
     * after process death.
     */
    public MainFragment5(){
    }
    private View view;

    /**
     * The views below are assigned by ButterKnife.bind in onCreateView and cleared again by unbind
     * in onDestroyView. That is why onSuccess and setNoread check for null before touching them.
     */
    @BindView(R.id.iv_headerImg)
    ImageView iv_headerimg;
    @BindView(R.id.join_us)
    LinearLayout join_us;
    @BindView(R.id.click_upgrade)
    RelativeLayout click_upgrade;
    @BindView(R.id.noread)
    TextView noread;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_userphone)
    TextView tv_userphone;
    @BindView(R.id.tv_enterpriseauditstate)
    TextView tv_enterpriseauditstate;
    @BindView(R.id.tv_companyname)
    TextView tv_companyname;
    @BindView(R.id.tv_uservip)
    TextView tv_uservip;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_write_state)
    TextView tv_write_state;
    @BindView(R.id.tv_butlerstate)
    TextView tv_butlerstate;
    @BindView(R.id.tv_proficientAuditState)
    TextView tv_proficientAuditState;
    @BindView(R.id.write_l)
    RelativeLayout write_l;
    @BindView(R.id.butler_l)
    RelativeLayout butler_l;
    @BindView(R.id.proficient_l)
    RelativeLayout proficient_l;
    @BindView(R.id.writer)
    TextView writer;
    @BindView(R.id.steward)
    TextView steward;
    @BindView(R.id.specialist)
    TextView specialist;
    /**
     * The presenter is created at field initialisation with this fragment as its view, so it
     * already exists before onCreateView sends the first request. Every reload goes through this
     * one instance.
     */
    private MyPresenter myPresenter=new MyPresenter(this);
    Unbinder unbinder;
    /**
     * Audit states and the head image URL are cached from the last successful response so the
     * click handlers can pass them on. They start as empty strings, so a tap before any response
     * sends "" as the extra.
     */
    private String headimg="";
    private String enterpriseauditstate="";
    private String writerAuditState="";
    private String butlerAuditState="";
    private String proficientAuditState="";
    /**
     * Starts as null. It is assigned only when the response marks the user as personal or
     * enterprise VIP, and a later non-VIP response does not clear it.
     */
    private String vipEndDate;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against the
        // container.
        view  = View.inflate(getActivity(),R.layout.fragment_main5, null);
        // The unbinder is stored here and released in onDestroyView.
        unbinder=ButterKnife.bind(this,view);
        // First load of the profile. onResume runs right after this in the lifecycle and sends the
        // same request, so the first display makes the call twice.
        Map<String, Object> params = new HashMap<>();
        params.put("uid",Constant.UserId);
        myPresenter.usermybaseinfo(params);
        return view;
    }

    @Override
    public void onResume() {
        // Reloads on each resume, so edits made in activities opened from this page show up when
        // the user comes back.
        super.onResume();
        Map<String, Object> params = new HashMap<>();
        params.put("uid",Constant.UserId);
        myPresenter.usermybaseinfo(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here, and not later, keeps the view fields from outliving the destroyed view
        // hierarchy.
        unbinder.unbind();
    }

    /**
     * The API annotation only affects lint checks, not runtime behaviour.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.user_info, R.id.link_us, R.id.click_info, R.id.click_setting, R.id.click_myrelease, R.id.click_integral, R.id.click_collect, R.id.click_message,R.id.join_us, R.id.click_daka,R.id.click_wallet,R.id.click_vip,R.id.click_upgrade,R.id.write_l,R.id.butler_l,R.id.proficient_l})
    public void onViewClicked(View view) {
        // user_info and click_info open the same editor with the same extras. The three role rows
        // share ImproveInfoActivity and differ only in the type label and their cached audit
        // state. click_upgrade and the three role rows use startActivityForResult with 1001, so
        // returning with RESULT_OK triggers a reload in onActivityResult.
        switch (view.getId()) {
            case R.id.user_info:
                Intent intent1 = new Intent(getActivity(), EditorUserPerfectinfoActivity.class);
                intent1.putExtra("headimg",headimg);
                // The nickname is read back from the TextView, so it is the URL-decoded name shown
                // on screen, or the layout's initial text if no response has arrived yet.
                intent1.putExtra("nickname",tv_username.getText().toString());
                startActivity(intent1);
                break;
            case R.id.link_us:
                Intent intent2=new Intent(getActivity(), ContactUsActivity.class);
                startActivity(intent2);
                break;
            case R.id.click_info:
                Intent intent3 = new Intent(getActivity(), EditorUserPerfectinfoActivity.class);
                intent3.putExtra("headimg",headimg);
                intent3.putExtra("nickname",tv_username.getText().toString());
                startActivity(intent3);
                break;
            case R.id.click_setting:
                OpenUtil.openActivity(getActivity(), MySetttingActivity.class);
                break;
            case R.id.click_myrelease:
                OpenUtil.openActivity(getActivity(), MyReleaseActivity.class);
                break;
            case R.id.click_integral:
                startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                break;
            case R.id.click_collect:
                startActivity(new Intent(getActivity(),MyCollectActivity.class));
                break;
            case R.id.click_message:
                OpenUtil.openActivity(getActivity(), MyMaillistActivity.class);
                break;
            case R.id.click_daka:
                startActivity(new Intent(getActivity(),PunchCardActivity.class));
                break;
            case R.id.click_wallet:
                OpenUtil.openActivity(getActivity(), MyBalanceActivity.class);
                break;
            case R.id.click_vip:
                Intent intent=new Intent(getContext(), VIPRechargeActivity.class);
                // May be null or a date from an earlier response; see the note on the vipEndDate
                // field.
                intent.putExtra("vipEndDate",vipEndDate);
                startActivity(intent);
                break;
            case R.id.click_upgrade:
                Intent intent6=new Intent(getActivity(),UserApplyenterpriseActivity.class);
                intent6.putExtra("enterpriseauditstate",enterpriseauditstate);
                startActivityForResult(intent6,1001);
                break;
            case R.id.join_us:
                Intent joinintent=new Intent(getActivity(), LinkUrlActivity.class);
                // The target URL is built by plain concatenation onto Constant.Base_Url, and the
                // integer type extra is passed alongside it unchanged.
                joinintent.putExtra("LinkUrl", Constant.Base_Url+"jionus.aspx");
                joinintent.putExtra("type",1);
                startActivity(joinintent);
                break;
            case R.id.write_l:
                Intent write_intent=new Intent(getActivity(), ImproveInfoActivity.class);
                // The type extra is a literal label string, and the state extra is the role's last
                // cached audit code.
                write_intent.putExtra("type","写手");
                write_intent.putExtra("state",writerAuditState);
                startActivityForResult(write_intent,1001);
                break;
            case R.id.butler_l:
                Intent butler_intent=new Intent(getActivity(), ImproveInfoActivity.class);
                butler_intent.putExtra("type","管家");
                butler_intent.putExtra("state",butlerAuditState);
                startActivityForResult(butler_intent,1001);
                break;
            case R.id.proficient_l:
                Intent proficient_intent=new Intent(getActivity(), ImproveInfoActivity.class);
                proficient_intent.putExtra("type","专家");
                proficient_intent.putExtra("state",proficientAuditState);
                startActivityForResult(proficient_intent,1001);
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSuccess(Object o) {
        // Results of any other type are ignored.
        if (o instanceof UserMybaseinfoBean) {
            UserMybaseinfoBean userMybaseinfoBean = (UserMybaseinfoBean) o;
            // The response may arrive after the fragment is detached or its view is unbound. In
            // that case the whole response is dropped, including the cached states and the
            // Constant fields.
            if(getActivity()==null||iv_headerimg==null){
                return;
            }
            // The status code is compared as a string. Any code other than "200" leaves the screen
            // and the caches unchanged.
            if(userMybaseinfoBean.getCode().equals("200")){
                Glide.with(getActivity()).load(userMybaseinfoBean.getData().headImg).into(iv_headerimg);
                headimg=userMybaseinfoBean.getData().headImg;
                tv_userphone.setText(userMybaseinfoBean.getData().mobile);
                // Uri.decode turns percent-escapes back into characters; for example, "a%20b" is
                // shown as "a b". The decoded name is also stored in Constant.UserName and
                // persisted.
                tv_username.setText(Uri.decode(userMybaseinfoBean.getData().nickname));
                Constant.UserName= Uri.decode(userMybaseinfoBean.getData().nickname);
                SharedPreferencesUtility.setUserName(getContext(),Constant.UserName);
                // Same badge rule as setNoread: visible only when Constant.noReadNum is greater
                // than 0.
                if(Constant.noReadNum>0){
                    noread.setVisibility(View.VISIBLE);
                }else {
                    noread.setVisibility(View.GONE);
                }

                // The upgrade entry and all three role rows are hidden first, and each branch
                // below re-shows only what applies. Without this reset, a row shown by an earlier
                // response would stay visible, for example after the user stops being VIP and the
                // role block below is skipped.
                click_upgrade.setVisibility(View.GONE);
                write_l.setVisibility(View.GONE);
                butler_l.setVisibility(View.GONE);
                proficient_l.setVisibility(View.GONE);

                enterpriseauditstate=userMybaseinfoBean.getData().enterpriseAuditState;

                // Only code "1" shows the company name, hides the upgrade entry and sets IsCompany
                // to "1". Codes "-1", "0", "2", "3" and any other value hide the name, show the
                // upgrade entry and set IsCompany to "0". An unrecognised code gets the same label
                // as "-1".
                if(userMybaseinfoBean.getData().enterpriseAuditState.equals("-1")){
                    tv_enterpriseauditstate.setText("未申请");
                    tv_companyname.setVisibility(View.GONE);
                    click_upgrade.setVisibility(View.VISIBLE);
                    Constant.IsCompany="0";
                    SharedPreferencesUtility.setCompanyId(getActivity(),Constant.IsCompany);
                }else if(userMybaseinfoBean.getData().enterpriseAuditState.equals("0")){
                    tv_enterpriseauditstate.setText("审核中");
                    tv_companyname.setVisibility(View.GONE);
                    click_upgrade.setVisibility(View.VISIBLE);
                    Constant.IsCompany="0";
                    SharedPreferencesUtility.setCompanyId(getActivity(),Constant.IsCompany);
                }else if(userMybaseinfoBean.getData().enterpriseAuditState.equals("1")){
                    tv_enterpriseauditstate.setText("已通过");
                    tv_companyname.setVisibility(View.VISIBLE);
                    tv_companyname.setText(userMybaseinfoBean.getData().companyName);
                    Constant.IsCompany="1";
                    SharedPreferencesUtility.setCompanyId(getActivity(),Constant.IsCompany);
                    click_upgrade.setVisibility(View.GONE);
                }else if(userMybaseinfoBean.getData().enterpriseAuditState.equals("2")){
                    tv_enterpriseauditstate.setText("未通过");
                    tv_companyname.setVisibility(View.GONE);
                    click_upgrade.setVisibility(View.VISIBLE);
                    Constant.IsCompany="0";
                    SharedPreferencesUtility.setCompanyId(getActivity(),Constant.IsCompany);
                }else if(userMybaseinfoBean.getData().enterpriseAuditState.equals("3")){
                    tv_enterpriseauditstate.setText("已到期");
                    tv_companyname.setVisibility(View.GONE);
                    click_upgrade.setVisibility(View.VISIBLE);
                    Constant.IsCompany="0";
                    SharedPreferencesUtility.setCompanyId(getActivity(),Constant.IsCompany);
                }else {
                    tv_enterpriseauditstate.setText("未申请");
                    tv_companyname.setVisibility(View.GONE);
                    click_upgrade.setVisibility(View.VISIBLE);
                    Constant.IsCompany="0";
                    SharedPreferencesUtility.setCompanyId(getActivity(),Constant.IsCompany);
                }

                // Branches on the IsCompany value that was just set above. In the personal branch
                // only isVIP "0" and "1" change anything. In the enterprise branch, "0" means not
                // VIP and any other value is treated as VIP.
                if(Constant.IsCompany.equals("0")){
                    if(userMybaseinfoBean.getData().isVIP.equals("0")){
                        tv_uservip.setText("个人");
                        tv_vip.setText("尚未开通个人VIP");
                        Constant.isVIP="0";
                        SharedPreferencesUtility.setIsVIP(getActivity(),Constant.isVIP);
                    }else if(userMybaseinfoBean.getData().isVIP.equals("1")){
                        tv_uservip.setText("个人VIP");
                        tv_vip.setText("个人VIP续费");
                        Constant.isVIP="1";
                        SharedPreferencesUtility.setIsVIP(getActivity(),Constant.isVIP);
                        // Only the VIP case updates the cached end date passed to
                        // VIPRechargeActivity.
                        vipEndDate=userMybaseinfoBean.getData().vipEndDate;
                    }
                }else {

                    // Constant.IsEnterpriseVIP is written only in this branch, and Constant.isVIP
                    // only in the personal branch above.
                    if(userMybaseinfoBean.getData().isEnterpriseVIP.equals("0")){
                        tv_uservip.setText("企业");
                        tv_vip.setText("尚未开通企业VIP");
                        Constant.IsEnterpriseVIP="0";
                        SharedPreferencesUtility.setIsEnterpriseVIP(getActivity(),Constant.IsEnterpriseVIP);
                    }else {
                        tv_uservip.setText("企业VIP");
                        tv_vip.setText("企业VIP续费");
                        Constant.IsEnterpriseVIP="1";
                        SharedPreferencesUtility.setIsEnterpriseVIP(getActivity(),Constant.IsEnterpriseVIP);
                        vipEndDate=userMybaseinfoBean.getData().enterpriseVipEndDate;
                    }
                }
                // The role rows and badges are updated only when either VIP flag in Constant is
                // "1". Otherwise they keep the hidden state set by the reset above, and the cached
                // role audit states are left as they were.
                if(Constant.isVIP.equals("1")||Constant.IsEnterpriseVIP.equals("1")){
                    // The writer badge depends only on isWriter being "1", independent of the
                    // writer audit state below.
                    if(userMybaseinfoBean.getData().isWriter.equals("1")){
                        writer.setVisibility(View.VISIBLE);
                    }else {
                        writer.setVisibility(View.GONE);
                    }
                    writerAuditState=userMybaseinfoBean.getData().writerAuditState;
                    // The row stays visible for every audit code except "1", so it works as the
                    // apply entry until the application is approved. For example, code "2" sets
                    // the label and keeps the row visible, while "1" sets the label and hides the
                    // row. Unknown codes get the same label as "-1".
                    if(userMybaseinfoBean.getData().writerAuditState.equals("-1")){
                        tv_write_state.setText("未申请");
                        write_l.setVisibility(View.VISIBLE);
                    }else if(userMybaseinfoBean.getData().writerAuditState.equals("0")){
                        tv_write_state.setText("审核中");
                        write_l.setVisibility(View.VISIBLE);
                    }else if(userMybaseinfoBean.getData().writerAuditState.equals("1")){
                        tv_write_state.setText("已通过");
                        write_l.setVisibility(View.GONE);
                    }else if(userMybaseinfoBean.getData().writerAuditState.equals("2")){
                        tv_write_state.setText("未通过");
                        write_l.setVisibility(View.VISIBLE);
                    }else if(userMybaseinfoBean.getData().writerAuditState.equals("3")){
                        tv_write_state.setText("已到期");
                        write_l.setVisibility(View.VISIBLE);
                    }else {
                        tv_write_state.setText("未申请");
                        write_l.setVisibility(View.VISIBLE);
                    }

                    // The butler badge follows isButler; the audit mapping below follows the same
                    // rules as the writer row.
                    if(userMybaseinfoBean.getData().isButler.equals("1")){
                        steward.setVisibility(View.VISIBLE);
                    }else {
                        steward.setVisibility(View.GONE);
                    }
                    butlerAuditState=userMybaseinfoBean.getData().butlerAuditState;
                    if(userMybaseinfoBean.getData().butlerAuditState.equals("-1")){
                        tv_butlerstate.setText("未申请");
                        butler_l.setVisibility(View.VISIBLE);
                    }else if(userMybaseinfoBean.getData().butlerAuditState.equals("0")){
                        tv_butlerstate.setText("审核中");
                        butler_l.setVisibility(View.VISIBLE);
                    }else if(userMybaseinfoBean.getData().butlerAuditState.equals("1")){
                        tv_butlerstate.setText("已通过");
                        butler_l.setVisibility(View.GONE);
                    }else if(userMybaseinfoBean.getData().butlerAuditState.equals("2")){
                        tv_butlerstate.setText("未通过");
                        butler_l.setVisibility(View.VISIBLE);
                    }else if(userMybaseinfoBean.getData().butlerAuditState.equals("3")){
                        tv_butlerstate.setText("已到期");
                        butler_l.setVisibility(View.VISIBLE);
                    }else {
                        tv_butlerstate.setText("未申请");
                        butler_l.setVisibility(View.VISIBLE);
                    }

                    // The specialist badge follows isProficient; the audit mapping below follows
                    // the same rules as the writer row.
                    if(userMybaseinfoBean.getData().isProficient.equals("1")){
                        specialist.setVisibility(View.VISIBLE);
                    }else {
                        specialist.setVisibility(View.GONE);
                    }
                    proficientAuditState=userMybaseinfoBean.getData().proficientAuditState;
                    if(userMybaseinfoBean.getData().proficientAuditState.equals("-1")){
                        tv_proficientAuditState.setText("未申请");
                        proficient_l.setVisibility(View.VISIBLE);
                    }else if(userMybaseinfoBean.getData().proficientAuditState.equals("0")){
                        tv_proficientAuditState.setText("审核中");
                        proficient_l.setVisibility(View.VISIBLE);
                    }else if(userMybaseinfoBean.getData().proficientAuditState.equals("1")){
                        tv_proficientAuditState.setText("已通过");
                        proficient_l.setVisibility(View.GONE);
                    }else if(userMybaseinfoBean.getData().proficientAuditState.equals("2")){
                        tv_proficientAuditState.setText("未通过");
                        proficient_l.setVisibility(View.VISIBLE);
                    }else if(userMybaseinfoBean.getData().proficientAuditState.equals("3")){
                        tv_proficientAuditState.setText("已到期");
                        proficient_l.setVisibility(View.VISIBLE);
                    }else {
                        tv_proficientAuditState.setText("未申请");
                        proficient_l.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    }

    /**
     * Left empty: on failure nothing is reset, so the last successful values stay on screen.
     */
    @Override
    public void onFailed(String str) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    /**
     * Refreshes only the unread badge from Constant.noReadNum, without a network request. It
     * returns early while the views are not bound, that is, before onCreateView or after
     * onDestroyView.
     */
    public void setNoread() {
        if(null==noread){
            return;
        }
        if(Constant.noReadNum>0){
            noread.setVisibility(View.VISIBLE);
        }else {
            noread.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results do not trigger a reload.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 1001)) {
            Map<String, Object> params1 = new HashMap<>();
            params1.put("uid",Constant.UserId);
            myPresenter.usermybaseinfo(params1);

        }
    }
}
