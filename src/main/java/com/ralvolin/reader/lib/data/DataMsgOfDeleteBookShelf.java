/*
 * Carries two independent lists, bookIds and rankBookIds. The class creates neither, so each stays
 * null until its setter runs. The getters return the stored list itself, so changes made through
 * them show in the message.
 */
package com.ralvolin.reader.lib.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Event: books removed from the shelf (shelf codes and recommended-rank codes).
 */
public class DataMsgOfDeleteBookShelf implements Serializable {
    private ArrayList<String> bookIds;
    private ArrayList<String> rankBookIds;

    public ArrayList<String> getBookIds() {
        return bookIds;
    }

    public void setBookIds(ArrayList<String> bookIds) {
        this.bookIds = bookIds;
    }

    public ArrayList<String> getRankBookIds() {
        return rankBookIds;
    }

    public void setRankBookIds(ArrayList<String> rankBookIds) {
        this.rankBookIds = rankBookIds;
    }
}
