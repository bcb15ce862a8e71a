/*
 * One callback, passed the DataBuffer that changed.
 */
package data;

/**
 * Told when a data buffer changes.
 */
public interface DataListener {
    void onDataChanged(DataBuffer buffer);
}
