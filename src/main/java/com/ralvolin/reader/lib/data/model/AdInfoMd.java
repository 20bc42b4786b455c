package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One ad position of the reader: where it shows, whether it is on, and which platforms serve it in which order.
 */
public class AdInfoMd implements Serializable {
    private String position;
    private boolean isOpen;
    private ArrayList<String> orderList;
    private ProviderInfoMapMd providerInfoMap;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public ArrayList<String> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<String> orderList) {
        this.orderList = orderList;
    }

    public ProviderInfoMapMd getProviderInfoMap() {
        return providerInfoMap;
    }

    public void setProviderInfoMap(ProviderInfoMapMd providerInfoMap) {
        this.providerInfoMap = providerInfoMap;
    }
}
