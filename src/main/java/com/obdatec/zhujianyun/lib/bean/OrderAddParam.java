/*
 * Collects what one order submission needs. That covers the product id and price, quantity, type
 * and pay type, a note, two attribute lists, the receiver's name and phone, four address parts and
 * a list of stages. Each stage holds its own status, amount, planned date, phone and pay type. No
 * method checks that the stage amounts add up to the price times the quantity, or that the two
 * attribute lists line up. Any such consistency depends on the caller.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderAddParam implements Serializable {

    private String productId;
    /**
     * The price is text, so a total such as "10.50" with quantity 2 giving 21.00 has to be
     * computed by parsing this string, because no method here does it.
     */
    private String productPrice;
    private int quantity;
    private int type;
    private int payType;
    private String note;
    /**
     * attrs is declared as a List but productAttrNames as an ArrayList, so setProductAttrNames
     * accepts only an ArrayList or a subclass of it. A list from Arrays.asList or List.of must be
     * copied into an ArrayList first.
     */
    private List<String> attrs;
    private ArrayList<String> productAttrNames;
    private String receiverName;
    private String receiverPhone;
    private String receiverProvince;
    private String receiverCity;
    private String receiverRegion;
    private String receiverDetailAddress;
    /**
     * Null until set, so a null list and an empty list are both possible, and neither carries any
     * stage.
     */
    private List<OrderStagesDtoListBean> orderStagesDtoList;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<String> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<String> attrs) {
        this.attrs = attrs;
    }

    public ArrayList<String> getProductAttrNames() {
        return productAttrNames;
    }

    public void setProductAttrNames(ArrayList<String> productAttrNames) {
        this.productAttrNames = productAttrNames;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverRegion() {
        return receiverRegion;
    }

    public void setReceiverRegion(String receiverRegion) {
        this.receiverRegion = receiverRegion;
    }

    public String getReceiverDetailAddress() {
        return receiverDetailAddress;
    }

    public void setReceiverDetailAddress(String receiverDetailAddress) {
        this.receiverDetailAddress = receiverDetailAddress;
    }

    public List<OrderStagesDtoListBean> getOrderStagesDtoList() {
        return orderStagesDtoList;
    }

    public void setOrderStagesDtoList(List<OrderStagesDtoListBean> orderStagesDtoList) {
        this.orderStagesDtoList = orderStagesDtoList;
    }

    /**
     * Serializable so that the outer order object, which writes each stage in the list, can be
     * serialized.
     */
    public static class OrderStagesDtoListBean implements Serializable {

        private int status;
        private String money;
        /**
         * The planned date is a plain String with no format enforced here, so its text must match
         * what the code reading it expects.
         */
        private String planPayDate;
        private String userPhone;
        /**
         * Each stage has its own payType, independent of OrderAddParam.payType, and setting one
         * never updates the other.
         */
        private int payType;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPlanPayDate() {
            return planPayDate;
        }

        public void setPlanPayDate(String planPayDate) {
            this.planPayDate = planPayDate;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }
}
