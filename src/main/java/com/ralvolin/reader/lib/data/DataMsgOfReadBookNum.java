package com.ralvolin.reader.lib.data;

import java.io.Serializable;

/**
 * Event: a book was read, so the shelf's read counters change.
 */
public class DataMsgOfReadBookNum implements Serializable {
    private String novelCode;

    public String getNovelCode() {
        return novelCode;
    }

    public void setNovelCode(String novelCode) {
        this.novelCode = novelCode;
    }
}
