/*
 * Lists the product classes of the current company: initData asks the presenter for the class list
 * with "id" set to Constant.CompanyId. The presenter answers through the BaseView callbacks
 * onSuccess or onFailed. A response coded "200" becomes the adapter of the vertical list built in
 * initView; any other code shows the server message as a toast.
 */
package cn.belrara.hbdashi.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.CompanyProductclasslistAdapter;
import cn.belrara.hbdashi.base.BaseActivty;
import cn.belrara.hbdashi.myretrofit.bean.CompanyProductclasslistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 产品分类: the product classes of the company in Constant.CompanyId, each with its child classes;
 * a class or a child opens ProductListActivity.
 */
public class ProductCategoriesActivity extends BaseActivty implements BaseView {
    private MyPresenter myPresenter = new MyPresenter(this);
    private RecyclerView recyclerView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_product_categories;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleContent)).setText("产品分类");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.CompanyId);
        myPresenter.companyproductclasslist(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        // Results of any other bean type are ignored, so only the class-list response changes the
        // screen.
        if (o instanceof CompanyProductclasslistBean) {
            CompanyProductclasslistBean bean = (CompanyProductclasslistBean) o;
            if (bean.getCode().equals("200")) {
                // recyclerView is assigned in initView, so that must have run before the response
                // arrives; each success replaces the whole adapter.
                recyclerView.setAdapter(new CompanyProductclasslistAdapter(this, bean.getData()));
            } else {
                ToastUtils.showLong(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // Errors reported by the presenter are only shown as text; nothing is retried.
        ToastUtils.showLong(msg);
    }
}
