package data;

/**
 * A buffer of data that listeners are told about.
 */
public class DataBuffer {
}
