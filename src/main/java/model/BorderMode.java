/*
 * Three ways to draw a border: none, a stroke or a shadow.
 */
package model;

/**
 * How a border is drawn.
 */
public enum BorderMode {
    NONE,
    STROKE,
    SHADOW
}
