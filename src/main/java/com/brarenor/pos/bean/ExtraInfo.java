/*
 * A serializable holder of four string fields with plain getters and setters. The settlement
 * layouts group rows by transName and add up amount.
 */
package com.brarenor.pos.bean;

import java.io.Serializable;

/**
 * One row of a settlement list: the transaction's name, card number, trace number and amount.
 */
public class ExtraInfo implements Serializable {
    private String transName;
    private String cardNo;
    private String traceNum;
    /**
     * The settlement total parses this with new BigDecimal, so it must be decimal text; null
     * counts as zero.
     */
    private String amount;

    public String getTransName() {
        return transName;
    }

    public void setTransName(String transName) {
        this.transName = transName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTraceNum() {
        return traceNum;
    }

    public void setTraceNum(String traceNum) {
        this.traceNum = traceNum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
