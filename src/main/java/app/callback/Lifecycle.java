/*
 * Contract for objects driven through start and stop callbacks.
 */
package app.callback;

public interface Lifecycle {

    void start();

    void stop();

}
