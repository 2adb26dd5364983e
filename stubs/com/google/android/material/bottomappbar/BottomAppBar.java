package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for Material's BottomAppBar, with the members its listeners use: the running
 * animators R and S, the pending menu W, and the menu and fab placement calls.
 */
public class BottomAppBar extends Toolbar {
    public Animator R, S;
    public int W = Menu.NONE;

    public BottomAppBar(Context context) {
        super(context);
    }

    /** Inflates the menu resource into the bar's menu. */
    public void k(int menuRes) {
        inflateMenu(menuRes);
    }

    /** The fab's X translation for an alignment: 0 centred, 1 at the end of the bar. */
    public float u(int alignment) {
        return alignment == 1 ? (getWidth() - getHeight()) / 2f : 0f;
    }

    /** Moves the menu view to the bar's start while an attached fab sits at the end. */
    public void w(ActionMenuView menuView, int alignment, boolean fabAttached, boolean menuChanged) {
        menuView.setTranslationX(alignment == 1 && fabAttached ? getPaddingLeft() - menuView.getLeft() : 0);
    }
}
