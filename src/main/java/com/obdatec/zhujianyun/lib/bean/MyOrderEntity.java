/*
 * Wraps a list of order rows, each a ListBean with product, price, quantity, receiver address,
 * type, status and timing fields. There are only getters and setters, and no field is computed
 * from another. For example, totalAmount is not derived from priceStr and productQuantity, so each
 * has to be set on its own. The list is null until setList is called.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderEntity implements Serializable {

    /**
     * Null until setList is called, so code that iterates it must guard against null as well as an
     * empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable like the outer type, because serializing the outer object writes each element
     * of the list.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String orderSn;
        private String productId;
        private String productName;
        private String productAttrName;
        private String pic;
        private String shopName;
        /**
         * Amounts are held as strings and returned exactly as stored, so any arithmetic or
         * comparison has to parse them first.
         */
        private String totalAmount;
        private String priceStr;
        /**
         * An Integer that can be null, unlike stock next to it, which is an int defaulting to 0;
         * unboxing a null productQuantity throws NullPointerException.
         */
        private Integer productQuantity;
        private int stock;
        private String note;
        /**
         * Stored as a bare long with no unit attached, so converting it to a date is left to the
         * caller.
         */
        private long createTime;
        private String receiverName;
        private String receiverPhone;
        /**
         * The address is split into province, city, region and detail parts, each set separately,
         * and no combined field exists, so a full address has to be built by joining the four.
         */
        private String receiverProvince;
        private String receiverCity;
        private String receiverRegion;
        private String receiverDetailAddress;
        /**
         * orderType, status and payType are plain ints with no constants or range checks, so any
         * integer is accepted and an unset one reads 0.
         */
        private int orderType;
        private int status;
        private int payType;
        /**
         * Boxed, so it reads null when unset, whereas the int fields around it read 0.
         */
        private Integer orderOvertime;
        private String memberId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductAttrName() {
            return productAttrName;
        }

        public void setProductAttrName(String productAttrName) {
            this.productAttrName = productAttrName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public Integer getProductQuantity() {
            return productQuantity;
        }

        public void setProductQuantity(Integer productQuantity) {
            this.productQuantity = productQuantity;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public Integer getOrderOvertime() {
            return orderOvertime;
        }

        public void setOrderOvertime(Integer orderOvertime) {
            this.orderOvertime = orderOvertime;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
