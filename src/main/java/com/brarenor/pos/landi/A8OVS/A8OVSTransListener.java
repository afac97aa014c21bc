/*
 * Sits between card-reader open events and the caller's transfer listener, and holds the
 * transaction amount. When a card result arrives, it hands the amount and card info to the card
 * event handler and passes itself as the listener, so the handler can report back through this
 * object's forwarding methods. Each forwarding method does nothing when no transfer listener was
 * given, and both onFail and onError end in the listener's onError.
 */
package com.brarenor.pos.landi.A8OVS;

import com.brarenor.pos.IPosCardEventHandler;
import com.brarenor.pos.IPosOpenEventListener;
import com.brarenor.pos.IPosTransferListener;
import com.brarenor.pos.bean.CardInfo;

public class A8OVSTransListener implements IPosOpenEventListener, IPosTransferListener {

    private String amount;
    private IPosTransferListener iPosTransferListener;

    private IPosCardEventHandler cardEventHandler;

    public String getAmount() {
        return amount;
    }

    public A8OVSTransListener(String amount, IPosTransferListener iPosTransferListener, IPosCardEventHandler cardEventHandler) {
        this.amount = amount;
        this.iPosTransferListener = iPosTransferListener;
        this.cardEventHandler = cardEventHandler;

    }

    @Override
    public void onResult(CardInfo cardInfo) {

        // Only an A8OVSCardEventHandler is handled; with any other handler or null, the card
        // result is dropped and no listener is told.
        if (cardEventHandler instanceof A8OVSCardEventHandler) {
            ((A8OVSCardEventHandler) cardEventHandler).handleCardReaderEvent(amount, cardInfo, this);
        }
    }

    @Override
    public void onFail(Exception e) {
        if (iPosTransferListener != null) {
            iPosTransferListener.onError(e);
        }
    }

    @Override
    public void onEventStart() {
        if (iPosTransferListener != null) {
            iPosTransferListener.onEventStart();
        }
    }

    @Override
    public void sendPinRequest(String accNo) {
        if (iPosTransferListener != null) {
            iPosTransferListener.sendPinRequest(accNo);
        }
    }

    @Override
    public void sendPinRequestNoSecret(String accNo, boolean creditCard) {
        if (iPosTransferListener != null) {
            iPosTransferListener.sendPinRequestNoSecret(accNo, creditCard);
        }
    }

    @Override
    public void onCardEventFinished(boolean isSuccess, CardInfo cardInfo) {
        if (iPosTransferListener != null) {
            iPosTransferListener.onCardEventFinished(isSuccess, cardInfo);
        }
    }

    @Override
    public void onError(Exception e) {
        if (iPosTransferListener != null) {
            iPosTransferListener.onError(e);
        }
    }
}
