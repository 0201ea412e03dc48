/*
 * Shows product categories as a vertical list, with each row holding a two-column grid of its
 * subcategories. The outer adapter binds the category name and sets up the inner RecyclerView with
 * its spacing, a GridLayoutManager and a new FlowAdapter built from item.child. Its "more" view
 * opens ProductListActivity with the category id. The inner FlowAdapter binds each child's name
 * and opens the same activity with the child's id on tap. Both adapters read the caller's list
 * directly, so changes to it show only after a notify call.
 */
package cn.belrara.hbdashi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.activity.ProductListActivity;
import cn.belrara.hbdashi.myretrofit.bean.CompanyProductclasslistBean;
import cn.belrara.hbdashi.widget.SpaceItemDecoration;

import java.util.List;

public class CompanyProductclasslistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CompanyProductclasslistBean.Data> data;
    /**
     * Reassigned on every onBindViewHolder, so it refers to the grid adapter of the row bound most
     * recently.
     */
    private FlowAdapter flowAdapter;

    public CompanyProductclasslistAdapter(Context context, List<CompanyProductclasslistBean.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params of the XML root are not applied to the row.
        ProductHolder holder = new ProductHolder(View.inflate(context, R.layout.item_productcategories, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductHolder productHolder = (ProductHolder) holder;
        final CompanyProductclasslistBean.Data item = data.get(position);

        productHolder.title.setText(item.name);
        // Holders are recycled, so without a marker the spacing decoration would pile up on each
        // bind. A tag keyed by the view's own id records that the 10dp spacing is already there; a
        // null tag or any other value adds the decoration once and sets the marker.
        if (productHolder.des.getTag(productHolder.des.getId()) == null ||
                !productHolder.des.getTag(productHolder.des.getId()).equals("addedDecoration")) {
            productHolder.des.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
            productHolder.des.setTag(productHolder.des.getId(), "addedDecoration");
        }
        // A new two-column manager and adapter are set on each bind, replacing whatever the
        // recycled holder showed before.
        productHolder.des.setLayoutManager(new GridLayoutManager(context, 2));
        flowAdapter = new FlowAdapter(item.child);
        productHolder.des.setAdapter(flowAdapter);

        productHolder.more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductListActivity.class);
                intent.putExtra("id", item.id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ProductHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private LinearLayout more;
        private RecyclerView des;

        public ProductHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_title);
            des = itemView.findViewById(R.id.des);
            more = itemView.findViewById(R.id.more);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String str, String value, boolean isAdd);
    }


    class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // 数据源
        private List<CompanyProductclasslistBean.ChildBean> list;
        private CompanyProductclasslistBean.ChildBean selectDes;


        public FlowAdapter(List<CompanyProductclasslistBean.ChildBean> list) {
            this.list = list;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = new MyHolder(View.inflate(context, R.layout.flow_item, null));
            return holder;
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            TextView text = ((MyHolder) holder).text;
            final CompanyProductclasslistBean.ChildBean des = list.get(position);

            text.setText(des.name);

            // The listener captures the final des, so each bind replaces the old listener with one
            // that holds the current child's id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductListActivity.class);
                    intent.putExtra("id", des.id);
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {

            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.flow_text);
            }
        }
    }

    /**
     * Converts dp to pixels with the display density. For example, 10dp on a density-2.0 screen is
     * 20px, and the int cast drops any fraction.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
