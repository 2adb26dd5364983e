/*
 * Receives each new header offset; in the tests, a drawable gets the animator's value.
 */
package shape;

public interface HeaderOffsetListener {
    void onOffsetChanged(float offset);
}
