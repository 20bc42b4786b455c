/*
 * Carries a course id, a course name and a nullable Integer beansNum as one Serializable request
 * value.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class InstituteOfCloudApplyCanShuEntity implements Serializable {

    private String courseId;
    private String courseName;
    /**
     * An Integer, so it can be left null. Unboxing it to an int while null throws
     * NullPointerException.
     */
    private Integer beansNum;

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

    public Integer getBeansNum() {
        return beansNum;
    }

    public void setBeansNum(Integer beansNum) {
        this.beansNum = beansNum;
    }
}
