/*
 * A RecyclerView adapter over strings. Each row shows a nine-grid of seven thumbnails that all
 * point at one fixed image URL, plus a nested ListView backed by an EvaluationAdapter1. click_item
 * and tv_all are registered as child-click views with BaseQuickAdapter. tv_all also gets its own
 * listener, which calls addItemNum on that row's nested adapter and rebinds it to the ListView.
 */
package cn.belrara.hbdashi.test;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrara.hbdashi.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestAdapter2 extends BaseQuickAdapter<String,TestAdapter2.MovieViewHolder> {


    public TestAdapter2(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Holds the nested adapter of the most recent bind; each row's click handling keeps using the
     * nested adapter created for that row.
     */
    private EvaluationAdapter1 mAdapter;
    /**
     * A single list is shared by every row's nested adapter. Each bind clears and refills it, so
     * all nested adapters see the same ten entries.
     */
    private List<String> data1 = new ArrayList<>();

    @Override
    protected void convert(MovieViewHolder helper, String item) {

        helper.addOnClickListener(R.id.click_item);


        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        // Only thumbnail URLs are set on these seven entries; no big-image URL is given.
        for (int i=0;i<7;i++){
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl("http://images.example/upload/20190105100631.jpg");
            imageInfo.add(info);
        }
        helper.nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));




        helper.addOnClickListener(R.id.tv_all);
        // Clearing before the refill keeps the list at ten entries instead of growing by ten on
        // every bind.
        if(data1.size()>0){
            data1.clear();
        }
        for (int i=0;i<10;i++){
            data1.add("1");
        }



        final EvaluationAdapter1 rowAdapter = new EvaluationAdapter1(mContext,data1);
        mAdapter = rowAdapter;
        helper.lv1.setAdapter(rowAdapter);
        helper.tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the nested adapter reports exactly three items, addItemNum gets
                // data1.size() (10 after any bind) and tv_all is hidden; otherwise it gets 3.
                // Setting the adapter on lv1 again after the notify makes the ListView rebuild its
                // rows from scratch.
                if(rowAdapter.getCount() == 3){
                    rowAdapter.addItemNum(data1.size());
                    rowAdapter.notifyDataSetChanged();
                    helper.tv_all.setVisibility(View.GONE);
                    helper.lv1.setAdapter(rowAdapter);
                }else {
                    rowAdapter.addItemNum(3);
                    rowAdapter.notifyDataSetChanged();
                    helper.lv1.setAdapter(rowAdapter);
                }

            }
        });


    }

    /**
     * The row holder type named in the adapter's generic parameters. It caches the nine-grid, the
     * nested ListView and the expand label that convert uses.
     */
    public class MovieViewHolder extends BaseViewHolder {

        private NineGridView nineGrid;
        private ListView lv1;
        private TextView tv_all;

        public MovieViewHolder(View v) {
            super(v);
            nineGrid = (NineGridView) v.findViewById(R.id.nineGrid);
            lv1 = (ListView) v.findViewById(R.id.lv1);
            tv_all = (TextView) v.findViewById(R.id.tv_all);
        }
    }



}
