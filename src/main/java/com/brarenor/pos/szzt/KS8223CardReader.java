/*
 * Opens the KS8223 SDK card reader and turns its callbacks into a CardInfo through
 * A8OVSEMVWrapper, which goes to the KS8223TransferListener. openCardReader marks the shared
 * KS8223Connection busy, and each card callback clears that before calling the listener.
 * cancelCardReader closes the reader and clears it too. The connection must already be connected,
 * because terminal is read from it.
 */
package com.brarenor.pos.szzt;

import com.brarenor.pos.CardType;
import com.brarenor.pos.IPosCardReader;
import com.brarenor.pos.IPosConnection;
import com.brarenor.pos.landi.A8OVS.reader.A8OVSEMVWrapper;
import com.szzt.sdk.device.card.CardListener;
import com.szzt.sdk.device.emv.Emv;

/**
 * Reads a swiped, inserted or tapped card through the SDK into a CardInfo for the transfer
 * listener; the connection is busy until the card comes or the read is cancelled.
 */
public class KS8223CardReader implements IPosCardReader<KS8223TransferListener> {
    private final KS8223Connection mConnection;

    public KS8223CardReader(IPosConnection connection) {
        mConnection = (KS8223Connection) connection;
    }

    @Override
    public void openCardReader(final KS8223TransferListener listener) {
        // Set before open, so isBusy is true for the whole wait for a card.
        mConnection.setBusy(true);
        mConnection.terminal.getCardReader().open(new CardListener() {
            @Override
            public void onSwiped(String track2) {
                // Cleared before the listener runs, so a listener that checks isBusy sees the read
                // as finished.
                mConnection.setBusy(false);
                listener.onEventStart();
                listener.onResult(A8OVSEMVWrapper.fromTrack2(track2));
            }

            @Override
            public void onChip(boolean contactless) {
                mConnection.setBusy(false);
                listener.onEventStart();
                Emv emv = mConnection.terminal.getEmv();
                // A null selection means no application on the card matches one this terminal
                // holds, so the read fails instead of reading tags.
                if (emv.selectApp() == null) {
                    listener.onFail(new Exception("The card has no application that this terminal supports"));
                } else {
                    // The contactless flag picks NFC_CARD or IC_CARD. The tags are fetched through
                    // emv::getTag as the wrapper asks for them.
                    listener.onResult(A8OVSEMVWrapper.fromChip(contactless ? CardType.NFC_CARD : CardType.IC_CARD, emv::getTag));
                }
            }
        });
    }

    @Override
    public void cancelCardReader() {
        // Closes the SDK reader first, so no card callback can come after busy is cleared.
        mConnection.terminal.getCardReader().close();
        mConnection.setBusy(false);
    }
}
