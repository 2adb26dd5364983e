package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Fab callback that moves the fab to the bar's position for the given alignment
 * and shows it again.
 */
public final class BottomBarFabCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bar;
    public final int fabAlignmentMode;

    public BottomBarFabCallback(BottomAppBar bar, int fabAlignmentMode) {
        this.bar = bar;
        this.fabAlignmentMode = fabAlignmentMode;
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        // The bar's translation for fabAlignmentMode becomes the fab's X translation.
        fab.setTranslationX(bar.getFabTranslationX(fabAlignmentMode));
        // The translation is set before fab.show is called. The anonymous callback overrides
        // onShown with an empty body.
        fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton fab) {
            }
        }, true);
    }
}
