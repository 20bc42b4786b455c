/*
 * Read-only view of an item that reports a position, a name and a length.
 */
package app.reader.model.api;

public interface ReaderItem {
    int getPosition();

    String getName();

    int getLength();

}
