/*
 * Response listing SuggestMd words directly, with status from BaseData.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.SuggestMd;
import java.io.Serializable;
import java.util.ArrayList;

public class SuggestData extends BaseData implements Serializable {
    public ArrayList<SuggestMd> words;
}
