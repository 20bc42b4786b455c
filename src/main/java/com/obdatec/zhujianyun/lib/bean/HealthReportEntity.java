/*
 * Holds a single fileUrl string, stored and returned as given.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class HealthReportEntity implements Serializable {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
