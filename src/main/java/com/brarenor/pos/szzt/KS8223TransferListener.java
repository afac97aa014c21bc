/*
 * Passes the amount, the caller's transfer listener and the card event handler straight to
 * A8OVSTransListener, which gives KS8223CardReader a listener type of its own.
 */
package com.brarenor.pos.szzt;

import com.brarenor.pos.IPosCardEventHandler;
import com.brarenor.pos.IPosTransferListener;
import com.brarenor.pos.landi.A8OVS.A8OVSTransListener;

/**
 * The A8OVS transfer listener: the card read goes to the KS8223CardEventHandler for the PIN.
 */
public class KS8223TransferListener extends A8OVSTransListener {

    public KS8223TransferListener(String amount, IPosTransferListener iPosTransferListener, IPosCardEventHandler cardEventHandler) {
        super(amount, iPosTransferListener, cardEventHandler);
    }
}
