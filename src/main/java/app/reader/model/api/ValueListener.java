/*
 * Callback for an integer value that either changes or is reset along with a maximum.
 */
package app.reader.model.api;

public interface ValueListener {

    void onValueUpdate(int newValue);

    void onValueReset(int maxValue);
}
