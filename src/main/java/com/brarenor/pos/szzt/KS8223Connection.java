/*
 * Holds the SZZT DeviceManager that the other KS8223 classes reach through the public terminal
 * field, plus a busy flag that KS8223CardReader sets and clears around a card read.
 */
package com.brarenor.pos.szzt;

import android.content.Context;

import com.brarenor.pos.IPosConnection;
import com.szzt.sdk.device.DeviceManager;

/**
 * terminal is null until connect; the connection is busy while a card read is open.
 */
public class KS8223Connection implements IPosConnection {
    public DeviceManager terminal;
    private boolean isBusy;

    public KS8223Connection(Context context) {
    }

    @Override
    public void connect() throws Exception {
        terminal = DeviceManager.getInstance();
        // getInstance gives the manager and start brings it up; both must run before any pin pad,
        // EMV, printer or card reader call.
        terminal.start();
    }

    @Override
    public void disconnect() {
        // The null check lets disconnect run before connect.
        if (terminal != null) {
            terminal.stop();
        }
        // Cleared so that a read still open at disconnect does not leave the next session busy.
        isBusy = false;
    }

    @Override
    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    @Override
    public String getSN() {
        // Needs connect first; before it terminal is null.
        return terminal.getSerialNumber();
    }
}
