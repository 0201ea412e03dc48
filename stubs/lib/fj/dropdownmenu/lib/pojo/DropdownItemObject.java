/*
 * Stand-in for the dropdown menu library's DropdownItemObject (fj.dropdownmenu.lib.pojo): a small
 * working replacement written from this app's callers.
 */
package fj.dropdownmenu.lib.pojo;

/** One row of a dropdown. In a two-column dropdown a right row belongs to the left row whose id is its parentId. */
public class DropdownItemObject {
    public int id;
    public int parentId;
    public String text;
    public String value;

    public DropdownItemObject(int id, String text, String value) {
        this.id = id;
        this.text = text;
        this.value = value;
    }

    public DropdownItemObject(int parentId, int id, String text, String value) {
        this(id, text, value);
        this.parentId = parentId;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
