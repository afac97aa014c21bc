/*
 * Wraps the caller's listener so the connection's busy flag is cleared before the event is passed
 * on, while getUIHandler returns the caller's own handler. cancelCardReader closes the reader and
 * clears the flag without calling the listener.
 */
package com.brarenor.pos.newland;

import android.os.Handler;

import com.brarenor.pos.IPosCardReader;
import com.brarenor.pos.IPosConnection;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.module.common.cardreader.CommonCardType;
import com.newland.mtype.module.common.cardreader.OpenCardReaderEvent;

/**
 * Opens the device's card reader for a swiped, inserted or tapped card; the connection is busy
 * until the reader reports or is closed.
 */
public class N900CardReader implements IPosCardReader<DeviceEventListener<OpenCardReaderEvent>> {
    private static final int TIMEOUT_SECONDS = 60;
    /**
     * All three kinds are requested in one open, so the event's card type tells which one
     * reported.
     */
    private static final CommonCardType[] READERS = {CommonCardType.MSCARD, CommonCardType.ICCARD, CommonCardType.RFCARD};
    private final N900Connection mConnection;

    public N900CardReader(IPosConnection connection) {
        mConnection = (N900Connection) connection;
    }

    @Override
    public void openCardReader(final DeviceEventListener<OpenCardReaderEvent> listener) {
        // Set before opening, so isBusy stays true for the whole wait.
        mConnection.setBusy(true);
        mConnection.device.getCardReader().openCardReader(READERS, TIMEOUT_SECONDS, new DeviceEventListener<OpenCardReaderEvent>() {
            @Override
            public void onEvent(OpenCardReaderEvent event, Handler handler) {
                // Cleared for every event, whether it is a card, a time-out or a failure.
                mConnection.setBusy(false);
                listener.onEvent(event, handler);
            }

            @Override
            public Handler getUIHandler() {
                return listener.getUIHandler();
            }
        });
    }

    @Override
    public void cancelCardReader() {
        mConnection.device.getCardReader().closeCardReader();
        mConnection.setBusy(false);
    }
}
