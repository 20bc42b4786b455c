/*
 * Pairs an int wallet type with a double balance.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class UserWalletMyWWalletEntity implements Serializable {

    private int type;
    /**
     * A double, so binary rounding applies; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double balance;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
