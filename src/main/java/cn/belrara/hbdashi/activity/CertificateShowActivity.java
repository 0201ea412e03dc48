/*
 * Shows the user's certificates as a nine-image grid, under a my-certificates title, reading every
 * URL from one comma-separated "image" intent extra. Each split piece is used as both the
 * thumbnail and the large-image URL, in the extra's order. The click adapter handles grid taps.
 * Page resume and pause are reported to the Umeng analytics agent.
 */
package cn.belrara.hbdashi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.base.BaseActivty;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.umeng.analytics.MobclickAgent;

import fj.dropdownmenu.lib.ion.ViewInject;

import java.util.ArrayList;

public class CertificateShowActivity extends BaseActivty {
    @ViewInject(R.id.nineGrid)
    @BindView(R.id.nineGrid)
    NineGridView nineGrid;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    /**
     * Replaced by the intent extra in onCreate before any use.
     */
    private String image="";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_certificateshow;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are read immediately after super.onCreate, which must already have set the layout
        // and bound the fields.
        super.onCreate(savedInstanceState);
        titleContent.setText("我的证书");
        image =getIntent().getStringExtra("image");
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        String[] images;
        // For example, "x.png,y.png,z.png" gives three grid cells. An empty extra gives a single
        // empty entry, and trailing commas add nothing because split discards trailing empty
        // strings.
        images = image.split(",");//DATA为String形式，那个标志就是用来隔开每个String；
        for (int i = 0; i < images.length; i++) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(images[i]);
            info.setBigImageUrl(images[i]);
            imageInfo.add(info);
        }
        // The adapter receives the whole list at once; the grid decides how many of the entries it
        // shows.
        nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The page is paired with onPause so the analytics agent can measure time spent on it.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
