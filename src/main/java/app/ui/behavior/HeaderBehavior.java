/*
 * Lets the user drag a header view vertically and fling it, storing the position as the
 * top-and-bottom offset of ViewOffsetBehavior. onInterceptTouchEvent decides on ACTION_DOWN
 * whether a drag begins and takes the gesture once movement passes the touch slop. onTouchEvent
 * then moves the header by each finger delta and, on release, starts an OverScroller fling that
 * FlingRunnable drives frame by frame. Every move goes through scrollChildBy, which clamps to a
 * range and reports how far the header moved.
 */
package app.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import compat.ViewSupport;
import util.TagExtractor;


public abstract class HeaderBehavior<V extends View> extends ViewOffsetBehavior<V> {
    /**
     * Id of the tracked pointer, -1 when none; reset on DOWN, UP and CANCEL.
     */
    public int activePointerId = -1;
    public FlingRunnable flingRunnable;
    public boolean isBeingDragged;
    public int lastMotionY;
    public OverScroller scroller;
    /**
     * Fetched lazily from ViewConfiguration on the first intercept; -1 means not loaded yet.
     */
    public int touchSlop = -1;
    /**
     * Created only when a drag starts and recycled on UP or CANCEL; onTouchEvent starts a fling on
     * UP only while it exists.
     */
    public VelocityTracker velocityTracker;

    public final class FlingRunnable implements Runnable {
        public final V child;
        public final CoordinatorLayout parent;

        public FlingRunnable(CoordinatorLayout coordinatorLayout, V v) {
            this.parent = coordinatorLayout;
            this.child = v;
        }

        @Override // java.lang.Runnable
        public final void run() {
            OverScroller overScroller;
            View view = this.child;
            // Each frame moves the header to the scroller's current Y and reposts itself; once the
            // fling is over, onFlingFinished runs and nothing is reposted.
            if (view != null && (overScroller = HeaderBehavior.this.scroller) != null) {
                if (overScroller.computeScrollOffset()) {
                    HeaderBehavior headerBehavior = HeaderBehavior.this;
                    headerBehavior.setHeaderTopOffset(this.parent, this.child, headerBehavior.scroller.getCurrY());
                    View view2 = this.child;
                    ViewSupport.Impl.postOnAnimation(view2, this);
                    return;
                }
                HeaderBehavior headerBehavior2 = HeaderBehavior.this;
                headerBehavior2.onFlingFinished(this.child, this.parent);
            }
        }
    }

    public boolean canDragView(V v) {
        // Dragging is off by default; unless a subclass overrides this, no drag ever starts.
        return false;
    }

    public int getCurrentScrollOffset() {
        return getTopAndBottomOffset();
    }

    public int getMaxDragOffset(V v) {
        // Lowest offset a drag may reach, so the header can move up by its full height: -100 for a
        // 100 px view.
        return -v.getHeight();
    }

    public int getScrollRangeForFling(V v) {
        return v.getHeight();
    }

