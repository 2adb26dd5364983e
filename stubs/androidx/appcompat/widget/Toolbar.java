package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the app's shrunk AppCompat Toolbar: the framework Toolbar, with its menu-item
 * listener under the name f_2.
 */
public class Toolbar extends android.widget.Toolbar {
    public interface f_2 extends android.widget.Toolbar.OnMenuItemClickListener {
    }

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
