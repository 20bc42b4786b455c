/*
 * Serializable bill listing: an outer object holds a list of entries, each with plain getters and
 * setters for its order, amount, count, status and time fields.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class AllBillEntity implements Serializable {

    /**
     * Null until set, and an absent list is not the same as an empty one, so callers check for
     * null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int type;
        private String orderNum;
        private int flag;
        /**
         * price is kept as a string while beansNum is a long, so any arithmetic must parse price
         * first, and a malformed string fails at that point.
         */
        private String price;
        private long beansNum;
        private int status;
        /**
         * updateTime is a long; the int fields type, flag and status default to 0 when never set.
         */
        private long updateTime;
        private String goodsName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getBeansNum() {
            return beansNum;
        }

        public void setBeansNum(long beansNum) {
            this.beansNum = beansNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
