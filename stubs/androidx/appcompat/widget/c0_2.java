// Stand-in for an androidx callback interface under a shrunk name.
package androidx.appcompat.widget;

public interface c0_2 {
    void onValue(Object input);
}
