/*
 * Hosts a two-tab pager. initFragmentList builds its fragment list, and getPagerAdapter hands that
 * list to the adapter, with fixed tab titles and a screen title supplied through the base-class
 * hooks. Two header buttons open publishing screens for a result, using request codes 1002 and
 * 1001, or open the login screen when Constant.UserId is empty. When a publishing screen returns
 * RESULT_OK, onActivityResult uses the request code to pick the matching fragment, sets its
 * currentPage back to 1 and calls initData so its list reloads from the first page.
 */
package cn.belrara.hbdashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.BasePageFragmentAdapter;
import cn.belrara.hbdashi.base.ButtonBasePagerActivity;
import cn.belrara.hbdashi.fragment.businesscooperation.BusinessCooperationFragment1;
import cn.belrara.hbdashi.fragment.businesscooperation.BusinessCooperationFragment2;
import cn.belrara.hbdashi.util.OpenUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCooperationActivity extends ButtonBasePagerActivity{

    @BindView(R.id.iv_cart)
    ImageView iv_cart;

    @Override
    protected String[] getmTitles() {
        return  new String[]{"采购信息","合作项目"};
    }

    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_businesscooperation;
    }

    @BindView(R.id.titleContent)
   TextView titleContent;

    /**
     * getPagerAdapter reads this field when it builds the adapter, so the field is null until
     * initFragmentList has run.
     */
    private List<Fragment> list;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Kept as fields, and not only inside list, so onActivityResult can reset and reload the exact
     * instances shown in the pager.
     */
    private BusinessCooperationFragment1 businessCooperationFragment1;
    private BusinessCooperationFragment2 businessCooperationFragment2;
    @Override
    protected void initFragmentList() {

        list = new ArrayList<>();
        businessCooperationFragment1 = kept(new BusinessCooperationFragment1());
        businessCooperationFragment2 = kept(new BusinessCooperationFragment2());
        list.add(businessCooperationFragment1);
        list.add(businessCooperationFragment2);


    }

    @OnClick({R.id.iv_cart,R.id.iv_cart1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cart:
                // With an empty Constant.UserId the login screen opens and no result is awaited;
                // otherwise request code 1002 ties the result back to the first fragment in
                // onActivityResult.
                if(Constant.UserId.equals("")){
                    OpenUtil.openActivity(this,LoginActivity.class);
                }else{
                    startActivityForResult(new Intent(this,PurchasingActivity.class),1002);
                }

                break;
            case R.id.iv_cart1:
                // Same check as above; here request code 1001 routes the result to the second
                // fragment.
                if(Constant.UserId.equals("")){
                    OpenUtil.openActivity(this,LoginActivity.class);
                }else{
                    startActivityForResult(new Intent(this,ReleaseCooperationActivity.class),1001);
                }

                break;
        }
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {

        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                // Position 0 gives the first title and every other position gives the second, so a
                // position of 2 would also read as the second tab.
                switch (position) {
                    case 0:
                        return "采购信息";
                    case 1:
                        return "合作项目";
                    default:
                        return "合作项目";
                }
            }
        };
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out, leaves both lists
        // untouched.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // Example: ReleaseCooperationActivity finishing with RESULT_OK under code 1001
                // resets the second fragment to page 1 and reloads it. The null check skips the
                // reload while the field is still unset.
                case 1001:
                    if(null!=businessCooperationFragment2){
                        businessCooperationFragment2.currentPage=1;
                        businessCooperationFragment2.initData();
                    }

                    break;
                case 1002:
                    if(null!=businessCooperationFragment1){
                        businessCooperationFragment1.currentPage=1;
                        businessCooperationFragment1.initData();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected String getContent() {
        return "商务合作";
    }
}
