/*
 * Stand-in for the dropdown menu library's DropdownUtils (fj.dropdownmenu.lib.utils): a small
 * working replacement written from this app's callers. It sets up the mask: hidden at first, and
 * a tap on it closes whichever dropdown is open.
 */
package fj.dropdownmenu.lib.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import fj.dropdownmenu.lib.view.DropdownColumnView;

public class DropdownUtils {

    public static void init(Activity activity, View mask) {
        initMask(activity.getWindow().getDecorView(), mask);
    }

    public static void initFragment(Activity activity, Fragment fragment, View root, View mask) {
        initMask(root, mask);
    }

    private static void initMask(final View root, View mask) {
        mask.setVisibility(View.GONE);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAll(root);
            }
        });
    }

    private static void closeAll(View view) {
        if (view instanceof DropdownColumnView) {
            ((DropdownColumnView) view).hide();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                closeAll(group.getChildAt(i));
            }
        }
    }
}
