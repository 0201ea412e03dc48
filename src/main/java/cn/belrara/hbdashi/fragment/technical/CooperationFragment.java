/*
 * Lists the business entries of the kind named by the "type" argument for the current user and
 * opens a tapped entry as a web page. The list is requested with MyPresenter.businessdefault from
 * onCreateView through initData, and again on every onResume. A MyBusinessBean reply replaces both
 * dataList and the adapter contents. A tap first checks login and membership; allowed users either
 * open the page at once or first send businessdetail, whose BusinessDetailBean reply opens the
 * page for the id kept in selectId. onSuccess tells the two replies apart by their runtime type.
 */
package cn.belrara.hbdashi.fragment.technical;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.LoginActivity;
import cn.belrara.hbdashi.activity.VIPRechargeActivity;
import cn.belrara.hbdashi.activity.WebViewActivity;
import cn.belrara.hbdashi.adapter.CooperationAdapter;
import cn.belrara.hbdashi.myretrofit.bean.BusinessDetailBean;
import cn.belrara.hbdashi.myretrofit.bean.MyBusinessBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.OpenUtil;
import cn.belrara.hbdashi.util.ToolUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CooperationFragment<T> extends Fragment implements BaseView<T> {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    Unbinder unbinder;

    /**
     * Built in initView. onSuccess uses it without a null check, so initView must have run before
     * a list reply is handled.
     */
    private CooperationAdapter mAdapter;

    /**
     * Replaced as a whole by each list reply and indexed by adapter position in the click handler,
     * so it must stay the same list that the adapter shows.
     */
    private List<MyBusinessBean.DataBean> dataList;

    private MyPresenter myPresenter;

    /**
     * Id of the entry whose businessdetail request is pending. It is read when the
     * BusinessDetailBean reply arrives, to build the page URL.
     */
    private String selectId;

    public View view;


    /**
     * strArg is stored as the "type" argument, which onResume, initData and initView all read.
     */
    public static CooperationFragment getInstance(String strArg) {
        CooperationFragment fragment = new CooperationFragment();
        Bundle args = new Bundle();
        args.putString("type", strArg);
        fragment.setArguments(args);
        return fragment;
    }

    public CooperationFragment() {
        dataList = new ArrayList<>();
        myPresenter = new MyPresenter(this);

    }



    @Override
    public void onResume() {
        super.onResume();

        Map<String,Object> map1 = new HashMap<>();
        map1.put("uid",Constant.UserId);
        // Reads the "type" argument set by getInstance. A fragment created through the plain
        // constructor has no arguments here.
        map1.put("type",getArguments().get("type").toString());
        // Sends the same request as initData, so the list is fetched again each time the fragment
        // resumes.
        myPresenter.businessdefault(map1);


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object t) {

        if(t instanceof MyBusinessBean){

            MyBusinessBean myBusinessBean= (MyBusinessBean) t;
            if(myBusinessBean.getCode().equals("200")){

                // The adapter receives this same list through setNewData, which keeps click
                // positions and dataList entries aligned.
                dataList=myBusinessBean.getData();

                // setSize receives the entry count before the rows are set. Because the request
                // carries no page number, loadMoreEnd marks the list complete after a single
                // reply.
                mAdapter.setSize(myBusinessBean.getData().size());
                mAdapter.setNewData(myBusinessBean.getData());
                mAdapter.loadMoreEnd();

            }


        }else if(t instanceof BusinessDetailBean){

            BusinessDetailBean businessDetailBean= (BusinessDetailBean) t;
            if(businessDetailBean.getCode().equals("200")){

                Intent intent=new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title","详情");
                // The id comes from selectId, stored just before the businessdetail request,
                // because this reply is checked only for its code.
                intent.putExtra("url",Constant.Base_Url01 + "mobile/entrustxq.html?id="+selectId+"&userid="+Constant.UserId);
                startActivity(intent);

            }else {
                // On a non-"200" code the server's message is shown and no page opens.
                ToastUtils.showLong(businessDetailBean.getMessage());
            }

        }




    }

    /**
     * A failed request leaves the current list and any stored selectId unchanged.
     */
    @Override
    public void onFailed(String msg) {


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent. ButterKnife binds recyclerView to it, and the
        // binding is released in onDestroyView.
        view = View.inflate(getActivity(), R.layout.fragment_cooperation, null);
        unbinder = ButterKnife.bind(this, view);

        // initView must come before initData so that the adapter exists when the list reply is
        // applied.
        initView();
        initData();
        return view;
    }

    protected void initData() {

        Map<String,Object> map1 = new HashMap<>();
        map1.put("uid",Constant.UserId);
        map1.put("type",getArguments().get("type").toString());
        myPresenter.businessdefault(map1);

    }




    public void initView() {


        // Vertical scrolling is switched off on this list's own layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The adapter also receives the "type" argument.
        mAdapter = new CooperationAdapter(getActivity(),getArguments().get("type").toString());

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

              switch (view.getId()){

                  case R.id.item:

                      // An empty Constant.UserId is treated as logged out and leads to the login
                      // screen instead.
                      if(Constant.UserId.equals("")){

                          OpenUtil.openActivity(getContext(), LoginActivity.class);

                      }else {

                          // Members of the matching kind, or the entry's own author, may view the details
                          if((Constant.IsCompany.equals("0")&&Constant.isVIP.equals("1"))||(Constant.IsCompany.equals("1")&&Constant.IsEnterpriseVIP.equals("1"))||
                                  dataList.get(position).getUserId().equals(Constant.UserId)){

                              // Entries with an empty user id, or the user's own entries, open the
                              // page directly. All other entries go through a businessdetail
                              // request first, and the page opens only if that reply's code is
                              // "200".
                              if(TextUtils.isEmpty(dataList.get(position).getUserId())||dataList.get(position).getUserId().equals(Constant.UserId)){

                                  Intent intent=new Intent(getActivity(), WebViewActivity.class);
                                  intent.putExtra("title","详情");
                                  intent.putExtra("url",Constant.Base_Url01 + "mobile/entrustxq.html?id="+dataList.get(position).getId()+"&userid="+Constant.UserId);
                                  startActivity(intent);

                              }else {

                                  // Stored before the request so that onSuccess can build the URL
                                  // once the reply arrives.
                                  selectId=dataList.get(position).getId();
                                  Map<String,Object> map = new HashMap<>();
                                  map.put("uid",Constant.UserId);
                                  map.put("id",dataList.get(position).getId());
                                  myPresenter.businessdetail(map);

                              }


                          }else {

                              // Shown to users who fail the membership check. Confirm opens
                              // VIPRechargeActivity with request code 1001, and Cancel does
                              // nothing.
                              ToolUtil.getContactTelDialog(getActivity(), "您不是会员，没有查看权限。是否去充值会员？", new ToolUtil.OnConfirmListener() {
                                  @Override
                                  public void Confirm() {

                                      Intent intent = new Intent(getContext(), VIPRechargeActivity.class);
                                      startActivityForResult(intent, 1001);

                                  }

                                  @Override
                                  public void Cancel() {



                                  }
                              });

                          }


                      }



                      break;

              }

            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView, so recyclerView must not be used
        // after this point.
        unbinder.unbind();

    }
}
