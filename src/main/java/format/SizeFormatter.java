/*
 * Formats a byte count as text with two decimals in binary units.
 */
package format;

import java.text.DecimalFormat;

public final class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** Bytes in the largest unit of 1024 that keeps the number at 1 or more, e.g. "3.50 GB". */
    public static String format(long size) {
        double value = size;
        int unit = 0;
        // Example: 3758096384 is divided by 1024 three times to give 3.5, so the result is "3.50
        // GB". Beyond TB the number simply grows, and negative values stay in B.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("0.00").format(value) + " " + UNITS[unit];
    }
}
