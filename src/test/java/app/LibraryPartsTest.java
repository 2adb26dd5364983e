/*
 * Robolectric tests that drive the behaviors, listeners and guard directly, with the calls their
 * widgets would make, inside one CoordinatorLayout laid out at 500 by 1000. They check positions,
 * fields and the order of callbacks.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.magicalstory.MemoryKiller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.bottombar.BottomBarEndListener;
import app.bottombar.BottomBarFabCallback;
import app.bottombar.BottomBarMenuRestoreListener;
import app.bottombar.BottomBarSecondaryListener;
import app.mainthread.MainThreadGuard;
import app.ui.behavior.AppBarScrollingViewBehavior;
import app.ui.behavior.HeaderBehavior;
import app.ui.behavior.HeaderOffsetUpdater;
import shape.HeaderOffsetListener;

/** The widget parts, driven as their widgets drive them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    final Activity context = Robolectric.setupActivity(Activity.class);
    final CoordinatorLayout parent = new CoordinatorLayout(context);

    /** Adds a view of the given size to the parent, shown in a window and laid out 500 x 1000. */
    View child(View view, int width, int height) {
        // The parent becomes the content view only once, so several children share one window.
        if (parent.getParent() == null) {
            context.setContentView(parent);
        }
        parent.addView(view, new CoordinatorLayout.LayoutParams(width, height));
        // Runs anything posted to the main looper before the view is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // MATCH_PARENT and WRAP_CONTENT are negative, so Math.max turns them into an exact size of
        // 0 here.
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(height, 0), View.MeasureSpec.EXACTLY));
        // A spec of 0 is UNSPECIFIED with size 0 in both directions.
        parent.measure(0, 0);
        parent.layout(0, 0, 500, 1000);
        return view;
    }

    @Test
    public void scrollingViewIsMeasuredAndLaidOutBelowTheAppBar() {
        child(new AppBarLayout(context), 500, 200);
        View scrolling = child(new View(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The override takes the first view in the list it is given, cast to AppBarLayout.
        AppBarScrollingViewBehavior behavior = new AppBarScrollingViewBehavior() {
            @Override
            public AppBarLayout findFirstDependency(ArrayList list) {
                return (AppBarLayout) list.get(0);
            }
        };
        assertTrue(behavior.onMeasureChild(parent, scrolling, View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), 0, View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)));
        // The scrolling view keeps the full 1000 height, not 1000 minus the bar's 200.
        assertEquals(1000, scrolling.getMeasuredHeight());
        behavior.onLayoutChild(parent, scrolling, View.LAYOUT_DIRECTION_LTR);
        // Placed directly under the 200-pixel-high app bar.
        assertEquals(200, scrolling.getTop());
        behavior.verticalOverlap = 40;
        // An overlap of 40 pulls the view up under the bar: 200 - 40 = 160.
        behavior.onLayoutChild(parent, scrolling, View.LAYOUT_DIRECTION_LTR);
        assertEquals(160, scrolling.getTop());
    }

    @Test
    public void headerIsDraggedWithinItsRangeAndFlungToTheEnd() {
        View header = child(new View(context), 500, 200);
        List<String> finished = new ArrayList<>();
        HeaderBehavior<View> behavior = new HeaderBehavior<View>() {
            @Override
            public boolean canDragView(View view) {
                return true;
            }

            @Override
            public void onFlingFinished(View view, CoordinatorLayout coordinatorLayout) {
                finished.add("fling");
            }
        };
        // Set before the first layout, the offset is applied when onLayoutChild runs, which leaves
        // the top at -50.
        behavior.setHeaderTopOffset(parent, header, -50);
        behavior.onLayoutChild(parent, header, View.LAYOUT_DIRECTION_LTR);
        assertEquals(-50, header.getTop());

        long t = SystemClock.uptimeMillis();
        // DOWN at y 100 starts a drag. The MOVE to 40 shifts the header by 40 - 100 = -60, taking
        // its top from -50 to -110.
        behavior.onInterceptTouchEvent(parent, header, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        behavior.onTouchEvent(parent, header, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 40, 0));
        assertEquals(-110, header.getTop());
        // Dragging far upward stops at -200, the negative of the header's 200 height.
        behavior.onTouchEvent(parent, header, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, -900, 0));
        assertEquals(-200, header.getTop());

        // The cancel ends this drag without a finished fling, since onFlingFinished is recorded
        // only once in the whole test.
        behavior.onTouchEvent(parent, header, MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 10, -860, 0));
        behavior.onTouchEvent(parent, header, MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_CANCEL, 10, -860, 0));

        behavior.onInterceptTouchEvent(parent, header, MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_DOWN, 10, 20, 0));
        // Four moves of 20 pixels every 10 ms, then UP at 120, give a downward velocity that
        // flings the header to its lower limit.
        for (int n = 1; n < 5; n++) {
            behavior.onTouchEvent(parent, header, MotionEvent.obtain(t, t + 100 + 10 * n, MotionEvent.ACTION_MOVE, 10, 20 + 20 * n, 0));
        }
        behavior.onTouchEvent(parent, header, MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 120, 0));
        // Three seconds of looper time let the posted fling frames finish; the top ends at 0, and
        // onFlingFinished has run once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, header.getTop());
        assertEquals(List.of("fling"), finished);
    }

    @Test
    public void headerOffsetUpdaterForwardsEachValue() {
        List<Float> values = new ArrayList<>();
        // The drawable records the negated offset, so its entries can be told apart from the
        // callback's.
        class OffsetDrawable extends ColorDrawable implements HeaderOffsetListener {
            @Override
            public void onOffsetChanged(float offset) {
                values.add(-offset);
            }
        }
        AppBarLayout bar = new AppBarLayout(context);
        bar.statusBarForeground = new OffsetDrawable();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new HeaderOffsetUpdater(bar, values::add));
        animator.setCurrentFraction(0.5f);
        // The callback got 0.5 before the drawable did, and both received the same half-way value.
        assertEquals(List.of(0.5f, -0.5f), values);
    }

    @Test
    public void bottomBarListenersClearAnimatorsAndSwapThePendingMenu() {
        BottomAppBar bar = new BottomAppBar(context);
        // One animator sits in both fields; ending it through each listener leaves both fields
        // null.
        bar.modeAnimator = bar.menuAnimator = new ValueAnimator();
        new BottomBarEndListener(bar).onAnimationEnd(bar.modeAnimator);
        new BottomBarSecondaryListener(bar).onAnimationEnd(bar.menuAnimator);
        assertNull(bar.modeAnimator);
        assertNull(bar.menuAnimator);

        BottomBarMenuRestoreListener cancelled = new BottomBarMenuRestoreListener(bar, new ActionMenuView(context), 1, true);
        bar.pendingMenuResId = R.menu.main;
        // The end that follows a cancel must not apply the pending menu, so the id stays set.
        cancelled.onAnimationCancel(null);
        cancelled.onAnimationEnd(null);
        assertEquals(R.menu.main, bar.pendingMenuResId);
        // A listener that was never cancelled consumes the pending id: it sets the id to Menu.NONE
        // and inflates that menu, whose first item is about.
        new BottomBarMenuRestoreListener(bar, new ActionMenuView(context), 1, true).onAnimationEnd(null);
        assertEquals(Menu.NONE, bar.pendingMenuResId);
        assertEquals(R.id.about, bar.getMenu().getItem(0).getItemId());
    }

    @Test
    public void fabCallbackMovesTheFabAndShowsIt() {
        BottomAppBar bar = new BottomAppBar(context);
        // Lays the bar out at 500 by 60 before the fab position is computed.
        bar.layout(0, 0, 500, 60);
        FloatingActionButton fab = new FloatingActionButton(context);
        fab.setVisibility(View.INVISIBLE);
        // onHidden moves the hidden fab to the bar's fab position for argument 1 and makes the fab
        // visible.
        new BottomBarFabCallback(bar, 1).onHidden(fab);
        assertEquals(bar.getFabTranslationX(1), fab.getTranslationX(), 0f);
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void guardPostsAnActionStartedInsideAnother() throws Exception {
        MainThreadGuard guard = new MainThreadGuard();
        List<String> order = new ArrayList<>();
        // A call made while the guard is busy is posted instead of run. So inner runs only after
        // the outer action returns and the looper idles.
        guard.runGuarded(() -> {
            order.add("outer");
            guard.runGuarded(() -> order.add("inner"));
            order.add("outer done");
        });
        assertEquals(List.of("outer", "outer done"), order);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("outer", "outer done", "inner"), order);
        // busy is reset once every action has finished.
        assertFalse(guard.busy);

        List<Throwable> offMain = new ArrayList<>();
        // assertThrows runs on a thread that has no main looper. Its result is stored so the main
        // thread can check it, because an AssertionError on that thread would not fail the test.
        Thread thread = new Thread(() -> offMain.add(assertThrows(IllegalStateException.class, () -> guard.runGuarded(() -> order.add("off")))));
        thread.start();
        thread.join();
        // A size of 1 proves that the off-main call threw IllegalStateException.
        assertEquals(1, offMain.size());
    }
}
