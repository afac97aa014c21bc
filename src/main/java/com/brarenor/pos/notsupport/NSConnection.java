/*
 * Connection used when the terminal type is unknown; the other NS classes share its exception
 * factory.
 */
package com.brarenor.pos.notsupport;

import com.brarenor.pos.IPosConnection;

/**
 * For a terminal type that Pos does not know: each call that needs a terminal throws, and
 * disconnect has nothing to undo.
 */
public class NSConnection implements IPosConnection {

    /**
     * Returns rather than throws, so callers write "throw notSupported(...)"; the message names
     * the call, e.g. "This terminal does not support connect".
     */
    static UnsupportedOperationException notSupported(String what) {
        return new UnsupportedOperationException("This terminal does not support " + what);
    }

    @Override
    public void connect() {
        throw notSupported("connect");
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean isBusy() {
        // Never busy, since no card read can start.
        return false;
    }

    @Override
    public String getSN() {
        throw notSupported("getSN");
    }
}
