/*
 * Turns an OpenCardReaderEvent into CardInfo and passes it to an A8OVSCardEventHandler, which does
 * the PIN wait. A failed event goes to onError with either a time-out or a reader message.
 * Otherwise onEventStart comes first, and then the card type picks how the card is read: track 2
 * for a swipe, or the EMV module's tags for an inserted or tapped card. lockThread, unlock and
 * getCardType only forward to the inner handler.
 */
package com.brarenor.pos.newland;

import android.content.Context;
import android.os.Message;

import com.brarenor.pos.CardType;
import com.brarenor.pos.IPosCardEventHandler;
import com.brarenor.pos.IPosConnection;
import com.brarenor.pos.IPosTransferListener;
import com.brarenor.pos.bean.CardInfo;
import com.brarenor.pos.landi.A8OVS.A8OVSCardEventHandler;
import com.brarenor.pos.landi.A8OVS.reader.A8OVSEMVWrapper;
import com.newland.mtype.Device;
import com.newland.mtype.module.common.cardreader.OpenCardReaderEvent;
import com.newland.mtype.module.common.emv.EmvModule;

/**
 * Reads the card that the reader found from the device, then waits for the PIN as
 * A8OVSCardEventHandler does, off the caller's thread.
 */
public class N900CardEventHandler implements IPosCardEventHandler<OpenCardReaderEvent> {
    private final N900Connection mConnection;
    /**
     * All three card paths end in this handler.
     */
    private final A8OVSCardEventHandler pinHandler = new A8OVSCardEventHandler();
    /**
     * False unless setSwipedMustUpgrade sets it; only mscCardHandler reads it.
     */
    private boolean swipedMustUpgrade;

    public N900CardEventHandler(IPosConnection connection, Context context) {
        mConnection = (N900Connection) connection;
    }

    private Device device() {
        return mConnection.device;
    }

    @Override
    public void handleCardReaderEvent(String amount, OpenCardReaderEvent event, IPosTransferListener listener) {
        if (!event.isSuccess()) {
            listener.onError(new Exception(event.isTimeout() ? "No card was presented in time" : "The card reader failed"));
            return;
        }
        listener.onEventStart();
        switch (event.getCardType()) {
            case MSCARD:
                mscCardHandler(amount, event, listener);
                break;
            case ICCARD:
                icCardHandler(amount, event, listener);
                break;
            case RFCARD:
                nfcCardHandler(amount, event, listener);
                break;
        }
    }

    /**
     * With swipedMustUpgrade, a swiped card whose service code starts with 2 or 6 has a chip and
     * is refused.
     */
    @Override
    public void mscCardHandler(String amount, OpenCardReaderEvent event, IPosTransferListener listener) {
        String track2 = device().getCardReader().readTrack2();
        // The service code is the three digits after the four-digit expiry, so its first digit
        // sits five characters after '='. Example: "123=2512201" gives '2'.
        char serviceCode = track2.charAt(track2.indexOf('=') + 5);
        // When the flag is off, a chip card can still be swiped and go on to the PIN wait.
        if (swipedMustUpgrade && (serviceCode == '2' || serviceCode == '6')) {
            listener.onError(new Exception("This card has a chip: insert it instead"));
            return;
        }
        // The swipe is parsed by the same fromTrack2 that the USDK reader uses, so both terminals
        // give the same CardInfo fields.
        pinHandler.handleCardReaderEvent(amount, A8OVSEMVWrapper.fromTrack2(track2), listener);
    }

    @Override
    public void nfcCardHandler(String amount, OpenCardReaderEvent event, IPosTransferListener listener) {
        readChip(amount, CardType.NFC_CARD, listener);
    }

    @Override
    public void icCardHandler(String amount, OpenCardReaderEvent event, IPosTransferListener listener) {
        readChip(amount, CardType.IC_CARD, listener);
    }

    private void readChip(String amount, int cardType, IPosTransferListener listener) {
        EmvModule emv = device().getEmvModule();
        // A null from selectApplication ends the read with onError before any tag is read.
        if (emv.selectApplication() == null) {
            listener.onError(new Exception("The card has no application that this terminal supports"));
            return;
        }
        // emv::getTLV is the tag source, so field 55 is built here the same way as on the USDK
        // terminals.
        CardInfo cardInfo = A8OVSEMVWrapper.fromChip(cardType, emv::getTLV);
        pinHandler.handleCardReaderEvent(amount, cardInfo, listener);
    }

    @Override
    public void lockThread() throws Exception {
        pinHandler.lockThread();
    }

    @Override
    public void unlock(Message msg) throws Exception {
        pinHandler.unlock(msg);
    }

    @Override
    public int getCardType() {
        return pinHandler.getCardType();
    }

    @Override
    public boolean isSwipedMustUpgrade() {
        return swipedMustUpgrade;
    }

    @Override
    public void setSwipedMustUpgrade(boolean swipedMustUpgrade) {
        this.swipedMustUpgrade = swipedMustUpgrade;
    }
}
