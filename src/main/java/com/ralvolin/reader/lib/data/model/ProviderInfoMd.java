/*
 * Serializable holder for a provider code, a list of id strings and a map from string keys to
 * Integer values, each exposed through a plain getter and setter.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One platform's ad ids, with the template of each id.
 */
public class ProviderInfoMd implements Serializable {
    private String providerCode;
    private ArrayList<String> adIdList;
    private HashMap<String, Integer> temple;

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public ArrayList<String> getAdIdList() {
        return adIdList;
    }

    public void setAdIdList(ArrayList<String> adIdList) {
        this.adIdList = adIdList;
    }

    /**
     * Returns the stored map itself, not a copy; get on an absent key gives null, which throws
     * NullPointerException if unboxed into an int.
     */
    public HashMap<String, Integer> getTemple() {
        return temple;
    }

    public void setTemple(HashMap<String, Integer> temple) {
        this.temple = temple;
    }
}
