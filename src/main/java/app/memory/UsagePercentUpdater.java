/*
 * Posted by MemoryUsageThread to the holder's handler, it writes used-of-total memory and the
 * two-decimal percentage into the holder's text views.
 */
package app.memory;

import java.text.DecimalFormat;

import format.SizeFormatter;

public final class UsagePercentUpdater implements Runnable {
    public final DecimalFormat format;
    public final float percent;
    public final MemoryUsageThread thread;
    public final long usedMemory;

    @Override
    public final void run() {
        MemoryUsageThread memoryUsageThread = this.thread;
        // totalMemory is read from the holder when this runs, not when it was posted, so it may
        // already reflect a later poll than usedMemory.
        memoryUsageThread.activity.views.usageText.setText(SizeFormatter.format(this.usedMemory) + " of " + SizeFormatter.format(memoryUsageThread.activity.totalMemory));
        memoryUsageThread.activity.views.percentText.setText(this.format.format((double) this.percent) + "%");
    }

    public UsagePercentUpdater(MemoryUsageThread memoryUsageThread, long j, DecimalFormat decimalFormat, float f) {
        this.thread = memoryUsageThread;
        this.usedMemory = j;
        this.format = decimalFormat;
        this.percent = f;
    }
}
