/*
 * Wraps one AdShowData in BaseData's status fields; data stays null with the empty constructor.
 */
package com.ralvolin.reader.lib.data;

import java.io.Serializable;

public class AdShowPosInfoData extends BaseData implements Serializable {
    public AdShowData data;

    public AdShowPosInfoData() {
    }

    public AdShowPosInfoData(AdShowData data) {
        this.data = data;
    }
}
