/*
 * Unlike BaseActivty, it sets no mContext, does not register with AppManager and has no initTitle
 * or initView hooks. Subclasses return a layout id and may override initData.
 */
package cn.belrara.hbdashi.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * 编辑页的基类：onCreate 里设置布局、绑定控件，再调用 initData。返回键由子类自己处理
 */
public abstract class BaseActivty1 extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 获取Layout布局id
     */
    protected abstract int setLayoutId();

    protected void initData() {
    }
}
