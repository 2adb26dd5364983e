/*
 * Background poller that, while the holder's running flag is false, measures used memory every 500
 * ms and hands the percentage to the UI through the holder's handler. Each pass writes totalMemory
 * and availMem into the shared holder, then posts a PercentUpdater that renders the value. The
 * loop stops only when running becomes true.
 */
package app.memory;

import android.app.ActivityManager;

import com.magicalstory.MemoryKiller.MemoryKillerHolder;

import sysinfo.TotalMemoryReader;

import java.text.DecimalFormat;
import java.util.Objects;

public final class MemoryPercentThread extends Thread {
    public final MemoryKillerHolder activity;

    @Override
    public final void run() {
        super.run();
        while (!this.activity.running) {
            MemoryKillerHolder memoryKillerHolder = this.activity;
            memoryKillerHolder.totalMemory = TotalMemoryReader.read();
            MemoryKillerHolder memoryKillerHolder2 = this.activity;
            ActivityManager activityManager = (ActivityManager) memoryKillerHolder2.activity.getSystemService("activity");
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Objects.requireNonNull(activityManager);
            activityManager.getMemoryInfo(memoryInfo);
            memoryKillerHolder2.availMem = memoryInfo.availMem;
            MemoryKillerHolder memoryKillerHolder3 = this.activity;
            // Used share as a float: total 4000 and available 1000 give 3000/4000 = 0.75, posted
            // as 75.0; a zero total yields NaN or infinity rather than an exception.
            float f = ((float) (memoryKillerHolder3.totalMemory - memoryKillerHolder3.availMem)) / ((float) memoryKillerHolder3.totalMemory);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            this.activity.handler.post(new PercentUpdater(this, decimalFormat, f * 100.0f));
            try {
                sleep(500);
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop goes on until running changes.
                e.printStackTrace();
            }
        }
    }

    public MemoryPercentThread(MemoryKillerHolder memoryKillerHolder) {
        this.activity = memoryKillerHolder;
    }
}
