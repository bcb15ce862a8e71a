/*
 * Two callbacks: one for a menu closing, with the all-menus flag, and one for a submenu pick that
 * returns a boolean.
 */
package menu;

/**
 * Told when a menu closes or a submenu is picked.
 */
public interface MenuCallback {
    void onCloseMenu(CompletionListener menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(CompletionListener subMenu);
}
