/*
 * Wraps a list of order rows. Each row is a ListBean with an order number, product name, attribute
 * text, picture, member user name, receiver name and phone, quantity and status. It has fewer
 * fields than MyOrderEntity.ListBean, with no address parts, amounts or times. The two nested
 * types are unrelated, so rows cannot be passed from one to the other. The list is null until
 * setList is called.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class MyTheWindowOrderEntity implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable so that the outer object, which writes each list element, can be serialized.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String orderSn;
        private String productName;
        private String productAttrName;
        private String pic;
        private String memberUsername;
        private String receiverName;
        private String receiverPhone;
        /**
         * productQuantity is an Integer that reads null when unset, while status is an int that
         * reads 0, so the two need different checks for a missing value.
         */
        private Integer productQuantity;
        private int status;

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

        public String getMemberUsername() {
            return memberUsername;
        }

        public void setMemberUsername(String memberUsername) {
            this.memberUsername = memberUsername;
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

        public Integer getProductQuantity() {
            return productQuantity;
        }

        public void setProductQuantity(Integer productQuantity) {
            this.productQuantity = productQuantity;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
