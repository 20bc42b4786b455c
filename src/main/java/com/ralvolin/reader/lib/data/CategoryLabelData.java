/*
 * Response whose nested Data groups options into four LabelMd lists (category, isEnd, words, type)
 * plus label, a list of LabelParentMd, under the inherited status fields.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.LabelMd;
import com.ralvolin.reader.lib.data.model.LabelParentMd;
import java.io.Serializable;
import java.util.ArrayList;

public class CategoryLabelData extends BaseData implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public ArrayList<LabelMd> category;
        public ArrayList<LabelMd> isEnd;
        public ArrayList<LabelMd> words;
        public ArrayList<LabelMd> type;
        public ArrayList<LabelParentMd> label;
    }
}
