/*
 * Gathers the values for an offline transfer: a bean count, an amount as text, a type, role and
 * order ids, a bank account and bank name, a company name, a remark and a transaction flow string.
 * The setters store values unchanged, so nothing keeps beans and payMoney consistent with each
 * other.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class OfflineTransferCanShuEntity implements Serializable {

    /**
     * A Long, so it may be null, unlike the int type field, which reads 0 when unset.
     */
    private Long beans;
    /**
     * Kept as a String and returned in whatever text form it was set, so arithmetic on it needs
     * parsing first.
     */
    private String payMoney;
    private int type;
    private String roleId;
    private String orderId;
    private String bankAccount;
    private String bankName;
    private String companyName;
    private String remark;
    private String transactionFlow;

    public Long getBeans() {
        return beans;
    }

    public void setBeans(Long beans) {
        this.beans = beans;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTransactionFlow() {
        return transactionFlow;
    }

    public void setTransactionFlow(String transactionFlow) {
        this.transactionFlow = transactionFlow;
    }
}
