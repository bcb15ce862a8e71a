/*
 * A submenu remembers the menu and item it opens from; getRoot follows parent links up until it
 * reaches a menu that returns itself.
 */
package menu;

/**
 * A submenu: parent is the menu it opens from, item the menu item that opens it.
 */
public class SubMenuHolder extends CompletionListener {

    public final CompletionListener parent;
    public final Object item;

    public SubMenuHolder(CompletionListener parent, Object item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public CompletionListener getRoot() {
        return parent.getRoot();
    }
}
