/*
 * Holds a response's whole body text, read once up front, so readText can be called any number of
 * times.
 */
package http;

public final class HttpResponse {
    public final Body body;

    public HttpResponse(String text) {
        this.body = new Body(text);
    }

    public static final class Body {
        private final String text;

        Body(String text) {
            this.text = text;
        }

        public String readText() {
            return text;
        }
    }
}
