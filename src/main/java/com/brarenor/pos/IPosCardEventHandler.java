/*
 * Contract for turning a device-specific card reader event T and a payment amount string into
 * calls on an IPosTransferListener, with separate handlers per card kind, a thread lock/unlock
 * pair and a swipe-upgrade flag.
 */
package com.brarenor.pos;

import android.os.Message;

public interface IPosCardEventHandler<T> {
    void handleCardReaderEvent(String amount, T event, IPosTransferListener iTransferListener);

    void mscCardHandler(String amount, T event, IPosTransferListener iTransferListener);

    void nfcCardHandler(String amount, T event, IPosTransferListener iTransferListener);

    void icCardHandler(String amount, T event, IPosTransferListener iTransferListener);

    void lockThread() throws Exception;

    void unlock(Message msg) throws Exception;

    @CardType.Type
    int getCardType();

    boolean isSwipedMustUpgrade();

    void setSwipedMustUpgrade(boolean swipedMustUpgrade);
}
