/*
 * Serializable holder for a suggestion: a words string, a type string and a boolean flag.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

public class SuggestMd implements Serializable {
    private String words;
    private String type;
    private boolean isWords;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isWords() {
        return isWords;
    }

    /**
     * This setWords overload takes a boolean and sets the flag, while setWords(String) sets the
     * text; Java picks the overload by argument type, so the argument's type decides which field
     * changes.
     */
    public void setWords(boolean isWords) {
        this.isWords = isWords;
    }
}
