/*
 * Binds job postings into item_resume rows through a custom holder that caches the TagFlowLayout,
 * so convert can fill welfare tags without a lookup each time. Each row shows the decoded title
 * and company name, pay per month, city, head count, posting time, an optional applied count and a
 * full-time or part-time label. The welfare strings become one inflated TextView per tag, through
 * a new TagAdapter created on every bind.
 */
package cn.belrara.hbdashi.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.CompanyJoblistBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class CompanyJoblistAdapter extends BaseQuickAdapter<CompanyJoblistBean.Data, CompanyJoblistAdapter.MyViewHolder> {
    public CompanyJoblistAdapter() {
        super(R.layout.item_resume, new ArrayList<CompanyJoblistBean.Data>());
    }

    @Override
    protected void convert(MyViewHolder helper, CompanyJoblistBean.Data item) {
        helper.setText(R.id.tv_title, Uri.decode(item.title));
        // Suffixes are appended as they are: a monthlyPay of "8000" shows "8000/月" and a count of
        // "3" shows "3人".
        helper.setText(R.id.tv_monthlypay, item.monthlyPay + "/月");
        helper.setText(R.id.tv_city, item.city);
        // The applied-count view is hidden when applyCount is null or empty and otherwise shown as
        // "已投 " plus the value, so a recycled row is reset either way.
        if (!TextUtils.isEmpty(item.applyCount)) {
            helper.getView(R.id.yitou).setVisibility(View.VISIBLE);
            helper.setText(R.id.yitou, "已投 " + item.applyCount);
        } else {
            helper.getView(R.id.yitou).setVisibility(View.GONE);
        }
        // Only "1" and "2" set a label; any other value, or a missing one, clears the label so
        // recycled rows don't show a stale type.
        if("1".equals(item.jobNature)){
            helper.setText(R.id.tv_jobnature, "全职");
        }else if("2".equals(item.jobNature)){
            helper.setText(R.id.tv_jobnature, "兼职");
        }else{
            helper.setText(R.id.tv_jobnature, "");
        }
        helper.setText(R.id.tv_count, item.count + "人");
        helper.setText(R.id.tv_pushitime, item.addTime);
        helper.setText(R.id.tv_companyname, Uri.decode(item.company.name));
        helper.addOnClickListener(R.id.click_item);
        // Final so the anonymous TagAdapter below can capture it.
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        helper.id_flowlayout.setAdapter(new TagAdapter<String>(item.welfareTreatment)
        {

            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                // Inflating with the flow layout as parent but attachToRoot false gives the tag
                // that parent's layout params and leaves adding the view to TagFlowLayout.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_majorfield,
                        helper.id_flowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    /**
     * Non-static inner holder. id_flowlayout is looked up once per row view here and reused on
     * every later bind.
     */
    public class MyViewHolder extends BaseViewHolder {
        private TagFlowLayout id_flowlayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            id_flowlayout = itemView.findViewById(R.id.id_flowlayout);
        }
    }

}
