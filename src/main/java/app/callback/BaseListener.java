/*
 * Abstract Lifecycle base; getRuntimeClass reports the concrete subclass at runtime.
 */
package app.callback;

public abstract class BaseListener implements Lifecycle {

    public Class getRuntimeClass() {
        return getClass();
    }



}
