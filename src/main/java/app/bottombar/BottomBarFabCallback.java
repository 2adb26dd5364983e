package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Fab callback that moves the fab to the bar's position for the given offset
 * and shows it again.
 */
public final class BottomBarFabCallback extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int offset;

    public BottomBarFabCallback(BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }

    @Override
    public void a(FloatingActionButton fab) {
        // offset is passed unchanged to bar.u, and the result becomes the fab's X translation.
        fab.setTranslationX(bar.u(offset));
        // The translation is set before fab.k is called. The anonymous callback overrides b with
        // an empty body.
        fab.k(new FloatingActionButton.a_2() {
            @Override
            public void b() {
            }
        }, true);
    }
}
