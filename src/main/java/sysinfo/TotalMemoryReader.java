/*
 * Reads the total RAM from /proc/meminfo.
 */
package sysinfo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class TotalMemoryReader {
    /** Total memory in bytes, from the MemTotal line of /proc/meminfo; 0 when it can't be read. */
    public static long read() {
        try {
            for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
                if (line.startsWith("MemTotal:")) {
                    // All non-digits are stripped, so "MemTotal: 3809116 kB" gives 3809116, times
                    // 1024 to get bytes.
                    return Long.parseLong(line.replaceAll("\\D", "")) * 1024;
                }
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
