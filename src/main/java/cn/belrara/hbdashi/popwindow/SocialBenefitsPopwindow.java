/*
 * Lets the user multi-select benefit items from a list loaded from the server and shown in a
 * three-column grid, then returns the picks as comma-joined names and ids. The constructor asks
 * MyPresenter for the list, and results come back through the BaseView methods. onSuccess replaces
 * data and pre-marks the items whose decoded names appear in the key passed in. Adapter taps
 * toggle an item's selected flag in data, and commit walks data to build the result for the
 * listener before closing. data is the state shared by onSuccess, the adapter callback and commit,
 * so adapter positions must line up with its indexes.
 */
package cn.belrara.hbdashi.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.adapter.SocialBenefitsAdapter;
import cn.belrara.hbdashi.myretrofit.bean.SocialBenefitsBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SocialBenefitsPopwindow<T> extends PopupWindow implements View.OnClickListener, BaseView<T> {

    private Activity activity;

    public LinearLayoutManager layoutManager;

    private SocialBenefitsAdapter mAdapter;
    /**
     * Built with this view so that the presenter's results arrive through onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    private ArrayList<SocialBenefitsBean.DataBean> data = new ArrayList<>();
    /**
     * Comma-separated names chosen earlier, used only to pre-select items when the list arrives.
     */
    private String select = "";

    public SocialBenefitsPopwindow(Activity context, String key, onSelectTextListener listener) {
        activity = context;
        select = key;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.social_benefits_popwindow, new LinearLayout(activity), false);
        setContentView(contentView);
        contentView.findViewById(R.id.close_btn).setOnClickListener(this);

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        Map<String, Object> map = new HashMap<>();
        // The request map is empty, and the list is fetched again each time a window is built.
        myPresenter.welfaretreatmentlist(map);

        mAdapter = new SocialBenefitsAdapter(activity, new SocialBenefitsAdapter.setOnSelectListener() {
            @Override
            public void select(int position) {
                // Toggles the item at the adapter position in data, then redraws the whole grid.
                data.get(position).setSelct(!data.get(position).isSelct());
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mAdapter);

        contentView.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected items are joined with commas in list order, with names and ids in the
                // same order. For example, if items 0 and 2 are selected with names A and C and
                // ids 5 and 9, the listener gets "A,C" and "5,9". With nothing selected, both
                // strings stay empty.
                String name = "";
                String id = "";
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelct()) {
                        if (TextUtils.isEmpty(name)) {
                            name = data.get(i).getName();
                            id = data.get(i).getId();
                        } else {
                            name += "," + data.get(i).getName();
                            id += "," + data.get(i).getId();
                        }
                    }
                }
                listener.select(name, id);
                dismiss();
            }
        });

        setWidth(ScreenUtils.getScreenWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window is neither focusable nor outside-touchable, so only close_btn or commit
        // closes it.
        setOutsideTouchable(false);
        setFocusable(false);
        setAnimationStyle(R.style.take_tab_anim);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(T list) {
        if (list instanceof SocialBenefitsBean) {
            SocialBenefitsBean bean = (SocialBenefitsBean) list;
            // Only a response code of "200" updates the list; any other code is ignored without a
            // message.
            if (bean.getCode().equals("200")) {
                // A fresh list replaces data, so the adapter callback and commit read the new
                // items through the field.
                data = new ArrayList<>();
                data.addAll(bean.getData());
                for (int i = 0; i < data.size(); i++) {
                    // Each name is compared with the comma-separated names in select, one whole
                    // name at a time.
                    if (Arrays.asList(select.split(",")).contains(Uri.decode(data.get(i).getName()))) {
                        data.get(i).setSelct(true);
                    } else {
                        data.get(i).setSelct(false);
                    }
                }
                mAdapter.setNewData(data);
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // A failure only shows a long toast, and the list keeps whatever it held before.
        ToastUtils.showLong(msg);
    }

    @Override
    public void hideLoading() {

    }

    public interface onSelectTextListener {
        void select(String content, String id);
    }
}
