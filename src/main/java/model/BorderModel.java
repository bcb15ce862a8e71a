package model;

/**
 * A border as a layout describes it.
 */
public class BorderModel {
}
