/*
 * A unit of work for the guard: run takes nothing and returns nothing.
 */
package app.mainthread;

/** An action that MainThreadGuard runs on the main thread. */
public interface Action<T> {
    void run();
}
