/*
 * Stores one colour value, fixed at construction, for a list row to reuse.
 */
package com.talrera.app.viewsmodel;

/**
 * The colour kept for one row of a list, so the row keeps it across updates.
 */
public class ColorModel {

    private final int colorId;

    public ColorModel(int colorId) {
        this.colorId = colorId;
    }

    public int getColorId() {
        return colorId;
    }
}
