/*
 * Serializable bean of position, advertiser, positionAdid, temple, title and description, each
 * with a getter and setter. Unlike the response classes here, it does not extend BaseData.
 */
package com.ralvolin.reader.lib.data;

import java.io.Serializable;

public class AdShowData implements Serializable {
    private String position;
    private int advertiser;
    private String positionAdid;
    private int temple;
    private String title;
    private String description;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(int advertiser) {
        this.advertiser = advertiser;
    }

    public String getPositionAdid() {
        return positionAdid;
    }

    public void setPositionAdid(String positionAdid) {
        this.positionAdid = positionAdid;
    }

    public int getTemple() {
        return temple;
    }

    public void setTemple(int temple) {
        this.temple = temple;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Leaves every String null and both ints 0.
     */
    public AdShowData() {
    }

    /**
     * Fills only title, positionAdid and description. position stays null, and advertiser and
     * temple stay 0 until their setters run.
     */
    public AdShowData(String title, String positionAdid, String description) {
        this.title = title;
        this.positionAdid = positionAdid;
        this.description = description;
    }
}
