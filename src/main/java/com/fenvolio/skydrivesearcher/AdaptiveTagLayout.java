/*
 * Arranges child views left to right in rows, wrapping to a new row when the next child would pass
 * the right padding edge. onMeasure and onLayout both run the same row walk in layoutRows:
 * measuring only totals the height, and layout places each child. Because both passes share that
 * walk, the measured height always matches where the children end up.
 */
package com.fenvolio.skydrivesearcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, and starts a new row when the next one would not fit the
 * width.
 */
public class AdaptiveTagLayout extends ViewGroup {

    public AdaptiveTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is taken from the parent's spec as given, while the height is the summed row
        // heights, which resolveSize limits to what the parent's height spec allows.
        setMeasuredDimension(width, resolveSize(layoutRows(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutRows(r - l, true);
    }

    /** Places the children in rows when place is true, and returns the height the rows take. */
    private int layoutRows(int width, boolean place) {
        int left = getPaddingLeft();
        int right = width - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child wraps only when its row already holds something, so a child wider than the
            // row still sits alone at the left edge and no empty rows appear.
            if (x > left && x + w > right) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            if (place) {
                child.layout(x, y, x + w, y + h);
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row's height is added here because rows are only added to y when a later child
        // wraps.
        return y + rowHeight + getPaddingBottom();
    }
}
