/*
 * Stand-in for AndroidPicker's OptionPicker (cn.qqtheme.framework): a small working replacement
 * written from this app's callers. A dialog lists the options, the chosen row is checked, and
 * "确定" reports it to the listener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final Activity activity;
    private final List<String> options;
    /** Rows shown above and below the selected row. */
    private int offset = 2;
    private int selectedIndex;
    private int textSize = 16;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] options) {
        this(activity, Arrays.asList(options));
    }

    public OptionPicker(Activity activity, List<String> options) {
        this.activity = activity;
        this.options = options;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /** Text size of the rows, in sp. */
    public void setTextSize(int size) {
        this.textSize = size;
    }

    /** The list never wraps around, which is the non-cyclic form that the callers ask for. */
    public void setCycleDisable(boolean cycleDisable) {
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                return row;
            }
        });
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                activity.getResources().getDisplayMetrics());
        // the dialog stretches its custom view, so the list keeps its height inside a frame
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                rowHeight * (2 * offset + 1)));
        if (selectedIndex >= 0 && selectedIndex < options.size()) {
            list.setItemChecked(selectedIndex, true);
            list.setSelection(Math.max(0, selectedIndex - offset));
        }
        new AlertDialog.Builder(activity)
                .setView(frame)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int index = list.getCheckedItemPosition();
                        if (index != ListView.INVALID_POSITION && listener != null) {
                            listener.onOptionPicked(index, options.get(index));
                        }
                    }
                })
                .show();
    }
}
