/*
 * Describes one SKU: a price string, an int stock, an image and a list of attributes. Each
 * attribute holds a list of selectable input values, each with its own id, value, stock and
 * selected flag. The nesting runs from entity to attributes to input values, and every level
 * implements Serializable so the whole tree can be serialized together.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class SkuByProductIdEntity implements Serializable {

    /**
     * Kept as a String, so arithmetic needs parsing first; for example, new BigDecimal(price)
     * throws NumberFormatException on non-numeric text.
     */
    private String price;
    private int stock;
    private String image;
    private List<AttriButeBean> attribute;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<AttriButeBean> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<AttriButeBean> attribute) {
        this.attribute = attribute;
    }

    public static class AttriButeBean implements Serializable {

        private List<InputListBean> inputList;

        public List<InputListBean> getInputList() {
            return inputList;
        }

        public void setInputList(List<InputListBean> inputList) {
            this.inputList = inputList;
        }

        /**
         * A separate type from SpuByProductIdEntity.InputListBean despite having identical fields,
         * so an object of one cannot be assigned to the other.
         */
        public static class InputListBean implements Serializable {

            private String id;
            private String value;
            private int stock;
            /**
             * Starts false on each new instance; toggling it changes only this object.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
