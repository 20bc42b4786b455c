/*
 * Records a category choice as three ids, one per level, with a name only for the third level. It
 * also holds an int from value and a userId string. Every field is set and read on its own;
 * nothing here checks that the three ids belong together.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class CommodityCategorySelectedEntity implements Serializable {

    private String categoryOneId;
    private String categoryTwoId;
    private String categoryThreeId;
    /**
     * Only the third level keeps a name; the first and second levels are held by id alone.
     */
    private String categoryThreeName;
    /**
     * An int, so it reads 0 when never set; the setter stores any value.
     */
    private int from;
    private String userId;

    public String getCategoryOneId() {
        return categoryOneId;
    }

    public void setCategoryOneId(String categoryOneId) {
        this.categoryOneId = categoryOneId;
    }

    public String getCategoryTwoId() {
        return categoryTwoId;
    }

    public void setCategoryTwoId(String categoryTwoId) {
        this.categoryTwoId = categoryTwoId;
    }

    public String getCategoryThreeId() {
        return categoryThreeId;
    }

    public void setCategoryThreeId(String categoryThreeId) {
        this.categoryThreeId = categoryThreeId;
    }

    public String getCategoryThreeName() {
        return categoryThreeName;
    }

    public void setCategoryThreeName(String categoryThreeName) {
        this.categoryThreeName = categoryThreeName;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
