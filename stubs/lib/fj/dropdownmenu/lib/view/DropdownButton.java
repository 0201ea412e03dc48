/*
 * Stand-in for the dropdown menu library's DropdownButton (fj.dropdownmenu.lib.view): a small
 * working replacement written from this app's callers. A label with an arrow that points up while
 * its dropdown is open; the DropdownColumnView given it by setButton opens on a tap.
 */
package fj.dropdownmenu.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DropdownButton extends LinearLayout {
    private static final int COLOR_CLOSED = 0xFF333333;
    private static final int COLOR_OPEN = 0xFF1E88E5;
    private final TextView label;
    private final TextView arrow;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        label = new TextView(context);
        label.setSingleLine();
        addView(label);
        arrow = new TextView(context);
        addView(arrow);
        setChecked(false);
    }

    public void setText(String text) {
        label.setText(text);
    }

    void setChecked(boolean open) {
        int color = open ? COLOR_OPEN : COLOR_CLOSED;
        label.setTextColor(color);
        arrow.setTextColor(color);
        arrow.setText(open ? " ▲" : " ▼");
    }
}
