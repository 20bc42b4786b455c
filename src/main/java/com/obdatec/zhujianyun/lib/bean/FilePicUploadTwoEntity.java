/*
 * Has the same shape as FilePicUploadEntity, an accessUrl plus a nested file object with one url,
 * but as its own distinct types.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class FilePicUploadTwoEntity implements Serializable {

    private String accessUrl;
    /**
     * Null until set; check it before calling getUrl on it.
     */
    private FileBean file;

    public String getAccessUrl() {
        return accessUrl;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public FileBean getFile() {
        return file;
    }

    public void setFile(FileBean file) {
        this.file = file;
    }

    public static class FileBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
