/*
 * Base activity for a titled list screen without pull-to-refresh or load-more. onCreate sets the
 * subclass layout and binds the title views. It then wires the title bar, the RecyclerView and the
 * adapter, and calls initData once. Subclasses supply the adapter, title text, layout id and data
 * loading. refreshState, currentPage and list are public fields shared with them.
 */
package cn.belrara.hbdashi.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class NoRefreshRecyclerActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener {

    public RecyclerView recyclerView;
    @BindView(R.id.titleLeft)
    LinearLayout titleLeft;
    @BindView(R.id.titleContent)
    TextView titleContent;
    public LinearLayoutManager layoutManager;
    public BaseQuickAdapter mAdapter;
    public List list = new ArrayList();
    public int refreshState = Constant.RefreshState.STATE_REFRESH;
    public int currentPage = 1;
    public Context mContext;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        mContext = this;
        // Binding has to follow setContentView, since titleLeft and titleContent are found among
        // the views it creates.
        ButterKnife.bind(this);
        initView();
        // initData comes last, so mAdapter is already attached when data is delivered to it.
        initData();
    }

    protected void initView() {
        initTitle();
        initRecycView();
        initAdapter();
    }

    public void initTitle() {
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title text comes from the subclass through getContent, read once during setup.
        titleContent.setText(getContent());
    }

    private void initRecycView() {
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void initAdapter() {
        mAdapter = getMineAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        // item_empty serves as the empty view and is shown while the adapter holds no data.
        mAdapter.setEmptyView(View.inflate(this, R.layout.item_empty, null));
        // Child-view clicks are routed to this activity; since the class is abstract, the concrete
        // subclass provides onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
    }


    @NonNull
    public abstract BaseQuickAdapter getMineAdapter();


    protected abstract String getContent();

    protected abstract int setLayoutId();

    public abstract void initData();

}
