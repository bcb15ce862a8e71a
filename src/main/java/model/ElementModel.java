package model;

/**
 * An element of a layout.
 */
public class ElementModel {
}
