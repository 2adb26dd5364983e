package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for Material's BottomAppBar, with the members its listeners use: the running
 * animators, the pending menu, and the menu and fab placement calls.
 */
public class BottomAppBar extends Toolbar {
    public Animator modeAnimator, menuAnimator;
    public int pendingMenuResId = Menu.NONE;

    public BottomAppBar(Context context) {
        super(context);
    }

    /** Inflates the menu resource into the bar's menu. */
    public void replaceMenu(int menuRes) {
        // Adds to the existing menu without clearing it; Material's replaceMenu clears the menu
        // first.
        inflateMenu(menuRes);
    }

    /** The fab's X translation for an alignment: 0 centred, 1 at the end of the bar. */
    public float getFabTranslationX(int fabAlignmentMode) {
        return fabAlignmentMode == 1 ? (getWidth() - getHeight()) / 2f : 0f;
    }

    /** Moves the menu view to the bar's start while an attached fab sits at the end. */
    public void translateActionMenuView(ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached, boolean menuChanged) {
        menuView.setTranslationX(fabAlignmentMode == 1 && fabAttached ? getPaddingLeft() - menuView.getLeft() : 0);
    }
}
