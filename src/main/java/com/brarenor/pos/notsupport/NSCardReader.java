/*
 * Card reader for an unknown terminal: opening throws via NSConnection.notSupported, and
 * cancelling has nothing to close.
 */
package com.brarenor.pos.notsupport;

import com.brarenor.pos.IPosCardReader;

public class NSCardReader implements IPosCardReader<Object> {

    @Override
    public void openCardReader(Object listener) {
        throw NSConnection.notSupported("openCardReader");
    }

    @Override
    public void cancelCardReader() {
    }
}
