/*
 * Insets every RecyclerView item by one value on all four sides.
 */
package com.talrera.app.service.utility;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same spacing around every item of a list or grid.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public EqualSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their own inset, so the gap between two items is twice
        // spacing while the outer edge of the list gets it once.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
