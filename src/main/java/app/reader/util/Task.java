/*
 * A unit of work: run() computes a value, and the three hooks do nothing by default.
 */
package app.reader.util;

public abstract class Task<T> {

    public abstract T run() throws Exception;

    public void onResult(T result) {
    }

    public void onFailure(Throwable e) {
    }

    public void onFinish() {
    }
}
