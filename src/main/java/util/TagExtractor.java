/*
 * Small string and number helpers. Example: clamp(5, 0, 3) gives 3.
 */
package util;

public final class TagExtractor {
    /**
     * The text between the first open tag and the next close tag; the whole text when either is
     * missing.
     */
    public static String extractTag(String text, String open, String close) {
        int start = text.indexOf(open);
        // The close tag is searched for only after the open tag, so a close tag earlier in the
        // text is ignored.
        int end = start < 0 ? -1 : text.indexOf(close, start + open.length());
        return end < 0 ? text : text.substring(start + open.length(), end);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
