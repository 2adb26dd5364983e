/*
 * Counterpart of MemoryPercentThread that polls while running is true: every 500 ms it stores
 * total and available memory in the shared holder and posts a UsagePercentUpdater carrying used
 * bytes and the used percentage. Setting running to false, as ButtonClickListener and
 * CancelListener do, ends the loop after the current sleep.
 */
package app.memory;

import android.annotation.SuppressLint;
import android.app.ActivityManager;

import com.magicalstory.MemoryKiller.MemoryKillerHolder;

import sysinfo.TotalMemoryReader;

import java.text.DecimalFormat;
import java.util.Objects;

public final class MemoryUsageThread extends Thread {
    public final MemoryKillerHolder activity;

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void run() {
        super.run();
        while (this.activity.running) {
            MemoryKillerHolder memoryKillerHolder = this.activity;
            memoryKillerHolder.totalMemory = TotalMemoryReader.read();
            MemoryKillerHolder memoryKillerHolder2 = this.activity;
            ActivityManager activityManager = (ActivityManager) memoryKillerHolder2.activity.getSystemService("activity");
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            // requireNonNull makes a missing activity service fail at once with
            // NullPointerException.
            Objects.requireNonNull(activityManager);
            activityManager.getMemoryInfo(memoryInfo);
            memoryKillerHolder2.availMem = memoryInfo.availMem;
            MemoryKillerHolder memoryKillerHolder3 = this.activity;
            long j = memoryKillerHolder3.totalMemory - memoryKillerHolder3.availMem;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Used bytes and percentage travel together: 3000 used of 4000 posts j = 3000 and
            // 75.0.
            this.activity.handler.post(new UsagePercentUpdater(this, j, decimalFormat, (((float) j) / ((float) memoryKillerHolder3.totalMemory)) * 100.0f));
            try {
                sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public MemoryUsageThread(MemoryKillerHolder memoryKillerHolder) {
        this.activity = memoryKillerHolder;
    }
}
