/*
 * Serializable holder for one pic string, stored and returned as given.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

public class HomeUserInfoMd implements Serializable {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
