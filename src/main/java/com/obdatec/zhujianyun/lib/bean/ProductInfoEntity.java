/*
 * Holds one product's display data: two names, a main picture and a list of pictures, detail HTML,
 * a price and a price string, and sale and stock counts. Nothing here keeps pic inside picList or
 * ties price to pricestr, so each has to be set on its own.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class ProductInfoEntity implements Serializable {

    private String name;
    private String pname;
    private String pic;
    /**
     * Null until set, so a caller that shows the pictures must handle null as well as an empty
     * list.
     */
    private List<String> picList;
    private String detailHtml;
    private String price;
    private String pricestr;
    private int sale;
    /**
     * sale and stock are ints that read 0 when unset, so a product with no stock value looks the
     * same as one with zero stock.
     */
    private int stock;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public void setDetailHtml(String detailHtml) {
        this.detailHtml = detailHtml;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPricestr() {
        return pricestr;
    }

    public void setPricestr(String pricestr) {
        this.pricestr = pricestr;
    }

    public int getSale() {
        return sale;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
