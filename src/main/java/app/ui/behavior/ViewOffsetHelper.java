/*
 * Moves a view by offsets measured from its laid-out position: applyOffsets shifts it so its top
 * becomes initialTop + topAndBottomOffset, so initialTop 50 and offset -20 put the top at 30.
 */
package app.ui.behavior;

import android.view.View;

import compat.ViewSupport;

public final class ViewOffsetHelper {
    public int initialTop;
    public int leftAndRightOffset;
    public int topAndBottomOffset;
    public final View view;

    public ViewOffsetHelper(View view2) {
        this.view = view2;
    }

    public final void applyOffsets() {
        View view2 = this.view;
        ViewSupport.offsetTopAndBottom(view2, this.topAndBottomOffset - (view2.getTop() - this.initialTop));
        View view3 = this.view;
        ViewSupport.offsetLeftAndRight(view3, 0 - (view3.getLeft() - this.leftAndRightOffset));
    }
}
