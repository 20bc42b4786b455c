/*
 * Bundles username, telephone and password strings for a registration request; the setters store
 * values exactly as given, with no trimming or validation.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class RegisterCanShuentity implements Serializable {

    private String username;
    private String telephone;
    /**
     * Kept as a plain String field, so it is included whenever this object is serialized.
     */
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
