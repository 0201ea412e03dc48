/*
 * Stand-in for the dropdown menu library's ViewUtils (fj.dropdownmenu.lib.ion): a small working
 * replacement written from this app's callers. It sets each @ViewInject field to the view with
 * that id, and gives each dropdown column found so the mask that it shows under itself.
 */
package fj.dropdownmenu.lib.ion;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import fj.dropdownmenu.lib.view.DropdownColumnView;

import java.lang.reflect.Field;

public class ViewUtils {

    public static void injectViews(Activity activity, View mask) {
        inject(activity, activity.getWindow().getDecorView(), mask);
    }

    public static void injectFragmentViews(Fragment fragment, View root, View mask) {
        inject(fragment, root, mask);
    }

    private static void inject(Object target, View root, View mask) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View view = root.findViewById(inject.value());
                if (view instanceof DropdownColumnView) {
                    ((DropdownColumnView) view).setMask(mask);
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
