/*
 * Card event handler for a terminal Pos does not know: every step of a card read throws the
 * UnsupportedOperationException built by NSConnection.notSupported. The queries answer fixed
 * defaults instead of throwing.
 */
package com.brarenor.pos.notsupport;

import android.os.Message;

import com.brarenor.pos.CardType;
import com.brarenor.pos.IPosCardEventHandler;
import com.brarenor.pos.IPosTransferListener;

public class NSCardEventHandler implements IPosCardEventHandler<Object> {

    @Override
    public void handleCardReaderEvent(String amount, Object event, IPosTransferListener iTransferListener) {
        throw NSConnection.notSupported("handleCardReaderEvent");
    }

    @Override
    public void mscCardHandler(String amount, Object event, IPosTransferListener iTransferListener) {
        throw NSConnection.notSupported("mscCardHandler");
    }

    @Override
    public void nfcCardHandler(String amount, Object event, IPosTransferListener iTransferListener) {
        throw NSConnection.notSupported("nfcCardHandler");
    }

    @Override
    public void icCardHandler(String amount, Object event, IPosTransferListener iTransferListener) {
        throw NSConnection.notSupported("icCardHandler");
    }

    @Override
    public void lockThread() {
        throw NSConnection.notSupported("lockThread");
    }

    @Override
    public void unlock(Message msg) {
        throw NSConnection.notSupported("unlock");
    }

    /**
     * Answers UNKNOWN_TYPE instead of throwing, since no card can ever have been read.
     */
    @Override
    public int getCardType() {
        return CardType.UNKNOWN_TYPE;
    }

    @Override
    public boolean isSwipedMustUpgrade() {
        // Always false, because the setter below keeps nothing.
        return false;
    }

    /**
     * Ignores its argument, so isSwipedMustUpgrade stays false.
     */
    @Override
    public void setSwipedMustUpgrade(boolean swipedMustUpgrade) {
    }
}
