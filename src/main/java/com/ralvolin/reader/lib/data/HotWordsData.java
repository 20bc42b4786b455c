/*
 * Response whose nested Data pairs a single HintWordMd hintWord with a words list of HotWordMd,
 * under the inherited status fields.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.HintWordMd;
import com.ralvolin.reader.lib.data.model.HotWordMd;
import java.io.Serializable;
import java.util.ArrayList;

public class HotWordsData extends BaseData implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public HintWordMd hintWord;
        public ArrayList<HotWordMd> words;
    }
}
