/*
 * Stand-in for Newland's SDK: the end of an open card reader, naming the reader that found a
 * card, or no reader when it failed or timed out.
 */
package com.newland.mtype.module.common.cardreader;

public class OpenCardReaderEvent {
    private final CommonCardType cardType;
    private final boolean timeout;

    public OpenCardReaderEvent(CommonCardType cardType, boolean timeout) {
        this.cardType = cardType;
        this.timeout = timeout;
    }

    public boolean isSuccess() {
        return cardType != null;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public CommonCardType getCardType() {
        return cardType;
    }
}
