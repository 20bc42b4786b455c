/*
 * Mutable implementation of the item interface. The getters return the public fields unchanged,
 * position and length start at zero, and the name comes from the constructor.
 */
package app.reader.model.impl;

import app.reader.model.api.ReaderItem;

public class ReaderItemImpl implements ReaderItem {

    public int position = 0;

    public String name;

    public int length = 0;

    public ReaderItemImpl(String name) {
        this.name = name;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getLength() {
        return length;
    }
}