    public void onFlingFinished(View view, CoordinatorLayout coordinatorLayout) {
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, V v, MotionEvent motionEvent) {
        int i;
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // While a drag is active, the gesture is taken once the finger moves past the slop from
        // the last recorded Y: slop 8, last 100, now 110 intercepts.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE && this.isBeingDragged) {
            int i2 = this.activePointerId;
            if (i2 == -1 || (i = motionEvent.findPointerIndex(i2)) == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(i);
            if (Math.abs(y - this.lastMotionY) > this.touchSlop) {
                this.lastMotionY = y;
                return true;
            }
        }
        // DOWN resets the pointer, and a drag starts only if canDragView and isPointInChildBounds
        // both agree.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.activePointerId = -1;
            int x = (int) motionEvent.getX();
            int y2 = (int) motionEvent.getY();
            boolean z = false;
            if (canDragView(v) && coordinatorLayout.isPointInChildBounds(v, x, y2)) {
                z = true;
            }
            this.isBeingDragged = z;
            if (z) {
                this.lastMotionY = y2;
                this.activePointerId = motionEvent.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                // A DOWN that starts a drag on a header still flinging aborts the fling and
                // intercepts at once, so the touch stops the motion.
                OverScroller overScroller = this.scroller;
                if (overScroller != null && !overScroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        VelocityTracker velocityTracker2 = this.velocityTracker;
        if (velocityTracker2 == null) {
            return false;
        }
        velocityTracker2.addMovement(motionEvent);
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, V v, MotionEvent motionEvent) {
        boolean z;
        int i;
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_UP) {
            if (actionMasked == MotionEvent.ACTION_MOVE) {
                int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                if (findPointerIndex == -1) {
                    return false;
                }
                int y = (int) motionEvent.getY(findPointerIndex);
                int i2 = this.lastMotionY;
                // Delta is previous minus current Y, so a finger moving up lowers the offset:
                // offset -20 with Y going from 300 to 290 targets -30, clamped to
                // getMaxDragOffset..0.
                int i3 = i2 - y;
                this.lastMotionY = y;
                int maxDragOffset = getMaxDragOffset(v);
                scrollChildBy(coordinatorLayout, v, getCurrentScrollOffset() - i3, maxDragOffset, 0);
            } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                this.isBeingDragged = false;
                this.activePointerId = -1;
                VelocityTracker velocityTracker2 = this.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.recycle();
                    this.velocityTracker = null;
                }
            } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                // If the pointer at index 0 lifts, the pointer at index 1 takes over, otherwise
                // index 0 does; its Y is rounded by adding 0.5 so later deltas continue from it.
                if (motionEvent.getActionIndex() == 0) {
                    i = 1;
                } else {
                    i = 0;
                }
                this.activePointerId = motionEvent.getPointerId(i);
                this.lastMotionY = (int) (motionEvent.getY(i) + 0.5f);
            }
            z = false;
            VelocityTracker velocityTracker3 = this.velocityTracker;
            if (velocityTracker3 != null) {
                velocityTracker3.addMovement(motionEvent);
            }
            if (this.isBeingDragged || z) {
                return true;
            }
            return false;
        }
        VelocityTracker velocityTracker4 = this.velocityTracker;
        if (velocityTracker4 != null) {
            velocityTracker4.addMovement(motionEvent);
            // Velocity is in pixels per second; the fling runs from the current offset within
            // -getScrollRangeForFling..0.
            this.velocityTracker.computeCurrentVelocity(1000);
            float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
            int scrollRangeForFling = getScrollRangeForFling(v);
            // A fling runnable still queued is removed first, so two runnables never drive the
            // same scroller.
            FlingRunnable flingRunnable2 = this.flingRunnable;
            if (flingRunnable2 != null) {
                v.removeCallbacks(flingRunnable2);
                this.flingRunnable = null;
            }
            if (this.scroller == null) {
                this.scroller = new OverScroller(v.getContext());
            }
            this.scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yVelocity), 0, 0, -scrollRangeForFling, 0);
            // If the scroller already has nothing to compute, onFlingFinished runs directly
            // instead of posting.
            if (this.scroller.computeScrollOffset()) {
                FlingRunnable flingRunnable3 = new FlingRunnable(coordinatorLayout, v);
                this.flingRunnable = flingRunnable3;
                ViewSupport.Impl.postOnAnimation(v, flingRunnable3);
            } else {
                onFlingFinished(v, coordinatorLayout);
            }
            z = true;
        } else {
            z = false;
        }
        this.isBeingDragged = false;
        this.activePointerId = -1;
        VelocityTracker velocityTracker5 = this.velocityTracker;
        if (velocityTracker5 != null) {
            velocityTracker5.recycle();
            this.velocityTracker = null;
        }
        return z;
    }

    public int scrollChildBy(CoordinatorLayout coordinatorLayout, V v, int i, int i2, int i3) {
        int clamp;
        int s = getTopAndBottomOffset();
        // Returns 0 without moving when the minimum is 0, the current offset lies outside the
        // range, or the clamped target equals it; a zero-height header has minimum 0 and cannot be
        // dragged.
        if (i2 == 0 || s < i2 || s > i3 || s == (clamp = TagExtractor.clamp(i, i2, i3))) {
            return 0;
        }
        ViewOffsetHelper viewOffsetHelper = this.viewOffsetHelper;
        if (viewOffsetHelper != null) {
            if (viewOffsetHelper.topAndBottomOffset != clamp) {
                viewOffsetHelper.topAndBottomOffset = clamp;
                viewOffsetHelper.applyOffsets();
            }
        } else {
            // No helper yet: keep the offset until the view is laid out
            this.pendingOffset = clamp;
        }
        // Result is how far the header moved: from -20 to -30 returns 10, positive for upward
        // motion.
        return s - clamp;
    }

    public final void setHeaderTopOffset(CoordinatorLayout coordinatorLayout, View view, int i) {
        // The full int range removes clamping, so the fling's Y is applied as is.
        scrollChildBy(coordinatorLayout, (V) view, i, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public HeaderBehavior() {
    }

    public HeaderBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
