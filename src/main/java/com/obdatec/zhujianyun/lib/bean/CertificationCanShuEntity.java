/*
 * Serializable holder of five string fields with getters and setters.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class CertificationCanShuEntity implements Serializable {

    /**
     * All five fields are strings that start as null and are stored without any format, length or
     * presence check, so callers must validate them before sending or reading them.
     */
    private String cardFront;
    private String cardReverse;
    private String holdCard;
    private String realName;
    private String idCard;

    public String getCardFront() {
        return cardFront;
    }

    public void setCardFront(String cardFront) {
        this.cardFront = cardFront;
    }

    public String getCardReverse() {
        return cardReverse;
    }

    public void setCardReverse(String cardReverse) {
        this.cardReverse = cardReverse;
    }

    public String getHoldCard() {
        return holdCard;
    }

    public void setHoldCard(String holdCard) {
        this.holdCard = holdCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
