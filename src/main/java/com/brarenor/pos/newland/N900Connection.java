/*
 * Connects to the Newland device from DeviceManager and holds a busy flag that the card reader
 * sets and clears; disconnect also clears the flag.
 */
package com.brarenor.pos.newland;

import android.content.Context;

import com.brarenor.pos.IPosConnection;
import com.newland.mtype.Device;
import com.newland.mtype.DeviceManager;

/**
 * device is null until connect, and is what getN900Device hands the app.
 */
public class N900Connection implements IPosConnection {
    public Device device;
    /**
     * Only setBusy and disconnect change this flag; connect leaves it as it is.
     */
    private boolean isBusy;

    public N900Connection(Context context) {
    }

    @Override
    public void connect() throws Exception {
        device = DeviceManager.getInstance().getDevice();
        device.connect();
    }

    @Override
    public void disconnect() {
        if (device != null) {
            device.disconnect();
        }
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
        // Calls through device, so connect must have run first.
        return device.getDeviceInfo().getSN();
    }
}
