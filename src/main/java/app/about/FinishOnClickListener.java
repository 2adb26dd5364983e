/*
 * Click listener that finishes the held about activity, so tapping its view closes that screen.
 */
package app.about;

import android.view.View;

import com.magicalstory.MemoryKiller.about.aboutActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    public final aboutActivity activity;

    public FinishOnClickListener(aboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
