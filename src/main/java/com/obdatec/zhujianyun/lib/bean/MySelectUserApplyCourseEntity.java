/*
 * Holds one course record: its own id, a separate courseId, a name, a cover image and a creation
 * time. It also has two booleans, hiddenDisplay and checked, which the plain setters change with
 * no link to each other or to the other fields.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class MySelectUserApplyCourseEntity implements Serializable {

    /**
     * id and courseId are separate fields, and setting one never changes the other.
     */
    private String id;
    private String courseId;
    private String courseName;
    private String coverImage;
    private long createTime;
    /**
     * Both booleans start false and stay mutable after construction, so every holder of a shared
     * reference sees a change to these flags.
     */
    private boolean hiddenDisplay;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isHiddenDisplay() {
        return hiddenDisplay;
    }

    public void setHiddenDisplay(boolean hiddenDisplay) {
        this.hiddenDisplay = hiddenDisplay;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
