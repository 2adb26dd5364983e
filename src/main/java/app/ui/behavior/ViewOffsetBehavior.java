/*
 * Lets the CoordinatorLayout place the child normally, then stores the laid-out top and left in a
 * ViewOffsetHelper that is created on the first layout. It moves any pending offset into that
 * helper and calls applyOffsets on every layout pass.
 */
package app.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Lays out its view as usual, then moves it by a top and bottom offset kept in a ViewOffsetHelper.
 */
public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** An offset set before the first layout; 0 means none. */
    public int pendingOffset;
    public ViewOffsetHelper viewOffsetHelper;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Subclasses override this to place the child themselves; by default the parent lays it out as
     * usual.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, V v, int i) {
        coordinatorLayout.onLayoutChild(v, i);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, V v, int i) {
        layoutChild(coordinatorLayout, v, i);
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewOffsetHelper(v);
        }
        ViewOffsetHelper helper = this.viewOffsetHelper;
        helper.initialTop = v.getTop();
        helper.leftAndRightOffset = v.getLeft();
        // The pending value is cleared once used, so it applies on the first layout only.
        if (this.pendingOffset != 0) {
            helper.topAndBottomOffset = this.pendingOffset;
            this.pendingOffset = 0;
        }
        helper.applyOffsets();
        return true;
    }

    public int getTopAndBottomOffset() {
        ViewOffsetHelper helper = this.viewOffsetHelper;
        return helper != null ? helper.topAndBottomOffset : 0;
    }
}
