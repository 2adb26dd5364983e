/*
 * Joins a label and a version with a single space between them.
 */
package text;

public final class VersionUtil {
    public static String format(String label, String version) {
        return label + " " + version;
    }
}
