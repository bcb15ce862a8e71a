// Stand-in for an androidx callback interface under a shrunk name.
package androidx.appcompat.widget;

public interface p_2 {
    void onStateChanged(int state);
}
