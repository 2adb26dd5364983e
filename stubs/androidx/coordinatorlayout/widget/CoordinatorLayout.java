/*
 * Lays out each child by gravity and margins only and never asks its Behavior; measuring is left
 * to callers of onMeasureChild, and touches are never passed to behaviours. The library's layout
 * calls Behavior.onLayoutChild first and handles anchors.
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import compat.SystemInsets;

import java.util.ArrayList;

/**
 * Stand-in for CoordinatorLayout: the members its behaviours call, its layout params with their
 * gravity, and Behavior.
 */
public class CoordinatorLayout extends ViewGroup {
    private SystemInsets lastInsets;

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /** Gravity; 0 means start|top. */
        public int gravity;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        /** Measures the child; false leaves it to the parent. */
        public boolean onMeasureChild(CoordinatorLayout parent, V child, int widthSpec, int widthUsed, int heightSpec) {
            return false;
        }

        /** Intercepts a touch event meant for the child. */
        public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
            return false;
        }

        /** Handles a touch event meant for the child. */
        public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
            return false;
        }

        /** Lays out the child; false leaves it to the parent. */
        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }
    }

    public CoordinatorLayout(Context context) {
        super(context);
    }

    /** The views the child may depend on: its siblings. */
    public ArrayList<View> getDependencies(View child) {
        // Every sibling counts, unlike the library, which keeps only those the child's Behavior
        // says it depends on.
        ArrayList<View> list = new ArrayList<>();
        for (int n = 0; n < getChildCount(); n++) {
            if (getChildAt(n) != child) {
                list.add(getChildAt(n));
            }
        }
        return list;
    }

    public void onMeasureChild(View child, int widthSpec, int widthUsed, int heightSpec) {
        measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, 0);
    }

    /** Lays the child out within the padding and its margins, placed by its gravity. */
    public void onLayoutChild(View child, int layoutDirection) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect out = new Rect();
        Rect frame = new Rect(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
                getWidth() - getPaddingRight() - lp.rightMargin, getHeight() - getPaddingBottom() - lp.bottomMargin);
        Gravity.apply(lp.gravity == 0 ? Gravity.START | Gravity.TOP : lp.gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), frame, out, layoutDirection);
        child.layout(out.left, out.top, out.right, out.bottom);
    }

    /** Whether the point, in this layout's coordinates, lies inside the child. */
    public boolean isPointInChildBounds(View child, int x, int y) {
        Rect rect = new Rect();
        child.getHitRect(rect);
        return rect.contains(x, y);
    }

    public SystemInsets getLastWindowInsets() {
        return lastInsets;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        lastInsets = new SystemInsets(insets);
        return insets;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int n = 0; n < getChildCount(); n++) {
            onLayoutChild(getChildAt(n), getLayoutDirection());
        }
    }
}
