/*
 * Stand-in for the dropdown menu library's DropdownI (fj.dropdownmenu.lib.concat): a small working
 * replacement written from this app's callers.
 */
package fj.dropdownmenu.lib.concat;

import fj.dropdownmenu.lib.pojo.DropdownItemObject;

public interface DropdownI {

    /** A one-column dropdown: an item was picked. */
    interface SingleRow {
        void onSingleChanged(DropdownItemObject item);
    }

    /** A two-column dropdown: a left item was picked (its children now show), or a right one. */
    interface DoubleRow {
        void onDoubleSingleChanged(DropdownItemObject item);

        void onDoubleChanged(DropdownItemObject item);
    }
}
