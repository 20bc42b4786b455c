/*
 * Describes one product attribute: an id, a name and the list of input values it offers. Each
 * value has its own id, text, stock and selected flag.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class SpuByProductIdEntity implements Serializable {

    private String attrId;
    private String attrName;
    /**
     * Returned and stored by reference, so marking a value selected through a fetched element
     * changes the list held here.
     */
    private List<InputListBean> inputList;

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public List<InputListBean> getInputList() {
        return inputList;
    }

    public void setInputList(List<InputListBean> inputList) {
        this.inputList = inputList;
    }

    public static class InputListBean implements Serializable {

        private String id;
        private String value;
        private int stock;
        /**
         * Starts false; setting it on one value does not clear it on the other values in the list.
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
