/*
 * Carries the values for one order line: goods id, a price string, int num and stock, an int type,
 * a picture string and two string lists. It only stores values; setters take any input and nothing
 * keeps the fields consistent with one another.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfirmOrderEntity implements Serializable {

    private String goodsId;
    /**
     * Kept as a String; nothing in this class parses it as a number.
     */
    private String price;
    private int num;
    /**
     * Stored apart from num; no setter here compares num with stock.
     */
    private int stock;
    private int type;
    private String goodsPic;
    /**
     * Uses the concrete ArrayList type, which is Serializable. The getter returns the stored list,
     * not a copy.
     */
    private ArrayList<String> spuList;
    /**
     * A separate list from spuList; nothing in this class ties the sizes or order of the two lists
     * together.
     */
    private ArrayList<String> spuValueList;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public ArrayList<String> getSpuList() {
        return spuList;
    }

    public void setSpuList(ArrayList<String> spuList) {
        this.spuList = spuList;
    }

    public ArrayList<String> getSpuValueList() {
        return spuValueList;
    }

    public void setSpuValueList(ArrayList<String> spuValueList) {
        this.spuValueList = spuValueList;
    }
}
