/*
 * Serializable holder for an image upload response: upload address, request id, upload auth, image
 * id and image URL. Getters and setters pass values through without checks, and fields that are
 * never set stay null.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class AliImageAuthAndPathEntity implements Serializable {

    private String UploadAddress;
    private String RequestId;
    private String UploadAuth;
    /**
     * The image id and URL are what this type adds beyond the three upload fields.
     */
    private String ImageId;
    private String ImageURL;

    public String getUploadAddress() {
        return UploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        UploadAddress = uploadAddress;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getUploadAuth() {
        return UploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        UploadAuth = uploadAuth;
    }
    public String getImageId() {
        return ImageId;
    }

    public void setImageId(String imageId) {
        ImageId = imageId;
    }
    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }
}
