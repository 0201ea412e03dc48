/*
 * Stand-in for the dropdown menu library's DropdownColumnView (fj.dropdownmenu.lib.view): a small
 * working replacement written from this app's callers. It is the list that drops down under its
 * button, over the mask: one column (setSingleRow), or two (setDoubleRow) where a left pick shows
 * its own rows on the right. A final pick closes it, puts the row's text on the button and tells
 * the listener.
 */
package fj.dropdownmenu.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import fj.dropdownmenu.lib.concat.DropdownI;
import fj.dropdownmenu.lib.pojo.DropdownItemObject;

import java.util.ArrayList;
import java.util.List;

public class DropdownColumnView extends LinearLayout {
    private DropdownI.SingleRow singleRow;
    private DropdownI.DoubleRow doubleRow;
    private List<DropdownItemObject> singleRowList = new ArrayList<>();
    private List<DropdownItemObject> doubleRowList = new ArrayList<>();
    private int singleSelected = -1;
    private int doubleSelected = -1;
    private DropdownButton button;
    private View mask;
    private ListView right;
    private final List<DropdownItemObject> rightItems = new ArrayList<>();

    public DropdownColumnView(Context context) {
        this(context, null);
    }

    public DropdownColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        setVisibility(GONE);
    }

    public DropdownColumnView setSingleRow(DropdownI.SingleRow singleRow) {
        this.singleRow = singleRow;
        this.doubleRow = null;
        return this;
    }

    public DropdownColumnView setDoubleRow(DropdownI.DoubleRow doubleRow) {
        this.doubleRow = doubleRow;
        this.singleRow = null;
        return this;
    }

    /** The rows of the (left) column, and the position shown as chosen, -1 for none. */
    public DropdownColumnView setSingleRowList(List<DropdownItemObject> list, int selected) {
        singleRowList = list;
        singleSelected = selected;
        return this;
    }

    /** The rows of the right column, each under its parentId, and the position shown as chosen. */
    public DropdownColumnView setDoubleRowList(List<DropdownItemObject> list, int selected) {
        doubleRowList = list;
        doubleSelected = selected;
        return this;
    }

    public DropdownColumnView setButton(DropdownButton button) {
        this.button = button;
        return this;
    }

    /** The view shown under an open dropdown (ViewUtils hands it over). */
    public void setMask(View mask) {
        this.mask = mask;
    }

    /** Builds the columns from the lists given and lets the button open them; it stays closed. */
    public DropdownColumnView show() {
        removeAllViews();
        final ListView left = addColumn(singleRowList, singleSelected);
        left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DropdownItemObject item = singleRowList.get(position);
                if (doubleRow == null) {
                    pick(item);
                    singleRow.onSingleChanged(item);
                } else {
                    showChildren(item, -1);
                    doubleRow.onDoubleSingleChanged(item);
                }
            }
        });
        right = null;
        if (doubleRow != null) {
            right = addColumn(rightItems, -1);
            right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    DropdownItemObject item = rightItems.get(position);
                    pick(item);
                    doubleRow.onDoubleChanged(item);
                }
            });
            if (singleSelected >= 0 && singleSelected < singleRowList.size()) {
                showChildren(singleRowList.get(singleSelected), doubleSelected);
            } else {
                showChildren(null, -1);
            }
        }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVisibility() == VISIBLE) {
                    hide();
                } else {
                    open();
                }
            }
        });
        return this;
    }

    private ListView addColumn(List<DropdownItemObject> items, int selected) {
        ListView list = new ListView(getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, texts(items)));
        if (selected >= 0 && selected < items.size()) {
            list.setItemChecked(selected, true);
        }
        addView(list, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return list;
    }

    private void showChildren(DropdownItemObject parentItem, int selected) {
        rightItems.clear();
        if (parentItem != null) {
            for (DropdownItemObject item : doubleRowList) {
                if (item.parentId == parentItem.id) {
                    rightItems.add(item);
                }
            }
        }
        right.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, texts(rightItems)));
        right.clearChoices();
        if (selected >= 0 && selected < rightItems.size()) {
            right.setItemChecked(selected, true);
        }
    }

    private static List<String> texts(List<DropdownItemObject> items) {
        List<String> texts = new ArrayList<>();
        for (DropdownItemObject item : items) {
            texts.add(item.text);
        }
        return texts;
    }

    private void pick(DropdownItemObject item) {
        hide();
        button.setText(item.text);
    }

    private void open() {
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View sibling = parent.getChildAt(i);
            if (sibling != this && sibling instanceof DropdownColumnView) {
                ((DropdownColumnView) sibling).hide();
            }
        }
        setVisibility(VISIBLE);
        if (mask != null) {
            mask.setVisibility(VISIBLE);
        }
        button.setChecked(true);
    }

    public void hide() {
        setVisibility(GONE);
        if (mask != null) {
            mask.setVisibility(GONE);
        }
        if (button != null) {
            button.setChecked(false);
        }
    }
}
