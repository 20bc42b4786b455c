/*
 * Extends BaseBean with a list of praised videos, each holding only an id and a url.
 */
package com.obdatec.zhujianyun.lib.bean;

import com.obdatec.zhujianyun.lib.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class UserPraiseVideoEntity extends BaseBean implements Serializable {

    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable so the list elements can be serialized along with the outer entity.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
