/*
 * Shows a grid of certificate images built from one comma-separated "image" intent extra, under a
 * certificate-list title. Each piece of the split becomes an ImageInfo that serves as both
 * thumbnail and full-size URL, and the click adapter handles taps on the grid. Resume and pause
 * are reported to the Umeng analytics agent.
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

public class CertificateShow1Activity extends BaseActivty {
    @ViewInject(R.id.nineGrid)
    @BindView(R.id.nineGrid)
    NineGridView nineGrid;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    /**
     * Overwritten from the intent in onCreate; the empty initial value is never read.
     */
    private String image="";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_certificateshow;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fields are used right after super.onCreate, so the base class must set the layout
        // and bind the views during its own onCreate.
        super.onCreate(savedInstanceState);
        titleContent.setText("证书列表");
        image =getIntent().getStringExtra("image");
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        String[] images;
        // For example, "a.jpg,b.jpg" yields two entries. An empty extra yields one empty entry,
        // and split drops trailing empty pieces, so "a.jpg," yields one.
        images = image.split(",");//DATA为String形式，那个标志就是用来隔开每个String；
        for (int i = 0; i < images.length; i++) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(images[i]);
            info.setBigImageUrl(images[i]);
            imageInfo.add(info);
        }
        nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The onResume and onPause calls are paired per page, so each visit is counted as one
        // session span.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
