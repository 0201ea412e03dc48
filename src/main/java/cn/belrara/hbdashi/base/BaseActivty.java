/*
 * Subclasses supply only the layout id and override the hooks they need. mContext is assigned
 * before the hooks run, so initTitle, initView and initData can use it.
 */
package cn.belrara.hbdashi.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.util.AppManager;

/**
 * 大多数页面的基类：onCreate 里设置布局、绑定控件，再依次调用 initTitle、initView、initData。
 * 页面登记在 AppManager 中，销毁时移除。
 */
public abstract class BaseActivty extends AppCompatActivity {

    public Context mContext;
    /**
     * 有的子类绑定文件直接给它赋值
     */
    public LinearLayout titleLeft;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks its views up in
        // the content view.
        setContentView(setLayoutId());
        mContext = this;
        // Registration here is paired with the removal in onDestroy.
        AppManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initTitle();
        initView();
        initData();
    }

    /**
     * 获取Layout布局id
     */
    protected abstract int setLayoutId();

    /**
     * 标题栏左侧返回：结束页面。自己处理返回的子类重写它
     */
    public void initTitle() {
        View left = findViewById(R.id.titleLeft);
        // A layout without a titleLeft view simply gets no back handler.
        if (left != null) {
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }
}
