/*
 * Collects the data read from one card into a serializable bean that callers fill through setters
 * and read back through getters. toString prints every field, expanding the byte arrays element by
 * element through Arrays.toString, so its output carries each field's full value. Arrays are
 * stored and returned by reference rather than copied.
 */
package com.brarenor.pos.bean;

import java.io.Serializable;
import java.util.Arrays;

public class CardInfo implements Serializable {
    /**
     * Both byte arrays are kept by reference, so a caller editing a returned array also changes
     * this object.
     */
    private byte[] pinBins;
    private byte[] track2;
    private String field55;
    private String sequenceSerialNum;
    private String cardExpirationDate;
    private String cardNumber;
    private int    cardType;


    /**
     * Stays false until setCreditCard is called; the class never derives it from cardType or
     * cardNumber.
     */
    private boolean creditCard;

    public boolean isCreditCard() {
        return creditCard;
    }

    public void setCreditCard(boolean creditCard) {
        this.creditCard = creditCard;
    }

    public byte[] getPinBins() {
        return pinBins;
    }

    public void setPinBins(byte[] pinBins) {
        this.pinBins = pinBins;
    }

    public byte[] getTrack2() {
        return track2;
    }

    public void setTrack2(byte[] track2) {
        this.track2 = track2;
    }

    public String getField55() {
        return field55;
    }

    public void setField55(String field55) {
        this.field55 = field55;
    }

    public String getSequenceSerialNum() {
        return sequenceSerialNum;
    }

    public void setSequenceSerialNum(String sequenceSerialNum) {
        this.sequenceSerialNum = sequenceSerialNum;
    }

    public String getCardExpirationDate() {
        return cardExpirationDate;
    }

    public void setCardExpirationDate(String cardExpirationDate) {
        this.cardExpirationDate = cardExpirationDate;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
    public String toString() {
        return "CardInfo{" +
                "pinBins=" + Arrays.toString(pinBins) +
                ", track2=" + Arrays.toString(track2) +
                ", field55='" + field55 + '\'' +
                ", sequenceSerialNum='" + sequenceSerialNum + '\'' +
                ", cardExpirationDate='" + cardExpirationDate + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", cardType=" + cardType + '\'' +
                 ", creditCard=" + creditCard +
                '}';
    }

	public int getCardType() {
		return cardType;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}
}
