/*
 * Start and stop contract shared by ad components with a lifecycle.
 */
package app.reader.ad.controller;

public interface AdLifecycle {
    void start();

    void stop();

}
