/*
 * Posted by MemoryPercentThread to run on the holder's handler, it writes the percent onto the
 * holder's button text with the thread's two-decimal format, so 75.0 shows as 75.00%.
 */
package app.memory;

import java.text.DecimalFormat;

public final class PercentUpdater implements Runnable {
    public final DecimalFormat format;
    public final float percent;
    public final MemoryPercentThread thread;

    @Override
    public final void run() {
        MemoryPercentThread memoryPercentThread = this.thread;
        memoryPercentThread.activity.views.button.setText(this.format.format((double) this.percent) + "%");
    }

    public PercentUpdater(MemoryPercentThread memoryPercentThread, DecimalFormat decimalFormat, float f) {
        this.thread = memoryPercentThread;
        this.format = decimalFormat;
        this.percent = f;
    }
}
