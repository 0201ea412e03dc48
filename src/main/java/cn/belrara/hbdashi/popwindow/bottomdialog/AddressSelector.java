/*
 * Builds a two-level province and city picker entirely in code: a tab row, a sliding indicator and
 * one ListView whose rows are rebuilt from the loaded data whenever the active tab changes. The
 * constructor requests the list through MyPresenter, and onSuccess stores it and shows the
 * province tab. Tapping a province either ends the pick when it has no cities or switches to its
 * city list; tapping a city ends it. A finished pick reports the positions first, then the
 * province and city objects.
 */
package cn.belrara.hbdashi.popwindow.bottomdialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrara.hbdashi.myretrofit.bean.ProvicecitylistBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;
import cn.belrara.hbdashi.util.DensityUtils;
import cn.belrara.hbdashi.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市两级选择：先从服务端取省市列表，选省后列出它的城市，选好城市即回调
 */
public class AddressSelector implements BaseView, AdapterView.OnItemClickListener {

    /**
     * 右上角“关闭”
     */
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    /**
     * 选中的省、市在列表中的位置（市为 -1 表示该省没有城市）
     */
    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition);
    }

    /**
     * Marks which list the shared adapter currently shows; getView and onItemClick branch on it.
     */
    private static final int TAB_PROVINCE = 0;
    private static final int TAB_CITY = 1;

    private final Context context;
    private final View view;
    private final TextView tabProvince;
    private final TextView tabCity;
    private final View indicator;
    private final ArrayAdapter<String> adapter;
    /**
     * Backing list of the adapter; showTab clears and refills it, so it must stay the same
     * instance.
     */
    private final List<String> names = new ArrayList<>();

    private List<ProvicecitylistBean.Data> provinces = new ArrayList<>();
    /**
     * -1 means nothing chosen; onSuccess and a new province pick reset cityIndex to -1.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int tab = TAB_PROVINCE;

    private int textSelectedColor = Color.parseColor("#FF8A00");
    private int textUnSelectedColor = Color.parseColor("#333333");
    /**
     * In sp, as TextView.setTextSize(float) reads it.
     */
    private int textSize = 14;

    private OnAddressSelectedListener listener;
    private OnDialogCloseListener dialogCloseListener;
    private onSelectorAreaPositionListener selectorAreaPositionListener;

    public AddressSelector(Context context) {
        this.context = context;
        int padding = DensityUtils.dip2px(context, 12);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        tabProvince = tabView("请选择", padding);
        tabCity = tabView("请选择", padding);
        // Hidden until a province with cities is picked.
        tabCity.setVisibility(View.GONE);
        TextView close = tabView("关闭", padding);
        tabs.addView(tabProvince);
        tabs.addView(tabCity);
        // A zero-width spacer with weight 1 takes the free space and pushes the close label to the
        // right end.
        tabs.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        tabs.addView(close);
        root.addView(tabs);

        indicator = new View(context);
        indicator.setBackgroundColor(textSelectedColor);
        // Starts 0 wide, so it stays invisible until showTab sizes it.
        root.addView(indicator, new LinearLayout.LayoutParams(0, DensityUtils.dip2px(context, 2)));

        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                // Colours the row at the chosen index of the active tab; with -1 no row matches,
                // so all rows use the unselected colour.
                int selected = tab == TAB_PROVINCE ? provinceIndex : cityIndex;
                item.setTextColor(position == selected ? textSelectedColor : textUnSelectedColor);
                item.setTextSize(textSize);
                return item;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Height 0 with weight 1 gives the list all the height left under the tabs and indicator.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        view = root;

        tabProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(TAB_PROVINCE);
            }
        });
        tabCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(TAB_CITY);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogCloseListener != null) {
                    dialogCloseListener.dialogclose();
                }
            }
        });

        // The response reaches onSuccess or onFailed; until then names is empty and the list shows
        // nothing.
        new MyPresenter(this).provicecitylist();
    }

    private TextView tabView(String text, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(textUnSelectedColor);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    public View getView() {
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        if (tab == TAB_PROVINCE) {
            // Choosing a province clears any earlier city choice.
            provinceIndex = position;
            cityIndex = -1;
            ProvicecitylistBean.Data province = provinces.get(position);
            tabProvince.setText(province.name);
            // A province without cities ends the pick at once with a null city and cityIndex -1,
            // so picking provinceIndex 3 reports (3, -1).
            if (province.city == null || province.city.isEmpty()) {
                tabCity.setVisibility(View.GONE);
                // Refresh so the tapped province row takes the selected colour while the list
                // stays on provinces.
                adapter.notifyDataSetChanged();
                selected(province, null);
            } else {
                // Reset the city label left over from an earlier province before showing the new
                // city list.
                tabCity.setText("请选择");
                tabCity.setVisibility(View.VISIBLE);
                showTab(TAB_CITY);
            }
        } else {
            cityIndex = position;
            // The list shows the cities of provinces[provinceIndex], so position indexes that
            // province's city list directly.
            ProvicecitylistBean.Data province = provinces.get(provinceIndex);
            ProvicecitylistBean.CityBean city = province.city.get(position);
            tabCity.setText(city.name);
            adapter.notifyDataSetChanged();
            selected(province, city);
        }
    }

    private void selected(ProvicecitylistBean.Data province, ProvicecitylistBean.CityBean city) {
        if (selectorAreaPositionListener != null) {
            // Positions go out before the objects, each only if its listener is set.
            selectorAreaPositionListener.selectorAreaPosition(provinceIndex, cityIndex);
        }
        if (listener != null) {
            listener.onAddressSelected(province, city);
        }
    }

    private void showTab(int which) {
        tab = which;
        names.clear();
        if (which == TAB_PROVINCE) {
            for (ProvicecitylistBean.Data province : provinces) {
                names.add(province.name);
            }
        } else {
            // The city branch needs provinceIndex to point at a province with a non-null city
            // list.
            for (ProvicecitylistBean.CityBean city : provinces.get(provinceIndex).city) {
                names.add(city.name);
            }
        }
        adapter.notifyDataSetChanged();
        final TextView current = which == TAB_PROVINCE ? tabProvince : tabCity;
        tabProvince.setTextColor(which == TAB_PROVINCE ? textSelectedColor : textUnSelectedColor);
        tabCity.setTextColor(which == TAB_CITY ? textSelectedColor : textUnSelectedColor);
        // Deferred with post so it runs after layout; a tab just switched from GONE to VISIBLE has
        // width 0 and left 0 until it is measured.
        current.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = indicator.getLayoutParams();
                params.width = current.getWidth();
                indicator.setLayoutParams(params);
                // Translation moves the indicator from left 0 to under the tab, so a tab at left
                // 96 px and 120 px wide gives an indicator spanning 96 to 216.
                indicator.setTranslationX(current.getLeft());
            }
        });
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.dialogCloseListener = listener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        this.selectorAreaPositionListener = listener;
    }

    /**
     * The close label keeps its size, because only the two tabs are held in fields.
     */
    public void setTextSize(int sp) {
        this.textSize = sp;
        tabProvince.setTextSize(sp);
        tabCity.setTextSize(sp);
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes a colour resource id, not an ARGB value, and ContextCompat resolves it; otherwise the
     * indicator keeps the selected colour read at construction.
     */
    public void setIndicatorBackgroundColor(int colorRes) {
        indicator.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public void setTextSelectedColor(int colorRes) {
        this.textSelectedColor = ContextCompat.getColor(context, colorRes);
        // showTab repaints the tabs and rebuilds the rows, which applies the new colour; the
        // indicator colour is left as it is.
        showTab(tab);
    }

    public void setTextUnSelectedColor(int colorRes) {
        this.textUnSelectedColor = ContextCompat.getColor(context, colorRes);
        showTab(tab);
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof ProvicecitylistBean) {
            ProvicecitylistBean bean = (ProvicecitylistBean) o;
            // Only code "200" replaces the data; any other code shows the server message and keeps
            // the old list.
            if (bean.getCode().equals("200")) {
                provinces = bean.getData();
                // The indices are reset because they point into the old list.
                provinceIndex = -1;
                cityIndex = -1;
                showTab(TAB_PROVINCE);
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // A failure only shows msg; the list stays as it was.
        ToolUtil.showTip(msg);
    }

    /**
     * No loading indicator is shown.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
