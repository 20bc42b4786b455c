/*
 * Carries three fields both through Java serialization and as an Android Parcelable. The Parcel
 * constructor, CREATOR and writeToParcel together turn an instance into a Parcel and back.
 */
package com.ralvolin.reader.lib.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The hint word of the search box: the word, what a search with it does (action) and its colour.
 */
public class HintWordMd implements Serializable, Parcelable {
    private String word;
    private int action;
    private String color;

    public HintWordMd() {
    }

    /**
     * Reads word, action and color in the same order that writeToParcel writes them; changing one
     * order without the other makes the fields read the wrong values.
     */
    protected HintWordMd(Parcel in) {
        word = in.readString();
        action = in.readInt();
        color = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<HintWordMd> CREATOR = new Creator<HintWordMd>() {
        @Override
        public HintWordMd createFromParcel(Parcel in) {
            return new HintWordMd(in);
        }

        @Override
        public HintWordMd[] newArray(int size) {
            return new HintWordMd[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        dest.writeInt(action);
        dest.writeString(color);
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
