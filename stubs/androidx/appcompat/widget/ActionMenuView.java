package androidx.appcompat.widget;

import android.content.Context;

/** Stand-in for AppCompat's ActionMenuView: the framework one. */
public class ActionMenuView extends android.widget.ActionMenuView {
    public ActionMenuView(Context context) {
        super(context);
    }
}
