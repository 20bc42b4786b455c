package com.ralvolin.reader.lib.data;

import java.io.Serializable;
import java.util.List;

/**
 * Event: books removed from the shelf (shelf codes and recommended-rank codes).
 */
public class DataMsgOfDeleteBookShelf implements Serializable {
    private List<String> bookIds;
    private List<String> rankBookIds;

    public List<String> getBookIds() {
        return bookIds;
    }

    public void setBookIds(List<String> bookIds) {
        this.bookIds = bookIds;
    }

    public List<String> getRankBookIds() {
        return rankBookIds;
    }

    public void setRankBookIds(List<String> rankBookIds) {
        this.rankBookIds = rankBookIds;
    }
}
