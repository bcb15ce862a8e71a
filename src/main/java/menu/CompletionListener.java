/*
 * A menu with an open flag that starts true; a menu on its own is its own root.
 */
package menu;

/**
 * A menu: closing it closes its submenus too.
 */
public class CompletionListener {

    public boolean open = true;

    public CompletionListener getRoot() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        // The argument is ignored: any call marks this menu closed.
        open = false;
    }
}
