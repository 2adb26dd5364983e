/*
 * Sizes and places a scrolling view directly beneath an AppBarLayout inside a CoordinatorLayout,
 * with subclasses choosing that app bar from the child's dependencies. onMeasureChild makes the
 * child tall enough to fill the parent plus the overlap. layoutChild puts the child's top at the
 * app bar's bottom, lifted by an optional vertical overlap, and records the gap in childOffset.
 * Without an app bar, measurement and layout fall back to the CoordinatorLayout defaults.
 */
package app.ui.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import compat.SystemInsets;
import compat.ViewSupport;
import util.TagExtractor;

import java.util.ArrayList;

public abstract class AppBarScrollingViewBehavior extends ViewOffsetBehavior<View> {
    /**
     * Distance from the app bar's bottom to the child's top before the overlap shift, set on every
     * layoutChild; 0 when no app bar is found.
     */
    public int childOffset;
    public final Rect outRect;
    /**
     * Scratch rectangles reused on each layout: tempRect is the available frame, outRect the
     * gravity-placed result.
     */
    public final Rect tempRect;
    public int verticalOverlap;

    public int getOverlapHeight(View view) {
        return view.getMeasuredHeight();
    }

    public float getOverlapRatio(View view) {
        return 1.0f;
    }

    public abstract AppBarLayout findFirstDependency(ArrayList list);

    public AppBarScrollingViewBehavior() {
        this.tempRect = new Rect();
        this.outRect = new Rect();
        this.childOffset = 0;
    }

    public AppBarScrollingViewBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tempRect = new Rect();
        this.outRect = new Rect();
        this.childOffset = 0;
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        View findFirstDependency;
        int i4;
        int i5 = view.getLayoutParams().height;
        // Only MATCH_PARENT and WRAP_CONTENT heights are adjusted; a fixed height or a missing app
        // bar returns false so the parent measures the child itself.
        if ((i5 != ViewGroup.LayoutParams.MATCH_PARENT && i5 != ViewGroup.LayoutParams.WRAP_CONTENT) || (findFirstDependency = findFirstDependency(coordinatorLayout.getDependencies(view))) == null) {
            return false;
        }
        int size = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        // An unspecified parent height (size 0) falls back to the CoordinatorLayout's current
        // height; otherwise the top and bottom insets are added when the app bar fits system
        // windows.
        if (size > 0) {
            if (ViewSupport.Impl.fitsSystemWindows(findFirstDependency)) {
                SystemInsets lastWindowInsets = coordinatorLayout.getLastWindowInsets();
                if (lastWindowInsets != null) {
                    size += lastWindowInsets.getTopInset() + lastWindowInsets.getBottomInset();
                }
            }
        } else {
            size = coordinatorLayout.getHeight();
        }
        if (i5 == ViewGroup.LayoutParams.MATCH_PARENT) {
            i4 = View.MeasureSpec.EXACTLY;
        } else {
            i4 = View.MeasureSpec.AT_MOST;
        }
        // Height is size plus overlap height minus app bar height, which equals size with the
        // default getOverlapHeight; size 1000, overlap 300 and bar 200 give 1100.
        coordinatorLayout.onMeasureChild(view, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec((size + getOverlapHeight(findFirstDependency)) - findFirstDependency.getMeasuredHeight(), i4));
        return true;
    }

    @Override
    public final void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        AppBarLayout findFirstDependency = findFirstDependency(coordinatorLayout.getDependencies(view));
        int i2 = 0;
        if (findFirstDependency != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            Rect rect = this.tempRect;
            // The frame starts at the app bar's bottom, and its bottom edge is pushed down by the
            // same amount, so the child keeps the full parent height below the bar.
            rect.set(coordinatorLayout.getPaddingLeft() + layoutParams.leftMargin, findFirstDependency.getBottom() + layoutParams.topMargin, (coordinatorLayout.getWidth() - coordinatorLayout.getPaddingRight()) - layoutParams.rightMargin, ((coordinatorLayout.getHeight() + findFirstDependency.getBottom()) - coordinatorLayout.getPaddingBottom()) - layoutParams.bottomMargin);
            SystemInsets lastWindowInsets = coordinatorLayout.getLastWindowInsets();
            if (lastWindowInsets != null) {
                if (ViewSupport.Impl.fitsSystemWindows(coordinatorLayout)) {
                    if (!ViewSupport.Impl.fitsSystemWindows(view)) {
                        rect.left = lastWindowInsets.getLeftInset() + rect.left;
                        rect.right -= lastWindowInsets.getRightInset();
                    }
                }
            }
            Rect rect2 = this.outRect;
            int i3 = layoutParams.gravity;
            // Gravity 0 means unset and defaults to START|TOP; i is the layout direction passed to
            // Gravity.apply.
            if (i3 == 0) {
                i3 = Gravity.START | Gravity.TOP;
            }
            Gravity.apply(i3, view.getMeasuredWidth(), view.getMeasuredHeight(), rect, rect2, i);
            int verticalLayoutGap = 0;
            if (this.verticalOverlap != 0) {
                float overlapRatio = getOverlapRatio(findFirstDependency);
                int i4 = this.verticalOverlap;
                // Shift is ratio times verticalOverlap, limited to 0..verticalOverlap: overlap 40
                // with ratio 0.5 moves the child up 20, and the default ratio 1 moves it up 40.
                verticalLayoutGap = TagExtractor.clamp((int) (overlapRatio * ((float) i4)), 0, i4);
            }
            view.layout(rect2.left, rect2.top - verticalLayoutGap, rect2.right, rect2.bottom - verticalLayoutGap);
            // childOffset uses the unshifted top, so a topMargin of 8 with TOP gravity records 8
            // whatever the overlap.
            i2 = rect2.top - findFirstDependency.getBottom();
        } else {
            coordinatorLayout.onLayoutChild(view, i);
        }
        this.childOffset = i2;
    }
}
