/*
 * Shows the full list of major fields in the same cells as MajorFieldAdapter and adds no behaviour
 * of its own.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;

import cn.belrara.hbdashi.myretrofit.bean.MajorfieldlistBean;

import java.util.List;

/**
 * 更多分类：全部专业领域的网格，与首页找答案的领域网格一样
 */
public class MoreClassificationAdapter extends MajorFieldAdapter {

    public MoreClassificationAdapter(List<MajorfieldlistBean.Data> data, Activity activity) {
        super(data, activity);
    }
}
