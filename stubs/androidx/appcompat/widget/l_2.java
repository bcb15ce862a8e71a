// Stand-in for appcompat's ActionMenuPresenter under a shrunk name: f is the callback it reports to,
// d the menu it shows itself.
package androidx.appcompat.widget;

import menu.MenuCallback;

public class l_2 {

    public MenuCallback f;
    public Object d;
}
